/*
 * Asks the transport factory for a converter on every get call: named for the ML SDK, with
 * byte-array payloads, JSON encoding and the ML payload transformer.
 */
package unnamed;

import javax.inject.Provider;

public final class FirebaseMlSupplier implements Provider {
    public final ConverterFactory transportFactory;

    public FirebaseMlSupplier(ConverterFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        return this.transportFactory.createConverter("FIREBASE_ML_SDK", byte[].class, EncodingName.of("json"), MlPayloadTransformer.INSTANCE);
    }
}
