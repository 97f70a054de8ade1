/*
 * Empty fragment subclass that adds nothing to BaseFragment's behavior yet.
 */
package unnamed

class TipJarUpdateScreen : BaseFragment() {
}
