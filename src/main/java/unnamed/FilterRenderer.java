/*
 * Renders a filtered image with an injected Filters engine inside a GL render loop. setBitmap only
 * stores the source and clears filterReady. The next onDrawFrame releases any old handle and loads
 * the source, and the frames after a successful load render it with the current filter id, scales,
 * rotation and intensity. After each render the frame callback is posted to the main thread.
 * Nothing draws until setFilters supplies an engine.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;

import com.twitter.media.filters.Filters;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FilterRenderer implements GlRenderView.Renderer {
   private Uri imageUri;
   private Bitmap bitmap;
   private final Handler mainHandler = new Handler(Looper.getMainLooper());
   private boolean bitmapChanged;
   private boolean filterReady = false;
   private int filterHandle;
   private int filterId = 0;
   private int rotation;
   private float intensity;
   private float scaleX;
   private float scaleY;
   private int surfaceWidth;
   private int surfaceHeight;
   private Filters filters = null;
   private FrameCallback frameCallback;

   /**
    * Default scales: 0.5 horizontal, 1.0 vertical. The filter starts at full intensity.
    */
   public FilterRenderer() {
      this.setScaleX(0.5F);
      this.setScaleY(1.0F);
      this.setIntensity(1.0F);
   }

   /**
    * Loads the current source into the engine. A URI takes precedence over the bitmap, and with
    * neither set nothing happens.
    */
   private void updateFilterState() {
      if(this.imageUri != null || this.bitmap != null) {
         if(this.filterHandle != 0) {
            this.filters.releaseImage(this.filterHandle);
         }

         if(this.imageUri != null) {
            this.filterHandle = this.filters.loadImage(this.imageUri, 0, 0, this.bitmapChanged, 0, 0, 0, 0);
         } else {
            this.filterHandle = this.filters.loadBitmap(this.bitmap, this.bitmapChanged);
         }

         // Only a positive handle marks the filter ready; otherwise filterReady stays false and
         // the next frame tries the load again.
         if(this.filterHandle > 0) {
            this.filterReady = true;
         }

      }
   }

   /**
    * Clearing filterReady here is what makes onDrawFrame reload on its next call.
    */
   private void setSource(Uri uri, Bitmap bitmap, boolean changed) {
      this.bitmapChanged = changed;
      this.imageUri = uri;
      this.bitmap = bitmap;
      this.filterReady = false;
   }

   /**
    * Resets filterReady along with the handle, so a later frame reloads instead of rendering a
    * released handle.
    */
   public void release() {
      if(this.filterHandle != 0) {
         this.filters.releaseImage(this.filterHandle);
         this.filterHandle = 0;
         this.filterReady = false;
      }

   }

   public float getScaleY() {
      return this.scaleY;
   }

   public float getScaleX() {
      return this.scaleX;
   }

   public void setFilters(Context context, Filters filters) {
      this.filters = filters;
   }

   public void setFilterId(int id) {
      this.filterId = id;
   }

   public void setScaleY(float scaley) {
      this.scaleY = scaley;
   }

   public void setFrameListener(FrameCallback callback) {
      this.frameCallback = callback;
   }

   public void setBitmap(Bitmap bitmap, boolean changed) {
      // Skips the reload when an equal bitmap arrives with the same changed flag. The URI is
      // cleared so that loadBitmap is the path used.
      if(!bitmap.equals(this.bitmap) || changed != this.bitmapChanged) {
         this.setSource((Uri)null, bitmap, changed);
      }

   }

   public void setRotation(int rotation) {
      this.rotation = rotation;
   }

   public void setIntensity(float intensity) {
      this.intensity = intensity;
   }

   public void setScaleX(float scalex) {
      this.scaleX = scalex;
   }

   @Override
   public void onDrawFrame(GL10 gl) {
      if(this.filters != null) {
         // A frame that loads does not render; the image first appears on the following frame.
         if(!this.filterReady) {
            if(this.filterHandle != 0) {
               this.filters.releaseImage(this.filterHandle);
               this.filterHandle = 0;
            }

            this.updateFilterState();
         } else {
            this.filters.render(this.filterId, this.filterHandle, this.getScaleX(), this.getScaleY(), this.rotation, this.intensity);
            // The callback runs on the main looper, and the null check happens there, so a
            // listener cleared in between is not called.
            this.mainHandler.post(new Runnable() {
               @Override
               public void run() {
                  if(FilterRenderer.this.frameCallback != null) {
                     FilterRenderer.this.frameCallback.onFrame();
                  }

               }
            });
         }
      }
   }

   @Override
   public void onSurfaceChanged(GL10 gl, int width, int height) {
      GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      GLES20.glClear(16384);
      GLES20.glViewport(0, 0, width, height);
      this.surfaceWidth = width;
      this.surfaceHeight = height;
   }

   @Override
   public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      GLES20.glClear(16384);
      // depth testing and face culling off
      gl.glDisable(2929);
      gl.glDisable(2884);
   }

   public interface FrameCallback {
      void onFrame();
   }
}
