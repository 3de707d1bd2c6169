/*
 * Holds the earnings payload as Gson maps it and turns it into the screen model. toEarningUiModel
 * adds the three nullable amounts and formats each with toPrice. It then groups the detail list
 * under EarningSection keys chosen by each detail's sequence, reading titles through IStringRes.
 * The companion supplies two sets of fixed sample data: one is a raw response that still has to
 * pass through toEarningUiModel, and the other is an already built EarningUiModel.
 */
package com.mellefen.model.earnings

import com.mellefen.R
import com.mellefen.dao.IStringRes
import com.mellefen.extension.toPrice
import com.google.gson.annotations.SerializedName

/**
 * The three amounts default to 0.0 but can still be set to null from JSON, which is why each use
 * below falls back with ?: 0.0.
 */
data class EarningResponse(
    @SerializedName("data")
    var list: List<EarningDetail>? = null,
    @SerializedName("processed_amount")
    val processedAmount: Double? = 0.0,
    @SerializedName("due_for_payment")
    val dueForPayment: Double? = 0.0,
    @SerializedName("unprocessed_amount")
    val unprocessedAmount: Double? = 0.0
) {
    fun toEarningUiModel(stringRes: IStringRes): EarningUiModel {
        // Null amounts count as zero, so processed 100, due 200 and unprocessed 50 give a total of
        // 350.
        val totalAmount = (processedAmount ?: 0.0) + (dueForPayment
            ?: 0.0) + (unprocessedAmount ?: 0.0)
        // The raw nullable fields go to toPrice, not the zero-filled values, so how a null prints
        // depends on that extension.
        val processedFormatted = processedAmount.toPrice()
        val pendingFormatted = dueForPayment.toPrice()
        val unprocessedFormatted = unprocessedAmount.toPrice()
        val totalFormatted = totalAmount.toPrice()

        // Details are grouped into sections keyed by their sequence
        val map = list?.sortedBy { it.sequence }?.groupBy {
            // Sequence 1 maps to the unprocessed title and 2 to due for payment. Every other
            // value, including 0 from a missing field, maps to the paid title.
            val title = when (it.sequence) {
                1 -> stringRes.getStringRes(R.string.un_processed_amount)
                2 -> stringRes.getStringRes(R.string.due_for_payment)
                else -> stringRes.getStringRes(R.string.paid_amount)
            }
            // Each section shows the response-level amount for its state, not a sum of its
            // details' netPay. With the sample data, both sequence-1 details fall under one
            // section showing the formatted 50.0.
            val amount = when (it.sequence) {
                1 -> unprocessedAmount ?: 0.0
                2 -> dueForPayment ?: 0.0
                else -> processedAmount ?: 0.0
            }
            // A new key is built for each detail, but EarningSection equality uses only sequence,
            // so details with the same sequence merge into one group. groupBy keeps insertion
            // order, so the earlier sort makes sections appear by ascending sequence, and the
            // stable sort keeps details within a section in list order.
            EarningSection(it.sequence, title, amount.toPrice())
        } ?: mapOf()
        // Arguments are passed as processed, pending (due), unprocessed, total, then the sections;
        // a null list gives an empty map.
        return EarningUiModel(
            processedFormatted,
            pendingFormatted,
            unprocessedFormatted,
            totalFormatted,
            map
        )
    }

    companion object {
        /**
         * Cells one and two share sequence 1 and cell three has sequence 2, so toEarningUiModel
         * yields two sections holding two details and one.
         */
        fun provideSampleData(): EarningResponse {
            val tripInfo1 = TripInfo(
                plannedStartTime = "9:58 AM",
                actualStartTime = "10:20 AM",
                actualEndTime = "11:00AM",
                totalDistance = "10Km",
                totalTime = "60m",
                area1 = "Koramanagala Layout",
                area2 = "HSR Layout",
                customerName = "Ravi Shankar Das",
                totalCashCollected = "200.0"
            )

            val tripInfo2 = TripInfo(
                plannedStartTime = "12:15 PM",
                actualStartTime = "1:00 PM",
                actualEndTime = "11:00AM",
                totalDistance = "28 Km",
                totalTime = "1h 50m",
                area1 = "Koramanagala",
                area2 = "Electronic City",
                customerName = "Suresh Nair",
                totalCashCollected = "200.0"
            )
            val cell1 = EarningDetail(
                sequence = 1,
                startDatetime = "09/12/2020",
                endDatetime = "09/12/2020",
                customer = "Northwind Traders",
                tripCount = 2,
                netPay = 156.00,
                calculationBreakup = null,
                paymentType = "Fixed",
                tripInfos = listOf(tripInfo1, tripInfo2, tripInfo1.copy(customerName = "Das"), tripInfo2)
            )

            val cell2 = EarningDetail(
                sequence = 1,
                startDatetime = "09/12/2020", endDatetime = "09/12/2020",
                customer = "Das", tripCount = 2, netPay = 156.00, calculationBreakup = null,
                paymentType = "Fixed",
                tripInfos = listOf(tripInfo1.copy(customerName = "Das"), tripInfo2)
            )

            val cell3 = EarningDetail(
                sequence = 2,
                startDatetime = "08/12/2020", endDatetime = "08/12/2020",
                customer = "Das", tripCount = 2, netPay = 100.00, calculationBreakup = null,
                paymentType = "Fixed",
                tripInfos = listOf(
                    tripInfo1.copy(
                        plannedStartTime = "09:50 AM", actualStartTime = "10:00 AM", actualEndTime = "10:45 AM",
                        totalTime = "45m", area2 = "Jayanagar", customerName = "Ravi Shankar Das"
                    ),
                    tripInfo2.copy(
                        plannedStartTime = "10:00AM", actualStartTime = "10:00AM",
                        actualEndTime = "11:00AM", totalDistance = "10Km", totalTime = "60m",
                        area1 = "Koramanagala",
                        area2 = "Electronic City",
                        customerName = "Ravi Shankar Das"
                    )
                )
            )

            return EarningResponse(
                listOf(cell1, cell2, cell3),
                processedAmount = 100.00,
                unprocessedAmount = 50.00,
                dueForPayment = 200.00
            )
        }

        /**
         * Builds the screen model directly from literal formatted strings and titles, skipping
         * toEarningUiModel and string resources, so none of its amounts come from the details.
         */
        fun sampleEarnings(): EarningUiModel {
            val tripInfo1 = TripInfo(
                plannedStartTime = "9:58 AM",
                actualStartTime = "10:20 AM",
                actualEndTime = "11:00AM",
                totalDistance = "10Km",
                totalTime = "60m",
                area1 = "Koramanagala Layout",
                area2 = "HSR Layout",
                customerName = "Das",
                totalCashCollected = "200.0"
            )

            val detail1 = EarningDetail(
                id = 1,
                sequence = 1,
                startDatetime = "09/12/2023",
                endDatetime = "09/12/2023",
                customer = "Das",
                tripCount = 2,
                netPay = 156.00,
                calculationBreakup = null,
                paymentType = "Fixed",
                tripInfos = listOf(tripInfo1)
            )

            val detail2 = EarningDetail(
                id = 2,
                sequence = 3,
                startDatetime = "18/07/2023",
                endDatetime = "18/07/2023",
                customer = "Northwind",
                tripCount = 1,
                netPay = 156.00,
                calculationBreakup = null,
                paymentType = "Fixed",
                tripInfos = listOf(tripInfo1)
            )

            return EarningUiModel(
                "0.00",
                "0.00",
                "4,702.00",
                "4,702.00",
                mapOf(
                    EarningSection(
                        1,
                        "UNAPPROVED PAYMENT",
                        "100"
                    ) to listOf(detail1),
                    EarningSection(
                        2,
                        "APPROVED PAYMENT",
                        "100"
                    ) to listOf(detail2)
                )
            )
        }
    }
}
