/*
 * Writes an InferenceStatsEvent into an EncoderContext2 as three described fields. The static
 * block builds one descriptor per field, names it and tags it 1, 2 or 3. encode then adds the
 * event's values against those descriptors. The single shared INSTANCE is created only after the
 * descriptors exist, and the private constructor stops other instances.
 */
package unnamed;

import java.io.IOException;

final class InferenceStatsEncoder3 implements mpq<InferenceStatsEvent> {
    static final InferenceStatsEncoder3 INSTANCE;
    private static final vig EVENT_COUNT_DESC;
    private static final vig INFERENCE_DURATION_DESC;
    private static final vig LOG_EVENT_KEY_DESC;

    static {
        unnamed.FieldDescriptorBuilder logEventKeyBuilder = vig.builder("logEventKey");
        FieldDescriptorBuilder fieldDescriptorBuilder = new FieldDescriptorBuilder();
        fieldDescriptorBuilder.tag(1);
        LOG_EVENT_KEY_DESC = logEventKeyBuilder.property(fieldDescriptorBuilder.build()).build();
        unnamed.FieldDescriptorBuilder eventCountBuilder = vig.builder("eventCount");
        FieldDescriptorBuilder fieldDescriptorBuilder1 = new FieldDescriptorBuilder();
        fieldDescriptorBuilder1.tag(2);
        EVENT_COUNT_DESC = eventCountBuilder.property(fieldDescriptorBuilder1.build()).build();
        unnamed.FieldDescriptorBuilder inferenceDurationBuilder = vig.builder("inferenceDurationStats");
        FieldDescriptorBuilder fieldDescriptorBuilder2 = new FieldDescriptorBuilder();
        fieldDescriptorBuilder2.tag(3);
        INFERENCE_DURATION_DESC = inferenceDurationBuilder.property(fieldDescriptorBuilder2.build()).build();
        INSTANCE = new InferenceStatsEncoder3();
    }

    private InferenceStatsEncoder3() {
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Both arguments are cast without checks. Anything other than an InferenceStatsEvent and
        // an EncoderContext2 throws ClassCastException.
        final InferenceStatsEvent event = (InferenceStatsEvent)o;
        final EncoderContext2 encoderContext2 = (EncoderContext2)o2;
        // Fields are added in tag order 1, 2, 3, and each value is passed exactly as the event
        // returns it.
        encoderContext2.add(InferenceStatsEncoder3.LOG_EVENT_KEY_DESC, event.getLogEventKey());
        encoderContext2.add(InferenceStatsEncoder3.EVENT_COUNT_DESC, event.getEventCount());
        encoderContext2.add(InferenceStatsEncoder3.INFERENCE_DURATION_DESC, event.getInferenceDurationStats());
    }
}
