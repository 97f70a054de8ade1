/*
 * Exposes a Locale as a LabelProvider whose label is its BCP 47 language tag, such as en-US.
 */
package unnamed

import java.util.Locale

public class LocaleWrapper(public val javaLocale: Locale) : LabelProvider {
    override val label: String
        get() = javaLocale.toLanguageTag()
}
