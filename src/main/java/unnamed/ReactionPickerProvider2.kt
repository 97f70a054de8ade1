/*
 * Builds a reaction picker Single through the injected factory. The reactions come from the
 * caller's list or from a default set of five. Each default pairs a ReactionType with a localized
 * label, an icon from ReactionIcons and an asset JSON path. Tablets anchor the picker and other
 * devices centre it on screen. A previous reaction found in the list is passed as the selected
 * index, along with the delegate and a resolved background colour.
 */
package unnamed

import android.app.Activity
import io.reactivex.Single

class ReactionPickerProvider2 constructor(
    private val activity: Activity,
    private val factory: ReactionPickerProvider
) {
    fun createReactionPicker(
        id: String,
        delegate: GuestSessionListener,
        previousReactionType: ReactionType?,
        overridenReactions: List<ReactionState2>? = null
    ): Single<SignalHandler> {
        // Despite its name, count holds the reaction list itself, not a size. A non-null override
        // replaces every default, even when the override is empty.
        val count = if (overridenReactions == null) {
            ArrayList<ReactionState2>().apply {
                add(ReactionState2(ReactionType.Hmm, activity.getString(R.string.reactions_picker_action_hmm), ReactionIcons.forType(ReactionType.Hmm), file = "file:///android_asset/reaction_thinking.json"))
                add(ReactionState2(ReactionType.Sad, activity.getString(R.string.reactions_picker_action_sad), ReactionIcons.forType(ReactionType.Sad), file = "file:///android_asset/reaction_sad.json"))
                add(ReactionState2(ReactionType.Haha, activity.getString(R.string.reactions_picker_action_haha), ReactionIcons.forType(ReactionType.Haha), file = "file:///android_asset/reaction_laughing.json"))
                add(ReactionState2(ReactionType.Cheer, activity.getString(R.string.reactions_picker_action_cheer), ReactionIcons.forType(ReactionType.Cheer), file = "file:///android_asset/reaction_clapping.json"))
                add(ReactionState2(ReactionType.Like, activity.getString(R.string.reactions_picker_action_like), ReactionIcons.forType(ReactionType.Like), file = "file:///android_asset/reaction_heart.json"))
            }
        } else {
            overridenReactions
        }

        val backgroundColor = ColorResolver2.getColorResource(activity, R.color.background)
        val isTablet = activity.resources.getBoolean(R.bool.is_tablet)
        // This reads the is_tablet boolean resource: true gives ON_ANCHOR and false gives
        // CENTERED_IN_SCREEN.
        val horizontalPosition = if (isTablet) AnchorMode.ON_ANCHOR else AnchorMode.CENTERED_IN_SCREEN

        // indexOfFirst returns -1 when no entry's type equals previousReactionType, for example a
        // null previous type against the defaults. With the defaults, Haha gives 2 and Like gives
        // 4.
        val index = count.indexOfFirst { it.type == previousReactionType }

        // The Single comes straight from the factory, so subscribing to it and choosing its
        // threads are left to the caller.
        return factory.getReactionPicker(
            id = id,
            config = ReactionPickerProvider.Configuration(
                reactions = count,
                selectedIndex = index,
                delegate = delegate,
                backgroundColor = backgroundColor,
                horizontalPosition = horizontalPosition
            )
        )
    }
}
