// Stands in for javax.inject.Provider under the machine name that its callers use.
package unnamed;

public interface zqt<T> extends javax.inject.Provider<T> {
}
