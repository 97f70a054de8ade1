package unnamed

/**
 * What a network transfer carried, as the data usage counts tell it apart.
 */
enum class DataUsageType {
    UNKNOWN,
    API,
    IMAGE,
    VIDEO,
}
