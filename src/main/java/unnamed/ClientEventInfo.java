package unnamed;

import java.io.IOException;

/**
 * The scribe parts that the server attaches to a timeline item: the page, component, element and action
 * under which events about the item are logged, and the details that go with them. Its serializer writes
 * the null mark for none, as the models that hold it may have none.
 */
public class ClientEventInfo {

    public static final Serializer2<ClientEventInfo> SERIALIZER = new Serializer2<ClientEventInfo>() {
        @Override
        public void serialize(Output<?> output, ClientEventInfo info) {
            if (info == null) {
                output.writeNull();
                return;
            }
            output.writeString(info.page).writeString(info.component).writeString(info.element)
                    .writeString(info.action).writeString(info.details);
        }

        @Override
        public ClientEventInfo deserialize(Input input) throws IOException {
            if (input.readNull()) {
                return null;
            }
            return new Builder().setPage(input.readString()).setComponent(input.readString())
                    .setElement(input.readString()).setAction(input.readString()).setDetails(input.readString())
                    .build();
        }
    };

    public final String page;
    public final String component;
    public final String element;
    public final String action;
    public final String details;

    private ClientEventInfo(Builder builder) {
        this.page = builder.page;
        this.component = builder.component;
        this.element = builder.element;
        this.action = builder.action;
        this.details = builder.details;
    }

    public static class Builder {
        private String page;
        private String component;
        private String element;
        private String action;
        private String details;

        public Builder setPage(String page) {
            this.page = page;
            return this;
        }

        public Builder setComponent(String component) {
            this.component = component;
            return this;
        }

        public Builder setElement(String element) {
            this.element = element;
            return this;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setDetails(String details) {
            this.details = details;
            return this;
        }

        /** The label of an item is the details of its events. */
        public Builder setLabel(String label) {
            return setDetails(label);
        }

        public ClientEventInfo build() {
            return new ClientEventInfo(this);
        }
    }
}
