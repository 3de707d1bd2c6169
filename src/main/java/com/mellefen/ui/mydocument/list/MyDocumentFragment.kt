/*
 * Inflates a view binding, then in onViewCreated sets the toolbar and builds one list of tab
 * pairs. That list drives both the pager adapter, which creates a DocumentListFragment per tab,
 * and the mediator, which labels each tab, so the two always agree.
 */
package com.mellefen.ui.mydocument.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.mellefen.R
import com.mellefen.databinding.FragmentMyDocumentBinding
import com.mellefen.extension.setUpToolbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The start screen of MyDocumentActivity: the driver's and the vehicle's documents, each list a
 * DocumentListFragment in its own tab.
 */
@AndroidEntryPoint
class MyDocumentFragment : Hilt_MyDocumentFragment() {

    /**
     * Assigned in onCreateView, so it is only usable from then on; earlier access throws.
     */
    private lateinit var binding: FragmentMyDocumentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.toolbar.setTitle(R.string.title_my_documents)

        // Each pair is a document-type key and a tab label; list order sets the position, so index
        // 0 is driver and index 1 is vehicle.
        val tabs = listOf(
            DocumentListFragment.DRIVER_DOCUMENT to getString(R.string.label_driver_documents),
            DocumentListFragment.VEHICLE_DOCUMENT to getString(R.string.label_vehicle_documents)
        )
        // Passing this fragment keys the pages to its child fragment manager and lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment =
                DocumentListFragment.newInstance(tabs[position].first)
        }
        // attach() runs after the adapter is set, which the mediator requires.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = tabs[position].second
        }.attach()
    }
}
