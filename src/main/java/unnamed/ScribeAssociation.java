package unnamed;

import java.io.IOException;

/**
 * The scribe association under the name that part of the app gives it: the same page, section,
 * component and item, written in the same form.
 */
public class ScribeAssociation extends ScribeAssociation2 {

    public static final Serializer2<ScribeAssociation> SERIALIZER = new Serializer2<ScribeAssociation>() {
        @Override
        public void serialize(Output<?> output, ScribeAssociation value) throws IOException {
            ScribeAssociation2.SERIALIZER.serialize(output, value);
        }

        @Override
        public ScribeAssociation deserialize(Input input) throws IOException {
            return input.readNull() ? null : readFields(input, new ScribeAssociation());
        }
    };
}
