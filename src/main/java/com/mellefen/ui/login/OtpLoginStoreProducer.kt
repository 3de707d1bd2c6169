/*
 * Supplies the host activity's ViewModelStore so fragments share its ViewModels; requireActivity
 * throws if the fragment is detached.
 */
package com.mellefen.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OtpLoginStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
