/*
 * Switches a profile sheet between a placeholder look and a normal layout. clear() empties the
 * avatar, stars, join date, follow, tabs, intersections and optional lists modules. It then blanks
 * the subtitle, title, badge and title container, gives each a placeholder background, gives all
 * but the title a fixed width from dimension resources, and hides the separator. resetLayouts()
 * undoes only the layout part: it removes those backgrounds, restores widths to match parent (the
 * badge to wrap content) and shows the separator. It sets no text and does not rebind any module.
 */
package unnamed

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import tv.periscope.android.api.PsUser
import tv.periscope.android.profile.ui.views.ProfileAvatarView
import tv.periscope.android.view.PsTextView
import tv.periscope.android.view.UsernameBadgeView

class ProfileSheetViews(
    private val sheetView: View,
    private val profileAvatar: ProfileAvatarView,
    private val starsViewModule: StarsViewModule,
    private val joinedDateViewModule: JoinDateView,
    private val followViewModule: ProfileFollowController,
    private val tabsViewModule: ProfileTabsController,
    private val intersectionsViewModule: IntersectionsView,
    private val profileLists: LiveUserDelegate?
) {

    private fun resetTitleBackground() {
        val userTitle: TextView = sheetView.findViewById(R.id.user_module_name)
        userTitle.background = null
    }

    private fun resetSubtitleLayout() {
        val userSubtitle: PsTextView = sheetView.findViewById(R.id.user_module_username)
        userSubtitle.background = null
        val layoutParams = userSubtitle.getLayoutParams()
        layoutParams.width = MATCH_PARENT
        userSubtitle.setLayoutParams(layoutParams)
    }

    private fun resetContainerLayout() {
        // The title container may be absent from this sheet's layout, so this method and
        // clearContainerText both return quietly when the lookup finds nothing.
        val userInfoContainer: LinearLayout = sheetView.findViewById<LinearLayout>(R.id.iv_title_container)
                ?: return
        userInfoContainer.background = null
        val layoutParams = userInfoContainer.getLayoutParams()
        layoutParams.width = MATCH_PARENT
        userInfoContainer.setLayoutParams(layoutParams)
    }

    private fun resetBadgeLayout() {
        // Only layout properties are changed here, so the badge is held through its LinearLayout
        // type; its width returns to wrap content rather than match parent.
        val usernameBadgeView: LinearLayout = sheetView.findViewById<UsernameBadgeView>(R.id.username_badge)
        usernameBadgeView.background = null
        val layoutParams = usernameBadgeView.getLayoutParams()
        layoutParams.width = WRAP_CONTENT
        usernameBadgeView.setLayoutParams(layoutParams)
    }

    private fun hideSeparator() {
        sheetView.findViewById<View>(R.id.profile_separator).visibility = View.GONE
    }

    private fun clearTitleText() {
        val userTitle: TextView = sheetView.findViewById(R.id.user_module_name)
        // The title keeps its current width; only the subtitle, badge and container get fixed
        // placeholder widths.
        userTitle.text = ""
        userTitle.setBackgroundResource(R.drawable.user_info_placeholder)
    }

    private fun clearSubtitleText() {
        // While cleared, the subtitle is sized to the check-mark width dimension;
        // resetSubtitleLayout later widens it back to match parent.
        val subtitleWidth = sheetView.getResources().getDimensionPixelOffset(R.dimen.ps__check_mark_width)
        val userSubtitle: PsTextView = sheetView.findViewById(R.id.user_module_username)
        userSubtitle.text = ""
        userSubtitle.setBackgroundResource(R.drawable.user_info_placeholder)
        val layoutParams = userSubtitle.getLayoutParams()
        layoutParams.width = subtitleWidth
        userSubtitle.setLayoutParams(layoutParams)
    }

    private fun clearContainerText() {
        val containerWidth = sheetView.getResources().getDimensionPixelOffset(R.dimen.ps__signature_max_width)
        val userInfoContainer: LinearLayout = sheetView.findViewById<LinearLayout>(R.id.iv_title_container)
                ?: return
        userInfoContainer.setBackgroundResource(R.drawable.user_info_placeholder)
        val layoutParams = userInfoContainer.getLayoutParams()
        layoutParams.width = containerWidth
        userInfoContainer.setLayoutParams(layoutParams)
    }

    private fun clearBadgeText() {
        val badgeWidth = sheetView.getResources().getDimensionPixelOffset(
            R.dimen.ps__num_followers_text_width
        )
        val usernameBadgeView: UsernameBadgeView = sheetView.findViewById(R.id.username_badge)
        usernameBadgeView.b(false, false)
        // Emptying the text and setting the VIP badge to NONE keeps any earlier status from
        // showing beneath the placeholder background.
        usernameBadgeView.setText("")
        usernameBadgeView.setVipStatus(PsUser.VipBadge.NONE)
        usernameBadgeView.setBackgroundResource(R.drawable.user_info_placeholder)
        val layoutParams = usernameBadgeView.getLayoutParams()
        layoutParams.width = badgeWidth
        usernameBadgeView.setLayoutParams(layoutParams)
    }

    private fun showSeparator() {
        sheetView.findViewById<View>(R.id.profile_separator).visibility = View.VISIBLE
    }

    /**
     * Restores backgrounds, widths and the separator only; text and the modules emptied in clear()
     * are left as they are.
     */
    fun resetLayouts() {
        resetBadgeLayout()
        resetSubtitleLayout()
        resetTitleBackground()
        resetContainerLayout()
        showSeparator()
    }

    fun clear() {
        profileAvatar.clear()
        starsViewModule.clear()
        joinedDateViewModule.hide()
        followViewModule.hide()
        tabsViewModule.unbind()
        intersectionsViewModule.clear()
        // profileLists is optional and is cleared only when it was supplied.
        profileLists?.clear()
        clearSubtitleText()
        clearTitleText()
        clearBadgeText()
        clearContainerText()
        hideSeparator()
    }
}
