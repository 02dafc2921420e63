package com.nornevex.detail.bean

import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseModel

/**
 * The bought episode's playable url.
 */
data class PaySuccessEntity(
    val videourl: String?
) : BaseModel(), Serializable
