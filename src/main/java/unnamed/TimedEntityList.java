/*
 * Immutable time window holding a list of parameterized entities, plus a serializer that declares
 * version 1. The constructor passes the entity list through ImmutableList2.copyOf, and
 * withReplacements returns a new instance with the replacement map applied to each entity and both
 * times kept. EMPTY has zero for both times and no entities.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class TimedEntityList {
    public static final ObjectSerializer2<TimedEntityList> SERIALIZER = new TimedEntityListSerializer();
    public static final TimedEntityList EMPTY = new TimedEntityList(0, 0, ImmutableList2.empty());

    public final long startTime;
    public final long endTime;
    public final List<CompositeParams> entities;

    public TimedEntityList(long startTime, long endTime, List<CompositeParams> entities) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.entities = ImmutableList2.copyOf(entities);
    }

    public boolean hasEntities() {
        return !entities.isEmpty();
    }

    /**
     * True while the current time is at or before startTime, and endTime is not consulted; for
     * example, with a start of 1000, a now of 1000 gives true and a now of 1001 gives false.
     */
    public boolean isActive() {
        return Clock3.now() <= startTime;
    }

    public TimedEntityList withReplacements(Map<String, String> replacements) {
        ActionList builder = ActionList.create(entities.size());
        for (CompositeParams entity : entities) {
            builder.add(entity.withParams(replacements));
        }
        return new TimedEntityList(startTime, endTime, builder.build());
    }

    private static class TimedEntityListSerializer extends ObjectSerializer2<TimedEntityList> {

        protected TimedEntityListSerializer() {
            // Declares version 1; read chooses its format from the version it is handed.
            super(1);
        }

        @Override
        protected TimedEntityList read(Input input, int version) throws IOException, ClassNotFoundException {
            long startTimeMs = input.readLong();
            long endTimeMs = input.readLong();
            List<CompositeParams> entities;
            // Version 0 data stored the list in readList's format and later versions store it as
            // one object through listSerializer; write produces only the newer form.
            if (version < 1) {
                entities = CollectionSerializers.readList(input, CompositeParams.SUBTYPE_REGISTRY);
            } else {
                entities = input.readObject(
                        CollectionSerializers.listSerializer(CompositeParams.SUBTYPE_REGISTRY));
            }
            return new TimedEntityList(startTimeMs, endTimeMs, entities);
        }

        @Override
        protected void write(Output output, TimedEntityList object) throws IOException {
            output.writeLong(object.startTime);
            output.writeLong(object.endTime);
            output.writeObject(object.entities, CollectionSerializers.listSerializer(CompositeParams.SUBTYPE_REGISTRY));
        }
    }
}
