/*
 * Function object that returns FeatureSwitches.getCurrent() on every invocation.
 */
package unnamed

internal object CurrentFeatureSupplier : () -> ContentStateHolder {

    override fun invoke(): ContentStateHolder {
        return FeatureSwitches.getCurrent()
    }
}
