package unnamed

import android.content.res.ColorStateList

/** Color state lists made from plain colors. */
object ColorStateListUtils {
    /** A list that gives [color] in every state. */
    @JvmStatic
    fun fromColor(color: Int): ColorStateList = ColorStateList.valueOf(color)
}
