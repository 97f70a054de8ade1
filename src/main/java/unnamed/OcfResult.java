package unnamed;

import java.io.IOException;

/**
 * What an onboarding flow hands back to the screen that started it: the flow's last step puts it in the
 * intent that returns to the flow's placeholder screen ({@link ResultIntentCodec}), which finishes with it
 * ({@code OcfContentViewResult}); {@link #NONE} where the flow gave none. No file shows what a result
 * subtask adds to it, so it carries no more than that the flow ended.
 */
public final class OcfResult {
    public static final OcfResult NONE = new OcfResult();

    public static final Serializer2<OcfResult> SERIALIZER = new ObjectSerializer2<OcfResult>() {
        @Override
        protected void serializeObject(Output output, OcfResult obj) throws IOException {
        }

        @Override
        protected OcfResult deserializeObject(Input input, int version) throws IOException, ClassNotFoundException {
            return NONE;
        }
    };

    private OcfResult() {
    }
}
