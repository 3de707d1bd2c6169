/*
 * Holds a notification's content, title, read flag and creation time.
 */
package com.mellefen.model.notification

data class NotificationDetail(
    var content: String,
    var title: String,
    var read: Boolean = false,
    var createdAt: Long
)
