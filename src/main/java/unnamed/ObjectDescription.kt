package unnamed

/**
 * Shorthand for javaClass. describeWithIdentity uses the full name for anonymous classes, which
 * have no simple name, and pads the hash to seven hex digits.
 */
fun Any.getClassOf() =
    javaClass

// Class name (or the given name) followed by the identity hash in hex.
fun describeWithIdentity(obj: Any, name: String? = null) =
    (name
        ?: if (obj.getClassOf().isAnonymousClass) obj.getClassOf().name else obj.getClassOf().simpleName)
        .let {
            "$it@${String.format("%07x", System.identityHashCode(obj))}"
        }
