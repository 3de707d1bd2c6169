/*
 * Shows a list of DocumentDetail entries in a RecyclerView and reports a tapped entry through
 * onItemCallback. DiffUtil compares updated lists by code and by equality to decide which rows
 * change. onCreateViewHolder inflates a row and connects its card click, by position, to the
 * adapter's current item. onBindViewHolder shows either an upload prompt or the first attached
 * document's thumbnail and a colored status label. The three status colors are resolved once from
 * the constructor's context and shared by every bind.
 */
package com.mellefen.ui.mydocument.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.MyDocumentListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.getCompatColor
import com.mellefen.model.documents.DocumentDetail
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

class MyDocumentAdapter(context: Context, private val onItemCallback: (DocumentDetail) -> Unit) :
    ListAdapter<DocumentDetail, MyDocumentAdapter.DocumentVH>(DIFF_CALLBACK) {

    private val activeColor = context.getCompatColor(R.color.active_color)
    private val progressColor = context.getCompatColor(R.color.progress_color)
    private val rejectedColor = context.getCompatColor(R.color.rejected_color)

    class DocumentVH(
        val binding: MyDocumentListItemBinding,
        val itemViewCallback: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cardView.setOnClickListener {
                // The position is read when the click happens, so a tap after list updates still
                // maps to the item now in that row; NO_POSITION occurs while the holder is being
                // removed or a layout is pending, and the click is then dropped.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemViewCallback.invoke(position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: DocumentVH, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        val document = getItem(position)

        binding.textDocName.text = document.name

        // An empty documents list counts as not uploaded: the image turns INVISIBLE and keeps its
        // space, the upload button appears and the status label is removed from layout.
        val isNotUploaded = document.documents.isEmpty()
        binding.imgDocument.visibility = if (isNotUploaded) View.INVISIBLE else View.VISIBLE
        binding.btnUpload.visibility = if (isNotUploaded) View.VISIBLE else View.GONE
        binding.textStatus.visibility = if (isNotUploaded) View.GONE else View.VISIBLE

        if (document.documents.isNotEmpty()) {
            // Only the first attached document drives the label and thumbnail; any further entries
            // are not shown.
            val docInfo = document.documents.first()

            // Only the first character is title-cased, e.g. "active" becomes "Active"; a null
            // docStatus leaves the label empty.
            binding.textStatus.text = docInfo.docStatus?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }

            binding.imgDocument.bindThumbnailImage(
                docInfo.file,
                RequestOptions().optionalCenterCrop()
            )

            // Matching ignores case. "verification_pending" gets the progress color and "active"
            // the active color; every other value, null included, gets the rejected color.
            when {
                docInfo.docStatus.equals(
                    "verification_pending",
                    ignoreCase = true
                ) -> {
                    binding.textStatus.setTextColor(progressColor)
                }
                docInfo.docStatus.equals(
                    "active",
                    ignoreCase = true
                ) -> {
                    binding.textStatus.setTextColor(activeColor)
                }
                docInfo.docStatus.equals(
                    "inactive",
                    ignoreCase = true
                ) -> {
                    binding.textStatus.setTextColor(rejectedColor)
                }
                docInfo.docStatus.equals(
                    "Rejected",
                    ignoreCase = true
                ) -> {
                    binding.textStatus.setTextColor(rejectedColor)
                }
                docInfo.docStatus.equals(
                    "Expired",
                    ignoreCase = true
                ) -> {
                    binding.textStatus.setTextColor(rejectedColor)
                }
                else -> {
                    binding.textStatus.setTextColor(rejectedColor)
                }
            }
        }else{
            // Clears the image so a recycled row keeps no thumbnail from an earlier item.
            binding.imgDocument.setImageDrawable(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentVH {
        return DocumentVH(
            MyDocumentListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) {
            // The holder passes only a position, which getItem resolves against the list the
            // adapter holds at click time.
            onItemCallback(getItem(it))
        }
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<DocumentDetail> = object : DiffUtil.ItemCallback<DocumentDetail>() {
            // Rows with the same code count as one item, so DiffUtil treats a changed entry as an
            // update rather than a removal plus an insertion.
            override fun areItemsTheSame(
                oldItem: DocumentDetail,
                newItem: DocumentDetail
            ): Boolean = oldItem.code == newItem.code

            // Any difference under DocumentDetail's equals makes DiffUtil rebind that row.
            override fun areContentsTheSame(
                oldItem: DocumentDetail,
                newItem: DocumentDetail
            ): Boolean = oldItem == newItem
        }
    }
}
