/*
 * Shows the tipping sheet in a bottom-sheet dialog with a close button that dismisses it.
 * DialogFactory gives the base class a BottomSheetDialog. setupDialog installs the content and
 * configures the window and sheet, and onResume then opens the sheet fully. showIn adds the
 * fragment under its class name unless that tag is already present.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Dialog fragment that shows its content in a bottom sheet.
 */
class TippingDialogFragment internal constructor(
    dialogFactory: DialogFactory = DialogFactory()
) : BaseDialogFragment(dialogFactory) {

    /**
     * Finds the sheet container by id and returns its behavior; the container must be a
     * FrameLayout.
     */
    private fun getBottomSheetBehavior(dialog: Dialog): BottomSheetBehavior<FrameLayout> =

        BottomSheetBehavior.from(dialog.findViewById<View>(BottomSheetIds.bottomSheet) as FrameLayout)

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, theme: Int) {
        super.setupDialog(dialog, theme)

        val rootView = layoutInflater
            .inflate(TippingLayouts.tippingSheet, null, false)

        // Close button.
        rootView.findViewById<View>(TippingIds.closeButton).setOnClickListener { view -> onCloseClicked(view) }

        dialog.setContentView(rootView)
        val window = dialog.window
        window?.let {
            it.clearFlags(65536)
            // The window resizes for the soft keyboard, so the sheet content stays above it.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // With collapse skipped, dragging the sheet down hides it instead of stopping half-way.
        getBottomSheetBehavior(dialog).setSkipCollapsed(true)
    }

    override fun onResume() {
        super.onResume()

        val actualDialog = dialog as Dialog
        // Each resume reopens the sheet fully.
        getBottomSheetBehavior(actualDialog).setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun onCloseClicked(view: View) {
        // Close the dialogue.
        dismiss()
    }

    fun showIn(injectedFragmentActivity: ActivityBase) {
        val fragmentManager = injectedFragmentActivity.supportFragmentManager
        // The tag check keeps a second copy from being shown while one is already in the manager.
        if (fragmentManager.findFragmentByTag(TippingDialogFragment::class.simpleName) == null) {
            show(fragmentManager, TippingDialogFragment::class.simpleName)
        }
    }

    internal class DialogFactory : DialogCreator {
        override fun create(activity: Any, theme: Any): Dialog {
            // Unwraps the untyped arguments, which requires an Activity and a numeric theme id.
            return createDialog(activity as Activity, (theme as Number).toInt())
        }

        fun createDialog(activity: Activity, theme: Int): Dialog {
            return BottomSheetDialog(activity, theme)
        }
    }

}
