package unnamed

/** Whether the user is in a space they created (CREATION) or one they joined (CONSUMPTION). */
enum class RoomManagerType {
    CREATION, CONSUMPTION
}
