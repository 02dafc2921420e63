/*
 * Reports a Kotlin version hardcoded as 1.8.21, whatever runtime is loaded.
 */
package app.stdlib

import kotlin.KotlinVersion

object KotlinVersions {
    @JvmStatic
    fun currentVersion(): KotlinVersion {
        return KotlinVersion(1, 8, 21)
    }
}
