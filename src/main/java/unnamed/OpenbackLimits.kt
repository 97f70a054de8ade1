package unnamed

/**
 * Display, click, dismiss and interaction limits with their intervals, and flags to ignore
 * night-time and global limits.
 */
data class OpenbackLimits(
        val displays: Long = 1L,
        val displayInterval: Long = 0L,
        val clicks: Long = 0L,
        val clickInterval: Long = 0L,
        val dismisses: Long = 1L,
        val dismissInterval: Long = 0L,
        val interactions: Long = 0L,
        val interactionInterval: Long = 0L,
        val ignoreNightTime: Boolean = true,
        val ignoreGlobalLimits: Boolean = true
)
