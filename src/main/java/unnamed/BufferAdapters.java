/*
 * Static shortcuts that hand conversion between buffer sources, adapters and inputs to
 * BufferAdapterFactory.
 */
package unnamed;

public final class BufferAdapters {
    public static BufferAdapter toAdapter(BufferSource source) {
        return BufferAdapterFactory.createAdapter(source);
    }

    public static BufferSource toSource(BufferInput input) {
        return BufferAdapterFactory.createSource(input);
    }
}
