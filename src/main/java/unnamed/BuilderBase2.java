/*
 * Abstract self-typed builder that passes its request code straight to DialogBuilder.Builder.
 */
package unnamed;

public abstract class BuilderBase2<T, B extends BuilderBase2<T, B>> extends DialogBuilder.Builder<T, B> {
    protected BuilderBase2(int requestCode) {
        super(requestCode);
    }
}
