// Stand-in: Dagger's javax.inject.Provider under the machine name the callers use.
package unnamed;

public interface Provider2<T> extends javax.inject.Provider<T> {
}
