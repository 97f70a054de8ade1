/*
 * Drives three profile tabs for broadcasts, following and followers. Clicks and an external
 * observable both route through selectTab, which records the choice and, only while attached,
 * marks exactly one of the three tabs selected. Clicks also publish the chosen audience type on
 * tabSelections, exposed by getTabSelections. attach replays the remembered tab, detach clears
 * every highlight, and unbind hides tooltips before detaching; bindUser fills the counts, and
 * choosing the broadcasts tab can show a one-time tooltip gated by a shared-preference flag.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import tv.periscope.android.api.PsUser
import tv.periscope.android.profile.ui.views.ProfileTabItem

class ProfileTabsController(private val activity: Activity,
                            private val sharedPreferences: SharedPreferences,
                            private val view: View,
                            canShowSocialContext: Boolean) {

    private val broadcastsTab: ProfileTabItem = view.findViewById(R.id.tab_broadcasts)
    private val followingTab: ProfileTabItem = view.findViewById(R.id.tab_following)
    private val followersTab: ProfileTabItem = view.findViewById(R.id.tab_followers)

    /**
     * Holds the subscription made in subscribeToTabs, replaced on each call.
     */
    private var disposables = DisposableHolder()
    /**
     * A PublishSubject replays nothing, so subscribers see only clicks made after they subscribe.
     */
    private val tabSelections = PublishSubject.create<AudienceType>()

    /**
     * Kept even while detached so attach can restore it; starts on broadcasts.
     */
    private var selectedTab = AudienceType.BROADCAST
    private var selectedColor: Int = 0
    private var attached: Boolean = false

    init {

        broadcastsTab.setOnClickListener { onBroadcastsTabClicked() }
        // Without social context the following and followers tabs get no click listeners and are
        // GONE, but selections from subscribeToTabs can still target them.
        if (canShowSocialContext) {
            followingTab.setOnClickListener { onFollowingTabClicked() }
            followersTab.setOnClickListener { onFollowersTabClicked() }
        } else {
            followingTab.visibility = View.GONE
            followersTab.visibility = View.GONE
        }
    }

    fun bindUser(user: PsUser) {
        setBroadcastCount(user)
        setFollowersCount(user)
        setFollowingCount(user)
    }

    fun unbind() {
        broadcastsTab.hideTooltip()
        followersTab.hideTooltip()
        followingTab.hideTooltip()
        detach()
    }

    fun getTabSelections(): Observable<AudienceType> = tabSelections

    fun detach() {
        // The flag makes repeated detach calls do nothing.
        if (!attached) return
        attached = false
        broadcastsTab.setTabSelected(false)
        followingTab.setTabSelected(false)
        followersTab.setTabSelected(false)
    }

    fun attach() {
        // The flag makes repeated attach calls do nothing, so the remembered tab is applied once
        // per attach.
        if (attached) return
        attached = true
        selectTab(selectedTab)
    }

    /**
     * A null user is ignored; only the broadcast count is refreshed.
     */
    fun updateBroadcastCount(user: PsUser?) {
        if (user == null) return
        setBroadcastCount(user)
    }

    fun subscribeToTabs(observable: Observable<AudienceType>) {
        // Moves to the main thread because selectTab touches views; tabs arriving here are not
        // republished on tabSelections, so only clicks feed getTabSelections.
        disposables.replace(observable.observeOn(UiSchedulers.mainThread())
                .doOnNext { tab ->
                    selectTab(tab)
                }
                .subscribeWith(ClickObserver()))
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
        broadcastsTab.setSelectedColor(selectedColor)
        followingTab.setSelectedColor(selectedColor)
        followersTab.setSelectedColor(selectedColor)
    }

    private fun onBroadcastsTabClicked() {
        selectTab(AudienceType.BROADCAST)
        tabSelections.onNext(AudienceType.BROADCAST)
    }

    private fun onFollowingTabClicked() {
        selectTab(AudienceType.FOLLOWING)
        tabSelections.onNext(AudienceType.FOLLOWING)
    }

    private fun onFollowersTabClicked() {
        selectTab(AudienceType.FOLLOWER)
        tabSelections.onNext(AudienceType.FOLLOWER)
    }

    private fun selectTab(tab: AudienceType) {
        selectedTab = tab
        // The choice is saved before this check, so a tab chosen while detached is applied by a
        // later attach.
        if (!attached) return

        when (tab) {
            AudienceType.BROADCAST -> {
                broadcastsTab.setTabSelected(true)
                followingTab.setTabSelected(false)
                followersTab.setTabSelected(false)
                showBroadcastCountTooltip()
            }
            AudienceType.FOLLOWING -> {
                broadcastsTab.setTabSelected(false)
                followingTab.setTabSelected(true)
                followersTab.setTabSelected(false)
            }
            AudienceType.FOLLOWER -> {
                broadcastsTab.setTabSelected(false)
                followingTab.setTabSelected(false)
                followersTab.setTabSelected(true)
            }
            else -> Unit
        }
    }

    private fun showBroadcastCountTooltip() {
        // Needs a FragmentActivity, and the flag is written before the tooltip is shown, so it is
        // shown at most once per preferences store.
        if (activity is FragmentActivity && !sharedPreferences.getBoolean(PREF_BROADCAST_COUNT_TOOLTIP_SHOWN, false)) {
            sharedPreferences.edit().putBoolean(PREF_BROADCAST_COUNT_TOOLTIP_SHOWN, true).apply()
            broadcastsTab.showTooltip(activity,
                    view.resources.getString(R.string.broadcast_count_tooltip))
        }
    }

    private fun setBroadcastCount(user: PsUser) {
        val broadcastCountString = NumberFormats.numberFormat(view.resources, user.publicBroadcastsCount, true)
        broadcastsTab.setCount(broadcastCountString)
    }

    private fun setFollowersCount(user: PsUser) {
        val followersCountString = NumberFormats.numberFormat(view.resources, user.numFollowers, true)
        followersTab.setCount(followersCountString)
    }

    private fun setFollowingCount(user: PsUser) {
        val followingCountString = NumberFormats.numberFormat(view.resources, user.numFollowing, true)
        followingTab.setCount(followingCountString)
    }

    companion object {
        private const val PREF_BROADCAST_COUNT_TOOLTIP_SHOWN = "pref_broadcast_count_tooltip_shown"
    }
}
