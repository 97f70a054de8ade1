/*
 * A value object wrapping a screen-name string, with equality and hashing based on that string and
 * a serializer that stores just the string.
 */
package unnamed;

import java.io.IOException;

public class ScreenName {
    public static final Serializer2<ScreenName> ADAPTER = new Adapter2();

    public final String value;

    public ScreenName(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check means a subclass instance never equals a ScreenName.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ScreenName that = (ScreenName) o;
        return ObjectUtils.areEqual(this.value, that.value);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashOf(this.value);
    }

    private static final class Adapter2 extends ObjectSerializer2<ScreenName> {
        @Override
        protected ScreenName read(Input input, int version) throws IOException {
            return new ScreenName(input.readString());
        }

        @Override
        protected void write(Output output, ScreenName screenName) throws IOException {
            output.writeString(screenName.value);
        }
    }
}
