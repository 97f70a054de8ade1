/*
 * Renders a text description for a function descriptor. DefaultRenderer returns null for hidden
 * descriptors and otherwise the renderer's single description, using the descriptor only for the
 * hidden check.
 */
package unnamed;

public interface FunctionDescriptionRenderer {

    public static final class DefaultRenderer {
        public static String describeFunction(FunctionDescriptionRenderer renderer, DescriptorWithBuilder functionDescriptor) {
            if (renderer.isHidden(functionDescriptor)) {
                return null;
            }
            return renderer.getDescription();
        }
    }

    public String describe(DescriptorWithBuilder functionDescriptor);

    public String getDescription();

    boolean isHidden(DescriptorWithBuilder functionDescriptor);
}
