/*
 * Declares setFlag, which accepts a Boolean and performs no action with it.
 */
package unnamed

fun setFlag(flag: Boolean) {
}
