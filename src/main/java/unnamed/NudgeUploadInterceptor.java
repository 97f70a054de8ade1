/*
 * Upload interceptor that decides from feature switches, a user preference and the request's
 * message item whether to look up a nudge. When one is wanted, it fetches the nudge asynchronously
 * and completes a SettableResult. intercept always applies defaults to the request. It returns an
 * already completed true result when no nudge is wanted; otherwise it chains a profile lookup and
 * a nudge fetch into handleNudgeResult. handleNudgeResult either completes with true, sometimes
 * tagging the request with a nudge id or exposure, or fails the result with
 * ToxicTweetUploadException. cancel shares hasPendingNudge and disposables with this path, and
 * every flag key read is recorded in requestedFlags.
 */
package unnamed;

import com.twitter.api.upload.request.progress.ProgressUpdatedEvent;
import com.twitter.tweetuploader.ToxicTweetUploadException;
import com.twitter.util.user.UserIdentifier;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;

public class NudgeUploadInterceptor extends UploadInterceptor {
    /**
     * Holds the fetch chain that each intercept call starts; cancel clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Scheduler scheduler;
    private final TweetNudgeProvider nudgeRepository;
    /**
     * Maps the request owner to the DatabaseHelper2 that resolveProfileId queries.
     */
    private final Mapper2<UserIdentifier, DatabaseHelper2> profileLookup;

    /**
     * Every key read through getFlag or getStringListFlag is appended here, and
     * clearRequestedFlags walks this list.
     */
    private final List<String> requestedFlags = new ArrayList<>();
    /**
     * True from the start of a fetch in intercept until handleNudgeResult runs; cancel reads it.
     */
    private boolean hasPendingNudge;

    public NudgeUploadInterceptor() {
        // The defaults are the io scheduler, a per-user DatabaseHelper2 lookup and a new
        // TweetNudgeProvider.
        this(Schedulers.io(), DatabaseHelper2::forUser, new TweetNudgeProvider());
    }

    public NudgeUploadInterceptor(Scheduler scheduler, Mapper2<UserIdentifier, DatabaseHelper2> profileLookup, TweetNudgeProvider nudgetRepository) {
        this.scheduler = scheduler;
        this.profileLookup = profileLookup;
        this.nudgeRepository = nudgetRepository;
    }

    /**
     * Outcomes: a fetch error gives true. Pending education with a nudge records the nudge id and
     * gives true. No nudge gives true. A present nudge records its id, then either fails the
     * result through setException or marks exposure and completes with true.
     */
    private void handleNudgeResult(
            SettableResult<Boolean> result, NullableOptional<NudgeData> nudgeDataOptional, AudioSpaceState request,
            MessageItem item, Throwable throwable
    ) {
        // Any fetch error completes with true. hasPendingNudge is reset on every path.
        hasPendingNudge = false;
        if (throwable != null) {
            result.set(true);
            return;
        }

        // While education is still due, the nudge only tags the request and never fails the
        // upload.
        if (shouldShowEducation() && nudgeDataOptional.isPresent()) {
            String headerId = nudgeDataOptional.get().getNudgeIdOrExperimental();
            if (headerId != null) {
                request.setNudgeId(item.startTime, headerId);
            }
            result.set(true);
            return;
        }

        hasPendingNudge = false;

        // Both switches default to false, so per getFlag they are read from FeatureSwitches.
        boolean showNudge = getFlag("nudges_android_first_degree_show_nudge_enabled", false);
        boolean enableExperimentalProfanityList = getFlag("nudges_android_first_degree_get_nudge_experimental_profanity_list_enabled", false);

        List<String> tweetLanguages = getStringListFlag("nudges_android_first_degree_show_nudge_enabled_tweet_languages");
        // This is true when a nudge exists and it has an experimental id, has no fallback
        // language, or no language list is configured. It is also true when the fallback language
        // is set and isLanguageSupported accepts the list. Example: a nudge with a real id and a
        // null fallback language gives true, so with showNudge on, the upload fails with that id.
        Boolean byPassNudgeLanguageCheck = nudgeDataOptional.isPresent()
                && (nudgeDataOptional.get().getExperimentalNudgeId() != null
                || nudgeDataOptional.get().getFallbackLanguage() == null
                || tweetLanguages == null
                || tweetLanguages.isEmpty())
                || (nudgeDataOptional.isPresent()
                && nudgeDataOptional.get().getFallbackLanguage() != null
                && tweetLanguages != null
                && !tweetLanguages.isEmpty()
                && nudgeDataOptional.get().isLanguageSupported(tweetLanguages));

        if (nudgeDataOptional.isPresent()) {
            // Only experimental-only nudges, or ones that isSupportedNudge accepts, clear every
            // recorded flag key through FeatureSwitches.clear.
            if (nudgeDataOptional.get().isExperimentalOnly() || (tweetLanguages != null && nudgeDataOptional.get().isSupportedNudge(tweetLanguages))) {
                clearRequestedFlags();
            }

            String nudgeIdOrExperimental = nudgeDataOptional.get().getNudgeIdOrExperimental();
            if (nudgeIdOrExperimental != null) {
                request.setNudgeId(item.startTime, nudgeIdOrExperimental);
            }

            String realNudgeId = nudgeDataOptional.get().getNudgeId();
            String experimentalNudgeId = nudgeDataOptional.get().getExperimentalNudgeId();

            // The real id, gated by the language check, takes priority over the experimental id,
            // which needs the profanity-list switch. With the show switch off, the request is only
            // marked as exposed.
            if (!showNudge) {
                request.setNudgeExposure(true);
            } else if (realNudgeId != null && byPassNudgeLanguageCheck) {
                result.setException(new ToxicTweetUploadException(request, realNudgeId, ""));
                return;
            } else if (enableExperimentalProfanityList && experimentalNudgeId != null) {
                result.setException(new ToxicTweetUploadException(request, experimentalNudgeId, ""));
                return;
            } else {
                request.setNudgeExposure(true);
            }
        }

        // Reached when no nudge is present or the request was only marked as exposed.
        result.set(true);
    }

    private void clearRequestedFlags() {
        for (String key : requestedFlags) {
            FeatureSwitches.getDefault().clear(key);
        }
    }

    private boolean isGetNudgeEnabled() {
        return getFlag("nudges_android_first_degree_get_nudge_enabled", true);
    }

    private String resolveProfileId(AudioSpaceState item, MessageItem request) throws Exception {
        DatabaseHelper2 db = this.profileLookup.apply(item.getOwner());
        // The message item's lastModified value selects the status group. When there is no status
        // group the profile id is null, otherwise it is the liked count as text.
        Tweet2 profile = db.loadStatusGroup(request.lastModified);
        return profile != null ? String.valueOf(profile.getLikedCount()) : null;
    }

    private SingleSource<NullableOptional<NudgeData>> fetchNudge(MessageItem item, AudioSpaceState request, String profileId) throws Exception {
        String text = String.valueOf(item.lastModified);
        boolean force = FeatureSwitches.getDefault().getBoolean("nudges_android_util_force_nudge_enabled", false);
        // The message item's lastModified value, as text, and its sourceId go to the repository,
        // along with the force switch, which defaults to false.
        return nudgeRepository.fetchNudge(request.getOwner(), item.sourceId, text, profileId, force);
    }

    private void onFetchComplete(SettableResult result, AudioSpaceState request, MessageItem item, NullableOptional nudge, Throwable throwable) throws Exception {
        handleNudgeResult(result, nudge, request, item, throwable);
    }

    private static void applyDefaults(AudioSpaceState item) {
        MessageItem profile = item.getMessageItem();
        // A header on the message item is copied into the request as its nudge id, and the applied
        // flag is set either way.
        if (profile.header != null) {
            item.setNudgeId(profile.startTime, profile.header);
        }
        item.setNudgeApplied(true);
    }

    private boolean getFlag(String key, boolean defaultValue) {
        requestedFlags.add(key);
        // The default picks the source: true reads ExperimentFeatures and false reads
        // FeatureSwitches, each with that same default.
        return defaultValue ? ExperimentFeatures.isEnabled(key, true) : FeatureSwitches.getDefault().isFeatureEnabled(key, false);
    }

    private List<String> getStringListFlag(String key) {
        requestedFlags.add(key);
        return FeatureSwitches.getDefault().getStringList(key);
    }

    private boolean shouldShowEducation() {
        // True only when the education switch is on and this user's pref_did_show_education is
        // still false.
        return getFlag("nudges_android_education_show", true) && !UserPreferences.forUser(UserIdentifier.getCurrent()).getBoolean("pref_did_show_education", false);
    }

    private boolean shouldShowNudge(AudioSpaceState item) {
        boolean isProd = getFlag("nudges_android_first_degree_productionization", false);
        // With the productionization switch on, no nudge is looked up unless education is still
        // due.
        if (isProd && !shouldShowEducation()) {
            return false;
        }

        MessageItem profile = item.getMessageItem();
        // Requires a message item with a non-empty sourceId.
        boolean hasPendingProfile = profile != null && profile.sourceId != null && !profile.sourceId.isEmpty();
        if (!hasPendingProfile) {
            return false;
        }
        boolean hasHeaderText = profile.lastModified > 0L;
        // A null skip flag counts as false, and a pinned item also skips.
        boolean skipNudge = Preconditions2.defaultIfNull(item.getSkipNudge(), false) || profile.pinned;
        boolean isEducation = hasHeaderText && !skipNudge;
        // Example: lastModified 5, not skipped, and the get-nudge switch left at its true default
        // give true even without force or education.
        return isEducation && (FeatureSwitches.getDefault().getBoolean("nudges_android_util_force_nudge_enabled", false)
                || shouldShowEducation() || isGetNudgeEnabled());
    }

    public static boolean isSkipNudge(AudioSpaceState item) {
        return Preconditions2.defaultIfNull(item.getSkipNudge(), false);
    }

    @Override
    public boolean cancel(AudioSpaceState request) {
        this.disposables.clear();
        return !this.hasPendingNudge;
    }

    @Override
    public PendingResult<?> intercept(AudioSpaceState item, ProgressListener3<ProgressUpdatedEvent> progressListener) {
        MessageItem profile = item.getMessageItem();

        SettableResult result = new SettableResult<>();

        boolean shouldShowNudge = shouldShowNudge(item);
        // Defaults are applied whether or not a nudge is fetched.
        applyDefaults(item);

        if (!shouldShowNudge) {
            result.set(true);
            return result;
        }

        // Set before subscribing so that cancel sees the fetch as pending.
        hasPendingNudge = true;

        // The profile lookup runs in fromCallable and its id feeds fetchNudge. The final callback
        // passes the value or the error to handleNudgeResult. The 500 ms value and this.scheduler
        // go to the two operators in between.
        this.disposables.add(Single.fromCallable(() -> resolveProfileId(item, profile))
                .flatMap(profileId -> fetchNudge(profile, item, profileId))
                .e0(500L, TimeUnit.MILLISECONDS)
                .a0(this.scheduler)
                .W((nudge, throwable) -> onFetchComplete(result, item, profile, nudge, throwable)));

        // Returned still pending; handleNudgeResult completes it later.
        return result;
    }

}
