/*
 * Distinguishes two account kinds, business and creator, as enum constants.
 */
package unnamed

enum class AccountType {
    Business, Creator
}
