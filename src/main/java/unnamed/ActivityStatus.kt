/*
 * Turns a status name into an ActivityStatus constant, giving Unknown when the name is null or
 * matches no constant.
 */
package unnamed

enum class ActivityStatus {
    Unknown,
    Active,
    Expire,
    Inactive;

    companion object {
        fun parse(enumName: String?): ActivityStatus =
            try {
                if (enumName == null) {
                    Unknown
                } else {
                    valueOf(enumName)
                }
            } catch (e: IllegalArgumentException) {
                Unknown
            }
    }
}
