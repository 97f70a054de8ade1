/*
 * A performance event that also carries a map of named decimal metrics, with recordType 4. It can
 * be made from a Builder or directly from its arguments. When written as JSON, the metrics go into
 * a nested mem_metrics object. MetricsRecordCodec reads and writes the parent event's fields
 * first, then the metrics map, so both directions must use that order.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import com.fasterxml.jackson.core.JsonGenerator;

public class MetricsRecord extends PerformanceEvent {

    private final Map<String, BigDecimal> metrics;

    private MetricsRecord(MetricsRecord.Builder builder) {
        super(builder);
        // The builder path requires metrics to be set: checkNotNull fails here when setMetrics was
        // never called or was given null.
        this.metrics = Preconditions2.checkNotNull(MetricsRecord.Builder.getMetrics(builder));
        // Both constructors set recordType to 4, after the parent constructor has run.
        this.recordType = 4;
    }

    public MetricsRecord(String name, UserIdentifier user, Map<String, BigDecimal> metrics, AppConfig2 app) {
        super(name, user, app);
        this.metrics = metrics;
        this.recordType = 4;
    }

    /**
     * Static accessor the codec uses to reach the private map when writing.
     */
    static Map getMetrics(MetricsRecord metricsRecord) {
        return metricsRecord.metrics;
    }

    @Override
    protected void writeMetricsFields(JsonGenerator gen) throws IOException {
        // Parent fields are written first, so the nested metrics object follows them in the
        // output.
        super.writeMetricsFields(gen);
        gen.writeObjectFieldStart("mem_metrics");

        // Each entry becomes a numeric field, so the map with heap = 12.5 writes mem_metrics as
        // {"heap": 12.5}.
        for (Map.Entry<String, BigDecimal> metricEntry : this.metrics.entrySet()) {
            gen.writeNumberField(metricEntry.getKey(), metricEntry.getValue());
        }

        gen.writeEndObject();
    }

    public static final class Builder extends PerformanceEvent.Builder<MetricsRecord, MetricsRecord.Builder> {

        private Map<String, BigDecimal> metrics;

        @Override
        protected MetricsRecord buildInstance() {
            return new MetricsRecord(this);
        }

        public MetricsRecord.Builder setMetrics(Map<String, BigDecimal> metrics) {
            this.metrics = metrics;
            return this;
        }

        static Map getMetrics(MetricsRecord.Builder builder) {
            return builder.metrics;
        }
    }

    public static final class MetricsRecordCodec extends Serializer<MetricsRecord, MetricsRecord.Builder> {

        @Override
        protected MetricsRecord.Builder createBuilder() {
            return new MetricsRecord.Builder();
        }

        @Override
        protected void readFields(Input input, MetricsRecord.Builder metricsRecord, int version) throws IOException, ClassNotFoundException {
            // The parent event's fields are read into the same builder first, matching the order
            // writeFields uses.
            input.readObject(PerformanceEvent.SERIALIZER, (PerformanceEvent.Builder) ObjectUtils.requireNonNull(metricsRecord));
            // The metrics map is read with string keys and BigDecimal values, the same serializers
            // writeFields uses.
            Map<String, BigDecimal> metrics = input.readValue(CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING_SERIALIZER, DisplayTypeSerializer.BIG_DECIMAL_SERIALIZER));
            metricsRecord.setMetrics(metrics);
        }

        @Override
        protected void writeFields(Output output, MetricsRecord metricsRecord) throws IOException {
            output.writeObject(metricsRecord, PerformanceEvent.SERIALIZER);
            output.writeObject(MetricsRecord.getMetrics(metricsRecord), CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING_SERIALIZER, DisplayTypeSerializer.BIG_DECIMAL_SERIALIZER));
        }
    }
}
