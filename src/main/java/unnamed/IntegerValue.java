/*
 * An int wrapper with value-based equality that counts zero and negatives as empty, serialized by
 * its nested serializer as one int.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public class IntegerValue extends StringResolver {
    public final int value;

    /**
     * Writes and reads the value as a single int; the version argument is ignored.
     */
    static final class IntegerValueSerializer extends ObjectSerializer2<IntegerValue> {
        @Override
        protected IntegerValue deserialize(Input input, int version) throws IOException {
            IntegerValue integerValue = new IntegerValue(input.readInt());
            return integerValue;
        }

        @Override
        protected void serialize(Output output, IntegerValue object) throws IOException {
            output.writeInt(object.value);
        }
    }

    IntegerValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            IntegerValue integerValue = (IntegerValue)ObjectUtils.cast(o);
            return this.value != integerValue.value ? false : true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean isEmpty() {
        // Example: 0 and -3 are empty, 1 is not.
        return this.value <= 0;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }
}
