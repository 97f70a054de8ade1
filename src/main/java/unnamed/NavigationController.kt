package unnamed

import io.reactivex.Single

/** Resolves an onboarding flow's navigations ([InputAction]s) into the events that carry them out. */
interface NavigationController {
    /** Whether the current subtask ends the flow. */
    fun isFlowFinished(): Boolean

    fun canGoBack(): Boolean

    fun resolveNavigation(input: InputAction, title: String?): Single<Factory4>

    /** Resolves again the navigation that was pending when the state was saved. */
    fun retryPending(): Single<Factory4>
}
