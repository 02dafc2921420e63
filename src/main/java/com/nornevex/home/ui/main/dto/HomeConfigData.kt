/*
 * Data holder extending BaseModel for the home page, with a banner list nested in config and three
 * video lists, hotdata, listnew and givedata; all fields are mutable vars.
 */
package com.nornevex.home.ui.main.dto

import com.nornevex.base.dto.BaseVideoInfo
import me.goldze.mvvmhabit.base.BaseModel
import java.util.ArrayList

/**
 * Each section stays null when the server leaves it out.
 */
class HomeConfigData : BaseModel() {
    var config: Config? = null
    var hotdata: ArrayList<BaseVideoInfo>? = null
    var listnew: ArrayList<BaseVideoInfo>? = null
    var givedata: ArrayList<BaseVideoInfo>? = null

    class Config {
        var banner: ArrayList<BannerInfo>? = null
    }
}
