/*
 * An exception carrying a status code as text plus a display message, which is also the
 * exception's message.
 */
package com.nornevex.base.rpc

/**
 * A failed request: code is the HTTP status as text (e.g. "404"), or UNKNOWN when there is none;
 * displayMessage is what a screen may show.
 */
class CoreApiException(
    val code: String,
    val displayMessage: String,
    cause: Throwable? = null
) : Exception(displayMessage, cause) {

    companion object {
        const val UNKNOWN = "-1"
    }
}
