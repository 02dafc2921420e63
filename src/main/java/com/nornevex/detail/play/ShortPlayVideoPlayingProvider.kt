/*
 * Holds the current collection (mediaPlaying), the current episode (mediaPlayingItem) and its id,
 * index and pid in one object shared by the adapters and the activity in this package. Lookups by
 * index or id go through mediaPlaying.data and fall back to null, false or 0 when it is absent.
 * setPlayingItem writes mediaPlayingItem, playMID and playIndex together so they stay in step.
 */
package com.nornevex.detail.play

import com.nornevex.detail.bean.MediaDetailEntry
import com.nornevex.detail.bean.MediaEntry

/**
 * Process-wide playback state; -1 means unset, and release restores every field to it.
 */
object ShortPlayVideoPlayingProvider{
    var playPid:Int = -1
    var playIndex = -1
    var playMID = -1
    var mediaPlaying:MediaEntry? = null
    var mediaPlayingItem:MediaDetailEntry? = null
    fun isPlayingItemByIndex(index:Int):Boolean{
        val item = getPlayItemByIndex(index)
        // An item whose id is -1 also matches when nothing is playing, because the fallback id is
        // -1.
        return item != null && item.id == (mediaPlayingItem?.id ?: -1)
    }

    fun getPlayItemByIndex(index: Int):MediaDetailEntry?{
        if (index < 0)
            return null
        val size = mediaPlaying?.data?.size?:0
        // This is a bounds check: with 5 items, index 5 returns null instead of throwing.
        return if (size > index) mediaPlaying?.data?.get(index)
        else null
    }
    fun getPlayingItemByMid(mid:Int):MediaDetailEntry?{
        return mediaPlaying?.data?.find { it.id == mid }
    }
    fun isPlayingItemByMid(mid:Int):Boolean{
        return mid == (mediaPlayingItem?.id ?: -1)
    }
    fun getIndexByMid(mid:Int):Int{
        try {
            // An id that is not in the list, or a missing list, yields 0, the same result as a
            // match at the first position.
            return mediaPlaying?.data?.withIndex()?.find { it.value.id == mid }?.index?:0
        }catch (e:Exception){
            e.printStackTrace()
        }
        return 0
    }
    /**
     * Follow state lives on the first episode, where iszj 2 means followed. The setter writes 2 or
     * 1 there. With no data the getter returns false and the setter does nothing.
     */
    var isFollow:Boolean
    get() {
        val size = mediaPlaying?.data?.size ?: 0
        if (size > 0){
            val first = mediaPlaying?.data?.get(0)
            return first != null && first.iszj == 2
        }else{
            return false
        }
    }
    set(value) {
        val size = mediaPlaying?.data?.size ?: 0
        if (size > 0){
            val first = mediaPlaying?.data?.get(0)
            first?:return
            first.iszj = if (value) 2 else 1
        }
    }
    val firstVideo:MediaDetailEntry?
    get() {
        val size = mediaPlaying?.data?.size ?: 0
        if (size > 0){
            return mediaPlaying?.data?.get(0)
        }else{
            return null
        }

    }

    fun release() {
        playMID = -1
        playIndex = -1
        playPid = -1
        mediaPlaying = null
        mediaPlayingItem = null
    }
    fun setPlayingItem(item:MediaDetailEntry?){
        this.mediaPlayingItem = item
        playMID = item?.id ?:-1
        // If item is null or not found, playIndex becomes 0 while playMID is -1.
        playIndex = mediaPlaying?.data?.withIndex()?.find { item != null && it.value.id == item.id }?.index ?: 0
    }
    fun setPlayingItemByIndex(index:Int){
        setPlayingItem(getPlayItemByIndex(index))
    }
}
