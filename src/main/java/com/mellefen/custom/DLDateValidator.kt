/*
 * A Material date picker validator that accepts only dates before a cutoff, which is fixed when
 * the object is built. It is Parcelable so the picker can save and restore it.
 */
package com.mellefen.custom

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar
import java.util.TimeZone

class DLDateValidator : CalendarConstraints.DateValidator, Parcelable {


    // Latest selectable date: 18 years before now (UTC)
    private val maxDate : Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        .apply {
            add(Calendar.YEAR, -18)
        }

    val timeInMillis: Long = maxDate.timeInMillis

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a placeholder int is written, and the cutoff itself is not stored.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The comparison is strict, so a date equal to the cutoff millisecond is rejected.
     */
    override fun isValid(date: Long) = date < maxDate.timeInMillis


    companion object CREATOR : Parcelable.Creator<DLDateValidator>{
        override fun createFromParcel(parcel: Parcel): DLDateValidator {
            // The placeholder int is read and discarded, so the restored instance computes its
            // cutoff from the clock at restore time.
            parcel.readInt()
            return DLDateValidator()
        }

        override fun newArray(size: Int): Array<DLDateValidator?> {
            return arrayOfNulls(size)
        }
    }
}
