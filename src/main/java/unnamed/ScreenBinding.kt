/*
 * The private constructor limits subclasses to ones declared inside this class; each subclass
 * creates a ScreenRenderer.
 */
package unnamed

abstract class ScreenBinding private constructor() {
    abstract fun createRenderer(): ScreenRenderer

    companion object
}
