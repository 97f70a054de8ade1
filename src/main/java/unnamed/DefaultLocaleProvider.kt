/*
 * Supplies the device default locale, or a locale parsed from a language tag, wrapped as
 * LabelProvider.
 */
package unnamed

import java.util.Locale

class DefaultLocaleProvider : LocaleProvider2 {
    override fun getLocales(): List<LabelProvider> = listOf(LocaleWrapper(Locale.getDefault()))

    override fun getLocaleForTag(languageTag: String): LabelProvider =
        LocaleWrapper(Locale.forLanguageTag(languageTag))
}
