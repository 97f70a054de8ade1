/*
 * Adds first-letter capitalization to strings, defaulting to the US locale.
 */
package unnamed

import java.security.MessageDigest
import java.util.Locale

fun String.capitalize(): String = capitalizeWithLocale(Locale.US)

fun String.capitalizeWithLocale(locale: Locale): String {
	// Only a lowercase first character is title-cased with the given locale; an empty string is
	// returned unchanged.
	return if (isNotEmpty()) this[0].let { head -> (if (Character.isLowerCase(head)) head.titlecase(locale) else head.toString()) + substring(1) } else this
}

private val digest = MessageDigest.getInstance("MD5")
