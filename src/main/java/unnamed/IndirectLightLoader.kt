/*
 * Creates a Filament engine and an image-based indirect light once Filament loading has finished,
 * and publishes the result as an EngineState stream. The init block combines terminal loading
 * states with view lifecycle changes and a resume signal. Each combined emission goes to
 * LoadingStateConsumer, which either builds the resources or reports a failure. Assigning
 * engineResources pushes Ready or NotReady to the relay, and view destruction releases the engine.
 */
package unnamed

import android.content.Context
import com.google.android.filament.Engine
import com.google.android.filament.IndirectLight
import com.google.android.filament.utils.KTXLoader
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.nio.ByteBuffer

class IndirectLightLoader(
    private val appContext: Context,
    viewLifecycle: ViewLifecycle2,
    releaseCompletable: CompletableAction,
    filamentLoadingState: IntentRelay<FilamentLoader.LoadingState>,
) {

    sealed class EngineState {
        object NotReady : EngineState()
        data class Ready(
            val engineResources: EngineResources,
        ) : EngineState()
        data class FilamentFailed(val throwable: Throwable): EngineState()
    }

    data class EngineResources(
        val engine: Engine,
        val indirectLight: IndirectLight,
    )

    internal val engineStateRelay: BehaviorRelay<EngineState> =
        BehaviorRelay.createDefault(EngineState.NotReady)

    /**
     * It has no initial value, so combineLatest emits nothing until requestRefresh has been called
     * at least once.
     */
    private val resumeSignal: BehaviorRelay<NoValue> = BehaviorRelay.create()

    internal var engineResources: EngineResources? = null
        set(value) {
            field = value
            val state =
                if (value == null)
                    EngineState.NotReady
                else
                    EngineState.Ready(value)
            engineStateRelay.accept(state)
        }

    val engineStates = engineStateRelay.hide()

    init {
        val loadingCompleted =
            filamentLoadingState.filter {
                it is FilamentLoader.LoadingState.Loaded || it is FilamentLoader.LoadingState.Error
            }
        val resourceUpdates = Observable.combineLatest(
            loadingCompleted,
            viewLifecycle.stateChanges(),
            resumeSignal,
            LoadingCombiner()
        )
        val disposable = CompositeDisposable()
        // The consumer clears this composite on each emission it handles, which disposes this
        // subscription.
        disposable += resourceUpdates.subscribe(LoadingStateConsumer(disposable, this))

        val destroyDisposable = viewLifecycle.destroyEvents().subscribe {
            releaseEngine()
        }

        // Once releaseCompletable completes, destroy events no longer release the engine.
        releaseCompletable.onCompleteRun {
            destroyDisposable.dispose()
        }
    }

    private fun releaseEngine() {
        engineResources?.let {
            val engine = it.engine
            val light = it.indirectLight
            // Destruction runs only on a still-valid engine, and the light is destroyed before its
            // engine. engineResources is reset to null in every case, which emits NotReady.
            if (engine.isValid) {
                engine.destroyIndirectLight(light)
                engine.destroy()
            }
        }
        engineResources = null
    }

    private fun loadEnvironmentLight(engine: Engine): IndirectLight {
        // The IBL bytes are read fully from a raw resource, and the stream is closed by use.
        val iblBytes = appContext.resources.openRawResource(R.raw.default_env_ibl).use {
            it.readBytes()
        }
        return KTXLoader.createIndirectLight(engine, ByteBuffer.wrap(iblBytes))
    }

    fun loadIndirectLight(engine: Engine): IndirectLight = loadEnvironmentLight(engine)

    fun requestRefresh() {
        resumeSignal.accept(NoValue)
    }
}
