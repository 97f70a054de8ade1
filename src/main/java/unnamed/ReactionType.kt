package unnamed

/**
 * Supported reaction types, each with its string value.
 */
enum class ReactionType(val value: String) {

    /**
     * Constant names matter: fromKey looks up constants by name, not by the string value.
     */
    Cheer("cheer"),
    Haha("haha"),
    Hmm("hmm"),
    Like("like"),
    Sad("sad"),
    TipJarGrinningFace("tipjargrinningface"),
    TipJarFoldedHands("tipjarfoldedhands"),
    TipJarRaisingHands("tipjarraisinghands"),
    TipJarClappingHands("tipjarclappinghands"),
    TipJarHundredPoints("tipjarhundredpoints"),
    Unknown("unknown");

    companion object {
        /**
         * Retrieves the ReactionType matching the passed in key, and defaults to [Unknown]
         * if no match is found.
         */
        fun fromKey(key: String): ReactionType {
            return try {
                // capitalize() only uppercases the first character, so "like" becomes "Like"; a
                // key with no matching constant name, including an empty one, falls back to
                // Unknown.
                ReactionType.valueOf(key.capitalize())
            } catch (exception: Exception) {
                Unknown
            }
        }

        /**
         * Returns the supported reactions, ending with [Unknown].
         */
        fun supportedReactions(): List<ReactionType> =
            listOf(Like, Cheer, Haha, Sad, Hmm, Unknown)
    }

    override fun toString(): String {
        return value
    }
}
