package unnamed

/** The one-off effects of the link module view model, which emits none. */
sealed class LinkModuleSideEffect
