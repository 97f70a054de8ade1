// Stand-in: javax.inject.Provider under the restored name its callers use.
package unnamed;

public interface ValueProvider<T> extends javax.inject.Provider<T> {
}
