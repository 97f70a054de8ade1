/*
 * Value object holding one string, with equality and hashing on its text. It can be built directly
 * or through a Builder, and a static adapter serializes it. When reading, the adapter creates a
 * Builder and fills its text from the input, and the Builder's createInstance copies that text
 * into a new TextValue. When writing, the adapter emits only the text.
 */
package unnamed;

import java.io.IOException;

public class TextValue {

    public String text;

    public static final Serializer2<TextValue> adapter = new TextValueAdapter();

    private TextValue(Builder builder) {
        this.text = Builder.getText(builder);
    }

    public TextValue(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a subclass instance never equals a TextValue.
        if (o == null || getClass() != o.getClass()) return false;
        TextValue subtitle = (TextValue) o;
        return ObjectUtils.equal(text, subtitle.text);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(text);
    }


    public static final class Builder extends ObjectBuilder<TextValue> {
        private String builderText;

        static String getText(final Builder value) {
            return value.builderText;
        }

        public Builder setText(final String text) {
            builderText = text;
            return this;
        }

        @Override
        protected TextValue createInstance() {
            return new TextValue(this);
        }
    }


    private static final class TextValueAdapter extends Serializer<TextValue, Builder> {

        @Override
        protected Builder newBuilder() {
            return new Builder();
        }

        @Override
        protected void readField(final Input input, final Builder builder, final int num) throws IOException {
            // The field number is ignored, so every field read sets the text and the last one
            // wins.
            builder.setText(input.readString());
        }

        @Override
        protected void writeField(final Output output, final TextValue object) throws IOException {
            output.writeString(object.text);
        }
    }

}
