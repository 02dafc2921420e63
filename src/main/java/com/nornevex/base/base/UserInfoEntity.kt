/*
 * Wrapper around a response's nullable userinfo object, extending mvvmhabit's BaseModel.
 */
package com.nornevex.base.base

import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseModel

data class UserInfoEntity(
    var userinfo: UserData?
)  : BaseModel(),Serializable
