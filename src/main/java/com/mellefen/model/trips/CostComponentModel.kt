package com.mellefen.model.trips

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// The app reads no field of a cost component: callers only check whether the list is empty.
@Parcelize
class CostComponentModel : Parcelable
