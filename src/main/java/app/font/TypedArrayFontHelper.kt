/*
 * Wraps TypedArray.getFont, available from API 26, in a static helper that is kept out of line for
 * its callers.
 */
package app.font

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes

@RequiresApi(Build.VERSION_CODES.O)
object TypedArrayFontHelper {
    @JvmStatic
    @DoNotInline
    fun getFont(typedArray: TypedArray, @StyleableRes index: Int): Typeface {
        // Throws NullPointerException when the index holds no font value.
        return typedArray.getFont(index)!!
    }
}
