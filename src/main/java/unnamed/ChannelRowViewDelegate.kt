/*
 * Binds one row of a channel list. render copies a ListViewState into the name and creator texts,
 * profile image, badges, pin toggle and drag handle. When an accessibility service is enabled,
 * render also registers custom accessibility actions. events merges pin-toggle clicks, row clicks
 * and a subject fed by those accessibility actions into one UiState stream. handleEffect reacts to
 * ListNavigationEvent effects by showing error text, showing an in-app message, navigating to list
 * details or logging. Every view is looked up at construction, so rootView must already contain
 * all eight ids.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.twitter.media.ui.image.UserImageView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ChannelRowViewDelegate(
    private val rootView: View,
    private val toaster: LayoutCalculator,
    private val inAppMessageManager: DataViewFactory,
    private val navigator: Navigator<*>
) : ViewDelegate<ListViewState, UiState, ListNavigationEvent> {
    interface Factory {
        fun create(rootView: View): ChannelRowViewDelegate
    }

    private val context: Context = rootView.getContext()

    private val listNameView: TextView = rootView.findViewById(ChannelsIds.list_name)
    private val creatorNameView: TextView = rootView.findViewById(R.id.creator_name)
    private val creatorUsernameView: TextView = rootView.findViewById(R.id.creator_username)
    private val creatorProfileImageView: UserImageView = rootView.findViewById(ChannelsIds.creator_profile_image)
    private val pinToggle: ImageButton = rootView.findViewById(ChannelsIds.pin_channel)
    private val dragHandle: ImageView = rootView.findViewById(R.id.drag_channel)
    private val privateBadge: ImageView = rootView.findViewById(CommonIds.private_badge)
    private val verifiedBadge: ImageView = rootView.findViewById(R.id.verified_badge)

    /**
     * Carries intents from accessibility action callbacks; as a PublishSubject it does not replay,
     * so emissions before events() is subscribed are lost.
     */
    private val intents = PublishSubject.create<UiState>()

    private fun pinStateDescription(state: ListViewState): String {
        // The description names the action the toggle performs, so a pinned row gets the unpin
        // string.
        return context.getString(if (state.isPinned) R.string.unpin_channel else R.string.pin_channel)
    }

    private fun bindMoveAccessibility(state: ListViewState) {
        // Custom actions are only registered while an accessibility service is on.
        if (!state.isAccessibilityServiceEnabled) {
            return
        }
        val pinDescriptor = pinStateDescription(state)
        val pinAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.action_toggle_pin, pinDescriptor)
        // Replacing rather than adding keeps repeated renders of the same view from stacking
        // duplicate actions.
        androidx.core.view.ViewCompat.replaceAccessibilityAction(rootView, pinAction, pinDescriptor, ::onPinActionSelected)

        if (state.movementOptions.canMoveUp) {
            val descriptor = rootView.getContext().getString(R.string.move_channel_up)
            val moveUpAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.action_move_up, descriptor)
            androidx.core.view.ViewCompat.replaceAccessibilityAction(rootView, moveUpAction, descriptor, ::onMoveUpActionSelected)
        } else {
            // Removed when the row cannot move up, so an action registered by an earlier render
            // does not linger.
            androidx.core.view.ViewCompat.removeAccessibilityAction(rootView, R.id.action_move_up)
        }
        if (state.movementOptions.canMoveDown) {
            val descriptor = rootView.getContext().getString(R.string.move_channel_down)
            val moveDownAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat(R.id.action_move_down, descriptor)
            androidx.core.view.ViewCompat.replaceAccessibilityAction(rootView, moveDownAction, descriptor, ::onMoveDownActionSelected)
        } else {
            androidx.core.view.ViewCompat.removeAccessibilityAction(rootView, R.id.action_move_down)
        }
    }

    /**
     * Each action callback emits its UiState into intents and returns true to report the action as
     * handled; the pin action emits Ready, matching pin-toggle clicks in events.
     */
    private fun onPinActionSelected(view: View, action: ViewCommand.Arguments): Boolean {
        intents.onNext(UiState.Ready)
        return true
    }

    private fun onMoveUpActionSelected(view: View, action: ViewCommand.Arguments): Boolean {
        intents.onNext(UiState.Failed)
        return true
    }

    private fun onMoveDownActionSelected(view: View, action: ViewCommand.Arguments): Boolean {
        intents.onNext(UiState.Empty)
        return true
    }

    private fun updateDragHandle(state: ListViewState) {
        // The drag handle is GONE when unused, while the pin toggle below becomes INVISIBLE and so
        // keeps its layout space.
        dragHandle.setVisibility(when (state.widget) {
            HandleMode.DragHandle -> View.VISIBLE
            else -> View.GONE
        })
    }

    private fun updatePinToggle(state: ListViewState) {
        pinToggle.setVisibility(when (state.widget) {
            HandleMode.PinToggle -> View.VISIBLE
            else -> View.INVISIBLE
        })
        // The non-null assertion throws if the drawable cannot be loaded.
        val pinIcon = context.getDrawable(if (state.isPinned) CommonDrawables.ic_pin_filled else CommonDrawables.ic_pin)!!
        // Both icon and tint follow isPinned, so the toggle's look always matches its content
        // description.
        val color = ColorResolver2.resolveColor(context, if (state.isPinned) ThemeAttrs.pinnedTint else ThemeAttrs.unpinnedTint)
        DrawableFactory.setTint(pinIcon, color)

        pinToggle.setImageDrawable(pinIcon)
        pinToggle.setContentDescription(pinStateDescription(state))
    }

    private fun updatePrivateBadge(state: ListViewState) {
        privateBadge.setVisibility(when (state.isPrivate) {
            true -> View.VISIBLE
            false -> View.GONE
        })
    }

    private fun updateVerifiedBadge(state: ListViewState) {
        verifiedBadge.setVisibility(when (state.isVerified) {
            true -> View.VISIBLE
            false -> View.GONE
        })
    }

    override fun events(): Observable<UiState> {
        // A pin-toggle click maps to Ready and a row click to Initial, discarding the Unit click
        // value.
        val toPinIntent = { _: Unit -> UiState.Ready }
        val toAccessibilityIntent = { _: Unit -> UiState.Initial }
        return Observable.merge<UiState>(
            pinToggle.clicks().map(toPinIntent),
            rootView.clicks().map(toAccessibilityIntent),
            intents
        )
    }

    override fun handleEffect(effect: ListNavigationEvent) {
        // Effects are matched in order; a type not listed here is ignored.
        if (effect is ListNavigationEvent.LogError) {
            // Falls back to the generic error string when the throwable has no localized message.
            toaster.measureText(
                context.getString(
                    CommonStrings.error_with_message,
                    effect.throwable.getLocalizedMessage() ?: context.getString(CommonStrings.generic_error)
                ),
                1
            )
            // The error is also reported after the text is shown.
            ErrorReporter.report(effect.throwable)
        } else if (effect is ListNavigationEvent.ListEmptyEvent) {
            inAppMessageManager.createRenderer(
                SystemInAppMessageData(
                    message = CommonStrings.channel_unpinnable,
                    delay = MessagePresenter.Timeout.Medium,
                    disambiguator = "unpinnable_button",
                    31
                )
            )
            Analytics.log(ClientEventLog(ScribeEvents.listUnpinnableButton()))
        } else if (effect is ListNavigationEvent.NavigateListDetails) {
            // The arguments come entirely from the effect's fields; the effect's log is recorded
            // before navigating.
            val args = ListDetailsArgs.Builder()
                .setListId(effect.listId)
                .setOwnerId(effect.ownerId)
                .setCreatorId(effect.creatorId)
                .setListName(effect.listName)
                .setIsPrivate(effect.isPrivate)
                .build()
            Analytics.log(effect.log)
            navigator.navigate(args)
        } else if (effect is ListNavigationEvent.ListScribeEvent) {
            Analytics.log(effect.log)
        }
    }

    override fun render(state: ListViewState) {
        listNameView.setText(state.name)
        creatorNameView.setText(state.creatorName)
        creatorUsernameView.setText(context.getString(FormatStrings.username_format, state.creatorUsername))
        creatorProfileImageView.setUserImage(state.creatorProfileImageUrl, state.creatorId, true)
        updatePinToggle(state)
        updateDragHandle(state)
        updatePrivateBadge(state)
        updateVerifiedBadge(state)
        // Accessibility actions are bound last, after the visible state is applied.
        bindMoveAccessibility(state)
    }
}
