/*
 * Opens V4MainActivity from the launcher and finishes at once, so this activity stays out of the
 * back stack.
 */
package com.welsarix.duomobile.ui.router

import android.content.Intent
import android.os.Bundle

import com.welsarix.duomobile.ui.main.V4MainActivity

import androidx.appcompat.app.AppCompatActivity

/**
 * Launcher entry point that opens the main screen.
 */
class LauncherRouterActivity() : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, V4MainActivity::class.java))
        finish()
    }
}
