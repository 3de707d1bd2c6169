/*
 * Shows a list of languages as selectable cards and reports which one was tapped. The adapter
 * holds the current selection in selectedLanguage. Each view holder turns a click into an adapter
 * position, and the adapter looks up that item, stores it as the selection, rebinds the row and
 * then calls the supplied callback. During binding, each row's code is compared with the selection
 * to choose the card colours and whether the tick shows.
 */
package com.mellefen.ui.language

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.LangSelectionListItemBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.model.language.LanguageModel
import com.google.android.material.color.MaterialColors

/**
 * selectedLanguage is a var because clicks replace it, and only its languageCode is used to decide
 * highlighting.
 */
class LanguageAdapter(private var selectedLanguage: LanguageModel, private val itemCallback: (LanguageModel) -> Unit) :
    ListAdapter<LanguageModel, LanguageAdapter.LangSelectionVH>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by languageCode, so codes in a submitted list must be unique; a matched
         * row is rebound only when the whole model differs by equality.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LanguageModel>() {
            override fun areItemsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean {
                return oldItem.languageCode == newItem.languageCode
            }

            override fun areContentsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangSelectionVH {
        val binding =
            LangSelectionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LangSelectionVH(binding) { position ->
            val item = getItem(position)
            item?.let {
                // The selection is updated before notifyItemChanged so that the rebind at this
                // position sees the new code and draws the row as highlighted.
                val previous = currentList.indexOfFirst { lang ->
                    lang.languageCode.equals(selectedLanguage.languageCode, true)
                }
                selectedLanguage = it
                if (previous != -1 && previous != position) notifyItemChanged(previous)
                notifyItemChanged(position)
                itemCallback(item)
            }
        }
    }

    override fun onBindViewHolder(holder: LangSelectionVH, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            textTitle.text = item.language
            textSubTitle.text = item.languageNameInEnglish
            // The English name is redundant for English itself
            textSubTitle.visibility = if (item.languageCode != "en") View.VISIBLE else View.GONE
            // The match ignores case, so a stored code of "EN" still highlights the "en" row.
            val isSelected = selectedLanguage.languageCode.equals(item.languageCode, true)
            // Text and card colours are set on every bind because a recycled holder keeps the
            // colours of the row it showed before.
            holder.onBindData(isSelected)
            tickImage.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }

    class LangSelectionVH(
        val binding: LangSelectionListItemBinding,
        itemCallback: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both card colours are resolved once per holder from its context; the selected colour
         * falls back to black when the theme does not define the attribute.
         */
        private val unSelectedColor: Int =
            binding.root.context.getCompatColor(R.color.card_view_background)
        private val selectedColor: Int =
            MaterialColors.getColor(binding.root.context, com.razorpay.R.attr.colorPrimary, Color.BLACK)

        init {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while a row is being removed or before layout has
                // run, so those clicks are dropped.
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { itemCallback(it) }
            }
        }

        fun onBindData(isSelected: Boolean) {
            with(binding) {
                if (isSelected) {
                    textTitle.setTextColor(Color.WHITE)
                    textSubTitle.setTextColor(Color.WHITE)
                    root.setCardBackgroundColor(selectedColor)
                } else {
                    val textColor =
                        root.context.getCompatColor(R.color.app_text_color)
                    textTitle.setTextColor(textColor)
                    textSubTitle.setTextColor(textColor)
                    root.setCardBackgroundColor(unSelectedColor)
                }
            }
        }
    }

}
