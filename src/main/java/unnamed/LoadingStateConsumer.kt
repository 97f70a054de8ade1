/*
 * Handles a terminal Filament loading state for an IndirectLightLoader. An Error becomes a
 * FilamentFailed state. Any other state creates an engine and its indirect light and stores them
 * on the loader, which emits Ready. Afterwards the shared disposables are cleared, ending the
 * upstream subscription.
 */
package unnamed

import com.google.android.filament.Engine
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

internal class LoadingStateConsumer(
    private val disposables: CompositeDisposable,
    private val loader: IndirectLightLoader,
) : Consumer<FilamentLoader.LoadingState> {

    override fun accept(loadingState: FilamentLoader.LoadingState) {

        if (loadingState is FilamentLoader.LoadingState.Error) {
            val throwable = loadingState.throwable
            loader.engineStateRelay.accept(
                IndirectLightLoader.EngineState.FilamentFailed(
                    throwable
                )
            )
        } else {
            val engine = Engine.create()
            val light = loader.loadIndirectLight(engine)
            loader.engineResources = IndirectLightLoader.EngineResources(
                engine,
                light,
            )
        }
        disposables.clear()
    }
}
