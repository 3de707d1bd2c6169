package com.mellefen.ui.earnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.mellefen.ui.earnings.filter.DateModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EarningComposeFragment : Fragment() {

    companion object {
        fun newInstance(dateModel: DateModel, selectedDriverId: Long?) = EarningComposeFragment().apply {
            arguments = bundleOf("date_filter_key" to dateModel, "selected_driver_id" to selectedDriverId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            EarningComposeScreen()
        }
    }

}
