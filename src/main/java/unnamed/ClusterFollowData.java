/*
 * Immutable data for a cluster-follow item, built through its Builder and read and written by
 * SERIALIZER. The constructor pulls the builder's values through static accessors and fills in
 * defaults: a null cluster key becomes "cluster_follow" and a null user list becomes an empty
 * list. The serializer writes the cluster key, the two media maps, the user list and the enabled
 * flag in a fixed order, and reading consumes the same sequence, so both methods must change
 * together.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ClusterFollowData {

    public static final Serializer<ClusterFollowData, Builder> SERIALIZER = new ClusterFollowSerializer();

    ClusterFollowData(final Builder builder) {
        // The setters already default media and users, but a builder whose setters were never
        // called still holds nulls, so key and users are defaulted again here, while header and
        // footer media stay null in that case.
        clusterKey = Preconditions2.defaultIfNull(Builder.getClusterKey(builder), "cluster_follow");
        headerMedia = Builder.getHeaderMedia(builder);
        footerMedia = Builder.getFooterMedia(builder);
        users = Preconditions2.orEmptyList(Builder.getUsers(builder));
        enabled = Builder.isEnabled(builder);
    }

    public final String clusterKey;

    public final BaseEntityMap<RangedEntity> headerMedia;

    public final BaseEntityMap<RangedEntity> footerMedia;

    public final List<TwitterUser> users;

    public final boolean enabled;

    private static class ClusterFollowSerializer extends Serializer<ClusterFollowData, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readValue(final Input input, final Builder builder, final int revision)
                throws IOException, ClassNotFoundException {
            // Reads in write order: string, header map, footer map, user list, boolean; the
            // revision argument is not consulted.
            builder.setClusterKey(input.readString())
                    .setHeaderMedia(
                            input.read(BaseEntityMap.SERIALIZER))
                    .setFooterMedia(
                            input.read(BaseEntityMap.SERIALIZER))
                    .setUsers(input.read(CollectionSerializers.listSerializer(TwitterUser.SERIALIZER)))
                    .setEnabled(input.readBoolean())
                    .createInstance();
        }

        @Override
        protected void writeValue(final Output output, final ClusterFollowData data)
                throws IOException {
            output.writeString(data.clusterKey)
                    .write(data.headerMedia, BaseEntityMap.SERIALIZER)
                    .write(data.footerMedia, BaseEntityMap.SERIALIZER)
                    .write(data.users, CollectionSerializers.listSerializer(TwitterUser.SERIALIZER))
                    .writeBoolean(data.enabled);
        }
    }

    public static final class Builder extends ObjectBuilder<ClusterFollowData> {

        private String clusterKey;

        private BaseEntityMap<RangedEntity> headerMedia;

        private BaseEntityMap<RangedEntity> footerMedia;

        private List<TwitterUser> users;

        private boolean enabled;

        public Builder() {
        }

        @Override
        public ClusterFollowData createInstance() {
            return new ClusterFollowData(this);
        }

        public Builder setClusterKey(final String clusterKey) {
            this.clusterKey = clusterKey;
            return this;
        }

        public Builder setHeaderMedia(
                BaseEntityMap<RangedEntity> headerMedia) {
            // A null map is replaced by BaseEntityMap.EMPTY, so once this setter runs the header
            // map is never null.
            this.headerMedia = Preconditions2.defaultIfNull(headerMedia, BaseEntityMap.EMPTY);
            return this;
        }

        public Builder setFooterMedia(
                BaseEntityMap<RangedEntity> footerMedia) {
            this.footerMedia = Preconditions2.defaultIfNull(footerMedia, BaseEntityMap.EMPTY);
            return this;
        }

        public Builder setUsers(final List<TwitterUser> users) {
            // orEmptyList turns null into an empty list, and the constructor applies the same rule
            // to builders that skipped this setter.
            this.users = Preconditions2.orEmptyList(users);
            return this;
        }

        public Builder setEnabled(final boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * These package-level static accessors let the ClusterFollowData constructor read the
         * builder's private fields.
         */
        static String getClusterKey(final Builder builder) {
            return builder.clusterKey;
        }

        static BaseEntityMap<RangedEntity> getHeaderMedia(
                final Builder builder) {
            return builder.headerMedia;
        }

        static BaseEntityMap<RangedEntity> getFooterMedia(
                final Builder builder) {
            return builder.footerMedia;
        }

        static List<TwitterUser> getUsers(final Builder builder) {
            return builder.users;
        }

        static boolean isEnabled(final Builder builder) {
            return builder.enabled;
        }
    }
}
