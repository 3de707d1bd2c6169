/*
 * Keeps a one-day range whose start and end are the same date, today at first, and moves both ends
 * together by one day per step.
 */
package com.mellefen.ui.earnings.filter

import java.time.LocalDate

class DailyFilter(filter: DateModel) : DateFilter(filter) {

	init {
		startLocalDate = LocalDate.now()
		endLocalDate = LocalDate.now()
	}

	override val uiPattern: String
		get() = "dd MMM yyyy"

	override fun next() {
		startLocalDate = startLocalDate.plusDays(1)
		endLocalDate = endLocalDate.plusDays(1)
	}

	override fun prev() {
		startLocalDate = startLocalDate.minusDays(1)
		endLocalDate = endLocalDate.minusDays(1)
	}
}
