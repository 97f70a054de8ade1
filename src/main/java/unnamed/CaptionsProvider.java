/*
 * Exposes the system CaptioningManager's caption settings as two RxJava observables: one for the
 * caption style (user style plus font scale) and one for whether captions are enabled. Each call
 * builds a fresh source object, which emits the current value at once and then registers a
 * CaptioningChangeListener that emits later changes. Disposing the observable removes that
 * listener. distinctUntilChanged drops consecutive equal values, so a callback that repeats the
 * current setting produces no new emission.
 */
package unnamed;

import android.view.accessibility.CaptioningManager;

public class CaptionsProvider implements CaptionsSource {
    private final CaptioningManager captioningManager;

    public CaptionsProvider(final CaptioningManager captioningManager) {
        this.captioningManager = captioningManager;
    }

    @Override
    public io.reactivex.Observable<CaptionStyle> observeStyle() {
        // A new StyleSource per call gives each returned observable its own listener field; the
        // doOnDispose hook removes the listener that this source's subscribe stored.
        final StyleSource styleSource = new StyleSource(captioningManager);
        return io.reactivex.Observable.create(styleSource)
                .doOnDispose(styleSource::removeListener)
                .distinctUntilChanged();
    }

    @Override
    public io.reactivex.Observable<Boolean> observeEnabled() {
        // As with observeStyle, each call gets its own EnabledSource, so disposing one observable
        // removes only that source's listener.
        final EnabledSource enabledSource = new EnabledSource(captioningManager);
        return io.reactivex.Observable.create(enabledSource)
                .doOnDispose(enabledSource::removeListener)
                .distinctUntilChanged();
    }

    private static class EnabledSource implements OnSubscribeSource<Boolean> {
        private CaptioningManager.CaptioningChangeListener listener;

        private final CaptioningManager captioningManager;

        EnabledSource(final CaptioningManager captioningManager) {
            this.captioningManager = captioningManager;
        }

        @Override
        public void subscribe(final CustomEmitter<Boolean> emitter) {
            // The current flag is emitted before any listener exists, so a subscriber gets a value
            // without waiting for the user to change the setting.
            emitter.onNext(captioningManager.isEnabled());

            listener = new CaptioningManager.CaptioningChangeListener() {
                @Override
                public void onEnabledChanged(final boolean enabled) {
                    emitter.onNext(enabled);
                }
            };

            // Registration follows the first emission; this listener overrides only
            // onEnabledChanged, so style or font-scale changes never reach this stream.
            captioningManager.addCaptioningChangeListener(listener);
        }

        void removeListener() {
            captioningManager.removeCaptioningChangeListener(Preconditions2.checkNotNull(listener));
        }
    }

    private static class StyleSource implements OnSubscribeSource<CaptionStyle> {
        private CaptioningManager.CaptioningChangeListener listener;
        private final CaptioningManager captioningManager;

        StyleSource(final CaptioningManager captioningManager) {
            this.captioningManager = captioningManager;
        }

        @Override
        public void subscribe(final CustomEmitter<CaptionStyle> emitter) {
            // The initial value pairs the manager's current user style with its current font
            // scale.
            emitter.onNext(new CaptionStyle(
                    captioningManager.getUserStyle(), captioningManager.getFontScale()));

            listener = new CaptioningManager.CaptioningChangeListener() {
                @Override
                public void onFontScaleChanged(final float scale) {
                    // On a font-scale change the style is re-read from the manager and paired with
                    // the scale from the callback.
                    emitter.onNext(new CaptionStyle(captioningManager.getUserStyle(), scale));
                }

                @Override
                public void onUserStyleChanged(final CaptioningManager.CaptionStyle style) {
                    // On a style change the scale is re-read from the manager, so each emitted
                    // CaptionStyle always carries both parts.
                    emitter.onNext(new CaptionStyle(style, captioningManager.getFontScale()));
                }
            };
            captioningManager.addCaptioningChangeListener(listener);
        }

        void removeListener() {
            captioningManager.removeCaptioningChangeListener(Preconditions2.checkNotNull(listener));
        }
    }
}
