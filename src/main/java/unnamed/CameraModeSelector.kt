/*
 * Decides which capture modes the camera offers and which one it opens in, and supplies the
 * lookups that wire up the mode switch view. buildModes turns the compose request and user
 * settings into an ordered mode list, and the defaults' availableModes passes that list through
 * unchanged. The rest of CameraModeDefaults reads resources, finds the switch's child views by id,
 * and adds the inflated switch layout to a container. The finders expect a root that contains
 * those ids, such as the view inflateModeSwitch returns.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.twitter.camera.controller.util.EnableableLayoutManager
import com.twitter.camera.view.capture.ModeSwitchPill

interface CameraModeSelector {

    companion object {
        /**
         * The order is fixed: HANDS_FREE first when video is allowed, then CAMERA always, then
         * LIVE last when live is allowed and the Periscope check passes. For example, video
         * allowed with live not allowed gives [HANDS_FREE, CAMERA].
         */
        fun buildModes(composeState: RequestContext, settings: UserSettings): List<FeedItems> {
            val modeList = ActionList.get<FeedItems>()

            if (composeState.videoAllowed is VideoAllowed.Yes) {
                modeList.add(FeedItems.HANDS_FREE)
            }

            modeList.add(FeedItems.CAMERA)

            if (composeState.liveAllowed is LiveAllowed.Yes) {
                val isPeriscopeConnectedInTwitter =
                    FeatureSwitches.getCurrent().isEnabled("connect_to_periscope_deprecated", false)
                // With the switch on, LIVE shows only to users without a Periscope account; with
                // it off (its default is false), LIVE needs a linked Periscope account.
                val shouldShowLive = if (isPeriscopeConnectedInTwitter) {
                    !settings.hasPeriscopeAccount
                } else {
                    PeriscopeAuthenticator.isPeriscopeLinked(settings)
                }

                if (shouldShowLive) {
                    modeList.add(FeedItems.LIVE)
                }
            }

            return modeList.build()
        }
    }

    interface CameraModeDefaults {

        /**
         * GALLERY when the request enables the gallery, otherwise DEFAULT.
         */
        fun defaultMode(composeState: RequestContext): FeedItems =
            if (composeState.galleryEnabled) FeedItems.GALLERY else FeedItems.DEFAULT

        fun availableModes(
            composeState: RequestContext,
            settings: UserSettings
        ): List<FeedItems> = CameraModeSelector.buildModes(composeState, settings)

        fun initialMode(
            composeState: RequestContext,
            userPreferences: Preferences
        ): FeedItems {
            // This is the fallback used when nothing has been saved yet under
            // camera_mode_last_chosen.
            val defaultModeName = FeedItems.GALLERY.deepLinkKey
            val lastMode = userPreferences.getString("camera_mode_last_chosen", defaultModeName)

            // The saved choice is only used when the gallery is enabled; otherwise the deep link's
            // starting mode is returned and lastMode plays no part.
            return if (composeState.galleryEnabled) {
                ModeParser.modeFromStringValue(lastMode)
            } else {
                composeState.deepLinkParams.startingMode
            }
        }

        fun switchDimensionPx(resources: Resources): Int =
            resources.getDimensionPixelSize(R.dimen.mode_switch_dimension)

        fun switchAlpha(resources: Resources): Float {
            val value = TypedValue()
            // With resolveRefs true any reference is followed, and value.float then reads the
            // resource as a plain float rather than as a scaled pixel size.
            resources.getValue(R.dimen.mode_switch_alpha, value, true)
            return value.float
        }

        fun findModeSwitchList(rootView: View): RecyclerView =
            rootView.findViewById(R.id.mode_switch_list)

        fun findModeSwitchPill(rootView: View): ModeSwitchPill =
            rootView.findViewById(R.id.mode_switch_pill)

        fun findAccessibilityContainer(rootView: View): View =
            rootView.findViewById(R.id.mode_switch_accessibility_container)

        /**
         * Expects the list's layout manager to be an EnableableLayoutManager.
         */
        fun modeSwitchLayoutManager(modeSwitchList: RecyclerView): EnableableLayoutManager =
            CastUtils.cast(modeSwitchList.layoutManager)

        fun inflateModeSwitch(
            activity: Activity,
            modeSwitchContainer: FrameLayout
        ): View {
            // Inflating with a null parent and attach set to false leaves the layout params to the
            // explicit ones below: full width and content height.
            val view = LayoutInflater.from(activity).inflate(R.layout.mode_switch, null, false)
            modeSwitchContainer.addView(
                view,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            return view
        }

        fun createCountProvider(delegate: CountDelegate): Factory<Int> {
            // The count is read from the delegate when the lambda runs, not when the factory is
            // built.
            return Factory { delegate.count() }
        }

        /**
         * The view model itself is returned as the AnimatedPanelView.
         */
        fun resolveViewModel(
            viewModel: ModeSwitchViewModel,
            viewBinder: ModeSwitchBinder
        ): AnimatedPanelView = viewModel
    }
}
