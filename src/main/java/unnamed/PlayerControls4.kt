/*
 * Declares the playback operations a player implementation must supply, with no default behaviour.
 */
package unnamed

interface PlayerControls4 {
    fun reset()
    fun start()
    fun setSource(source: String)
    fun pause()
    fun stop()
    fun release()
}
