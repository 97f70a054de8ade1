/*
 * A two-value flag for whether something can be purchased.
 */
package unnamed

enum class PurchasableState {
    Purchasable,
    Unpurchasable,
}
