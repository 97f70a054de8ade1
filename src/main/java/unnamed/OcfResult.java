package unnamed;

import java.io.IOException;

/**
 * What an onboarding flow hands back to the screen that started it: the flow's last step puts it in the
 * intent that returns to the flow's placeholder screen ({@link ResultIntentCodec}), which finishes with it
 * ({@code OcfContentViewResult}); {@link #NONE} where the flow gave none. It carries the flow's result
 * code ({@link #resultCode}: the country picker reads 1 as the change-country flow's success), which a
 * flow's result step gives ({@link ResultSubtaskInput#data}).
 */
public final class OcfResult {
    public static final OcfResult NONE = new OcfResult(0);

    public static final Serializer2<OcfResult> SERIALIZER = new ObjectSerializer2<OcfResult>() {
        @Override
        protected void serializeObject(Output output, OcfResult obj) throws IOException {
            output.writeInt(obj.resultCode);
        }

        @Override
        protected OcfResult deserializeObject(Input input, int version) throws IOException, ClassNotFoundException {
            // A flow that gave no code reads back as NONE itself.
            final int resultCode = input.readInt();
            return resultCode == NONE.resultCode ? NONE : new OcfResult(resultCode);
        }
    };

    public final int resultCode;

    public OcfResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
