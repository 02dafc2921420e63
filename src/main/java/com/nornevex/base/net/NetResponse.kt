package com.nornevex.base.net

import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseModel

/**
 * The server's wrapper around a payload; callers only read data, which is null on a refusal.
 */
data class NetResponse<T>(
    val data: T?
) : BaseModel(), Serializable
