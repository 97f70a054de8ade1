/*
 * Three sale states: still selling, sold out, or sale ended.
 */
package unnamed

enum class SaleStatus {
    Selling,
    SoldOut,
    SaleEnded,
}
