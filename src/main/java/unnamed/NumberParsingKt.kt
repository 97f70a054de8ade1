package unnamed

/**
 * Throws through NumberParsing.throwInvalidNumber on malformed input or on a value above 255.
 */
public fun String.parseByte(): UByte = parseByteOrNull() ?: NumberParsing.throwInvalidNumber(this)

/**
 * Parses the string as an unsigned [Byte] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseByteOrNull(): UByte? = parseByteOrNullRadix(10)

/**
 * Parses the string as an unsigned [Byte] number with the specified [radix] and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseByteOrNullRadix(radix: Int): UByte? {
    // Parses as UInt first, so an out-of-range value gives null instead of wrapping. "300" gives
    // null, not 44.
    val ubyte = this.parseIntOrNullRadix(radix) ?: return null
    if (ubyte <= UByte.MAX_VALUE.toUInt())
        return ubyte.toUByte()
    else
        return null
}

/**
 * Parses the string as an unsigned [Int] number and returns the result.
 *
 * Fails through [NumberParsing.throwInvalidNumber] if the string is not a valid representation of a number
 * or if the number represented by this string cannot be stored in an [UInt] value.
 */
public fun String.parseInt(): UInt {
    return parseIntOrNull() ?: NumberParsing.throwInvalidNumber(this)
}

/**
 * Parses the string as an unsigned [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number
 * or if the number represented by this string cannot be stored in an [UInt] value.
 *
 * Note that unlike [String.toIntOrNull], this function does not accept a '-' sign.
 */
public fun String.parseIntOrNull(): UInt? = parseIntOrNullRadix(10)

/**
 * Parses the string as an unsigned [Int] number with the specified [radix] and returns the result
 * or `null` if the string is not a valid representation of a number
 * or if the number represented by this string cannot be stored in an [UInt] value.
 *
 * Note that unlike [String.toIntOrNull], this function does not accept a '-' sign.
 */
public fun String.parseIntOrNullRadix(radix: Int): UInt? {
    checkRadix(radix)
    val length = this.length
    // An empty string gives null, never zero. So does a lone "+".
    if (length == 0) return null

    val start: Int
    val first = this.get(0)
    // '+' and '-' both sort below '0'. Only a leading '+' followed by more characters passes here.
    // Any other character is rejected later by the digit check.
    if (first < '0') { // not a digit
        if (length == 1 || first != '+') return null // just sign or invalid char
        start = 1
    } else {
        start = 0
    }

    // Starts at UInt.MAX_VALUE / 36 and is narrowed to the actual radix when first exceeded.
    var limit: UInt = 119304647u
    var result = 0u
    val rdx = radix.toUInt()
    var index = start
    while (index < length) {
        val digit = this.get(index++).digitToIntWithRange(radix)
        if (digit < 0) return null
        // Below the radix-36 bound, multiplying by any allowed radix cannot overflow. The first
        // time the bound is passed, the limit narrows to UInt.MAX_VALUE / radix. Passing the
        // narrowed limit means overflow. For radix 10 the limit becomes 429496729.
        if (result > limit) {
            if (limit != 119304647u) return null
            limit = UInt.MAX_VALUE / rdx
            if (result > limit) return null
        }
        val resultBeforeDigit = result * rdx
        result = resultBeforeDigit + digit.toUInt()
        // The multiply stays in range, but adding the digit can still wrap. For "4294967296",
        // 4294967290 + 6 wraps to 0, which is below 4294967290, so the result is null.
        if (result < resultBeforeDigit) return null
    }
    return result
}

/**
 * Parses the string as an unsigned [Long] number and returns the result.
 *
 * Fails through [NumberParsing.throwInvalidNumber] if the string is not a valid representation of a number
 * or if the number represented by this string cannot be stored in an [ULong] value.
 */
public fun String.parseLong(): ULong {
    return parseLongOrNull() ?: NumberParsing.throwInvalidNumber(this)
}

/**
 * Parses the string as an unsigned [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number
 * or if the number represented by this string cannot be stored in an [ULong] value.
 *
 * Note that unlike [String.toLongOrNull], this function does not accept a '-' sign.
 */
public fun String.parseLongOrNull(): ULong? = parseLongOrNullRadix(10)

/**
 * Parses the string as an unsigned [Long] number with the specified [radix] and returns the result
 * or `null` if the string is not a valid representation of a number
 * or if the number represented by this string cannot be stored in a [ULong] value.
 *
 * Note that unlike [String.toLongOrNull], this function does not accept a '-' sign.
 */
public fun String.parseLongOrNullRadix(radix: Int): ULong? {
    checkRadix(radix)
    val length = this.length
    if (length == 0) return null

    val start: Int
    val first = this.get(0)
    if (first < '0') { // not a digit
        if (length == 1 || first != '+') return null // just sign or invalid char
        start = 1
    } else {
        start = 0
    }

    // Starts at ULong.MAX_VALUE / 36 and is narrowed to the actual radix when first exceeded.
    var limit: ULong = 512409557603043100uL
    var result = 0uL
    val rdx = radix.toULong()
    var index = start
    while (index < length) {
        val digit = this.get(index++).digitToIntWithRange(radix)
        if (digit < 0) return null
        // Uses the same narrowing as the UInt version. For radix 10 the limit becomes
        // 1844674407370955161.
        if (result > limit) {
            if (limit != 512409557603043100uL) return null
            limit = ULong.MAX_VALUE / rdx
            if (result > limit) return null
        }
        val resultBeforeDigit = result * rdx
        result = resultBeforeDigit + digit.toULong()
        // Catches a wrap on the last digit, as in "18446744073709551616".
        if (result < resultBeforeDigit) return null
    }
    return result
}

/**
 * Throws through NumberParsing.throwInvalidNumber on malformed input or on a value above 65535.
 */
public fun String.parseShort(): UShort = parseShortOrNull() ?: NumberParsing.throwInvalidNumber(this)

/**
 * Parses the string as a [UShort] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseShortOrNull(): UShort? = parseShortOrNullRadix(10)

/**
 * Parses the string as an unsigned [Short] number with the specified [radix] and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseShortOrNullRadix(radix: Int): UShort? {
    // Parses as UInt first, so a value above 65535 gives null rather than wrapping.
    val ushort = this.parseIntOrNullRadix(radix) ?: return null
    if (ushort <= UShort.MAX_VALUE.toUInt())
        return ushort.toUShort()
    else
        return null
}
