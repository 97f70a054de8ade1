/*
 * Static forwarders to StreamUtils2: each method passes its arguments unchanged and returns the
 * result, so the readiness check, converter wrapping and lazy adaptation all happen there.
 */
package unnamed;

public final class ContentHelpers {
    public static boolean isReady(ReadinessSource readiness) {
        return StreamUtils2.isReady(readiness);
    }

    public static Converter<Countable2, ConverterSpec.ConverterOptions> wrap(Converter<Countable2, ConverterSpec.ConverterOptions> base, boolean effectiveIsRanked, LazyValue<StateProvider4<?>> lazilyCertifyTags) {
        return StreamUtils2.wrap(base, effectiveIsRanked, lazilyCertifyTags);
    }

    public static LazyValue<StateProvider4<?>> asConsumer(Lazy<Object> lazy) {
        return StreamUtils2.asConsumer(lazy);
    }
}
