/*
 * Holds the date range the earnings screen is filtered by and formats it for display. createFilter
 * maps a DateModel id to the daily, weekly or monthly subclass, whose init block sets the first
 * range and whose next and prev move it. Subclasses also supply the display pattern.
 */
package com.mellefen.ui.earnings.filter

import android.annotation.SuppressLint
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

abstract class DateFilter constructor(val filter:DateModel) {
	companion object {
		const val API_DATE_FORMAT = "dd-MM-yyyy"
		fun createFilter(dateModel:DateModel) : DateFilter {
			return when (dateModel.id) {
				DateModel.DAILY -> DailyFilter(dateModel)
				DateModel.WEEKLY -> WeeklyFilter(dateModel)
				DateModel.MONTHLY -> MonthlyFilter(dateModel)
				else -> throw IllegalArgumentException("Invalid date type")
			}
		}
	}

	val isDaily = filter.id == DateModel.DAILY

	/**
	 * Lazy, so the subclass's uiPattern is read on the first format call rather than while the
	 * base class is being built.
	 */
	protected val uiDateFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern(uiPattern, Locale.ENGLISH) }

	/**
	 * Taken once when the filter is built, so isToday and the monthly cap in next keep comparing
	 * against that same day, even after midnight passes.
	 */
	protected val currentLocalDate: LocalDate = LocalDate.now()

	val toLocalDatePair: Pair<LocalDate, LocalDate>
		get() = startLocalDate to endLocalDate

	abstract val uiPattern: String

    protected lateinit var startLocalDate: LocalDate
	protected lateinit var endLocalDate: LocalDate

	abstract fun next()

	abstract fun prev()

	@SuppressLint("NewApi")
	open fun getSelectedUIDateFormat(): String {
		return uiDateFormatter.format(startLocalDate)
	}

	fun isToday(): Boolean {
		return endLocalDate.isEqual(currentLocalDate)
	}

	@SuppressLint("NewApi")
	fun setDate(milliseconds: Long) {
		val date = Instant.ofEpochMilli(milliseconds).atZone(ZoneId.systemDefault()).toLocalDate()
		startLocalDate = date
		endLocalDate = date
	}
}
