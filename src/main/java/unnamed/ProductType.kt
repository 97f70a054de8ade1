/*
 * Lists product kinds; ordinals follow declaration order, so reordering changes them.
 */
package unnamed

enum class ProductType {
    Chirps,
    Coins,
    Seeds,
    Spaces,
    Subscriptions,
    SuperLikes,
    SuperFollows
}
