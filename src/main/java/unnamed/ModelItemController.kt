/*
 * Drives a 3D model preview card from reactive streams. Engine state, the debounced selected
 * index, the latest bound item's model list and a refresh trigger are combined into ModelLoading
 * values. Each value first renders a loading state with the item's preview image, then loads the
 * model bytes off the main thread, and renders the result on the main thread. View intents
 * separately set failed or content states, leave data saver mode, log interactions and permanently
 * dismiss the tooltip through preferences. All rendering goes through renderState, which updates
 * the shared viewState, and nothing loads until bind has supplied an item.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.twitter.card.unified.UnifiedCardViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import unnamed.Schedulers
import unnamed.ComponentData.ModelComponent
import unnamed.ComponentData.ModelItem
import unnamed.IndirectLightLoader.EngineResources
import unnamed.IndirectLightLoader.EngineState
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * Item controller for model components. Loads the bytes of the selected model once the engine is
 * ready and renders the resulting [ModelViewState].
 */
internal class ModelItemController(
    viewDelegate: MediaPreviewHolder,
    componentClickListenerFactory: ClickListenerFactory,
    unifiedCardViewModel: UnifiedCardViewModel,
    selectedIndexRelay: Observable<SelectedIndex>,
    intentObservable: Observable<CommunityFeedState>,
    filamentLoadRelay: Relay<FilamentLoadEvent>,
    private val cardLogger: CardLogger,
    private val modelRepository: FileModel,
    private val preferences: Preferences,
    engineManager: IndirectLightLoader
) : BaseComponentBinder<ModelComponent, MediaPreviewHolder>(
    viewDelegate, componentClickListenerFactory, unifiedCardViewModel
) {

    /**
     * Last rendered state; every later state is a copy of it. Data saver and reduce motion are
     * read once, at construction, so reduce motion fixes the rotation style to NONE for this
     * controller's lifetime.
     */
    private var viewState: ModelViewState = ModelViewState(
        isInitialLoad = true,
        dataSaverMode = AccessibilityUtils.isDataSaverEnabled(),
        rotationStyle = if (AccessibilityUtils.isReduceMotionEnabled()) {
            RotationAnimationType.NONE
        } else {
            RotationAnimationType.scalePulse()
        }
    )
    /**
     * Seeded so combineLatest has a value in this slot from the start; each later accept re-emits
     * the current combination and reloads the same item.
     */
    private val refreshRelay = BehaviorRelay.createDefault(Any())
    /**
     * Has no seed, so the load pipeline and interaction logging stay silent until the first bind;
     * later subscribers still receive the latest bound item.
     */
    private val bindRelay: Relay<ComponentItem<ModelComponent>> = BehaviorRelay.create()

    init {
        // Engine loading starts before the streams subscribe; every state engineStates reports
        // re-runs the load for the current item.
        engineManager.loadEngine()

        /* Handles the view intents. */
        mDisposables += intentObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleIntent(it) }

        // Emits only after all four sources have emitted once, then again on any change, for
        // example once when the engine becomes Ready. Selections at index 2 and then 3 within 300
        // ms give a single emission, for 3.
        val loadingRelay = Observables.combineLatest(
            engineManager.engineStates(),
            selectedIndexRelay.debounce(MODEL_SELECTED_INDEX_UPDATE_DELAY_MILLIS, TimeUnit.MILLISECONDS), /* Debounced so quick successive selections load only the last one. */
            itemsStream(),
            refreshRelay /* Emits once at start and again to force a reload */
        ) { engineState, selectedIndex, modelItems, _ ->
            ModelLoading(
                SelectedIndex.toIndex(selectedIndex.unwrap()),
                modelItems[SelectedIndex.toIndex(selectedIndex.unwrap())],
                engineState
            )
        }

        /* Shows the loading state, loads the model bytes of the selected item and renders
         * the result. */
        val modelBytes = loadingRelay.showLoadingState().loadModelBytes()
        // Kept in mDisposables so the load chain is disposed together with the controller's other
        // subscriptions.
        mDisposables += modelBytes.subscribeToLoaded()

        /* Logs the interaction with the selected item. */
        mDisposables += intentObservable
            .filter { it is CommunityFeedState.Interaction }
            .withLatestFrom(
                selectedIndexRelay,
                bindRelay
            ) { _, selectedIndex, bindItem ->
                selectedIndex to bindItem
            }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe { (index, component) ->
                trackModelInteraction(index.unwrap(), component)
            }

        // Hides the tooltip for good on the first interaction, then stops listening
        val tooltipDisposable = DisposableHolder()
        // The subscription disposes itself after its first event, so the preference write and
        // tooltip render run only once per controller.
        tooltipDisposable.set(
            intentObservable
                .filter { it is CommunityFeedState.Interaction }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Storing false makes isTooltipEnabled return false in later Content and
                    // loaded states, including in controllers created afterwards that read the
                    // same preferences.
                    val editor = preferences.edit()
                    editor.putBoolean(FEATURE_PREF_KEY, false)
                    editor.apply()

                    renderState(viewState.copy(
                        shouldShowTooltip = false
                    ))

                    tooltipDisposable.dispose()
                }
        )
    }

    /**
     * A rebind with a different item list emits again and restarts loading for the current
     * selection.
     */
    private fun itemsStream(): Observable<List<ModelItem>> {
        return bindRelay.map { it.component.items }
    }

    private fun handleIntent(intent: CommunityFeedState) {
        when (intent) {
            // Acts only while data saver mode is on. viewState is changed without rendering, and
            // the refresh then reruns the pipeline, where loadModelBytes now sees dataSaverMode
            // false and fetches the bytes.
            CommunityFeedState.Loading -> {
                // Leaves data saver mode and triggers a reload of the model
                if (viewState.dataSaverMode) {
                    viewState = viewState.copy(isInitialLoad = true, dataSaverMode = false)
                    refreshRelay.accept(Any())
                }
            }
            // Error and Empty render the same failed state.
            CommunityFeedState.Error,
            CommunityFeedState.Empty -> {
                renderState(viewState.copy(
                    isInitialLoad = false,
                    isLoading = false,
                    isLoadFailed = true
                ))
            }
            // The tooltip appears only until the preference has been cleared by the first
            // interaction.
            CommunityFeedState.Content -> {
                renderState(viewState.copy(
                    isInitialLoad = false,
                    isLoading = false,
                    shouldShowTooltip = isTooltipEnabled()
                ))
            }
            else -> Unit
        }
    }

    override fun bind(item: ComponentItem<ModelComponent>) {
        super.bind(item)
        // Publishes the bound item to the streams that read its model items.
        bindRelay.accept(item)
    }

    /**
     * Logs two events from one builder: the first build carries SWIPE_NEXT, the second
     * ROTATE_MODEL. Both share the component type, click destination and selected index set once
     * at the top.
     */
    private fun trackModelInteraction(
        selectedIndex: Int,
        componentItem: ComponentItem<ModelComponent>
    ) {
        val unifiedCardEvent = UnifiedCardEvent.Builder()
            .setComponentType(ComponentType.PRODUCT_EXPLORER_MODEL)
            .setClickDestination(ClickDestination.NONE)
            .setSelectedIndex(SelectedIndex.of(selectedIndex))

        cardLogger.logEvent(
            unifiedCardEvent
                .setEventComponent(EventComponent.SWIPE_NEXT)
                .build(),
            null
        )

        cardLogger.logClientEvent(
            CLIENT_EVENT_ROTATE_MODEL,
            componentItem.metadata.toScribeItem(),
            unifiedCardEvent
                .setEventComponent(EventComponent.ROTATE_MODEL)
                .build(),
            EventContext.Builder().build()
        )
    }

    /**
     * Renders the loading state with the preview image of the item about to be loaded.
     */
    private fun Observable<ModelLoading>.showLoadingState(): Observable<ModelLoading> =
        observeOn(AndroidSchedulers.mainThread())
            .doOnNext { state ->
                renderState(viewState.loadingCopy(state.item))
            }

    /**
     * Loads the model bytes of every emitted item, unless data saver mode is on.
     */
    private fun Observable<ModelLoading>.loadModelBytes() =
        this.observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .switchMapSingle { (_, modelItem, engineState) ->
                // Data saver mode skips loading the model bytes
                var result: Single<BytesLoaded>

                // dataSaverMode is read for each emission. When it is on, null bytes reach
                // loadedCopy, which leaves modelData null and canDisplayModel false.
                if (viewState.dataSaverMode) {
                    result = Single.just(BytesLoaded(engineState, null))
                } else {
                    when (engineState) {
                        // Engine is ready - load the model bytes
                        is EngineState.Ready -> {
                            // A failed load becomes null bytes, so the outer stream keeps running.
                            // switchMapSingle drops any load still running when a newer
                            // ModelLoading arrives.
                            result = modelRepository.load(modelItem.modelUrl)
                                    .map {
                                        BytesLoaded(engineState, it)
                                    }
                                    .onErrorReturn {
                                        BytesLoaded(engineState, null)
                                    }
                        }
                        is EngineState.FilamentFailed -> {
                            // This error passes through switchMapSingle and ends the outer stream,
                            // so the error handler in subscribeToLoaded renders the failed state
                            // and no further loads run.
                            result = Single.error(engineState.throwable)
                        }
                        else -> {
                            // Engine is not ready yet - no model bytes
                            result = Single.just(BytesLoaded(engineState, null))
                        }
                    }
                }

                // Each inner Single is subscribed and observed on the io scheduler and
                // unsubscribed on the computation scheduler.
                result.observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.computation())
            }

    /**
     * Renders the loaded bytes, or a failed state if loading errored.
     */
    private fun Observable<BytesLoaded>.subscribeToLoaded() =
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (engineState, modelBytes) ->
                renderState(viewState.loadedCopy(modelBytes, engineState))
            }, {
                // Terminal error path: loading stops, the failure is shown and isInitialLoad is
                // set back to true.
                renderState(viewState.copy(
                    isInitialLoad = true,
                    isLoading = false,
                    isLoadFailed = true
                ))
            })

    /**
     * Clears the previous model and hides the tooltip while the next item loads; only its preview
     * image is shown.
     */
    private fun ModelViewState.loadingCopy(item: ModelItem) = copy(
        isLoading = true,
        modelData = null,
        previewImage = item.previewImage,
        canDisplayModel = false,
        shouldShowTooltip = false
    )

    /**
     * With 10 non-empty bytes, a Ready engine, data saver off and the tooltip preference still
     * true, modelData wraps the array, canDisplayModel and shouldShowTooltip are true and
     * engineResources comes from the engine. Null or empty bytes give null modelData and false for
     * both flags. isLoading stays true while the engine reports Loading.
     */
    private fun ModelViewState.loadedCopy(byteArray: ByteArray?, engineState: EngineState) = copy(
        isInitialLoad = false,
        isLoading = engineState is EngineState.Loading,
        modelData = if (byteArray != null && byteArray.isNotEmpty()) ByteBuffer.wrap(byteArray) else null,
        canDisplayModel = byteArray != null && byteArray.isNotEmpty() && !dataSaverMode &&
            engineState is EngineState.Ready,
        shouldShowTooltip = isTooltipEnabled() && byteArray != null && byteArray.isNotEmpty() &&
            !dataSaverMode && engineState is EngineState.Ready,
        engineResources = if (engineState is EngineState.Ready) engineState.resources else null
    )

    /**
     * Defaults to true, so the tooltip is enabled until the interaction handler stores false.
     */
    private fun isTooltipEnabled() = preferences.getBoolean(FEATURE_PREF_KEY, true)

    private fun renderState(newState: ModelViewState) {
        // Equal states are not re-posted. The view update always runs on the main thread, but
        // viewState is assigned on the calling thread, which is the main thread.
        if (newState == viewState) return
        // The view update is posted through scheduleDirect, so it runs later even when the caller
        // is already on the main thread. viewState is assigned at once so the next copy builds on
        // this state.
        AndroidSchedulers.mainThread().scheduleDirect {
            viewDelegate.setViewState(newState)
        }
        viewState = newState
    }

    data class ModelLoading(
        val index: Int,
        val item: ModelItem,
        val engineState: EngineState
    )

    /**
     * Two data-class byte arrays would compare by reference, so equals and hashCode are overridden
     * to compare the array contents.
     */
    data class BytesLoaded(
        val engineState: EngineState,
        val bytes: ByteArray?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as BytesLoaded
            if (engineState != other.engineState) return false
            // The nullable contentEquals treats two null arrays as equal and compares non-null
            // arrays element by element.
            if (!bytes.contentEquals(other.bytes)) return false
            return true
        }

        override fun hashCode(): Int {
            // Matches equals: 31 times the engine state's hash plus the content hash of the bytes,
            // which is 0 for null.
            return engineState.hashCode() * 31 + bytes.contentHashCode()
        }
    }

    /**
     * All fields have defaults. isLoading defaults to true, so a state built without arguments
     * counts as loading.
     */
    data class ModelViewState(
        val isInitialLoad: Boolean = false,
        val isLoading: Boolean = true,
        val dataSaverMode: Boolean = false,
        val modelData: ByteBuffer? = null,
        val previewImage: ActionEntity? = null,
        val canDisplayModel: Boolean = false,
        val isLoadFailed: Boolean = false,
        val shouldShowTooltip: Boolean = false,
        val rotationStyle: RotationAnimationType = RotationAnimationType.NONE,
        val engineResources: EngineResources? = null
    )

    companion object {
        /**
         * Debounce window for selection changes before a load starts.
         */
        private const val MODEL_SELECTED_INDEX_UPDATE_DELAY_MILLIS = 300L
        /**
         * Preference key that records whether the tooltip may still be shown.
         */
        private const val FEATURE_PREF_KEY = "product_explorer_model_viewer_tooltip"
        private const val CLIENT_EVENT_ROTATE_MODEL = "rotate_model"
    }
}
