/*
 * Singleton value encoder for detector options with three field keys: detectorMode,
 * personDetectionMode and landmarkDetectionMode. The keys are built once in the static
 * initializer, and each carries a tag attribute holding the field number 1, 2 or 3.
 */
package unnamed;

import java.io.IOException;

final class DetectorOptionsEncoder  implements ValueEncoder<DetectorOptions> {
    /**
     * This is the only instance, since the constructor is private.
     */
    static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();
    private static final FieldKey DETECTOR_MODE_KEY;
    private static final FieldKey PERSON_DETECTION_MODE_KEY;
    private static final FieldKey LANDMARK_DETECTION_MODE_KEY;

    static {
        // Each key is made from its field name plus a ProtoTag attribute; the tag set on the
        // attribute is the field's number, so the three keys get numbers 1, 2 and 3.
        FieldKey.Builder detectorMode = FieldKey.builder("detectorMode");
        ProtoTag attribute1 = new ProtoTag();
        attribute1.setTag(1);
        DETECTOR_MODE_KEY = detectorMode.withProperty(attribute1.build()).build();
        FieldKey.Builder personDetectionModeField = FieldKey.builder("personDetectionMode");
        ProtoTag attributeOrder = new ProtoTag();
        attributeOrder.setTag(2);
        PERSON_DETECTION_MODE_KEY = personDetectionModeField.withProperty(attributeOrder.build()).build();
        FieldKey.Builder landmarkDetectionModeKey = FieldKey.builder("landmarkDetectionMode");
        ProtoTag attribute3 = new ProtoTag();
        attribute3.setTag(3);
        LANDMARK_DETECTION_MODE_KEY = landmarkDetectionModeKey.withProperty(attribute3.build()).build();
    }

    @Override
    public final void encode(Object object, Object context) throws IOException{
        // Both casts throw ClassCastException if the arguments are not a DetectorOptions and an
        // EncoderContext2.
        DetectorOptions detectorOptions = (DetectorOptions) object;
        EncoderContext2 encoderContext2 = (EncoderContext2) context;
        throw null;
    }


    private DetectorOptionsEncoder() {
    }
}
