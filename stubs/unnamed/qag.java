// Stands in for Dagger's dagger.internal.Factory under the machine name that the generated factories implement.
package unnamed;

public interface qag<T> extends dagger.internal.Factory<T>, javax.inject.Provider<T> {
}
