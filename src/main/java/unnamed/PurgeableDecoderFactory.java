/*
 * Chooses a bitmap decoder by Android API level. API 26 and up gets ModernBitmapDecoder. API 21 to
 * 25, and older devices without native code support, get DefaultBitmapDecoder, sized by the pool
 * factory's pool size. Older devices with native support get a Fresco purgeable decoder made by
 * reflection: the Gingerbread one below API 19 when enabled, otherwise the KitKat one given the
 * byte array pool.
 */
package unnamed;

import android.os.Build;

import com.facebook.imagepipeline.platform.GingerbreadPurgeableDecoder;
import com.facebook.imagepipeline.platform.KitKatPurgeableDecoder;

import java.lang.reflect.InvocationTargetException;

public class PurgeableDecoderFactory {
   public static BitmapDecoder2 createDecoder(DecoderPoolProvider poolFactory, boolean gingerbreadDecoderEnabled) {
      int sdkInt = Build.VERSION.SDK_INT;
      if(sdkInt >= 26) {
         int poolSize = poolFactory.getPoolSize();
         // The same poolSize bounds the synchronized object pool passed alongside the bitmap pool.
         return new ModernBitmapDecoder(poolFactory.getBitmapPool(), poolSize, new SynchronizedObjectPool<>(poolSize));
      } else if(sdkInt >= 21) {
         int poolSize = poolFactory.getPoolSize();
         return new DefaultBitmapDecoder(poolFactory.getBitmapPool(), poolSize, new SynchronizedObjectPool<>(poolSize));
      } else if(NativeCodeSupport.isAvailable()) {
         // Example: API 18 with the flag set picks Gingerbread; API 18 without the flag, or API 19
         // or 20, picks KitKat.
         if(gingerbreadDecoderEnabled && sdkInt < 19) {
            try {
               // reading a static field initializes the decoder class first
               int classMarker = GingerbreadPurgeableDecoder.e;
               return (BitmapDecoder2)GingerbreadPurgeableDecoder.class.getConstructor().newInstance();
            } catch (IllegalAccessException ex) {
               throw new RuntimeException("Wrong Native code setup, reflection failed.", ex);
            } catch (NoSuchMethodException ex) {
               throw new RuntimeException("Wrong Native code setup, reflection failed.", ex);
            } catch (InvocationTargetException ex) {
               throw new RuntimeException("Wrong Native code setup, reflection failed.", ex);
            } catch (InstantiationException ex) {
               throw new RuntimeException("Wrong Native code setup, reflection failed.", ex);
            }
         } else {
            try {
               // reading a static field initializes the decoder class first
               int classMarker = KitKatPurgeableDecoder.d;
               // Needs a public constructor taking a FlexByteArrayPool; any other signature ends
               // in NoSuchMethodException.
               return (BitmapDecoder2)KitKatPurgeableDecoder.class.getConstructor(com.facebook.imagepipeline.memory.FlexByteArrayPool.class).newInstance(poolFactory.getByteArrayPool());
            } catch (IllegalAccessException ex) {
               throw new RuntimeException("Wrong Native code setup, reflection failed.", ex);
            } catch (NoSuchMethodException ex) {
               throw new RuntimeException("Wrong Native code setup, reflection failed.", ex);
            } catch (InvocationTargetException ex) {
               throw new RuntimeException("Wrong Native code setup, reflection failed.", ex);
            } catch (InstantiationException ex) {
               throw new RuntimeException("Wrong Native code setup, reflection failed.", ex);
            }
         }
      } else {
         // Without native code support, the default decoder is used at any API level below 21.
         int poolSize = poolFactory.getPoolSize();
         return new DefaultBitmapDecoder(poolFactory.getBitmapPool(), poolSize, new SynchronizedObjectPool<>(poolSize));
      }
   }
}
