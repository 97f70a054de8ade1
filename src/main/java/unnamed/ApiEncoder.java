/*
 * Singleton encoder for ApiRecord values. Its descriptor, built once in the static block, names
 * one field "api" and gives it tag 1.
 */
package unnamed;

import java.io.IOException;

final class ApiEncoder implements mpq<ApiRecord> {
	static final ApiEncoder INSTANCE = new ApiEncoder();

	private static final vig DESCRIPTOR;

	static {
		vig.b builder = vig.a("api");
		FieldDescriptorBuilder tagBuilder = new FieldDescriptorBuilder();
		tagBuilder.setTag(1);
		DESCRIPTOR = builder.b(tagBuilder.build()).a();
	}

	/**
	 * The constructor is private so that INSTANCE stays the only instance.
	 */
	private ApiEncoder() {
	}

	@Override
	public final void a(Object obj, Object ctx) throws IOException {
		ApiRecord value = (ApiRecord) obj;
		EncoderContext2 context = (EncoderContext2) ctx;

		throw null;
	}
}
