package com.mellefen.model

/**
 * Defines how to show messages in UI
 */
/*NONE : No message, No UI interaction with any alert dialog and bottom sheet dialog
TOAST : Show Toast
SNACK_BAR : Shows Snack bar
ALERT_DIALOG : Shows an alert dialog
BOTTOM_SHEET_DIALOG : Shows an bottom sheet dialog
RETRY_ALERT_DIALOG : Shows an alert dialog with Retry button
RETRY_BOTTOM_SHEET_DIALOG : Shows an bottom sheet dialog with Retry button*/
enum class EMessageType(val type: Int) {
    NONE(0), TOAST(1), SNACK_BAR(2), ALERT_DIALOG(3), BOTTOM_SHEET_DIALOG(4),
    RETRY_ALERT_DIALOG(5), RETRY_BOTTOM_SHEET_DIALOG(6)
}
