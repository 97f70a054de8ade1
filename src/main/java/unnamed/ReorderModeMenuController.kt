/*
 * Chooses which toolbar menu to inflate from a boolean reorder-mode state and makes the activity
 * rebuild its options menu whenever that state changes. The change subscription is made in the
 * constructor and held in a disposable set. That set is disposed through an action attached to the
 * release completable, which ties the listener's lifetime to the release signal.
 */
package unnamed

import android.app.Activity
import android.view.Menu
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

class ReorderModeMenuController(
    activity: Activity,
    reorderModeDispatcher: FalseBooleanState,
    releaseCompletable: CompletableAction,
) : NavMenuCallbacks {
    private val activity: Activity
    private val reorderModeDispatcher: FalseBooleanState
    override fun getMenuOrder(navComponent: ToolbarHost): Int {
        return 2
    }

    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        // Throws if the state holds null; true selects the reorder menu and false the default
        // menu.
        if (reorderModeDispatcher.value!!) {
            navComponent.inflateMenu(MenuIds2.reorder_mode_menu, menu)
        } else {
            navComponent.inflateMenu(MenuIds2.default_menu, menu)
        }
        return true
    }

    init {
        this.activity = activity
        this.reorderModeDispatcher = reorderModeDispatcher
        val changes = reorderModeDispatcher.observeChanges()
        val disposables = CompositeDisposable()
        // Once this action runs, the set disposes the change subscription and would dispose any
        // subscription added later.
        releaseCompletable
            .asCompletable()
            .F(object : Action {
                override fun run() {
                    disposables.dispose()
                }
            })
        disposables.add(
            changes.subscribe(object : ThrowingConsumer2<Boolean> {
                override fun accept(o: Boolean) {
                    // Each emitted change invalidates the menu so onCreateMenu runs again and
                    // reads the new state.
                    this@ReorderModeMenuController.activity.invalidateOptionsMenu()
                }
            })
        )
    }
}
