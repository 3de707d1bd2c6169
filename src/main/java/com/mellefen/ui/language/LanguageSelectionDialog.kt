/*
 * Shows the available languages in a dialog and applies the one the user taps. When the view is
 * created, it reads the current language from SessionManager, builds a fixed list and gives both
 * to LanguageAdapter. A tap reports the choice to Firebase Analytics and CleverTap, then a
 * coroutine saves it, closes the dialog and finally calls callback.
 */
package com.mellefen.ui.language

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.mellefen.application.MyApplication
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.databinding.DialogLanguangeSelectionBinding
import com.mellefen.model.language.LanguageModel
import com.mellefen.preferences.SessionManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LanguageSelectionDialog : Hilt_LanguageSelectionDialog() {

    private lateinit var binding: DialogLanguangeSelectionBinding
    /**
     * The host sets this after creating the dialog; it receives the chosen language only after the
     * session writes, and is skipped when null.
     */
    var callback: ((LanguageModel) -> Unit)? = null

    @Inject lateinit var sessionManager: SessionManager

    companion object {
        /**
         * The arguments are an empty Bundle, and nothing reads them.
         */
        fun newInstance(): LanguageSelectionDialog {
            val args = Bundle()
            val fragment = LanguageSelectionDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLanguangeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentLanguage = sessionManager.selectedLanguage
        val availableLang = loadAvailableLanguages()

        val langAdapter = LanguageAdapter(currentLanguage) {
            // view.context is passed so the analytics calls can reach the application context,
            // which must be a MyApplication or the casts below throw.
            onLanguageSelected(view.context, it, sessionManager)
        }
        langAdapter.submitList(availableLang)
        binding.rvLanguages.adapter = langAdapter
    }

    private fun onLanguageSelected(context: Context, languageModel: LanguageModel, sessionManager: SessionManager) {
        Firebase.analytics.setUserProperty("Language", languageModel.languageNameInEnglish)
        val userPropertyMap = mutableMapOf<String, Any>(
            "Language" to languageModel.languageNameInEnglish
        )
        CleverTapHelper.pushProfile(context.applicationContext as MyApplication, userPropertyMap)

        val eventPropertyMap = mutableMapOf<String, Any>(
            "Language Code" to languageModel.languageCode
        )
        CleverTapHelper.pushEvent(context.applicationContext as MyApplication, "Language Changed", eventPropertyMap)
        // Saving, dismissing and the callback run in this order inside the fragment's
        // lifecycleScope, so the callback never fires before both session writes have returned.
        lifecycleScope.launch {
            sessionManager.saveLanguage(languageModel)
            sessionManager.selectedInAppLanguage = languageModel
            dismiss()
            callback?.invoke(languageModel)
        }
    }

    /**
     * The list order is the display order. The languageCode values must stay distinct because the
     * adapter's diff treats equal codes as the same row, and "en" is the code whose English
     * subtitle the adapter hides.
     */
    private fun loadAvailableLanguages(): List<LanguageModel> {
        val list = mutableListOf<LanguageModel>()
        list.add(LanguageModel("en", "English", "English"))
        list.add(LanguageModel("kn", "ಕನ್ನಡ", "Kannada"))
        list.add(LanguageModel("hi", "हिंदी", "Hindi"))
        list.add(LanguageModel("mr", "मराठी", "Marathi"))
        list.add(LanguageModel("ta", "தமிழ்", "Tamil"))
        list.add(LanguageModel("te", "తెలుగు", "Telugu"))
        return list
    }
}
