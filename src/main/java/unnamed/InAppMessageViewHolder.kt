/*
 * Builds in-app messages shown as a banner or a dialog, attached to the content frame found from a
 * given view. Each factory finds that parent, binds the data to a new view and wraps the view in a
 * holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class InAppMessageViewHolder<T : CardActionsProvider> private constructor(parent: ViewGroup, view: BaseInAppMessageView<T>, inAppMessageData: T) :
    SwipeDismissSnackbar<T>(parent, view, inAppMessageData) {
  init {
    // Wires the view's interactions to the swipe-dismiss listener from the superclass.
    view.setInteractionListener(swipeListener)
  }

  companion object {
    fun createBannerMessage(view: View, inAppMessageData: SocialInAppMessageData): InAppMessageViewHolder<SocialInAppMessageData> {
      // Throws IllegalArgumentException when no content frame can be found from the view.
      val parent = ContentFrameFinder.findContentFrameLayout(view)
        ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
      val inAppMessage = InAppMessageView(parent.context)
      inAppMessage.bind(inAppMessageData)
      return InAppMessageViewHolder(parent, inAppMessage, inAppMessageData)
    }

    fun createDialogMessage(view: View, inAppMessageData: SystemInAppMessageData): InAppMessageViewHolder<SystemInAppMessageData> {
      val parent = ContentFrameFinder.findContentFrameLayout(view)
        ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
      val inAppMessage = CustomInflatedView(parent.context)
      inAppMessage.bind(inAppMessageData)
      return InAppMessageViewHolder(parent, inAppMessage, inAppMessageData)
    }
  }
}
