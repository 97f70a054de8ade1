package unnamed

/**
 * The app graph's part that holds the double-tap-to-like settings, looked up by its type.
 */
interface DoubleTapToLikeSettingsProvider {
    companion object {
        fun get(): DoubleTapToLikeSettingsProvider =
            ServiceLocator8.get().getSubgraph(DoubleTapToLikeSettingsProvider::class.java)
    }

    fun getDoubleTapToLikeSettings(): DoubleTapToLikeSettings
}
