/*
 * Empties the app's cache folders on request; a null context is ignored, and so is a folder that
 * doesn't exist.
 */
package com.nornevex.base.utils

import android.content.Context
import java.io.File

object HappyCacheDataUtils {

    /**
     * Deletes everything in the app's internal and external cache folders (the folders stay).
     */
    fun clearAllCache(context: Context?) {
        context ?: return
        deleteChildren(context.cacheDir)
        deleteChildren(context.externalCacheDir)
    }

    private fun deleteChildren(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
