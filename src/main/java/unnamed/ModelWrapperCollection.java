/*
 * Abstract DataCollection restricted to ModelWrapper elements, which can be seeded with initial
 * values.
 */
package unnamed;

public abstract class ModelWrapperCollection<T extends ModelWrapper<? extends DataModel>> extends DataCollection<T> {
	public ModelWrapperCollection() {}

	public ModelWrapperCollection(T... values) {
		super(values);
	}
}
