/*
 * Contract for a filter on lyb descriptors that reports whether a descriptor applies, gives a
 * description, and gives a message for descriptors that don't apply.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public interface FunctionDescriptorFilter {

    public static final class FunctionDescriptorFilterHelper {
        @Nullable
        public static String getDescriptionIfInapplicable(@NonNull FunctionDescriptorFilter functionDescriptorFilter, @NonNull lyb functionDescriptor) {
            Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
            if (!functionDescriptorFilter.isApplicable(functionDescriptor)) {
                return functionDescriptorFilter.getDescription();
            }
            return null;
        }
    }

    @NonNull
    String getDescription();

    @Nullable
    String getInapplicableMessage(@NonNull lyb functionDescriptor);

    boolean isApplicable(@NonNull lyb functionDescriptor);
}
