package com.mellefen.ui.activity

/**
 * Action that asks the given view model to reset its trip ID.
 */
internal class DriverHomeActivityInitObserverClosure3x1(
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetTripID()
    }
}
