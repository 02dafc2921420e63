package com.nornevex.detail.bean

import com.nornevex.base.dto.BaseVideoInfo
import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseModel

/**
 * data holds the drama's episodes in play order; videodata is the drama itself.
 */
data class MediaEntry(
    var data: ArrayList<MediaDetailEntry>?,
    var videodata: BaseVideoInfo?
) : BaseModel(), Serializable
