/*
 * Holds one chat message as 63 final values that the nested Builder collects through chained
 * setters and passes to a private constructor in build. build will not create an instance unless
 * setParticipantCount and setEventType were called, because those two values (stored as version
 * and type) are used without null checks in equals and hashCode. Every setter writes one field and
 * every getter reads one field, but setter, getter and field names differ, so each pairing has to
 * be traced through the code. equals compares every field with the other message's matching
 * getter, hashCode mixes the fields in the same order, and toString labels values by field name.
 */
package tv.periscope.model.chat;

import java.math.BigInteger;
import java.util.List;
import java.util.Objects;

import tv.periscope.chatman.api.Reporter;

import unnamed.GuestSession;

// Immutable value implementation of Message, created through its Builder.
final class AutoValueMessage extends Message {

    /**
     * Required value, written only through Builder.setEventType, which rejects null, and read by
     * getEventType; equals and hashCode use it directly without a null check.
     */
    private final MessageType type;

    /**
     * Written by setSource and read by getSource; setSignature does not touch this field, it
     * writes emoji.
     */
    private final String signature;
    /**
     * Written by setUserName and read by getUserName; getUserId reads guestUsername, not this
     * field.
     */
    private final String userId;

    /**
     * Written by setScreenName and read by getScreenName.
     */
    private final String twitterId;

    /**
     * Written by setRecipientId and read by getRecipientId; getDisplayName reads
     * reportedMessageUUID instead.
     */
    private final String displayName;

    /**
     * Written by setLanguage and read by getLanguage.
     */
    private final String initials;

    /**
     * Written by setChannelId and read by getChannelId.
     */
    private final String profileImageUrl;

    /**
     * Written by setLink and read by getLink; getBody reads reportedMessageBody, not this field.
     */
    private final String body;

    /**
     * Written by setAltitude and read by getAltitude.
     */
    private final Double timestampPlaybackOffset;

    private final Double latitude;

    private final Double longitude;

    /**
     * Written by setSequence and read by getSequence.
     */
    private final Long invitedCount;

    /**
     * Written by setSubtitle and read by getSubtitle.
     */
    private final String broadcasterBlockedMessage;

    /**
     * Written by setTitle and read by getTitle.
     */
    private final String broadcasterBlockedUserId;

    /**
     * Written by setTarget and read by getTarget.
     */
    private final String broadcasterBlockedUsername;

    /**
     * Written by setEndTime and read by getEndTime; as a BigInteger it has no fixed upper bound,
     * and equals compares it by numeric value.
     */
    private final BigInteger broadcasterNtp;

    /**
     * Written by setText and read by getText.
     */
    private final String blockedMessageUUID;

    /**
     * Written by setCountryCode and read by getCountryCode.
     */
    private final String viewerBlockedMessage;

    /**
     * Written by setRoomId and read by getRoomId.
     */
    private final String viewerBlockedUserId;

    /**
     * Written by setLabel and read by getLabel.
     */
    private final String viewerBlockedUsername;

    /**
     * Written by setJoinReason and read by getJoinReason.
     */
    private final MessageType.ReportType reportType;

    /**
     * Written by setDisplayName and read by getDisplayName.
     */
    private final String reportedMessageUUID;

    /**
     * Written by setBody and read by getBody.
     */
    private final String reportedMessageBody;

    /**
     * Written by setCallId and read by getCallId.
     */
    private final String reportedMessageUsername;

    /**
     * Written by setSubtype and read by getSubtype.
     */
    private final MessageType.JuryVerdict juryVerdict;

    /**
     * Written by setAvatarUrl and read by getAvatarUrl.
     */
    private final String reportedMessageBroadcastID;

    /**
     * Written by setDurationSeconds and read by getDurationSeconds.
     */
    private final Integer juryDurationSec;

    /**
     * Written by setConvictionType and read by getConvictionType.
     */
    private final MessageType.SentenceType sentenceType;

    /**
     * Written by setTimeoutSeconds and read by getTimeoutSeconds.
     */
    private final Integer sentenceDurationSec;

    /**
     * Required value, written only through setParticipantCount, which rejects null, and read by
     * getParticipantCount; it is the first value compared in equals and the first mixed into
     * hashCode.
     */
    private final Integer version;
    /**
     * Written by setUuid and read by getUuid; one of the few fields whose setter, getter and field
     * names agree.
     */
    private final String uuid;

    /**
     * Written by setRequestId and read by getRequestId.
     */
    private final String rawWireJson;

    /**
     * Written by setExtra and read by getExtra.
     */
    private final String vipBadge;

    /**
     * Written by setFollowing and read by isFollowing.
     */
    private final Boolean superfan;

    /**
     * Written by setHidden and read by isHidden.
     */
    private final Boolean newUser;

    /**
     * Written by setSessionId and read by getSessionId.
     */
    private final String giftId;

    /**
     * Written by setLocale and read by getLocale.
     */
    private final String superHeartStyle;

    /**
     * Written by setHearts and read by getHearts.
     */
    private final Integer giftTier;

    /**
     * Written by setBroadcastId and read by getBroadcastId.
     */
    private final String programDateTime;

    /**
     * Written by setHydraSubCode and read by getHydraSubCode.
     */
    private final Long guestMessageAPIVersion;

    /**
     * Written by setHydraCode and read by getHydraCode.
     */
    private final Long guestBroadcastingEvent;

    /**
     * Written by setStreamId and read by getStreamId.
     */
    private final String guestRemoteID;

    /**
     * Written by setUserId and read by getUserId.
     */
    private final String guestUsername;

    /**
     * Written by setSignature and read by getSignature.
     */
    private final String emoji;

    /**
     * Written by setReplyToId and read by getReplyToId.
     */
    private final Long guestParticipantIndex;

    /**
     * Written by setCallIn and read by isCallIn.
     */
    private final Boolean isAudioOnlyEnabled;

    /**
     * Written by setModerated and read by isModerated.
     */
    private final Boolean callInsEnabled;

    /**
     * Written by setTopic and read by getTopic.
     */
    private final String sessionUUID;

    /**
     * Written by setReporter and read by getReporter; equals and hashCode rely on the Reporter
     * type's own equals and hashCode.
     */
    private final Reporter reporter;

    /**
     * Written by setGuestEnabled and read by getGuestEnabled.
     */
    private final Boolean isModerator;

    /**
     * Written by setAuthorId and read by getAuthorId.
     */
    private final String mutedUsername;

    /**
     * Written by setKey and read by getKey.
     */
    private final String unmutedUsername;

    /**
     * Written by setTotalCount and read by getTotalCount.
     */
    private final BigInteger countdownEndNtp;

    /**
     * Written by setPinned and read by isPinned.
     */
    private final Boolean wasGuestBanned;

    /**
     * Written by setVerified and read by isVerified.
     */
    private final Boolean isPrivateMessage;

    /**
     * Written by setSenderId and read by getSenderId.
     */
    private final String remoteID;
    /**
     * Written by setStartTime and read by getStartTime.
     */
    private final BigInteger ntp;
    /**
     * Written by setCreatedAt and read by getCreatedAt.
     */
    private final Long participantIndex;
    /**
     * Written by setSenderName and read by getSenderName.
     */
    private final String username;
    /**
     * Written by setBadges and read by getBadges; stored as the reference the builder received.
     */
    private final List<GuestSession> guestSessions;
    /**
     * Written by setReceiverId and read by getReceiverId.
     */
    private final Long timestamp;
    /**
     * Written by setMentions and read by getMentions; stored as the reference the builder
     * received.
     */
    private final List<String> twitterParticipantIds;
    /**
     * Written by setBlocked and read by isBlocked.
     */
    private final Boolean isFinal;

    /**
     * Only Builder.build calls this private constructor, so every instance has passed the version
     * and type checks there. The parameters are positional and many share a type, so swapping two
     * String arguments would still compile but would move values between getters; the argument
     * order in build must stay aligned with this list.
     */
    private AutoValueMessage(Integer version,
                             MessageType type,
                             String userId,
                             String twitterId,
                             Long participantIndex,
                             BigInteger ntp,
                             String uuid,
                             Long timestamp,
                             String signature,
                             String username,
                             String displayName,
                             String initials,
                             String profileImageUrl,
                             List<GuestSession> guestSessions,
                             String body,
                             Double timestampPlaybackOffset,
                             Double latitude,
                             Double longitude,
                             Long invitedCount,
                             String broadcasterBlockedMessage,
                             String broadcasterBlockedUserId,
                             String broadcasterBlockedUsername,
                             BigInteger broadcasterNtp,
                             String blockedMessageUUID,
                             String viewerBlockedMessage,
                             String viewerBlockedUserId,
                             String viewerBlockedUsername,
                             MessageType.ReportType reportType,
                             String reportedMessageUUID,
                             String reportedMessageBody,
                             String reportedMessageUsername,
                             MessageType.JuryVerdict juryVerdict,
                             String reportedMessageBroadcastID,
                             Integer juryDurationSec,
                             MessageType.SentenceType sentenceType,
                             Integer sentenceDurationSec,
                             String rawWireJson,
                             String vipBadge,
                             Boolean superfan,
                             Boolean newUser,
                             String giftId,
                             String superHeartStyle,
                             Integer giftTier,
                             String programDateTime,
                             Long guestMessageAPIVersion,
                             Long guestBroadcastingEvent,
                             String guestRemoteID,
                             String guestUsername,
                             String emoji,
                             Long guestParticipantIndex,
                             Boolean isAudioOnlyEnabled,
                             Boolean callInsEnabled,
                             String sessionUUID,
                             Reporter reporter,
                             Boolean isModerator,
                             String mutedUsername,
                             String unmutedUsername,
                             BigInteger countdownEndNtp,
                             Boolean wasGuestBanned,
                             Boolean isPrivateMessage,
                             String remoteID,
                             List<String> twitterParticipantIds,
                             Boolean isFinal) {
        // Assignments follow the parameter order rather than the field declaration order; each
        // argument is stored as given, with no copying or checking here.
        this.version = version;
        this.type = type;
        this.userId = userId;
        this.twitterId = twitterId;
        this.participantIndex = participantIndex;
        this.ntp = ntp;
        this.uuid = uuid;
        this.timestamp = timestamp;
        this.signature = signature;
        this.username = username;
        this.displayName = displayName;
        this.initials = initials;
        this.profileImageUrl = profileImageUrl;
        this.guestSessions = guestSessions;
        this.body = body;
        this.timestampPlaybackOffset = timestampPlaybackOffset;
        this.latitude = latitude;
        this.longitude = longitude;
        this.invitedCount = invitedCount;
        this.broadcasterBlockedMessage = broadcasterBlockedMessage;
        this.broadcasterBlockedUserId = broadcasterBlockedUserId;
        this.broadcasterBlockedUsername = broadcasterBlockedUsername;
        this.broadcasterNtp = broadcasterNtp;
        this.blockedMessageUUID = blockedMessageUUID;
        this.viewerBlockedMessage = viewerBlockedMessage;
        this.viewerBlockedUserId = viewerBlockedUserId;
        this.viewerBlockedUsername = viewerBlockedUsername;
        this.reportType = reportType;
        this.reportedMessageUUID = reportedMessageUUID;
        this.reportedMessageBody = reportedMessageBody;
        this.reportedMessageUsername = reportedMessageUsername;
        this.juryVerdict = juryVerdict;
        this.reportedMessageBroadcastID = reportedMessageBroadcastID;
        this.juryDurationSec = juryDurationSec;
        this.sentenceType = sentenceType;
        this.sentenceDurationSec = sentenceDurationSec;
        this.rawWireJson = rawWireJson;
        this.vipBadge = vipBadge;
        this.superfan = superfan;
        this.newUser = newUser;
        this.giftId = giftId;
        this.superHeartStyle = superHeartStyle;
        this.giftTier = giftTier;
        this.programDateTime = programDateTime;
        this.guestMessageAPIVersion = guestMessageAPIVersion;
        this.guestBroadcastingEvent = guestBroadcastingEvent;
        this.guestRemoteID = guestRemoteID;
        this.guestUsername = guestUsername;
        this.emoji = emoji;
        this.guestParticipantIndex = guestParticipantIndex;
        this.isAudioOnlyEnabled = isAudioOnlyEnabled;
        this.callInsEnabled = callInsEnabled;
        this.sessionUUID = sessionUUID;
        this.reporter = reporter;
        this.isModerator = isModerator;
        this.mutedUsername = mutedUsername;
        this.unmutedUsername = unmutedUsername;
        this.countdownEndNtp = countdownEndNtp;
        this.wasGuestBanned = wasGuestBanned;
        this.isPrivateMessage = isPrivateMessage;
        this.remoteID = remoteID;
        this.twitterParticipantIds = twitterParticipantIds;
        this.isFinal = isFinal;
    }

    /**
     * Reads reportedMessageUUID, so toString prints this value under that label rather than
     * displayName.
     */
    @Override
    public String getDisplayName() {
        return reportedMessageUUID;
    }

    /**
     * Reads reportedMessageUsername; returns null when setCallId was never called.
     */
    @Override
    public String getCallId() {
        return reportedMessageUsername;
    }

    /**
     * Returns null when setReporter was never called.
     */
    @Override
    public Reporter getReporter() {
        return reporter;
    }

    /**
     * Returns the value stored by setTimeoutSeconds.
     */
    @Override
    public Integer getTimeoutSeconds() {
        return sentenceDurationSec;
    }

    /**
     * Reads sentenceType, which setConvictionType fills; null when never set.
     */
    @Override
    public MessageType.SentenceType getConvictionType() {
        return sentenceType;
    }

    /**
     * Reads sessionUUID, printed by toString under that label.
     */
    @Override
    public String getTopic() {
        return sessionUUID;
    }

    /**
     * Reads signature; getSignature returns a different field, emoji.
     */
    @Override
    public String getSource() {
        return signature;
    }

    /**
     * Reads superHeartStyle, which setLocale fills.
     */
    @Override
    public String getLocale() {
        return superHeartStyle;
    }

    /**
     * Returns a Boolean that is null when setFollowing was never called; unboxing it into a
     * boolean would then throw NullPointerException.
     */
    @Override
    public Boolean isFollowing() {
        return superfan;
    }

    /**
     * Reads timestamp, which setReceiverId fills; the Long may be null.
     */
    @Override
    public Long getReceiverId() {
        return timestamp;
    }

    /**
     * Reads timestampPlaybackOffset; Double equality in equals treats NaN as equal to NaN and 0.0
     * as different from -0.0.
     */
    @Override
    public Double getAltitude() {
        return timestampPlaybackOffset;
    }

    /**
     * Reads displayName, which setRecipientId fills.
     */
    @Override
    public String getRecipientId() {
        return displayName;
    }

    /**
     * Reads twitterId, which setScreenName fills.
     */
    @Override
    public String getScreenName() {
        return twitterId;
    }

    /**
     * Reads emoji; getSource returns the field named signature.
     */
    @Override
    public String getSignature() {
        return emoji;
    }

    /**
     * Returns the stored list reference itself, so equals and hashCode see any later change made
     * through that reference.
     */
    @Override
    public List<String> getMentions() {
        return twitterParticipantIds;
    }

    /**
     * Returns the value stored by setSessionId.
     */
    @Override
    public String getSessionId() {
        return giftId;
    }

    /**
     * Never null on a built instance, because setEventType rejects null and build rejects an unset
     * type.
     */
    @Override
    public MessageType getEventType() {
        return type;
    }

    /**
     * Returns the value stored by setHearts.
     */
    @Override
    public Integer getHearts() {
        return giftTier;
    }

    /**
     * Returns the value stored by setKey.
     */
    @Override
    public String getKey() {
        return unmutedUsername;
    }

    /**
     * Reads guestBroadcastingEvent, filled by setHydraCode.
     */
    @Override
    public Long getHydraCode() {
        return guestBroadcastingEvent;
    }

    /**
     * Reads userId; getUserId returns guestUsername instead.
     */
    @Override
    public String getUserName() {
        return userId;
    }

    /**
     * Reads guestMessageAPIVersion, filled by setHydraSubCode.
     */
    @Override
    public Long getHydraSubCode() {
        return guestMessageAPIVersion;
    }

    /**
     * Reads username, filled by setSenderName.
     */
    @Override
    public String getSenderName() {
        return username;
    }

    /**
     * Reads guestParticipantIndex, filled by setReplyToId.
     */
    @Override
    public Long getReplyToId() {
        return guestParticipantIndex;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    /**
     * Reads guestRemoteID, filled by setStreamId.
     */
    @Override
    public String getStreamId() {
        return guestRemoteID;
    }

    /**
     * Reads version; never null on a built instance, because setParticipantCount rejects null and
     * build rejects an unset value.
     */
    @Override
    public Integer getParticipantCount() {
        return version;
    }

    /**
     * Reads guestSessions, filled by setBadges; the list is returned as stored.
     */
    @Override
    public List<GuestSession> getBadges() {
        return guestSessions;
    }

    /**
     * Reads viewerBlockedMessage, filled by setCountryCode.
     */
    @Override
    public String getCountryCode() {
        return viewerBlockedMessage;
    }

    /**
     * Reads guestUsername, which setUserId fills; the field named userId is read by getUserName.
     */
    @Override
    public String getUserId() {
        return guestUsername;
    }

    /**
     * Returns the value stored by setRoomId.
     */
    @Override
    public String getRoomId() {
        return viewerBlockedUserId;
    }

    /**
     * Reads initials, filled by setLanguage.
     */
    @Override
    public String getLanguage() {
        return initials;
    }

    /**
     * Reads viewerBlockedUsername, filled by setLabel.
     */
    @Override
    public String getLabel() {
        return viewerBlockedUsername;
    }

    /**
     * Returns the value stored by setSequence.
     */
    @Override
    public Long getSequence() {
        return invitedCount;
    }

    /**
     * Reads vipBadge, filled by setExtra.
     */
    @Override
    public String getExtra() {
        return vipBadge;
    }

    /**
     * Reads isAudioOnlyEnabled, filled by setCallIn; null when unset.
     */
    @Override
    public Boolean isCallIn() {
        return isAudioOnlyEnabled;
    }

    /**
     * Reads wasGuestBanned, filled by setPinned; null when unset.
     */
    @Override
    public Boolean isPinned() {
        return wasGuestBanned;
    }

    /**
     * Reads isFinal, filled by setBlocked; null when unset.
     */
    @Override
    public Boolean isBlocked() {
        return isFinal;
    }

    /**
     * Reads blockedMessageUUID, filled by setText.
     */
    @Override
    public String getText() {
        return blockedMessageUUID;
    }

    /**
     * Reads the field named body, filled by setLink; getBody reads reportedMessageBody.
     */
    @Override
    public String getLink() {
        return body;
    }

    /**
     * Reads isModerator, filled by setGuestEnabled.
     */
    @Override
    public Boolean getGuestEnabled() {
        return isModerator;
    }

    /**
     * Reads broadcasterBlockedMessage, filled by setSubtitle.
     */
    @Override
    public String getSubtitle() {
        return broadcasterBlockedMessage;
    }

    /**
     * Reads broadcasterBlockedUserId, filled by setTitle.
     */
    @Override
    public String getTitle() {
        return broadcasterBlockedUserId;
    }

    /**
     * Reads isPrivateMessage, filled by setVerified.
     */
    @Override
    public Boolean isVerified() {
        return isPrivateMessage;
    }

    /**
     * Reads broadcasterBlockedUsername, filled by setTarget.
     */
    @Override
    public String getTarget() {
        return broadcasterBlockedUsername;
    }

    /**
     * Reads broadcasterNtp, filled by setEndTime.
     */
    @Override
    public BigInteger getEndTime() {
        return broadcasterNtp;
    }

    /**
     * Reads callInsEnabled, filled by setModerated.
     */
    @Override
    public Boolean isModerated() {
        return callInsEnabled;
    }

    /**
     * Returns the value stored by setTotalCount.
     */
    @Override
    public BigInteger getTotalCount() {
        return countdownEndNtp;
    }

    /**
     * Reads juryDurationSec, filled by setDurationSeconds.
     */
    @Override
    public Integer getDurationSeconds() {
        return juryDurationSec;
    }

    /**
     * Reads juryVerdict, filled by setSubtype.
     */
    @Override
    public MessageType.JuryVerdict getSubtype() {
        return juryVerdict;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    /**
     * Returns the value stored by setAuthorId.
     */
    @Override
    public String getAuthorId() {
        return mutedUsername;
    }

    /**
     * Reads newUser, filled by setHidden.
     */
    @Override
    public Boolean isHidden() {
        return newUser;
    }

    /**
     * Reads ntp, filled by setStartTime.
     */
    @Override
    public BigInteger getStartTime() {
        return ntp;
    }

    /**
     * Reads participantIndex, filled by setCreatedAt.
     */
    @Override
    public Long getCreatedAt() {
        return participantIndex;
    }

    /**
     * Reads profileImageUrl, filled by setChannelId.
     */
    @Override
    public String getChannelId() {
        return profileImageUrl;
    }

    /**
     * Reads programDateTime, filled by setBroadcastId.
     */
    @Override
    public String getBroadcastId() {
        return programDateTime;
    }

    /**
     * Reads rawWireJson, filled by setRequestId.
     */
    @Override
    public String getRequestId() {
        return rawWireJson;
    }

    /**
     * Reads remoteID, filled by setSenderId.
     */
    @Override
    public String getSenderId() {
        return remoteID;
    }

    /**
     * Reads reportType, filled by setJoinReason.
     */
    @Override
    public MessageType.ReportType getJoinReason() {
        return reportType;
    }

    /**
     * Reads reportedMessageBody, filled by setBody.
     */
    @Override
    public String getBody() {
        return reportedMessageBody;
    }

    /**
     * Reads reportedMessageBroadcastID, filled by setAvatarUrl.
     */
    @Override
    public String getAvatarUrl() {
        return reportedMessageBroadcastID;
    }

    /**
     * Compares against any Message, not only this class, by reading the other side through its
     * getters. Each field is paired with the getter that returns it, for example
     * reportedMessageUUID with getDisplayName, so adding a field means adding a line here with its
     * matching getter, plus one in hashCode and toString.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: the same object is equal to itself without comparing all 63 values.
        if (o == this) {
            return true;
        }
        // A null argument or a non-Message fails this instanceof check and falls through to false.
        if (o instanceof Message) {
            Message that = (Message) o;
            // version and type are compared with a direct equals call because build guarantees
            // both are non-null. Every other field uses the null-aware form, where two nulls match
            // and one null fails. The chain stops at the first mismatch. Lists compare element by
            // element in order, and BigInteger compares by numeric value.
            return this.version.equals(that.getParticipantCount())
                    && this.type.equals(that.getEventType())
                    && (this.userId == null ? that.getUserName() == null : this.userId.equals(that.getUserName()))
                    && (this.twitterId == null ? that.getScreenName() == null : this.twitterId.equals(that.getScreenName()))
                    && (this.participantIndex == null ? that.getCreatedAt() == null : this.participantIndex.equals(that.getCreatedAt()))
                    && (this.ntp == null ? that.getStartTime() == null : this.ntp.equals(that.getStartTime()))
                    && (this.uuid == null ? that.getUuid() == null : this.uuid.equals(that.getUuid()))
                    && (this.timestamp == null ? that.getReceiverId() == null : this.timestamp.equals(that.getReceiverId()))
                    && (this.signature == null ? that.getSource() == null : this.signature.equals(that.getSource()))
                    && (this.username == null ? that.getSenderName() == null : this.username.equals(that.getSenderName()))
                    && (this.displayName == null ? that.getRecipientId() == null : this.displayName.equals(that.getRecipientId()))
                    && (this.initials == null ? that.getLanguage() == null : this.initials.equals(that.getLanguage()))
                    && (this.profileImageUrl == null ? that.getChannelId() == null : this.profileImageUrl.equals(that.getChannelId()))
                    && (this.guestSessions == null ? that.getBadges() == null : this.guestSessions.equals(that.getBadges()))
                    && (this.body == null ? that.getLink() == null : this.body.equals(that.getLink()))
                    && (this.timestampPlaybackOffset == null ? that.getAltitude() == null : this.timestampPlaybackOffset.equals(that.getAltitude()))
                    && (this.latitude == null ? that.getLatitude() == null : this.latitude.equals(that.getLatitude()))
                    && (this.longitude == null ? that.getLongitude() == null : this.longitude.equals(that.getLongitude()))
                    && (this.invitedCount == null ? that.getSequence() == null : this.invitedCount.equals(that.getSequence()))
                    && (this.broadcasterBlockedMessage == null ? that.getSubtitle() == null : this.broadcasterBlockedMessage.equals(that.getSubtitle()))
                    && (this.broadcasterBlockedUserId == null ? that.getTitle() == null : this.broadcasterBlockedUserId.equals(that.getTitle()))
                    && (this.broadcasterBlockedUsername == null ? that.getTarget() == null : this.broadcasterBlockedUsername.equals(that.getTarget()))
                    && (this.broadcasterNtp == null ? that.getEndTime() == null : this.broadcasterNtp.equals(that.getEndTime()))
                    && (this.blockedMessageUUID == null ? that.getText() == null : this.blockedMessageUUID.equals(that.getText()))
                    && (this.viewerBlockedMessage == null ? that.getCountryCode() == null : this.viewerBlockedMessage.equals(that.getCountryCode()))
                    && (this.viewerBlockedUserId == null ? that.getRoomId() == null : this.viewerBlockedUserId.equals(that.getRoomId()))
                    && (this.viewerBlockedUsername == null ? that.getLabel() == null : this.viewerBlockedUsername.equals(that.getLabel()))
                    && (this.reportType == null ? that.getJoinReason() == null : this.reportType.equals(that.getJoinReason()))
                    && (this.reportedMessageUUID == null ? that.getDisplayName() == null : this.reportedMessageUUID.equals(that.getDisplayName()))
                    && (this.reportedMessageBody == null ? that.getBody() == null : this.reportedMessageBody.equals(that.getBody()))
                    && (this.reportedMessageUsername == null ? that.getCallId() == null : this.reportedMessageUsername.equals(that.getCallId()))
                    && (this.juryVerdict == null ? that.getSubtype() == null : this.juryVerdict.equals(that.getSubtype()))
                    && (this.reportedMessageBroadcastID == null ? that.getAvatarUrl() == null : this.reportedMessageBroadcastID.equals(that.getAvatarUrl()))
                    && (this.juryDurationSec == null ? that.getDurationSeconds() == null : this.juryDurationSec.equals(that.getDurationSeconds()))
                    && (this.sentenceType == null ? that.getConvictionType() == null : this.sentenceType.equals(that.getConvictionType()))
                    && (this.sentenceDurationSec == null ? that.getTimeoutSeconds() == null : this.sentenceDurationSec.equals(that.getTimeoutSeconds()))
                    && (this.rawWireJson == null ? that.getRequestId() == null : this.rawWireJson.equals(that.getRequestId()))
                    && (this.vipBadge == null ? that.getExtra() == null : this.vipBadge.equals(that.getExtra()))
                    && (this.superfan == null ? that.isFollowing() == null : this.superfan.equals(that.isFollowing()))
                    && (this.newUser == null ? that.isHidden() == null : this.newUser.equals(that.isHidden()))
                    && (this.giftId == null ? that.getSessionId() == null : this.giftId.equals(that.getSessionId()))
                    && (this.superHeartStyle == null ? that.getLocale() == null : this.superHeartStyle.equals(that.getLocale()))
                    && (this.giftTier == null ? that.getHearts() == null : this.giftTier.equals(that.getHearts()))
                    && (this.programDateTime == null ? that.getBroadcastId() == null : this.programDateTime.equals(that.getBroadcastId()))
                    && (this.guestMessageAPIVersion == null ? that.getHydraSubCode() == null : this.guestMessageAPIVersion.equals(that.getHydraSubCode()))
                    && (this.guestBroadcastingEvent == null ? that.getHydraCode() == null : this.guestBroadcastingEvent.equals(that.getHydraCode()))
                    && (this.guestRemoteID == null ? that.getStreamId() == null : this.guestRemoteID.equals(that.getStreamId()))
                    && (this.guestUsername == null ? that.getUserId() == null : this.guestUsername.equals(that.getUserId()))
                    && (this.emoji == null ? that.getSignature() == null : this.emoji.equals(that.getSignature()))
                    && (this.guestParticipantIndex == null ? that.getReplyToId() == null : this.guestParticipantIndex.equals(that.getReplyToId()))
                    && (this.isAudioOnlyEnabled == null ? that.isCallIn() == null : this.isAudioOnlyEnabled.equals(that.isCallIn()))
                    && (this.callInsEnabled == null ? that.isModerated() == null : this.callInsEnabled.equals(that.isModerated()))
                    && (this.sessionUUID == null ? that.getTopic() == null : this.sessionUUID.equals(that.getTopic()))
                    && (this.reporter == null ? that.getReporter() == null : this.reporter.equals(that.getReporter()))
                    && (this.isModerator == null ? that.getGuestEnabled() == null : this.isModerator.equals(that.getGuestEnabled()))
                    && (this.mutedUsername == null ? that.getAuthorId() == null : this.mutedUsername.equals(that.getAuthorId()))
                    && (this.unmutedUsername == null ? that.getKey() == null : this.unmutedUsername.equals(that.getKey()))
                    && (this.countdownEndNtp == null ? that.getTotalCount() == null : this.countdownEndNtp.equals(that.getTotalCount()))
                    && (this.wasGuestBanned == null ? that.isPinned() == null : this.wasGuestBanned.equals(that.isPinned()))
                    && (this.isPrivateMessage == null ? that.isVerified() == null : this.isPrivateMessage.equals(that.isVerified()))
                    && (this.remoteID == null ? that.getSenderId() == null : this.remoteID.equals(that.getSenderId()))
                    && (this.twitterParticipantIds == null ? that.getMentions() == null : this.twitterParticipantIds.equals(that.getMentions()))
                    && (this.isFinal == null ? that.isBlocked() == null : this.isFinal.equals(that.isBlocked()));
        }
        // Reached only when the argument is not a Message.
        return false;
    }

    /**
     * Mixes all 63 fields in the same order as equals, so two instances equal under equals produce
     * the same hash. Multiplying by 1000003 before each XOR makes the result depend on field order
     * as well as on the values.
     */
    @Override
    public int hashCode() {
        // Seed value; the first multiply turns it into 1000003 before any field is mixed in.
        int h = 1;
        h *= 1000003;
        // With version 2 (Integer.hashCode is the value itself), 1000003 XOR 2 gives 1000001.
        // There is no null guard because build guarantees version is set.
        h ^= version.hashCode();
        // int multiplication wraps silently on overflow, which is expected here; only the low 32
        // bits matter.
        h *= 1000003;
        // type is also mixed in without a null guard, for the same reason as version.
        h ^= type.hashCode();
        h *= 1000003;
        // A null field contributes 0, the same as a non-null value whose hashCode is 0, such as
        // Integer 0; equals still tells the two apart.
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (twitterId == null) ? 0 : twitterId.hashCode();
        h *= 1000003;
        h ^= (participantIndex == null) ? 0 : participantIndex.hashCode();
        h *= 1000003;
        h ^= (ntp == null) ? 0 : ntp.hashCode();
        h *= 1000003;
        h ^= (uuid == null) ? 0 : uuid.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (signature == null) ? 0 : signature.hashCode();
        h *= 1000003;
        h ^= (username == null) ? 0 : username.hashCode();
        h *= 1000003;
        h ^= (displayName == null) ? 0 : displayName.hashCode();
        h *= 1000003;
        h ^= (initials == null) ? 0 : initials.hashCode();
        h *= 1000003;
        h ^= (profileImageUrl == null) ? 0 : profileImageUrl.hashCode();
        h *= 1000003;
        h ^= (guestSessions == null) ? 0 : guestSessions.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= (timestampPlaybackOffset == null) ? 0 : timestampPlaybackOffset.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        h *= 1000003;
        h ^= (invitedCount == null) ? 0 : invitedCount.hashCode();
        h *= 1000003;
        h ^= (broadcasterBlockedMessage == null) ? 0 : broadcasterBlockedMessage.hashCode();
        h *= 1000003;
        h ^= (broadcasterBlockedUserId == null) ? 0 : broadcasterBlockedUserId.hashCode();
        h *= 1000003;
        h ^= (broadcasterBlockedUsername == null) ? 0 : broadcasterBlockedUsername.hashCode();
        h *= 1000003;
        h ^= (broadcasterNtp == null) ? 0 : broadcasterNtp.hashCode();
        h *= 1000003;
        h ^= (blockedMessageUUID == null) ? 0 : blockedMessageUUID.hashCode();
        h *= 1000003;
        h ^= (viewerBlockedMessage == null) ? 0 : viewerBlockedMessage.hashCode();
        h *= 1000003;
        h ^= (viewerBlockedUserId == null) ? 0 : viewerBlockedUserId.hashCode();
        h *= 1000003;
        h ^= (viewerBlockedUsername == null) ? 0 : viewerBlockedUsername.hashCode();
        h *= 1000003;
        h ^= (reportType == null) ? 0 : reportType.hashCode();
        h *= 1000003;
        h ^= (reportedMessageUUID == null) ? 0 : reportedMessageUUID.hashCode();
        h *= 1000003;
        h ^= (reportedMessageBody == null) ? 0 : reportedMessageBody.hashCode();
        h *= 1000003;
        h ^= (reportedMessageUsername == null) ? 0 : reportedMessageUsername.hashCode();
        h *= 1000003;
        h ^= (juryVerdict == null) ? 0 : juryVerdict.hashCode();
        h *= 1000003;
        h ^= (reportedMessageBroadcastID == null) ? 0 : reportedMessageBroadcastID.hashCode();
        h *= 1000003;
        h ^= (juryDurationSec == null) ? 0 : juryDurationSec.hashCode();
        h *= 1000003;
        h ^= (sentenceType == null) ? 0 : sentenceType.hashCode();
        h *= 1000003;
        h ^= (sentenceDurationSec == null) ? 0 : sentenceDurationSec.hashCode();
        h *= 1000003;
        h ^= (rawWireJson == null) ? 0 : rawWireJson.hashCode();
        h *= 1000003;
        h ^= (vipBadge == null) ? 0 : vipBadge.hashCode();
        h *= 1000003;
        h ^= (superfan == null) ? 0 : superfan.hashCode();
        h *= 1000003;
        h ^= (newUser == null) ? 0 : newUser.hashCode();
        h *= 1000003;
        h ^= (giftId == null) ? 0 : giftId.hashCode();
        h *= 1000003;
        h ^= (superHeartStyle == null) ? 0 : superHeartStyle.hashCode();
        h *= 1000003;
        h ^= (giftTier == null) ? 0 : giftTier.hashCode();
        h *= 1000003;
        h ^= (programDateTime == null) ? 0 : programDateTime.hashCode();
        h *= 1000003;
        h ^= (guestMessageAPIVersion == null) ? 0 : guestMessageAPIVersion.hashCode();
        h *= 1000003;
        h ^= (guestBroadcastingEvent == null) ? 0 : guestBroadcastingEvent.hashCode();
        h *= 1000003;
        h ^= (guestRemoteID == null) ? 0 : guestRemoteID.hashCode();
        h *= 1000003;
        h ^= (guestUsername == null) ? 0 : guestUsername.hashCode();
        h *= 1000003;
        h ^= (emoji == null) ? 0 : emoji.hashCode();
        h *= 1000003;
        h ^= (guestParticipantIndex == null) ? 0 : guestParticipantIndex.hashCode();
        h *= 1000003;
        h ^= (isAudioOnlyEnabled == null) ? 0 : isAudioOnlyEnabled.hashCode();
        h *= 1000003;
        h ^= (callInsEnabled == null) ? 0 : callInsEnabled.hashCode();
        h *= 1000003;
        h ^= (sessionUUID == null) ? 0 : sessionUUID.hashCode();
        h *= 1000003;
        h ^= (reporter == null) ? 0 : reporter.hashCode();
        h *= 1000003;
        h ^= (isModerator == null) ? 0 : isModerator.hashCode();
        h *= 1000003;
        h ^= (mutedUsername == null) ? 0 : mutedUsername.hashCode();
        h *= 1000003;
        h ^= (unmutedUsername == null) ? 0 : unmutedUsername.hashCode();
        h *= 1000003;
        h ^= (countdownEndNtp == null) ? 0 : countdownEndNtp.hashCode();
        h *= 1000003;
        h ^= (wasGuestBanned == null) ? 0 : wasGuestBanned.hashCode();
        h *= 1000003;
        h ^= (isPrivateMessage == null) ? 0 : isPrivateMessage.hashCode();
        h *= 1000003;
        h ^= (remoteID == null) ? 0 : remoteID.hashCode();
        h *= 1000003;
        h ^= (twitterParticipantIds == null) ? 0 : twitterParticipantIds.hashCode();
        h *= 1000003;
        h ^= (isFinal == null) ? 0 : isFinal.hashCode();
        // The final value reflects every field; if any field is changed or added, equals and
        // toString need the same update so that all three stay in step.
        return h;
    }

    /**
     * Labels each value with its field name, not with its getter name. For example, the text after
     * "displayName=" is what getRecipientId returns. A null field prints as "null", and lists
     * print through their own toString.
     */
    @Override
    public String toString() {
        return "Message{"
                + "version=" + version + ", "
                + "type=" + type + ", "
                + "userId=" + userId + ", "
                + "twitterId=" + twitterId + ", "
                + "participantIndex=" + participantIndex + ", "
                + "ntp=" + ntp + ", "
                + "uuid=" + uuid + ", "
                + "timestamp=" + timestamp + ", "
                + "signature=" + signature + ", "
                + "username=" + username + ", "
                + "displayName=" + displayName + ", "
                + "initials=" + initials + ", "
                + "profileImageUrl=" + profileImageUrl + ", "
                + "guestSessions=" + guestSessions + ", "
                + "body=" + body + ", "
                + "timestampPlaybackOffset=" + timestampPlaybackOffset + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude + ", "
                + "invitedCount=" + invitedCount + ", "
                + "broadcasterBlockedMessage=" + broadcasterBlockedMessage + ", "
                + "broadcasterBlockedUserId=" + broadcasterBlockedUserId + ", "
                + "broadcasterBlockedUsername=" + broadcasterBlockedUsername + ", "
                + "broadcasterNtp=" + broadcasterNtp + ", "
                + "blockedMessageUUID=" + blockedMessageUUID + ", "
                + "viewerBlockedMessage=" + viewerBlockedMessage + ", "
                + "viewerBlockedUserId=" + viewerBlockedUserId + ", "
                + "viewerBlockedUsername=" + viewerBlockedUsername + ", "
                + "reportType=" + reportType + ", "
                + "reportedMessageUUID=" + reportedMessageUUID + ", "
                + "reportedMessageBody=" + reportedMessageBody + ", "
                + "reportedMessageUsername=" + reportedMessageUsername + ", "
                + "juryVerdict=" + juryVerdict + ", "
                + "reportedMessageBroadcastID=" + reportedMessageBroadcastID + ", "
                + "juryDurationSec=" + juryDurationSec + ", "
                + "sentenceType=" + sentenceType + ", "
                + "sentenceDurationSec=" + sentenceDurationSec + ", "
                + "rawWireJson=" + rawWireJson + ", "
                + "vipBadge=" + vipBadge + ", "
                + "superfan=" + superfan + ", "
                + "newUser=" + newUser + ", "
                + "giftId=" + giftId + ", "
                + "superHeartStyle=" + superHeartStyle + ", "
                + "giftTier=" + giftTier + ", "
                + "programDateTime=" + programDateTime + ", "
                + "guestMessageAPIVersion=" + guestMessageAPIVersion + ", "
                + "guestBroadcastingEvent=" + guestBroadcastingEvent + ", "
                + "guestRemoteID=" + guestRemoteID + ", "
                + "guestUsername=" + guestUsername + ", "
                + "emoji=" + emoji + ", "
                + "guestParticipantIndex=" + guestParticipantIndex + ", "
                + "isAudioOnlyEnabled=" + isAudioOnlyEnabled + ", "
                + "callInsEnabled=" + callInsEnabled + ", "
                + "sessionUUID=" + sessionUUID + ", "
                + "reporter=" + reporter + ", "
                + "isModerator=" + isModerator + ", "
                + "mutedUsername=" + mutedUsername + ", "
                + "unmutedUsername=" + unmutedUsername + ", "
                + "countdownEndNtp=" + countdownEndNtp + ", "
                + "wasGuestBanned=" + wasGuestBanned + ", "
                + "isPrivateMessage=" + isPrivateMessage + ", "
                + "remoteID=" + remoteID + ", "
                + "twitterParticipantIds=" + twitterParticipantIds + ", "
                + "isFinal=" + isFinal
                + "}";
    }

    /**
     * Mutable collector for a Message. Every field starts null. Each setter overwrites one field
     * and returns this so calls can be chained in any order; if a setter is called twice, the last
     * value wins. build may be called repeatedly, and each call creates a new instance from the
     * values held at that moment.
     */
    static final class Builder extends Message.Builder {
        /**
         * Stays null until setParticipantCount runs; because that setter rejects null, build finds
         * this field null only if the setter was never called.
         */
        private Integer version;
        /**
         * Stays null until setEventType runs; like version, it can be null at build time only if
         * its setter was never called.
         */
        private MessageType type;
        private String userId;
        private String twitterId;
        private Long participantIndex;
        private BigInteger ntp;
        private String uuid;
        private Long timestamp;
        private String signature;
        private String username;
        private String displayName;
        private String initials;
        private String profileImageUrl;
        private List<GuestSession> guestSessions;
        private String body;
        private Double timestampPlaybackOffset;
        private Double latitude;
        private Double longitude;
        private Long invitedCount;
        private String broadcasterBlockedMessage;
        private String broadcasterBlockedUserId;
        private String broadcasterBlockedUsername;
        private BigInteger broadcasterNtp;
        private String blockedMessageUUID;
        private String viewerBlockedMessage;
        private String viewerBlockedUserId;
        private String viewerBlockedUsername;
        private MessageType.ReportType reportType;
        private String reportedMessageUUID;
        private String reportedMessageBody;
        private String reportedMessageUsername;
        private MessageType.JuryVerdict juryVerdict;
        private String reportedMessageBroadcastID;
        private Integer juryDurationSec;
        private MessageType.SentenceType sentenceType;
        private Integer sentenceDurationSec;
        private String rawWireJson;
        private String vipBadge;
        private Boolean superfan;
        private Boolean newUser;
        private String giftId;
        private String superHeartStyle;
        private Integer giftTier;
        private String programDateTime;
        private Long guestMessageAPIVersion;
        private Long guestBroadcastingEvent;
        private String guestRemoteID;
        private String guestUsername;
        private String emoji;
        private Long guestParticipantIndex;
        private Boolean isAudioOnlyEnabled;
        private Boolean callInsEnabled;
        private String sessionUUID;
        private Reporter reporter;
        private Boolean isModerator;
        private String mutedUsername;
        private String unmutedUsername;
        private BigInteger countdownEndNtp;
        private Boolean wasGuestBanned;
        private Boolean isPrivateMessage;
        private String remoteID;
        private List<String> twitterParticipantIds;
        private Boolean isFinal;

        /**
         * Writes juryVerdict, which getSubtype returns.
         */
        @Override
        public Message.Builder setSubtype(MessageType.JuryVerdict subtype) {
            juryVerdict = subtype;
            return this;
        }

        /**
         * Writes latitude; null is accepted and later returned as null by getLatitude.
         */
        @Override
        public Message.Builder setLatitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        /**
         * Writes longitude; null is accepted.
         */
        @Override
        public Message.Builder setLongitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        /**
         * Writes mutedUsername, which getAuthorId returns.
         */
        @Override
        public Message.Builder setAuthorId(String recipientName) {
            mutedUsername = recipientName;
            return this;
        }

        /**
         * Writes newUser, which isHidden returns.
         */
        @Override
        public Message.Builder setHidden(Boolean hidden) {
            newUser = hidden;
            return this;
        }

        /**
         * Writes ntp, which getStartTime returns.
         */
        @Override
        public Message.Builder setStartTime(BigInteger startTime) {
            ntp = startTime;
            return this;
        }

        /**
         * Writes participantIndex, which getCreatedAt returns.
         */
        @Override
        public Message.Builder setCreatedAt(Long createdAt) {
            participantIndex = createdAt;
            return this;
        }

        /**
         * Writes profileImageUrl, which getChannelId returns.
         */
        @Override
        public Message.Builder setChannelId(String channelId) {
            profileImageUrl = channelId;
            return this;
        }

        /**
         * Writes programDateTime, which getBroadcastId returns.
         */
        @Override
        public Message.Builder setBroadcastId(String broadcastId) {
            programDateTime = broadcastId;
            return this;
        }

        /**
         * Writes rawWireJson, which getRequestId returns.
         */
        @Override
        public Message.Builder setRequestId(String requestId) {
            rawWireJson = requestId;
            return this;
        }

        /**
         * Writes remoteID, which getSenderId returns.
         */
        @Override
        public Message.Builder setSenderId(String senderId) {
            remoteID = senderId;
            return this;
        }

        /**
         * Writes reportType, which getJoinReason returns.
         */
        @Override
        public Message.Builder setJoinReason(MessageType.ReportType joinReason) {
            reportType = joinReason;
            return this;
        }

        /**
         * Writes reportedMessageBody, which getBody returns; it does not touch the builder field
         * named body, which setLink fills.
         */
        @Override
        public Message.Builder setBody(String body) {
            reportedMessageBody = body;
            return this;
        }

        /**
         * Writes reportedMessageBroadcastID, which getAvatarUrl returns.
         */
        @Override
        public Message.Builder setAvatarUrl(String avatarUrl) {
            reportedMessageBroadcastID = avatarUrl;
            return this;
        }

        /**
         * Writes reportedMessageUUID, which getDisplayName returns; the builder field named
         * displayName is filled by setRecipientId.
         */
        @Override
        public Message.Builder setDisplayName(String displayName) {
            reportedMessageUUID = displayName;
            return this;
        }

        /**
         * Writes reportedMessageUsername, which getCallId returns.
         */
        @Override
        public Message.Builder setCallId(String callId) {
            reportedMessageUsername = callId;
            return this;
        }

        /**
         * Stores the Reporter reference; null is accepted.
         */
        @Override
        public Message.Builder setReporter(Reporter reporter) {
            this.reporter = reporter;
            return this;
        }

        @Override
        public Message.Builder setTimeoutSeconds(Integer sentenceDurationSec) {
            this.sentenceDurationSec = sentenceDurationSec;
            return this;
        }

        /**
         * Writes sentenceType, which getConvictionType returns.
         */
        @Override
        public Message.Builder setConvictionType(MessageType.SentenceType convictionType) {
            sentenceType = convictionType;
            return this;
        }

        /**
         * Writes sessionUUID, which getTopic returns.
         */
        @Override
        public Message.Builder setTopic(String topic) {
            sessionUUID = topic;
            return this;
        }

        /**
         * Writes superHeartStyle, which getLocale returns.
         */
        @Override
        public Message.Builder setLocale(String locale) {
            superHeartStyle = locale;
            return this;
        }

        /**
         * Writes superfan, which isFollowing returns.
         */
        @Override
        public Message.Builder setFollowing(Boolean following) {
            superfan = following;
            return this;
        }

        /**
         * Writes timestamp, which getReceiverId returns.
         */
        @Override
        public Message.Builder setReceiverId(Long receiverId) {
            timestamp = receiverId;
            return this;
        }

        /**
         * Writes timestampPlaybackOffset, which getAltitude returns.
         */
        @Override
        public Message.Builder setAltitude(Double altitude) {
            timestampPlaybackOffset = altitude;
            return this;
        }

        /**
         * Writes twitterId, which getScreenName returns.
         */
        @Override
        public Message.Builder setScreenName(String screenName) {
            twitterId = screenName;
            return this;
        }

        /**
         * Stores the list reference as passed, so later changes to that list show up in any
         * instance built from it.
         */
        @Override
        public Message.Builder setMentions(List<String> mentions) {
            twitterParticipantIds = mentions;
            return this;
        }

        /**
         * Writes blockedMessageUUID, which getText returns.
         */
        @Override
        public Message.Builder setText(String text) {
            blockedMessageUUID = text;
            return this;
        }

        @Override
        public Message.Builder setEventType(MessageType eventType) {
            // Rejects null immediately with a NullPointerException carrying "Null type", so a bad
            // value fails at this call rather than later in build, equals or hashCode.
            Objects.requireNonNull(eventType, "Null type");
            type = eventType;
            return this;
        }

        /**
         * Writes the builder field named body, which getLink returns.
         */
        @Override
        public Message.Builder setLink(String link) {
            body = link;
            return this;
        }

        /**
         * Writes unmutedUsername, which getKey returns.
         */
        @Override
        public Message.Builder setKey(String source) {
            unmutedUsername = source;
            return this;
        }

        /**
         * Writes broadcasterBlockedMessage, which getSubtitle returns.
         */
        @Override
        public Message.Builder setSubtitle(String subtitle) {
            broadcasterBlockedMessage = subtitle;
            return this;
        }

        /**
         * Writes userId, which getUserName returns; setUserId fills guestUsername instead.
         */
        @Override
        public Message.Builder setUserName(String userName) {
            userId = userName;
            return this;
        }

        /**
         * Writes broadcasterBlockedUserId, which getTitle returns.
         */
        @Override
        public Message.Builder setTitle(String title) {
            broadcasterBlockedUserId = title;
            return this;
        }

        /**
         * Writes username, which getSenderName returns.
         */
        @Override
        public Message.Builder setSenderName(String senderName) {
            username = senderName;
            return this;
        }

        /**
         * Writes broadcasterBlockedUsername, which getTarget returns.
         */
        @Override
        public Message.Builder setTarget(String target) {
            broadcasterBlockedUsername = target;
            return this;
        }

        @Override
        public Message.Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * Writes broadcasterNtp, which getEndTime returns.
         */
        @Override
        public Message.Builder setEndTime(BigInteger endTime) {
            broadcasterNtp = endTime;
            return this;
        }

        @Override
        public Message.Builder setParticipantCount(Integer participantCount) {
            // Rejects null immediately; the exception message names the field, version, rather
            // than the setter's parameter.
            Objects.requireNonNull(participantCount, "Null version");
            version = participantCount;
            return this;
        }

        /**
         * Fails if either required value was never set. The checks happen here because the two
         * setters only reject explicit nulls and cannot detect a setter that was never called.
         */
        @Override
        public Message build() {
            // Collects the names of missing properties, each with a leading space, so the full
            // list can be reported in one exception.
            String missing = "";
            // With neither required value set, missing becomes " version type" and the message
            // reads "Missing required properties: version type"; with only version missing it
            // reads "Missing required properties: version".
            if (version == null) {
                missing += " version";
            }
            if (type == null) {
                missing += " type";
            }
            // An empty string means both checks passed; any content means at least one required
            // value is absent.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments must stay in the constructor's parameter order; the builder keeps its own
            // values, so it can still be changed and built again afterwards.
            return new AutoValueMessage(
                    version,
                    type,
                    userId,
                    twitterId,
                    participantIndex,
                    ntp,
                    uuid,
                    timestamp,
                    signature,
                    username,
                    displayName,
                    initials,
                    profileImageUrl,
                    guestSessions,
                    body,
                    timestampPlaybackOffset,
                    latitude,
                    longitude,
                    invitedCount,
                    broadcasterBlockedMessage,
                    broadcasterBlockedUserId,
                    broadcasterBlockedUsername,
                    broadcasterNtp,
                    blockedMessageUUID,
                    viewerBlockedMessage,
                    viewerBlockedUserId,
                    viewerBlockedUsername,
                    reportType,
                    reportedMessageUUID,
                    reportedMessageBody,
                    reportedMessageUsername,
                    juryVerdict,
                    reportedMessageBroadcastID,
                    juryDurationSec,
                    sentenceType,
                    sentenceDurationSec,
                    rawWireJson,
                    vipBadge,
                    superfan,
                    newUser,
                    giftId,
                    superHeartStyle,
                    giftTier,
                    programDateTime,
                    guestMessageAPIVersion,
                    guestBroadcastingEvent,
                    guestRemoteID,
                    guestUsername,
                    emoji,
                    guestParticipantIndex,
                    isAudioOnlyEnabled,
                    callInsEnabled,
                    sessionUUID,
                    reporter,
                    isModerator,
                    mutedUsername,
                    unmutedUsername,
                    countdownEndNtp,
                    wasGuestBanned,
                    isPrivateMessage,
                    remoteID,
                    twitterParticipantIds,
                    isFinal);
        }

        /**
         * Writes viewerBlockedMessage, which getCountryCode returns.
         */
        @Override
        public Message.Builder setCountryCode(String countryCode) {
            viewerBlockedMessage = countryCode;
            return this;
        }

        /**
         * Writes callInsEnabled, which isModerated returns.
         */
        @Override
        public Message.Builder setModerated(Boolean moderated) {
            callInsEnabled = moderated;
            return this;
        }

        /**
         * Writes viewerBlockedUserId, which getRoomId returns.
         */
        @Override
        public Message.Builder setRoomId(String orderLabel) {
            viewerBlockedUserId = orderLabel;
            return this;
        }

        /**
         * Writes countdownEndNtp, which getTotalCount returns.
         */
        @Override
        public Message.Builder setTotalCount(BigInteger followerCount) {
            countdownEndNtp = followerCount;
            return this;
        }

        /**
         * Writes viewerBlockedUsername, which getLabel returns.
         */
        @Override
        public Message.Builder setLabel(String label) {
            viewerBlockedUsername = label;
            return this;
        }

        /**
         * Writes the builder field named displayName, which getRecipientId returns.
         */
        @Override
        public Message.Builder setRecipientId(String recipientId) {
            displayName = recipientId;
            return this;
        }

        /**
         * Writes vipBadge, which getExtra returns.
         */
        @Override
        public Message.Builder setExtra(String extra) {
            vipBadge = extra;
            return this;
        }

        /**
         * Writes emoji, which getSignature returns; the builder field named signature is filled by
         * setSource.
         */
        @Override
        public Message.Builder setSignature(String signature) {
            emoji = signature;
            return this;
        }

        /**
         * Writes the builder field named signature, which getSource returns.
         */
        @Override
        public Message.Builder setSource(String source) {
            signature = source;
            return this;
        }

        /**
         * Writes wasGuestBanned, which isPinned returns.
         */
        @Override
        public Message.Builder setPinned(Boolean pinned) {
            wasGuestBanned = pinned;
            return this;
        }

        /**
         * Writes giftId, which getSessionId returns.
         */
        @Override
        public Message.Builder setSessionId(String from) {
            giftId = from;
            return this;
        }

        /**
         * Writes giftTier, which getHearts returns.
         */
        @Override
        public Message.Builder setHearts(Integer guestCount) {
            giftTier = guestCount;
            return this;
        }

        /**
         * Writes guestBroadcastingEvent, which getHydraCode returns.
         */
        @Override
        public Message.Builder setHydraCode(Long hydraCode) {
            guestBroadcastingEvent = hydraCode;
            return this;
        }

        /**
         * Writes guestMessageAPIVersion, which getHydraSubCode returns.
         */
        @Override
        public Message.Builder setHydraSubCode(Long hydraSubCode) {
            guestMessageAPIVersion = hydraSubCode;
            return this;
        }

        /**
         * Writes guestParticipantIndex, which getReplyToId returns.
         */
        @Override
        public Message.Builder setReplyToId(Long replyToId) {
            guestParticipantIndex = replyToId;
            return this;
        }

        /**
         * Writes guestRemoteID, which getStreamId returns.
         */
        @Override
        public Message.Builder setStreamId(String streamId) {
            guestRemoteID = streamId;
            return this;
        }

        /**
         * Stores the GuestSession list reference as passed; getBadges returns the same reference.
         */
        @Override
        public Message.Builder setBadges(List<GuestSession> badges) {
            guestSessions = badges;
            return this;
        }

        /**
         * Writes guestUsername, which getUserId returns; the builder field named userId is filled
         * by setUserName.
         */
        @Override
        public Message.Builder setUserId(String userId) {
            guestUsername = userId;
            return this;
        }

        /**
         * Writes initials, which getLanguage returns.
         */
        @Override
        public Message.Builder setLanguage(String language) {
            initials = language;
            return this;
        }

        /**
         * Writes invitedCount, which getSequence returns.
         */
        @Override
        public Message.Builder setSequence(Long offset) {
            invitedCount = offset;
            return this;
        }

        /**
         * Writes isAudioOnlyEnabled, which isCallIn returns.
         */
        @Override
        public Message.Builder setCallIn(Boolean callIn) {
            isAudioOnlyEnabled = callIn;
            return this;
        }

        /**
         * Writes isFinal, which isBlocked returns.
         */
        @Override
        public Message.Builder setBlocked(Boolean blocked) {
            isFinal = blocked;
            return this;
        }

        /**
         * Writes isModerator, which getGuestEnabled returns.
         */
        @Override
        public Message.Builder setGuestEnabled(Boolean guestEnabled) {
            isModerator = guestEnabled;
            return this;
        }

        /**
         * Writes isPrivateMessage, which isVerified returns.
         */
        @Override
        public Message.Builder setVerified(Boolean verified) {
            isPrivateMessage = verified;
            return this;
        }

        /**
         * Writes juryDurationSec, which getDurationSeconds returns.
         */
        @Override
        public Message.Builder setDurationSeconds(Integer durationSeconds) {
            juryDurationSec = durationSeconds;
            return this;
        }
    }

}
