package unnamed

/**
 * Emits events until a terminal event is found, inclusive of that terminal event.
 */
fun io.reactivex.Observable<PromptOutcome2>.takeUntilTerminal()
    = this.takeUntil { event -> event.isTerminal }
