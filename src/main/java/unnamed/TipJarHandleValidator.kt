/*
 * Validates and normalizes payment handles entered for each TipJarFields case. allowedCharacters
 * gives a plain per-field character set. normalize rewrites raw input by stripping currency signs,
 * adding a $ prefix, forcing an https scheme or keeping only digits. isValid checks the result
 * against precompiled regexes or, for link fields, against a list of allowed hosts. Empty input
 * passes through normalize unchanged and isValid accepts it, so an unset field never fails.
 */
package unnamed

import android.net.Uri
import android.util.Patterns
import com.twitter.tipjar.TipJarFields

/**
 * The object to process accepted types of TipJarFields data
 * provides allowed characters [allowedCharacters]
 * validate text strings [isValid]
 */
object TipJarHandleValidator {
    private val ALPHANUMERIC = """^[a-zA-Z0-9]*$""".toRegex()
    private val ALPHANUMERIC_UNDERSCORE = """^[a-zA-Z0-9_]*$""".toRegex()
    private val ALPHANUMERIC_HYPHEN_UNDERSCORE = """^[a-zA-Z0-9-_]*$""".toRegex()
    private val ALPHANUMERIC_HYPHEN_UNDERSCORE_DOT = """^[a-zA-Z0-9-_.]*$""".toRegex()
    private val DIGITS = """^[0-9]+$""".toRegex()
    /**
     * Allows one optional leading $ or £ before the alphanumerics, so both raw input and input
     * stripped by normalize can match.
     */
    private val CASH_APP_HANDLE = """^(?:\$|£)?[a-zA-Z0-9]+$""".toRegex()
    private val WEALTHSIMPLE_HANDLE = """^\$[a-zA-Z0-9-_]+$""".toRegex()
    private val BITCOIN_ADDRESS = """^(?:[13][a-km-zA-HJ-NP-Z1-9]{26,33}|bc1[a-z0-9]{39,59})$""".toRegex()
    private val ETHEREUM_ADDRESS = """^(0x)?[0-9a-fA-F]{40}$""".toRegex()

    /**
     * Returns a plain string of permitted characters, not a regex; because the when has no else
     * branch, every TipJarFields case must be listed here.
     */
    fun allowedCharacters(field: TipJarFields): String = when (field) {
        TipJarFields.Bitcoin,
        TipJarFields.CashApp,
        TipJarFields.Ethereum,
        TipJarFields.Flutterwave,
        TipJarFields.PayPal,
        TipJarFields.Strike,
        TipJarFields.Wealthsimple -> "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"
        TipJarFields.Bandcamp,
        TipJarFields.KakaoPay,
        TipJarFields.Razorpay -> "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890-_./:"
        TipJarFields.GoFundMe -> "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890-_./:?&=+"
        TipJarFields.Chipper,
        TipJarFields.Venmo -> "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890-_"
        TipJarFields.Paga,
        TipJarFields.Patreon -> "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_"
        TipJarFields.Paytm -> "1234567890-() "
        TipJarFields.PicPay -> "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890-_."
    }

    fun needsHttps(field: TipJarFields, handle: String): Boolean {
        return (field == TipJarFields.Bandcamp ||
                field == TipJarFields.Razorpay ||
                field == TipJarFields.GoFundMe) &&
                !handle.startsWith("https") ||
                field == TipJarFields.Bitcoin ||
                field == TipJarFields.Ethereum
    }

    fun normalize(field: TipJarFields, input: String): String = when {
        (input.isEmpty()) -> input
        else -> {
            when (field) {
                TipJarFields.CashApp -> {
                    // £ is removed before $, so "£$abc" becomes "abc" but "$£abc" becomes "£abc".
                    input.removePrefix("£").removePrefix("$")
                }
                TipJarFields.Wealthsimple -> {
                    // A $ anywhere keeps the input unchanged; otherwise "$$input" produces a
                    // single $ followed by the input, so "abc" becomes "$abc".
                    if (input.contains('$')) {
                        input
                    } else {
                        "$$input"
                    }
                }
                TipJarFields.Bandcamp,
                TipJarFields.Razorpay -> {
                    if (Uri.parse(input).scheme.isNullOrEmpty()) {
                        "https://$input"
                    } else {
                        Uri.parse(input).buildUpon().scheme("https").build().toString()
                    }
                }
                TipJarFields.Paytm -> {
                    // Keeps digits only, so "(98) 765" becomes "98765".
                    input.filter { it.isDigit() }
                }
                else -> input
            }
        }
    }

    /**
     * Empty handles count as valid; every other handle goes through a per-field check, with link
     * fields checked by host instead of by regex.
     */
    fun isValid(field: TipJarFields, handle: String): Boolean = when {
        handle.isEmpty() -> true
        else -> {
            when (field) {
                TipJarFields.Bitcoin -> handle.matches(BITCOIN_ADDRESS)
                TipJarFields.CashApp -> handle.matches(CASH_APP_HANDLE)
                TipJarFields.Ethereum -> handle.matches(ETHEREUM_ADDRESS)
                TipJarFields.Flutterwave,
                TipJarFields.PayPal,
                TipJarFields.Paga -> handle.matches(ALPHANUMERIC)
                TipJarFields.Strike,
                TipJarFields.Patreon -> handle.matches(ALPHANUMERIC_UNDERSCORE)
                TipJarFields.Wealthsimple -> handle.matches(WEALTHSIMPLE_HANDLE)
                TipJarFields.Bandcamp -> handle.isUrlOnHosts("bandcamp.com")
                TipJarFields.KakaoPay -> handle.isUrlOnHosts("kakaopay.com")
                TipJarFields.Razorpay -> handle.isUrlOnHosts("razorpay.com", "rzp.io")
                TipJarFields.GoFundMe -> handle.isUrlOnHosts("gofundme.com")
                TipJarFields.Chipper,
                TipJarFields.Venmo -> handle.matches(ALPHANUMERIC_HYPHEN_UNDERSCORE)
                TipJarFields.PicPay -> handle.matches(ALPHANUMERIC_HYPHEN_UNDERSCORE_DOT)
                TipJarFields.Paytm -> handle.matches(DIGITS)
            }
        }
    }

    private fun String.isUrlOnHosts(vararg hosts: String): Boolean = when {
        // The whole string must match the platform's WEB_URL pattern before its host is compared.
        !Patterns.WEB_URL.matcher(this).matches() -> false
        else -> {
            val host = Uri.parse(this).host.orEmpty()
            // The host must equal one of the names, ignoring case; a host with an extra subdomain
            // prefix is not equal, so it returns false.
            hosts.any { host.equals(it, ignoreCase = true) }
        }
    }
}
