/*
 * Holds a fixed set of allowed encodings, along with the client and event handler shared by every
 * callback it builds. createConverter checks the requested encoding against that set before wiring
 * everything into an EncodedLoadCallback.
 */
package unnamed;

import java.util.Set;

/** Creates load callbacks for the encodings it supports. */
final class EncodedRequestFactory implements ConverterFactory {

    private final Set<Encoding> encodings;

    private final RequestClient client;

    private final EventHandler handler;

    EncodedRequestFactory(Set<Encoding> encodings, RequestClient client, EventHandler handler) {
        this.encodings = encodings;
        this.client = client;
        this.handler = handler;
    }

    @Override
    public <T> LoadCallback<T> createConverter(
            String name, Class<T> type, Encoding preferredEncoding, ByteConverter<T, byte[]> parser) {

        // An encoding outside the set fails immediately, with the allowed set listed in the
        // message, instead of building a callback.
        if (!encodings.contains(preferredEncoding)) {
            throw new IllegalArgumentException(
                    String.format(
                            "%s is not supported byt this factory. Supported encodings are: %s.",
                            preferredEncoding, encodings));
        }
        return new EncodedLoadCallback<>(client, name, preferredEncoding, parser, handler);
    }
}
