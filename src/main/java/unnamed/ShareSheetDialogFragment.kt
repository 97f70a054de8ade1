/*
 * Hosts the share sheet as a bottom-sheet dialog and exposes the user's selection as a flow. Each
 * onResume binds the view delegate to the dialog view model, and onDestroy disposes all such
 * bindings together. A selection reports a nudge event when the arguments carry a nudge article,
 * emits the item and dismisses. S0 reports the dismissal the same way and completes the flow.
 * onActivityCreated registers the fragment as show listener, so onShow can resize the window in
 * landscape and expand the sheet.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.twitter.app.menu.share.full.binding.ShareSheetViewDelegateBinder
import com.twitter.app.share.di.retained.ShareSheetRetainedObjectGraph
import com.twitter.app.share.di.view.ShareSheetViewObjectGraph
import io.reactivex.disposables.CompositeDisposable

class ShareSheetDialogFragment :
    BaseDialogFragment({ context: Context -> BottomSheetDialog(context) }),
    DialogInterface.OnShowListener, ItemSelectListener<SelectedShareSheetViewData>,
    FlowProvider<SelectedShareSheetViewData> {
    private val disposables = CompositeDisposable()
    // Read from the retained object graph on every access instead of being cached in a field.
    private val shareSheetController: ShareSheetController
        get() {
            val retainedObjectGraph: ShareSheetRetainedObjectGraph = retainedObjectGraph()
            return retainedObjectGraph.retainedShareSheetDependencies
        }

    private val selectionSubject: ItemSubject<SelectedShareSheetViewData> =
        ItemSubject.create<SelectedShareSheetViewData>()
    public override fun getTheme(): Int {
        return R.style.ShareSheetDialogTheme
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Releases the view binding subscription added in onResume.
        disposables.clear()
    }

    // The arguments are wrapped in a fresh ShareSheetBuilder here and in each handler below, so
    // every call reads the current fragment arguments.
    public override fun createDelegate(): IdFragmentArgs {
        return ShareSheetBuilder(getArguments())
    }

    public override fun S0() {
        val args: NudgeArgs = ShareSheetBuilder(getArguments())
        val nudgeArticle: Article? = args.nudgeArticle
        if (nudgeArticle != null) {
            shareSheetController.reportDismissed(nudgeArticle, args.nudgeEventPrefix)
        }
        // Completing the subject ends the flow for its collectors before the base class handles
        // S0.
        selectionSubject.onComplete()
        super.S0()
    }

    public override fun onResume() {
        super.onResume()
        // The view object graph supplies both the dependencies and the view model for the binder;
        // the disposable the binder returns is what onDestroy clears.
        val dialogObjectGraph: ShareSheetViewObjectGraph = viewObjectGraph()
        disposables.add(
            ShareSheetViewDelegateBinder.bind(
                dialogObjectGraph.shareSheetFragmentDependencies,
                dialogObjectGraph.shareSheetDialogViewModel
            )
        )
    }

    override val flow: ItemStream<out SelectedShareSheetViewData>
        get() = selectionSubject

    override fun onItemSelected(item: SelectedShareSheetViewData) {
        val args: NudgeArgs = ShareSheetBuilder(getArguments())
        val nudgeArticle: Article? = args.nudgeArticle
        if (nudgeArticle != null) {
            shareSheetController.reportItemSelected(nudgeArticle, args.nudgeEventPrefix)
        }
        // Reporting happens before the item reaches flow collectors, and dismiss() runs only after
        // both.
        selectionSubject.emit(item)
        dismiss()
    }

    public override fun onShow(dialogInterface: DialogInterface) {
        val dialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
        val context: Context = dialog.context

        // In landscape, the window width is set to the decor view height and the height fills the parent.
        if (AndroidUtils.isLandscape(context)) {
            val window = dialog.window
            if (window != null) {
                window.setLayout(dialog.window!!.decorView.height, MATCH_PARENT)
            }
        }

        // Open the bottom sheet fully expanded.
        val container: FrameLayout = dialog.findViewById(R.id.bottom_sheet) ?: return
        BottomSheetBehavior.from(container).setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast holds because the dialog factory passed to the base class builds a
        // BottomSheetDialog. Registering here is what makes onShow run when the sheet appears.
        val dialog = requireDialog()
        (dialog as BottomSheetDialog).setOnShowListener(this)
    }
}
