// Stand-in: Dagger's dagger.internal.Factory under the machine name the callers use (the generated factories implement it).
package unnamed;

public interface Provider3<T> extends dagger.internal.Factory<T>, javax.inject.Provider<T> {
    /**
     * The generated factories that hold only their static create()/newInstance() are never made into
     * instances (the program calls their statics), so this is reached by none of them; the others give their own get().
     */
    @Override
    default T get() {
        throw new UnsupportedOperationException(getClass().getName() + " is used only through its static methods");
    }
}
