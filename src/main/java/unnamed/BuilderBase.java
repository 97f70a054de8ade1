package unnamed;

/**
 * Base class for builders of type {@code B} for {@code T} objects.
 */
public abstract class BuilderBase<T, B extends BuilderBase<T, B>> extends DialogBuilder.Builder<T, B> {

    /**
     * The mask is passed unchanged to DialogBuilder.Builder.
     */
    protected BuilderBase(int mask) {
        super(mask);
    }

    /**
     * The builder of one table row's values, which a generated schema's table writer hands out
     * (see {@link Buildable2}); each setter returns the builder {@code B}.
     */
    public interface Editor<B> {
    }
}
