/*
 * Represents one chat or broadcast event as a value with many optional fields, filled through the
 * abstract Builder whose concrete type, AutoValueMessage.Builder, comes from builder(). Static
 * factories each pick an event type and a set of fields. The timed ones convert start and end
 * times with toNtpTime, and most stamp a fresh randomUuid() and the current epoch second from
 * nowInSeconds() as receiver id. Hydra control messages carry a BroadcastEventType id as their
 * hydra code, which isHydraControlMessage maps back. Instance helpers read the getters to derive
 * millisecond durations, a participant check, the guest flag and @-mention tests, and the mention
 * test caches its answers per name in a per-instance map.
 */
package tv.periscope.model.chat;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import tv.periscope.chatman.api.Reporter;

import unnamed.GuestSession;
import unnamed.NtpTimestamp;
import unnamed.StringUtils2;

public abstract class Message implements Serializable {
    private static final Pattern mentionPattern = Pattern.compile("@([A-Za-z0-9_]+)");
    /**
     * Per-instance memo for mentions(), keyed by the name exactly as passed, so "Bob" and "bob"
     * get separate entries even though they yield the same answer.
     */
    private final Map<String, Boolean> mentionCache = new HashMap<>();

    /**
     * Every setter returns the builder so calls can chain, and build() yields the Message.
     * builder() below supplies AutoValueMessage.Builder as the concrete type, with the participant
     * count already set to 2.
     */
    public abstract static class Builder {
        public abstract Builder setSubtype(MessageType.JuryVerdict val);

        public abstract Builder setLatitude(Double val);

        public abstract Builder setLongitude(Double val);

        public abstract Builder setAuthorId(String val);

        public abstract Builder setBlocked(Boolean val);

        public abstract Builder setStartTime(BigInteger val);

        public abstract Builder setCreatedAt(Long val);

        public abstract Builder setChannelId(String val);

        public abstract Builder setBroadcastId(String val);

        public abstract Builder setRequestId(String val);

        public abstract Builder setSenderId(String val);

        public abstract Builder setJoinReason(MessageType.ReportType val);

        public abstract Builder setBody(String val);

        public abstract Builder setAvatarUrl(String val);

        public abstract Builder setCountryCode(String val);

        public abstract Builder setCallId(String val);

        public abstract Builder setReporter(Reporter val);

        public abstract Builder setDurationSeconds(Integer val);

        public abstract Builder setConvictionType(MessageType.SentenceType val);

        public abstract Builder setDisplayName(String val);

        public abstract Builder setKey(String val);

        public abstract Builder setFollowing(Boolean val);

        public abstract Builder setReceiverId(Long val);

        public abstract Builder setAltitude(Double val);

        public abstract Builder setScreenName(String val);

        public abstract Builder setMentions(List<String> val);

        public abstract Builder setLabel(String val);

        public abstract Builder setEventType(MessageType val);

        public abstract Builder setText(String val);

        public abstract Builder setLink(String val);

        public abstract Builder setSubtitle(String val);

        public abstract Builder setUserName(String val);

        public abstract Builder setTitle(String val);

        public abstract Builder setSenderName(String val);

        public abstract Builder setTarget(String val);

        public abstract Builder setUuid(String val);

        public abstract Builder setEndTime(BigInteger val);

        public abstract Builder setParticipantCount(Integer val);

        public abstract Message build();

        public abstract Builder setLocale(String val);

        public abstract Builder setHidden(Boolean val);

        public abstract Builder setRoomId(String val);

        public abstract Builder setTotalCount(BigInteger val);

        public abstract Builder setSessionId(String val);

        public abstract Builder setRecipientId(String val);

        public abstract Builder setExtra(String val);

        public abstract Builder setSignature(String val);

        public abstract Builder setSource(String val);

        public abstract Builder setVerified(Boolean val);

        public abstract Builder setTopic(String val);

        public abstract Builder setHearts(Integer val);

        public abstract Builder setHydraCode(Long val);

        public abstract Builder setHydraSubCode(Long val);

        public abstract Builder setReplyToId(Long val);

        public abstract Builder setStreamId(String val);

        public abstract Builder setBadges(List<GuestSession> val);

        public abstract Builder setUserId(String val);

        public abstract Builder setLanguage(String val);

        public abstract Builder setSequence(Long val);

        public abstract Builder setCallIn(Boolean val);

        public abstract Builder setModerated(Boolean val);

        public abstract Builder setGuestEnabled(Boolean val);

        public abstract Builder setPinned(Boolean val);

        public abstract Builder setTimeoutSeconds(Integer val);
    }

    /**
     * True only when the message is a Hydra control message, carries a hydra code, and that code
     * maps through BroadcastEventType.Companion.fromEventId to the given type. The factories store
     * getEventId() widened to Long, and intValue() narrows it back before the lookup.
     */
    public static boolean isHydraControlMessage(Message message, BroadcastEventType type) {
        if (message.getEventType() != MessageType.HydraControlMessage) {
            return false;
        }
        Long hydraCode = message.getHydraCode();
        if (hydraCode == null) {
            return false;
        }
        return BroadcastEventType.Companion.fromEventId(hydraCode.intValue()) == type;
    }

    // Packs an NTP timestamp into one value: whole seconds in the high 32 bits, fraction in the low bits.
    public static BigInteger toNtpTime(long time) {
        // Zero short-circuits to BigInteger.ZERO without going through NtpTimestamp, so an unset
        // time stays zero in the packed form.
        if (time == 0) {
            return BigInteger.ZERO;
        }
        NtpTimestamp ntp = NtpTimestamp.fromTime(time);
        // Multiplying by 4294967296 (2^32) shifts the seconds into the high bits. For example,
        // seconds 3 and fraction 5 give 3 × 4294967296 + 5 = 12884901893. BigInteger keeps the
        // product exact where a signed long would overflow once seconds reach 2^31.
        return BigInteger.valueOf(ntp.getSeconds()).multiply(BigInteger.valueOf(4294967296L)).add(BigInteger.valueOf(ntp.getFraction()));
    }

    /**
     * A null duration reads as 0 ms instead of failing; otherwise seconds convert to milliseconds,
     * e.g. 90 → 90000.
     */
    public long getDurationMillis() {
        Integer durationSeconds = getDurationSeconds();
        return durationSeconds != null ? TimeUnit.SECONDS.toMillis(durationSeconds.intValue()) : 0;
    }

    /**
     * Same null-to-zero rule as getDurationMillis, applied to the timeout, e.g. 15 seconds → 15000
     * ms.
     */
    public long getTimeoutMillis() {
        Integer timeout = getTimeoutSeconds();
        return timeout != null ? TimeUnit.SECONDS.toMillis(timeout.intValue()) : 0;
    }

    /**
     * Requires at least two participants and an event type other than Unknown. builder() presets
     * the count to 2, so factory-built messages pass the count test unless a caller lowers it.
     * intValue() is called directly on the count, so the count must be non-null here.
     */
    public boolean hasMinimumParticipants() {
        boolean hasParticipants;
        if (getParticipantCount().intValue() < 2) {
            hasParticipants = false;
        } else {
            hasParticipants = true;
        }
        boolean isKnownType;
        if (getEventType() != MessageType.Unknown) {
            isKnownType = true;
        } else {
            isKnownType = false;
        }
        if (!hasParticipants || !isKnownType) {
            return false;
        }
        return true;
    }

    public boolean hasMention() {
        if (getEventType() != MessageType.Chat || StringUtils2.isEmpty(getText())) {
            return false;
        }
        return mentionPattern.matcher(getText()).find();
    }

    public boolean mentions(String name) {
        boolean z = false;
        if (getEventType() != MessageType.Chat || StringUtils2.isEmpty(getText()) || StringUtils2.isEmpty(name)) {
            return false;
        }
        Boolean b = this.mentionCache.get(name);
        // The first lookup for a name computes and stores the answer, and later calls with the
        // same name reuse it without rescanning the text.
        if (b == null) {
            // z becomes true only when the lowered text contains the lowered "@name".
            if (!(getText() == null || !getText().toLowerCase(Locale.US).contains("@" + name.toLowerCase(Locale.US)))) {
                z = true;
            }
            b = Boolean.valueOf(z);
            this.mentionCache.put(name, b);
        }
        return b.booleanValue();
    }

    /**
     * A null guest flag counts as not a guest.
     */
    public boolean isGuest() {
        return getGuestEnabled() != null && getGuestEnabled().booleanValue();
    }

    /**
     * Current wall-clock time truncated to whole epoch seconds, e.g. 1999 ms → 1. Most factories
     * store this as the receiver id.
     */
    public static long nowInSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    /**
     * Like the other timed factories, packs start and end through toNtpTime and stamps a new UUID
     * and the current epoch second as receiver id.
     */
    public static Message audioSpaceSharing(String senderId, String senderName, String recipientId, String text, Long createdAt, long start, long end, String broadcastId) {
        return builder().setEventType(MessageType.AudioSpaceSharing).setSenderId(senderId).setSenderName(senderName).setRecipientId(recipientId).setReceiverId(Long.valueOf(nowInSeconds())).setText(text).setCreatedAt(createdAt).setStartTime(toNtpTime(start)).setEndTime(toNtpTime(end)).setBroadcastId(broadcastId).setUuid(randomUuid()).build();
    }

    public static Message broadcastEnded(long start, long end, String broadcastId) {
        return builder().setEventType(MessageType.BroadcastEnded).setStartTime(toNtpTime(start)).setEndTime(toNtpTime(end)).setBroadcastId(broadcastId).setUuid(randomUuid()).setReceiverId(Long.valueOf(nowInSeconds())).build();
    }

    /**
     * Carries only its event type: no UUID, receiver id or times are set.
     */
    public static Message broadcastStartedLocally() {
        return builder().setEventType(MessageType.BroadcastStartedLocally).build();
    }

    public static Message broadcasterBlockedViewer(long start, long end, String broadcastId, String subtitle, String title, String target) {
        return builder().setEventType(MessageType.BroadcasterBlockedViewer).setUuid(randomUuid()).setStartTime(toNtpTime(start)).setEndTime(toNtpTime(end)).setBroadcastId(broadcastId).setReceiverId(Long.valueOf(nowInSeconds())).setSubtitle(subtitle).setTitle(title).setTarget(target).build();
    }

    /**
     * Tags the message by storing the BroadcastEventType event id as its hydra code, which
     * isHydraControlMessage maps back.
     */
    public static Message broadcasterGuestBroadcastingEnabled(String userName) {
        return builder().setEventType(MessageType.HydraControlMessage).setHydraCode(Long.valueOf((long) BroadcastEventType.BROADCASTER_GUEST_BROADCASTING_ENABLED.getEventId())).setReceiverId(Long.valueOf(nowInSeconds())).setUuid(randomUuid()).setUserName(userName).build();
    }

    /**
     * The hang-up, countdown and guest hang-up factories share one layout: the user name doubles
     * as stream id, the sender name as user id, createdAt as reply-to id, and the hydra sub-code
     * is fixed at 3. None of them stamps a receiver id.
     */
    public static Message broadcasterHangUpOnGuest(String userName, String senderName, String channelId, long createdAt, long start, long end, String broadcastId) {
        return builder().setUuid(randomUuid()).setEventType(MessageType.HydraControlMessage).setHydraCode(Long.valueOf((long) BroadcastEventType.BROADCASTER_HANG_UP_ON_GUEST.getEventId())).setHydraSubCode(Long.valueOf(3)).setUserName(userName).setSenderName(senderName).setChannelId(channelId).setStreamId(userName).setUserId(senderName).setReplyToId(Long.valueOf(createdAt)).setCreatedAt(Long.valueOf(createdAt)).setStartTime(toNtpTime(start)).setEndTime(toNtpTime(end)).setBroadcastId(broadcastId).build();
    }

    /**
     * Unlike the guest-side factories, keeps sender and recipient ids and stamps the receiver id,
     * but sets no user name, stream id or user id.
     */
    public static Message broadcasterInviteViewersToCallIn(String senderId, String senderName, String recipientId, Long createdAt, long start, long end, String broadcastId) {
        return builder().setEventType(MessageType.HydraControlMessage).setHydraCode(Long.valueOf((long) BroadcastEventType.BROADCASTER_INVITE_VIEWERS_TO_CALL_IN.getEventId())).setHydraSubCode(Long.valueOf(3)).setSenderName(senderName).setCreatedAt(createdAt).setUuid(randomUuid()).setReceiverId(Long.valueOf(nowInSeconds())).setStartTime(toNtpTime(start)).setEndTime(toNtpTime(end)).setBroadcastId(broadcastId).setRecipientId(recipientId).setSenderId(senderId).build();
    }

    public static Message chat(String text, String senderName, String recipientId, String language, String userName, String channelId, String extra, Long createdAt, long startTime, long endTime, String broadcastId, boolean following) {
        // The user name passes through StringUtils2.normalize before storage, and the following
        // flag is boxed, so it is always present on chat messages.
        return builder().setEventType(MessageType.Chat).setUserName(StringUtils2.normalize(userName)).setCreatedAt(createdAt).setUuid(randomUuid()).setReceiverId(Long.valueOf(nowInSeconds())).setSenderName(senderName).setRecipientId(recipientId).setLanguage(language).setChannelId(channelId).setText(text).setExtra(extra).setFollowing(Boolean.valueOf(following)).setStartTime(toNtpTime(startTime)).setEndTime(toNtpTime(endTime)).setBroadcastId(broadcastId).build();
    }

    public static Message guestCompleteCountdown(String userName, String senderName, String channelId, long createdAt, long start, long end, String broadcastId) {
        return builder().setUuid(randomUuid()).setEventType(MessageType.HydraControlMessage).setHydraCode(Long.valueOf((long) BroadcastEventType.GUEST_COMPLETE_COUNTDOWN.getEventId())).setHydraSubCode(Long.valueOf(3)).setStreamId(userName).setUserId(senderName).setChannelId(channelId).setSenderName(senderName).setUserName(userName).setReplyToId(Long.valueOf(createdAt)).setCreatedAt(Long.valueOf(createdAt)).setStartTime(toNtpTime(start)).setEndTime(toNtpTime(end)).setBroadcastId(broadcastId).build();
    }

    public static Message guestHangup(String userName, String senderName, String channelId, long createdAt, long start, long end, String broadcastId) {
        return builder().setUuid(randomUuid()).setEventType(MessageType.HydraControlMessage).setHydraCode(Long.valueOf((long) BroadcastEventType.GUEST_HANGUP.getEventId())).setHydraSubCode(Long.valueOf(3)).setUserName(userName).setSenderName(senderName).setChannelId(channelId).setStreamId(userName).setUserId(senderName).setReplyToId(Long.valueOf(createdAt)).setCreatedAt(Long.valueOf(createdAt)).setStartTime(toNtpTime(start)).setEndTime(toNtpTime(end)).setBroadcastId(broadcastId).build();
    }

    public static Message guestRequestToCallIn(String userName, String senderName, String channelId, long createdAt, long start, long end, String broadcastId) {
        // Also copies the sender name into the recipient id, and sets no reply-to id, unlike the
        // hang-up and countdown factories.
        return builder().setUuid(randomUuid()).setUserName(userName).setStreamId(userName).setSenderName(senderName).setUserId(senderName).setRecipientId(senderName).setChannelId(channelId).setCreatedAt(Long.valueOf(createdAt)).setEventType(MessageType.HydraControlMessage).setHydraCode(Long.valueOf((long) BroadcastEventType.GUEST_REQUEST_TO_CALL_IN.getEventId())).setHydraSubCode(Long.valueOf(3)).setStartTime(toNtpTime(start)).setEndTime(toNtpTime(end)).setBroadcastId(broadcastId).build();
    }

    public static Message guestRequestToCallInFlagged(String recipientId, boolean callIn, long start, long end, String broadcastId) {
        // Reuses the GUEST_REQUEST_TO_CALL_IN code but carries only the recipient, the call-in
        // flag and the times, with no user or sender fields.
        return builder().setUuid(randomUuid()).setEventType(MessageType.HydraControlMessage).setRecipientId(recipientId).setHydraCode(Long.valueOf((long) BroadcastEventType.GUEST_REQUEST_TO_CALL_IN.getEventId())).setHydraSubCode(Long.valueOf(3)).setCallIn(Boolean.valueOf(callIn)).setStartTime(toNtpTime(start)).setEndTime(toNtpTime(end)).setBroadcastId(broadcastId).build();
    }

    public static Message heart(String userName, Long createdAt, long start, long end, String broadcastId) {
        // Delegates with null text, so the heart is built without a text field.
        return heartWithReply(userName, createdAt, start, end, broadcastId, null);
    }

    public static Message heartWithRecipient(String senderId, String recipientId, Long createdAt, long start, long end, String broadcastId, String text) {
        // Identifies the sender by id rather than by normalized user name, and sets text
        // unconditionally, null included.
        return builder().setEventType(MessageType.Heart).setCreatedAt(createdAt).setUuid(randomUuid()).setReceiverId(Long.valueOf(nowInSeconds())).setStartTime(toNtpTime(start)).setEndTime(toNtpTime(end)).setBroadcastId(broadcastId).setRecipientId(recipientId).setText(text).setSenderId(senderId).build();
    }

    public static Message heartWithReply(String userName, Long createdAt, long start, long end, String broadcastId, String text) {
        Builder builder = builder().setEventType(MessageType.Heart).setUserName(StringUtils2.normalize(userName)).setCreatedAt(createdAt).setUuid(randomUuid()).setReceiverId(Long.valueOf(nowInSeconds())).setStartTime(toNtpTime(start)).setEndTime(toNtpTime(end)).setBroadcastId(broadcastId);
        // Null or empty text is left unset rather than stored as an empty value.
        if (StringUtils2.isNotEmpty(text)) {
            builder.setText(text);
        }
        return builder.build();
    }

    public static Message join(String senderName, String recipientId, String language, String userName, String screenName, String channelId, String extra, Long createdAt, long startTime, long endTime, String broadcastId, String requestId, Boolean guestEnabled, boolean following) {
        // guestEnabled is stored as given, possibly null, which isGuest reads as false.
        return builder().setEventType(MessageType.Join).setUserName(StringUtils2.normalize(userName)).setScreenName(screenName).setCreatedAt(createdAt).setUuid(randomUuid()).setReceiverId(Long.valueOf(nowInSeconds())).setSenderName(senderName).setRecipientId(recipientId).setLanguage(language).setChannelId(channelId).setExtra(extra).setFollowing(Boolean.valueOf(following)).setStartTime(toNtpTime(startTime)).setEndTime(toNtpTime(endTime)).setBroadcastId(broadcastId).setRequestId(requestId).setGuestEnabled(guestEnabled).build();
    }

    public static Message location(long startTime, long endTime, String broadcastId, Double latitude, Double longitude) {
        return builder().setEventType(MessageType.Location).setStartTime(toNtpTime(startTime)).setEndTime(toNtpTime(endTime)).setBroadcastId(broadcastId).setUuid(randomUuid()).setReceiverId(Long.valueOf(nowInSeconds())).setLatitude(latitude).setLongitude(longitude).build();
    }

    public static Message localPromptConviction(MessageType.SentenceType sentenceType, MessageType.ReportType reportType, String body) {
        // Sets no UUID, receiver id or times. The sentence type goes into the conviction type and
        // the report type into the join reason.
        return builder().setEventType(MessageType.LocalPromptConviction).setConvictionType(sentenceType).setJoinReason(reportType).setBody(body).build();
    }

    public static Message localPromptGenericMessage(String text) {
        return builder().setEventType(MessageType.LocalPromptGenericMessage).setUuid(randomUuid()).setText(text).build();
    }

    public static Message localPromptModeration(String callId) {
        // Carries only the event type and call id.
        return builder().setEventType(MessageType.LocalPromptModeration).setCallId(callId).build();
    }

    public static Message localPromptSuperHearts(String recipientId) {
        return builder().setEventType(MessageType.LocalPromptSuperHearts).setRecipientId(recipientId).setReceiverId(Long.valueOf(nowInSeconds())).setUuid(randomUuid()).build();
    }

    public static Message localPromptToShareBroadcast() {
        return builder().setEventType(MessageType.LocalPromptToShareBroadcast).setReceiverId(Long.valueOf(nowInSeconds())).setUuid(randomUuid()).build();
    }

    public static Message screenshot(String senderName, String recipientId, String userName, Long createdAt, long startTime, long endTime, String broadcastId, String text) {
        return builder().setEventType(MessageType.Screenshot).setReceiverId(Long.valueOf(nowInSeconds())).setUserName(StringUtils2.normalize(userName)).setSenderName(senderName).setRecipientId(recipientId).setUuid(randomUuid()).setCreatedAt(createdAt).setStartTime(toNtpTime(startTime)).setEndTime(toNtpTime(endTime)).setBroadcastId(broadcastId).setText(text).build();
    }

    /**
     * Shared body for simple user events: the same fields as screenshot except text.
     * sharedOnTwitter builds through it.
     */
    private static Message createWithEvent(String senderName, String recipientId, String userName, Long createdAt, long startTime, long endTime, String broadcastId, MessageType eventType) {
        return builder().setEventType(eventType).setReceiverId(Long.valueOf(nowInSeconds())).setUserName(StringUtils2.normalize(userName)).setSenderName(senderName).setRecipientId(recipientId).setUuid(randomUuid()).setCreatedAt(createdAt).setStartTime(toNtpTime(startTime)).setEndTime(toNtpTime(endTime)).setBroadcastId(broadcastId).build();
    }

    public static Message sharedOnTwitter(String senderName, String recipientId, String userName, Long createdAt, long startTime, long endTime, String broadcastId) {
        return createWithEvent(senderName, recipientId, userName, createdAt, startTime, endTime, broadcastId, MessageType.SharedOnTwitter);
    }

    public static Message showFollowCta(String userName, String text, long startTime, long endTime, String broadcastId) {
        return builder().setEventType(MessageType.ShowFollowCTA).setText(text).setUserName(StringUtils2.normalize(userName)).setStartTime(toNtpTime(startTime)).setEndTime(toNtpTime(endTime)).setBroadcastId(broadcastId).setUuid(randomUuid()).setReceiverId(Long.valueOf(nowInSeconds())).build();
    }

    public static Message showShareCta(long startTime, long endTime, String broadcastId) {
        return builder().setEventType(MessageType.ShowShareCTA).setStartTime(toNtpTime(startTime)).setEndTime(toNtpTime(endTime)).setBroadcastId(broadcastId).setUuid(randomUuid()).setReceiverId(Long.valueOf(nowInSeconds())).build();
    }

    public static Message shouldReportGuestUser(String streamId, String userId) {
        // Identifies the guest by stream id and user id only, with no times or broadcast id.
        return builder().setEventType(MessageType.ShouldReportGuestUser).setReceiverId(Long.valueOf(nowInSeconds())).setStreamId(streamId).setUserId(userId).setUuid(randomUuid()).build();
    }

    /**
     * Every factory starts here, so each message begins with a participant count of 2, which
     * hasMinimumParticipants accepts.
     */
    public static Builder builder() {
        return new AutoValueMessage.Builder().setParticipantCount(Integer.valueOf(2));
    }

    public static String randomUuid() {
        // A random (version 4) UUID string, new on each call, so two messages with otherwise equal
        // fields still differ in uuid.
        return UUID.randomUUID().toString();
    }

    /**
     * The getters return what was set on the builder. Several factories leave most fields unset,
     * and the helpers above guard duration, timeout, hydra code and guest flag against null.
     */
    public abstract String getAuthorId();

    public abstract String getAvatarUrl();

    public abstract Reporter getReporter();

    public abstract Integer getDurationSeconds();

    public abstract MessageType.SentenceType getConvictionType();

    public abstract String getBody();

    public abstract String getBroadcastId();

    public abstract String getCallId();

    public abstract Boolean isBlocked();

    public abstract Long getSequence();

    public abstract Double getAltitude();

    public abstract String getChannelId();

    public abstract String getCountryCode();

    public abstract String getDisplayName();

    public abstract List<String> getMentions();

    public abstract String getExtra();

    /**
     * Drives each helper above: mention checks need Chat, the participant check rejects Unknown,
     * and hydra matching needs HydraControlMessage.
     */
    public abstract MessageType getEventType();

    public abstract Integer getHearts();

    public abstract String getKey();

    public abstract Long getHydraCode();

    public abstract String getLabel();

    public abstract Long getCreatedAt();

    public abstract String getLanguage();

    public abstract Long getHydraSubCode();

    public abstract String getLink();

    public abstract String getLocale();

    public abstract Integer getParticipantCount();

    public abstract List<GuestSession> getBadges();

    public abstract String getRecipientId();

    public abstract String getRequestId();

    public abstract String getRoomId();

    public abstract String getScreenName();

    public abstract String getSenderId();

    public abstract Long getReceiverId();

    public abstract String getSenderName();

    public abstract Boolean isFollowing();

    public abstract Boolean isVerified();

    public abstract Boolean isModerated();

    public abstract String getSessionId();

    public abstract String getText();

    public abstract Boolean isPinned();

    public abstract String getSignature();

    public abstract String getSource();

    public abstract Boolean isCallIn();

    public abstract String getStreamId();

    public abstract BigInteger getEndTime();

    public abstract Boolean isHidden();

    public abstract BigInteger getTotalCount();

    public abstract Integer getTimeoutSeconds();

    public abstract MessageType.JuryVerdict getSubtype();

    public abstract Double getLatitude();

    public abstract Double getLongitude();

    public abstract String getSubtitle();

    public abstract Boolean getGuestEnabled();

    public abstract BigInteger getStartTime();

    public abstract Long getReplyToId();

    public abstract String getTarget();

    public abstract String getTitle();

    public abstract String getTopic();

    public abstract String getUserId();

    public abstract MessageType.ReportType getJoinReason();

    public abstract String getUserName();

    /**
     * Filled by randomUuid() in most factories here. broadcastStartedLocally,
     * localPromptConviction and localPromptModeration leave it unset.
     */
    public abstract String getUuid();
}
