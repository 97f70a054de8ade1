// Stand-in for Fresco's com.facebook.common.references.ResourceReleaser (an AAR), under its own short name in the app's copies of Fresco code.
package unnamed;

/** Frees a resource once its last reference is closed. */
public interface ResourceReleaser<T> extends Releaser<T> {
}
