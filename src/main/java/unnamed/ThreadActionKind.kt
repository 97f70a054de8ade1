package unnamed

/**
 * What a ThreadAction does, as ThreadAction.ShowSoloThread carries it.
 */
interface ThreadActionKind
