/*
 * Pairs a focusable popup window with the settings view it shows. Each companion factory inflates
 * a layout, finds the typed view inside it, builds a wrap-content popup with the content's
 * elevation and a dismiss handler for the given relay, then pairs window and view. showAtAnchor
 * notifies the view and measures the content unconstrained. It passes the anchor's screen position
 * and the content size to a caller-supplied function, then shows the popup at the returned point.
 * On API 30 and later that point is shifted up by the status bar and cutout inset. dismiss closes
 * the window before notifying the view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.View.inflate
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.PopupWindow
import com.twitter.rooms.utils.settings.ConsumptionPreviewSettingsView
import com.twitter.rooms.utils.settings.EmojiColorPickerView
import com.twitter.rooms.utils.settings.MoreSettingsView
import com.twitter.rooms.utils.settings.ReactionSettingsView
import com.twitter.rooms.utils.settings.RoomRecordingEndScreenSettingsView
import com.twitter.rooms.utils.settings.ShareSettingsView
import com.twitter.rooms.utils.settings.TabCardSettingsView

/**
 * T ties each popup to the concrete settings view its factory found, so callers reach
 * view-specific methods through view without casts.
 */
internal class RoomSettingsPopup<T : PopupView>(
    private val window: PopupWindow,
    internal val view: T
) {

    companion object {
        /**
         * Inflates with a null root, so the layout's root params are not applied; the popup size
         * comes from the wrap-content arguments instead.
         */
        fun createRoomSettings(
            context: Context,
            onDismissRelay: EventRelay<Unit>): RoomSettingsPopup<ConsumptionPreviewSettingsView> {
            val layoutId = RoomsLayouts.consumption_preview_settings
            val viewId = RoomsIds.consumption_preview_settings_view
            val contents = inflate(context, layoutId, null)
            val consumptionPreviewSettingsView =
                contents.findViewById<ConsumptionPreviewSettingsView>(viewId)

            // The true flag makes the window focusable, so it can receive key and text input.
            val popupWindow = PopupWindow(contents, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // Copies the inflated root's elevation so the popup casts the shadow the layout
            // defines.
            popupWindow.elevation = contents.elevation
            // The window calls this listener on every dismissal, whichever route closed it, and
            // PopupDismissHandler receives the relay.
            popupWindow.setOnDismissListener(PopupDismissHandler(onDismissRelay))

            return RoomSettingsPopup(popupWindow, consumptionPreviewSettingsView)
        }

        /**
         * Built the same way as createRoomSettings, for the more-settings layout and view.
         */
        fun createMoreSettings(
            context: Context,
            onDismissRelay: EventRelay<Unit>): RoomSettingsPopup<MoreSettingsView> {
            val layoutId = RoomsLayouts.more_settings
            val viewId = RoomsIds.more_settings_view
            val contents = inflate(context, layoutId, null)
            val moreSettingsView = contents.findViewById<MoreSettingsView>(viewId)

            val popupWindow = PopupWindow(contents, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.elevation = contents.elevation
            popupWindow.setOnDismissListener(PopupDismissHandler(onDismissRelay))

            return RoomSettingsPopup(popupWindow, moreSettingsView)
        }

        /**
         * Built the same way as createRoomSettings, for the reaction settings layout and view.
         */
        fun createReactionSettings(
            context: Context,
            onDismissRelay: EventRelay<Unit>): RoomSettingsPopup<ReactionSettingsView> {
            val layoutId = RoomsLayouts.reaction_settings
            val viewId = RoomsIds.reaction_settings_view
            val contents = inflate(context, layoutId, null)
            val reactionSettingsView = contents.findViewById<ReactionSettingsView>(viewId)

            val popupWindow = PopupWindow(contents, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.elevation = contents.elevation
            popupWindow.setOnDismissListener(PopupDismissHandler(onDismissRelay))

            return RoomSettingsPopup(popupWindow, reactionSettingsView)
        }

        /**
         * Built the same way as createRoomSettings, for the recording end screen settings layout
         * and view.
         */
        fun createRecordingEndSettings(
            context: Context,
            onDismissRelay: EventRelay<Unit>): RoomSettingsPopup<RoomRecordingEndScreenSettingsView> {
            val layoutId = RoomsLayouts.recording_end_screen_settings
            val viewId = RoomsIds.recording_end_screen_settings_view
            val contents = inflate(context, layoutId, null)
            val roomRecordingEndScreenSettingsView =
                contents.findViewById<RoomRecordingEndScreenSettingsView>(viewId)

            val popupWindow = PopupWindow(contents, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.elevation = contents.elevation
            popupWindow.setOnDismissListener(PopupDismissHandler(onDismissRelay))

            return RoomSettingsPopup(popupWindow, roomRecordingEndScreenSettingsView)
        }

        /**
         * Like the other factories, but also hands enableShareViaTweet to the view before
         * returning, so the option is in place before any show.
         */
        fun createShareSettings(
            context: Context,
            onDismissRelay: EventRelay<Unit>,
            enableShareViaTweet: ShareSettingsView.ShareViaTweet): RoomSettingsPopup<ShareSettingsView> {
            val layoutId = RoomsLayouts.share_settings
            val viewId = RoomsIds.share_settings_view
            val contents = inflate(context, layoutId, null)
            val shareSettingsView = contents.findViewById<ShareSettingsView>(viewId)

            val popupWindow = PopupWindow(contents, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.elevation = contents.elevation
            popupWindow.setOnDismissListener(PopupDismissHandler(onDismissRelay))

            val roomSettingsPopUp =  RoomSettingsPopup(popupWindow, shareSettingsView)
            roomSettingsPopUp.view.setShareViaTweet(enableShareViaTweet)

            return roomSettingsPopUp
        }

        /**
         * Built the same way as createRoomSettings, for the emoji color picker layout and view.
         */
        fun createEmojiPicker(
            context: Context,
            onDismissRelay: EventRelay<Unit>): RoomSettingsPopup<EmojiColorPickerView> {
            val layoutId = RoomsLayouts.emoji_color_picker
            val viewId = RoomsIds.emoji_color_picker_view
            val contents = inflate(context, layoutId, null)
            val emojiColorPickerView = contents.findViewById<EmojiColorPickerView>(viewId)

            val popupWindow = PopupWindow(contents, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.elevation = contents.elevation
            popupWindow.setOnDismissListener(PopupDismissHandler(onDismissRelay))

            return RoomSettingsPopup(popupWindow, emojiColorPickerView)
        }

        /**
         * Built the same way as createRoomSettings, for the tab card settings layout and view.
         */
        fun createTabCardSettings(
            context: Context,
            onDismissRelay: EventRelay<Unit>): RoomSettingsPopup<TabCardSettingsView> {
            val layoutId = RoomsLayouts.tab_card_settings
            val viewId = RoomsIds.tab_card_settings_view
            val contents = inflate(context, layoutId, null)
            val tabCardSettingsView = contents.findViewById<TabCardSettingsView>(viewId)

            val popupWindow = PopupWindow(contents, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.elevation = contents.elevation
            popupWindow.setOnDismissListener(PopupDismissHandler(onDismissRelay))

            return RoomSettingsPopup(popupWindow, tabCardSettingsView)
        }
    }

    /**
     * Walks the ContextWrapper chain from the view's context until it reaches an Activity; a
     * context that is neither throws ClassCastException at the cast.
     */
    private fun findActivity(view: View): Activity {
        var context = view.context
        while (context !is Activity) {
            context = (context as ContextWrapper).baseContext
        }
        return context
    }

    /**
     * Dismiss a popup view.
     */
    fun dismiss() {
        // The window closes first and then the view gets onDismiss; closing the window also fires
        // its dismiss listener, so the relay hears about this dismissal too.
        window.dismiss()
        view.onDismiss()
    }

    /**
     * Shows the popup window with reference view.
     */
    fun showAtAnchor(
        anchor: View,
        viewAlreadyInWindow: View = anchor,
        determinePopupLocation: (Point, Size3) -> Point) {
        // The view is told it is showing before measurement, so anything it changes in onShow
        // counts toward the measured size.
        view.onShow()

        // UNSPECIFIED specs let the content take its natural size, because the popup is not laid
        // out yet and has no parent to bound it.
        window.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val contentSize = Size3.of(
            window.contentView.measuredWidth,
            window.contentView.measuredHeight)

        val anchorLocation = Point()
        val location = IntArray(2)
        // Fills the array with the anchor's top-left corner in absolute screen coordinates.
        anchor.getLocationOnScreen(location)
        anchorLocation.set(location[0], location[1])

        // Example: with the anchor at (100, 500) and 200x80 content, a callback might return (100,
        // 420) to sit above it, and with a 60 px inset the popup is shown at y 360.
        val desiredLocationForCornerAnchoredPopup = determinePopupLocation(anchorLocation, contentSize)
        // viewAlreadyInWindow supplies the window token for showing, so it must be attached; it
        // defaults to the anchor.
        window.showAtLocation(
            viewAlreadyInWindow,
            Gravity.NO_GRAVITY,
            desiredLocationForCornerAnchoredPopup.x,
            desiredLocationForCornerAnchoredPopup.y - getStatusBarInset(viewAlreadyInWindow))
    }

    /**
     * On API 30 and later, reads the top inset that covers status bars and display cutout from the
     * activity's decor view; older versions get 0, so no shift applies there.
     */
    private fun getStatusBarInset(viewAlreadyInWindow: View) =
        if (Build.VERSION.SDK_INT >= 30) {
            val rootInsets = findActivity(viewAlreadyInWindow).window.decorView.rootWindowInsets
            val flag = WindowInsets.Type.statusBars() or WindowInsets.Type.displayCutout()
            rootInsets.getInsets(flag).top
        } else {
            0
        }
}
