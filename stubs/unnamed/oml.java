// Stands in for Dagger's dagger.Lazy under the machine name that its callers use.
package unnamed;

public interface oml<T> extends dagger.Lazy<T> {
}
