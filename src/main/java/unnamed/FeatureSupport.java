/*
 * Reports whether a feature is supported, together with its name.
 */
package unnamed;

public interface FeatureSupport {

    boolean isSupported();

    String getName();
}
