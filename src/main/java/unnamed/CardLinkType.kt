package unnamed

/**
 * Which module a profile's module section shows: none, or the about, newsletter (revue), shop or
 * link module.
 */
enum class CardLinkType {
    NONE,
    ABOUT,
    REVUE,
    SHOP,
    LINK
}
