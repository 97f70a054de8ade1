/*
 * Connects a toolbar to this feature. Tapping navigation calls the navigator's goBack. A tap on
 * the action_item menu entry emits a Pause intent on the intents subject for any subscriber.
 * Rendered states go to a state watcher whose watch block is empty.
 */
package unnamed

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

/**
 * Android View implementation for the BrandedLike Feature.
 *
 * Handles the toolbar's navigation and menu actions.
 */
class BrandedLikeToolbarPresenter(toolbar: Toolbar, navigator: Navigator<*>) :
    ViewDelegate<MediaViewState, BrandedLikePreviewIntent, BrandedLikeEffect> {

    override val intents: PublishSubject<BrandedLikePreviewIntent> = PublishSubject.create()

    init {
        toolbar.setNavigationOnClickListener { navigateUp(navigator) }
        // Returning true consumes every menu click, but only action_item emits an intent.
        toolbar.setOnMenuItemClickListener { item -> onMenuItemClick(item) }
    }

    private val stateWatcher: StateWatcher<MediaViewState> = watch {
        // nothing to watch
    }

    override fun render(state: MediaViewState) {
        stateWatcher.update(state)
    }

    private fun navigateUp(navigator: Navigator<*>) {
        navigator.goBack()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == ToolbarMenuR.action_item) {
            intents.onNext(BrandedLikePreviewIntent.Pause)
        }
        return true
    }
}
