/*
 * Sets an app icon badge count by calling a launcher badge content provider through a
 * ContentResolver. updateBadge sends this package's name, the configured component class and the
 * count as extras, then maps the outcome to a BadgeResult. Support checks and the identifier come
 * from LauncherBadgerDefaults.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

public class HuaweiBadger implements LauncherBadger {
   private final Context context;
   private final ContentResolver resolver;
   private final String componentClass;

   public HuaweiBadger(Context context, ContentResolver resolver, String componentClassName) {
      this.context = context;
      this.resolver = resolver;
      this.componentClass = componentClassName;
   }

   @Override
   public boolean isSupportedFor(UserIdentifier identifier) {
      return LauncherBadgerDefaults.isSupportedFor(this, identifier);
   }

   @Override
   public String getName() {
      return "huawei";
   }

   @Override
   public BadgeResult updateBadge(BadgeUpdate payload) {
      BadgeResult result;
      try {
         Uri uri = Uri.parse("content://com.huawei.android.launcher.settings/badge/");
         Bundle extras = new Bundle();
         extras.putString("package", this.context.getPackageName());
         extras.putString("class", this.componentClass);
         extras.putInt("badgenumber", payload.count);
         // The provider method change_badge reads the package, class and badgenumber extras; the
         // Bundle it returns is ignored.
         this.resolver.call(uri, "change_badge", null, extras);
         result = BadgeResult.SUCCESS;
      } catch (IllegalArgumentException e) {
         result = BadgeResult.UNAVAILABLE;
      } catch (Exception e) {
         result = BadgeResult.FAILURE;
      }

      return result;
   }

   @Override
   public String getIdentifier() {
      return LauncherBadgerDefaults.getIdentifier(this);
   }
}
