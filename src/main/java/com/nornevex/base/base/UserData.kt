/*
 * Serializable user record whose fields Gson maps from snake_case or abbreviated JSON keys through
 * @SerializedName. Only money can change after construction.
 */
package com.nornevex.base.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills these fields reflectively rather than through the Kotlin constructor. A key missing
 * from the JSON therefore leaves a non-null String property holding null and a number at 0.
 * createtime and expiretime are Long, and the other numeric fields are Int.
 */
data class UserData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("group_id")
    val groupId: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("birthday")
    val birthday: String,
    @SerializedName("money")
    var money: String,
    @SerializedName("score")
    val score: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("isrz")
    val isRZ: Int,
    @SerializedName("pid")
    val pid: Int,
    @SerializedName("dtime")
    val dTime: String,
    @SerializedName("stime")
    val sTime: Int,
    @SerializedName("token")
    val token: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("createtime")
    val createTime: Long,
    @SerializedName("expiretime")
    val expireTime: Long,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("dqts")
    val dQts: Int,
) : Serializable
