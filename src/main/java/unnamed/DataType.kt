package unnamed

/**
 * The kind of list that the business info list-selection screen shows: which list is picked from, and so
 * which impression events its logger sends.
 */
enum class DataType {
    ADMIN_AREA,
    COUNTRY,
    COUNTRY_CODE,
    TIME_ZONE
}
