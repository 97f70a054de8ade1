/*
 * Inflates the communities tab layout, starts loading communities from the repository and installs
 * a HydraRequestWrapper fragment in the communities container. The load subscription is held in a
 * CompositeDisposable that is disposed when releaseCompletable completes. Both result handlers
 * have empty bodies.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class CommunitiesTabController(
        inflater: LayoutInflater,
        communitiesRepository: CommunityRepository,
        supportFragmentManager: FragmentManager,
        activity: FragmentActivity,
        releaseCompletable: CompletableAction
) : ReactiveController {
    private val contentView: View = inflater.inflate(R.layout.communities_tab, null)

    /**
     * Disposing on release cancels the repository subscription, so its callbacks stop arriving
     * after the owner releases this controller.
     */
    private val disposables = CompositeDisposable().apply { releaseCompletable.onCompleteRun(Runnable { dispose() }) }

    /**
     * A new ViewBinder is built around the same contentView on every read.
     */
    override val binder: ViewBinder
        get() = ViewBinder.of(contentView)

    init {
        disposables.add(communitiesRepository.listCommunities(CommunitiesMembershipSliceQueryArgs())
                .subscribe(
                        ::onCommunitiesLoaded,
                        ::onCommunitiesError
                )
        )

        // Adds the tab fragment only if the container does not hold one yet
        if (supportFragmentManager.findFragmentById(R.id.communities_container) == null) {
            // commitNow applies the replace synchronously, so the fragment is in place before the
            // constructor returns.
            activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.communities_container, HydraRequestWrapper(), "CommunitiesTabFragment")
                    .commitNow()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCommunitiesLoaded(community: List<*>) { }

    @Suppress("UNUSED_PARAMETER")
    private fun onCommunitiesError(throwable: Throwable) { }
}
