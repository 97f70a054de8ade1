/*
 * Shows a bottom-sheet dialog whose content is inflated lazily on the first show. The dialog's
 * lazy init pulls in rootView, and the button listener reads dialog only when clicked, so the two
 * lazies do not loop.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.twitter.ui.components.button.legacy.TwitterButton

internal class BottomSheetLauncher(activity: Activity) {
    private val context: Context = activity

    private val rootView by lazy {
        LayoutInflater
            .from(context)
            .inflate(SheetLayouts.content, null).apply {
                findViewById<TwitterButton>(ResourceIds9.resourceId)?.setOnClickListener { dialog.dismiss() }
            }
    }
    private val dialog by lazy {
        BaseDialog(context, SheetStyles.dialogTheme).apply {
            setContentView(rootView)
            // Clears the sheet container's background so only the inflated layout's own background
            // shows.
            findViewById<View>(BottomSheetIds.sheetContainer)?.setBackgroundColor(Color.TRANSPARENT)
            setStartExpanded(true)
        }
    }

    fun show() {
        // An impression is reported on every call, including repeated ones.
        dialog.show()
        SheetImpressionReporter().report()
    }
}
