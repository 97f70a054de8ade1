/*
 * Decides whether the NSFW prompt is visible and pushes each answer into one BehaviorSubject, so
 * subscribers get the latest value on subscribing.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject

class NsfwOcfPromptPresenter(
    private val prefs: NsfwOcfPromptStore
) : DismissibleDialog {

    private val promptVisibleSubject: BehaviorSubject<IsNsfwOcfPromptVisible> = BehaviorSubject.create()

    override fun observePromptVisibility(args: FilterState): io.reactivex.Observable<IsNsfwOcfPromptVisible> {
        // True only for the two untrusted filters, with both the feature flag and the user setting
        // allowing NSFW, and the prompt not yet seen.
        val isVisible = isUntrustedFilter(args) && isNsfwAllowed() && !prefs.hasSeenNsfwOcfPrompt()
        promptVisibleSubject.onNext(IsNsfwOcfPromptVisible(isVisible))
        return promptVisibleSubject
    }

    override fun dismiss() {
        // Persisting first stops later checks from showing the prompt again.
        prefs.setNsfwOcfPromptShown(true)
        promptVisibleSubject.onNext(IsNsfwOcfPromptVisible(false))
    }

    private fun isNsfwAllowed(): Boolean {
        return DmFeatureFlags.isConversationsNsfwMediaFilterEnabled() &&
            AppState.get().userSettings().nsfwAllowed
    }

    private fun isUntrustedFilter(filterState: FilterState): Boolean {
        return filterState == FilterState.UNTRUSTED ||
            filterState == FilterState.UNTRUSTED_HIGH_QUALITY
    }
}
