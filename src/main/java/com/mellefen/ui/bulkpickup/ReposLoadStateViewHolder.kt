/*
 * Footer row for a paged RecyclerView list that reflects a LoadState. It shows a spinner while
 * loading; otherwise it shows the error text and a retry button that runs the supplied callback.
 * create inflates the row without attaching it to the parent, leaving that to RecyclerView.
 */
package com.mellefen.ui.bulkpickup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.LoadStateFooterViewItemBinding

class ReposLoadStateViewHolder(
  private val binding: LoadStateFooterViewItemBinding,
  retry: () -> Unit
) :
  RecyclerView.ViewHolder(binding.root) {
  init {
    binding.retryButton.setOnClickListener { retry.invoke() }
  }

  fun bind(loadState: LoadState) {
    // Text is only set on Error. In the NotLoading state, the message view is still shown with
    // whatever text it held before.
    if (loadState is LoadState.Error) {
      binding.errorMsg.text = loadState.error.localizedMessage
    }
    binding.progressBar.visibility =
        if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
    binding.retryButton.visibility =
        if (loadState is LoadState.Loading) View.GONE else View.VISIBLE
    binding.errorMsg.visibility =
        if (loadState is LoadState.Loading) View.GONE else View.VISIBLE
  }

  companion object {
    fun create(parent: ViewGroup, retry: () -> Unit): ReposLoadStateViewHolder {
      val view = LoadStateFooterViewItemBinding
          .inflate(LayoutInflater.from(parent.context), parent, false)
      return ReposLoadStateViewHolder(view, retry)
    }
  }
}
