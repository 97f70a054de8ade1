/*
 * Lists two monetization sections: earnings and orders.
 */
package unnamed

enum class MonetizationSection {
    EARNINGS, ORDERS
}
