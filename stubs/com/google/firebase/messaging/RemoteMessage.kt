/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging): the push service
 * can't be had on this host. A message is made from a Bundle laid out as FCM delivers one: "from" is the
 * sender, keys starting "gcm.notification." ("title", "body", "image") make the notification, and every
 * other string that isn't reserved ("from", "google.*", "gcm.*", "collapse_key", "message_type") is data.
 */
package com.google.firebase.messaging

import android.net.Uri
import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    /**
     * Only title, body and image URL are kept here, while FCM's Notification also gives icon,
     * sound, tag, color, channel and more.
     */
    class Notification internal constructor(val title: String?, val body: String?, val imageUrl: Uri?)

    val from: String? get() = bundle.getString("from")

    val data: Map<String, String>
        get() = bundle.keySet().filterNot { key ->
            key == "from" || key == "collapse_key" || key == "message_type" ||
                key.startsWith("google.") || key.startsWith("gcm.")
        }.mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()

    val notification: Notification?
        get() {
            if (bundle.keySet().none { it.startsWith(NOTIFICATION) }) return null
            return Notification(
                bundle.getString(NOTIFICATION + "title"),
                bundle.getString(NOTIFICATION + "body"),
                bundle.getString(NOTIFICATION + "image")?.let(Uri::parse),
            )
        }

    private companion object {
        const val NOTIFICATION = "gcm.notification."
    }
}
