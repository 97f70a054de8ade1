/*
 * Track selector that adds caption ranking, caption suppression and audio-only rules on top of
 * BaseTrackSelector. Player events reach a PlayerEventListener, which updates shared state:
 * captions enabled, excluded formats, playback mode, current source and whether the stream has
 * video. It calls invalidate only when a value actually changes, which makes the base selector run
 * selection again. On each selectAllTracks call, applyVideoTrackPolicy first disables every
 * renderer not of type 1 when audio-only is in force and announces that state; then the base
 * selection runs. When suppressText is set, type-5 renderers get no normal pick and are filled by
 * applyCaptionOverrides, while text tracks are chosen by rankFormat scores.
 */
package unnamed;

import android.os.Handler;
import android.util.Pair;

import com.google.android.exoplayer2.ExoPlaybackException;

import com.google.android.exoplayer2.Format;
import java.util.List;

public class AudioVideoTrackSelector extends BaseTrackSelector {

    /**
     * Volatile, so selection reads the latest value written by the event callbacks.
     */
    private volatile boolean textTrackEnabled = false;
    /**
     * True when this selector should act as audio-only because of the playback mode; set by
     * setPlaybackMode and recomputed by updateSingleVideoState.
     */
    private boolean singleVideoMode;
    /**
     * True while playerSource is the source carried by the latest DefaultBaseHolder event; the
     * constructor seeds it from PlaybackSourceUtils.isSecondary.
     */
    private boolean isSingleVideoSource;
    /**
     * Set when the stream reports no video; together with singleVideoMode it forms
     * hasAudioOnlyOverride.
     */
    private boolean audioOnlyPreferred;
    private MultiVideoPlayback.VideoMode currentMode;

    /**
     * Formats excluded through events; rankFormat scores them 0, so selectTextTrack never picks
     * them. Membership uses Format.equals.
     */
    private final List<Format> excludedFormats = ListFactory.newList();
    private final FilterBuilder eventBus;
    private final PlaybackSource playerSource;
    private final boolean suppressText;
    private final boolean isCaptionedSource;

    public AudioVideoTrackSelector(ComposerArgs2 args) {
        this(new AdaptiveTrackChoice.Factory(), args);
    }

    public AudioVideoTrackSelector(TrackChoice.TrackSelectionFactory trackSelectionFactory, ComposerArgs2 args) {
        super(trackSelectionFactory);
        eventBus = args.user;
        // The listener is subscribed before the other fields are set. The cast requires eventBus
        // to also be a HandlerProvider, or construction fails with ClassCastException.
        eventBus.add(new PlayerEventListener(((HandlerProvider) eventBus).getHandler()));
        // With the playlist flag on, the source comes from options, using the selected source or
        // falling back to the default; otherwise the session is used.
        playerSource = VideoPlaybackFlags.isPlaylistApiEnabled() ? resolvePlayerSource(args) : args.session;
        isCaptionedSource = playerSource instanceof CaptionedPlaybackSource;
        suppressText = VideoPlaybackFlags.isHydraMediaPlayerEnabled();
        singleVideoMode = false;
        isSingleVideoSource = !PlaybackSourceUtils.isSecondary(playerSource);
        currentMode = MultiVideoPlayback.VideoMode.MULTI_VIDEO;
        // Non-empty hashtags are written into the parameters as preferred languages, in list
        // order.
        if (!args.hashtags.isEmpty()) {
            SelectorParametersBuilder languageParams = getParameters().toBuilder();
            languageParams.setPreferredLanguages(args.hashtags.toArray(new String[args.hashtags.size()]));
            setParameters(languageParams);
        }
    }

    private boolean isTextOrCaptionedSourceActive() {
        return textTrackEnabled || isCaptionedSource;
    }

    private static PlaybackSource resolvePlayerSource(ComposerArgs2 args) {
        return args.options.getSelectedSource() == null ? args.options.getDefaultSource() : args.options.getSelectedSource();
    }

    /**
     * Returns the first renderer of type 5 that has at least one track group, or -1 if none does.
     * For example, types [1,5,5] with groups only at index 2 give 2.
     */
    private static int findAudioRendererIndex(RendererMapping.TrackInfo info, int rendererCount) {
        for (int i = 0; i < rendererCount; ++i) {
            if (info.getRendererType(i) == 5 && info.getTrackGroups(i).length > 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Recomputes the rank for the chosen track, so the TextTrackRank carries the same score that
     * selectTextTrack compared.
     */
    private TextTrackRank buildOverrideInfo(SelectorParameters params, FormatGroup group,
                               int trackIndex, String language) {
        return new TextTrackRank(group.getFormat(trackIndex), params,
                this.rankFormat(params, params.preferredTextLanguages, group, trackIndex), language);
    }

    private int rankFormat(SelectorParameters params, ReadOnlyList<String> preferredFormats, FormatGroup group, int trackIndex) {
        Format format = group.getFormat(trackIndex);
        // An excluded format returns 0 at once, a rank selectTextTrack never accepts because it
        // only takes ranks above 0.
        if (!this.excludedFormats.contains(format)) {
        } else {
            return 0;
        }
        boolean preferredLanguageFound;
        int preferredLanguageScore = 0;

        // the first positive score wins; no match leaves the score at 0
        for (int i = 0; i < preferredFormats.size(); ++i) {
            int score = BaseTrackSelector.getLanguageScore(format, preferredFormats.get(i), false);
            if (score > 0) {
                preferredLanguageScore = score;
                break;
            }
        }

        // A match counts only when the score reaches the PARTIAL_MATCH threshold; weaker positive
        // scores are treated like no match.
        preferredLanguageFound = preferredLanguageScore >= LanguageMatch.PARTIAL_MATCH.getScore();
        // A track that is not CEA-608/708 scores 3 on a language match and 0 otherwise. A CEA
        // track scores only while captions are on or the source is captioned: 4 on a language
        // match, else 2 for an undetermined language when allowed, else 1 when bit 1 survives
        // masking, else 0. So a matching CEA track (4) beats a matching non-CEA track (3).
        if (!PlayerUtils.areEqual("application/cea-608", format.sampleMimeType) && !PlayerUtils.areEqual("application/cea-708", format.sampleMimeType)) {
            if (preferredLanguageFound) {
                return 3;
            }
        } else if (isTextOrCaptionedSourceActive()) {
            // Ignored selection flags are cleared before the bit test below. For example, flags
            // 0b11 with ignored flags 0b01 give 0b10, so the rank-1 check fails.
            int maskedSelectionFlags = format.selectionFlags & ~params.ignoredSelectionFlags;
            if (preferredLanguageFound) {
                return 4;
            } else {
                // normalizeLanguage returning null marks a track with no usable language tag.
                if (params.selectUndeterminedLanguage && BaseTrackSelector.normalizeLanguage(format.language) == null) {
                    return 2;
                }

                if ((maskedSelectionFlags & 1) != 0) {
                    return 1;
                }
            }
        }

        return 0;
    }

    private void addExcludedFormat(Format format) {
        this.excludedFormats.add(format);
        this.invalidate();
    }

    private void setCaptionsEnabled(boolean enabled) {
        if (enabled != this.textTrackEnabled) {
            this.textTrackEnabled = enabled;
            this.invalidate();
        }
    }

    /**
     * The mode itself is stored even when singleVideoMode does not change, so later source events
     * can re-evaluate SINGLE_VIDEO.
     */
    private void setPlaybackMode(BuilderWrapper change) {
        boolean oldSingleVideoMode = this.singleVideoMode;
        switch (change.builder) {
            case AUDIO_ONLY:
                this.singleVideoMode = true;
                break;
            case MULTI_VIDEO:
                this.singleVideoMode = false;
                break;
            case SINGLE_VIDEO:
                // In SINGLE_VIDEO, audio-only applies only to a selector whose source is not the
                // single source being shown.
                this.singleVideoMode = !this.isSingleVideoSource;
        }

        // Selection reruns only on an actual change.
        if (oldSingleVideoMode != this.singleVideoMode) {
            this.invalidate();
        }

        this.currentMode = change.builder;
    }

    /**
     * The source is compared by reference with playerSource. The mode flag is recomputed only
     * while in SINGLE_VIDEO, using the same rule as setPlaybackMode.
     */
    private void updateSingleVideoState(DefaultBaseHolder session) {
        this.isSingleVideoSource = session.source == this.playerSource;
        if (this.currentMode == MultiVideoPlayback.VideoMode.SINGLE_VIDEO) {
            boolean wasSingleVideoMode = this.singleVideoMode;
            this.singleVideoMode = !this.isSingleVideoSource;
            if (wasSingleVideoMode != this.singleVideoMode) {
                this.invalidate();
            }
        }

    }

    private void updateAudioOnlyState(VideoStreamStateEvent state) {
        boolean oldAudioOnlyPreferred = this.audioOnlyPreferred;
        // A stream reporting no video turns the audio-only preference on.
        this.audioOnlyPreferred = !state.hasVideo;
        if (oldAudioOnlyPreferred != this.audioOnlyPreferred) {
            this.invalidate();
        }

    }

    /**
     * Fills the type-5 slots in selectedTracks from the track groups of the first type-5 renderer
     * that has groups, one pick per group, in order. For example, two groups and type-5 renderers
     * at indices 1 and 3 give selectedTracks[1] the pick from group 0 and selectedTracks[3] the
     * pick from group 1. Type-5 slots beyond the number of groups keep their base result.
     */
    private void applyCaptionOverrides(RendererMapping.TrackInfo info, int[][][] rendererFormatSupports,
                                       SelectorParameters params,
                                       TrackChoice.TrackDefinition[] selectedTracks) throws ExoPlaybackException {
        int rendererCount = info.getRendererCount();
        int audioRendererIndex = findAudioRendererIndex(info, rendererCount);
        if (audioRendererIndex != -1) {
            TrackChoice.TrackDefinition[] audioOverrides = this.buildRendererOverrides(info.getTrackGroups(audioRendererIndex),
                    rendererFormatSupports[audioRendererIndex], params);
            if (audioOverrides != null && audioOverrides.length > 0) {
                int overrideIndex = 0;

                for (int i = 0; i < rendererCount; ++i) {
                    if (info.getRendererType(i) == 5 && overrideIndex < audioOverrides.length) {
                        selectedTracks[i] = audioOverrides[overrideIndex++];
                    }
                }
            }
        }
    }

    private boolean hasAudioOnlyOverride() {
        return this.singleVideoMode || this.audioOnlyPreferred;
    }

    /**
     * Runs on every selection. It rebuilds the parameters so that every renderer other than type 1
     * is disabled exactly when audio-only is in force, and it re-announces that state on the event
     * bus each time.
     */
    private void applyVideoTrackPolicy(RendererMapping.TrackInfo info) {
        int rendererCount = info.getRendererCount();
        SelectorParametersBuilder params = this.getParameters().toBuilder();
        for (int i = 0; i < rendererCount; ++i) {
            if (1 != info.getRendererType(i)) {
                params.setRendererDisabled(i, this.hasAudioOnlyOverride());
            }
        }

        this.setParameters(params);
        if (this.hasAudioOnlyOverride()) {
            this.eventBus.dispatch(new AudioOnlyEnabledEvent(this.playerSource));
        } else {
            this.eventBus.dispatch(new AudioOnlyDisabledEvent(this.playerSource));
        }

    }

    @Override
    protected TrackChoice.TrackDefinition[] selectAllTracks(RendererMapping.TrackInfo info,
                                                                 int[][][] rendererFormatSupports,
                                                                 int[] mixedMimeTypeSupports,
                                                                 SelectorParameters params) throws ExoPlaybackException {
        // The policy is applied before the base selection runs.
        this.applyVideoTrackPolicy(info);
        TrackChoice.TrackDefinition[] selectedTracks = super.selectAllTracks(info, rendererFormatSupports,
                mixedMimeTypeSupports, params);
        // Only the suppressText path needs the manual fill, because selectTrackOfType then returns
        // null for type 5.
        if (this.suppressText) {
            this.applyCaptionOverrides(info, rendererFormatSupports, params, selectedTracks);
        }

        return selectedTracks;
    }

    @Override
    protected TrackChoice.TrackDefinition selectTrackOfType(int rendererType,
                                                                 TrackGroupList groups,
                                                                 int[][] formatSupport,
                                                                 SelectorParameters params) throws ExoPlaybackException {
        // Returning null for type 5 under suppressText leaves those renderers to
        // applyCaptionOverrides.
        return this.suppressText && rendererType == 5 ? null :
                super.selectTrackOfType(rendererType, groups, formatSupport, params);
    }

    @Override
    protected Pair<TrackChoice.TrackDefinition, TextTrackRank>
    selectTextTrack(TrackGroupList groups, int[][] formatSupport,
            SelectorParameters params, String language) {
        FormatGroup selectedGroup = null;
        int selectedTrackIndex = 0;
        int selectedFormatRank = 0;

        // Scans every supported track in every group and keeps the strictly highest rank. Ties go
        // to the first track seen, and rank 0 is never chosen.
        for (int groupIndex = 0; groupIndex < groups.length; ++groupIndex) {
            FormatGroup candidateGroup = groups.get(groupIndex);
            int[] formatSupports = formatSupport[groupIndex];

            for (int trackIndex = 0; trackIndex < candidateGroup.length; ++trackIndex) {
                if (isSupported(formatSupports[trackIndex], params.allowExceedingCapabilities)) {
                    int formatRank = this.rankFormat(params, params.preferredTextLanguages, candidateGroup, trackIndex);
                    if (formatRank > selectedFormatRank) {
                        selectedGroup = candidateGroup;
                        selectedTrackIndex = trackIndex;
                        selectedFormatRank = formatRank;
                    }
                }
            }
        }

        // Both outcomes notify the event bus, with either the chosen format's log string or NONE.
        // A null return tells the caller that no text track was picked.
        if (selectedGroup != null) {
            this.eventBus.dispatch(new CaptionFormatEvent(Format.toLogString(selectedGroup.getFormat(selectedTrackIndex))));
            return new Pair<>(new TrackChoice.TrackDefinition(selectedGroup, selectedTrackIndex),
                    this.buildOverrideInfo(params, selectedGroup, selectedTrackIndex, language));
        } else {
            this.eventBus.dispatch(CaptionFormatEvent.NONE);
            return null;
        }
    }

    /**
     * Picks one track per group by wrapping each group on its own. It calls the superclass method
     * directly, because this class's override returns null for type 5 when suppressText is set.
     * The result has one entry per group.
     */
    protected TrackChoice.TrackDefinition[] buildRendererOverrides(TrackGroupList tracks,
                                                                               int[][] formatSupports,
                                                                               SelectorParameters params) throws ExoPlaybackException {
        TrackChoice.TrackDefinition[] tracks1 = new TrackChoice.TrackDefinition[tracks.length];

        for (int i = 0; i < tracks.length; ++i) {
            TrackGroupList singleTrack = new TrackGroupList(new FormatGroup[]{tracks.get(i)});
            tracks1[i] = super.selectTrackOfType(5, singleTrack,
                    new int[][]{formatSupports[i]}, params);
        }

        return tracks1;
    }

    /**
     * Forwards each subscribed event to the matching state method of the outer selector. Every
     * emitter gets the handler taken from eventBus in the constructor, and every view is accepted.
     */
    private class PlayerEventListener extends PlayerEventSubscriber {
        private final Handler mainHandler;

        PlayerEventListener(Handler handler) {
            this.mainHandler = handler;
        }

        @Override
        public Handler getHandler(EventEmitter emitter) {
            return this.mainHandler;
        }

        @Override
        public boolean accepts(ViewBase view) {
            return true;
        }

        @Override
        protected void registerHandlers() {
            this.subscribe(FlagHolder.class, (flag, host) -> {
                this.onCaptionsToggle(flag, host);
            }, 2);
            this.subscribe(CaptionFormatExclusionEvent.class, (event, host) -> {
                this.onFormatExcluded(event, host);
            }, 2);
            this.subscribe(BuilderWrapper.class, (builder, host) -> {
                this.onPlaybackMode(builder, host);
            }, 2);
            this.subscribe(DefaultBaseHolder.class, (session, host) -> {
                this.onSourceChanged(session, host);
            }, 2);
            this.subscribe(VideoStreamStateEvent.class, (state, host) -> {
                this.onStreamState(state, host);
            }, 2);
        }

        private void onCaptionsToggle(FlagHolder flag, EventContext host) throws Exception {
            AudioVideoTrackSelector.this.setCaptionsEnabled(flag.enabled);
        }

        private void onFormatExcluded(CaptionFormatExclusionEvent event, EventContext host) throws Exception {
            AudioVideoTrackSelector.this.addExcludedFormat(event.format);
        }

        private void onPlaybackMode(BuilderWrapper builder, EventContext host) throws Exception {
            AudioVideoTrackSelector.this.setPlaybackMode(builder);
        }

        private void onSourceChanged(DefaultBaseHolder session, EventContext host) throws Exception {
            AudioVideoTrackSelector.this.updateSingleVideoState(session);
        }

        private void onStreamState(VideoStreamStateEvent state, EventContext host) throws Exception {
            AudioVideoTrackSelector.this.updateAudioOnlyState(state);
        }
    }
}
