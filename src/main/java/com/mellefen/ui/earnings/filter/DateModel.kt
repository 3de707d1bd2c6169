/*
 * Describes one selectable period as an id plus a localized title, and can be passed in a Parcel.
 * DateFilter.createFilter turns it into the matching filter.
 */
package com.mellefen.ui.earnings.filter

import android.content.res.Resources
import android.os.Parcelable

import com.mellefen.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateModel(val id: Int, val title: String) : Parcelable {
	companion object {
		const val DAILY = 1
		const val WEEKLY = 2
		const val MONTHLY = 3

		/**
		 * Returned in daily, weekly, monthly order.
		 */
		fun getDateModels(resource:Resources): List<DateModel> {
			return listOf(
					DateModel(id = DAILY, title = resource.getString(R.string.title_daily)),
					DateModel(id = WEEKLY, title = resource.getString(R.string.title_weekly)),
					DateModel(id = MONTHLY, title = resource.getString(R.string.title_monthly)),
			)
		}
	}
}
