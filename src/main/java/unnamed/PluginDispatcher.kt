/*
 * Fans each callback out to the wrapped plugins in list order, passing it only to plugins that
 * implement the interface declaring that callback. ResultPlugin receives results, StatePlugin
 * receives binding, reduce, store and state events, EffectPlugin receives start, stop, pause,
 * resume, errors and effects, and IntentPlugin receives intents. The runtime filter checks only
 * the interface; the casts just fix the type argument for the call. A plugin that implements
 * several interfaces receives each callback once, and an exception from one plugin stops delivery
 * to the plugins after it.
 */
package unnamed

import com.twitter.app.arch.mvi.MviViewModel

/**
 * A plugin dispatcher that dispatches from a single plugin to a collection of plugins.
 */
internal class PluginDispatcher<VS : MviViewState, I : MviIntent, SE>(
    private val plugins: List<MviPlugin>
) : MviPlugin, ResultPlugin, IntentPlugin<I>, StatePlugin<VS>, EffectPlugin<SE> {
    /**
     * filterIsInstance builds a new filtered list on every call, so changes to which plugins
     * qualify take effect immediately.
     */
    override fun onResult(result: Any) {
        plugins.filterIsInstance<ResultPlugin>().forEach { it.onResult(result) }
    }

    override fun onBind() {
        plugins.filterIsInstance<StatePlugin<*>>().forEach { it.onBind() }
    }

    override fun onReduce(reducer: Reducer<VS>) {
        plugins.filterIsInstance<StatePlugin<*>>().forEach {
            (it as StatePlugin<VS>).onReduce(reducer)
        }
    }

    override fun onStart() {
        plugins.filterIsInstance<EffectPlugin<*>>().forEach { it.onStart() }
    }

    /**
     * Errors go to EffectPlugin here, while onStateError sends state errors to StatePlugin
     * instead.
     */
    override fun onError(throwable: Throwable) {
        plugins.filterIsInstance<EffectPlugin<*>>().forEach { (it as EffectPlugin<SE>).onError(throwable) }
    }

    override fun onUnbind() {
        plugins.filterIsInstance<StatePlugin<*>>().forEach { it.onUnbind() }
    }

    /**
     * launchIntent and handleIntent reach the same IntentPlugin set; only the method called
     * differs.
     */
    override fun launchIntent(i: I) {
        plugins.filterIsInstance<IntentPlugin<*>>().forEach { (it as IntentPlugin<I>).launchIntent(i) }
    }

    override fun handleIntent(i: I) {
        plugins.filterIsInstance<IntentPlugin<*>>().forEach { (it as IntentPlugin<I>).handleIntent(i) }
    }

    override fun onStateError(throwable: Throwable) {
        plugins.filterIsInstance<StatePlugin<*>>().forEach { (it as StatePlugin<VS>).onStateError(throwable) }
    }

    /**
     * Unlike most callbacks, this one is not filtered and reaches every plugin.
     */
    override fun onInitialize() {
        plugins.forEach { it.onInitialize() }
    }

    override fun onStateChanged(vs: VS, func: Reducer<VS>, nvs: VS) {
        plugins.filterIsInstance<StatePlugin<*>>().forEach { (it as StatePlugin<VS>).onStateChanged(vs, func, nvs) }
    }

    override fun onStoreAttached(store: Store<VS>) {
        plugins.filterIsInstance<StatePlugin<*>>().forEach { (it as StatePlugin<VS>).onStoreAttached(store) }
    }

    override fun onStoreDetached() {
        plugins.filterIsInstance<StatePlugin<*>>().forEach { it.onStoreDetached() }
    }

    override fun onStop() {
        plugins.filterIsInstance<EffectPlugin<*>>().forEach { it.onStop() }
    }

    override fun onEffect(se: SE) {
        plugins.filterIsInstance<EffectPlugin<*>>().forEach { (it as EffectPlugin<SE>).onEffect(se) }
    }

    /**
     * Also unfiltered: every plugin receives the attached view model.
     */
    override fun onViewModelAttached(viewModel: MviViewModel<out MviViewState, out MviIntent, *>) {
        plugins.forEach { it.onViewModelAttached(viewModel) }
    }

    override fun onResume() {
        plugins.filterIsInstance<EffectPlugin<*>>().forEach { it.onResume() }
    }

    override fun onLoadResult(result: PluginResult<out Any>) {
        plugins.filterIsInstance<ResultPlugin>().forEach { it.onLoadResult(result) }
    }

    override fun onPause() {
        plugins.filterIsInstance<EffectPlugin<*>>().forEach { it.onPause() }
    }

    override fun onStateUpdate(state: VS) {
        plugins.filterIsInstance<StatePlugin<*>>().forEach { (it as StatePlugin<VS>).onStateUpdate(state) }
    }

    override fun onStateReset() {
        plugins.filterIsInstance<StatePlugin<*>>().forEach { it.onStateReset() }
    }
}
