/*
 * Callbacks for a paged view: setup done, page released with a direction, and page selected.
 */
package com.nornevex.detail.view

interface ShortPlayOnViewPagerListener {
    fun onInitComplete(position: Int)

    fun onPageRelease(isNext: Boolean, position: Int)

    fun onPageSelected(position: Int, isBottom: Boolean)

}
