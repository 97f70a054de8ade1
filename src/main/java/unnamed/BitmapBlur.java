/*
 * Blurs a source bitmap into a destination bitmap with RenderScript's intrinsic blur. Inputs are
 * checked first, then a RenderScript context, the blur script and one allocation per bitmap are
 * created. The script runs into the output allocation, and the result is copied back into the
 * destination.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public abstract class BitmapBlur
{
    public static boolean isRenderScriptSupported() {
        return Build.VERSION.SDK_INT >= 17;
    }
    
    public static void blurBitmap(final Bitmap destination, final Bitmap source, final Context context, final int radius) {
        Preconditions.checkNotNull(destination);
        Preconditions.checkNotNull(source);
        Preconditions.checkNotNull(context);
        // The radius must be from 1 to 25 inclusive, so 0 or 26 fails here before any RenderScript
        // object is created.
        Preconditions.checkArgument(radius > 0 && radius <= 25);
        RenderScript renderScript = null;
        try {
            renderScript = Preconditions.checkNotNull(RenderScript.create(context));
            // U8_4 selects four 8-bit channels per pixel for the blur script.
            final ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            final Allocation input = Preconditions.checkNotNull(Allocation.createFromBitmap(renderScript, source));
            final Allocation output = Preconditions.checkNotNull(Allocation.createFromBitmap(renderScript, destination));
            blur.setRadius((float)radius);
            blur.setInput(input);
            blur.forEach(output);
            // The blurred pixels exist only in the output allocation until this copy writes them
            // into the destination bitmap.
            output.copyTo(destination);
            blur.destroy();
            input.destroy();
            output.destroy();
        }
        finally {
            // The finally block releases the RenderScript context even when one of the steps above
            // throws.
            if (renderScript != null) {
                renderScript.destroy();
            }
        }
    }
}
