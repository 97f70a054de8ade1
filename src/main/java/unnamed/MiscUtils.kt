/*
 * Static helpers with no shared mutable state beyond constant tables: hex encoding and decoding,
 * argument and state checks, set builders, locale tags, text direction tests and a few app
 * lookups. The IntArray routines work on five 32-bit limbs stored least significant first.
 * multiply, square and squareRepeated write a ten-limb product into scratch through ya, then
 * reduce folds it to five limbs and hands the leftover carry to reduceCarry, which checks the
 * result against FIELD_PRIME_LIMBS. rememberSaveable keeps a value through li, restoring it from a
 * registry through a saver when it has to recompute. The class instance only forwards a_6 to
 * ub20.d.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import com.google.android.gms.common.annotation.KeepForSdk
import com.twitter.util.user.UserIdentifier
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

@KeepForSdk
class MiscUtils : h600 {

    /**
     * Touches p900.a without using its value, then returns the result of ub20.d.a_6().x().
     */
    override fun a_6(): Any? {
        p900.a
        return ub20.d.a_6().x()
    }

    companion object {

        /**
         * Indexed by a nibble value from 0 to 15 in bytesToHexUpper.
         */
        @JvmField
        val HEX_DIGITS_UPPER: CharArray

        /**
         * Indexed by a nibble value from 0 to 15 in bytesToHex.
         */
        @JvmField
        val HEX_DIGITS_LOWER: CharArray

        /**
         * Five limbs, least significant first as in reduce; reduceCarry only passes it to ya.L0
         * when the top limb of a result is all ones.
         */
        @JvmField
        val FIELD_PRIME_LIMBS: IntArray

        @JvmField
        val GROUP_ORDER_LIMBS: IntArray

        @JvmField
        val GROUP_ORDER_NEG_LIMBS: IntArray

        @JvmField
        val INSTANCE: MiscUtils

        @JvmField
        val BUFFER_POOL: e9z

        init {
            HEX_DIGITS_UPPER = charArrayOf(
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
            )
            HEX_DIGITS_LOWER = charArrayOf(
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
            )
            FIELD_PRIME_LIMBS = intArrayOf(Int.MAX_VALUE, -1, -1, -1, -1)
            GROUP_ORDER_LIMBS = intArrayOf(1, 1073741825, 0, 0, 0, -2, -2, -1, -1, -1)
            GROUP_ORDER_NEG_LIMBS = intArrayOf(-1, -1073741826, -1, -1, -1, 1, 1)
            INSTANCE = MiscUtils()
            BUFFER_POOL = e9z(3)
        }

        @JvmStatic
        fun newInstance(xh: xh0): xh0 {
            // copyVector uses this result as the copy target and takes the entry count from it.
            return xh.c()
        }

        // Folds the upper five limbs of a ten-limb value into the lower five.
        @JvmStatic
        fun reduce(`is`: IntArray, is1: IntArray) {
            // Masking with 0xFFFFFFFFL makes a negative Int count as its unsigned 32-bit value, so
            // -1 becomes 4294967295.
            val l = `is`[5].toLong() and 0xFFFFFFFFL
            val l1 = `is`[6].toLong() and 0xFFFFFFFFL
            val l2 = `is`[7].toLong() and 0xFFFFFFFFL
            val l3 = `is`[8].toLong() and 0xFFFFFFFFL
            val l4 = `is`[9].toLong() and 0xFFFFFFFFL

            var l5: Long = 0
            // Limb k gets high limb k+5 times 2^31 + 1, written as l + (l shl 31); the sum can
            // pass Long.MAX_VALUE but stays below 2^63 + 2^34, so it still fits in 64 unsigned
            // bits.
            l5 += (`is`[0].toLong() and 0xFFFFFFFFL) + l + (l shl 31)
            is1[0] = l5.toInt()
            // ushr treats the sum as unsigned, so a total above 2^63 still yields the correct
            // carry, which is always under 2^32.
            l5 = l5 ushr 32

            l5 += (`is`[1].toLong() and 0xFFFFFFFFL) + l1 + (l1 shl 31)
            is1[1] = l5.toInt()
            l5 = l5 ushr 32

            l5 += (`is`[2].toLong() and 0xFFFFFFFFL) + l2 + (l2 shl 31)
            is1[2] = l5.toInt()
            l5 = l5 ushr 32

            l5 += (`is`[3].toLong() and 0xFFFFFFFFL) + l3 + (l3 shl 31)
            is1[3] = l5.toInt()
            l5 = l5 ushr 32

            l5 += (`is`[4].toLong() and 0xFFFFFFFFL) + l4 + (l4 shl 31)
            is1[4] = l5.toInt()
            l5 = l5 ushr 32

            // The final carry may turn negative as an Int; reduceCarry masks it back to its
            // unsigned value.
            reduceCarry(is1, l5.toInt())
        }

        /**
         * Adds the carry times 0x80000001, which is -0x7FFFFFFF masked to 32 bits and equals 2^31
         * + 1, into limbs 0 and 1. A zero carry skips straight to the top-limb check.
         */
        @JvmStatic
        fun reduceCarry(`is`: IntArray, i: Int) {
            if (i != 0) {
                var l: Long = 0
                l += (i.toLong() and 0xFFFFFFFFL) * (-0x7FFFFFFF.toLong() and 0xFFFFFFFFL) + (`is`[0].toLong() and 0xFFFFFFFFL)
                `is`[0] = l.toInt()
                l = l ushr 32

                l += `is`[1].toLong() and 0xFFFFFFFFL
                `is`[1] = l.toInt()
                l = l ushr 32

                // When a carry still leaves limb 1 and re.E0 reports nonzero, re.M runs and the
                // method returns early, skipping the top-limb check below.
                if (l != 0L && re.E0(5, 2, `is`) != 0) {
                    re.M(`is`, 5, -0x7FFFFFFF)
                    return
                }
            }

            // Only a result whose top limb is all ones goes through ya.L0; every other value is
            // left as it is.
            if (`is`[4] == -1 && ya.L0(`is`, FIELD_PRIME_LIMBS)) {
                re.M(`is`, 5, -0x7FFFFFFF)
            }
        }

        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            stateSaver: zpo<Any?, Any>?,
            key: String?,
            init: Function0<Any?>,
            li: li6,
            i: Int
        ): Any? {
            var stateSaver = stateSaver
            var key = key
            li.t(441892779)
            // Bits 2 and 4 of i mark a defaulted stateSaver and key.
            if ((i and 2) != 0) {
                stateSaver = ypo.a_5 as zpo<Any?, Any>?
            }
            if ((i and 4) != 0) {
                key = null
            }
            pk6.a_5
            li.t(1059366469)

            // With no usable key, one is derived from fh2.k(li) in base 36, so a hash of 100
            // becomes "2s" and a negative hash keeps its minus sign.
            if (key == null || key.length == 0) {
                val hash = fh2.k(li)
                loi.q(36)
                key = Integer.toString(hash, 36)
            }
            li.J()
            val saver = stateSaver as zpo<Any?, Any>
            // If registry is null, nothing is restored or registered, and init alone supplies the
            // value.
            val registry = li.H(bpo.a_5) as zoo?

            val args = Arrays.copyOf(inputs, inputs.size)

            li.t(-568225417)
            var changed = false
            // Kotlin's or on Boolean does not short-circuit, so li.K sees every input even after
            // an earlier one has reported a change.
            for (obj in args) changed = changed or li.K(obj)
            var value = li.u()
            // Recomputes when any input changed or li.u() returns the li6.a.b marker; otherwise
            // the stored value is reused.
            if (changed || value === li6.a.b) {
                var restored: Any? = null
                if (registry != null) {
                    val saved = registry.f(key)
                    if (saved != null) {
                        restored = saver.b.invoke(saved)
                    }
                }
                // A saved entry restored through saver.b wins over init; a restore that yields
                // null falls back to init.
                value = if (restored == null) init.invoke() else restored
                li.n(value)
            }
            li.J()

            // Runs on every call, not only after a recompute, passing the registry, the key and a
            // pnm holding both states to pz9.b.
            if (registry != null) {
                val saverState = fj0.K(saver, li)
                val valueState = fj0.K(value, li)
                pz9.b(registry, key, pnm(registry, key, saverState, valueState), li)
            }

            pk6.a_5
            li.J()
            return value
        }

        @JvmStatic
        fun recordForCurrentUser(event: UserEvent) {
            UserEventDispatcher.getInstance().dispatch(UserIdentifier.getCurrent(), event)
        }

        @JvmStatic
        fun <T> singletonSet(obj: T): Set<T> {
            return Collections.singleton(obj)
        }

        @JvmStatic
        fun setOf(vararg os: Any?): Set<*> {
            // An empty vararg returns l5a.c instead of going through ww0.t0.
            return if (os.size > 0) ww0.t0(os) else l5a.c
        }

        /**
         * Writes the ten-limb result of ya.H1 into scratch, then reduce folds it into is1.
         */
        @JvmStatic
        fun square(`is`: IntArray, `is1`: IntArray) {
            val `is2`: IntArray = IntArray(10)

            ya.H1(`is`, `is2`)
            reduce(`is2`, `is1`)
        }

        /**
         * Squares i0 times, feeding is1 back through ya.H1; the count is checked only after the
         * first round, so i0 = 3 runs reduce three times and i0 of 0 or below still squares once.
         */
        @JvmStatic
        fun squareRepeated(i0: Int, `is`: IntArray, `is1`: IntArray) {
            var i = i0
            val `is2`: IntArray = IntArray(10)

            ya.H1(`is`, `is2`)
            while (true) {
                reduce(`is2`, `is1`)
                if (--i <= 0) {
                    return
                }
                ya.H1(`is1`, `is2`)
            }
        }

        @KeepForSdk
        @JvmStatic
        fun decodeHex(str: String): ByteArray {
            // Each pair of characters is parsed base 16, so "0aff" gives bytes 10 and -1; a pair
            // that is not hex makes parseInt throw NumberFormatException.
            val length = str.length
            if ((length % 2) != 0) {
                throw IllegalArgumentException("Hex string has odd number of characters")
            }

            val bytes = ByteArray(length / 2)
            var i = 0
            while (i < length) {
                val b: Int = i / 2
                val next = i + 2
                bytes[b] = Integer.parseInt(str.substring(i, next), 16).toByte()
                i = next
            }
            return bytes
        }

        @JvmStatic
        fun subtract(`is`: IntArray, `is1`: IntArray, `is2`: IntArray) {
            // A nonzero return from ya.J1 causes 0x80000001 to be subtracted from limb 0.
            if (ya.J1(`is`, `is1`, `is2`) != 0) {
                val l = (`is2`[0].toLong() and 0xFFFFFFFFL) - (0xFFFFFFFFL and -0x7FFFFFFF.toLong())
                `is2`[0] = l.toInt()
                // shr keeps the sign: l lies between -0x80000001 and 0x7FFFFFFE, so l2 is -1 when
                // limb 0 goes below zero and 0 otherwise, and only -1 leads to re.c0.
                val l2 = l shr 32
                if (l2 != 0L) {
                    re.c0(`is2`, 5, 1)
                }
            }
        }

        /**
         * Each part is tested for s, then m, then h, and only the first letter found is replaced:
         * "30m" becomes "30 minutes", "5ms" becomes "5m seconds", and a part with none of them
         * passes through unchanged.
         */
        @JvmStatic
        fun toReadableDuration(str: String): String {
            val parts = Pattern.compile(":").split(str)
            var result = ""
            for (part in parts) {
                // On each pass hd.q receives the running result, the converted part and a space.
                result = hd.q(
                    result,
                    if (part.contains("s")) part.replace("s", " seconds")
                    else if (part.contains("m")) part.replace("m", " minutes")
                    else part.replace("h", " hours"),
                    " "
                )
            }
            return result
        }

        /**
         * Builds an fw00 and blocks on its queue x for up to 50000 ms. Code 3004 is sent through
         * bp00.b on every path, and 2009 only after an interrupt. A response with q == 7 sets the
         * shared bw00.e to 3 and any other response sets it to 2; a timeout or interrupt leaves
         * bw00.e as it is and returns hx00(1, null, 1).
         */
        @JvmStatic
        fun awaitResponse(context: Context, i: Int, s2: String, s3: String, params: bw00): hx00 {
            val bp00: fw00 = fw00(context, i, s2, s3, params)
            var bw002: hx00? = null
            try {
                bw002 = bp00.x.poll(50000L, TimeUnit.MILLISECONDS) as hx00?
            } catch (e: InterruptedException) {
                bp00.b(2009, bp00.Y, e)
                bw002 = null
            }
            bp00.b(3004, bp00.Y, null as Exception?)
            if (bw002 != null) {
                if (bw002.q == 7) {
                    bw00.e = 3
                } else {
                    bw00.e = 2
                }
            }

            return (if (bw002 != null) bw002 else hx00(1, null, 1))
        }

        // -9223372036854775807L marks a value that could not be read.
        @JvmStatic
        fun readPcr(bp00: bp00, i: Int, pidUnchecked: Int): Long {
            bp00.e(i)
            // If fewer than 5 bytes lie between b and c, the marker is returned before the header
            // is read.
            if (bp00.c - bp00.b < 5) {
                return -9223372036854775807L
            }
            val header = bp00.i()
            if ((0x800000 and header) != 0) {
                return -9223372036854775807L
            }
            // Bits 8 to 20 of the header form a 13-bit pid; for example, header 0x00000130 gives
            // pid 1 and also has the 0x20 flag set.
            val pid = header shr 8 and 0x1FFF
            if (pid != pidUnchecked) {
                return -9223372036854775807L
            }
            // The value is read only when header flag 0x20 is set, n() is at least 7 with bit 0x10
            // set, and at least 7 bytes remain.
            return if (((header and 0x20) != 0 && bp00.n() >= 7 && (bp00.c - bp00.b) >= 7 && (bp00.n() and 0x10) == 16)) {
                val b = ByteArray(6)
                bp00.a(0, b, 6)
                // Builds a 33-bit value from the first four bytes plus the top bit of the fifth;
                // bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3.
                val l = (((((b[0].toInt() and 0xFF).toLong() shl 25) or
                        ((b[1].toInt() and 0xFF).toLong() shl 17) or
                        ((b[2].toInt() and 0xFF).toLong() shl 9)) or
                        ((b[3].toInt() and 0xFF).toLong() shl 1)) or
                        (((b[4].toInt() and 0xFF).toLong() ushr 7) and 1))
                l
            } else -9223372036854775807L
        }

        @JvmStatic
        fun build(fpp1: fpp): fpp {
            // c.b() runs and X2 is set before the check, so both happen even when fpp.d is
            // returned because M2 is zero or less.
            val c: lxg = fpp1.c
            c.b()
            c.X2 = true
            return if (c.M2 > 0) fpp1 else fpp.d
        }

        @KeepForSdk
        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val length = bytes.size
            val cArr = CharArray(length + length)
            var i = 0
            for (i2 in bytes.indices) {
                // Masking with 0xFF keeps bytes above 0x7F from giving negative indexes: byte -85
                // becomes 171, with high nibble 10 and low nibble 11, and writes "ab".
                val i3 = bytes[i2].toInt() and 0xFF
                val b = i + 1
                cArr[i] =
                    MiscUtils.HEX_DIGITS_LOWER[i3 ushr 4]
                i = b + 1
                cArr[b] =
                    MiscUtils.HEX_DIGITS_LOWER[i3 and 15]
            }
            return String(cArr)
        }

        @KeepForSdk
        @JvmStatic
        fun bytesToHexUpper(bArr: ByteArray): String {
            val stringBuilder =
                StringBuilder(bArr.size + bArr.size)
            var i = 0

            while (i < bArr.size) {
                // The and 240 before ushr 4 picks the high nibble even for negative bytes, so -1
                // gives 15 and 15 and writes "FF".
                stringBuilder.append(MiscUtils.HEX_DIGITS_UPPER[(bArr[i].toInt() and 240) ushr 4])
                stringBuilder.append(MiscUtils.HEX_DIGITS_UPPER[bArr[i++].toInt() and 15])
            }
            return stringBuilder.toString()
        }

        /**
         * The message comes before the condition; a null message still throws, with the text
         * "null" from toString().
         */
        @JvmStatic
        fun checkArgument(str: String?, z: Boolean) {
            if (!z) {
                throw (IllegalArgumentException(str.toString()))
            }
        }

        @JvmStatic
        fun checkNonNegative(i: Int) {
            if (i < 0) {
                throw (IllegalArgumentException())
            }
        }

        @JvmStatic
        fun checkNotNull(t: Any?, message: String?) {
            if (t == null) {
                throw (NullPointerException(message))
            }
        }

        /**
         * Same argument order as checkArgument: the message first, then the condition that must
         * hold.
         */
        @JvmStatic
        fun checkState(str: String?, z: Boolean) {
            if (!z) {
                throw (IllegalStateException(str))
            }
        }

        @JvmStatic
        fun checkIdNotEmpty(charSequence: CharSequence?) {
            if (TextUtils.isEmpty(charSequence)) {
                throw (IllegalArgumentException("id cannot be empty"))
            }
        }

        @JvmStatic
        fun containsRtl(charSequence: CharSequence): Boolean {
            // Stops at the first character that isRtlChar accepts; an empty sequence returns
            // false.
            for (i in 0 until charSequence.length) {
                if (isRtlChar(charSequence.get(i))) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun copyVector(xh: xh0): xh0 {
            val xh2: xh0 = newInstance(xh)
            // The loop bound comes from the new object's b(), not from xh, so xh2 decides how many
            // entries are copied.
            val b: Int = xh2.b()

            for (i in 0 until b) {
                xh2.e(i, xh.a(i))
            }
            return xh2
        }

        @JvmStatic
        fun getIntOrZero(str: String, store: TypedValueStore): Int {
            val integer: Int? = getInteger(store, str)
            // A missing entry and any value that getInteger rejects both map to 0.
            return (if (integer != null) integer else 0)
        }

        /**
         * Reads the entry as a String first and parses it base 10, and only on ClassCastException
         * reads it as an Int. "42" gives 42, while "4x" is reported and gives null, as does a
         * value of neither type.
         */
        @JvmStatic
        fun getInteger(store: TypedValueStore, str: String): Int? {
            return try {
                val str2 = store.get(String::class.java, str) as String?
                if (str2 != null) Integer.valueOf(str2, 10) else null
            } catch (e: ClassCastException) {
                try {
                    store.get(Int::class.javaObjectType, str) as Int?
                } catch (e2: ClassCastException) {
                    ErrorReporter.report(e2)
                    null
                }
            } catch (e3: NumberFormatException) {
                ErrorReporter.report(e3)
                null
            }
        }

        @JvmStatic
        fun toLanguageTag(locale: Locale): String {
            var code: String = LanguageCodes.normalize(locale.language)
            // Only the code "zh" keeps its region, so zh with country TW gives "zh-TW"; any other
            // language returns the normalized code alone.
            if (("zh" == code)) {
                val country: String = locale.country
                if (!cdr.H(country)) {
                    code = hd.q(code, "-", locale.country)
                }
            }

            return code
        }

        /**
         * Unlike toLanguageTag, this adds the region for every language; when cdr.H(code) holds,
         * the result is an empty string even if a country is set.
         */
        @JvmStatic
        fun toLanguageTagWithRegion(locale: Locale): String {
            val code: String = LanguageCodes.normalize(locale.language)
            val sb: StringBuilder = StringBuilder()
            if (!cdr.H(code)) {
                sb.append(code)
                val country: String = locale.country
                if (!cdr.H(country)) {
                    sb.append("-")
                    sb.append(locale.country)
                }
            }

            return sb.toString()
        }

        @JvmStatic
        fun toLocaleKey(locale: Locale): String {
            // Joins the raw language and country through hd.q with "_", without
            // LanguageCodes.normalize.
            return hd.q(locale.language, "_", locale.country)
        }

        /**
         * Takes the duration from a trimmed component's end minus start, or, if that is not
         * positive, from TimedMediaContent.duration. A positive duration gives duration / 1000 *
         * 524288 / divisor, so 2000 and 1024 give 1024.0.
         */
        @JvmStatic
        fun computeRate(media: MediaInfo, divisor: Double): NullableOptional<*> {
            val component = media.components.find(2)
            var duration = 0
            if (component != null) {
                if (component is TrimmedMediaComponent) {
                    duration = component.end - component.start
                }
                if (duration <= 0) {
                    val content = component.content
                    duration = if (content is TimedMediaContent && content.duration > 0) content.duration else 0
                }
            }
            if (duration > 0) {
                return NullableOptional.of(duration / 1000.0 * 524288.0 / divisor)
            }

            // Reached when no positive duration was found, including when component 2 exists but
            // its durations are zero; the result is the data length divided by divisor, or empty
            // if there is no content.
            val content = media.components.find(2)?.content
            if (content != null) {
                return NullableOptional.of(content.data.length / divisor)
            }
            return NullableOptional.empty<Any>()
        }

        @JvmStatic
        fun <T> newHashSetOf(vararg os: T): HashSet<T> {
            // Duplicate arguments collapse into one element; qyg.t sizes the capacity from the
            // argument count.
            val set: HashSet<T> = HashSet<T>(qyg.t(os.size))
            ww0.n0(set, os)
            return set
        }

        @JvmStatic
        fun isAccessibilityTouchEnabled(context: Context): Boolean {
            val accessibilityManager =
                context.getSystemService("accessibility") as AccessibilityManager
            return accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
        }

        @JvmStatic
        fun isBidiControl(c: Char): Boolean {
            // The upper bounds are exclusive, so this matches U+061C, U+200E to U+200F, U+202A to
            // U+202E, U+2060 and U+2066 to U+2069.
            return c == '\u061c'
                    || (('\u200e' <= c) && (c < '\u2010'))
                    || (('\u202a' <= c) && (c < '\u202f'))
                    || c == '\u2060'
                    || (('\u2066' <= c) && (c < '\u206a'))
        }

        @JvmStatic
        fun isInAllowedSet(item: ContentItem): Boolean {
            // The eligibility check runs first, so sourceOf is only called for eligible items.
            return ContentItemChecks.isEligible(item) &&
                    dy4.f0(AllowedSources.IDS, ContentItemSources.sourceOf(item)?.id())
        }

        @JvmStatic
        fun isPendingState(state: ParticipantState): Boolean {
            return state == ParticipantState.PENDING_LISTENER ||
                    state == ParticipantState.PENDING_REQUESTER ||
                    state == ParticipantState.PENDING_SPEAKER
        }

        @JvmStatic
        fun isRtlChar(c: Char): Boolean {
            val b: Byte = Character.getDirectionality(c)
            // Accepts Character.DIRECTIONALITY_RIGHT_TO_LEFT (1) and
            // DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC (2); U+200F has the first class but is excluded
            // as a bidi control.
            return (b.toInt() == 1 || b.toInt() == 2) && !MiscUtils.isBidiControl(c)
        }

        @JvmStatic
        fun fromModeString(str: String?): Mode {
            val fallback = Mode.DEFAULT
            // A null string returns DEFAULT without a report, while an unmatched string is
            // reported and also returns DEFAULT; keys must match exactly.
            if (str == null) {
                return fallback
            }

            for (mode in Mode.values()) {
                if (mode.key == str) {
                    return mode
                }
            }

            ErrorReporter.report(IllegalArgumentException("Unknown mode $str"))
            return fallback
        }

        /**
         * Follows the same path as square, but with two inputs multiplied through ya.m1 into ten
         * limbs before reduce.
         */
        @JvmStatic
        fun multiply(`is`: IntArray, `is1`: IntArray, `is2`: IntArray) {
            val `is3`: IntArray = IntArray(10)

            ya.m1(`is`, `is1`, `is3`)
            reduce(`is3`, `is2`)
        }

        @JvmStatic
        fun <T> newLinkedHashSetOf(vararg os: T): LinkedHashSet<T> {
            // Same as newHashSetOf, but iteration keeps the order in which arguments were first
            // added.
            val linkedHashSet: LinkedHashSet<T> =
                LinkedHashSet<T>(qyg.t(os.size))
            ww0.n0(linkedHashSet, os)
            return linkedHashSet
        }
    }
}
