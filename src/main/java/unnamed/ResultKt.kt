package unnamed

/** Wraps [exception] in a failure value. */
public fun failure(exception: kotlin.Throwable): kotlin.Any =
    z9w.b(exception)

/** Throws the wrapped exception if this value is a failure. */
public fun kotlin.Any?.throwOnFailure() {
    // Non-failure values, including null, pass through without effect.
    if (this is z9w.b) throw this.f0
}
