/*
 * Shows leaderboard entries in a RecyclerView and reports a tapped row as that entry's id. A click
 * in the view holder gives an adapter position. The adapter turns that position into its current
 * item and passes the item's id to the outer callback. Binding fills in the name, trips, rank and
 * avatar, and highlights the row whose isMyRank() is true. DiffUtil matches rows by id and redraws
 * a row when its whole model differs.
 */
package com.mellefen.ui.gamification

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.LeaderBoardRankListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.getCompatColor
import com.mellefen.model.gamification.LeaderBoardModel
import com.bumptech.glide.request.RequestOptions

class LeaderBoardAdapter(
    val callback: ((Long) -> Unit)
) :
    ListAdapter<LeaderBoardModel,
        LeaderBoardAdapter.LeaderBoardVH>(DIFF_ITEM) {

    class LeaderBoardVH(
        val binding: LeaderBoardRankListItemBinding,
        val callback: ((Int) -> Unit)
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both colours are resolved once per holder, so each bind only picks between them;
         * myRankColor is also the card stroke colour set once in init.
         */
        val myRankColor = binding.root.context.getCompatColor(R.color.gamification_blue)
        val defaultColor = binding.root.context.getCompatColor(R.color.gamification_bg_light)

        init {
            binding.cardLeaderboard.setStrokeColor(myRankColor)
            binding.root.setOnClickListener {
                val position: Int = absoluteAdapterPosition
                // absoluteAdapterPosition is NO_POSITION while the holder is being removed or
                // before a data change is laid out, so such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    Log.d("RecyclerView", "onclick : $position")
                    callback(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderBoardVH {
        val binding = LeaderBoardRankListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        // The item is looked up when the click happens, not when the row is bound, so the id comes
        // from the list as it is at tap time.
        return LeaderBoardVH(binding) { position ->
            callback(getItem(position)?.id!!)
        }
    }

    override fun onBindViewHolder(holder: LeaderBoardVH, position: Int) {
        val item: LeaderBoardModel = getItem(position) ?: return
        val binding = holder.binding
        binding.run {
            labelUserName.text = item.name
            labelTrips.text = item.totalTrips?.toString()
            labelRank.text = item.rank?.toString()
            imgUser.bindThumbnailImage(
                item.photo,
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
            )

            // Both branches set the stroke width and the background because holders are recycled;
            // setting only one would carry the highlight onto another user's row.
            if (item.isMyRank) {
                cardLeaderboard.strokeWidth = 3
                labelRankCard.setCardBackgroundColor(holder.myRankColor)
            } else {
                cardLeaderboard.strokeWidth = 0
                labelRankCard.setCardBackgroundColor(holder.defaultColor)
            }
        }
    }

    companion object {
        val DIFF_ITEM = object : DiffUtil.ItemCallback<LeaderBoardModel>() {

            // Identity is the id alone, so an entry whose rank or trips change is treated as the
            // same row and updated in place rather than removed and re-added.
            override fun areItemsTheSame(
                oldItem: LeaderBoardModel,
                newItem: LeaderBoardModel
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: LeaderBoardModel,
                newItem: LeaderBoardModel
            ) = oldItem == newItem
        }
    }
}
