/*
 * Shows notifications from the activity's view model in a swipe-to-refresh list. Tapping an item
 * asks the view model to mark it read and opens a detail screen with the item's id. The observer
 * maps the Loading, Success and Error states to the refresh spinner and updates an empty-state
 * text after each list change.
 */
package com.mellefen.ui.notifications

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.FragmentNotificationListBinding
import com.mellefen.extension.setUpToolbar
import com.mellefen.model.notification.NotificationInfo
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationListFragment : Hilt_NotificationListFragment() {

    private lateinit var binding: FragmentNotificationListBinding
    /**
     * This view model is shared with the host activity, so the notification state outlives this
     * fragment's view.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private lateinit var notificationAdapter: NotificationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshNotifications()
        }

        // The detail screen opens at once, without waiting for the read request to finish. The
        // second callback argument is ignored.
        notificationAdapter = NotificationAdapter { item, _ ->
            makeRead(item)
            val intent =
                Intent(baseActivity, NotificationDetailActivity::class.java).putExtra(
                    "notification_id",
                    item.id
                )
            startActivity(intent)
        }
        binding.rvNotifications.apply {
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            adapter = notificationAdapter
        }

        viewModel.notifications.observe(viewLifecycleOwner) { state ->
            val isLoading = when (state) {
                is ResultState.Loading -> true
                is ResultState.Success -> {
                    // The empty check runs in the commit callback because submitList applies the
                    // new list asynchronously; checking earlier would read the old count.
                    notificationAdapter.submitList(state.data) { validateEmptyState() }
                    false
                }
                is ResultState.Error -> {
                    // On error the previous list stays, so the empty text shows only if nothing
                    // was loaded before.
                    validateEmptyState()
                    false
                }
            }
            // Only Loading keeps the spinner visible; Success and Error both stop it, including
            // refreshes started by a swipe.
            binding.swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    private fun validateEmptyState() {
        binding.textEmptyState.isVisible = notificationAdapter.itemCount == 0
    }

    private fun makeRead(notificationInfo: NotificationInfo) {
        // A null id throws here, before any request is made.
        viewModel.makeRead(notificationInfo.id!!) {
            // Only touch the list while the fragment is still attached
            if (view != null && activity != null) {
                when (it) {
                    is ResultState.Success -> {
                        // The shown item is changed in place and every row is rebound, so the read
                        // flag appears without submitting a new list.
                        notificationInfo.isRead = true
                        notificationAdapter.notifyDataSetChanged()
                    }
                    else -> Unit
                }
            }
        }
    }
}
