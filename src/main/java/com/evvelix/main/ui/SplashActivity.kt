package com.evvelix.main.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.firebase.eventPoint.EventPointUtil
import com.nornevex.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Log event
        EventPointUtil.startApp()

        // Runs on the main thread so startActivity is called from the UI thread after a 1000 ms
        // pause; leaving the splash first cancels it.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000) // Wait for 1 second
            openMainActivity()
        }
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish() // Close the splash activity
    }
}
