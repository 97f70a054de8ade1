/*
 * Feeds module overview intents into one subject and hands that subject out as an Observable.
 */
package unnamed

import io.reactivex.Observable

class ModuleOverviewIntentRelay {

    /**
     * Both post methods write into this single subject, so one subscription to observeIntents
     * receives both Toggle and Post intents.
     */
    private val intents = IntentSubject.create<ModuleOverviewIntent>()

    fun observeIntents(): Observable<ModuleOverviewIntent> {
        return intents.toObservable()
    }

    fun postToggleIntent(
        type: ModuleId,
        isExpanded: Boolean,
        sourceComponent: String?,
    ) {
        // Only the expanded flag is carried here; the module itself travels through postIntent.
        intents.onNext(
            ModuleOverviewIntent.Toggle(
                moduleId = type,
                isExpanded = isExpanded,
                sourceComponent = sourceComponent,
            ),
        )
    }

    fun postIntent(
        type: ModuleId,
        module: Module?,
        sourceComponent: String?,
    ) {
        intents.onNext(
            ModuleOverviewIntent.Post(
                moduleId = type,
                module = module,
                sourceComponent = sourceComponent,
            ),
        )
    }
}
