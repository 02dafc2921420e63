/*
 * Mutable holder for a binding, a title, two flags, a resource id and an action that defaults to a
 * no-op.
 */
package com.nornevex.profile

import com.nornevex.profile.databinding.ItemPrileActionViewBinding

class ProfileItemAction {
    var profileBinding: ItemPrileActionViewBinding? = null
    var title: String = ""
    var line: Boolean = false
    var switchButton: Boolean = false
    var resId: Int = 0
    var action: () -> Unit = {}
}
