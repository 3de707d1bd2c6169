package com.mellefen.model.earnings

import com.mellefen.R
import com.mellefen.dao.IStringRes
import com.mellefen.extension.toPrice
import com.google.gson.annotations.SerializedName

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
        val totalAmount = (processedAmount ?: 0.0) + (dueForPayment
            ?: 0.0) + (unprocessedAmount ?: 0.0)
        val processedFormatted = processedAmount.toPrice()
        val pendingFormatted = dueForPayment.toPrice()
        val unprocessedFormatted = unprocessedAmount.toPrice()
        val totalFormatted = totalAmount.toPrice()

        // Details are grouped into sections keyed by their sequence
        val map = list?.sortedBy { it.sequence }?.groupBy {
            val title = when (it.sequence) {
                1 -> stringRes.getStringRes(R.string.un_processed_amount)
                2 -> stringRes.getStringRes(R.string.due_for_payment)
                else -> stringRes.getStringRes(R.string.paid_amount)
            }
            val amount = when (it.sequence) {
                1 -> 0.0
                2 -> dueForPayment ?: 0.0
                else -> processedAmount ?: 0.0
            }
            EarningSection(it.sequence, title, amount.toPrice())
        } ?: mapOf()
        return EarningUiModel(
            processedFormatted,
            pendingFormatted,
            unprocessedFormatted,
            totalFormatted,
            map
        )
    }

    companion object {
        fun provideSampleData(): EarningResponse {
            val tripInfo1 = TripInfo(
                startTime = "9:58 AM",
                arrivedTime = "10:20 AM",
                departTime = "11:00AM",
                expectedDistance = "10Km",
                actualDuration = "60m",
                loadedAddress = "Koramanagala Layout",
                unLoadedAddress = "HSR Layout",
                deliveredName = "Ravi Shankar Das",
                deliveryAmount = "200.0"
            )

            val tripInfo2 = TripInfo(
                startTime = "12:15 PM",
                arrivedTime = "1:00 PM",
                departTime = "11:00AM",
                expectedDistance = "28 Km",
                actualDuration = "1h 50m",
                loadedAddress = "Koramanagala",
                unLoadedAddress = "Electronic City",
                deliveredName = "Suresh Nair",
                deliveryAmount = "200.0"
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
                tripInfos = listOf(tripInfo1, tripInfo2, tripInfo1.copy(deliveredName = "Das"), tripInfo2)
            )

            val cell2 = EarningDetail(
                sequence = 1,
                startDatetime = "09/12/2020", endDatetime = "09/12/2020",
                customer = "Das", tripCount = 2, netPay = 156.00, calculationBreakup = null,
                paymentType = "Fixed",
                tripInfos = listOf(tripInfo1.copy(deliveredName = "Das"), tripInfo2)
            )

            val cell3 = EarningDetail(
                sequence = 2,
                startDatetime = "08/12/2020", endDatetime = "08/12/2020",
                customer = "Das", tripCount = 2, netPay = 100.00, calculationBreakup = null,
                paymentType = "Fixed",
                tripInfos = listOf(
                    tripInfo1.copy(
                        startTime = "09:50 AM", arrivedTime = "10:00 AM", departTime = "10:45 AM",
                        actualDuration = "45m", unLoadedAddress = "Jayanagar", deliveredName = "Ravi Shankar Das"
                    ),
                    tripInfo2.copy(
                        startTime = "10:00AM", arrivedTime = "10:00AM",
                        departTime = "11:00AM", expectedDistance = "10Km", actualDuration = "60m",
                        loadedAddress = "Koramanagala",
                        unLoadedAddress = "Electronic City",
                        deliveredName = "Ravi Shankar Das"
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

        fun sampleEarnings(): EarningUiModel {
            val tripInfo1 = TripInfo(
                startTime = "9:58 AM",
                arrivedTime = "10:20 AM",
                departTime = "11:00AM",
                expectedDistance = "10Km",
                actualDuration = "60m",
                loadedAddress = "Koramanagala Layout",
                unLoadedAddress = "HSR Layout",
                deliveredName = "Das",
                deliveryAmount = "200.0"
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
