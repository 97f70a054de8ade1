// Stand-in: Dagger's dagger.Lazy under the same-package name the callers use.
package unnamed;

public interface Lazy<T> extends dagger.Lazy<T> {
}
