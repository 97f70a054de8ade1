/*
 * View contract for an image preview: thumbnail, preview bitmap, show, progress hiding and an
 * error tied to a media file.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImagePreviewView extends BaseView {

  void setThumbnail(Bitmap image);

  void show();

  void hideProgress();

  void showPreview(Bitmap bitmap);

  void showError(MediaFile mediaFile);

}
