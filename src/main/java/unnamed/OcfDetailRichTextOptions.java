package unnamed;

import java.io.IOException;

/**
 * How a generic onboarding timeline step shows the rich text of an item's detail. No reader takes
 * a member of it, so it holds none; it is kept and stored with the step.
 */
public class OcfDetailRichTextOptions {
    public static final Serializer2<OcfDetailRichTextOptions> SERIALIZER = new OptionsSerializer();

    private static final class OptionsSerializer extends ObjectSerializer2<OcfDetailRichTextOptions> {
        @Override
        protected void serializeObject(Output output, OcfDetailRichTextOptions options) throws IOException {
        }

        @Override
        protected OcfDetailRichTextOptions deserializeObject(Input input, int version) {
            return new OcfDetailRichTextOptions();
        }
    }
}
