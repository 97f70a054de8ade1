/*
 * Base converter whose convert simply calls the abstract transform, and whose accepts admits every
 * input.
 */
package unnamed;

public abstract class AbstractMapper<S, D> implements Converter<S, D> {
    public abstract D transform(S input);

    @Override
    public D convert(S input) {
        return transform(input);
    }

    public boolean accepts(S input) {
        return true;
    }
}
