/*
 * Lists the three toast display lengths: short, long and indefinite.
 */
package unnamed

enum class ToastDuration {
    Short, Long, Indefinite
}
