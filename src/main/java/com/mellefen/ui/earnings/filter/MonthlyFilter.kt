/*
 * Tracks a calendar month that starts on its first day. The current month ends today, not on its
 * last day.
 */
package com.mellefen.ui.earnings.filter

import java.time.LocalDate

class MonthlyFilter(filter: DateModel) : DateFilter(filter) {
	init {
		startLocalDate = LocalDate.now().withDayOfMonth(1)
		endLocalDate = LocalDate.now()
	}

	override val uiPattern: String
		get() = "MMMM yyyy"

	override fun prev() {
		startLocalDate = startLocalDate.minusMonths(1).withDayOfMonth(1)
		// Ends on the last day of the newly chosen month. For example, 1–15 March in a leap year
		// goes back to 1–29 February.
		endLocalDate = endLocalDate.minusMonths(1).withDayOfMonth(startLocalDate.month.length(startLocalDate.isLeapYear))
	}

	override fun next() {
		// Move to the last day of the next month, but never past today
		var newEnd = endLocalDate.plusMonths(1).let { it.withDayOfMonth(it.lengthOfMonth()) }
		if (newEnd.isAfter(currentLocalDate)) {
			newEnd = currentLocalDate
		}
		endLocalDate = newEnd
		startLocalDate = startLocalDate.plusMonths(1).withDayOfMonth(1)
	}
}
