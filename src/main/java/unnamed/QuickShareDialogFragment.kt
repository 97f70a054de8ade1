/*
 * Hosts a quick-share picker in a bottom-sheet dialog that sizes itself to the activity's layout.
 * onCreateDialog pulls the view model, list view and state saver from the view object graph and
 * finds the content view and its parent; onStart, onResume and the resize listener rely on those
 * fields being set there first. onResume passes the suggestion arguments to the view model and
 * attaches the resize listener. When a share finishes, onResult shows an in-app message whose
 * click opens the conversation through onStateChanged.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.twitter.dm.quickshare.di.DMQuickShareViewObjectGraph

class QuickShareDialogFragment : BaseDialogFragment(), DialogActionListener {
    companion object {
        /**
         * Returns the first child of a ViewGroup, or null for a plain view or an empty group.
         */
        private fun findFirstChildView(view: View): View? {
            if (view is ViewGroup) {
                return view.children.firstOrNull()
            }
            return null
        }
    }

    /**
     * Root view found in the activity. Its context is used to start the conversation screen.
     */
    private lateinit var activityCoordinatorLayoutView: View
    private lateinit var contentView: View
    private lateinit var dialogRootView: View
    private lateinit var bundleUpdater: StateRestorable
    private lateinit var viewModel: ShareRecipientViewModel
    private lateinit var viewHolder: ItemListView
    /**
     * Space kept above the sheet in portrait. In landscape it is 0, so the sheet can fill the
     * parent's full height.
     */
    private var topOffset = 0

    /**
     * Casts the dialog root's parent to CoordinatorLayout, so dialogRootView must already be set
     * by onCreateDialog.
     */
    private fun attachResizeListener() {
        (dialogRootView.parent as CoordinatorLayout).addOnLayoutChangeListener(DialogResizeListener())
    }

    // Prefers the activity's coordinator layout; otherwise looks up to two levels down for one,
    // falling back to the activity's content view.
    private fun findActivityRootView(): View {
        val activityRootView = requireActivity().findViewById<View>(android.R.id.content)
        val fragView: View? = activityRootView.findViewById(ViewIds.activityCoordinatorLayout)
        if (fragView == null) {
            var view = findFirstChildView(activityRootView)
            // If the first child is a CoordinatorLayout it is kept as is; otherwise its own first
            // child is taken, whatever that child's type.
            if (view != null && view !is CoordinatorLayout) {
                view = findFirstChildView(view)
            }
            if (view == null) {
                return activityRootView
            }
            return view
        }
        return fragView
    }

    override fun onSelectionChanged(enabled: Boolean) {
    }

    override fun getTheme(): Int {
        return DialogThemes.quickShare
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val context = requireContext()
        this.topOffset = if (AndroidUtils.isLandscape(context)) 0 else resources.getDimensionPixelSize(Dimens.dialogTopOffset)
        this.activityCoordinatorLayoutView = this.findActivityRootView()
        val objectGraph = getViewObjectGraph() as DMQuickShareViewObjectGraph
        this.viewModel = objectGraph.getViewModel()
        this.viewHolder = objectGraph.getViewHolder()
        this.bundleUpdater = objectGraph.getBundleUpdater()
        this.contentView = this.viewHolder.getViewHost().getView()
        // The dialog root is the content view's parent, so the list view must already be attached
        // when this runs.
        this.dialogRootView = this.contentView.parent as View
        return dialog
    }

    override fun onItemSelected(token: String, id: Long, suggestion: Suggestion, position: Int) {
    }

    override fun onStart() {
        super.onStart()
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The sheet is looked up by id; if it is missing, the behavior state is left as it was.
        val layout = bottomSheetDialog.findViewById<FrameLayout>(BottomSheetIds.sheet)
        if (layout != null) {
            BottomSheetBehavior.from(layout).state = 3
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.bundleUpdater.restoreState(outState)
    }

    override fun onResume() {
        super.onResume()
        val suggestions = SuggestionArgs.getSuggestions(arguments)
        // The loading state is shown only when there are suggestions to process; null and empty
        // both turn it off.
        this.viewHolder.setLoading(!suggestions.isNullOrEmpty())
        this.attachResizeListener()
        // Runs after the resize listener is attached, so the view model gets the suggestions, null
        // included, on every resume.
        this.viewModel.onSuggestionsLoaded(suggestions)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        this.viewModel.onCancel()
    }

    fun buildOptions(): PayloadRecord {
        return PayloadRecord.Builder().setTitle(getString(StringRes.quickShareTitle)).setShowBack(true).setShowClose(true).setShowHeader(true).build()
    }

    override fun onResult(message: String?, notificationText: String) {
        val mqBuilder = SystemInAppMessageData.Builder().setText(notificationText)
        // With a conversation id, tapping the message opens that conversation; without one, the
        // message only shows the text.
        if (message != null) {
            mqBuilder.setOpenClickListener {
                onStateChanged(ObjectBuilder.Builder().setConversationId(message).build())
            }
        }
        InAppMessageManager.show(mqBuilder.setIconIdentifier(32).setDuration(InAppMessages.Timeout.Medium).setScribeElement("dm_quick_share").build())
    }

    override fun onStateChanged(args: ObjectBuilder) {
        val context = this.activityCoordinatorLayoutView.context
        // The conversation arguments are turned into an intent, passing true to
        // createIntentWithBack, and started from the activity root's context.
        context.startActivity(DmIntents.get().createIntentWithBack(context, args, true))
    }

    // Keeps the dialog root as tall as its parent minus the top offset whenever the parent's height changes.
    private inner class DialogResizeListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                    oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Reacts only to height changes, so a horizontal-only relayout leaves the sheet alone.
            if (bottom - top != oldBottom - oldTop) {
                val layoutParams = dialogRootView.layoutParams
                // For example, a parent 1920 px tall with a 200 px offset gives the dialog root
                // 1720 px.
                layoutParams.height = bottom - top - topOffset

                // The new height takes effect only after a layout pass, so one is requested on the
                // content view.
                contentView.requestLayout()
            }
        }
    }
}
