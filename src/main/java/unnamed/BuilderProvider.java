/*
 * Supplies a fresh BuilderHost.Builder from a static factory as a Provider3.
 */
package unnamed;

public final class BuilderProvider implements Provider3<BuilderHost.Builder> {
    public static BuilderHost.Builder create() {
        return new BuilderHost.Builder();
    }
}
