/*
 * Shows a ranked leaderboard and lets the user filter it to all of India or to one state. The list
 * comes from GamificationViewModel's leaderBoard stream. The first three entries fill a header
 * podium and the rest go to LeaderBoardAdapter. The filter button's text also serves as the
 * current filter, and the swipe-to-refresh handler reads it back. Filter options and states are
 * fetched once, then kept in local lists so later taps open their dialogs at once. Tapping the
 * podium or a list row opens that player's game profile.
 */
package com.mellefen.ui.gamification

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentLeaderBoardsBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showToast
import com.mellefen.model.IdName
import com.mellefen.model.gamification.LeaderBoardModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.signup.CityDialogFragment
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeaderBoardsFragment : Hilt_LeaderBoardsFragment() {

    /**
     * Assigned in onCreateView and used by every later method, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentLeaderBoardsBinding
    private var adapter: LeaderBoardAdapter? = null
    /**
     * Holds the last state picked in the state dialog.
     */
    private var state: IdName? = null
    /**
     * Cache of the options shown in the "Filter by" dialog, filled on the first successful fetch.
     */
    private var filterOptions: MutableList<IdName> = mutableListOf()
    /**
     * Cache of state names, filled on the first successful fetch so the state dialog reopens
     * without another request.
     */
    private var states: MutableList<IdName> = mutableListOf()

    private val viewModel by viewModels<GamificationViewModel>()

    /*
    * logs the leaderboard view and screen view events.
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracking runs here rather than in onViewCreated, so it fires once per fragment instance
        // and not each time the view is rebuilt from the back stack.
        super.onCreate(savedInstanceState)
        viewModel.dataSource.ctPushEvent("leaderboard_viewed")
        Firebase.analytics.logEvent("leaderboard", null)

        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Leaderboard")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "LeaderBoardsFragment")
        }
    }

    /*
        * this function is used to inflate the view.
        * recommendation is to use viewBinding.
        */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLeaderBoardsBinding.inflate(inflater, container, false)

        return binding.root
    }

    /*
        * to set Adapters, initialize views.
        */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model outlives the view, so a leaderboard it already holds is reused instead of
        // being fetched again when the view is recreated.
        if (!viewModel.isLeaderboardExist) {
            viewModel.fetchLeaderBoard()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Any button text other than the All India label is taken as a state name, so refresh
            // repeats the state filter currently shown.
            val filter = binding.btnFilterState.text.toString()
            if (filter == getString(R.string.label_all_india)) viewModel.fetchLeaderBoard()
            else viewModel.fetchLeaderBoard(filter)
        }

        binding.btnFilterState.setOnSafeClickListener {
            selectFilter()
        }

        binding.imgArrow.setOnSafeClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The button starts on All India each time the view is created.
        binding.btnFilterState.text = getString(R.string.label_all_india)
        adapter = LeaderBoardAdapter { profileId ->
            findNavController().safeNavigate(
                LeaderBoardsFragmentDirections.actionFragmentLeaderboardsToFragmentGameProfile(
                    profileId
                )
            )
        }
        binding.rvLeaderBoard.adapter = adapter
        // Loading turns the refresh spinner on, while Success and Error turn it off. Success also
        // binds the rows, and Error also shows an alert with the server message.
        viewModel.leaderBoard.observe(viewLifecycleOwner) {result->
            if(result is ResultState.Success){
                binding.swipeRefreshLayout.isRefreshing = false
                bindData(result.data)
            }else if(result is ResultState.Loading){
                binding.swipeRefreshLayout.isRefreshing = true
            }else if(result is ResultState.Error){
                binding.swipeRefreshLayout.isRefreshing = false
                requireContext().showAlertDialog(R.string.title_error, result.exception.errorMessage)
            }
        }
    }

    /**
     * Re-registers the podium click listeners on every bind so they point at the newest list
     * rather than an earlier one.
     */
    private fun bindData(data: List<LeaderBoardModel>) {
        binding.imageViewRank1.setOnSafeClickListener {
            // With fewer entries than this slot needs, getOrNull yields null and the tap is
            // ignored.
            val id = data.getOrNull(0)?.id ?: return@setOnSafeClickListener
            findNavController().safeNavigate(
                LeaderBoardsFragmentDirections.actionFragmentLeaderboardsToFragmentGameProfile(id)
            )
        }
        binding.imageViewRank2.setOnSafeClickListener {
            val id = data.getOrNull(1)?.id ?: return@setOnSafeClickListener
            findNavController().safeNavigate(
                LeaderBoardsFragmentDirections.actionFragmentLeaderboardsToFragmentGameProfile(id)
            )
        }
        binding.imageViewRank3.setOnSafeClickListener {
            val id = data.getOrNull(2)?.id ?: return@setOnSafeClickListener
            findNavController().safeNavigate(
                LeaderBoardsFragmentDirections.actionFragmentLeaderboardsToFragmentGameProfile(id)
            )
        }
        // With 5 entries, the first 3 go to the podium and the adapter gets the last 2. With 2
        // entries, the adapter gets an empty list and the third podium slot is cleared.
        if (data.isNotEmpty()) {
            binding.layoutBody.visibility = View.VISIBLE
            binding.labelNoData.visibility = View.GONE
            adapter?.submitList(data.drop(3))
            bindHeaderLeaderBoard(data.take(3))
        } else {
            binding.layoutBody.visibility = View.GONE
            binding.labelNoData.visibility = View.VISIBLE
        }
    }

    private fun selectFilter() {
        // An option whose id is 1 opens the state picker. Any other id resets the button to All
        // India and fetches the unfiltered board.
        val action = { option: IdName ->
            if (option.id == 1)
                selectState()
            else {
                binding.btnFilterState.text = getString(R.string.label_all_india)
                viewModel.fetchLeaderBoard()
            }
        }
        if (filterOptions.isEmpty()) {
            viewModel.fetchFilterOptions { result ->
                if (view != null && context != null) {
                    when {
                        result is ResultState.Success -> {
                            // The loader is hidden before the dialog opens so the two do not
                            // overlap.
                            hideLoading()
                            filterOptions.clear()
                            filterOptions.addAll(result.data)
                            showFilterDialog(filterOptions, action)
                        }

                        result is ResultState.Error -> {
                            requireContext().showToast(result.exception.errorMessage)
                            hideLoading()
                        }

                        result is ResultState.Loading -> {
                            showLoading()
                        }
                    }
                }
            }
        } else {
            // Later taps reuse the cached options without a network call.
            showFilterDialog(filterOptions, action)
        }
    }

    private fun selectState() {
        if (states.isNotEmpty()) {
            // The cached list already holds the same content that the fetch below would store.
            showStateDialog(states)
        } else {
            viewModel.fetchStateList{ result ->
                if (view != null && context != null) {
                    when {
                        result is ResultState.Success -> {
                            states.clear()
                            states.addAll(result.data)
                            hideLoading()
                            showStateDialog(result.data)
                        }

                        result is ResultState.Error -> {
                            requireContext().showToast(result.exception.errorMessage)
                            hideLoading()
                        }

                        result is ResultState.Loading -> {
                            showLoading()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shown through the activity's fragment manager under a fixed tag, so any earlier copy is
     * dismissed first and two state dialogs never stack.
     */
    private fun showStateDialog(states: List<IdName>) {
        val fm = requireActivity().supportFragmentManager
        val prev = fm.findFragmentByTag("state_dialog")
        if (prev is DialogFragment) {
            prev.dismiss()
        }
        val city = CityDialogFragment.newInstance()
        city.addCities(states)
        city.setInputHint("Search State")
        // The board is fetched by the state's name, not its id, and the name goes into the button
        // so swipe-to-refresh repeats the same filter.
        city.callback = {
            state = it
            Log.d(TAG, "showStateDialog: ${it.id} ${it.name}")
            binding.btnFilterState.text = it.name
            viewModel.fetchLeaderBoard(it.name)
        }
        // Exceptions from show, such as one thrown by a fragment transaction after state was
        // saved, are printed instead of crashing the screen.
        try {
            city.show(fm, "state_dialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The item index returned by the dialog maps straight back into options, because the names are
     * built from the list in the same order.
     */
    private fun showFilterDialog(options: List<IdName>, action: (IdName) -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Filter by")
            .setItems(options.map { it.name }
                .toTypedArray()) { dialog, which ->
                action(options[which])
            }
            .create()
            .show()
    }

    /**
     * Missing entries bind null, which clears the old name and trip count and makes the image fall
     * back to the avatar. The first slot sets no rank text, while slots two and three show the
     * model's rank.
     */
    private fun bindHeaderLeaderBoard(list: List<LeaderBoardModel>) {
        binding.imageViewRank1.bindThumbnailImage(
            list.getOrNull(0)?.photo, requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_avatar)
                .error(
                    R.drawable.ic_avatar
                )
        )
        binding.labelName.text = list.getOrNull(0)?.name
        binding.labelNoTrips.text = list.getOrNull(0)?.totalTrips?.toString()
        binding.imageViewRank2.bindThumbnailImage(
            list.getOrNull(1)?.photo, requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_avatar)
                .error(
                    R.drawable.ic_avatar
                )
        )
        binding.labelName2.text = list.getOrNull(1)?.name
        binding.tvRank2.text = list.getOrNull(1)?.rank?.toString()
        binding.labelNoTrips2.text = list.getOrNull(1)?.totalTrips?.toString()
        binding.imageViewRank3.bindThumbnailImage(
            list.getOrNull(2)?.photo, requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_avatar)
                .error(
                    R.drawable.ic_avatar
                )
        )
        binding.labelName3.text = list.getOrNull(2)?.name
        binding.tvRank3.text = list.getOrNull(2)?.rank?.toString()
        binding.labelNoTrips3.text = list.getOrNull(2)?.totalTrips?.toString()
    }

    companion object {
        /**
         * Log tag used by the state selection callback.
         */
        const val TAG = "LeaderBoard"
    }
}
