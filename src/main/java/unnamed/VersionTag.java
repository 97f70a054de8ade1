/*
 * Immutable tag holding an identifier plus major and minor version numbers; the identifier string
 * is what identifies it. The nested Serializer writes identifier, major and minor in that order at
 * serializer version 1.
 */
package unnamed;

import java.io.IOException;

public class VersionTag implements Taggable, Taggable.Identified {
    public final String identifier;
    public final int majorVersion;
    public final int minorVersion;

    public VersionTag(String identifier, int majorVersion, int minorVersion) {
        this.identifier = identifier;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    static final class Serializer extends ObjectSerializer2<VersionTag> {
        Serializer() {
            // Version 1 is the layout written by serialize, and it includes the minor version.
            super(1);
        }

        @Override
        protected VersionTag deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            // Arguments are evaluated left to right, matching the write order; version 0 data has
            // no minor field, so minor becomes 0 without a read.
            return new VersionTag(input.readString(), input.readInt(), version < 1 ? 0 : input.readInt());
        }

        @Override
        protected void serialize(Output output, VersionTag obj) throws IOException {
            output.writeString(obj.identifier);
            output.writeInt(obj.majorVersion);
            output.writeInt(obj.minorVersion);
        }
    }

    public static final Serializer SERIALIZER = new Serializer();
}
