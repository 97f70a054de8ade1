/*
 * Builds a RequestArgs.Content from the extras of the given IntentArgs2.
 */
package unnamed;

public final class ConfigBuilders {


    public static RequestArgs.Content createRequestBuilder(IntentArgs2 intentArgs) {
        return (RequestArgs.Content) ObjectUtils.cast((new RequestArgs.Content.Builder(intentArgs.extras).build()));
    }
}
