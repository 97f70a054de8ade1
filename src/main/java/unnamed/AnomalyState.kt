package unnamed

/**
 * Whether an on-device metric has been checked against its history, and if so whether it is an anomaly.
 */
enum class AnomalyState {
    NOT_EVALUATED,
    NOT_ANOMALY,
    IS_ANOMALY
}
