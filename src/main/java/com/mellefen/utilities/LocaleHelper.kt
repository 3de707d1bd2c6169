/*
 * Wraps a Context so its resources use the language saved in the session, and sets the
 * process-wide default Locale and a language-dependent font scale along the way.
 */
package com.mellefen.utilities

import android.content.Context
import android.content.res.Configuration
import com.mellefen.preferences.SessionManager
import java.util.Locale

object LocaleHelper {

    /**
     * Meant for attachBaseContext-style wrapping, where the returned context replaces the
     * original.
     */
    fun onAttach(context: Context): Context {
        return updateResources(
            context,
            SessionManager
                .getInstance(context).selectedLanguage.languageCode
        )
    }

    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        // Also changes the default used by Locale-sensitive formatting elsewhere in the process.
        Locale.setDefault(locale)

        val configuration: Configuration = context.resources.configuration
        // English text is scaled to 1.04; every other language to 0.99.
        configuration.fontScale = if (language == "en") 1.04f else 0.99f
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)

        // A new context is returned; the passed context keeps its own resources.
        return context.createConfigurationContext(configuration)
    }
}
