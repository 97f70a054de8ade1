package unnamed;

import java.io.IOException;

/**
 * The post's analytics data: the post carries it and writes it with the rest of its data. Its one value
 * that a caller reads is the timestamp, which a promoted draft's action sheet shows as the draft's id.
 */
public class AnalyticsData {

    public static final Serializer2<AnalyticsData> SERIALIZER = new ObjectSerializer2<AnalyticsData>() {
        @Override
        protected void serialize(Output<?> output, AnalyticsData value) throws IOException {
            output.writeLong(value.timestamp);
        }

        @Override
        protected AnalyticsData deserialize(Input input, int version) throws IOException {
            return new AnalyticsData(input.readLong());
        }
    };

    public final long timestamp;

    public AnalyticsData(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AnalyticsData && ((AnalyticsData) obj).timestamp == timestamp;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timestamp);
    }
}
