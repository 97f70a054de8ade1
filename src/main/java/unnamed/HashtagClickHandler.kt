/*
 * Sends each hashtag click to navigation with search arguments built from that hashtag.
 */
package unnamed

class HashtagClickHandler(private val navigator: Navigator<*>) : HashtagClickListener() {
    override fun onHashtagClick(hashtag: HashTag) {
        navigator.navigate(HashtagSearchArgsBuilder.create(hashtag).build())
    }
}
