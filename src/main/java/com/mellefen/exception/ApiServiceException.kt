/*
 * Exception for failed API calls that holds the HTTP status code, the message and an optional raw
 * error body; tokenExpired is true only for 401 or 403.
 */
package com.mellefen.exception

class ApiServiceException : Exception {
    var statusCode = 0

    override val message: String?
        get() = super.message

    /**
     * The getter returns the message, or "Error" when it is null, and stores that value, so this
     * default text is never returned.
     */
    var errorMessage: String = "Something went wrong. Try again"
        get() {
            val message = super.message ?: "Error"
            field = message
            return message
        }

    var errorBody: String? = null

    val tokenExpired: Boolean
        get() = statusCode == 401 || statusCode == 403

    constructor()

    constructor(statusCode: Int, message: String) : super(message) {
        this.statusCode = statusCode
    }



    constructor(statusCode: Int, message: String, cause: Throwable) : super(message, cause) {
        this.statusCode = statusCode
    }

    constructor(statusCode: Int, cause: Throwable) : super(cause) {
        this.statusCode = statusCode
    }

    companion object {
        const val HTTP_EXPECTATION_FAILED = 417
    }
}
