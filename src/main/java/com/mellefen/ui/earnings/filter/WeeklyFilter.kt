/*
 * Tracks a seven-day window that ends today, moves it a whole week at a time, and shows both ends
 * in the label.
 */
package com.mellefen.ui.earnings.filter

import java.time.LocalDate

class WeeklyFilter(filter: DateModel) : DateFilter(filter) {

	init {
		// minusDays(6) makes the window hold seven days counting both ends, such as day 4 to day
		// 10.
		startLocalDate = LocalDate.now().minusDays(6)
		endLocalDate = LocalDate.now()
	}

	override fun getSelectedUIDateFormat(): String {
		return uiDateFormatter.format(startLocalDate) + " - " + uiDateFormatter.format(endLocalDate)
	}

	override val uiPattern: String
		get() = "dd MMM yyyy"

	override fun prev() {
		startLocalDate = startLocalDate.minusDays(7)
		endLocalDate = endLocalDate.minusDays(7)
	}

	override fun next() {
		startLocalDate = startLocalDate.plusDays(7)
		endLocalDate = endLocalDate.plusDays(7)
	}
}
