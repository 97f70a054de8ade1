package unnamed

interface PositionListener {
    /**
     * Position arrives as a Long while duration arrives as a Float.
     */
    fun onPositionChanged(position: Long, duration: Float)
}
