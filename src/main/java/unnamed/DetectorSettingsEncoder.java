/*
 * Singleton object encoder for DetectorSettings with three field descriptors, detectorMode,
 * personDetectionMode and landmarkDetectionMode, tagged 1, 2 and 3. The descriptors are built
 * once, when the class loads.
 */
package unnamed;

import java.io.IOException;

final class DetectorSettingsEncoder implements ObjectEncoder<DetectorSettings> {
	/**
	 * The private constructor makes this the only instance.
	 */
	static final DetectorSettingsEncoder INSTANCE = new DetectorSettingsEncoder();
	private static final FieldDescriptor detectorModeKey;
	private static final FieldDescriptor personDetectionKey;
	private static final FieldDescriptor landmarkDetectionKey;

	static {
		// Each descriptor is built from its field name plus an AnnotationData property that
		// carries the numeric tag.
		FieldDescriptor.Builder detectorModeBuilder = FieldDescriptor.builder("detectorMode");
		AnnotationData detectorModeTag = new AnnotationData();
		detectorModeTag.setTag(1);
		detectorModeKey = detectorModeBuilder.withProperty(detectorModeTag.build()).build();
		FieldDescriptor.Builder personDetectionBuilder = FieldDescriptor.builder("personDetectionMode");
		AnnotationData personDetectionTag = new AnnotationData();
		personDetectionTag.setTag(2);
		personDetectionKey = personDetectionBuilder.withProperty(personDetectionTag.build()).build();
		FieldDescriptor.Builder landmarkDetectionBuilder = FieldDescriptor.builder("landmarkDetectionMode");
		AnnotationData landmarkDetectionTag = new AnnotationData();
		landmarkDetectionTag.setTag(3);
		landmarkDetectionKey = landmarkDetectionBuilder.withProperty(landmarkDetectionTag.build()).build();
	}

	private DetectorSettingsEncoder() {
	}

	@Override
	public final void encode(Object method, Object arg) throws IOException {
		// Passing anything other than a DetectorSettings and an EncoderContext2 makes these casts
		// throw ClassCastException.
		DetectorSettings obj = (DetectorSettings) method;
		EncoderContext2 encoderContext = (EncoderContext2) arg;
		// Always fails with a NullPointerException after the type checks.
		throw null;
	}
}
