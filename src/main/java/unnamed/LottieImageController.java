/*
 * Shows a Lottie animation in an image slot. setUrl starts loading a composition through the
 * cache, the load callback stores the result, and bindComposition plays it. Finishing follows the
 * animation: finish runs when it ends or is cancelled, and bindComposition finishes at once when
 * no composition is ready. setUrl resets the url, the composition and the pending load, which are
 * shared mutable state.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;
import java.util.concurrent.Future;

public class LottieImageController extends ImageController {
    private final LottieCompositionCache compositionCache;
    private String url = null;
    private ehn composition = null;
    private RequestFuture<CompositionResult> loadRequest = null;

    /**
     * The casts to LottieAnimationView rely on getImageView returning the view that
     * createImageView builds.
     */
    public LottieImageController(LottieCompositionCache lottieCompositionCache, FrameLayout frameLayout, xtv renderMode) {
        super(frameLayout);
        this.compositionCache = lottieCompositionCache;
        ((LottieAnimationView) getImageView()).setRenderMode(renderMode);
        getImageView().setAdjustViewBounds(true);
    }

    /**
     * A null result clears the composition, so a later bind finishes without playing.
     */
    private void onCompositionLoaded(CompositionResult result) {
        this.composition = result != null ? result.composition : null;
    }

    @Override
    protected ImageView createImageView(ViewGroup viewGroup) {
        LottieAnimationView lottieAnimationView = new LottieAnimationView(viewGroup.getContext());
        lottieAnimationView.addAnimatorListener(new AnimationCallbacks() {
            @Override
            public void onAnimationCancel(Animator animator) {
                LottieImageController.this.finish();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LottieImageController.this.finish();
            }
        });
        return lottieAnimationView;
    }

    @Override
    protected void bindComposition() {
        ehn animationComposition = this.composition;
        if (animationComposition != null) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) getImageView();
            lottieAnimationView.setComposition(animationComposition);
            lottieAnimationView.playAnimation();
            return;
        }
        finish();
    }

    @Override
    public void cancel() {
        ((LottieAnimationView) getImageView()).cancelAnimation();
    }

    /**
     * An unchanged url, null included, keeps the current composition and load. A new non-null url
     * drops the old composition and cancels the previous pending load before starting another. The
     * size limits are applied on every call.
     */
    public void setUrl(String url, int maxSize) {
        if (!Objects.equals(url, this.url)) {
            this.url = url;
            if (url != null) {
                this.composition = null;
                Future<?> pending = this.loadRequest;
                if (pending != null) {
                    pending.cancel(true);
                }
                LocalFileRequest request = new LocalFileRequest.Builder(this.url).build();
                this.loadRequest = this.compositionCache.load(request).thenAccept(result -> onCompositionLoaded(result));
            } else {
                this.composition = null;
            }
        }
        getImageView().setMaxWidth(maxSize);
        getImageView().setMaxHeight(maxSize);
    }
}
