/*
 * Wraps Glide image loading into ImageViews, using shared option presets and several scaling
 * variants. The load methods with icon parameters return early for a null view, trim the URL, and
 * use isGif to choose between an animated GIF request and a plain drawable request. Placeholder
 * and error drawables are added only when their resource ids are non-zero. loadCenterCropImg skips
 * that flow: it applies the centerCropApply preset and catches exceptions.
 */
package com.nornevex.base.glide

import android.util.Log
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

object GlideImageUtils {
    /**
     * Preset with the memory cache on, full disk caching and no animation. The presets are vars,
     * so any caller can replace them for every later user.
     */
    var defApply: RequestOptions = RequestOptions().skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate();

    var centerCropApply: RequestOptions = RequestOptions().skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .dontAnimate()

    /**
     * Same caching as the other presets, with the image cropped to a circle.
     */
    var loadAvatarOp: RequestOptions = RequestOptions()
        .skipMemoryCache(false)
        .circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()

    //动画持续时间-毫秒
    var drawableCrossFadeFactory =
        DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()



    fun isGif(url: String?): Boolean {
        if (url == null || url.length == 0) {
            return false
        }
        // The URL is split on dots, trailing empty pieces are dropped, and the last piece is
        // compared to "gif" ignoring case. For example, "a/b.GIF" gives "GIF", which is true.
        // "x.gif?v=1" ends in "gif?v=1", which is false. "photo" has no dot, so the last piece is
        // the whole string, which is false.
        val type = url.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return type[type.size - 1].equals("gif", ignoreCase = true)
    }

    /**
     * The defaults of 0 for fail_icon and placeholder mean neither drawable is set.
     */
    fun load(
        url: String?, imageView: ImageView?,
        fail_icon: Int = 0, placeholder: Int = 0
    ) {
        if (imageView == null) {
            return
        }
        if (imageView.context == null) {
            Log.i("TAG", "loadImg context is null")
            return
        }
        // Trimming lets " a.gif " still count as a GIF. A null URL stays null and takes the
        // non-GIF branch, because isGif returns false for null.
        val img = url?.trim()

        if (isGif(img)) {
            val builder = Glide.with(imageView.context).asGif().load(img)
            // Zero is treated as no resource for both placeholder and fail_icon.
            if (placeholder != 0) {
                builder.placeholder(placeholder)
            }
            if (fail_icon != 0) {
                builder.error(fail_icon)
            }
            builder.diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)

        } else {
            val builder = Glide.with(imageView.context).load(img).diskCacheStrategy(DiskCacheStrategy.ALL)
            if (placeholder != 0) {
                builder.placeholder(placeholder)
            }
            if (fail_icon != 0) {
                builder.error(fail_icon)
            }
            builder.diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
        }

    }

    fun loadCenter(
        url: String?, imageView: ImageView?,
        fail_icon: Int = 0, placeholder: Int = 0
    ) {
        if (imageView == null) {
            return
        }
        if (imageView.context == null) {
            Log.i("TAG", "loadImg context is null")
            return
        }
        val img = url?.trim()
        // GIFs here get no placeholder, error icon, crop or explicit disk strategy. Only static
        // images receive centerCrop and the two drawables.
        if (isGif(img)) {
            val builder = Glide.with(imageView.context)
                .asGif().load(img)
            builder.into(imageView)
        } else {
            val builder = Glide.with(imageView.context).load(img).diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
            if (placeholder != 0) {
                builder.placeholder(placeholder)
            }
            if (fail_icon != 0) {
                builder.error(fail_icon)
            }
            builder.into(imageView)
        }

    }

    fun loadCenterCropImg(url: String?, imageView: ImageView?) {

        // Exceptions raised while building or starting the request are printed and not rethrown.
        try {
            if (imageView != null) {
                // A null context skips the load silently, with no log, unlike the other load
                // methods.
                imageView?.context?.let {
                    Glide.with(it)
                        .load(url)
                        .apply(centerCropApply)
                        .into(imageView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as load, but static images use centerInside, so a larger image is shrunk to fit
     * the view without cropping. GIFs keep Glide's default scaling.
     */
    fun loadCenterInside(
        url: String?, imageView: ImageView?,
        fail_icon: Int = 0, placeholder: Int = 0
    ) {
        if (imageView == null) {
            return
        }
        if (imageView.context == null) {
            Log.i("TAG", "loadImg context is null")
            return
        }
        val img = url?.trim()
        if (isGif(img)) {
            val builder = Glide.with(imageView.context).asGif().load(img)
            if (placeholder != 0) {
                builder.placeholder(placeholder)
            }
            if (fail_icon != 0) {
                builder.error(fail_icon)
            }
            builder.diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        } else {
            val builder =
                Glide.with(imageView.context).load(img).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerInside()
            if (placeholder != 0) {
                builder.placeholder(placeholder)
            }
            if (fail_icon != 0) {
                builder.error(fail_icon)
            }
            builder.into(imageView)
        }

    }

}
