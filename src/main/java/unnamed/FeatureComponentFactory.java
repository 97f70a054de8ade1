package unnamed;

import dagger.internal.Preconditions;

/**
 * A factory for the {@link ComponentBinding} created by {@link TipJarScreens2}.
 */
public final class FeatureComponentFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(TipJarComponent.Builder componentBuilder) {
        // Every call delegates to TipJarScreens2 with the given builder; no instance is kept here.
        return Preconditions.checkNotNull(
                TipJarScreens2.createCustomAmountScreen(componentBuilder));
    }
}
