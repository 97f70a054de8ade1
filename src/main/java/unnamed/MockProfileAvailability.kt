/*
 * Reports a mock vibe's availability for the profile on screen. It reads the current profile user
 * and display state from two dispatchers and compares that user with the signed-in userInfo. Every
 * check reads the dispatchers' values at call time. observeState maps each emission of the
 * profile-user stream to MOCK_ACTIVE, whichever user it carries.
 */
package unnamed

class MockProfileAvailability(
    private val currentProfileUserReplayDispatcher: DefaultUserList,
    private val currentProfileDisplayStateDispatcher: DefaultContentFragment,
    private val userInfo: UserInfo,
) : VibeAvailability {

    private fun hasCurrentProfileUser(): Boolean {
        return currentProfileUserReplayDispatcher.current() != null
    }

    private fun matchesCurrentProfile(): Boolean {
        val profileUser = currentProfileUserReplayDispatcher.current() ?: return false
        return ProfileUtils.isCurrentUser(profileUser.userIdentifier, profileUser.username, userInfo)
    }

    /**
     * All three conditions must hold. matchesCurrentProfile also needs a current user, so the last
     * clause is true only when the profile user is the signed-in user.
     */
    override fun isEnabled(): Boolean {
        return VibeFeatureFlags.instance.isUserProfileEnabled()
                && currentProfileDisplayStateDispatcher.current() == ProfileDisplayState.NORMAL
                && (hasCurrentProfileUser() && matchesCurrentProfile())
    }

    override fun isProfileMatched(): Boolean {
        return matchesCurrentProfile()
    }

    /**
     * Gives the same result as isProfileMatched, because matchesCurrentProfile already returns
     * false when there is no current profile user.
     */
    override fun isCurrentProfileReady(): Boolean {
        return hasCurrentProfileUser() && matchesCurrentProfile()
    }

    override fun observeState(): io.reactivex.Observable<Optional<Vibe>> {
        return currentProfileUserReplayDispatcher.observe()
            .map { Optional.of(Vibe.MOCK_ACTIVE) }
    }
}
