package unnamed;

import java.io.IOException;

/**
 * How a generic onboarding timeline step shows the navigation links of its items. No reader takes
 * a member of it, so it holds none; it is kept and stored with the step.
 */
public class NavigationLinkOptions {
    public static final Serializer2<NavigationLinkOptions> SERIALIZER = new OptionsSerializer();

    private static final class OptionsSerializer extends ObjectSerializer2<NavigationLinkOptions> {
        @Override
        protected void serializeObject(Output output, NavigationLinkOptions options) throws IOException {
        }

        @Override
        protected NavigationLinkOptions deserializeObject(Input input, int version) {
            return new NavigationLinkOptions();
        }
    }
}
