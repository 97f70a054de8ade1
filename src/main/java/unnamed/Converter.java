package unnamed;

/**
 * A converter from type {@code S} to type {@code D}.
 *
 */
public interface Converter<S, D> {
    /**
     * The interface sets no rule for a null source. Implementations decide.
     */
    D convert(S source);
}
