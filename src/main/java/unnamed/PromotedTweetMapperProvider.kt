/*
 * Provider whose default mapper is null unless an implementation overrides it.
 */
package unnamed

interface PromotedTweetMapperProvider {
    fun getDefault(): ItemMapper<PromotedTweet, String>? {
        return null
    }
}
