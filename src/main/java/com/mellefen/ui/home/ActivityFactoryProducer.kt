/*
 * Supplies the hosting activity's default view model factory, which makes view models
 * activity-scoped; the fragment must be attached.
 */
package com.mellefen.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
