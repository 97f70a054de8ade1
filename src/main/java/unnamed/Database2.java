package unnamed;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base of the generated schemas (com.twitter.database.generated.*$$Impl): a schema names the
 * class that stands for each of its table interfaces (entity mappings), reader interfaces (view
 * mappings) and writer interfaces (index mappings), and this base makes each one on first request,
 * through its constructor that takes the schema, and keeps it.
 */
public abstract class Database2 implements SchemaSession {
    private final SchemaConfig config;
    private final Map<Class<?>, Object> instances = new HashMap<>();

    protected Database2(SchemaConfig config) {
        this.config = config;
    }

    @Override
    public abstract String getName();

    protected abstract Map<Class<? extends ObservableStore>, Class<? extends ObservableStore>> getViewMappings();

    protected abstract Map<Class<? extends TypeNode>, Class<? extends TypeNode>> getEntityMappings();

    protected abstract Map<Class<? extends Buildable2>, Class<? extends Buildable2>> getIndexMappings();

    /** The schema's database, opened for writing. */
    public Database getDatabase() {
        return config.getDatabase();
    }

    @Override
    public <T> T getReader(Class<T> readerType) {
        return get(readerType, getViewMappings());
    }

    @Override
    public <T> T getWriter(Class<T> writerType) {
        return get(writerType, getIndexMappings());
    }

    @Override
    public <T> T getTable(Class<T> tableType) {
        return get(tableType, getEntityMappings());
    }

    /** Makes every mapped class, so that a mapping that can't be made fails when the schema opens. */
    @Override
    public void verify() {
        for (Map<?, ?> mappings : new Map<?, ?>[]{getEntityMappings(), getViewMappings(), getIndexMappings()}) {
            for (Map.Entry<?, ?> mapping : mappings.entrySet()) {
                make((Class<?>) mapping.getKey(), (Class<?>) mapping.getValue());
            }
        }
    }

    @Override
    public List<BaseEntityTable> entities() {
        final List<BaseEntityTable> tables = new ArrayList<>();
        for (Map.Entry<?, ?> mapping : getEntityMappings().entrySet()) {
            final Object table = make((Class<?>) mapping.getKey(), (Class<?>) mapping.getValue());
            if (table instanceof BaseEntityTable) {
                tables.add((BaseEntityTable) table);
            }
        }
        return tables;
    }

    @Override
    public void finish() {
        synchronized (instances) {
            instances.clear();
        }
        config.close();
    }

    private <T> T get(Class<T> type, Map<? extends Class<?>, ? extends Class<?>> mappings) {
        final Class<?> implementation = mappings.get(type);
        if (implementation == null) {
            throw new IllegalArgumentException("Schema " + getName() + " maps no class to " + type.getName());
        }
        return type.cast(make(type, implementation));
    }

    private Object make(Class<?> type, Class<?> implementation) {
        synchronized (instances) {
            Object instance = instances.get(type);
            if (instance == null) {
                try {
                    Constructor<?> constructor = implementation.getDeclaredConstructor(Database2.class);
                    constructor.setAccessible(true);
                    instance = constructor.newInstance(this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Schema " + getName() + " can't make " + implementation.getName(), e);
                }
                instances.put(type, instance);
            }
            return instance;
        }
    }
}
