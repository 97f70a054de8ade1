package unnamed

import android.text.Layout

/**
 * Maps alignment codes to [Layout.Alignment]. ALIGN_LEFT and ALIGN_RIGHT are looked up by name
 * and fall back to ALIGN_NORMAL when absent.
 */
object TextAlignmentMapper {

    private val leftAlignment: Layout.Alignment
    private val rightAlignment: Layout.Alignment

    /**
     * The lookup goes by name, so ALIGN_LEFT and ALIGN_RIGHT are never referenced directly; when
     * either is missing, codes 3 and 4 give ALIGN_NORMAL.
     */
    init {
        val values = Layout.Alignment.values()
        var left = Layout.Alignment.ALIGN_NORMAL
        var right = Layout.Alignment.ALIGN_NORMAL
        for (value in values) {
            when (value.name) {
                "ALIGN_LEFT" -> left = value
                "ALIGN_RIGHT" -> right = value
            }
        }
        leftAlignment = left
        rightAlignment = right
    }

    /**
     * Unknown codes, including negative ones, map to ALIGN_NORMAL.
     */
    fun toAlignment(value: Int) = when (value) {
        0 -> Layout.Alignment.ALIGN_NORMAL
        1 -> Layout.Alignment.ALIGN_OPPOSITE
        2 -> Layout.Alignment.ALIGN_CENTER
        3 -> leftAlignment
        4 -> rightAlignment
        else -> Layout.Alignment.ALIGN_NORMAL
    }
}
