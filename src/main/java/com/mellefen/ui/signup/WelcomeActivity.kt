package com.mellefen.ui.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mellefen.databinding.ActivityWelcomeBinding
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.preferences.SessionManager
import com.mellefen.ui.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Greets a user whose sign-up has just been completed (SessionManager.isSignedUp, set when the
 * account is created). Continuing clears that flag, so the welcome is shown once, and restarts
 * the splash screen, which opens the dashboard for the loaded user.
 */
@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var binding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnContinue.setOnSafeClickListener {
            sessionManager.isSignedUp = false
            SplashActivity.navigateTo(this)
        }
    }

    companion object {
        const val TAG = "WelcomeActivity"

        // Opens the welcome screen as the root of a new task; the context must be an Activity,
        // which is finished.
        @JvmStatic
        fun navigateTo(context: Context) {
            val intent = Intent(context, WelcomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }
}
