/*
 * Carries an app version and code as nullable strings under matching Gson JSON keys.
 */
package com.mellefen.model.location

import com.google.gson.annotations.SerializedName

data class AppInfoModel(
    @SerializedName("appVersion")
    var appVersion: String? = null,

    @SerializedName("appCode")
    var appCode: String? = null
)
