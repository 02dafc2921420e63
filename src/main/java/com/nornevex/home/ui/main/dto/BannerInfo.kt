package com.nornevex.home.ui.main.dto

import java.io.Serializable

/**
 * link has the form "name:id", where id is the drama to open.
 */
data class BannerInfo(
    val src: String?,
    val link: String?
) : Serializable
