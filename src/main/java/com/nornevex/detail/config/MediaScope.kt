/*
 * Provides one shared coroutine scope, created on first use; its SupervisorJob keeps one failed
 * child from cancelling the others.
 */
package com.nornevex.detail.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object MediaScope {
    private val applicationScopeLazy = lazy { CoroutineScope(SupervisorJob()) }
    val applicationScope by applicationScopeLazy
}
