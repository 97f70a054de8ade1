/*
 * A NkjCollection of ModelItem, created empty or from given models.
 */
package unnamed;

public class ModelList extends NkjCollection<ModelItem> {

    public ModelList() {
        super();
    }

    public ModelList(ModelItem... models) {
        super(models);
    }
}
