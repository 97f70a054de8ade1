/*
 * Immutable list metadata that is built through ListMetadataBuilder and written and read by the
 * shared SERIALIZER. Serialization handles the base object's fields first, then name, enabled,
 * description, visible and users in a fixed order. Deserialization reads them back in that same
 * order into a fresh builder, which then builds the object.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ListMetadata extends BaseBuilderObject
{
    public static final Serializer2<ListMetadata> SERIALIZER;
    public final String name;
    public final boolean enabled;
    public final String description;
    public final boolean visible;
    public final List<TwitterUser> users;
    
    private ListMetadata(final ListMetadataBuilder builder) {
        super(builder);
        this.name = Preconditions2.checkNotNull(ListMetadataBuilder.getName(builder));
        // enabled is a primitive boolean in the builder, boxed only to pass through the check, so
        // this value always exists.
        this.enabled = (boolean)Preconditions2.checkNotNull(ListMetadataBuilder.getEnabled(builder));
        this.description = Preconditions2.orEmptyString(ListMetadataBuilder.getDescription(builder));
        // Taken as is: the builder starts visible at true, so an object built without setVisible
        // is visible.
        this.visible = ListMetadataBuilder.getVisible(builder);
        this.users = (List<TwitterUser>)Preconditions2.checkNotNull(ListMetadataBuilder.getUsers(builder));
    }
    
    static {
        SERIALIZER = new ListMetadataSerializer();
    }
    
    private static final class ListMetadataSerializer extends BaseBuilderObject.BuilderSerializer<ListMetadata, ListMetadataBuilder>
    {
        protected ListMetadataSerializer() {
            super(0);
        }
        
        @Override
        protected ListMetadataBuilder createBuilder() {
            return new ListMetadataBuilder();
        }
        
        @Override
        protected void deserializeToBuilder(final Input input, final ListMetadataBuilder listMetadataBuilder, final int version) throws IOException, ClassNotFoundException {
            // Base fields are read first, matching serializeObject, which writes the base fields
            // before its own. The version number is only forwarded to the base class.
            super.deserializeToBuilder(input, listMetadataBuilder, version);
            // The read order string, boolean, string, boolean, list must match the write order
            // exactly; swapping two calls would misread the stream.
            listMetadataBuilder.setName(input.readString()).setEnabled(input.readBoolean()).setDescription(input.readString()).setVisible(input.readBoolean()).setUsers(input.readObject(CollectionSerializers.listSerializer(TwitterUser.SERIALIZER)));
        }
        
        @Override
        protected void serializeObject(final Output output, final ListMetadata listMetadata) throws IOException {
            super.serializeObject(output, listMetadata);
            // Any change to this order or to the field types must be made to deserializeToBuilder
            // as well, or older and newer data will no longer line up.
            output.writeString(listMetadata.name).writeBoolean(listMetadata.enabled).writeString(listMetadata.description).writeBoolean(listMetadata.visible).writeObject(listMetadata.users, CollectionSerializers.listSerializer(TwitterUser.SERIALIZER));
        }
    }
    
    public static final class ListMetadataBuilder extends BaseBuilderObject.Builder<ListMetadata, ListMetadataBuilder>
    {
        private String name;
        private String description;
        private List<TwitterUser> users;
        private boolean enabled;
        private boolean visible;
        
        public ListMetadataBuilder() {
            // visible defaults to true, while enabled keeps the Java default of false.
            this.visible = true;
        }
        
        /**
         * These static accessors let the ListMetadata constructor read the builder's private
         * fields.
         */
        static List getUsers(final ListMetadataBuilder listMetadataBuilder) {
            return listMetadataBuilder.users;
        }
        
        static String getDescription(final ListMetadataBuilder listMetadataBuilder) {
            return listMetadataBuilder.description;
        }
        
        static String getName(final ListMetadataBuilder listMetadataBuilder) {
            return listMetadataBuilder.name;
        }
        
        static boolean getEnabled(final ListMetadataBuilder listMetadataBuilder) {
            return listMetadataBuilder.enabled;
        }
        
        static boolean getVisible(final ListMetadataBuilder listMetadataBuilder) {
            return listMetadataBuilder.visible;
        }
        
        @Override
        protected ListMetadata buildObject() {
            return new ListMetadata(this);
        }
        
        public ListMetadataBuilder setEnabled(final boolean enabled) {
            this.enabled = enabled;
            return this;
        }
        
        public ListMetadataBuilder setName(final String name) {
            this.name = name;
            return this;
        }
        
        public ListMetadataBuilder setVisible(final boolean visible) {
            this.visible = visible;
            return this;
        }
        
        public ListMetadataBuilder setUsers(final List<TwitterUser> users) {
            this.users = users;
            return this;
        }
        
        public ListMetadataBuilder setDescription(final String description) {
            this.description = description;
            return this;
        }
        
        @Override
        public boolean isValid() {
            // Only a missing name makes the builder invalid; description, users and the flags are
            // not checked here.
            return this.name != null;
        }
    }
}
