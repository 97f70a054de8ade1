/*
 * Binds the channel details screen into an MVI loop. render draws a ChannelsDetailsViewState into
 * the header views, intents turns clicks into ChannelsDetailsIntent actions, and handleEffect
 * carries out one-off effects: errors, navigation, analytics and level-up prompts. Each render
 * also positions the loading spinner, adds the timeline fragment for the current rank when none is
 * tagged for it yet, and rewires the toolbar header click so it scrolls that timeline up. The
 * header views are looked up from rootView during construction, so rootView must already contain
 * them. The toolbar transparency hookup waits for the header's first layout so that the banner
 * height is known.
 */
package unnamed

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.twitter.app.legacy.list.di.TwitterListViewObjectGraph
import com.twitter.channels.details.HeaderImageView
import com.twitter.media.ui.image.UserImageView
import com.twitter.navigation.profile.ImageActivityArgs
import com.twitter.ui.components.text.legacy.TypefacesTextView
import com.twitter.ui.tweet.TweetStatView
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

/**
 * listId and ownerId are read from detailsIntentIds once and stay fixed for this delegate.
 * navManager may be null, and render then skips all toolbar work.
 */
class ChannelDetailsViewDelegate(
    private val activity: FragmentActivity,
    private val navManager: NavManager?,
    private val fragmentManager: FragmentManager,
    detailsIntentIds: IdCreatorPair,
    private val inAppMessageManager: DataViewFactory,
    private val navigator: Navigator<*>,
    private val levelUpPromptPresenter: LevelUpPromptPresenter,
    private val rootView: View,
    private val toolbarTransparencyBehavior: ToolbarColorizer,
    navConfigurator: ToolbarHost
) : MviView<ChannelsDetailsViewState, ChannelsDetailsIntent, ChannelsDetailsEffect> {
    companion object {
        /**
         * Builds the fragment tag for one rank by appending its value to a fixed prefix, so a rank
         * valued "top" gets "channel_details_timeline_fragmenttop". addTimelineFragment adds under
         * this tag and findTimelineFragment looks it up by it, giving at most one tagged fragment
         * per rank.
         */
        fun createTimelineTag(
            listRanking: TimelineOrder
        ) = "channel_details_timeline_fragment${listRanking.value}"

        /**
         * Each click mapper turns a click into a fixed ChannelAction: membership stat to
         * OpenAction, followers stat to RefreshAction, edit to RetryAction, creator name and
         * creator user name both to CloseAction, and banner to DismissAction.
         */
        private fun mapMembershipClick(xp: Unit) =
            ChannelsDetailsIntent.Action(action = ChannelAction.OpenAction)

        private fun mapFollowersClick(xp: Unit) =
            ChannelsDetailsIntent.Action(action = ChannelAction.RefreshAction)

        private fun mapEditClick(xp: Unit) =
            ChannelsDetailsIntent.Action(action = ChannelAction.RetryAction)

        private fun mapCreatorNameClick(xp: Unit) =
            ChannelsDetailsIntent.Action(action = ChannelAction.CloseAction)

        private fun mapCreatorUserNameClick(xp: Unit) =
            ChannelsDetailsIntent.Action(action = ChannelAction.CloseAction)

        private fun mapBannerClick(xp: Unit) =
            ChannelsDetailsIntent.Action(action = ChannelAction.DismissAction)

        /**
         * Hands the banner's measured height to the colorizer together with the root view. Before
         * the first measure that height is still zero, which is why the only caller defers this
         * call.
         */
        private fun updateToolbarTransparency(
            rootView: View,
            toolbarTransparencyBehavior: ToolbarColorizer
        ) {
            val screenBottom = rootView.findViewById<HeaderImageView>(R.id.channelsBanner)
                .measuredHeight

            toolbarTransparencyBehavior.attach(rootView, screenBottom)
        }
    }

    /**
     * Callers supply only the root view, and the implementation provides the other constructor
     * arguments.
     */
    interface ViewDelegateFactory {
        fun create(rootView: View): ChannelDetailsViewDelegate
    }

    /**
     * Looked up lazily on first use in updateHeaderOffset, unlike the header views below, which
     * are found during construction.
     */
    private val recyclerView: RecyclerView by lazy {
        rootView.findViewById(android.R.id.list)
    }

    private val appBar: AppBarLayout by lazy {
        rootView.findViewById(R.id.app_bar_layout)
    }

    /**
     * Spinner y offset, computed once and then reused so later renders don't move the spinner. It
     * stays null until a LOADED state arrives while the spinner is visible and measured.
     */
    private var cachedOffsetY: Float? = null

    /**
     * listId keys the timeline fragment bundle and cache id, the follow actions and the navigation
     * args built in this class.
     */
    private val listId = detailsIntentIds.id
    private val ownerId = detailsIntentIds.creatorId
    private val isOwner = ownerId == UserIdentifier.getCurrent().id

    // header views
    private val channelName: TypefacesTextView = rootView.findViewById(R.id.channelName)
    private val channelDescription: TypefacesTextView = rootView.findViewById(R.id.channelDescription)
    private val creatorProfileImage: UserImageView = rootView.findViewById(R.id.creatorProfileImage)
    private val channelsBanner: HeaderImageView = rootView.findViewById(R.id.channelsBanner)
    private val creatorName: TypefacesTextView = rootView.findViewById(R.id.creatorName)
    private val creatorVerifiedBadge: ImageView = rootView.findViewById(R.id.creatorVerifiedBadge)
    private val privateBadge: ImageView = rootView.findViewById(R.id.private_badge)
    private val creatorUserName: TypefacesTextView = rootView.findViewById(R.id.creatorUserName)
    private val membershipStat: TweetStatView = rootView.findViewById(R.id.channelMembershipStat)
    private val followersStat: TweetStatView = rootView.findViewById(R.id.channelFollowersStat)
    private val followButton: Button = rootView.findViewById(R.id.followChannel)
    private val unfollowButton: Button = rootView.findViewById(R.id.unfollowChannel)
    private val editButton: Button = rootView.findViewById(R.id.editChannel)

    init {
        // runAfterLayout defers the call until the header has been laid out, so
        // updateToolbarTransparency reads a real banner height rather than zero.
        navConfigurator.getHeaderLayout().runAfterLayout { updateToolbarTransparency(rootView, toolbarTransparencyBehavior) }
    }

    /**
     * Adds the timeline only when no fragment is tagged for the current rank, so repeated renders
     * with the same rank don't stack fragments. Switching rank adds another fragment under the new
     * rank's tag.
     */
    private fun addTimelineFragment(state: ChannelsDetailsViewState) {
        val currentChannelRank = state.currentRankType

        if (findTimelineFragment(state.currentRankType) == null) {
            val channelDetailsTimelineFragment = ChannelsDetailsTimelineFragment()
            // Rank and list id travel as strings, and the cache id joins them: list 42 with rank
            // value "top" gives "42top", so each rank of each list is cached apart.
            val bundle = Bundle().apply {
                putString("bundle_rank_mode", currentChannelRank.value)
                putString("bundle_list_id", listId.toString())
            }

            channelDetailsTimelineFragment.assign(
                ChannelsDetailsTimelineArgs.ChannelsDetailsArgs.Builder(bundle)
                    .setCacheId("$listId${currentChannelRank.value}")
                    .build()
            )
            activity.supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, channelDetailsTimelineFragment,
                    createTimelineTag(currentChannelRank))
                .j()
        }
    }

    /**
     * Scrolls the current rank's timeline to the top only when its fragment exists and has built
     * its view object graph. The app bar is then expanded with animation either way.
     */
    private fun onHeaderClick(state: ChannelsDetailsViewState) {
        val fragment = findTimelineFragment(state.currentRankType)
        if (fragment != null && fragment.hasViewObjectGraph()) {
            (fragment.getViewObjectGraph() as TwitterListViewObjectGraph)
                .listProvider().scrollToTop(true)
        }

        appBar.setExpanded(true, true)
    }

    /**
     * Returns null when no fragment carries that tag or when the one found isn't a BaseFragment.
     */
    private fun findTimelineFragment(rank: TimelineOrder): BaseFragment? {
        return fragmentManager.findFragmentByTag(createTimelineTag(rank)) as? BaseFragment
    }

    private fun findLoadingView(): View? {
        return rootView.findViewById<View>(R.id.details_progress)
    }

    /**
     * Height in pixels of the default display, read into a fresh DisplayMetrics on each call.
     */
    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Opens the list editor in EDIT mode, prefilled from the given list's fields. The id comes
     * from this delegate's listId, not from the list.
     */
    private fun openEditChannel(ft: TwitterList) {
        val editArgs = ListEditArgs.Builder()
            .setListId(listId)
            .setSlug(ft.slug)
            .setFullName(ft.fullName)
            .setName(ft.name)
            .setDescription(ft.description)
            .setIsPrivate(ft.isPrivate)
            .setMode(ListEditArgs.Mode.EDIT)
            .buildObject()

        navigator.navigate(editArgs)
    }

    /**
     * Places the loading spinner halfway down the space below the list, and only while the spinner
     * is visible and measured. Example: on a 2000 px screen with the list top at 400, top is 800,
     * and a 100 px spinner gets y 700. The value is fixed on the first LOADED render and reused
     * after that.
     */
    private fun updateHeaderOffset(state: ChannelsDetailsViewState) {
        findLoadingView()?.let { view ->
            if (view.visibility == View.VISIBLE && view.measuredHeight > 0) {
                var location = IntArray(2)
                recyclerView.getLocationOnScreen(location)
                // halfway between the list's top and the bottom of the screen
                val top = (getScreenHeight() - location[1]) / 2

                if (cachedOffsetY == null &&
                    state.loadState == ChannelsDetailsViewState.LoadState.LOADED) {
                    cachedOffsetY = (top - view.measuredHeight).toFloat()
                }

                cachedOffsetY?.let {
                    view.y = it
                }
            }
        }
    }

    /**
     * Merges both follow buttons into one stream that emits the clicked view. Equality with
     * followButton gives a follow action; any other view, which here can only be unfollowButton,
     * gives unfollow. Both actions carry listId.
     */
    private fun observeFollowClicks(
    ): Observable<ChannelsDetailsIntent> {
        return Observable.mergeArray(
            followButton.clicksWithView(),
            unfollowButton.clicksWithView()
        )
            .map<ChannelsDetailsIntent> {
                if (it == followButton) {
                    ChannelsDetailsIntent.Action(ChannelAction.FollowChannel(listId))
                } else {
                    ChannelsDetailsIntent.Action(ChannelAction.UnFollowChannel(listId))
                }
            }
    }

    /**
     * Merges all seven click sources into the single intent stream that the MVI loop subscribes
     * to. Emissions interleave in click order, not in argument order.
     */
    override fun intents(): Observable<ChannelsDetailsIntent> {
        return Observable.mergeArray(
            membershipStat.clicks().map(Companion::mapMembershipClick),
            followersStat.clicks().map(Companion::mapFollowersClick),
            editButton.clicks().map(Companion::mapEditClick),
            observeFollowClicks(),
            creatorName.clicks().map(Companion::mapCreatorNameClick),
            creatorUserName.clicks().map(Companion::mapCreatorUserNameClick),
            channelsBanner.clicks().map(Companion::mapBannerClick)
        )
    }

    /**
     * Header fields are filled only when the state carries a list. The spinner offset, timeline
     * fragment and toolbar wiring run on every render, even without one.
     */
    override fun render(state: ChannelsDetailsViewState) {
        state.twitterList?.let { ft ->
            channelName.setText(ft.name)
            // A null or empty description hides its view, so no blank line is left behind.
            if (ft.description.isNullOrEmpty()) {
                channelDescription.setVisibility(View.GONE)
            } else {
                channelDescription.setVisibility(View.VISIBLE)
                channelDescription.setText(ft.description)
            }

            // Without a banner URL the banner image is left as it was, not cleared.
            if (ft.bannerMedia != null && ft.bannerMedia?.url != null) {
                channelsBanner.setBannerImage(ft.bannerMedia!!.url)
            }

            // This method can make the profile image visible but never hides it, so a later state
            // without an owner image keeps whatever was last shown.
            if (ft.owner != null && ft.owner?.profileImageUrl != null) {
                creatorProfileImage.setVisibility(View.VISIBLE)
                creatorProfileImage.setUser(ft.owner)
                creatorProfileImage.setBorder(ColorResolver2.resolveColor(activity, R.attr.coreColorLinkSelected), R.dimen.creator_image_border_width)
            }

            creatorName.setText(ft.ownerName)
            // The user name line is set only when both the owner and its screen name are present,
            // formatted through users_screen_name_text.
            ft.owner?.run {
                screenName?.let {
                    creatorUserName.setText(
                        activity.getString(R.string.users_screen_name_text, it))
                }
            }

            // A count of zero or less hides the stat. Otherwise TextFormatter3 formats the value
            // and the label takes its plural form from the same count, so 1 selects the singular.
            // memberCount uses the subscribers plurals and subscriberCount uses the followers
            // plurals.
            if (ft.memberCount > 0) {
                membershipStat.setVisibility(View.VISIBLE)
                membershipStat.setValue(TextFormatter3.formatCount(activity.resources,
                    ft.memberCount), false)
                membershipStat.setName(activity.resources
                    .getQuantityString(R.plurals.subscribers, ft.memberCount))
            } else {
                membershipStat.setVisibility(View.GONE)
            }

            if (ft.subscriberCount > 0) {
                followersStat.setVisibility(View.VISIBLE)
                followersStat.setValue(TextFormatter3.formatCount(activity.resources,
                    ft.subscriberCount), false)
                followersStat.setName(activity.resources
                    .getQuantityString(R.plurals.followers, ft.subscriberCount))
            } else {
                followersStat.setVisibility(View.GONE)
            }

            privateBadge.setVisibility(if (ft.isPrivate) View.VISIBLE else View.GONE)
            creatorVerifiedBadge.setVisibility(
                if (ft.owner?.isVerified == true) View.VISIBLE else View.GONE)

            // Owners see only the edit button. Everyone else sees exactly one of follow or
            // unfollow, chosen by isFollowing.
            if (state.isListOwner) {
                followButton.setVisibility(View.GONE)
                unfollowButton.setVisibility(View.GONE)
                editButton.setVisibility(View.VISIBLE)
                editButton.setText(activity.getString(R.string.channels_editor_button))
            } else {
                editButton.setVisibility(View.GONE)
                if (ft.isFollowing) {
                    followButton.setVisibility(View.GONE)
                    unfollowButton.setVisibility(View.VISIBLE)
                } else {
                    followButton.setVisibility(View.VISIBLE)
                    unfollowButton.setVisibility(View.GONE)
                }
            }
        }

        updateHeaderOffset(state)

        addTimelineFragment(state)

        // Skipped when navManager or its toolbar controller is null. The header listener is
        // replaced on each render, so a click acts on the latest state's rank.
        navManager?.getToolbarController()?.run {
            invalidate()
            getHeader().view.setOnClickListener {
                onHeaderClick(state)
            }
        }
    }

    /**
     * Handles four effect types, and any other effect is ignored.
     */
    override fun handleEffect(effect: ChannelsDetailsEffect) {
        if (effect is ChannelsDetailsEffect.ErrorChannelEffect) {
            ErrorReporter3.report(effect.throwable)
            // When the throwable has no localized message, the something_went_wrong string is used
            // instead.
            val errorMessage = activity.getString(
                R.string.failed_to_update_channel_error,
                effect.throwable.localizedMessage ?: activity.getString(R.string.something_went_wrong)
            )
            inAppMessageManager.show(
                SystemInAppMessageData(
                    errorMessage, MessagePresenter.Timeout.Medium, "channel_error", 31
                )
            )
        } else if (effect is ChannelsDetailsEffect.RouteChannelEffect) {
            // Each route opens its screen through navigator, except the dashboard, which goes
            // through DashboardNavigator with the activity.
            when (effect.route) {
                is ProfileRoute.DashboardRoute -> {
                    DashboardNavigator.navigate(activity)
                }
                is ProfileRoute.HomeRoute -> {
                    // Opens the list's subscribers as a refreshable GraphQL timeline. The query's
                    // rest_id variable is this listId, the response is read at
                    // list/timeline_response/timeline, and the screen has a titled toolbar and an
                    // empty state.
                    val listsArgs = ListsArgs.Builder()
                        .setTimelineInfo(GraphQlTimelineInfo.Builder()
                            .setOperationName("list_subscribers_timeline_query")
                            .setTimelinePath("list", "timeline_response", "timeline")
                            .addVariable("rest_id", listId.toString())
                            .build())
                        .setShowToolbar(true)
                        .setRefreshable(true)
                        .setTitle(activity.getString(R.string.channel_subscribers_title))
                        .setEmptyState(ArgumentResult.Builder()
                            .setSection(ScribeSection.Lists)
                            .setEmptyTitle(StringResolver.fromResource(R.string.channel_subscribers_empty_title))
                            .setEmptyDescription(StringResolver.fromResource(R.string.channel_subscribers_empty_description))
                            .build())
                        .build()
                    navigator.navigate(listsArgs)
                }
                is ProfileRoute.SettingsRoute -> {
                    val listEditArgs = ChannelSettingsArgs.Builder()
                        .setListId(listId.toString())
                        .build()
                    navigator.navigate(listEditArgs)
                }
                is ProfileRoute.EditPage -> {
                    openEditChannel((effect.route as ProfileRoute.EditPage).list)
                }
                is ProfileRoute.OwnerProfileRoute -> {
                    val ownerUserName = (effect.route as ProfileRoute.OwnerProfileRoute).ownerUserName
                    val twitteruser = ProfileArgs.Builder()
                        .setScreenName(ownerUserName)
                        .build()
                    navigator.navigate(twitteruser)
                }
                is ProfileRoute.MediaRoute -> {
                    // The image screen receives the media URI and its string form as its two
                    // arguments.
                    val imageArgs = ImageActivityArgs(
                        (effect.route as ProfileRoute.MediaRoute).mediaUri,
                        (effect.route as ProfileRoute.MediaRoute)
                            .mediaUri.toString()
                    )
                    navigator.launch(imageArgs)
                }
            }
        } else if (effect is ChannelsDetailsEffect.ScribeEffect) {
            Analytics.log(effect.item)
        } else if (effect is ChannelsDetailsEffect.ScoreUpdateEffect) {
            // Set before show, replacing any listener left by an earlier ScoreUpdateEffect.
            // Success and failure each show a short in-app message.
            levelUpPromptPresenter.setListener(object : LevelUpPromptPresenter.Listener {
                override fun onSuccess() {
                    inAppMessageManager.show(
                        SystemInAppMessageData(
                            R.string.level_up_success,
                            MessagePresenter.Timeout.Short, ""
                        )
                    )
                }

                override fun onFailure() {
                    inAppMessageManager.show(
                        SystemInAppMessageData(
                            R.string.level_up_failure,
                            MessagePresenter.Timeout.Short, ""
                        )
                    )
                }
            })
            levelUpPromptPresenter.show(effect.item)
        }
    }
}
