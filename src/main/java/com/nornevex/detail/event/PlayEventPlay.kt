/*
 * The PlayEvent case that carries the URL to play.
 */
package com.nornevex.detail.event

data class PlayEventPlay(
    val url: String
) : PlayEvent()
