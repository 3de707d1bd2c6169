/*
 * Binds the sign-up form state to its views for as long as the given scope is active.
 */
package com.mellefen.ui.signup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class MobileSignUpFragmentInitViewClosure3x1(
    private val formIsValid: Flow<Boolean>,
    private val fragment: MobileSignUpFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            formIsValid.collect { value -> fragment.binding.btnCreate.isEnabled = value }
        }
        // A separate coroutine is needed because collect suspends until its flow ends, so one
        // coroutine cannot serve both flows.
        scope.launch {
            // If editText is null, the vendor type value is dropped.
            fragment.vendorTypeFlow.collect { value -> fragment.binding.selectFoType.editText?.setText(value) }
        }
    }

}
