/*
 * Shows the fleet owner's drivers screen: a three-page pager for my drivers, driver requests and
 * invited drivers with chip-styled tabs, plus the owner's name and photo taken from the
 * activity-scoped view model. The host activity must implement FoMainCallback, and both add-driver
 * buttons use it to open the invite form. When a child screen writes RESULT_OK under
 * "fragment_result" in this back stack entry's saved state, the driver and request lists are
 * fetched again. Tab labels and pages both come from the adapter's tabItems array, so their order
 * always matches.
 */
package com.mellefen.ui.fleetowner.drivers

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mellefen.R
import com.mellefen.databinding.CustomChipTabItemBinding
import com.mellefen.databinding.FragmentFoDriversBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.model.TabItem
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.fleetowner.FoMainCallback
import com.mellefen.ui.fleetowner.FoMainViewModel
import com.mellefen.ui.fleetowner.drivers.invited.InvitedDriversFragment
import com.mellefen.ui.fleetowner.drivers.requests.DriverRequestsFragment
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FoDriverFragment : Hilt_FoDriverFragment() {

    /**
     * Scoped to the host activity, so these fetches refresh the same view model instance that the
     * child pages in this activity observe.
     */
    private val viewModel: FoMainViewModel by activityViewModels()
    private lateinit var binding: FragmentFoDriversBinding
    private lateinit var foMainCallback: FoMainCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach time guarantees foMainCallback is set before either add-driver click
        // listener can run.
        if (context is FoMainCallback) foMainCallback = context else throw IllegalArgumentException(
                                                "Parent Activity must be implemented FoMainCallback")
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentFoDriversBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle

        // Refresh the driver lists when a child screen reports a successful result
        savedStateHandle?.getLiveData<Int>("fragment_result")
                ?.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // Clearing the key stops the same result from causing another refetch when the
            // observer receives the stored value again, for example after the view is recreated;
            // the null check above skips that cleared value.
            savedStateHandle.set("fragment_result", null)
            if (result == Activity.RESULT_OK) {
                viewModel.fetchMyDrivers()
                viewModel.fetchDriverRequests()
            }
        }

        binding.fabAddDriver.setOnClickListener { navigateToInviteDriverForm() }
        binding.btnAddDriver.setOnClickListener { navigateToInviteDriverForm() }
        val pageAdapter = FoDriverPageAdapter(this, resources)
        binding.viewPager.adapter = pageAdapter
        // The mediator calls this once per page; position indexes tabItems, which is safe because
        // getItemCount returns tabItems.size.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            bindTabItem(position, tab, pageAdapter.tabItems[position])
        }.attach()

        // Error and Loading leave the current name and photo unchanged, so only a Success state
        // updates the header.
        viewModel.foDetails.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultState.Error,
                is ResultState.Loading,
                -> return@observe
                is ResultState.Success -> {
                    binding.textUserName.text = state.data.name
                    bindProfilePic(state.data.photo)
                }
            }
        }
    }

    private fun navigateToInviteDriverForm() {
        foMainCallback.navigateTo(FoDriverFragmentDirections.actionFleetOwnerToAddDriver())
    }

    private fun bindProfilePic(photo: String?) {
        binding.imgUser.bindThumbnailImage(
                photo, RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)
        )
    }

    /**
     * When tab is null, the tab is looked up by position, and nothing happens if none exists. An
     * existing chip view is reused and only its text is replaced, so rebinding does not inflate a
     * second chip.
     */
    private fun bindTabItem(position: Int, tab: TabLayout.Tab? = null, tabItem: TabItem) {
        val currentTab = tab ?: binding.tabs.getTabAt(position) ?: return
        if (currentTab.customView == null) {
            val tabItemBinding =
                    CustomChipTabItemBinding.inflate(LayoutInflater.from(requireActivity()), binding.tabs,
                            false)
            tabItemBinding.chip.text = tabItem.text
            currentTab.customView = tabItemBinding.root
        } else {
            CustomChipTabItemBinding.bind(currentTab.customView!!).chip.text = tabItem.text
        }
    }

    class FoDriverPageAdapter(fm: Fragment, resource: Resources) :
            FragmentStateAdapter(fm) {

        /**
         * Array order sets both page order and tab order. Only the text is shown on the tabs;
         * iconResId is not read in this file.
         */
        val tabItems = arrayOf(
                TabItem(id = R.id.my_drivers, text = resource.getString(R.string.title_my_drivers),
                        iconResId = R.drawable.ic_driver),
                TabItem(id = R.id.driver_requests,
                        text = resource.getString(R.string.label_driver_requests),
                        iconResId = R.drawable.ic_driver),
                TabItem(id = R.id.invited_drivers,
                        text = resource.getString(R.string.label_invited_drivers),
                        iconResId = R.drawable.ic_requested))

        override fun getItemCount(): Int = tabItems.size

        /**
         * The page is chosen by the item's id rather than its index, so reordering tabItems moves
         * each page together with its label; any id other than the first two gives the invited
         * drivers page.
         */
        override fun createFragment(position: Int): Fragment =
                when (tabItems[position].id) {
                    R.id.my_drivers -> MyDriversFragment.newInstance()
                    R.id.driver_requests -> DriverRequestsFragment.newInstance()
                    else -> InvitedDriversFragment.newInstance()
                }
    }
}
