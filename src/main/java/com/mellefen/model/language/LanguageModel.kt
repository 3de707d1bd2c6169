/*
 * Describes one app language: a language code, its name in its own script, its English name and a
 * selection flag. Each call to getAvailableLanguages builds a new list of six entries, all with
 * selected left false, so changing one list's `language` values leaves later calls unaffected.
 */
package com.mellefen.model.language

data class LanguageModel(
    val languageCode: String,
    var language: String,
    val languageNameInEnglish: String,
    val selected: Boolean = false
) {
    companion object {
        fun getAvailableLanguages(): List<LanguageModel> {
            val availableLanguages = mutableListOf<LanguageModel>()
            availableLanguages.add(LanguageModel("en", "English", "English"))
            availableLanguages.add(LanguageModel("kn", "ಕನ್ನಡ", "Kannada"))
            availableLanguages.add(LanguageModel("hi", "हिंदी", "Hindi"))
            availableLanguages.add(LanguageModel("mr", "मराठी", "Marathi"))
            availableLanguages.add(LanguageModel("ta", "தமிழ்", "Tamil"))
            availableLanguages.add(LanguageModel("te", "తెలుగు", "Telugu"))
            return availableLanguages
        }
    }
}
