/*
 * Adapts timeline items into text rows. The base adapter binds the shared entry state first, then
 * one ConversationEntryRenderer, built from the activity's resources, binds the text part. That
 * same renderer also creates each holder's inner text view holder, so creation and binding go
 * through a single instance.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup

import com.twitter.util.user.UserIdentifier

/**
 * Adapter that binds text entries through a [ConversationEntryRenderer].
 */
class TextItemViewAdapter(
  activity: Activity,
  owner: UserIdentifier,
  entryLookupManager: EntryLookupManager,
  lastReadMarkerHandler: FirstItemTracker,
  typingIndicatorController: TypingIndicatorController,
  educationController: ReactionEducationTracker
) : EntryListAdapter2<TextItemViewAdapter.ItemViewHolder>(
  activity = activity,
  owner = owner,
  entryLookupManager = entryLookupManager,
  reportCallback = lastReadMarkerHandler,
  typingIndicatorController = typingIndicatorController,
  reactionEducationTracker = educationController
) {
  /**
   * Built once per adapter and shared by every holder it creates and every bind call.
   */
  private val textItemBinder: ConversationEntryRenderer =
    ConversationEntryRenderer(
      resources = activity.resources,
      owner = owner,
      entryLookupManager = entryLookupManager,
      lastReadMarkerHandler = lastReadMarkerHandler
    )

  override fun bind(
    viewHolder: ItemViewHolder,
    item: TimelineItem2,
    releaseCompletable: CompletableAction
  ) {
    // Base binding runs first, then the renderer binds the text holder with the same release
    // action.
    super.bind(viewHolder, item, releaseCompletable)
    textItemBinder.bind(viewHolder.textHolder, item, releaseCompletable)
  }

  /**
   * Passes the shared renderer in so the new holder's text holder comes from the same instance
   * that later binds it.
   */
  override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
    return ItemViewHolder(root = parent, textItemBinder = textItemBinder)
  }

  class ItemViewHolder(
    root: ViewGroup,
    textItemBinder: ConversationEntryRenderer,
    layoutResId: Int = R.layout.text_item,
  ) : EntryListAdapter2.EntryViewHolder(root = root, layoutResId = layoutResId) {
    /**
     * heldView must be a ViewGroup; the cast throws ClassCastException otherwise.
     */
    val textHolder: TextViewHolder = textItemBinder.createViewHolder(parent = heldView as ViewGroup)
  }
}
