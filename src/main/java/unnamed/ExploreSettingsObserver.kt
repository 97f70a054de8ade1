/*
 * Watches explore settings from construction until releaseCompletable fires, then reports one
 * change if the final settings differ from the first. The repository stream is relayed into a
 * subject. reduce emits only when that subject completes, and it completes only in the release
 * callback.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class ExploreSettingsObserver(
    exploreSettingsRepository: ExploreSettingsRepository,
    private val observer: ExploreSettingsChangeListener,
    private val releaseCompletable: CompletableAction,
) {
    private val settingsSubject: PublishSubject<ExploreSettings> = PublishSubject.create()
    private var lastSettings: ExploreSettings? = null

    init {
        // Remembers the first settings seen and, once the subject completes, reports the final ones if they differ.
        val disposable: Disposable =
            exploreSettingsRepository.observeSettings()
                .subscribeWith(settingsSubject)
                .reduce { oldSettings, newSettings ->
                    if (lastSettings == null) lastSettings = oldSettings
                    newSettings
                }
                .L { settings ->
                    lastSettings?.let {
                        // With a single emission reduce never calls its lambda, so lastSettings
                        // stays null and nothing is reported.
                        if (it != settings) {
                            observer.onSettingsChanged(settings)
                        }
                    }
                }

        releaseCompletable.subscribe {
            settingsSubject.onComplete()
            // Completing before disposing gives reduce the chance to emit its final value.
            disposable.dispose()
        }
    }
}
