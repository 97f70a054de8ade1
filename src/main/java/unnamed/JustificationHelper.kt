/*
 * Passes the given justification mode straight to a StaticLayout builder.
 */
package unnamed

import android.text.StaticLayout

internal object JustificationHelper {
    fun applyJustificationMode(
        builder: StaticLayout.Builder,
        justificationMode: Int
    ) {
        builder.setJustificationMode(justificationMode)
    }
}
