/*
 * Reads two feature switches afresh on each property access, exposed as static getters for Java
 * callers.
 */
package unnamed

object LongformTopArticlesFlags {
    @JvmStatic
    val isFriendsOfFriendsEnabled: Boolean
        get() = FeatureSwitches.getCurrent().getBoolean("longform_top_articles_friends_of_friends_enabled")
    @JvmStatic
    val isTimeWindowEnabled: Boolean
        get() = FeatureSwitches.getCurrent().getBoolean("longform_top_articles_time_window_enabled")
}
