/*
 * Converts a VisibilityHolder to a DescriptorVisibility through VisibilityConversions, and checks
 * both the argument and the result for null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptorVisibilityKt {

    /**
     * Converts the {@link VisibilityHolder} to a {@link DescriptorVisibility}.
     */
    public static final DescriptorVisibility toDescriptorVisibility2(VisibilityHolder visibilityHolder) {
        Intrinsics.checkNotNullParameter(visibilityHolder, "<this>");
        DescriptorVisibility descriptorVisibility = VisibilityConversions.toDescriptorVisibility(visibilityHolder);
        // A null conversion result throws here instead of reaching the caller.
        Intrinsics.checkNotNullExpressionValue(descriptorVisibility, "toDescriptorVisibility(this)");
        return descriptorVisibility;
    }
}
