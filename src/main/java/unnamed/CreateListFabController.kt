/*
 * Sets up the plus floating action button found in the host's bound view so that it starts list
 * creation. Construction sets the icon and ripple colour and subscribes a CreateListClickObserver
 * to its clicks. pause and stop forward to the button.
 */
package unnamed

import android.app.Activity
import com.twitter.ui.widget.FloatingActionButton

class CreateListFabController(
    activity: Activity,
    contentViewProvider: ItemHost,
    resourceProvider: ResourceProvider,
    navigator: Navigator<*>,
    scribeReporter: Analytics
) : Stoppable {

    /** The [FloatingActionButton] that starts creating a new list.  */
    private val fab: FloatingActionButton =
        contentViewProvider.binder.view.findViewById(R.id.plus_fab)

    /**
     * Runs during construction, so the host's view must already contain R.id.plus_fab when the
     * controller is created.
     */
    init {
        // Setup FAB
        with(fab) {
            // The image resource comes from AttrResolver.resolve, given the activity, the fabTint
            // attribute and the list-add vector drawable.
            setImageResource(
                AttrResolver.resolve(
                    activity,
                    R.attr.fabTint, R.drawable.ic_fab_list_add_vector
                )
            )
            setRippleColor(
                resourceProvider.getColor(R.color.orange_100)
            )
            // Every click goes to a CreateListClickObserver built from the same navigator and
            // analytics that the controller received.
            ViewClicks.clicks(this)
                .subscribe(CreateListClickObserver(navigator, scribeReporter))
        }
    }

    override fun pause() {
        fab.t()
    }

    override fun stop() {
        fab.l()
    }
}
