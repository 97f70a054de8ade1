// Stand-in: Dagger's dagger.internal.Factory under the machine name the callers use (the generated factories implement it), as qag.
package unnamed;

public interface Provider3<T> extends dagger.internal.Factory<T>, zqt<T> {
}
