/*
 * Builds a GraphQL list_update request: the Builder collects the acting user, the list id and
 * optional privacy, name and description changes, and the request copies them into fields at
 * construction. The endpoint config adds list_id as a required variable and passes the other three
 * through addOptionalVariable, and the response is read from the list field into a
 * ListResponseHolder.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class ListUpdateRequest extends GraphQlRequest<ListResponseHolder> {

    private final String listId;

    /**
     * Stays null unless setIsPrivate is called, and is passed as an optional variable.
     */
    private final Boolean isPrivate;

    private final String newListName;

    private final String newListDescription;

    /**
     * Copies each value out through the builder's static accessors, so builder setters called
     * after this do not change the request.
     */
    public ListUpdateRequest(Builder builder) {
        super(Builder.getUserIdentifier(builder));
        this.listId = Builder.getListId(builder);
        this.isPrivate = Builder.getIsPrivate(builder);
        this.newListName = Builder.getName(builder);
        this.newListDescription = Builder.getDescription(builder);
    }

    @Override
    protected GraphQlEndpointConfig createEndpointConfig() {
        return new GraphQlEndpointConfigBuilder()
                .setOperationName("list_update")
                .addVariable("list_id", listId)
                .addOptionalVariable("is_private", isPrivate)
                .addOptionalVariable("new_list_name", newListName)
                .addOptionalVariable("new_list_description", newListDescription)
                .build();
    }
    @Override
    protected EndpointResultSpec<ListResponseHolder, RequestError> createResultSpec() {
        return GraphQlEndpoints.forResponse(ListResponseHolder.class, "list");
    }
    /**
     * Only userIdentifier and listId are required, both given at construction; the three setters
     * chain and leave their fields null when not called.
     */
    public static final class Builder extends ObjectBuilder<ListUpdateRequest> {
        private Boolean isPrivate = null;
        private String name = null;
        private String description = null;

        private final UserIdentifier userIdentifier;

        private final String listId;
        public Builder(UserIdentifier userIdentifier, String listId) {
            this.userIdentifier = userIdentifier;
            this.listId = listId;
        }

        static Boolean getIsPrivate(ListUpdateRequest.Builder builder) {
            return builder.isPrivate;
        }

        static String getDescription(ListUpdateRequest.Builder builder) {
            return builder.description;
        }

        static String getListId(ListUpdateRequest.Builder builder) {
            return builder.listId;
        }

        static String getName(ListUpdateRequest.Builder builder) {
            return builder.name;
        }

        static UserIdentifier getUserIdentifier(ListUpdateRequest.Builder builder) {
            return builder.userIdentifier;
        }

        /**
         * Called by ObjectBuilder to produce the request; the builder is read once, in the
         * ListUpdateRequest constructor.
         */
        @Override
        protected ListUpdateRequest createInstance() {
            return new ListUpdateRequest(this);
        }
        public ListUpdateRequest.Builder setIsPrivate(Boolean isPrivate) {
            this.isPrivate = isPrivate;
            return this;
        }
        public ListUpdateRequest.Builder setDescription(String description) {
            this.description = description;
            return this;
        }
        public ListUpdateRequest.Builder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
