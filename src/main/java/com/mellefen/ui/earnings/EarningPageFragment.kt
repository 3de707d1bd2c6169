/*
 * Hosts the earnings pages in a ViewPager2 with a TabLayout, one EarningComposeFragment per
 * DateModel, all scoped to the driver id taken from the host activity. A separate indicator view
 * is sized to one tab's width once the tabs are measured, and it is then slid horizontally as
 * pages scroll.
 */
package com.mellefen.ui.earnings

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.mellefen.databinding.FragmentEarningsPageBinding
import com.mellefen.extension.translateXTabIndicator
import com.mellefen.ui.earnings.filter.DateModel
import com.mellefen.ui.fleetowner.VendorCallback
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EarningPageFragment : Hilt_EarningPageFragment() {

    private lateinit var binding: FragmentEarningsPageBinding
    private var indicatorWidth = 0

    private var vendorCallback: VendorCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host context does not implement VendorCallback, and the pages then
        // get a null driver id.
        vendorCallback = context as? VendorCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEarningsPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val selectedDriverId = vendorCallback?.selectedDriverId

        val adapter = EarningPageAdapter(this, resources, selectedDriverId)
        // Keeps one page on each side created, so swiping to a neighbor does not rebuild its
        // fragment.
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.adapter = adapter

        TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            tab.text = adapter.list[position].title
        }.attach()

        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // indicatorWidth is 0 until the first pre-draw pass sets it, so scroll events
                // before then move the indicator with a zero width.
                binding.indicator.translateXTabIndicator(
                    indicatorWidth,
                    positionOffset,
                    position
                )
            }

            override fun onPageSelected(position: Int) {
                //Do nothing
            }
        })

        // Runs once, before the first draw, when the tab strip has its measured width. The integer
        // division needs at least one tab and truncates, so 1080 px over 3 tabs gives 360. The
        // indicator is then placed on the current page with zero offset.
        binding.tabs.doOnPreDraw {
            indicatorWidth = binding.tabs.width / binding.tabs.tabCount
            Log.i("Earning Page", "doOnPreDraw -> indicatorWidth -> $indicatorWidth")
            val layoutParams = binding.indicator.layoutParams
            layoutParams.width = indicatorWidth
            binding.indicator.layoutParams = layoutParams

            binding.indicator.translateXTabIndicator(
                indicatorWidth,
                0f,
                binding.viewpager.currentItem
            )
        }

    }

    class EarningPageAdapter(
        fm: Fragment,
        resource: Resources,
        private val selectedDriverId: Long?
    ) :
        FragmentStateAdapter(fm) {

        /**
         * Built once per adapter from the current resources. The tab titles and the pages both
         * index into this same list, so their positions match.
         */
        val list: List<DateModel> = DateModel.getDateModels(resource)

        override fun getItemCount(): Int {
            return list.size
        }

        override fun createFragment(position: Int): Fragment {
            return EarningComposeFragment.newInstance(list[position], selectedDriverId = selectedDriverId)
        }
    }
}
