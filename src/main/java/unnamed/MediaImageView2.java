/*
 * Contract for an image view component: placeholder and loading display, loading by URL or by
 * result, showing and hiding, click events and unbinding.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface MediaImageView2 extends ViewComponent {
    void showPlaceholder();

    void clear();

    void setImageUrl(String url, Size3 size, boolean showProgress, boolean animate);

    io.reactivex.Observable<FleetSendResponse> clicks();

    void setLoading(boolean loading);

    void setPlaceholderDrawable(Drawable drawable);

    void show();

    void hide();

    void unbind();

    void setImageResult(com.twitter.media.ui.image.MediaImageLoader.Result result);
}
