package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One instance answers the n880, yb0 and s0.e callback sets at once, so all three feed the same
 * dispatcher and shared state.
 */
public class PlayerEventListener implements n880, yb0, com.google.android.exoplayer2.s0.e {

    /**
     * Variants of the most recent HLS master playlist seen by x; g0 compares a failed request's
     * uri with each entry's a to find which variant failed.
     */
    private final List<com.google.android.exoplayer2.source.hls.playlist.c.a> variants = CollectionUtils.newList();
    /**
     * Every event this class creates leaves through this one dispatcher.
     */
    private final FilterBuilder dispatcher;
    /**
     * Source of the item attached to events; F0 is the only method here that replaces it.
     */
    private final ItemHolder itemHolder;
    /**
     * N reads three values from it and d refreshes it.
     */
    private final PlaybackInfo playbackInfo;
    private final MetadataHandler metadataHandler;
    /**
     * Written only by w and read only by b0.
     */
    private boolean gateActive;
    /**
     * Last flag actually sent in a PlayWhenReadyChangedEvent, not the latest one received; A0
     * compares incoming flags against it.
     */
    private boolean playWhenReady;
    /**
     * False until A0 first sees state 3, so that first call sends the flag even when it equals the
     * default false.
     */
    private boolean hasSentState;
    /**
     * Starts at 1, which A0 treats as always reportable, so the first state received is sent
     * whatever it is.
     */
    private int playbackState = 1;

    /**
     * Builds its own MetadataHandler; the package-private overload lets code in this package
     * supply one instead.
     */
    public PlayerEventListener(FilterBuilder dispatcher, ItemHolder itemHolder, PlaybackInfo playbackInfo) {
        this(dispatcher, itemHolder, playbackInfo, new MetadataHandler());
    }

    PlayerEventListener(FilterBuilder dispatcher, ItemHolder itemHolder, PlaybackInfo playbackInfo, MetadataHandler metadataHandler) {
        this.dispatcher = dispatcher;
        this.itemHolder = itemHolder;
        this.playbackInfo = playbackInfo;
        this.metadataHandler = metadataHandler;
    }

    /**
     * No field of this class is read or changed here; the lks helper receives this listener and
     * the value, so any effect depends on that helper, as with the other lks, kks and c880
     * callbacks.
     */
    @Override
    public void A(int value) {
        lks.j(this, value);
    }

    /**
     * Can send two events. The PlayWhenReadyChangedEvent goes out only in state 3, the first time
     * that state is seen or when the flag differs from the last one sent; flag changes seen in
     * other states wait until state 3. Example: (true,2) sends no flag event, then (true,3) sends
     * true, (true,3) again sends nothing, (false,2) sends nothing, (false,3) sends false.
     */
    @Override
    public void A0(boolean playWhenReady, int playbackState) {
        boolean sendState = playbackState == 3 &&
                (this.playWhenReady != playWhenReady || !hasSentState);

        if (sendState) {
            this.playWhenReady = playWhenReady;
            hasSentState = true;
            dispatcher.dispatch(new PlayWhenReadyChangedEvent(itemHolder.getItem(), playWhenReady));
        }

        // Always reported while the previous state is the initial one (1), otherwise only on change.
        boolean stateChanged = this.playbackState == 1 ||
                this.playbackState != playbackState;

        // Stored only after the comparison above, which needs the previous value.
        this.playbackState = playbackState;

        if (stateChanged) {
            // Carries the incoming flag even when no PlayWhenReadyChangedEvent went out for it.
            dispatcher.dispatch(new PlayerStateChangedEvent(itemHolder.getItem(), playWhenReady, playbackState));
        }
    }

    /**
     * Like every callback here that takes a yb0.a, this leaves the class's fields alone and gives
     * the listener and arguments to a static xb0 helper.
     */
    @Override
    public void B(yb0.a eventTime, j0o mediaLoadData) {
        xb0.d0(this, eventTime, mediaLoadData);
    }

    @Override
    public void B0(int width, int height, int rotation, float ratio) {
        c580.b(this, width, height, rotation, ratio);
    }

    @Override
    public void C(yb0.a eventTime, int width, int height) {
        xb0.a0(this, eventTime, width, height);
    }

    @Override
    public void C0(Object output, long renderTimeMs) {
        c880.a(this, output, renderTimeMs);
    }

    @Override
    public void D(com.google.android.exoplayer2.j0 mediaMetadata) {
        lks.h(this, mediaMetadata);
    }

    @Override
    public void D0(yb0.a eventTime, String decoderName) {
        xb0.h0(this, eventTime, decoderName);
    }

    @Override
    public void E(yb0.a eventTime, h980 videoSize) {
        xb0.o0(this, eventTime, videoSize);
    }

    @Override
    public void E0(yb0.a eventTime, String decoderName, long timeMs) {
        xb0.b(this, eventTime, decoderName, timeMs);
    }

    @Override
    public void F(yb0.a eventTime, g240 trackGroups, m240 trackSelections) {
        xb0.c0(this, eventTime, trackGroups, trackSelections);
    }

    /**
     * Decides which item the following events carry.
     */
    @Override
    public void F0(com.google.android.exoplayer2.i0 mediaItem, int reason) {
        // A null item or null b keeps the held item, so later events still carry the previous one.
        if(mediaItem == null || mediaItem.b == null) return;
        // b.h of any other type makes this cast throw ClassCastException.
        ParcelableItem2 item = (ParcelableItem2) mediaItem.b.h;
        itemHolder.setItem(item);
    }

    @Override
    public void G(yb0.a eventTime, int width, int height, int rotation, float ratio) {
        xb0.n0(this, eventTime, width, height, rotation, ratio);
    }

    @Override
    public void G0(yb0.a eventTime, sld counters) {
        xb0.j0(this, eventTime, counters);
    }

    @Override
    public void H(int value, boolean enabled) {
        lks.d(this, value, enabled);
    }

    @Override
    public void H0(yb0.a eventTime, int value) {
        xb0.w(this, eventTime, value);
    }

    @Override
    public void I(yb0.a eventTime, int trackType, String decoderName, long durationMs) {
        xb0.p(this, eventTime, trackType, decoderName, durationMs);
    }

    @Override
    public void I0(g240 trackGroups, m240 trackSelections) {
        for (int i = 0; i < trackSelections.a; i++) {
            l240 track = trackSelections.a(i);
            if (track instanceof oxf) {
                oxf trackSelection = (oxf) track;
                hoh selectedFormat = trackSelection.q();
                if (selectedFormat != null &&
                        zfo.p(selectedFormat.q0) &&
                        selectedFormat.g0 != null &&
                        selectedFormat.g0.contains("auto-generated")) {
                    dispatcher.dispatch(new AutoGeneratedCaptionsEvent());
                    break;
                }
            }
        }

        // Any format in any group whose q0 contains audio settles the answer as true and returns;
        // no groups, empty groups or no such format give false. Example: groups [video] and
        // [video, audio] send true on reaching the second group's second format.
        f240 group;
        for (int i = 0; i < trackGroups.f0; i++) {
            group = trackGroups.a(i);
            for (int j = 0; j < group.f0; j++) {
                String mimeType = group.a(j).q0;
                if (mimeType != null && mimeType.contains("audio")) {
                    dispatcher.dispatch(new AudioTrackPresenceEvent(itemHolder.getItem(), true));
                    return;
                }
            }
        }
        dispatcher.dispatch(new AudioTrackPresenceEvent(itemHolder.getItem(), false));
    }

    @Override
    public void J(yb0.a eventTime, hoh format, uld evaluation) {
        xb0.h(this, eventTime, format, evaluation);
    }

    @Override
    public void J0(yb0.a eventTime, t1n loadEventInfo, j0o mediaLoadData) {
        xb0.E(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void K(yb0.a eventTime, Object output, long renderTimeMs) {
        xb0.U(this, eventTime, output, renderTimeMs);
    }

    @Override
    public void K0(hoh format, uld evaluation) {
        c880.f(this, format, evaluation);
    }

    @Override
    public void L(yb0.a eventTime, PlaybackException error) {
        xb0.P(this, eventTime, error);
    }

    @Override
    public void L0(yb0.a eventTime, float volume) {
        xb0.p0(this, eventTime, volume);
    }

    @Override
    public void M(yb0.a eventTime, int trackType, hoh format) {
        xb0.q(this, eventTime, trackType, format);
    }

    @Override
    public void M0(yb0.a eventTime, int value, long first, long second) {
        xb0.k(this, eventTime, value, first, second);
    }

    /**
     * Reads the three playbackInfo values at this moment, then sends the RenderInfoEvent before
     * the FrameRenderedEvent.
     */
    @Override
    public void N() {
        RenderInfo audioChannels = RenderInfo.of(playbackInfo.getFirstInfoValue(), playbackInfo.getSecondInfoValue(), playbackInfo.getThirdInfoValue());
        dispatcher.dispatch(new RenderInfoEvent(itemHolder.getItem(), audioChannels));
        dispatcher.dispatch(new FrameRenderedEvent(itemHolder.getItem()));
    }

    @Override
    public void N0(yb0.a eventTime, int value, long first, long second) {
        xb0.m(this, eventTime, value, first, second);
    }

    /**
     * A null list is dropped; an empty but non-null list is still wrapped and sent.
     */
    @Override
    public void O(List<v18> cues) {
        if (cues != null) {
            dispatcher.dispatch(new CuesEvent(itemHolder.getItem(), new CueList(cues)));
        }
    }

    @Override
    public void O0(boolean playWhenReady, int playbackState) {
        lks.i(this, playWhenReady, playbackState);
    }

    /**
     * Parsing and dispatch of metadata are left to metadataHandler, which gets the dispatcher and
     * the current item.
     */
    @Override
    public void P(tdo metadata) {
        metadataHandler.handle(dispatcher, metadata, itemHolder.getItem());
    }

    @Override
    public void P0(yb0.a eventTime, j0o mediaLoadData) {
        xb0.r(this, eventTime, mediaLoadData);
    }

    @Override
    public void Q(Exception error) {
        c880.b(this, error);
    }

    @Override
    public void Q0(yb0.a eventTime, hoh format, uld evaluation) {
        xb0.m0(this, eventTime, format, evaluation);
    }

    @Override
    public void R(yb0.a eventTime, sld counters) {
        xb0.i0(this, eventTime, counters);
    }

    @Override
    public void R0(yb0.a eventTime) {
        xb0.y(this, eventTime);
    }

    @Override
    public void S(yb0.a eventTime, int trackType, sld counters) {
        xb0.o(this, eventTime, trackType, counters);
    }

    @Override
    public void S0(yb0.a eventTime, int value, long timeMs) {
        xb0.z(this, eventTime, value, timeMs);
    }

    @Override
    public void T(yb0.a eventTime, t1n loadEventInfo, j0o mediaLoadData) {
        xb0.D(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void T0(yb0.a eventTime, boolean enabled) {
        xb0.B(this, eventTime, enabled);
    }

    @Override
    public void U(int width, int height) {
        lks.p(this, width, height);
    }

    @Override
    public void U0(yb0.a eventTime, com.google.android.exoplayer2.s0.b commands) {
        xb0.l(this, eventTime, commands);
    }

    @Override
    public void V(yb0.a eventTime, int value) {
        xb0.S(this, eventTime, value);
    }

    @Override
    public void V0(yb0.a eventTime, boolean playWhenReady, int playbackState) {
        xb0.L(this, eventTime, playWhenReady, playbackState);
    }

    @Override
    public void W(PlaybackException error) {
        lks.l(this, error);
    }

    @Override
    public void W0(yb0.a eventTime, com.google.android.exoplayer2.i0 mediaItem, int reason) {
        xb0.I(this, eventTime, mediaItem, reason);
    }

    @Override
    public void X(yb0.a eventTime, String decoderName, long timeMs) {
        xb0.f0(this, eventTime, decoderName, timeMs);
    }

    @Override
    public void X0(yb0.a eventTime, sld counters) {
        xb0.e(this, eventTime, counters);
    }

    @Override
    public void Y(yb0.a eventTime, com.google.android.exoplayer2.j0 mediaMetadata) {
        xb0.J(this, eventTime, mediaMetadata);
    }

    @Override
    public void Y0(yb0.a eventTime, Exception error) {
        xb0.x(this, eventTime, error);
    }

    @Override
    public void Z(yb0.a eventTime, com.google.android.exoplayer2.s0.f oldPosition, com.google.android.exoplayer2.s0.f newPosition, int reason) {
        xb0.T(this, eventTime, oldPosition, newPosition, reason);
    }

    @Override
    public void Z0(yb0.a eventTime, boolean enabled) {
        xb0.H(this, eventTime, enabled);
    }

    @Override
    public void a(boolean enabled) {
        lks.o(this, enabled);
    }

    @Override
    public void a0(h2e info) {
        lks.c(this, info);
    }

    @Override
    public void a1(yb0.a eventTime, int value) {
        xb0.O(this, eventTime, value);
    }

    @Override
    public void b(yb0.a eventTime) {
        xb0.s(this, eventTime);
    }

    /**
     * Reacts only after w has set gateActive with a nonzero reason, and only to an argument of 0.
     * Example: w(1) then b0(0) dispatches; w(0) then b0(0), or w(1) then b0(250), does not.
     */
    @Override
    public void b0(int timeBehindLiveWindowMs) {
        if (gateActive && timeBehindLiveWindowMs == 0) {
            dispatcher.dispatch(new GatedPlaybackEvent(itemHolder.getItem()));
        }
    }

    @Override
    public void b1(yb0.a eventTime) {
        xb0.u(this, eventTime);
    }

    /**
     * Sizes with a zero or negative side, such as 0 by 0, are ignored rather than sent.
     */
    @Override
    public void c(h980 videoSize) {
        if (videoSize.a > 0 && videoSize.b > 0) {
            dispatcher.dispatch(new VideoSizeChangedEvent(itemHolder.getItem(), Size3.of(videoSize.a, videoSize.b)));
        }
    }

    @Override
    public void c0(yb0.a eventTime) {
        xb0.t(this, eventTime);
    }

    @Override
    public void c1(com.google.android.exoplayer2.s0 player, yb0.b events) {
        xb0.A(this, player, events);
    }

    /**
     * playbackInfo is refreshed before the event goes out; the event itself carries only
     * parameters.a.
     */
    @Override
    public void d(ajs parameters) {
        playbackInfo.refreshPlaybackParameters();
        dispatcher.dispatch(new PlaybackParametersChangedEvent(itemHolder.getItem(), parameters.a));
    }

    @Override
    public void d0(yb0.a eventTime, String decoderName) {
        xb0.d(this, eventTime, decoderName);
    }

    @Override
    public void d1(long offsetUs, int frameCount) {
        c880.d(this, offsetUs, frameCount);
    }

    @Override
    public void e(com.google.android.exoplayer2.s0.f oldPosition, com.google.android.exoplayer2.s0.f newPosition, int reason) {
        lks.m(this, oldPosition, newPosition, reason);
    }

    @Override
    public void e0(boolean enabled) {
        lks.f(this, enabled);
    }

    @Override
    public void e1(boolean enabled) {
        lks.g(this, enabled);
    }

    @Override
    public void f(int value) {
        lks.k(this, value);
    }

    /**
     * No-op, like g, h0, m and m0 below; these callbacks produce no event and change no state.
     */
    @Override
    public void f0() {

    }

    @Override
    public void g(boolean enabled) {

    }

    /**
     * Walks the cause chain of error, at most 99 links deep, so a chain that loops back on itself
     * still ends. A forbidden response code or an OutOfMemoryError ends the walk with its own
     * event; otherwise the general PlaybackErrorEvent is sent last.
     */
    @Override
    public void g0(PlaybackException error) {
        Throwable cause = error.getCause();

        int i = 1;
        while (cause != null && i < 100) {

            // For any other i0 value the walk does not stop here: a matching variant gets a
            // VariantLoadErrorEvent and the walk goes on, so the general error event can still
            // follow.
            if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                HttpDataSource.InvalidResponseCodeException e =
                        (HttpDataSource.InvalidResponseCodeException) ObjectUtils.cast(cause);

                if (e.i0 == HttpURLConnection.HTTP_FORBIDDEN) {
                    ErrorInfo errInfo = ErrorInfo.forbidden(itemHolder.getItem(), cause);
                    dispatcher.dispatch(errInfo);
                    return;
                }

                // Empty until x has stored a master playlist, so no variant event can come before
                // then.
                for (com.google.android.exoplayer2.source.hls.playlist.c.a variant : variants) {
                    Uri responseUri = e.g0.a;
                    Uri uri = variant.a;

                    // An absolute variant uri is compared with the whole response uri; a relative
                    // one only with the response uri's path, parsed as a uri. Only the first equal
                    // variant is reported.
                    boolean validUrl = uri.equals(uri.isAbsolute() ?
                            responseUri :
                            Uri.parse(responseUri.getPath()));

                    if (validUrl) {
                        dispatcher.dispatch(new VariantLoadErrorEvent(itemHolder.getItem(), variant.b));
                        break;
                    }
                }
            }

            // An OutOfMemoryError among the first 99 causes replaces the general event, even after
            // a VariantLoadErrorEvent was sent for a shallower cause.
            if (cause instanceof OutOfMemoryError) {
                dispatcher.dispatch(PlaybackErrorEvent.outOfMemory(itemHolder.getItem(), cause));
                return;
            }

            cause = cause.getCause();
            i++;
        }
        // Reached when nothing ended the walk; it wraps the original error, not the deepest cause.
        dispatcher.dispatch(PlaybackErrorEvent.fromException(itemHolder.getItem(), error));
    }

    @Override
    public void h(String decoderName) {
        c880.c(this, decoderName);
    }

    @Override
    public void h0(sld counters) {

    }

    @Override
    public void i(yb0.a eventTime, boolean enabled) {
        xb0.C(this, eventTime, enabled);
    }

    @Override
    public void i0(yb0.a eventTime, int value) {
        xb0.N(this, eventTime, value);
    }

    @Override
    public void j(yb0.a eventTime, Exception error) {
        xb0.a(this, eventTime, error);
    }

    @Override
    public void j0(yb0.a eventTime) {
        xb0.v(this, eventTime);
    }

    @Override
    public void k(yb0.a eventTime, Exception error) {
        xb0.j(this, eventTime, error);
    }

    @Override
    public void k0(yb0.a eventTime) {
        xb0.X(this, eventTime);
    }

    @Override
    public void l(List list) {
        kks.s(this, list);
    }

    @Override
    public void l0(float volume) {
        lks.q(this, volume);
    }

    @Override
    public void m(hoh format) {

    }

    @Override
    public void m0(sld counters) {

    }

    /**
     * Only the decoder name is passed on; both timing arguments are dropped.
     */
    @Override
    public void n(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        dispatcher.dispatch(new DecoderInitializedEvent(itemHolder.getItem(), decoderName));
    }

    @Override
    public void n0(yb0.a eventTime, hoh format) {
        xb0.g(this, eventTime, format);
    }

    @Override
    public void o(yb0.a eventTime, int trackType, sld counters) {
        xb0.n(this, eventTime, trackType, counters);
    }

    @Override
    public void o0(yb0.a eventTime, String decoderName, long first, long second) {
        xb0.c(this, eventTime, decoderName, first, second);
    }

    @Override
    public void p(yb0.a eventTime, boolean enabled) {
        xb0.Y(this, eventTime, enabled);
    }

    @Override
    public void p0(yb0.a eventTime, int value) {
        xb0.V(this, eventTime, value);
    }

    @Override
    public void q(yb0.a eventTime, ajs parameters) {
        xb0.M(this, eventTime, parameters);
    }

    @Override
    public void q0(yb0.a eventTime, List list) {
        xb0.Z(this, eventTime, list);
    }

    @Override
    public void r(yb0.a eventTime, t1n loadEventInfo, j0o mediaLoadData, IOException error, boolean wasCanceled) {
        xb0.F(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override
    public void r0(yb0.a eventTime, Exception error) {
        xb0.e0(this, eventTime, error);
    }

    @Override
    public void s(yb0.a eventTime, long offsetUs, int frameCount) {
        xb0.k0(this, eventTime, offsetUs, frameCount);
    }

    @Override
    public void s0(com.google.android.exoplayer2.s0 player, com.google.android.exoplayer2.s0.d events) {
        lks.e(this, player, events);
    }

    @Override
    public void t(yb0.a eventTime, tdo metadata) {
        xb0.K(this, eventTime, metadata);
    }

    @Override
    public void t0(yb0.a eventTime, int value) {
        xb0.b0(this, eventTime, value);
    }

    @Override
    public void u(com.google.android.exoplayer2.s0.b commands) {
        lks.a(this, commands);
    }

    /**
     * The event carries the first argument; newPositionMs is not used.
     */
    @Override
    public void u0(int reason, long newPositionMs) {
        dispatcher.dispatch(new DroppedFramesEvent(itemHolder.getItem(), reason));
    }

    @Override
    public void v(yb0.a eventTime, long timeMs) {
        xb0.i(this, eventTime, timeMs);
    }

    @Override
    public void v0(yb0.a eventTime, hoh format) {
        xb0.l0(this, eventTime, format);
    }

    /**
     * Any nonzero reason arms the gate b0 checks; 0 disarms it.
     */
    @Override
    public void w(int reason) {
        this.gateActive = reason != 0;
    }

    @Override
    public void w0(yb0.a eventTime, String decoderName, long first, long second) {
        xb0.g0(this, eventTime, decoderName, first, second);
    }

    /**
     * Reads the manifest of the first window; an empty timeline throws IndexOutOfBoundsException
     * and the method returns, leaving variants as they were.
     */
    @Override
    public void x(com.google.android.exoplayer2.z0 timeline, int reason) {
        Object manifestObject;
        try {
            manifestObject = timeline.n(0, new com.google.android.exoplayer2.z0.c()).d;
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        // Manifests of any other type also leave variants untouched, so g0 keeps matching against
        // the last HLS list.
        if (manifestObject instanceof com.google.android.exoplayer2.source.hls.a) {
            com.google.android.exoplayer2.source.hls.a manifest =
                    (com.google.android.exoplayer2.source.hls.a) ObjectUtils.cast(manifestObject);

            com.google.android.exoplayer2.source.hls.playlist.c masterPlaylist = manifest.a;
            // Variants are replaced with the current master playlist's list on every HLS timeline
            // update.
            variants.clear();
            variants.addAll(masterPlaylist.h);
            dispatcher.dispatch(new MasterPlaylistLoadedEvent(itemHolder.getItem(), masterPlaylist));

            com.google.android.exoplayer2.source.hls.playlist.d mediaPlaylist = manifest.b;
            // The start time is sent only when p is set; h is treated as microseconds and Date
            // takes milliseconds, so 1500000 becomes 1500.
            if (mediaPlaylist.p) {
                Date startTime = new Date(TimeUnit.MICROSECONDS.toMillis(mediaPlaylist.h));
                dispatcher.dispatch(new PlaylistStartTimeEvent(itemHolder.getItem(), startTime));
            }
        }
    }

    @Override
    public void x0(yb0.a eventTime, sld counters) {
        xb0.f(this, eventTime, counters);
    }

    @Override
    public void y(yb0.a eventTime, t1n loadEventInfo, j0o mediaLoadData) {
        xb0.G(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void y0(yb0.a eventTime, boolean playWhenReady, int playbackState) {
        xb0.R(this, eventTime, playWhenReady, playbackState);
    }

    @Override
    public void z(yb0.a eventTime) {
        xb0.Q(this, eventTime);
    }

    @Override
    public void z0(yb0.a eventTime) {
        xb0.W(this, eventTime);
    }

    public interface ItemHolder {
        void setItem(ParcelableItem2 item);

        ParcelableItem2 getItem();
    }
}
