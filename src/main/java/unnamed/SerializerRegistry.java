/*
 * Singleton n57 implementation whose a method binds three classes to their encoder singletons on
 * the given TypedBinder: ObjectSerializer3, ConfigValue and ReportPayload.
 */
package unnamed;

public final class SerializerRegistry implements n57 {

    public static final n57 INSTANCE = new SerializerRegistry();

    private SerializerRegistry() {
        // no-op
    }

    @Override
    public final void a(TypedBinder<?> jsonDtoBinder) {
        jsonDtoBinder.bind(ObjectSerializer3.class, ObjectSerializerEncoder.INSTANCE);
        jsonDtoBinder.bind(ConfigValue.class, ConfigValueEncoder.INSTANCE);
        jsonDtoBinder.bind(ReportPayload.class, ReportPayloadEncoder.INSTANCE);
    }

}
