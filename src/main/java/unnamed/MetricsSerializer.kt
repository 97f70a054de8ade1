/*
 * Lists six kinds of events, from IMPRESSION through APP_LAUNCH.
 */
package unnamed

internal enum class MetricsSerializer {
    IMPRESSION,
    OPEN,
    DISMISS,
    BACKGROUND,
    FOREGROUND,
    APP_LAUNCH
}
