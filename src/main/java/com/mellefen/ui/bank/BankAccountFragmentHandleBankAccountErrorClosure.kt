package com.mellefen.ui.bank

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BankAccountFragmentHandleBankAccountErrorClosure(receiver: Any) : FunctionReferenceImpl(0,
    receiver, FragmentActivity::class.java, "finish", "finish()V", 0), () -> Unit {
  override fun invoke() {
    (this.receiver as FragmentActivity).finish()
  }
}
