/*
 * Holds a user id and friendship value read from an Intent, using -1 to mean the friendship extra
 * was absent, which hasFriendship reports as false.
 */
package unnamed

import android.content.Intent

data class ProfileUserFriendshipResult(val userId: Long, val friendship: Int) {
    fun hasFriendship() = friendship != -1

    companion object {
        @JvmStatic
        fun createParser(): ResultParser<ProfileUserFriendshipResult> =
                object : ResultParser<ProfileUserFriendshipResult> {
                    // Throws if data is null; a missing user_id yields 0.
                    override fun parse(data: Intent?): ProfileUserFriendshipResult {
                        val profile = ProfileUserFriendshipResult(
                                data!!.getLongExtra("user_id", 0L),
                                if (data.hasExtra("friendship")) data.getIntExtra("friendship", 0)
                                else -1)
                        return profile
                    }
                }
    }
}
