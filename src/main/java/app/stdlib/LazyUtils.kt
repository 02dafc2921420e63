package app.stdlib

import kotlin.Lazy

open class LazyUtils {

    companion object {
        /**
         * Returns a [Lazy] that is already initialized with the given [value].
         */
        @JvmStatic
        fun <T> lazyOf(value: T): Lazy<T> {
            // The value is fixed now, so isInitialized reports true at once.
            return kotlin.lazyOf<T>(value)
        }
    }

}
