package unnamed

/**
 * The returned lookup fetches the component on every call, and this code keeps no per-user cache.
 */
interface UserViewModelSource {

    /** Creates a [UserScopedLookup] that reads the view model from each user's component. */
    fun userViewModelProvider(userGraphProvider: UserDatabaseManager): UserScopedLookup<UserViewModel> =
        UserScopedLookup { userIdentifier ->
            userGraphProvider.getComponent(userIdentifier, RediscoveryUserComponent::class.java).rediscoveryViewModel()
        }
}
