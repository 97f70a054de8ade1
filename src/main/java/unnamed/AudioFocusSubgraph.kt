package unnamed

/**
 * The app graph's part that holds the audio focus controller, looked up by its type.
 */
interface AudioFocusSubgraph {
    companion object {
        @JvmStatic
        fun get(): AudioFocusSubgraph = ServiceLocator8.get().getSubgraph(AudioFocusSubgraph::class.java)
    }

    fun getAudioFocusController(): AudioFocusController
}
