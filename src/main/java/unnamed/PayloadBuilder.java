/*
 * Groups named byte payloads by name, keeping input order within each name and wrapping each
 * payload's bytes in a ByteBuffer, then puts the map under the RESOURCES key of a new attribute
 * bundle.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayloadBuilder {

    public static AttributeBundle buildFromEntries(List<NamedPayload> entries) {
        Map<String, List<ByteBuffer>> resources = new HashMap<>();
        for (NamedPayload entry : entries)
            MapUtils.getOrCreate(resources, entry.getName(), ArrayList::new).add(ByteBuffer.wrap(entry.getBytes()));
        return new AttributeBundle.Builder().put(AttributeBundle.RESOURCES, resources).build();
    }
}
