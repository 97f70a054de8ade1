/*
 * Maps each dialog button role to its DialogInterface button constant.
 */
package unnamed

import android.content.DialogInterface

enum class ButtonType(val value: Int) {
    Positive(DialogInterface.BUTTON_POSITIVE),
    Negative(DialogInterface.BUTTON_NEGATIVE),
    Neutral(DialogInterface.BUTTON_NEUTRAL)
}
