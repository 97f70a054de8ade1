/*
 * Applies a RoomState to the clip controls: it enables clipAction and tints it with the
 * ClipTintAttrs colour matching that state, resolved from the root view's context.
 */
package unnamed

import android.content.res.ColorStateList
import com.twitter.rooms.utils.settings.MoreSettingsView
import kotlin.jvm.internal.Lambda

class ClipButtonBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        clipAction.isEnabled = state.isClipActionEnabled
        clipAction.imageTintList = ColorStateList.valueOf(
            rootView.context.resolveColor(
                if (state.isClipActionEnabled) ClipTintAttrs.enabledColor else ClipTintAttrs.disabledColor
            )
        )
        // showClipSettings decides whether the popup entry is shown; the cast throws if the popup
        // view is not a MoreSettingsView.
        if (state.showClipSettings) {
            (moreSettingsPopup.getView() as MoreSettingsView).showClipSetting(
                state.isClipActionEnabled
            )
        } else {
            (moreSettingsPopup.getView() as MoreSettingsView).hideClipSetting()
        }
    }
}
