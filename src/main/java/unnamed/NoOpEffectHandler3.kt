/*
 * Effect handler that takes any effect and does nothing with it.
 */
package unnamed

class NoOpEffectHandler3 : EffectHandler4<NonInstantiableBase3> {
    override fun handle(effect: NonInstantiableBase3) {}
}
