/*
 * Wraps a model owner through ModelWrapper.of and returns the wrapper.
 */
package unnamed;

public abstract class ModelFactory {

    static ModelWrapper fromContext(ModelOwner owner) {
        return ModelWrapper.of(owner);
    }
}
