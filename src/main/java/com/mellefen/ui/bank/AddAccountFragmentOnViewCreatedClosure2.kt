/*
 * Collects the form-validity flow and copies each emitted value onto the upload button's enabled
 * state, so the button follows the form as fields change.
 */
package com.mellefen.ui.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Enables the upload button while the form is valid.
 */
internal class AddAccountFragmentOnViewCreatedClosure2(
    private val formIsValid: Flow<Boolean>,
    private val fragment: AddAccountFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        formIsValid.collect {
            fragment.binding.btnUpload.apply {
                isEnabled = it
            }
        }
}
