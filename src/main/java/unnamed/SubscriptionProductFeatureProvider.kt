/*
 * Serves the client's subscription product features from persisted data, split into two sets. The
 * persisted read is set up once at construction, with its errors passed to the error reporter, and
 * both getters derive their sets from it on each access. settingsFlow keeps labs features,
 * settings drops them after resolving icon strings to drawables, and both then keep only features
 * whose feature switches are all enabled.
 */
package unnamed

import io.reactivex.Single

internal class SubscriptionProductFeatureProvider(
    subscriptionsProductFeaturePersistence: SubscriptionsProductFeaturePersistence,
    errorReporter: ErrorReporter,
) : ProductFeatureSettingsProvider {

    /**
     * Built once per instance in the initializer, so every later access of either getter starts
     * from this same source; errors raised by the read are handed to errorReporter.report.
     */
    private val cachedProductFeatures = subscriptionsProductFeaturePersistence
        .read()
        .t {
            errorReporter.report(it)
        }
        .f()

    override val settingsFlow: Single<Set<SubscriptionProductFeature>>
        get() = cachedProductFeatures.K {
            filterEnabledFeatures(this, it)
        }

    override val settings: Single<Set<SubscriptionProductFeature>>
        get() = cachedProductFeatures.K {
            filterDisabledFeatures(this, it)
        }

    private val lazyChecker = LazyFactory.create(CurrentFeatureSupplier)

    private val checker: ContentStateHolder
        get() = lazyChecker.value

    companion object {

        private fun filterEnabledFeatures(
            provider: SubscriptionProductFeatureProvider,
            subscriptionProductFeatureForClient: SubscriptionProductFeatureForClient,
        ) = subscriptionProductFeatureForClient.features.filter { it.isLabs }
            .toSet()
            .let(provider::retainSupported)

        private fun filterDisabledFeatures(
            provider: SubscriptionProductFeatureProvider,
            subscriptionProductFeatureForClient: SubscriptionProductFeatureForClient,
        ) = subscriptionProductFeatureForClient
            .features
            .map(provider::withDrawableIcon)
            .filterNot(SubscriptionProductFeature::isLabs)
            .toSet()
            .let(provider::retainSupported)
    }

    /**
     * Keeps a feature only if it lists at least one switch and the checker reports each one
     * enabled; the isNotEmpty check matters because all on an empty list is true. Example:
     * switches a and b with b off drops the feature.
     */
    private fun retainSupported(features: Set<SubscriptionProductFeature>): Set<SubscriptionProductFeature> {
        return features
            .filter { feature ->
                feature.featureSwitches.let { switches ->
                    switches.isNotEmpty() && checker.let { checker ->
                        switches.all { switch ->
                            checker.isEnabled(switch)
                        }
                    }
                }
            }
            .toSet()
    }

    private fun withDrawableIcon(subscriptionProductFeature: SubscriptionProductFeature): SubscriptionProductFeature {
        // A null icon, or one missing from the table below, leaves iconRes null; copy returns a
        // new feature with every other property kept, for example ic_vector_fire resolving to the
        // FIRE drawable.
        val icon: Int? = subscriptionProductFeature.icon?.let(::findDrawableResForIcon)
        return subscriptionProductFeature.copy(iconRes = icon)
    }

    private fun findDrawableResForIcon(icon: String): Int? {
        return when (icon) {
            "ic_vector_device_phone" -> VectorIcon.DEVICE_PHONE.drawableRes
            "ic_vector_fire" -> VectorIcon.FIRE.drawableRes
            "ic_vector_flask_stroke" -> VectorIcon.FLASK_STROKE.drawableRes
            "ic_vector_undo" -> VectorIcon.UNDO.drawableRes
            else -> null
        }
    }
}
