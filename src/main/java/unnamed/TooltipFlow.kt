package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * One role's tooltips, shown one at a time in the order they were added: the stream gives the
 * first tooltip whose trigger is still active, and the next one once that one is dismissed.
 */
class TooltipFlow(private val role: SessionRole, private val triggers: List<TooltipTrigger>) {
    private val current = BehaviorSubject.create<SpacesOnboardingTip>()

    init {
        emitNext()
    }

    fun role(): SessionRole = role

    fun triggers(): List<TooltipTrigger> = triggers

    fun stream(): Observable<SpacesOnboardingTip> = current.distinctUntilChanged()

    fun markShown(tooltip: SpacesOnboardingTip) {
        triggers.filter { it.tooltip() == tooltip }.forEach { it.markShown() }
    }

    fun markDismissed(tooltip: SpacesOnboardingTip) {
        val matching = triggers.filter { it.tooltip() == tooltip }
        if (matching.isEmpty()) return
        matching.forEach { it.markDismissed() }
        emitNext()
    }

    private fun emitNext() {
        triggers.firstOrNull { it.isActive() }?.let { current.onNext(it.tooltip()) }
    }
}
