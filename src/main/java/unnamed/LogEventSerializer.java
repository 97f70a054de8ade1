package unnamed;

import java.io.UnsupportedEncodingException;

public final class LogEventSerializer {
    private final LogRequestBuilder logRecord;
    /**
     * Starts as a fresh Builder2; setConfig replaces it, and toBytes changes whichever one is
     * current.
     */
    private Builder2 config = new Builder2();

    private LogEventSerializer(LogRequestBuilder logRecord, int mode) {
        this.logRecord = logRecord;

        // Runs at construction and again before every encoding in toBytes.
        LoggingRuntime.check();
    }

    /**
     * Create a new log event serializer for the given log request.
     *
     * @return The log event serializer instance.
     */
    public static LogEventSerializer of(LogRequestBuilder logEvent) {
        return new LogEventSerializer(logEvent, 0);
    }

    /**
     * Get the network name of the request metadata.
     *
     * @return The formatted network name, or "NA" if there is none.
     */
    public final String getNetworkName() {
        // Builds the request just to read its metadata. Missing metadata or an empty network type
        // yields "NA".
        final RequestMetadata meta = logRecord.build().getMetadata();
        return meta != null && !StringChecks.isEmpty(meta.getNetworkType()) ? NameFormatter.format(meta.getNetworkType())
                : "NA";
    }

    /**
     * Encodes the log request into a byte array.
     *
     * @param format 0 to encode as UTF-8 JSON, any other value for the binary encoding.
     * @param flag   Not used.
     * @return The encoded bytes.
     *
     * @throws UnsupportedOperationException If the JSON text cannot be converted to UTF-8.
     */
    public final byte[] toBytes(int format, boolean flag) {
        // The config is stored on the request before it is built, so the encoded output carries
        // the JSON setting for the chosen format.
        config.setJsonFormat(format == 0);
        config.setFlag(Boolean.FALSE);
        logRecord.setConfig(config.build());

        try {
            LoggingRuntime.check();
            if (format == 0) {
                final LogRequest logRecords = logRecord.build();
                final JsonEncoderBuilder builder = new JsonEncoderBuilder();
                final JsonEncoder encoder = builder.configure(ClassRegistrar.INSTANCE).setIgnoreNullValues(true).build();
                // A charset name makes getBytes throw the checked UnsupportedEncodingException,
                // which is rethrown unchecked below.
                return encoder.encode(logRecords).getBytes("utf-8");
            } else {
                final LogRequest logRecords = logRecord.build();
                final ProtoEncoderBuilder builder2 = new ProtoEncoderBuilder();
                // The binary encoder gets the same class registrations as the JSON encoder.
                ClassRegistrar.INSTANCE.configure(builder2);
                final ProtoEncoder encoder2 = builder2.build();
                return encoder2.encode(logRecords);
            }
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    /**
     * Add an extra log event to this existing log event serializer.
     *
     * @param logEvent The log event to add.
     */
    public final LogEventSerializer addLogEvent(LogEvent logEvent) {
        // The request is built only when it is encoded, so added events show up in the next
        // toBytes output.
        logRecord.addEvent(logEvent);
        return this;
    }

    /**
     * The new config takes effect on the next toBytes call.
     */
    public final LogEventSerializer setConfig(Builder2 config) {
        this.config = config;
        return this;
    }
}
