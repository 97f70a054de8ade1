/*
 * Lists where a click can lead; toString gives each entry's snake_case string, such as app_store
 * for APP_STORE, not its constant name.
 */
package unnamed

enum class ClickDestination constructor(private val value: String) {
    BROWSER("browser"),
    BROWSER_WITH_DOCKED_MEDIA("browser_with_docked_media"),
    APP_STORE("app_store"),
    APP_STORE_WITH_DOCKED_MEDIA("app_store_with_docked_media"),
    TWEET_COMPOSER("tweet_composer"),
    PLAYABLE("playable"),
    NONE("none"),
    UNKNOWN("unknown"),
    ;

    override fun toString(): String {
        return value
    }
}
