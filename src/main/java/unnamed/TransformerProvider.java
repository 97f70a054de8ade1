/*
 * Static entry point that returns the td3 that mum.a builds from the given Config.
 */
package unnamed;

public final class TransformerProvider {
    public static td3 create(Config config) {
        return mum.a(config);
    }
}
