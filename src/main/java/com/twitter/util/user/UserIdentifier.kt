package com.twitter.util.user

import kotlinx.serialization.Serializable
import unnamed.DisplayTypeSerializer
import unnamed.Input
import unnamed.Output
import unnamed.Serializer2
import unnamed.UserSessionManager
import unnamed.ValueSerializer
import unnamed.parseLongOrDefault

/**
 * Identifies a user by its numeric id.
 */
@Serializable
data class UserIdentifier(
    val id: Long,
) {
    val stringId: String
        get() = id.toString()

    /** if it is >= 0 */
    fun isDefined(): Boolean = id >= 0

    /** if it is 0, i.e. the logged out user */
    fun isLoggedOutUser(): Boolean = id == LOGGED_OUT_ID

    /** if it is > 0 */
    fun isRegularUser(): Boolean = id > 0

    /**
     * Prints the bare number, e.g. 42, which also appears in exception messages.
     */
    override fun toString(): String = stringId

    fun hasId(userId: Long): Boolean = id == userId

    companion object {
        private const val UNDEFINED_ID = -1L

        private const val LOGGED_OUT_ID = 0L

        @JvmField
        val UNDEFINED = UserIdentifier(UNDEFINED_ID)

        @JvmField
        val LOGGED_OUT = UserIdentifier(LOGGED_OUT_ID)

        /**
         * Provides the [UserIdentifier]s of all users that are logged into the device.
         */
        @JvmStatic
        fun getAllCurrentlyLoggedIn(): List<UserIdentifier> =
            UserSessionManager
                .get()
                .getAllUsers()

        /**
         * Whether the given user is one of the users that are logged into the device.
         */
        @JvmStatic
        fun isCurrentlyLoggedIn(userIdentifier: UserIdentifier): Boolean =
            getAllCurrentlyLoggedIn().contains(userIdentifier)

        /**
         * Returns the user identifier of the current user.
         */
        @JvmStatic
        fun getCurrent(): UserIdentifier =
            UserSessionManager
                .get()
                .getCurrentUser()

        /** [getCurrent], under the names that some callers give it. */
        @JvmStatic
        fun getCurrent2(): UserIdentifier = getCurrent()

        val current: UserIdentifier
            @JvmName("current") get() = getCurrent()

        /** [fromId], under the name that some callers give it. */
        @JvmStatic
        fun fromId2(userId: Long): UserIdentifier = fromId(userId)

        /**
         * Data class equality compares only id, so any instance with the same id matches.
         */
        @JvmStatic
        fun isCurrentUser(userIdentifier: UserIdentifier): Boolean =
            userIdentifier == getCurrent()

        /**
         * Returns a UserIdentifier from the given ID: UserIdentifier.UNDEFINED if the ID is <= -1,
         * UserIdentifier.LOGGED_OUT if the ID is 0.
         */
        @JvmStatic
        fun fromId(userId: Long): UserIdentifier =
            when {
                // Any negative id, e.g. -5, collapses to the shared UNDEFINED, whose id is -1.
                userId <= UNDEFINED_ID -> UNDEFINED
                userId == LOGGED_OUT_ID -> LOGGED_OUT
                else -> UserIdentifier(userId)
            }

        @JvmStatic
        @JvmOverloads
        fun parse(
            string: String?,
            fallback: UserIdentifier = UNDEFINED,
        ): UserIdentifier {
            // The fallback's id also passes through fromId, so a negative fallback yields
            // UNDEFINED.
            val id = string.parseLongOrDefault(fallback.id)

            return fromId(id)
        }

        @JvmField
        val SERIALIZER: Serializer2<UserIdentifier> =
            object : ValueSerializer<UserIdentifier>() {
                // Reads go through fromId, so a stored negative id is read back as UNDEFINED.
                override fun readValue(input: Input): UserIdentifier = fromId(input.readLong())

                override fun writeValue(
                    output: Output<*>,
                    userIdentifier: UserIdentifier,
                ) {
                    output.writeLong(userIdentifier.id)
                }
            }

        /**
         * Must stay below SERIALIZER: companion fields initialise in order, so earlier it would be
         * null.
         */
        @JvmField
        val BOXED_SERIALIZER: Serializer2<UserIdentifier> =
            DisplayTypeSerializer.getBoxedSerializer(SERIALIZER)
    }
}
