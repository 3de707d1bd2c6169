/*
 * Reads a server error text from whichever of the message, detail or error keys appears.
 */
package com.mellefen.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    /**
     * message from the server
     */
    @SerializedName(value = "message", alternate = ["detail", "error"]) val message: String? = null,
)
