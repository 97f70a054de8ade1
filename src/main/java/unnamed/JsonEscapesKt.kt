/*
 * Writes a string as a quoted JSON literal. For each character below code 93 it looks up a
 * replacement in escapeStrings. toBooleanOrNull is a separate suffix test.
 */
package unnamed

val escapeStrings =
	arrayOfNulls<String>(93)
		.apply {
			for (i in 0..31) {
				this[i] = "\\u" + (i shr 12).toHexDigit() + (i shr 8).toHexDigit() + (i shr 4).toHexDigit() +
					i.toHexDigit()
			}
			this['"'.code] = "\\\""
			this['\\'.code] = "\\\\"
			this['\t'.code] = "\\t"
			this[8] = "\\b"
			this[10] = "\\n"
			this[13] = "\\r"
			this[12] = "\\f"
		}
val escapeFlags =
	ByteArray(93)
		.apply {
			for (i in 0..31) {
				this[i] = 1
			}
			this['"'.code] = '"'.code.toByte()
			this['\\'.code] = '\\'.code.toByte()
			this['\t'.code] = 116
			this[8] = 98
			this[10] = 110
			this[13] = 114
			this[12] = 102
		}

fun StringBuilder.appendJsonString(value: String) {
	append('"')
	var start = 0
	for (i in value.indices) {
		val ch = value[i]
		// Characters at code 93 or above pass through unchanged. For a"b, "a" is copied, then \",
		// then "b" after the loop.
		if (ch.code < escapeStrings.size && escapeStrings[ch.code] != null) {
			append(value, start, i)
			append(escapeStrings[ch.code])
			start = i + 1
		}
	}
	if (start != 0) {
		append(value, start, value.length)
	} else {
		append(value)
	}
	append('"')
}

private fun Int.toHexDigit(): Char {
	val d = and(15)
	return if (d < 10) {
		'0' + d
	} else {
		'a' + (d - 10)
	}
}

fun String.toBooleanOrNull(): Boolean? =
	when {
		// Only the suffix is checked, case-insensitively, and "true" is tested before "false".
		endsWith("true", ignoreCase = true) -> true
		endsWith("false", ignoreCase = true) -> false
		else -> null
	}
