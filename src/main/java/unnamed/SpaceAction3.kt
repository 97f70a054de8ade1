/*
 * The only space action: share a room with an external app, where the room id may be null.
 */
package unnamed

sealed class SpaceAction3 {
    data class OpenShareSpaceToExternalApp(val roomId: String?) : SpaceAction3()
}
