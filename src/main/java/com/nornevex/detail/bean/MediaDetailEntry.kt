package com.nornevex.detail.bean

import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseModel

/**
 * One episode. pays 1 means it must be bought; iszj is 2 when the drama is followed, 1 when not.
 */
data class MediaDetailEntry(
    val id: Int,       // 剧集id
    val pid: String?,  // 短剧id
    val name: String?,
    val msg: String?,
    val img: String?,
    var videourl: String,
    var pays: Int,
    val price: String?,
    val vipprice: String?,
    var iszj: Int
) : BaseModel(), Serializable
