/*
 * Supplies writers that turn user profile fields into a ContentValues row for the users table.
 * newWriter creates one ContentValues and shares it between a UserProfileFieldWriter, whose
 * setters fill it, and a ContentValuesWriter, which also gets the UsersTable from getDependency
 * and the database. Each setter maps one field to one column key. Nullable objects are written as
 * explicit NULLs, and structured values are stored in the serialized form produced by
 * ByteSerializer.
 */
package unnamed;

import android.content.ContentValues;

import java.util.List;
import javax.inject.Inject;

public final class UserProfileContentValues
extends BaseWriterProvider<ProtoBuilderHolder.Builder>
implements ProtoBuilderHolder {
    @Inject
    public UserProfileContentValues(Database2 database2) {
        super(database2);
    }

    @Override
    public final MediaController<ProtoBuilderHolder.Builder> newWriter() {
        // A fresh map per writer keeps the rows of separate writers apart. The field writer and
        // the ContentValuesWriter hold the same instance, so the values set through the setters
        // are what the writer sees.
        ContentValues contentValues = new ContentValues();
        return new ContentValuesWriter<ProtoBuilderHolder.Builder>(contentValues, new UserProfileFieldWriter(contentValues), this.getDependency(), this.database);
    }

    @Override
    protected final <T extends BaseEntityTable> T getDependency() {
        // The table is looked up from the database on each call and returned as whatever T the
        // caller expects.
        return (T)ObjectUtils.cast(this.database.getTable(UsersTable.class));
    }

    private static final class UserProfileFieldWriter
    implements ProtoBuilderHolder.Builder {
        /**
         * Map shared with the ContentValuesWriter built alongside this writer; each setter writes
         * one key into it and returns this for chaining.
         */
        private final ContentValues values;

        UserProfileFieldWriter(ContentValues contentValues) {
            this.values = contentValues;
        }

        @Override
        public ProtoBuilderHolder.Builder setUserId(long value) {
            // ContentValues.put replaces any earlier value for the same key, so calling a setter
            // twice keeps only the last value.
            this.values.put("user_id", Long.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setBio(ProfileDescription profileDescription) {
            // A null description is stored as an explicit NULL, so the column is cleared rather
            // than left out of the row.
            if (profileDescription == null) {
                this.values.putNull("description");
                return this;
            }
            // A non-null description is stored in the form ByteSerializer produces with
            // ProfileDescription.SERIALIZER, so the same serializer is needed to read the column
            // back.
            this.values.put("description", ByteSerializer.serialize(profileDescription, ProfileDescription.SERIALIZER));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setSummaryType(String value) {
            // The summary type goes to the translator_type column, with null stored as NULL.
            if (value == null) {
                this.values.putNull("translator_type");
                return this;
            }
            this.values.put("translator_type", value);
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setIsFollowing(boolean value) {
            // This flag is written to the has_nft_avatar column, and readers of that column
            // receive the value passed here.
            this.values.put("has_nft_avatar", value);
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setName(String value) {
            // setName fills the username column, while setScreenName below fills the name column.
            if (value == null) {
                this.values.putNull("username");
                return this;
            }
            this.values.put("username", value);
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setScreenName(String value) {
            // The screen name goes to the name column, not to username.
            if (value == null) {
                this.values.putNull("name");
                return this;
            }
            this.values.put("name", value);
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setProfileImageUrl(String value) {
            // The profile image URL goes to image_url, and the banner URL below goes to
            // header_url.
            if (value == null) {
                this.values.putNull("image_url");
                return this;
            }
            this.values.put("image_url", value);
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setProfileBannerUrl(String value) {
            if (value == null) {
                this.values.putNull("header_url");
                return this;
            }
            this.values.put("header_url", value);
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setPinnedTweetId(long value) {
            // Integer.valueOf and Long.valueOf select the matching boxed overload of
            // ContentValues.put, so numbers keep their integer type in the row.
            this.values.put("pinned_tweet_id", Long.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setDefaultImage(boolean value) {
            // setDefaultImage stores its flag in the is_active_creator column.
            this.values.put("is_active_creator", value);
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setExtendedProfileUpdatedAt(long value) {
            // The extended-profile timestamp is stored in the updated column.
            this.values.put("updated", Long.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setStatuses(long value) {
            this.values.put("statuses", Long.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setFriends(long value) {
            this.values.put("friends", Long.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setFollowers(long value) {
            this.values.put("followers", Long.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setLocation(String value) {
            if (value == null) {
                this.values.putNull("location");
                return this;
            }
            this.values.put("location", value);
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setFollowing(boolean value) {
            // setFollowing writes are_dms_muted, a different column from the has_nft_avatar column
            // used by setIsFollowing.
            this.values.put("are_dms_muted", value);
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setProfileLinkColor(int value) {
            this.values.put("link_color", Integer.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setBackgroundColor(int value) {
            this.values.put("bg_color", Integer.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setWebUrl(String value) {
            if (value == null) {
                this.values.putNull("web_url");
                return this;
            }
            this.values.put("web_url", value);
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setUserFlags(int value) {
            // user_flags stores the raw int as passed; no bits are read or changed here.
            this.values.put("user_flags", Integer.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setMediaCount(long value) {
            this.values.put("media_count", Long.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setSuperFollowersCount(int value) {
            // super_followers_count and the hash column are filled by separate setters, so setting
            // one leaves the other unchanged.
            this.values.put("super_followers_count", Integer.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setSuperFollowingCount(int value) {
            // The super-following count goes into the hash column.
            this.values.put("hash", Integer.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setFriendship(int value) {
            this.values.put("friendship", Integer.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setColorsJson(List<ProfileImageColor> list) {
            // Only a null list becomes NULL; an empty list is still serialized, so an empty list
            // and a missing one stay distinguishable.
            if (list == null) {
                this.values.putNull("profile_banner_colors");
                return this;
            }
            // The list is stored in the form produced with CommonSerializers.listSerializer(), so
            // reading it back needs the matching list serializer.
            this.values.put("profile_banner_colors", ByteSerializer.serialize(list, CommonSerializers.listSerializer()));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setImageColorsJson(List<ProfileImageColor> list) {
            if (list == null) {
                this.values.putNull("profile_image_colors");
                return this;
            }
            // The image colors use the same list serializer, but a separate column,
            // profile_image_colors.
            this.values.put("profile_image_colors", ByteSerializer.serialize(list, CommonSerializers.listSerializer()));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setTranslatable(boolean value) {
            // The boolean is autoboxed and stored through the Boolean overload of
            // ContentValues.put.
            this.values.put("is_profile_translatable", value);
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setEntitiesJson(EntityMetadata entityMetadata) {
            if (entityMetadata == null) {
                this.values.putNull("url_entities");
                return this;
            }
            this.values.put("url_entities", ByteSerializer.serialize(entityMetadata, EntityMetadata.SERIALIZER));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setWithheldInfo(ChoiceValue choiceValue) {
            if (choiceValue == null) {
                this.values.putNull("withheld_info");
                return this;
            }
            this.values.put("withheld_info", ByteSerializer.serialize(choiceValue, ChoiceValue.SERIALIZER));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setExtendedProfileFields(RelationshipState relationshipState) {
            // The RelationshipState argument is stored in extended_profile_fields with
            // RelationshipState.SERIALIZER.
            if (relationshipState == null) {
                this.values.putNull("extended_profile_fields");
                return this;
            }
            this.values.put("extended_profile_fields", ByteSerializer.serialize(relationshipState, RelationshipState.SERIALIZER));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setHighlightsInfoJson(TipJarSettings tipJarSettings) {
            // The TipJarSettings argument is what fills tip_jar_settings.
            if (tipJarSettings == null) {
                this.values.putNull("tip_jar_settings");
                return this;
            }
            this.values.put("tip_jar_settings", ByteSerializer.serialize(tipJarSettings, TipJarSettings.SERIALIZER));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setUserLabelJson(UserLabel userLabel) {
            if (userLabel == null) {
                this.values.putNull("user_label_data");
                return this;
            }
            this.values.put("user_label_data", ByteSerializer.serialize(userLabel, UserLabel.SERIALIZER));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setProfessionalJson(Professional professional) {
            // The Professional value is stored with Professional.SERIALIZER; null clears the
            // column.
            if (professional == null) {
                this.values.putNull("professional");
                return this;
            }
            this.values.put("professional", ByteSerializer.serialize(professional, Professional.SERIALIZER));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setSmartBlockingExpiration(long value) {
            this.values.put("smart_blocking_expiration", Long.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setProfileInterstitialType(int value) {
            this.values.put("profile_interstitial_type", Integer.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setStructuredLocation(NullableOptional<StructuredLocation> nullableOptional) {
            // A null optional becomes NULL, while any non-null NullableOptional, whatever it
            // holds, is serialized with CommonSerializers.optionalSerializer(), so the two cases
            // stay distinct in the column.
            if (nullableOptional == null) {
                this.values.putNull("structured_location");
                return this;
            }
            this.values.put("structured_location", ByteSerializer.serialize(nullableOptional, CommonSerializers.optionalSerializer()));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setAdvertiserType(String value) {
            if (value == null) {
                this.values.putNull("advertiser_type");
                return this;
            }
            this.values.put("advertiser_type", value);
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setFastFollowersCount(long value) {
            // The fast followers count is stored in fast_followers, separately from the followers
            // column.
            this.values.put("fast_followers", Long.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setFavoritesCount(long value) {
            this.values.put("favorites", Long.valueOf(value));
            return this;
        }

        @Override
        public ProtoBuilderHolder.Builder setProfileCreatedAt(long value) {
            // The profile creation time goes to profile_created, apart from the updated column
            // written by setExtendedProfileUpdatedAt.
            this.values.put("profile_created", Long.valueOf(value));
            return this;
        }
    }
}
