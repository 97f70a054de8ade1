// Stand-in: javax.inject.Provider under the restored name its callers use, as zqt.
package unnamed;

public interface ValueProvider<T> extends javax.inject.Provider<T> {
}
