/*
 * Carries one mutable integer type as an event payload; being Serializable, it can also be stored
 * in a Bundle.
 */
package com.nornevex.base.event.bean

import java.io.Serializable

data class SubjectGoodEvent(var type: Int) : Serializable
