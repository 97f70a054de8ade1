package unnamed

// Inherit keeps the parent's secure flag; the other policies force it.
fun SecurePolicy.resolveSecure(isSecureFlagSetOnParent: Boolean): Boolean =
    when (this) {
        // This when has no else, so a new policy value will not compile until it gets a branch.
        SecurePolicy.SecureOff -> false
        SecurePolicy.SecureOn -> true
        SecurePolicy.Inherit -> isSecureFlagSetOnParent
    }
