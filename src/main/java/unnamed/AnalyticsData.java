package unnamed;

import java.io.IOException;

/**
 * The post's analytics data.
 * The post carries it and writes it with the rest of its data; no caller reads a field of it, so it holds
 * none yet.
 */
public class AnalyticsData {

    public static final Serializer2<AnalyticsData> SERIALIZER = new ObjectSerializer2<AnalyticsData>() {
        @Override
        protected void serialize(Output<?> output, AnalyticsData value) throws IOException {
        }

        @Override
        protected AnalyticsData deserialize(Input input, int version) {
            return new AnalyticsData();
        }
    };

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AnalyticsData;
    }

    @Override
    public int hashCode() {
        return AnalyticsData.class.hashCode();
    }
}
