/*
 * Turns numbers into price text and rounds floats: prices use the default locale's grouping with a
 * fixed count of decimals, null gives 0.00, and float helpers round half-even through BigDecimal,
 * giving 0.0 for null.
 */
package com.mellefen.extension

import android.content.res.Resources
import com.mellefen.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

fun Double.format(digits: Int): String {
    // Uses the default locale, so the decimal mark may be a comma.
    return String.format("%.${digits}f", this)
}

fun Double?.toPrice(decimalPlaces: Int = 2): String {
    var finalPrice = "0.00"

    if (this != null ) {
        val amount = this?.toDouble()

        val priceFormat: NumberFormat = DecimalFormat.getInstance()
        priceFormat.maximumFractionDigits = decimalPlaces
        // Equal limits fix the decimals: 1234.5 with 2 gives 1,234.50 in an English locale.
        priceFormat.minimumFractionDigits = decimalPlaces

        val decimalFormatSymbols: DecimalFormatSymbols = (priceFormat as DecimalFormat).decimalFormatSymbols
        decimalFormatSymbols.currencySymbol = null

        finalPrice = priceFormat.format(amount)
    }

    return finalPrice
}

fun Double?.toPriceWithSymbol(resources: Resources, decimalPlaces: Int = 2): String {
    return resources.getString(
        R.string.label_price,
        this.toPrice(decimalPlaces)
    )
}

// to round off the float to 2 decimal places if exceeds
fun Float?.toDouble(decimalPlaces: Int = 2): Double {
    var finalAmount = 0.0
    if (this != null) {
        // The float's decimal text is rounded, so 2.675f gives 2.68 and 2.665f gives 2.66.
        finalAmount = BigDecimal(this.toString())
            .setScale(decimalPlaces, RoundingMode.HALF_EVEN)
            .toDouble()
    }
    return finalAmount
}

fun Float?.fromMeterToKm(decimalPlaces: Int = 2): Double {
    var finalAmount = 0.0
    if (this != null) {
        // 1234f meters becomes 1.234 km, then 1.23 with two decimals.
        finalAmount = BigDecimal((this / 1000).toString())
            .setScale(decimalPlaces, RoundingMode.HALF_EVEN)
            .toDouble()
    }
    return finalAmount
}
