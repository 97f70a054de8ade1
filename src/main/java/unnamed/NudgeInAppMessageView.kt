/*
 * Builds a nudge toast inside the content frame found from a given view and links its dismissal to
 * the swipe-dismiss snackbar base. create finds the parent and looks up the view factory
 * registered for the model's runtime class. It then builds the host view and shows the toast
 * before constructing the wrapper. The wrapper's init hands the base interaction listener to the
 * toast.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Shows a [NudgeViewModel] as a [NudgeToastView] attached to a parent layout found from a given view.
 */
class NudgeInAppMessageView private constructor(
    parent: ViewGroup,
    private val view: NudgeToastView,
    nudgeInAppMessageData: NudgeViewModel
) : SwipeDismissSnackbar(
    parent,
    view,
    nudgeInAppMessageData,
    700L,
    100L,
) {
    init {
        view.setInteractionListener(getInteractionListener())
    }

    override fun onDismissed(dismissReason: InAppMessage.DismissReason) {
        super.onDismissed(dismissReason)
        // The toast view is dismissed only after the base class has handled the dismiss reason.
        view.dismiss()
    }

    companion object {
        fun create(
            view: View,
            nudgeInAppMessageData: NudgeViewModel,
        ): NudgeInAppMessageView {
            val parent = ContentFrameFinder.findContentFrameLayout(view)
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            // The lookup uses the exact runtime class, so a subclass without its own registered
            // entry gets no factory and throws.
            @Suppress("UNCHECKED_CAST")
            val factory =
                NudgeViewFactorySubgraph.get().nudgeViewFactories()[nudgeInAppMessageData.javaClass]
                    as InstanceFactory<NudgeViewModel, NudgeModuleViewHost>?
                    ?: throw IllegalArgumentException("Could not find factory")
            val moduleViewHost = factory.create(nudgeInAppMessageData)
            val nudgeView = NudgeToastView(parent.context, moduleViewHost)
            nudgeView.show(nudgeInAppMessageData)
            return NudgeInAppMessageView(parent, nudgeView, nudgeInAppMessageData)
        }
    }
}
