// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer, not served): global decoder
// choices. This stand-in decodes nothing, so the choices do nothing.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /**
     * This is empty here, while the library's method switches decoding to MediaCodec.
     */
    public static void enableMediaCodec() {
    }

    public static void enableMediaCodecTexture() {
    }
}
