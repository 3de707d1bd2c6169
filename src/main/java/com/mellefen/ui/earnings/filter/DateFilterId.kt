/*
 * Lets lint limit annotated Int values to the three DateModel ids. It is kept only in source.
 */
package com.mellefen.ui.earnings.filter

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
@IntDef(DateModel.DAILY, DateModel.WEEKLY, DateModel.MONTHLY)
annotation class DateFilterId
