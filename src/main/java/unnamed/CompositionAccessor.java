/*
 * Kotlin property reference that reads the composition field of a PreviewState.Animation, exposed
 * as a shared singleton.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class CompositionAccessor extends PropertyReferenceImpl {

    public static final CompositionAccessor COMPOSITION_PROPERTY = new CompositionAccessor();

    public CompositionAccessor() {
        // The string is the JVM getter signature the reference reports for the composition
        // property.
        super(0, com.twitter.brandedlikepreview.PreviewState.Animation.class, "composition", "getComposition()Lcom/airbnb/lottie/LottieComposition;");
    }

    @Override
    @Nullable
    public final Object get(@Nullable Object receiver) {
        // A receiver of another type throws ClassCastException, and a null receiver throws
        // NullPointerException.
        return ((com.twitter.brandedlikepreview.PreviewState.Animation) receiver).composition;
    }
}
