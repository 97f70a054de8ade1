/*
 * Singleton encoder for EmptyHolder22 log events. It prepares three field descriptors once, in a
 * static initializer: inferenceCommonLogEvent, options and imageInfo, tagged 1, 2 and 3.
 */
package unnamed;

import java.io.IOException;

final class LogEventEncoder implements mpq<EmptyHolder22> {
	/**
	 * Shared instance; the private constructor means no other instance can be created.
	 */
	static final LogEventEncoder INSTANCE = new LogEventEncoder();

	private static final vig inferenceCommonLogEventKey;
	private static final vig optionsKey;
	private static final vig imageInfoKey;

	static {
		// Each key is built the same way: a field name, then an AnnotationInfo whose tag is set
		// before build(). The tags 1, 2 and 3 follow declaration order, so reordering these blocks
		// would change nothing unless the tags move too.
		vig.b inferenceBuilder = vig.a("inferenceCommonLogEvent");
		AnnotationInfo inferenceTag = new AnnotationInfo();
		inferenceTag.setTag(1);
		inferenceCommonLogEventKey = inferenceBuilder.b(inferenceTag.build()).a();
		vig.b optionsBuilder = vig.a("options");
		AnnotationInfo optionsTag = new AnnotationInfo();
		optionsTag.setTag(2);
		optionsKey = optionsBuilder.b(optionsTag.build()).a();
		vig.b imageInfoBuilder = vig.a("imageInfo");
		AnnotationInfo imageInfoTag = new AnnotationInfo();
		imageInfoTag.setTag(3);
		imageInfoKey = imageInfoBuilder.b(imageInfoTag.build()).a();
	}

	private LogEventEncoder() {
	}

	@Override
	public final void a(Object obj, Object obj2) throws IOException {
		EmptyHolder22 logEvent = (EmptyHolder22) obj;
		EncoderContext2 objectEncoderContext = (EncoderContext2) obj2;
		throw null;
	}
}
