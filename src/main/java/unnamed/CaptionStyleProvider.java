/*
 * Exposes the caption style and the caption-enabled flag as streams with consecutive duplicate
 * emissions dropped. The streams come from a CaptionsProvider built on the system captioning
 * service. On API 23 and above that provider is built directly. Below 23, the constructor blocks
 * the calling thread until the background build returns it.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.CaptioningManager;
import com.google.android.exoplayer2.util.Util;

public class CaptionStyleProvider implements CaptionSettingsSource {

    /**
     * Set once in the constructor; both observe methods read from it.
     */
    private final CaptionSettingsSource delegate;

    public CaptionStyleProvider(Context context) {
        if (Util.SDK_INT >= 23) {
            this.delegate = new CaptionsProvider((CaptioningManager) ObjectUtils.cast(context.getSystemService("captioning")));
        } else {
            // Below API 23 the provider is created on a background scheduler and awaited.
            this.delegate = (CaptionSettingsSource) DeferredSingle.fromCallable(() -> createCaptionManager(context))
                    .subscribeOn(Schedulers2.background())
                    .blockingGet();
        }
    }

    private static CaptionsProvider createCaptionManager(Context context) throws Exception {
        return new CaptionsProvider((CaptioningManager) ObjectUtils.cast(context.getSystemService("captioning")));
    }

    @Override
    public io.reactivex.Observable<CaptionStyle> observeStyle() {
        // distinctUntilChanged passes a value only when it differs from the previous one, so
        // repeated identical styles reach subscribers once.
        return delegate.observeStyle().distinctUntilChanged();
    }

    @Override
    public io.reactivex.Observable<Boolean> observeEnabled() {
        return delegate.observeEnabled().distinctUntilChanged();
    }
}
