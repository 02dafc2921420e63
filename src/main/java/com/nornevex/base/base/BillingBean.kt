/*
 * Serializable model wrapping a list of billing records.
 */
package com.nornevex.base.base

import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseModel

data class BillingBean(
    var list: List<BillingData>
) : BaseModel(),Serializable
