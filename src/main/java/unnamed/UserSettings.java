/*
 * Keeps a user's account settings as an immutable value. Every field is final, and the SSO
 * connections are copied into an unmodifiable list. A change means copying the settings into a
 * Builder, setting fields and building anew. The constructor gives the owner
 * UserIdentifier.LOGGED_OUT when the builder has none, so a built object always has an owner.
 * SettingsSerializer streams the owner, two strings, twelve switches and the connections; the six
 * other switches are left out and come back false.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The signed-in user's account settings, as the session holds them (Session.getPrefs) and the
 * account stores them (SERIALIZER). A settings object is not changed in place: Builder copies one,
 * changes what it is told, and builds the next.
 */
public class UserSettings {
    /**
     * SettingsSerializer writes and reads instances through Builder, so a read object passes
     * through the same constructor rules as a built one.
     */
    public static final Serializer2<UserSettings> SERIALIZER = new SettingsSerializer();

    public final UserIdentifier owner;
    public final String username;
    public final String formattedPhoneNumber;
    public final boolean isProtected;
    public final boolean personalizationEnabled;
    public final boolean passwordResetProtect;
    public final boolean displaySensitiveMedia;
    public final boolean nsfwFilterEnabled;
    public final boolean nsfwAllowed;
    public final boolean filterLowQuality;
    public final boolean isReadReceiptsEnabled;
    public final boolean shareListening;
    public final boolean allowLocationHistoryPersonalization;
    public final boolean hasPeriscopeAccount;
    public final boolean isLiveDisabled;
    /** Whether media plays by itself where it comes into view; not kept with the settings' stored form. */
    public final boolean autoplayEnabled;
    /** The account's state (restricted or limited) and its third-party data sharing opt-in; not kept with the stored form either. */
    public final boolean restricted;
    public final boolean limited;
    public final boolean thirdPartySharingEnabled;
    /** Whether the account may appeal a warning label on its own posts, and whether it has turned that off; not kept with the stored form either. */
    public final boolean appealEnabled;
    public final boolean appealDisabled;
    public final List<SsoConnection> ssoConnections;

    /** Settings with every switch off and no owner: those of the logged-out session. */
    public UserSettings() {
        this(new Builder());
    }

    protected UserSettings(Builder builder) {
        // The no-argument constructor relies on this: its builder has no owner, so the result is
        // owned by LOGGED_OUT.
        owner = builder.owner != null ? builder.owner : UserIdentifier.LOGGED_OUT;
        username = builder.username;
        formattedPhoneNumber = builder.formattedPhoneNumber;
        isProtected = builder.isProtected;
        personalizationEnabled = builder.personalizationEnabled;
        passwordResetProtect = builder.passwordResetProtect;
        displaySensitiveMedia = builder.displaySensitiveMedia;
        nsfwFilterEnabled = builder.nsfwFilterEnabled;
        nsfwAllowed = builder.nsfwAllowed;
        filterLowQuality = builder.filterLowQuality;
        isReadReceiptsEnabled = builder.isReadReceiptsEnabled;
        shareListening = builder.shareListening;
        allowLocationHistoryPersonalization = builder.allowLocationHistoryPersonalization;
        hasPeriscopeAccount = builder.hasPeriscopeAccount;
        isLiveDisabled = builder.isLiveDisabled;
        autoplayEnabled = builder.autoplayEnabled;
        restricted = builder.restricted;
        limited = builder.limited;
        thirdPartySharingEnabled = builder.thirdPartySharingEnabled;
        appealEnabled = builder.appealEnabled;
        appealDisabled = builder.appealDisabled;
        // The builder's list is copied, so adding to the builder's list after build() does not
        // change this object. The wrapper makes the list read-only for callers.
        ssoConnections = Collections.unmodifiableList(new ArrayList<>(builder.ssoConnections));
    }

    public UserIdentifier getOwner() {
        return owner;
    }

    /** Opted out of ads personalization. */
    public boolean isOptedOut() {
        // Example: settings built with setAdsPersonalization(false) have personalizationEnabled
        // false, and so report opted out.
        return !personalizationEnabled;
    }

    public boolean shouldFilterLowQuality() {
        return filterLowQuality;
    }

    public boolean getShouldDisplaySensitiveMedia() {
        return displaySensitiveMedia;
    }

    /**
     * The fields are public and start at null, false and an empty list. These are the values any
     * unset field has in the built object, except owner, which the constructor turns into
     * LOGGED_OUT.
     */
    public static class Builder {
        public UserIdentifier owner;
        public String username;
        public String formattedPhoneNumber;
        public boolean isProtected;
        public boolean personalizationEnabled;
        public boolean passwordResetProtect;
        public boolean displaySensitiveMedia;
        public boolean nsfwFilterEnabled;
        public boolean nsfwAllowed;
        public boolean filterLowQuality;
        public boolean isReadReceiptsEnabled;
        public boolean shareListening;
        public boolean allowLocationHistoryPersonalization;
        public boolean hasPeriscopeAccount;
        public boolean isLiveDisabled;
        public boolean autoplayEnabled;
        public boolean restricted;
        public boolean limited;
        public boolean thirdPartySharingEnabled;
        public boolean appealEnabled;
        public boolean appealDisabled;
        public List<SsoConnection> ssoConnections = new ArrayList<>();

        public Builder() {
        }

        /**
         * Copies every field, so new Builder(s).setPhoneNumber("x").build() differs from s only in
         * its phone number.
         */
        public Builder(UserSettings settings) {
            owner = settings.owner;
            username = settings.username;
            formattedPhoneNumber = settings.formattedPhoneNumber;
            isProtected = settings.isProtected;
            personalizationEnabled = settings.personalizationEnabled;
            passwordResetProtect = settings.passwordResetProtect;
            displaySensitiveMedia = settings.displaySensitiveMedia;
            nsfwFilterEnabled = settings.nsfwFilterEnabled;
            nsfwAllowed = settings.nsfwAllowed;
            filterLowQuality = settings.filterLowQuality;
            isReadReceiptsEnabled = settings.isReadReceiptsEnabled;
            shareListening = settings.shareListening;
            allowLocationHistoryPersonalization = settings.allowLocationHistoryPersonalization;
            hasPeriscopeAccount = settings.hasPeriscopeAccount;
            isLiveDisabled = settings.isLiveDisabled;
            autoplayEnabled = settings.autoplayEnabled;
            restricted = settings.restricted;
            limited = settings.limited;
            thirdPartySharingEnabled = settings.thirdPartySharingEnabled;
            appealEnabled = settings.appealEnabled;
            appealDisabled = settings.appealDisabled;
            // Makes a fresh list, because the one held by settings is unmodifiable and the
            // builder's list may be added to.
            ssoConnections = new ArrayList<>(settings.ssoConnections);
        }

        public Builder setAdsPersonalization(boolean enabled) {
            personalizationEnabled = enabled;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            // Stores the string as given, with no formatting.
            formattedPhoneNumber = phoneNumber;
            return this;
        }

        public UserSettings build() {
            return new UserSettings(this);
        }
    }

    /** Writes every field in declaration order; readObject reads them back in that order. */
    private static final class SettingsSerializer extends ObjectSerializer2<UserSettings> {
        /**
         * One serializer for the list, shared by write and read, using SsoConnection.Serializer
         * for each element.
         */
        private static final Serializer2<List<SsoConnection>> SSO_CONNECTIONS =
                CollectionSerializers.listSerializer(SsoConnection.Serializer);

        @Override
        protected void writeObject(Output output, UserSettings settings) throws IOException {
            // Writes the owner as not null; the constructor makes sure that a built object has
            // one.
            output.writeNotNullObject(settings.owner, UserIdentifier.SERIALIZER);
            output.writeNullableString(settings.username);
            output.writeNullableString(settings.formattedPhoneNumber);
            // Twelve switches follow as booleans. readObject must read them in exactly this order,
            // because the stream carries no names; a switch placed elsewhere in one method would
            // be read into the wrong field.
            output.writeBoolean(settings.isProtected);
            output.writeBoolean(settings.personalizationEnabled);
            output.writeBoolean(settings.passwordResetProtect);
            output.writeBoolean(settings.displaySensitiveMedia);
            output.writeBoolean(settings.nsfwFilterEnabled);
            output.writeBoolean(settings.nsfwAllowed);
            output.writeBoolean(settings.filterLowQuality);
            output.writeBoolean(settings.isReadReceiptsEnabled);
            output.writeBoolean(settings.shareListening);
            output.writeBoolean(settings.allowLocationHistoryPersonalization);
            output.writeBoolean(settings.hasPeriscopeAccount);
            output.writeBoolean(settings.isLiveDisabled);
            // The connections come last. autoplayEnabled, restricted, limited,
            // thirdPartySharingEnabled, appealEnabled and appealDisabled are not written.
            output.writeNotNullObject(settings.ssoConnections, SSO_CONNECTIONS);
        }

        @Override
        protected UserSettings readObject(Input input, int version) throws IOException, ClassNotFoundException {
            // Starts from a fresh builder, so every field not in the stream keeps its default: the
            // six switches that are not written come back false.
            Builder builder = new Builder();
            builder.owner = input.readNotNullObject(UserIdentifier.SERIALIZER);
            builder.username = input.readNullableString();
            builder.formattedPhoneNumber = input.readNullableString();
            // Each readBoolean takes the next boolean that writeObject wrote. Example: the fourth
            // boolean read lands in displaySensitiveMedia, because it was the fourth written.
            builder.isProtected = input.readBoolean();
            builder.personalizationEnabled = input.readBoolean();
            builder.passwordResetProtect = input.readBoolean();
            builder.displaySensitiveMedia = input.readBoolean();
            builder.nsfwFilterEnabled = input.readBoolean();
            builder.nsfwAllowed = input.readBoolean();
            builder.filterLowQuality = input.readBoolean();
            builder.isReadReceiptsEnabled = input.readBoolean();
            builder.shareListening = input.readBoolean();
            builder.allowLocationHistoryPersonalization = input.readBoolean();
            builder.hasPeriscopeAccount = input.readBoolean();
            builder.isLiveDisabled = input.readBoolean();
            // Reads the list with the same serializer that wrote it.
            builder.ssoConnections = input.readNotNullObject(SSO_CONNECTIONS);
            // Going through build() applies the constructor's owner default and list copy to read
            // data too.
            return builder.build();
        }
    }
}
