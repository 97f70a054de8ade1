package unnamed;

public final class ProtobufSchemaProbe {
    public static final int SCHEMA_FLAG;

    static {
        // SCHEMA_FLAG is always 0; nothing in the probe below changes it.
        SCHEMA_FLAG = 0;
        // Probes for the full protobuf schema implementation; a missing class is ignored.
        try {
            InstanceSchema fullSchema = (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull")
                    .getDeclaredConstructor()
                    .newInstance();
        } catch (Exception ignored) {
        }
        // Built whether or not the probe above succeeded.
        new InstanceSchema();
    }
}
