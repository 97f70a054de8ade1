/*
 * Shows the engagement nudge reward as a bottom sheet. It inflates the reward layout, fills two
 * text views with community or standard strings depending on the nudge type, starts an animation
 * on one view and lets another dismiss the sheet. It then records on the tracker that the reward
 * was sent.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.twitter.ui.components.text.legacy.TypefacesTextView

object NudgeRewardDialog {
    fun show(context: Context, sharedPreferences: EngagementNudgeTracker) {
        val alertDialog = BottomSheetDialog(context, Styles.BOTTOM_SHEET_DIALOG)
        val view = View.inflate(context, Layouts.ENGAGEMENT_NUDGE_REWARD, null)
        val orStub = view.findViewById<TypefacesTextView>(ResourceIds18.SECOND_VIEW_ID)
        val orStub2 = view.findViewById<TypefacesTextView>(ResourceIds18.FOURTH_VIEW_ID)
        // These two views are looked up as nullable, so if the layout lacks them the animation or
        // dismiss listener is simply skipped. The two text views must exist.
        val imageView = view.findViewById<View?>(ResourceIds18.FIRST_VIEW_ID)
        val imageView2 = view.findViewById<View?>(ResourceIds18.THIRD_VIEW_ID)
        alertDialog.setContentView(view)
        imageView2?.setOnClickListener { alertDialog.dismiss() }
        if (NudgeFlags.getType() == NudgeFlags.Type.COMMUNITY) {
            orStub.setText(context.getResources().getString(NudgeRewardStrings.COMMUNITY_PRIMARY))
            orStub2.setText(context.getResources().getString(NudgeRewardStrings.COMMUNITY_SECONDARY))
        } else {
            orStub.setText(context.getResources().getString(NudgeRewardStrings.PRIMARY))
            orStub2.setText(context.getResources().getString(NudgeRewardStrings.SECONDARY))
        }
        imageView?.setAnimation(AnimationUtils.loadAnimation(context, StyleIds2.styleResourceId))
        alertDialog.show()
        // The reward is marked sent as soon as the sheet is shown, whether or not the user
        // dismisses it.
        sharedPreferences.markRewardSent()
    }
}
