/*
 * Keeps one shared DetectorError encoder whose two field keys are built once in the static block:
 * detectorOptions with tag 1 and errorCode with tag 2.
 */
package unnamed;

import java.io.IOException;

final class DetectorErrorEncoder implements mpq<DetectorError> {
    static final DetectorErrorEncoder INSTANCE;
    private static final vig detectorOptionsKey;
    private static final vig errorCodeKey;

    @Override
    public final void a(Object arg0, Object arg1) throws IOException {
        DetectorError error = (DetectorError) arg0;
        EncoderContext2 context = (EncoderContext2) arg1;
        throw null;
    }

    private DetectorErrorEncoder() {
    }

    static {
        // Each key is built from its field name plus a ProtoTagBuilder carrying its tag number;
        // INSTANCE is created after both keys.
        vig.b builder = vig.a("detectorOptions");
        ProtoTagBuilder tag = new ProtoTagBuilder();
        tag.setTag(1);
        detectorOptionsKey = builder.b(tag.build()).a();
        builder = vig.a("errorCode");
        tag = new ProtoTagBuilder();
        tag.setTag(2);
        errorCodeKey = builder.b(tag.build()).a();
        INSTANCE = new DetectorErrorEncoder();
    }
}
