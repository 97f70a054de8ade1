/*
 * Rounds a float half up to a given number of decimals and renders it as text.
 */
package unnamed

fun Float.toFixedString(digits: Int): String {
    // Negative digit counts are treated as zero.
    val nDecimals = Math.max(digits, 0)
    val pow10 = Math.pow(10.0, nDecimals.toDouble()).toFloat()
    val intValue = this * pow10
    val roundedInt = intValue.toInt()
    val roundUpCheck = intValue - roundedInt
    // For example, 1.25f with 1 digit scales to 12.5 and truncates to 12; the remainder 0.5 rounds
    // it up to 13, giving 1.3.
    val rounded = (if (roundUpCheck >= 0.5f) roundedInt + 1 else roundedInt) / pow10
    return if (nDecimals > 0) {
        rounded.toString()
    } else {
        rounded.toInt().toString()
    }
}
