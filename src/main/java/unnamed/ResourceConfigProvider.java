/*
 * Parses the raw resource once at creation and answers every lookup from that map, ignoring the
 * user and the staleness flag.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link ConfigSource} that reads config values from a raw resource.
 */
public class ResourceConfigProvider extends ConfigSource
{
   private final ConfigValues config;

   private ResourceConfigProvider(ConfigValues config)
   {
      this.config = config;
   }

   public static ResourceConfigProvider create(Context context, int configResId)
   {
      return new ResourceConfigProvider(loadConfig(context, configResId));
   }

   public static ConfigValues loadConfig(Context context,
                                            int configResId)
   {
      ConfigValues.Builder builder = new ConfigValues.Builder();
      // try-with-resources closes the stream; an IOException is reported rather than thrown and
      // the config is built from whatever the builder holds, while an unknown resource id throws
      // Resources.NotFoundException out of this method.
      try (InputStream stream = context.getResources().openRawResource(configResId)) {
         ImmutableValueMap configMap = JsonParser2.parseFromStream(stream, ImmutableValueMap.class);
         if (configMap != null) {
            builder.setValues(configMap.values);
         }
      } catch (IOException e) {
         ErrorReporter.reportException(e);
      }
      return builder.build();
   }

   @Override
   public Object getValue(UserIdentifier user, String key, boolean isClassStale)
   {
      ConfigEntry valueMap = config.get(key);
      // A missing key returns null, the same as an entry whose value is null.
      return valueMap != null ? valueMap.value : null;
   }
}
