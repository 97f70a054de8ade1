/*
 * Drives a profile's follow and notifications buttons. Clicks act on the FollowController using
 * the PsUser stored by bindUser and the assigned followable. The buttons' look changes only when
 * the delegate's state stream emits, which init observes on the main thread and passes to
 * renderFollowState. Until bindUser runs, clicks do nothing beyond dismissing an open popup, and
 * hide collapses the container and resets the delegate.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import io.reactivex.disposables.CompositeDisposable
import tv.periscope.android.api.PsUser
import tv.periscope.android.view.PsButton
import unnamed.BroadcastActionCallback.BroadcastRole
import unnamed.BroadcastActionCallback.MenuAction
import unnamed.FollowController.FollowState

/**
 * The drawable arguments are resource ids. selectedColor is also passed to Resources.getColor, so
 * it must be a colour resource id, not a colour value.
 */
class ProfileFollowController(
        view: View,
        private val source: BroadcastRole,
        private val analyticsDelegate: BroadcastActionCallback,
        private val followDelegate: FollowController,
        private val selectedColor: Int,
        private val defaultButtonDrawable: Int,
        private val selectedButtonDrawable: Int,
        private val defaultNotificationsDrawable: Int,
        private val selectedNotificationsDrawable: Int
) {

    private val context: Context = view.context
    private val resources: Resources = view.resources
    private val followContainer: ViewGroup = view.findViewById(R.id.profile_follow_container)
    private val followButton: PsButton = view.findViewById(R.id.profile_follow_btn)
    private val notificationsButton: ImageButton = view.findViewById(R.id.profile_notifications_btn)
    private val disposables = CompositeDisposable()
    /**
     * A single popup is reused, so an open one can be dismissed before the next is shown.
     */
    private val sharePopup = SharePopup(context)
    private val rootView: View = view

    /**
     * Assigned from outside; toggleFollow does nothing while it is null.
     */
    var followable: Followable? = null
    /**
     * Set only by bindUser; both click handlers stop early while it is null.
     */
    private var user: PsUser? = null

    init {
        followButton.setOnClickListener { onFollowClicked(it) }
        notificationsButton.setOnClickListener { onNotificationsClicked(it) }
        // Observing on the main thread lets renderFollowState touch views whatever thread the
        // state is emitted on.
        disposables.add(followDelegate.observeState().observeOn(UiSchedulers.mainThread()).subscribe { onFollowStateChanged(it) })
    }

    private fun onFollowClicked(view: View) {
        toggleFollow()
    }

    private fun onNotificationsClicked(view: View) {
        toggleNotifications(view)
    }

    private fun onFollowStateChanged(state: FollowController.FollowState) {
        renderFollowState(state)
    }

    /**
     * Does nothing until bindUser has set a user and a followable is assigned. A pending follow
     * opens the safety dialog only when a Twitter user exists; with none, it falls through to the
     * followed and blocked checks, and otherwise follows.
     */
    private fun toggleFollow() {
        val followUser = user
        if (followUser != null) {
            val followable = followable
            if (followable != null) {
                val twitterUser = followable.getTwitterUser()
                // The pending check comes first, so a pending follow with a Twitter user always
                // opens the dialog and never reaches unfollow or unblock.
                if (followDelegate.isPendingFollow && twitterUser != null) {
                    val dialog = ProfileDialogAction.createDialog(context,
                            followUser,
                            ProfileSafetyActionsDelegate(analyticsDelegate,
                                    twitterUser, source, MenuAction.FOLLOW_BUTTON))
                    dialog.show()
                } else if (followDelegate.isFollowed()) {
                    followDelegate.unfollowUser(followable, followUser)
                    // Unfollowing reports onActionDismissed and unblocking reports
                    // onActionLongPressed for FOLLOW_BUTTON; a plain follow reports nothing here.
                    analyticsDelegate.onActionDismissed(source, MenuAction.FOLLOW_BUTTON)
                } else if (followDelegate.isBlocked()) {
                    followDelegate.unblockUser(followable, followUser)
                    analyticsDelegate.onActionLongPressed(source, MenuAction.FOLLOW_BUTTON)
                } else {
                    followDelegate.followUser(followable, followUser)
                }
            }
        }
    }

    private fun toggleNotifications(anchor: View) {
        // An open popup is closed first, even when no user is bound and the method then returns.
        if (sharePopup.isShowing()) {
            sharePopup.dismiss()
        }

        val followUser = user ?: return

        // isRequesting picks the branch: true calls unblockUser and shows the off title, false
        // calls followUser and shows the on title.
        if (followDelegate.isRequesting()) {
            val followable = followable
            followDelegate.unblockUser(followable, followUser)
            val view = rootView
            // The popup appears only when the root view is a ViewGroup; otherwise the delegate
            // call still happens without a popup.
            if (view is ViewGroup) {
                sharePopup.show(anchor, view, view.resources.getString(R.string.ps__notify_upsell_title_off))
            }
        } else {
            followDelegate.followUser(followable, followUser)
            val view = rootView
            if (view is ViewGroup) {
                sharePopup.show(anchor, view, view.resources.getString(R.string.ps__notify_upsell_title_on))
            }
        }
    }

    private fun updateNotificationsButton(enabled: Boolean) {
        if (enabled) {
            notificationsButton.setBackgroundResource(selectedButtonDrawable)
            notificationsButton.setImageResource(selectedNotificationsDrawable)
            notificationsButton.contentDescription = resources.getString(R.string.ps__on_btn_content_description)
        } else {
            notificationsButton.setBackgroundResource(defaultButtonDrawable)
            notificationsButton.setImageResource(defaultNotificationsDrawable)
            notificationsButton.contentDescription = resources.getString(R.string.ps__off_btn_content_description)
        }
    }

    /**
     * Blocked hides the whole container and leaves the buttons untouched; any state type not
     * listed changes nothing.
     */
    private fun renderFollowState(state: FollowController.FollowState) {
        if (state is FollowState.NotFollowing) {
            followContainer.visibility = View.VISIBLE
            notificationsButton.visibility = View.GONE
            followButton.text = resources.getString(R.string.ps__follow)
            followButton.setTextColor(resources.getColor(selectedColor))
            followButton.setBackgroundResource(defaultButtonDrawable)
        } else if (state is FollowState.Following) {
            followContainer.visibility = View.VISIBLE
            notificationsButton.visibility = View.VISIBLE
            followButton.text = resources.getString(R.string.ps__following)
            followButton.setTextColor(resources.getColor(R.color.ps__white))
            followButton.setBackgroundResource(selectedButtonDrawable)
            updateNotificationsButton(state.notificationsOn)
        } else if (state is FollowState.Blocked) {
            followContainer.visibility = View.GONE
        } else if (state is FollowState.Pending) {
            followContainer.visibility = View.VISIBLE
            notificationsButton.visibility = View.GONE
            followButton.text = resources.getString(R.string.ps__requested)
            followButton.setTextColor(resources.getColor(R.color.ps__white))
            // Pending sets a Drawable directly rather than a resource id; a later state's
            // setBackgroundResource replaces it.
            followButton.background = context.getDrawable(R.drawable.ps__transparent_button)
        }
    }

    /**
     * Renders nothing itself; any visible change has to come back through the delegate's state
     * stream.
     */
    fun bindUser(user: PsUser, notificationOn: Boolean) {
        this.user = user
        followDelegate.setNotificationsOn(user, notificationOn)
    }

    /**
     * A later state emission can show the container again, since every state except Blocked sets
     * it VISIBLE.
     */
    fun hide() {
        followContainer.visibility = View.GONE
        followDelegate.reset()
    }
}
