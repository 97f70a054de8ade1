/*
 * Builds a bottom-sheet profile card by wiring small controllers to views in one inflated layout:
 * follow buttons, tabs, stars and join date, intersections, avatar and call button. The
 * constructor creates all of them from sheetView. addUser binds a user into each one, clear and
 * hideAnimated reset them, and show and refresh update live state. The host delegate arrives later
 * through setDelegate, and click handlers and lambdas read it at call time, so their actions do
 * nothing before it is set. On API 23 and above, bottom padding follows the window's bottom inset
 * while needsBottomInset is true.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tv.periscope.android.api.PsUser
import tv.periscope.android.profile.ui.views.ExpandableFAB
import tv.periscope.android.profile.ui.views.ProfileAvatarView
import tv.periscope.android.shimmer.ShimmerLinearLayout
import tv.periscope.android.view.BaseUserCardView
import tv.periscope.android.view.PsLinkifiedTextView

@SuppressLint(value = ["ViewConstructor"])
class ProfileSheetView(private val profileLists: LiveUserDelegate, private val userLiveDelegate: UserLiveDelegate, private val analyticsDelegate: ProfileAnalyticsDelegate, private val source: ProfileAnalyticsDelegate.BroadcastRole, activity: Activity, sharedPreferences: SharedPreferences, hydraBroadcasterCallManager: HydraBroadcasterCallManager, private val canShowSocialContext: Boolean, private val canShowMonetizationContext: Boolean, followDelegate: FollowController, joinDateDelegate: UserCountSource, selectedColor: Int, defaultButtonDrawable: Int, selectedButtonDrawable: Int, defaultNotificationsDrawable: Int, selectedNotificationsDrawable: Int) : BaseUserCardView(activity) {
    private var delegate2: HostDelegate? = null

    var needsBottomInset: Boolean = false
        set(value) {
            field = value
            // rootWindowInsets is null while the view is detached, so the padding is only
            // reapplied when insets exist; otherwise onAttachedToWindow applies it later.
            if (Build.VERSION.SDK_INT >= 23) {
                val rootWindowInsets = this.rootWindowInsets ?: return
                setPaddingBasedOnInsets(rootWindowInsets)
            }
        }

    /**
     * Cached so a count set before a user is bound can still be shown in addUser; clear resets it
     * to null, and addUser then shows 0.
     */
    private var stars: Long? = null
    private val shimmerLayout: ShimmerLinearLayout
    private val actionButtons: ProfileFollowController
    private val starsAndJoinedDate: StarsAndJoinedDateViewModule
    private val joinDate: JoinDateView
    private val tabs: ProfileTabsController
    private val hydraFab: ExpandableFabPresenter
    private val intersections: IntersectionsView
    private val avatar: ProfileAvatarView
    private val touchBlock: View
    private val collapsibleInfo: ViewGroup
    private val sectionBinder: ProfileSheetViews
    private val sheetController: BottomSheetController
    private val callController: HydraCallController

    // Assigned in createContentView().
    private lateinit var sheetView: View

    init {
        // sheetView must already be set by createContentView when this block runs, or reading the
        // lateinit property throws.
        shimmerLayout = sheetView.findViewById(ProfileViewIds.profileShimmer)
        actionButtons = ProfileFollowController(sheetView = sheetView,
                roleInjector = source,
                analyticsDelegate = analyticsDelegate,
                followDelegate = followDelegate,
                selectedColor = selectedColor,
                defaultButtonDrawable = defaultButtonDrawable,
                selectedButtonDrawable = selectedButtonDrawable,
                defaultNotificationsDrawable = defaultNotificationsDrawable,
                selectedNotificationsDrawable = selectedNotificationsDrawable)
        starsAndJoinedDate = StarsAndJoinedDateViewModule(sheetView.findViewById(ProfileViewIds.starsAndJoinedDate))
        // Uses the same container as starsAndJoinedDate, so both modules share one view.
        joinDate = JoinDateView(sheetView.findViewById(ProfileViewIds.starsAndJoinedDate), joinDateDelegate)
        tabs = ProfileTabsController(activity = activity,
                sharedPreferences = sharedPreferences,
                tabsContainer = sheetView.findViewById(ProfileViewIds.profileTabs),
                hasSocialContext = canShowSocialContext)
        // selectedColor is passed to getColor, so it is treated as a color resource id.
        tabs.setSelectedColor(activity.resources.getColor(selectedColor))
        hydraFab = ExpandableFabPresenter(sheetView.findViewById(ProfileViewIds.profileHydraButton) as ExpandableFAB)
        profileLists.attachToGroup(shimmerLayout)
        intersections = IntersectionsView(sheetView.findViewById(ViewIds3.intersectionsContainer))
        avatar = sheetView.findViewById(ProfileViewIds.profileAvatar)
        touchBlock = sheetView.findViewById(ProfileViewIds.touchBlock)
        // Does nothing until setDelegate has supplied delegate2.
        touchBlock.setOnClickListener { delegate2?.dismiss() }
        tabs.subscribeToTabs(profileLists.observeState())
        collapsibleInfo = sheetView.findViewById(ProfileViewIds.profileCollapsableInfo)

        // With no current user nothing happens. With a delegate but no broadcast id for the user,
        // it returns before the analytics call. With no delegate it skips showing a broadcast but
        // still reports the role change.
        avatar.setLiveBadgeOnClickListener(View.OnClickListener {
            val userId = currentUser?.id ?: return@OnClickListener
            val delegate = delegate2
            if (delegate != null) {
                val broadcastId = userLiveDelegate.getBroadcastId(userId) ?: return@OnClickListener
                delegate.showBroadcast(broadcastId)
            }
            this.analyticsDelegate.onRoleChanged(source)
        })

        sectionBinder = ProfileSheetViews(sheetView,
                avatar,
                starsAndJoinedDate,
                joinDate,
                actionButtons,
                tabs,
                intersections,
                profileLists)
        val behavior = BottomSheetBehavior.from(sheetView.findViewById<View>(ProfileViewIds.bottomProfileSheet))
        sheetController = BottomSheetController(sheetView,
                tabs,
                hydraFab,
                collapsibleInfo,
                behavior,
                shimmerLayout) { delegate2?.dismiss() }
        // Lambdas let the presenter read delegate2 and currentUserId when it needs them, because
        // delegate2 is still null during construction.
        callController = HydraCallPresenter(manager = hydraBroadcasterCallManager,
                fab = hydraFab,
                intersections = intersections,
                scoper = analyticsDelegate,
                delegate = { delegate2 },
                currentUserId = { currentUserId },
                hasSocialContext = canShowSocialContext)

        if (Build.VERSION.SDK_INT >= 23) {
            // Returns the insets unconsumed after updating padding, so they still reach the rest
            // of the view tree.
            setOnApplyWindowInsetsListener { _, insets ->
                setPaddingBasedOnInsets(insets)
                insets
            }
        }
    }

    private fun subscribeTabs() {
        // Each tab selection expands the sheet before the lists receive it, and this runs again on
        // every addUser.
        profileLists.setObservable(tabs.tabSelections.doOnNext { sheetController.expandSheet() })
    }

    private fun bindDescription(user: PsUser) {
        val descriptionView = sheetView.findViewById<PsLinkifiedTextView>(ProfileViewIds.description)
        // Only visibility is set here: a null or empty description hides the view.
        if (user.description.isNullOrEmpty()) {
            descriptionView.visibility = View.GONE
        } else {
            descriptionView.visibility = View.VISIBLE
        }
    }

    private fun setPaddingBasedOnInsets(insets: WindowInsets) {
        if (needsBottomInset) {
            // For example, with a 48px bottom system inset, the sheet gets 48px bottom padding and
            // keeps zero on the other sides.
            sheetView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
        } else {
            sheetView.setPadding(0, 0, 0, 0)
        }
    }

    override fun addUser(user: PsUser?) {
        // A null user or a user with a null id returns before anything is reset, so the previous
        // binding stays.
        val userId = user?.id ?: return
        sectionBinder.resetLayouts()
        super.addUser(user)
        subscribeTabs()
        avatar.setVipBadge(user.badgeStatus)
        joinDate.bind(user)
        actionButtons.bindUser(user, isCurrentUser(userId))
        tabs.bindUser(user)
        profileLists.bindUser(user)
        if (canShowSocialContext) intersections.setUsers(emptyList())
        // Uses a star count cached by an earlier setStars call, or 0 if none was set.
        if (canShowMonetizationContext) starsAndJoinedDate.starCount = stars ?: 0L
        bindDescription(user)
        shimmerLayout.hideShimmer()
        avatar.setIsCurrentlyLive(userLiveDelegate.isUserLive(userId))
        callController.bindUser(userId)
        // When the sheet is already visible, the avatar gets its shown callback here, because show
        // will not run again.
        if (isShowing()) {
            avatar.onSheetShown()
        }
    }

    override fun clear() {
        // Clearing stars keeps one user's count from appearing for the next user, and the shimmer
        // returns until addUser hides it.
        super.clear()
        callController.clear()
        sheetController.detachLayoutListener()
        sectionBinder.clear()
        stars = null
        shimmerLayout.showShimmer(true)
    }

    override fun refresh() {
        tabs.updateBroadcastCount(currentUser)
        profileLists.onResume()
        // Without a current user, only this live-badge update is skipped, because the tab count
        // and list resume have already run.
        avatar.setIsCurrentlyLive(userLiveDelegate.isUserLive(currentUser?.id ?: return))
    }

    override fun hideAnimated() {
        // Subscriptions are dropped and the sheet is put back to expanded after hiding, and the
        // section views are cleared as in clear.
        super.hideAnimated()
        callController.disposeSubscriptions()
        sheetController.expand()
        avatar.onSheetHidden()
        hydraFab.hide()
        sectionBinder.clear()
    }

    /**
     * With attachToRoot true, inflate returns the parent, so sheetView is this view itself. The
     * empty click listener makes it clickable, so taps are consumed here instead of passing
     * through.
     */
    override fun createContentView(context: Context) = (LayoutInflater.from(context).inflate(ProfileLayouts.profile_sheet, this, true)).apply {
        sheetView = this
        setOnClickListener { }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= 23) {
            // Insets only become available once the view is attached, so padding is applied here
            // as well as in the setter and the listener.
            val rootWindowInsets = this.rootWindowInsets ?: return
            setPaddingBasedOnInsets(rootWindowInsets)
        }
    }

    override fun setDelegate(delegate: HostDelegate) {
        super.setDelegate(delegate)
        // Kept separately so the click handlers and lambdas created in init can reach the
        // delegate.
        delegate2 = delegate
        actionButtons.setFollowable(delegate)
        profileLists.setDelegate(delegate)
        intersections.setImageLoader(delegate.imageLoader())
    }

    override fun setStars(stars: Long) {
        // Without monetization context, the value is dropped and not even cached.
        if (!canShowMonetizationContext) return
        this.stars = stars
        // The value is cached before this check, so addUser can show it once a user arrives.
        if (currentUser == null) return
        starsAndJoinedDate.starCount = stars
    }

    override fun show() {
        // The layout listener is attached before showing, and clear detaches it.
        sheetController.attachLayoutListener()
        super.show()
        avatar.onSheetShown()
    }

    override fun onHidden() = Unit

    /**
     * Both defaults report the user as not live with no broadcast, so the live badge click does
     * nothing for Default.
     */
    interface UserLiveDelegate {
        fun isUserLive(userId: String): Boolean = false

        fun getBroadcastId(userId: String): String? = null

        companion object {
            @JvmField
            val Default: UserLiveDelegate = object : UserLiveDelegate {}
        }
    }
}
