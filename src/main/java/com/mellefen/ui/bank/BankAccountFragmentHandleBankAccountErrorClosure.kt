/*
 * Callback that finishes its receiver, whose cast throws unless it is a FragmentActivity.
 */
package com.mellefen.ui.bank

import androidx.fragment.app.FragmentActivity

internal class BankAccountFragmentHandleBankAccountErrorClosure(private val receiver: Any) : () -> Unit {
  override fun invoke() {
    (this.receiver as FragmentActivity).finish()
  }
}
