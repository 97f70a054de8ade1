/*
 * Declares public extensions on String, CharSequence, char and byte arrays, StringBuilder and
 * Appendable. Each one forwards its receiver and arguments unchanged to a static helper on one of
 * several helper objects, and every one except appendElement returns that helper's result.
 * Parameter defaults are fixed here. Many calls add two trailing arguments, 0 and null, after the
 * declared ones.
 */
package unnamed

import java.io.IOException
import java.util.Comparator
import java.util.Locale

public fun String.removeSuffix(suffix: CharSequence): String = j310.w0(this, suffix)

/**
 * missingDelimiterValue defaults to the receiver, so leaving it out forwards the original string
 * as that argument.
 */
public fun String.substringAfterLast(delimiter: Char, missingDelimiterValue: String = this): String = j310.S0(this, delimiter, missingDelimiterValue, 0, null)

/**
 * Because this function is public and inline, its body is copied into each call site, so the
 * helper it calls must itself stay public for callers to compile.
 */
public inline fun String.substringBeforeLast(delimiter: String, missingDelimiterValue: String = this): String = j310.Z0(this, delimiter, missingDelimiterValue)

public fun CharSequence.trim(): CharSequence = j310.c1(this)

public fun CharSequence.trimEnd(): CharSequence = j310.d1(this)

/**
 * ignoreCase defaults to false here and in every overload below that takes it, so a call that
 * leaves the flag out always forwards false.
 */
public fun String.endsWith(suffix: String, ignoreCase: Boolean = false): Boolean = i310.w(this, suffix, ignoreCase)

public fun String.startsWith(prefix: String, ignoreCase: Boolean = false): Boolean = i310.K(this, prefix, ignoreCase)

public fun CharSequence.dropLast(n: Int): CharSequence = l310.f1(this, n)

public fun String.removeSurrounding(delimiter: CharSequence): String = j310.x0(this, delimiter)

public inline fun String.substringAfter(delimiter: Char, missingDelimiterValue: String = this): String = j310.O0(this, delimiter, missingDelimiterValue, 0, null)

public fun CharSequence.contains(char: Char, ignoreCase: Boolean = false): Boolean = j310.Q(this, char, ignoreCase, 0, null)

public fun CharSequence.startsWith(char: Char, ignoreCase: Boolean = false): Boolean = j310.J0(this, char, ignoreCase, 0, null)

public fun CharSequence.repeat(n: Int): String = i310.E(this, n)

public fun String.substringAfterLast(delimiter: String, missingDelimiterValue: String = this): String = j310.T0(this, delimiter, missingDelimiterValue, 0, null)

public inline fun String.substringBeforeLast(delimiter: Char, missingDelimiterValue: String = this): String = j310.a1(this, delimiter, missingDelimiterValue, 0, null)

public inline fun String.substringBefore(delimiter: String, missingDelimiterValue: String = this): String = j310.X0(this, delimiter, missingDelimiterValue, 0, null)

public fun String.replace(oldValue: String, newValue: String, ignoreCase: Boolean = false): String = i310.I(this, oldValue, newValue, ignoreCase, 0, null)

public fun CharSequence.endsWith(suffix: CharSequence, ignoreCase: Boolean = false): Boolean = j310.V(this, suffix, ignoreCase, 0, null)

/**
 * This is declared as a function, not a property. Both lastIndexOf overloads use it as their
 * startIndex default, and it is evaluated on each call against that call's receiver.
 */
public fun CharSequence.lastIndex(): Int = j310.Y(this)

public inline fun String.drop(n: Int): String = l310.e1(this, n)

public inline fun String.removePrefix(prefix: CharSequence): String = j310.u0(this, prefix)

public inline fun String.replace(oldChar: Char, newChar: Char, ignoreCase: Boolean = false): String = i310.H(this, oldChar, newChar, ignoreCase, 0, null)

/**
 * This overloads the two-argument startsWith. The Int startIndex comes before ignoreCase, so a
 * positional Int in second place selects this version.
 */
public fun String.startsWith(prefix: String, startIndex: Int, ignoreCase: Boolean = false): Boolean = i310.J(this, prefix, startIndex, ignoreCase)

public inline fun CharSequence.endsWith(char: Char, ignoreCase: Boolean = false): Boolean = j310.U(this, char, ignoreCase, 0, null)

/**
 * This extends the String companion, so callers write String.CASE_INSENSITIVE_ORDER. The getter
 * calls the helper on each access instead of storing a comparator.
 */
public val String.Companion.CASE_INSENSITIVE_ORDER: Comparator<String>
    get() = i310.A(this)

public fun CharSequence.isBlank(): Boolean = i310.B(this)

public fun String.regionMatches(thisOffset: Int, other: String, otherOffset: Int, length: Int, ignoreCase: Boolean = false): Boolean =
    i310.D(this, thisOffset, other, otherOffset, length, ignoreCase, 0, null)

/**
 * The Char and String vararg overloads of split are told apart by element type. limit defaults to
 * 0 and is forwarded ahead of the trailing 0 and null.
 */
public fun CharSequence.split(vararg delimiters: Char, ignoreCase: Boolean = false, limit: Int = 0): List<String> =
    j310.D0(this, delimiters, ignoreCase, limit, 0, null)

public fun CharSequence.split(vararg delimiters: String, ignoreCase: Boolean = false, limit: Int = 0): List<String> =
    j310.E0(this, delimiters, ignoreCase, limit, 0, null)

public fun String.equals(other: String, ignoreCase: Boolean = false): Boolean = i310.y(this, other, ignoreCase)

public fun String.substringAfter(delimiter: String, missingDelimiterValue: String = this): String = j310.N0(this, delimiter, missingDelimiterValue)

public fun CharSequence.contains(other: CharSequence, ignoreCase: Boolean = false): Boolean = j310.P(this, other, ignoreCase)

public fun String.substringBefore(delimiter: Char, missingDelimiterValue: String = this): String = j310.W0(this, delimiter, missingDelimiterValue, 0, null)

public val CharSequence.indices: IntRange
    get() = j310.X(this)

public fun CharSequence.indexOf(string: String, startIndex: Int = 0, ignoreCase: Boolean = false): Int = j310.a0(this, string, startIndex, ignoreCase)

public fun CharSequence.indexOf(char: Char, startIndex: Int = 0, ignoreCase: Boolean = false): Int = j310.d0(this, char, startIndex, ignoreCase, 0, null)

public fun CharSequence.lastIndexOf(char: Char, startIndex: Int = lastIndex(), ignoreCase: Boolean = false): Int = j310.i0(this, char, startIndex, ignoreCase, 0, null)

public fun CharSequence.lastIndexOf(string: String, startIndex: Int = lastIndex(), ignoreCase: Boolean = false): Int = j310.j0(this, string, startIndex, ignoreCase, 0, null)

public fun String.padStart(length: Int, padChar: Char): String = j310.o0(this, length, padChar)

public fun CharSequence.removeRange(startIndex: Int, endIndex: Int): CharSequence = j310.v0(this, startIndex, endIndex)

@Throws(IOException::class)
public fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    a310.a(this, element, transform)
}

public fun String.trimIndent(): String = b310.f(this)

/**
 * marginPrefix defaults to the pipe character.
 */
public fun String.trimMargin(marginPrefix: String = "|"): String = b310.h(this, marginPrefix, 0, null)

/**
 * The spread operator passes the vararg elements on to the helper's vararg. Which overload
 * applies, this one or the String? one below, follows the static types of the arguments.
 */
public fun StringBuilder.append(vararg value: Any?): StringBuilder = f310.i(this, *value)

public fun StringBuilder.append(vararg value: String?): StringBuilder = f310.j(this, *value)

/**
 * The nullable results of these four parsers come straight from the helpers, with no checks on the
 * input here.
 */
public fun String.toDoubleOrNull(): Double? = g310.k(this)

public fun String.toFloatOrNull(): Float? = g310.l(this)

public fun String.toIntOrNull(): Int? = h310.n(this)

public fun String.toLongOrNull(): Long? = h310.p(this)

public fun String.capitalize(): String = i310.r(this)

/**
 * This overload takes a Locale; the no-argument capitalize above forwards no locale at all.
 */
public fun String.capitalize(locale: Locale): String = i310.s(this, locale)

public fun CharArray.concatToString(): String = i310.t(this)

public fun CharArray.concatToString(startIndex: Int, endIndex: Int): String = i310.u(this, startIndex, endIndex)

public fun ByteArray.decodeToString(): String = i310.v(this)

public fun CharSequence.firstOrNull(): Char? = l310.g1(this)

public fun CharSequence.last(): Char = l310.h1(this)

public fun CharSequence.single(): Char = l310.i1(this)

public fun String.take(n: Int): String = l310.k1(this, n)

public fun String.takeLast(n: Int): String = l310.l1(this, n)
