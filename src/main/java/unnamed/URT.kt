package unnamed

/** The mode a DM group's info screen opens in. */
enum class URT {
    GROUP_INFO
}
