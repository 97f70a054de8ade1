/*
 * Maps three alignments to absolute Gravity flags, which ignore right-to-left layout.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.Gravity

@SuppressLint("RtlHardcoded")
enum class TextAlignment(val gravity: Int) {

    LEFT(Gravity.LEFT), CENTER(Gravity.CENTER_HORIZONTAL), RIGHT(Gravity.RIGHT)

}
