/*
 * A WorkManager job that MyFirebaseMessagingService enqueues for each data message. It only logs a
 * line and reports success, so WorkManager does not retry it.
 */
package com.example.firebase.eventPoint.firebaseMessage

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {
        const val TAG = "MyWorker"
    }


    override fun doWork(): Result {
        Log.d(TAG, "Performing long running task in scheduled job")
        return Result.success()
    }
}
