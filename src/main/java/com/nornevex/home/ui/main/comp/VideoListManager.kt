package com.nornevex.home.ui.main.comp

import com.nornevex.base.dto.BaseVideoInfo

class VideoListManager() {
    internal var videoList: List<BaseVideoInfo>? = null
    private var chunkStart: Int = 0
    private val chunkSize = 6

    // Returns the next chunkSize items, wrapping around to the start of the list; a list of
    // chunkSize or fewer items is returned whole.
    fun getNextChunk(): List<BaseVideoInfo>? {
        if (videoList.isNullOrEmpty()) return null

        val size = videoList!!.size
        if (size <= chunkSize) return videoList
        chunkStart %= size
        val chunkEnd = (chunkStart + chunkSize) % size

        val chunk = if (chunkEnd >= chunkStart) {
            videoList!!.subList(chunkStart,chunkEnd)
        } else {
            videoList!!.subList(chunkStart,videoList!!.size)
                .plus(videoList!!.subList(0, chunkEnd))
        }

        // The next call starts at this end, even after videoList is replaced; a start past the end
        // of a shorter new list wraps into it.
        chunkStart = chunkEnd
        return chunk
    }


}
