/*
 * Records what happens while one broadcast is set up and run, and sends it to AnalyticsLogger as
 * string-keyed maps at fixed checkpoints. Callbacks such as onCancel, onChangeCamera and
 * onInternalReconnect only set flags or raise counters, and updateFromBroadcast copies the
 * broadcast's settings. Each log method then reads that shared state into a new HashMap for its
 * event, and the three pre-broadcast checks share buildParams for time, region and network type.
 * An "InitializingTime" timer is registered and started in the constructor and reset after
 * logStartBroadcast reports it, while TotalTime always counts from construction.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BroadcastCreatedAnalytics extends AnalyticsBase {
    private BroadcastAudience audienceType;
    private boolean connectionCheckLogged;
    private boolean didCancel;
    private boolean didChangeCamera;
    private boolean didNeedDevicePermissions;
    private boolean didReceivePhoneCall;
    private boolean didTapChangeAudience;
    private boolean didTapChat;
    private boolean didTapCreateGroup;
    private boolean didTapInviteFriends;
    private boolean didTapLocation;
    private boolean didTapTwitter;
    private boolean didTypeTitle;
    private boolean isLocationShared;
    private boolean isTitled;
    private boolean isTweeted;
    private int internalReconnects;
    private boolean acceptsGuests;
    private String chatType;
    private boolean giftHeartsOn;
    private long giftUserCount;
    private int guestListViews;
    private int guestRequests;
    private int guestsAccepted;
    private int guestsAcceptedFromChatStream;
    private int guestsAcceptedFromGuestList;
    private int guestsBlockedByBroadcaster;
    private boolean pressedStop;
    /**
     * Starts as an empty string, not null, until setPreviousScreen replaces it.
     * logPreBroadcastScreen, logStartBroadcast and logStopBroadcast report it as Previous.
     */
    private String previousScreen = "";
    private boolean sawLowSpaceWarning;
    /**
     * Set once when the object is built and never reassigned here, so every TotalTime value is
     * measured from construction, not from the latest event.
     */
    private long startTimeMillis = System.currentTimeMillis();
    private boolean toggledAcceptGuests;
    private boolean toggledGiftHearts;
    private long topUserGiftStars;
    /**
     * Created empty in the constructor. The start and stop events put this same list object into
     * their maps, not a copy of it.
     */
    private final List<String> videoSources;
    private boolean acceptsGuestsAtStop;
    private boolean contributorListViews;
    private boolean scrolledBack;

    /**
     * The timer is added before it is started so that getTimer("InitializingTime") in the other
     * methods finds it. The base receives "BroadcastCreated", the same string getName returns.
     */
    public BroadcastCreatedAnalytics() {
        super("BroadcastCreated");
        ElapsedTimer initTimer = new ElapsedTimer("InitializingTime");
        addTimer(initTimer);
        initTimer.start();
        videoSources = new ArrayList<>();
    }

    /**
     * Shared base for the three pre-broadcast check events: whole seconds since construction, the
     * caller's region and the network label, which can be null. A non-null apiResult writes into
     * the same map last, so any key it shares with these replaces the earlier value.
     */
    private HashMap<String, Object> buildParams(Context context, String region, ApiResult apiResult) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("TotalTime", Long.valueOf(getElapsedSeconds()));
        hashMap.put("Region", region);
        hashMap.put("NetworkConnectionType", getNetworkType(context));
        if (apiResult != null) {
            apiResult.putInto(hashMap);
        }
        return hashMap;
    }

    /**
     * The connected test runs before the type test, so a disconnected Wi-Fi or mobile network
     * reports "None". Types 0 and 1 are Android's TYPE_MOBILE and TYPE_WIFI, and "connectivity" is
     * Context.CONNECTIVITY_SERVICE. No active network, or any other type, gives null.
     */
    private String getNetworkType(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return null;
        }
        if (!activeNetworkInfo.isConnected()) {
            return "None";
        }
        int type = activeNetworkInfo.getType();
        if (type == 0) {
            return "Mobile";
        }
        if (type != 1) {
            return null;
        }
        return "WiFi";
    }

    /**
     * TimeUnit.convert truncates, so 1999 ms gives 1 and anything under 1000 ms gives 0.
     */
    private long getElapsedSeconds() {
        return TimeUnit.SECONDS.convert(System.currentTimeMillis() - startTimeMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends at most once per instance, because the flag is checked on entry and set after the
     * first send. Later calls with a different region or isPublic are dropped, and
     * NInternalReconnects is the count reached at that moment.
     */
    public void logPreBroadcastConnectionCheck(Context context, String region, boolean isPublic) {
        if (!connectionCheckLogged) {
            HashMap<String, Object> hashMap = buildParams(context, region, null);
            hashMap.put("NInternalReconnects", Integer.valueOf(internalReconnects));
            hashMap.put("IsPublic", Boolean.valueOf(isPublic));
            hashMap.put("DoesAcceptGuests", Boolean.valueOf(acceptsGuests));
            AnalyticsLogger.log(AnalyticsEvent.BroadcastCreatedPreBroadcastVidManConnectionCheck, hashMap);
            connectionCheckLogged = true;
        }
    }

    /**
     * Both timer methods depend on the constructor having registered the timer under this exact
     * name.
     */
    public void startInitTimer() {
        getTimer("InitializingTime").start();
    }

    public void stopInitTimer() {
        getTimer("InitializingTime").stop();
    }

    public void onCancel() {
        didCancel = true;
    }

    public void onChangeCamera() {
        didChangeCamera = true;
    }

    public void onPressStop() {
        pressedStop = true;
    }

    public void onScrollBack() {
        scrolledBack = true;
    }

    public void setAcceptsGuests(boolean acceptsGuests) {
        this.acceptsGuests = acceptsGuests;
    }

    /**
     * Read only by logPreBroadcastConnectionCheck, so reconnects after its single event are
     * counted but not sent by this class.
     */
    public void onInternalReconnect() {
        internalReconnects++;
    }

    /**
     * FOLLOWING_CHAT maps to "Following", NO_CHAT to "Private" and every other chat type to
     * "Public". Until this runs, chatType stays null, so ChatType is null in the start and stop
     * events. isTitled comes from the title argument, not from broadcastInfo.
     */
    public void updateFromBroadcast(BroadcastInfo broadcastInfo, String title) {
        switch (broadcastInfo.getChatType()) {
            case FOLLOWING_CHAT:
                chatType = "Following";
                break;
            case NO_CHAT:
                chatType = "Private";
                break;
            default:
                chatType = "Public";
                break;
        }
        isTweeted = broadcastInfo.isTweeted();
        isLocationShared = broadcastInfo.isLocationShared();
        isTitled = StringUtils.hasText(title);
        giftHeartsOn = broadcastInfo.isGiftHeartsOn();
    }

    @Override
    public String getName() {
        return "BroadcastCreated";
    }

    @Override
    public void setPreviousScreen(String previous) {
        previousScreen = previous;
    }

    /**
     * Unlike the connection check, this logs on every call, adding only DoesAcceptGuests to the
     * shared fields.
     */
    public void logPreCreateBroadcastCheck(Context context, String region, ApiResult apiResult) {
        HashMap<String, Object> buildParams = buildParams(context, region, apiResult);
        buildParams.put("DoesAcceptGuests", Boolean.valueOf(acceptsGuests));
        AnalyticsLogger.log(AnalyticsEvent.BroadcastCreatedPreBroadcastCreateBroadcastCheck, buildParams);
    }

    /**
     * Carries no time, region or network fields, only the previous screen and the guest setting.
     */
    public void logPreBroadcastScreen() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Previous", previousScreen);
        hashMap.put("DoesAcceptGuests", Boolean.valueOf(acceptsGuests));
        AnalyticsLogger.log(AnalyticsEvent.BroadcastCreatedPreBroadcastScreen, hashMap);
    }

    /**
     * byteRate is stored as given under ByteRateSeconds after any apiResult entries, so it wins on
     * a shared key.
     */
    public void logSpeedTestCheck(Context context, String region, ApiResult apiResult, int byteRate) {
        HashMap<String, Object> buildParams = buildParams(context, region, apiResult);
        buildParams.put("ByteRateSeconds", Integer.valueOf(byteRate));
        buildParams.put("DoesAcceptGuests", Boolean.valueOf(acceptsGuests));
        AnalyticsLogger.log(AnalyticsEvent.BroadcastCreatedPreBroadcastSpeedTestCheck, buildParams);
    }

    /**
     * Builds its map directly rather than through buildParams, so it has no Region or
     * NetworkConnectionType. apiResult goes in last and can replace any key above, and the timer
     * is read for InitializingTime before the reset at the end.
     */
    public void logStartBroadcast(ApiResult apiResult) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("TotalTime", Long.valueOf(getElapsedSeconds()));
        hashMap.put("InitializingTime", getTimer("InitializingTime").getElapsedSeconds());
        hashMap.put("AudienceType", audienceType);
        hashMap.put("Previous", previousScreen);
        hashMap.put("VideoSourcesArray", videoSources);
        hashMap.put("ChatType", chatType);
        hashMap.put("IsTweeted", Boolean.valueOf(isTweeted));
        hashMap.put("IsLocationShared", Boolean.valueOf(isLocationShared));
        hashMap.put("IsTitled", Boolean.valueOf(isTitled));
        hashMap.put("DidTapChangeAudience", Boolean.valueOf(didTapChangeAudience));
        hashMap.put("DidChangeCamera", Boolean.valueOf(didChangeCamera));
        hashMap.put("DidTypeTitle", Boolean.valueOf(didTypeTitle));
        hashMap.put("DidNeedDevicePermissions", Boolean.valueOf(didNeedDevicePermissions));
        hashMap.put("DidTapCreateGroup", Boolean.valueOf(didTapCreateGroup));
        hashMap.put("DidTapInviteFriends", Boolean.valueOf(didTapInviteFriends));
        hashMap.put("DidTapLocation", Boolean.valueOf(didTapLocation));
        hashMap.put("DidTapTwitter", Boolean.valueOf(didTapTwitter));
        hashMap.put("DidTapChat", Boolean.valueOf(didTapChat));
        hashMap.put("DidCancel", Boolean.valueOf(didCancel));
        hashMap.put("DidReceivePhoneCall", Boolean.valueOf(didReceivePhoneCall));
        hashMap.put("DidToggleGiftHearts", Boolean.valueOf(toggledGiftHearts));
        hashMap.put("IsGiftHeartsOn", Boolean.valueOf(giftHeartsOn));
        hashMap.put("DoesAcceptGuests", Boolean.valueOf(acceptsGuests));
        hashMap.put("DidToggleAcceptGuests", Boolean.valueOf(toggledAcceptGuests));
        if (apiResult != null) {
            apiResult.putInto(hashMap);
        }
        AnalyticsLogger.log(AnalyticsEvent.BroadcastCreatedStartBroadcast, hashMap);
        // Comes after the log call so the reported value is read before the reset.
        getTimer("InitializingTime").reset();
    }

    /**
     * Base parameters go in first, so any of them that shares a key with the entries below is
     * replaced. The guest counters are reported as they stand, and
     * NGuestsAcceptedFrom.ChatActionSheet is always 0.
     */
    public void logStopBroadcast() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.putAll(getBaseParams());
        hashMap.put("TotalTime", Long.valueOf(getElapsedSeconds()));
        hashMap.put("AudienceType", audienceType);
        hashMap.put("Previous", previousScreen);
        hashMap.put("VideoSourcesArray", videoSources);
        hashMap.put("ChatType", chatType);
        hashMap.put("IsTweeted", Boolean.valueOf(isTweeted));
        hashMap.put("IsLocationShared", Boolean.valueOf(isLocationShared));
        hashMap.put("IsTitled", Boolean.valueOf(isTitled));
        hashMap.put("DidChangeCamera", Boolean.valueOf(didChangeCamera));
        hashMap.put("DidPressStop", Boolean.valueOf(pressedStop));
        hashMap.put("DidSeeLowSpaceWarning", Boolean.valueOf(sawLowSpaceWarning));
        hashMap.put("DidReceivePhoneCall", Boolean.valueOf(didReceivePhoneCall));
        hashMap.put("IsGiftHeartsOn", Boolean.valueOf(giftHeartsOn));
        hashMap.put("NGiftUsers", Long.valueOf(giftUserCount));
        hashMap.put("NTopUserGiftStars", Long.valueOf(topUserGiftStars));
        hashMap.put("NContributorListViews", Boolean.valueOf(contributorListViews));
        hashMap.put("DidScrollBack", Boolean.valueOf(scrolledBack));
        hashMap.put("NGuestsAccepted", Integer.valueOf(guestsAccepted));
        hashMap.put("NGuestRequests", Integer.valueOf(guestRequests));
        hashMap.put("DoesAcceptGuests", Boolean.valueOf(acceptsGuests));
        hashMap.put("NGuestListViews", Integer.valueOf(guestListViews));
        hashMap.put("NGuestsBlockedByBroadcaster", Integer.valueOf(guestsBlockedByBroadcaster));
        hashMap.put("NGuestsAcceptedFrom.GuestList", Integer.valueOf(guestsAcceptedFromGuestList));
        hashMap.put("NGuestsAcceptedFrom.ChatStream", Integer.valueOf(guestsAcceptedFromChatStream));
        hashMap.put("NGuestsAcceptedFrom.ChatActionSheet", Integer.valueOf(0));
        AnalyticsLogger.log(AnalyticsEvent.BroadcastCreatedStopBroadcast, hashMap);
    }
}
