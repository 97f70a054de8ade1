// Stand-in for Fresco's com.facebook.common.references.ResourceReleaser (an AAR), under the name that the app's copies of Fresco code use.
package unnamed;

/** Frees a resource once its last reference is closed. */
public interface Releaser<T> {
    void release(T value);
}
