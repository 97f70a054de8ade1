package unnamed

/** What a pinned timeline's row is told: it was tapped. */
sealed class PinnedIntent {
    object Tap : PinnedIntent()
}
