package unnamed;

import java.io.IOException;

/**
 * The timeline context that a timeline post carries and writes with the rest of its data.
 * No caller reads a field of it, so it holds none yet.
 */
public class TimelineContext {

    public static final Serializer2<TimelineContext> SERIALIZER = new ObjectSerializer2<TimelineContext>() {
        @Override
        protected void serialize(Output<?> output, TimelineContext value) throws IOException {
        }

        @Override
        protected TimelineContext deserialize(Input input, int version) {
            return new TimelineContext();
        }
    };

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TimelineContext;
    }

    @Override
    public int hashCode() {
        return TimelineContext.class.hashCode();
    }
}
