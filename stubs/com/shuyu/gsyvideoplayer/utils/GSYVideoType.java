// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer, not served): global decoder
// choices. This stand-in decodes nothing, so the choices are only kept and logged by the engine.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static boolean sMediaCodec;

    private static boolean sMediaCodecTexture;

    public static void enableMediaCodec() {
        sMediaCodec = true;
    }

    public static void enableMediaCodecTexture() {
        sMediaCodecTexture = true;
    }

    public static boolean isMediaCodec() {
        return sMediaCodec;
    }

    public static boolean isMediaCodecTexture() {
        return sMediaCodecTexture;
    }
}
