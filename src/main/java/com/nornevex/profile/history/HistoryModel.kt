/*
 * Holds one page of video rows from a list request, plus the total count.
 */
package com.nornevex.profile.history

import com.nornevex.base.dto.BaseVideoInfo
import me.goldze.mvvmhabit.base.BaseModel
import java.util.ArrayList

class HistoryModel : BaseModel(){
    var rows: ArrayList<BaseVideoInfo>? = null
    var total:Int = 0
}
