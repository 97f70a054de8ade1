/*
 * Writes and reads the requested scribe page and ulp type as string extras on an Intent, with each
 * writer and reader sharing one key.
 */
package unnamed

import android.content.Intent

fun Intent.putScribeRequestedPage(requestedPage: String?) {
    putExtra("scribe_requested_page", requestedPage)
}

fun Intent.putUlpType(type: String) {
    putExtra("ulp_type", type)
}

val Intent.getScribeRequestedPage get() = getStringExtra("scribe_requested_page")


val Intent.getUlpType get() = getStringExtra("ulp_type")
