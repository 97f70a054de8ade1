/*
 * Wraps a Thrift media event so it can be written as a binary JSON field or stored through
 * SERIALIZER. Both paths turn the event into bytes with ThriftUtils. Deserializing reverses that
 * and yields null when there are no bytes or the bytes do not decode.
 */
package unnamed;

import java.io.IOException;

public class ClientMediaEvent
{
    public static final Serializer2<ClientMediaEvent> SERIALIZER;
    private final MediaEventThrift event;
    
    public ClientMediaEvent(final MediaEventThrift event) {
        this.event = event;
    }
    
    /**
     * Static accessor that lets the nested Serializer read the private event field.
     */
    static MediaEventThrift getEvent(final ClientMediaEvent clientMediaEvent) {
        return clientMediaEvent.event;
    }
    
    public void writeBinary(final JsonFieldWriter writer) throws IOException {
        final byte[] serialized = ThriftUtils.serialize(this.event);
        // When serialization gives null, the JSON field is left out instead of written empty.
        if (serialized != null) {
            writer.writeBinaryField("client_media_event_binary", serialized);
        }
    }
    
    static {
        SERIALIZER = new Serializer();
    }
    
    private static final class Serializer extends ObjectSerializer2<ClientMediaEvent>
    {
        @Override
        protected ClientMediaEvent deserializeObject(final Input input, final int n) throws IOException {
            final byte[] bytes = input.readBytes();
            ClientMediaEvent clientMediaEvent = null;
            // Missing bytes or a failed decode both return null rather than a partly built event.
            if (bytes != null) {
                final MediaEventThrift event = ThriftUtils.deserialize(bytes, MediaEventThrift::new);
                if (event != null) {
                    clientMediaEvent = new ClientMediaEvent(event);
                }
            }
            return clientMediaEvent;
        }
        
        @Override
        protected void serializeObject(final Output output, final ClientMediaEvent clientMediaEvent) throws IOException {
            // Writes whatever ThriftUtils.serialize returns, including null, as one byte field
            // that deserializeObject reads back with readBytes.
            output.writeBytes(ThriftUtils.serialize(ClientMediaEvent.getEvent(clientMediaEvent)));
        }
    }
}
