/*
 * A serializable conversation entry of type 20 recording an avatar update, caching at construction
 * whether its avatar is a default.
 */
package unnamed

data class UpdateConversationAvatarEntry(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    override val senderId: Long,
    override val data: AvatarType
) : SerializableItem<AvatarType> {
    private val defaultAvatar = AvatarType.DEFAULTS.isDefault(data)

    override val type: Int = 20

    val isDefaultAvatar: Boolean
        get() = defaultAvatar

    override val dataSerializer: UnifiedSerializationProtocol<AvatarType> = AvatarType.SERIALIZER

    fun isAvatarChange(currentAvatar: AvatarType): Boolean {
        // True only when this entry's avatar is not a default and equals currentAvatar.
        return !defaultAvatar && ObjectComparison.isEqual(data, currentAvatar)
    }
}
