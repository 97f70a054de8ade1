package unnamed;

public interface FunctionDescriptorFilter {

    public static final class FunctionDescriptorFilterHelper {
        @o4j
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

    @o4j
    String getInapplicableMessage(@nsi lyb functionDescriptor);

    boolean isApplicable(@nsi lyb functionDescriptor);
}
