/*
 * Posts a SubjectGoodEvent with the given type on the default EventBus, so every registered
 * subscriber receives it.
 */
package com.nornevex.base.event

import com.nornevex.base.event.bean.SubjectGoodEvent

import org.greenrobot.eventbus.EventBus

object EventPost {
    fun subjectGood(type: Int) {
        EventBus.getDefault().post(SubjectGoodEvent(type))
    }
}
