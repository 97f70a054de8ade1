/*
 * Holds a community's full data, extends the base Community with six shared fields, and pairs it
 * with a binary serializer. Derived getters parse the access and role strings into typed values
 * and pick the banner to show. The serializer writes fields in a fixed order, and deserialize must
 * read them back in exactly the same order. The viewer relationship is the last field; if reading
 * it throws OptionalFieldException, it is left null instead of failing the whole read.
 */
package unnamed

import com.twitter.util.serialization.util.OptionalFieldException
import java.util.Date

data class Community2(
    override val restId: String,
    override val access: String,
    override val createdAt: Date,
    override val defaultTheme: String,
    override val name: String,
    override val role: String,
    val actions: CommunityActions?,
    val admin: TwitterUser?,
    val creator: TwitterUser?,
    val defaultBannerMedia: SizedImageKey?,
    val customBannerMedia: SizedImageKey?,
    val customTheme: String?,
    val description: String?,
    var memberCount: Long,
    val memberFacepileList: List<TwitterUser>,
    val moderatorCount: Long,
    val rules: List<CommunityRule>,
    val invites: CommunityInvites?,
    val viewerRelationship: UserCommunityRelationship?
) : Community(restId, access, createdAt, name, role, defaultTheme) {
    companion object {
        @JvmField
        val SERIALIZER2 = CommunitySerializer()
    }

    /**
     * This is recomputed from the access string on every read and is nullable, so callers must
     * handle a label that does not parse.
     */
    val accessType: AccessLevel2?
        get() = AccessLevel2.fromLabel(access)

    val roleType: CommunityRole
        get() = CommunityRole.fromRoleName(role)

    /**
     * A custom banner takes precedence, and the default is used only when no custom banner is set.
     */
    val effectiveBannerMedia
        get() = customBannerMedia ?: defaultBannerMedia

    /**
     * Prints every constructor field under the name Community.
     */
    override fun toString(): String =
        "Community(restId=$restId, access=$access, createdAt=$createdAt, defaultTheme=$defaultTheme, name=$name, " +
            "role=$role, actions=$actions, admin=$admin, creator=$creator, defaultBannerMedia=$defaultBannerMedia, " +
            "customBannerMedia=$customBannerMedia, customTheme=$customTheme, description=$description, " +
            "memberCount=$memberCount, memberFacepileList=$memberFacepileList, moderatorCount=$moderatorCount, " +
            "rules=$rules, invites=$invites, viewerRelationship=$viewerRelationship)"

    class CommunitySerializer : ObjectSerializer2<Community2>() {
        /**
         * versionNumber is not consulted, so every stream is read with this one field layout.
         */
        override fun deserialize(input: Input, versionNumber: Int): Community2 {
            // Required fields are asserted with !!, so a stored null throws NullPointerException
            // during the read.
            val restId = input.readString()!!
            val accessLevel = input.readString()!!
            val admin = input.readObject(TwitterUser.SERIALIZER)
            // The date is stored as epoch milliseconds, matching writeLong(createdAt.time) in
            // serialize.
            val createdAt = Date(input.readLong())
            val creator = input.readObject(TwitterUser.SERIALIZER)
            val defaultBannerMedia = input.readObject(SizedImageKey.SERIALIZER)
            val customBannerMedia = input.readObject(SizedImageKey.SERIALIZER)
            val customTheme = input.readString()
            val defaultTheme = input.readString()!!
            val description = input.readString()
            val memberCount = input.readLong()
            val memberFacepileList = input.readObject(CollectionSerializers.listSerializer(TwitterUser.SERIALIZER))!!
            val moderatorCount = input.readLong()
            val name = input.readString()!!
            val role = input.readString()!!
            val rules = input.readObject(CollectionSerializers.listSerializer(CommunityRule.SERIALIZER))!!
            val invites = input.readObject(CommunityInvites.SERIALIZER)
            val actions = input.readObject(CommunityActions.SERIALIZER)

            // This read comes last so that an OptionalFieldException here only affects this field
            // and everything before it is already read.
            var activeMember: UserCommunityRelationship? = null
            try {
                activeMember = input.readObject(UserCommunityRelationship.SERIALIZER)
            } catch (ex: OptionalFieldException) {}

            // Arguments are matched by position and follow the data class parameter order, not the
            // read order, so both must be kept aligned when fields change.
            return Community2(
                restId,
                accessLevel,
                createdAt,
                defaultTheme,
                name,
                role,
                actions,
                admin,
                creator,
                defaultBannerMedia,
                customBannerMedia,
                customTheme,
                description,
                memberCount,
                memberFacepileList,
                moderatorCount,
                rules,
                invites,
                activeMember
            )
        }

        /**
         * The write order must mirror deserialize exactly. Moving or inserting a field on one side
         * only would shift every later value.
         */
        override fun serialize(output: Output<*>, community: Community2) {
            output.writeString(community.restId)
                .writeString(community.access)
                .writeObject(community.admin, TwitterUser.SERIALIZER)
                .writeLong(community.createdAt.time)
                .writeObject(community.creator, TwitterUser.SERIALIZER)
                .writeObject(community.defaultBannerMedia, SizedImageKey.SERIALIZER)
                .writeObject(community.customBannerMedia, SizedImageKey.SERIALIZER)
                .writeString(community.customTheme)
                .writeString(community.defaultTheme)
                .writeString(community.description)
                .writeLong(community.memberCount)
                .writeObject(community.memberFacepileList, CollectionSerializers.listSerializer(TwitterUser.SERIALIZER))
                .writeLong(community.moderatorCount)
                .writeString(community.name)
                .writeString(community.role)
                .writeObject(community.rules, CollectionSerializers.listSerializer(CommunityRule.SERIALIZER))
                .writeObject(community.invites, CommunityInvites.SERIALIZER)
                .writeObject(community.actions, CommunityActions.SERIALIZER)
                .writeObject(community.viewerRelationship, UserCommunityRelationship.SERIALIZER)
        }
    }
}
