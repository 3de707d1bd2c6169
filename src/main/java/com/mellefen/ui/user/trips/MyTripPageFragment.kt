/*
 * Shows trip pages in a ViewPager2, one page per DateModel from DateModel.getDateModels, each a
 * CompletedTripFragment built with that model and an optional driver id. The id comes from the
 * host context when it implements VendorCallback. TabLayoutMediator labels the tabs from the same
 * list. A separate indicator view is sized to one tab's width and moved as pages scroll. Its
 * width, kept in indicatorWidth, is 0 until the tab layout's first pre-draw.
 */
package com.mellefen.ui.user.trips

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.mellefen.databinding.FragmentMyTripPageBinding
import com.mellefen.extension.translateXTabIndicator
import com.mellefen.ui.earnings.filter.DateModel
import com.mellefen.ui.fleetowner.VendorCallback
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyTripPageFragment : Hilt_MyTripPageFragment() {

    private var vendorCallback: VendorCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Null when the host does not implement VendorCallback, and the adapter then gets a null
        // driver id.
        vendorCallback = if (context is VendorCallback) context else null
    }

    lateinit var binding: FragmentMyTripPageBinding

    /**
     * One tab's width in pixels. It stays 0 until pre-draw, so scroll events before then pass a
     * width of 0.
     */
    var indicatorWidth = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyTripPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The driver id is read once here, when the view is created, and every page gets that
        // value.
        val adapter = MyTripPageAdapter(this, resources, vendorCallback?.selectedDriverId)
        binding.apply {
            // Keeps one page on each side of the visible one created.
            viewpager.offscreenPageLimit = 1
            viewpager.adapter = adapter
            lifecycleScope.launch {
                // Titles are read by position from the adapter's list, so tab i always labels page
                // i.
                TabLayoutMediator(
                    tabs,
                    viewpager
                ) { tab, position ->
                    tab.text = adapter.list[position].title
                }.attach()
                binding.viewpager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        // position is the page on the left and positionOffset the fraction
                        // scrolled toward the next page; both pass straight through with the
                        // current width.
                        binding.indicator.translateXTabIndicator(
                            indicatorWidth,
                            positionOffset,
                            position
                        )
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                // Size the indicator to one tab once the tab layout has been measured
                binding.tabs.doOnPreDraw {
                    // Integer division: a 1080 px layout with 4 tabs gives 270. A tabCount of 0
                    // throws ArithmeticException.
                    indicatorWidth = binding.tabs.width / binding.tabs.tabCount
                    Log.i(
                        "MyTrip",
                        "doOnPreDraw -> indicatorWidth -> $indicatorWidth"
                    )

                    // Assigning layoutParams back, rather than only changing the width, makes the
                    // view apply the new width.
                    binding.indicator.layoutParams = binding.indicator.layoutParams.also {
                        it.width = indicatorWidth
                    }
                    // Places the indicator under the current page's tab with no offset, so it
                    // lines up before any scroll happens.
                    binding.indicator.translateXTabIndicator(
                        indicatorWidth,
                        0f,
                        binding.viewpager.currentItem
                    )
                }
            }
        }
    }

    class MyTripPageAdapter(
        fm: Fragment,
        resource: Resources,
        private val selectedDriverId: Long?
    ) :
        FragmentStateAdapter(fm) {
        /**
         * Built once per adapter, and its order sets both page order and tab order.
         */
        val list: List<DateModel> = DateModel.getDateModels(resource)

        override fun getItemCount() = list.size

        override fun createFragment(position: Int): Fragment =
            CompletedTripFragment.newInstance(list[position], selectedDriverId)
    }
}
