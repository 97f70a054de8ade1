package unnamed

import tv.periscope.android.hydra.exceptions.HydraException

/**
 * Defines the operations of a Call In session.
 */
internal interface HydraCallInDelegate {
    /**
     * Only start declares HydraException; the other lifecycle calls declare no checked failure.
     * streamInfo may be null.
     */
    val streamInfo: Broadcast?

    val isActive: Boolean

    /**
     * start the Call In session
     */
    @Throws(HydraException::class)
    fun start()

    /**
     * stop the Call In session
     */
    fun stop()

    /**
     * Caller session paused
     */
    fun pause()

    /**
     * Set the elapsed time in milliseconds.
     */
    fun setElapsedTime(elapsedTimeMillis: Long)

    /**
     * Caller session resumes
     */
    fun resume()

    /**
     * Release resources for the Call In session
     */
    fun release()

    fun setStreamToken(token: String)
}
