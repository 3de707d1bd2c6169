package com.mellefen.ui.trips.qc

import com.mellefen.model.trips.qc.QcConfig
import kotlin.jvm.internal.Lambda

// True when a mandatory attribute of the config has no value yet
internal object QcFragmentValidateSubmitPredicateClosure: Lambda<Boolean>(1), Function1<QcConfig, Boolean> {
  override fun invoke(it: QcConfig): Boolean {
    return it.qcAttributes?.any { attribute ->
      attribute.value == null && attribute.isMandatory == true
    } == true
  }
}
