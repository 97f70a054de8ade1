package unnamed

internal fun throwInvalidNumber(input: String): Nothing =
	throw NumberFormatException("Invalid number format: '$input'")

/**
 * Parses the string as a [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseIntOrNull(): Int? {
	// Same as parseIntOrNullRadix with radix 10.
	return parseIntOrNullRadix(radix = 10)
}

/**
 * Parses the string as a [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseIntOrNullRadix(radix: Int): Int? {
	checkRadix(radix)

	val length: Int = length
	if (length == 0) return null

	val start: Int
	val isNegative: Boolean
	val limit: Int

	val firstChar: Char = get(0)
	// Both '+' and '-' sort below '0'; any other char there returns null.
	if (firstChar < '0') { // Possible leading sign
		if (length == 1) return null // non-digit

		start = 1

		if (firstChar == '-') {
			isNegative = true
			// Digits are accumulated as a negative number because Int.MIN_VALUE has no positive
			// counterpart; positive input is capped at -Int.MAX_VALUE and negated at the end.
			limit = Int.MIN_VALUE
		} else if (firstChar == '+') {
			isNegative = false
			limit = -Int.MAX_VALUE
		} else {
			return null
		}
	} else {
		start = 0
		isNegative = false
		limit = -Int.MAX_VALUE
	}

	// -Int.MAX_VALUE / 36, the bound for the largest radix
	var limitForMaxRadix = -59652323

	var result = 0
	var index = start

	while (index < length) {
		val digit: Int = digitOf(get(index++), radix)
		if (digit < 0) return null
		// A cheap check against the radix-36 bound; on first crossing, the exact bound limit /
		// radix is computed once, and any later crossing means overflow.
		if (result < limitForMaxRadix) {
			if (limitForMaxRadix != -59652323) return null
			limitForMaxRadix = limit / radix
			if (result < limitForMaxRadix) return null
		}
		result *= radix
		// E.g. "2147483648": result -2147483640 is below -2147483647 + 8, so null; with a leading
		// '-', limit is MIN_VALUE and -2147483648 is returned.
		if (result < limit + digit) return null

		result -= digit
	}

	return if (isNegative) {
		result
	} else {
		-result
	}
}

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseLongOrNull(): Long? {
	return parseLongOrNullRadix(radix = 10)
}

/**
 * Parses the string as an [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseLongOrNullRadix(radix: Int): Long? {
	// Same scheme as parseIntOrNullRadix, with Long bounds.
	checkRadix(radix)

	val length: Int = length

	if (length == 0) return null

	val start: Int
	val isNegative: Boolean
	val limit: Long

	val firstChar: Char = get(0)
	if (firstChar < '0') { // Possible leading sign
		if (length == 1) return null // non-digit

		start = 1

		if (firstChar == '-') {
			isNegative = true
			limit = Long.MIN_VALUE

		} else if (firstChar == '+') {
			isNegative = false
			limit = -Long.MAX_VALUE

		} else {
			return null
		}
	} else {
		start = 0
		isNegative = false
		limit = -Long.MAX_VALUE
	}

	// -Long.MAX_VALUE / 36, the bound for the largest radix
	var limitForMaxRadix: Long = -256204778801521550L

	var result = 0L
	var index = start

	while (index < length) {
		val digit: Int = digitOf(get(index++), radix)
		if (digit < 0) return null
		if (result < limitForMaxRadix) {
			if (limitForMaxRadix != -256204778801521550L) return null
			limitForMaxRadix = limit / radix
			if (result < limitForMaxRadix) return null
		}
		result *= radix
		if (result < limit + digit) return null

		result -= digit
	}

	return if (isNegative) {
		result
	} else {
		-result
	}
}
