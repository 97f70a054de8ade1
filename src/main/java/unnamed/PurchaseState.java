/*
 * Enumerates eight purchase states; declaration order fixes each constant's ordinal value.
 */
package unnamed;

public enum PurchaseState {
    INITIAL,
    PURCHASING,
    LOADING_CATALOG,
    LOADING_PURCHASES,
    RENDER_BILLING_PRODUCT,
    RENDER_NO_BILLING_PRODUCT,
    REDEEMING,
    REDEEMED
}
