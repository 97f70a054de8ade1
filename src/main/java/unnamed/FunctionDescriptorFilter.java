package unnamed;

import androidx.annotation.Nullable;

public interface FunctionDescriptorFilter {

    public static final class FunctionDescriptorFilterHelper {
        @Nullable
        public static String getDescriptionIfInapplicable(@nsi FunctionDescriptorFilter functionDescriptorFilter, @nsi lyb functionDescriptor) {
            e9e.f(functionDescriptor, "functionDescriptor");
            if (!functionDescriptorFilter.isApplicable(functionDescriptor)) {
                return functionDescriptorFilter.getDescription();
            }
            return null;
        }
    }

    @nsi
    String getDescription();

    @Nullable
    String getInapplicableMessage(@nsi lyb functionDescriptor);

    boolean isApplicable(@nsi lyb functionDescriptor);
}
