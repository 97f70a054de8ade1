/*
 * Singleton encoder for ApiEvent values. A static block builds one shared descriptor named "api"
 * by passing the value 1 through a v4b0 builder. The private constructor leaves INSTANCE as the
 * only way outside code gets an instance.
 */
package unnamed;

import java.io.IOException;

final class ApiEventEncoder implements mpq<ApiEvent> {

    static final ApiEventEncoder INSTANCE = new ApiEventEncoder();

    private static final vig API_DESCRIPTOR;

    static {
        final vig.b builder = vig.a("api");
        final v4b0 protoBuilder = new v4b0();
        protoBuilder.a(1);
        API_DESCRIPTOR = builder.b(protoBuilder.b()).a();
    }

    private ApiEventEncoder() {
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ApiEvent apiEvent = (ApiEvent) obj;
        EncoderContext2 encoderContext = (EncoderContext2) obj2;
        throw null;
    }
}
