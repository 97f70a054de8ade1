/*
 * Supplies a user id with its compose state and settings; setId changes the id.
 */
package unnamed

interface ComposeStateSource {
    val userId: Long
    val state: ComposeUserState
    val settings: UserSettings
    fun setId(id: Long)
}
