/*
 * Holds how a flow was started (the start screen, a string-to-string map of overrides and the
 * referrer) as an immutable value that compares field by field. SERIALIZER writes and reads it.
 * The serializer writes the three fields in a fixed order and reads them back in that same order,
 * so adding or moving a field means changing both methods together.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * How a flow was started, kept in a flow request's state: the screen it started from, the debug
 * overrides (the request's extras) and the referrer.
 */
public class FlowStartInfo {
    public static final Serializer2<FlowStartInfo> SERIALIZER = new ObjectSerializer2<FlowStartInfo>() {
        @Override
        protected void serializeObject(Output output, FlowStartInfo obj) throws IOException {
            // This order is the stored layout: startLocation, then the map, then referrerInfo, and
            // deserializeObject must read them in exactly this sequence.
            output.writeObject(obj.startLocation, ScreenName.ADAPTER)
                    .writeObject(obj.debugOverrides, CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, DisplayTypeSerializer.STRING))
                    .writeObject(obj.referrerInfo, ReferrerInfo.SERIALIZER);
        }

        @Override
        protected FlowStartInfo deserializeObject(Input input, int version) throws IOException, ClassNotFoundException {
            // The version argument is not consulted, so every stored version is read with the
            // current three-field layout.
            return new FlowStartInfo(input.readObject(ScreenName.ADAPTER),
                    input.readObject(CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, DisplayTypeSerializer.STRING)),
                    input.readObject(ReferrerInfo.SERIALIZER));
        }
    };

    public final ScreenName startLocation;
    public final Map<String, String> debugOverrides;
    public final ReferrerInfo referrerInfo;

    public FlowStartInfo(ScreenName startLocation, Map<String, String> debugOverrides, ReferrerInfo referrerInfo) {
        this.startLocation = startLocation;
        this.debugOverrides = debugOverrides;
        this.referrerInfo = referrerInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This uses instanceof rather than a class comparison, so a subclass instance with the
        // same three fields counts as equal.
        if (!(o instanceof FlowStartInfo)) return false;
        FlowStartInfo other = (FlowStartInfo) o;
        return ObjectUtils.equals(startLocation, other.startLocation)
                && ObjectUtils.equals(debugOverrides, other.debugOverrides)
                && ObjectUtils.equals(referrerInfo, other.referrerInfo);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(startLocation, debugOverrides, referrerInfo);
    }
}
