/*
 * Presents a card view whose lifecycle events go to the card lifecycle relay. On construction it
 * sets the root view as content, builds one view binder from that view and may paint a debug
 * highlight. Binding emits ON_BIND, subscribes to the view lifecycle's destroy signal to emit
 * ON_DESTROY, and then binds the view model. Unbinding disposes that subscription before emitting
 * ON_UNBIND. The auto-playable item comes from the dispatcher, with EMPTY passed as the default.
 */
package unnamed

import android.content.res.Resources
import android.view.View

/**
 * Card presenter that forwards bind, unbind and destroy events to the card lifecycle.
 */
class AutoPlayableCardPresenter(
    viewLifecycle: ViewLifecycle,
    rootView : View,
    private val cardLifecycle : CardLifecycleRelay,
    private val factory : ViewTreeBinder,
    private val autoPlayableItemDispatcher : LandingPageSubject,
) : ItemCardBase<UnifiedCardBindData>(viewLifecycle), AutoPlayableItemProvider {

    private val disposables = DisposableHolder()
    /**
     * Built once from the root view and reused by every onBind call.
     */
    private val viewBinder : ViewModelBinder = factory.createBinder(rootView)

    init {
        setContentView(rootView)
        val resources = rootView.resources
        applyDebugBackground(rootView, resources)
    }

    private fun applyDebugBackground(view: View, resources: Resources) {
        val isDebugHighlightEnabled : Boolean =
            Preferences.preferences().getBoolean("debug_highlight_unified_cards", false)
        // Debug - apply different highlights
        if (ConfigProvider.get().isDebug()) {
            // The highlight needs both a debug build config and the stored preference to be true.
            if (isDebugHighlightEnabled) {
                view.background = FontCompat.getDrawable(resources, R.drawable.im_debug_cell_highlight, null)
            }
        }
    }

    override fun getAutoPlayableItem(): ItemViewHost = autoPlayableItemDispatcher.getItemOrDefault(ItemViewHost.EMPTY)

    override fun onUnbind() {
        disposables.dispose()
        cardLifecycle.onLifecycleEvent(CardLifecycleEvent.ON_UNBIND)
    }

    override fun onBind(params: UnifiedCardBindData) {
        cardLifecycle.onLifecycleEvent(CardLifecycleEvent.ON_BIND)
        // The subscription is kept in disposables so that onUnbind can dispose it.
        disposables.replace(getViewLifecycle().observeDestroy().subscribe {
            cardLifecycle.onLifecycleEvent(CardLifecycleEvent.ON_DESTROY)
        })
        factory.bindViewModel(viewBinder)
    }
}
