// Stand-in for GSYVideoPlayer's OrientationOption (com.shuyu.gsyvideoplayer, not served): the options
// argument of OrientationUtils' constructor, which the app passes as null; it holds no option here.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
}
