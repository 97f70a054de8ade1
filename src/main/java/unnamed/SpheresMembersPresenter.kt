/*
 * Sets up a members screen once, on the first render: it stores the state's mode and fills a pager
 * through MembersPagerAdapter. In SHOPPING_CART mode it also shows a bottom sheet and moves the
 * pager's bottom above it. Add and remove effects reach that sheet only in that mode. The sheet's
 * buttons either finish the activity and launch the list's channel, or open a modal, editable
 * users view. Click subscriptions sit in one CompositeDisposable that is disposed when
 * releaseCompletable completes. mode is lateinit, so onEffect called before the first render
 * throws.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.twitter.app.users.UsersFragmentArgs
import com.twitter.channels.crud.ui.ListShoppingCartSheet
import com.twitter.users.UsersContentViewArgs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class SpheresMembersPresenter(
    private val activity: FragmentActivity, private val intentIds: ListsCrudIntentIds,
    private val rootView: View,
    private val channelLauncher: ChannelLauncher, private val releaseCompletable: CompletableAction,
    private val navigator: Navigator<*>
) :
    ViewDelegate<SpheresMembersViewState, Any, SpheresMembersEffect> {
    interface Factory {
        fun create(rootView: View): SpheresMembersPresenter
    }

    private val pager: ViewPager2 = rootView.findViewById(R.id.pager)
    private val tabLayout: TabLayout = rootView.findViewById(R.id.tab_layout)
    private val shadowSpace: View = rootView.findViewById(R.id.shadow_space)
    private val bottomSheet: ListShoppingCartSheet = rootView.findViewById(R.id.bottom_sheet)

    private val intents: PublishSubject<Any> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    /**
     * configureTab indexes this array by page position, so a pager with more than two pages would
     * throw an index error.
     */
    private val tabTitles = arrayOf(
        activity.getString(R.string.first_tab_title),
        activity.getString(R.string.second_tab_title),
    )

    private var pagerAdapter: MembersPagerAdapter? = null
    /**
     * Guards render so the pager, tabs and sheet subscriptions are set up only once, however many
     * states arrive.
     */
    private var initialized = false
    private lateinit var mode: ListEditArgs.Mode

    init {
        // Ties disposal of the sheet's click subscriptions to the release signal.
        releaseCompletable.onCompleteRun { disposeSubscriptions() }
    }

    private fun disposeSubscriptions() {
        disposables.dispose()
    }

    private fun showShoppingCartSheet() {
        bottomSheet.visibility = View.VISIBLE
        shadowSpace.visibility = View.VISIBLE

        // Constrain the pager's bottom to the top of the shadow space
        val constraintSet = ConstraintSet()
        // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
        // Cloning first keeps all existing constraints, so only the pager's bottom link changes.
        constraintSet.clone(rootView as ConstraintLayout)
        constraintSet.connect(R.id.pager, ConstraintSet.BOTTOM, R.id.shadow_space, ConstraintSet.TOP, 0)
        constraintSet.applyTo(rootView)

        bottomSheet.listName = intentIds.listName

        // This runs once, because render calls setupPager only on its first call, so each button
        // has a single subscription.
        disposables.add(bottomSheet.actionButton.clicks().subscribe { onActionClicked() })
        disposables.add(bottomSheet.editButton.clicks().subscribe { onEditClicked() })
    }

    private fun onActionClicked() {
        SpheresScribeEvents.actionClicked().log()
        // The activity is finished before the channel launch is requested, so the launched channel
        // replaces this screen.
        activity.finish()
        channelLauncher.launchChannel(intentIds.listId.toString())
    }

    private fun onEditClicked() {
        SpheresScribeEvents.editClicked().log()
        navigator.navigateTo(buildUsersArgs())
    }

    /**
     * Used both for the embedded manage tab and for the edit navigation. The tracking name depends
     * on mode: CREATE gives spheres_create_members_summary, and every other mode gives
     * spheres_edit_members.
     */
    private fun buildUsersArgs() = UsersContentViewArgs(
        ownerId = intentIds.listOwnerId,
        creatorId = intentIds.listCreatorId,
        type = 4,
        listId = intentIds.listId,
        isModalView = true,
        editableGroup = true,
        trackingComponent = if (mode == ListEditArgs.Mode.CREATE) "spheres_create_members_summary" else "spheres_edit_members"
    )

    /**
     * Only MANAGE mode passes this fragment to the adapter. Empty lists show the title and
     * subtitle from buildEmptyConfig.
     */
    private fun buildUsersFragment(): UsersFragment {
        val builder = UsersFragmentArgs.Builder
            .fromActivityContentViewArgs(buildUsersArgs())
            .setEmptyConfig(buildEmptyConfig())
        return UsersFragment().apply { setFragmentArgs(builder.build()) }
    }

    private fun buildEmptyConfig(): ArgumentResult = ArgumentResult.ViewConfigurationBuilder()
        .setTitle(StringResolver.fromResId(R.string.empty_members_title))
        .setSubtitle(StringResolver.fromResId(R.string.empty_members_subtitle))
        .build()

    private fun setupPager(state: SpheresMembersViewState) {
        // MANAGE shows the tabs and adds the users fragment. SHOPPING_CART logs an event and shows
        // the sheet. Any other mode gets the plain adapter.
        pagerAdapter = when (mode) {
            ListEditArgs.Mode.MANAGE -> {
                tabLayout.visibility = View.VISIBLE
                MembersPagerAdapter(activity, state.mode, buildUsersFragment())
            }

            ListEditArgs.Mode.SHOPPING_CART -> {
                SpheresScribeEvents.shoppingCartShown().log()
                showShoppingCartSheet()
                MembersPagerAdapter(activity, state.mode)
            }

            else -> MembersPagerAdapter(activity, state.mode)
        }

        pager.adapter = pagerAdapter
        pager.setPageTransformer(
            MarginPageTransformer(activity.resources.getDimensionPixelSize(R.dimen.pager_page_margin))
        )

        // The mediator builds one tab per adapter page and keeps the tab selection in step with
        // the pager.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(tabTitles[position])
    }

    override fun intents(): io.reactivex.Observable<Any> = intents

    /**
     * Both effects are ignored outside SHOPPING_CART mode, because the bottom sheet is shown only
     * in that mode.
     */
    override fun onEffect(effect: SpheresMembersEffect) {
        when (effect) {
            is SpheresMembersEffect.AddUser -> {
                if (mode == ListEditArgs.Mode.SHOPPING_CART) {
                    bottomSheet.addUser(effect.user)
                }
            }

            is SpheresMembersEffect.RemoveUser -> {
                if (mode == ListEditArgs.Mode.SHOPPING_CART) {
                    bottomSheet.removeUser(effect.user)
                }
            }
        }
    }

    /**
     * Later states are ignored, so a mode change after the first render does not rebuild the
     * pager.
     */
    override fun render(state: SpheresMembersViewState) {
        if (!initialized) {
            mode = state.mode
            setupPager(state)
            initialized = true
        }
    }
}
