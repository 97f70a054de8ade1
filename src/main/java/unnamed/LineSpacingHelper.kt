/*
 * Forwards one flag to StaticLayout.Builder.setUseLineSpacingFromFallbacks, available from Android
 * API 28.
 */
package unnamed

import android.text.StaticLayout

internal object LineSpacingHelper {
    fun setLineSpacingFromFallbacks(builder: StaticLayout.Builder, renderExtraPadding : Boolean) {
        builder.setUseLineSpacingFromFallbacks(renderExtraPadding)
    }
}
