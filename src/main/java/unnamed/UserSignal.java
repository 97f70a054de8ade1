package unnamed;

import java.io.IOException;

/**
 * The user signal that a timeline post carries and writes with the rest of its data.
 * No caller reads a field of it, so it holds none yet.
 */
public class UserSignal {

    public static final Serializer2<UserSignal> SERIALIZER = new ObjectSerializer2<UserSignal>() {
        @Override
        protected void serialize(Output<?> output, UserSignal value) throws IOException {
        }

        @Override
        protected UserSignal deserialize(Input input, int version) {
            return new UserSignal();
        }
    };

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UserSignal;
    }

    @Override
    public int hashCode() {
        return UserSignal.class.hashCode();
    }
}
