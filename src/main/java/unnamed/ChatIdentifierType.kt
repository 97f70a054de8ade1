/*
 * Maps a string id to a chat identifier kind, falling back to NONE.
 */
package unnamed

enum class ChatIdentifierType(val id: String) {
    NONE(""),
    USERNAME("username"),
    ;

    companion object {

        @JvmStatic
        fun fromId(id: String?): ChatIdentifierType {
            for (type in values()) {
                if (type.id == id) {
                    return type
                }
            }
            return NONE
        }
    }
}
