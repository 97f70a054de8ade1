/*
 * Configures a JsonPathParser for TwitterUser with the keys result and then legacy.
 */
package unnamed

class UserFieldSet : JsonPathParser<TwitterUser>(
    TwitterUser::class.java, "result",
    "legacy"
)
