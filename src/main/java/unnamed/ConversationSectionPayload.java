/*
 * Holds one conversation-section string that can be written as a JSON object or sent through a
 * Serializer. The serializer creates a Builder, fills it from the input and builds the instance
 * through ObjectBuilder.createInstance. Writing emits only the string, with no field marker.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;

public class ConversationSectionPayload {
    public static final Serializer<ConversationSectionPayload, Builder> SERIALIZER = new Serializer<ConversationSectionPayload, Builder>() {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readField(Input input, Builder builder, int fieldId)
                throws IOException {
            // Ignores fieldId and reads the next value as the section string, so reading depends
            // on writeFields emitting exactly one string.
            builder.setConversationSection(input.readString());
        }

        @Override
        protected void writeFields(Output output, ConversationSectionPayload object)
                throws IOException {
            output.writeString(object.conversationSection);
        }
    };
    public final String conversationSection;

    public ConversationSectionPayload(final Builder builder) {
        conversationSection = builder.conversationSection;
    }

    /**
     * Writes a one-key object whose key is conversation_section and whose value is the held
     * string.
     */
    public void writeTo(final JsonGenerator jsonGenerator) throws IOException {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeStringField("conversation_section", conversationSection);
        jsonGenerator.writeEndObject();
    }

    public static final class Builder extends ObjectBuilder<ConversationSectionPayload> {
        String conversationSection;

        @Override
        protected ConversationSectionPayload createInstance() {
            return new ConversationSectionPayload(this);
        }

        public Builder setConversationSection(final String conversationSection) {
            this.conversationSection = conversationSection;
            return this;
        }
    }

}
