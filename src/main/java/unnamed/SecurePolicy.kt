/*
 * Three policy values, Inherit, SecureOn and SecureOff, with no extra state.
 */
package unnamed

enum class SecurePolicy {
    Inherit,
    SecureOn,
    SecureOff
}
