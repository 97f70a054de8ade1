package unnamed

import kotlinx.serialization.Serializable

/**
 * The arguments of a user's profile: the user by screen name and the tab that it opens on.
 */
@Serializable
data class UserProfileArgs(val screenName: String? = null, val selectedTab: String? = null) {

    class Builder {
        private var screenName: String? = null
        private var selectedTab: String? = null

        fun setScreenName(screenName: String?): Builder = apply { this.screenName = screenName }

        fun setSelectedTab(selectedTab: String?): Builder = apply { this.selectedTab = selectedTab }

        fun build(): UserProfileArgs = UserProfileArgs(screenName, selectedTab)
    }
}
