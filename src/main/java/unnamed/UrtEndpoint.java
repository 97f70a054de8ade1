/*
 * Holds a timeline endpoint's path and params, and turns them into a stream and back. Both the
 * constructor and SERIALIZER go through Builder. The constructor puts an empty EndpointParams in
 * place of absent params, so getPage and getSectionName can read params.namePair without a null
 * check on params.
 */
package unnamed;

import java.io.IOException;

/**
 * A timeline's REST endpoint: its path and its {@link EndpointParams}, whose page context names the
 * page and section that the timeline is logged under.
 */
public class UrtEndpoint {
    public static final Serializer2<UrtEndpoint> SERIALIZER = new ObjectSerializer2<UrtEndpoint>() {
        @Override
        protected void serializeValue(Output output, UrtEndpoint endpoint) throws IOException {
            // Path is written first, then params. deserializeValue reads them back in this same
            // order, so a change to one side must be made on the other too.
            output.writeNotNullString(endpoint.path).writeNotNullObject(endpoint.params, EndpointParams.SERIALIZER);
        }

        @Override
        protected UrtEndpoint deserializeValue(Input input, int version) throws IOException, ClassNotFoundException {
            return new Builder().setPath(input.readNotNullString())
                    .setParams(input.readNotNullObject(EndpointParams.SERIALIZER)).build();
        }
    };

    public final String path;
    public final EndpointParams params;

    private UrtEndpoint(Builder builder) {
        this.path = builder.path;
        // Example: new Builder().setPath("p").build() has path "p" and the params built by a bare
        // EndpointParams.Builder.
        this.params = builder.params != null ? builder.params : new EndpointParams.Builder().build();
    }

    public String getPage() {
        return Preconditions2.defaultIfNull(params.namePair.first, "");
    }

    public String getSectionName() {
        return Preconditions2.defaultIfNull(params.namePair.second, "");
    }

    public static final class Builder {
        private String path = "";
        private EndpointParams params;

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setParams(EndpointParams params) {
            this.params = params;
            return this;
        }

        public UrtEndpoint build() {
            return new UrtEndpoint(this);
        }
    }
}
