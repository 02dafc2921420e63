package com.nornevex.detail.event

/**
 * 播放状态监听。
 *
 */
sealed class PlayEvent
