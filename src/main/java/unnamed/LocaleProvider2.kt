/*
 * Contract for listing locales and resolving one LabelProvider from a language tag.
 */
package unnamed

interface LocaleProvider2 {

    fun getLocales(): List<LabelProvider>

    fun getLocaleForTag(languageTag: String): LabelProvider
}
