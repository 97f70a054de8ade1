/*
 * Lazily builds a ModelLoader from the stored context, schema, item class and model class, plus
 * the subclass's URI and fetch strategy. Each get call builds a new loader and calls both abstract
 * methods again.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public abstract class TimelineFetchSpec<MODEL> implements LazyValue<ModelLoader<MODEL>> {

    private final Context context;

    private final SchemaSession schema;

    private final Class<? extends TypeNode> itemClass;

    private final Class<MODEL> modelClass;

    protected TimelineFetchSpec(Context context, SchemaSession schema,
                                Class<? extends TypeNode> itemClass, Class<MODEL> modelClass) {
        this.context = context;
        this.schema = schema;
        this.itemClass = itemClass;
        this.modelClass = modelClass;
    }

    /**
     * Called on every get, so a subclass may return a different URI each time.
     */
    protected abstract Uri getUri();

    public abstract ModelQuery getFetchStrategy();

    @Override
    public final ModelLoader<MODEL> get() {
        return (ModelLoader) new ModelLoader.Builder<MODEL>(context, schema)
                .setItemClass(itemClass)
                .setModelClass(modelClass)
                .setUri(getUri())
                .setFetchStrategy(getFetchStrategy())
                .build();
    }
}
