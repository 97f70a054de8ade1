/*
 * Maps integer codes 0 to 5 to Android TextDirectionHeuristics constants. Any other value, such as
 * -1 or 6, falls back to FIRSTSTRONG_LTR, the same result as code 2.
 */
package unnamed

import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics

fun textDirectionHeuristicFor(textDirectionHeuristic: Int): TextDirectionHeuristic {
    return when(textDirectionHeuristic) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}
