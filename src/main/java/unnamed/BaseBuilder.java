/*
 * Abstract builder base that only passes its int argument on to the parent builder.
 */
package unnamed;

abstract class BaseBuilder<T, B extends BaseBuilder<T, B>> extends Buildable.Builder<T, B> {
    protected BaseBuilder(int i) {
        super(i);
    }
}
