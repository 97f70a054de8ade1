/*
 * Singleton kcl subclass: e, v, A and w always throw through throwUnsupported, while x returns
 * null for every index.
 */
package unnamed

object UnsupportedKClass : kcl() {
    override fun e(): Class<*> {
        throwUnsupported()
    }

    override fun v(): Collection<MemberRef> {
        throwUnsupported()
    }

    override fun A(name: MemberName): Collection<FunctionRef> {
        throwUnsupported()
    }

    override fun w(name: MemberName): Collection<DescriptorWithBuilder> {
        throwUnsupported()
    }

    override fun x(index: Int): FunctionRef? = null

    /**
     * Its return type is Nothing, so it can serve as the entire body of an override that must
     * return a value.
     */
    private fun throwUnsupported(): Nothing {
        throw ehl("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases " +
                "is not yet fully supported in Kotlin reflection")
    }
}
