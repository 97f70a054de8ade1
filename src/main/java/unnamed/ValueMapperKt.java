/*
 * Turns IntentArgs2 into a RequestBuilder by passing it straight to
 * ConfigBuilders.createRequestBuilder.
 */
package unnamed;

public final class ValueMapperKt {
    public static RequestBuilder convertType(IntentArgs2 intentArgs2) {
        return ConfigBuilders.createRequestBuilder(intentArgs2);
    }
}
