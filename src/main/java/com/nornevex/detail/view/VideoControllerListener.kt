/*
 * Receives UI-state callbacks from ShortPlayFullScreenVideoView; the first five must be
 * implemented, while the rest default to doing nothing.
 */
package com.nornevex.detail.view

interface VideoControllerListener {

    fun changeUiToClear()

    fun changeUiToCompleteShow()

    fun changeUiToPreparingShow()

    fun changeUiToPlayingShow()

    fun hideAllWidget()

    fun changeUiToPauseShow() {}

    /** 点击播放按钮时触发的回调方法。
     * @see [com.nornevex.detail.view.ShortPlayFullScreenVideoView.clickStartIcon]
     */
    fun clickStartIcon() {}

    fun followChange(like: Boolean) {}

    fun showVideoList() {}
}
