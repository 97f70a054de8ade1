package unnamed

/**
 * Something shared in a space (a post or a link that a speaker shares), as the space's chat
 * delivers it; shareText is the text that the space shows for it.
 */
data class AudioSpaceSharing(val shareText: String)
