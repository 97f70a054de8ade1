package unnamed

import android.os.LocaleList
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.platform.AndroidTextPaint

/**
 * Every locale's platformLocale must be an AndroidLocale; any other type throws a
 * ClassCastException.
 */
internal object LocaleListConverter {
    /**
     * Converts the provided locale list to a LocaleSpan instance.
     * @param localeList The locale list to convert.
     * @return a LocaleSpan equivalent of the provided locale list.
     */
    fun toLocaleSpan(localeList: androidx.compose.ui.text.intl.LocaleList): Any =
        LocaleSpan(
            LocaleList(
                *localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()
            )
        )

    /**
     * Applies the provided locale list to a given text paint.
     * @param textPaint The text paint to apply the locale list to.
     * @param localeList The locale list to apply.
     */
    fun applyLocales(textPaint: AndroidTextPaint, localeList: androidx.compose.ui.text.intl.LocaleList) {
        // The platform LocaleList constructor rejects duplicate locales, so a list with a repeated
        // locale throws here.
        val androidLocaleList = LocaleList(*localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray())
        textPaint.textLocales = androidLocaleList
    }
}
