package app.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * Container class that holds [PoolingContainerListener] registrations.
 *
 * Call [notifyRelease] to notify each registered listener of the release event.
 */
class PoolingContainerListenerHolder {
    private val listeners = arrayListOf<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners += listener
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners -= listener
    }

    fun notifyRelease() {
        // Listeners are notified in reverse order of registration.
        for (i in listeners.lastIndex downTo 0) {
            // Walking indexes from the end lets a listener remove itself in onRelease without
            // skipping others.
            listeners[i].onRelease()
        }
    }
}
