/*
 * Wraps a MediaCodec as an audio encoder for transcoding. configureCodec walks the given codec
 * profiles and tries only those whose name matches this encoder's codec name. For each one it
 * installs a callback built from the caller's, configures the codec in encode mode, and on success
 * sets the state to CONFIGURED. Audio is fed through buffers, so asking for an input Surface
 * always ends in an exception.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.twitter.media.util.transcode.TranscoderConfigurationException;
import com.twitter.media.util.transcode.TranscoderException;

import java.util.Iterator;
import java.util.List;

public class AudioEncoder extends MediaCodecWrapper {
   private static final String TAG = "ae1";

   public AudioEncoder(String name, TranscoderLogger transcoderLogger) throws TranscoderException {
      // Falls back to the default codec provider from MediaCodecProviders.
      this(name, MediaCodecProviders.create(), transcoderLogger);
   }

   public AudioEncoder(String name, MediaCodecProvider codecProvider, TranscoderLogger transcoderLogger) throws TranscoderException {
      super(name, codecProvider, transcoderLogger, TAG);
      logger.log(TAG, (new StringBuilder()).append("audio encoder: created in thread ").append(Thread.currentThread().getName()).toString());
   }

   @Override
   public synchronized Surface getInputSurface() throws TranscoderException {
      // checkState runs before the throw, so a failure there is reported before the
      // unsupported-operation error.
      this.checkState();
      throw new TranscoderConfigurationException(true, "getInputSurface is not implemented for audio encoder");
   }

   @Override
   protected MediaFormatWrapper configureCodec(List<CodecProfile> profiles, EncoderState.EncoderCallback callback) throws TranscoderException {
      Iterator<CodecProfile> iterator = profiles.iterator();

      MediaFormatWrapper formatWrapper;
      // Loops until a profile configures. Running out of profiles, including with an empty list,
      // logs an error and throws a configuration exception.
      while(true) {
         if(!iterator.hasNext()) {
            this.logger.logError(TAG, "Audio encoder cannot be configured");
            throw new TranscoderConfigurationException(true, "Audio encoder cannot be configured");
         }

         CodecProfile profile = iterator.next();
         // Profiles with any other name are skipped without being tried.
         if(profile.getName().equals(this.codecName)) {
            formatWrapper = profile.getFormatConfig();

            try {
               this.codec.setCallback(this.createCallback(callback));
               MediaFormat format = formatWrapper.getFormat();
               this.logger.log(TAG, (new StringBuilder()).append("Try audio encoder configuration with ").append(format).toString());
               // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE; no output surface or crypto object is
               // passed.
               this.codec.configure(format, null, null, 1);
               this.logger.log(TAG, (new StringBuilder()).append("Audio encoder configured with ").append(format).toString());
               this.setState(EncoderState.State.CONFIGURED);
               // Leaves the loop with formatWrapper holding the profile that just configured,
               // which becomes the result.
               break;
            } catch (IllegalArgumentException ex) {
               this.logger.logException(TAG, "Error while configuring audio encoder", ex);
               throw new TranscoderConfigurationException(true, "Audio encoder initialization problem", ex);
            } catch (MediaCodec.CodecException ex) {
               // A CodecException resets the codec and lets the loop go on to the next matching
               // profile. Argument and state errors instead abort with a configuration exception.
               this.logger.logException(TAG, "audio encoder: reset encoder and retry configuration", ex);
               this.resetCodec();
            } catch (IllegalStateException ex) {
               this.logger.logException(TAG, "Error while configuring audio encoder", ex);
               throw new TranscoderConfigurationException(true, "Audio encoder already initialized", ex);
            }
         }
      }

      return formatWrapper;
   }
}
