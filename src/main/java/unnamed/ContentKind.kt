/*
 * Names two kinds of content: an asset or a profile.
 */
package unnamed

enum class ContentKind {
    ASSET, PROFILE
}
