package com.mellefen.ui.fleetowner.drivers

import com.mellefen.ui.fleetowner.FoMainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MyDriversFragmentOnViewCreatedClosure3x1(receiver: Any?) :
  FunctionReferenceImpl(0, receiver, FoMainViewModel::class.java, "fetchMyDrivers", "fetchMyDrivers()V", 0),
  () -> Unit {
  override fun invoke() {
    (this.receiver as FoMainViewModel).fetchMyDrivers()
  }
}
