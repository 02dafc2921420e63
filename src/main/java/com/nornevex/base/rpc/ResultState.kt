/*
 * Models one request as Loading, Success or Error, and gives MutableLiveData helpers that publish
 * each state, turning every failure into a CoreApiException.
 */
package com.nornevex.base.rpc

import androidx.lifecycle.MutableLiveData

/**
 * The state of one request, as view models publish it to their screens.
 */
sealed class ResultState<out T> {
    /**
     * data is null when the server answered with an empty body.
     */
    data class Success<out T>(val data: T?) : ResultState<T>()

    data class Error(val error: CoreApiException) : ResultState<Nothing>()

    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
}

/**
 * Set at once, so call it on the main thread before the request starts: a reply posted later
 * always comes after it.
 */
fun <T> MutableLiveData<ResultState<T>>.loading() {
    // The message is always the fixed text "loading".
    value = ResultState.Loading("loading")
}

/**
 * Posted, so it may be called from the thread that delivers the reply.
 */
fun <T> MutableLiveData<ResultState<T>>.loadSuccess(data: T?) {
    // Success(null) is a valid state, so observers must handle null data.
    postValue(ResultState.Success(data))
}

/**
 * A CoreApiException is published as it is; any other failure becomes one with its message, and
 * null (a reply that was not a success) one saying "server error". Posted like loadSuccess.
 */
fun <T> MutableLiveData<ResultState<T>>.parseException(e: Throwable?) {
    // For example, an IOException with the message "timeout" becomes code "-1" with text
    // "timeout"; an exception without a message shows its toString instead.
    val error = when (e) {
        is CoreApiException -> e
        null -> CoreApiException(CoreApiException.UNKNOWN, "server error")
        else -> CoreApiException(CoreApiException.UNKNOWN, e.message ?: e.toString(), e)
    }
    postValue(ResultState.Error(error))
}
