/*
 * Shows load-state rows for a paged list. Every row's holder is created with the same retry
 * callback and redrawn from each new LoadState.
 */
package com.mellefen.ui.bulkpickup

import android.view.ViewGroup
import androidx.paging.LoadState

class LoadStateAdapter(private val retry: () -> Unit) :
  androidx.paging.LoadStateAdapter<ReposLoadStateViewHolder>() {

  override fun onBindViewHolder(holder: ReposLoadStateViewHolder, loadState: LoadState) {
    holder.bind(loadState)
  }

  override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ReposLoadStateViewHolder {
    return ReposLoadStateViewHolder.create(parent, retry)
  }
}
