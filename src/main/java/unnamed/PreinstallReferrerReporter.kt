/*
 * Checks OEM preinstall referrer readers, reached through providers, and logs a logged-out client
 * event naming the first reader that returns a referrer. Construction starts the check on
 * BackgroundExecutor. A preferences flag keeps the check from running again once it has completed.
 * getPreinstallReferrer walks a longer chain that also asks the default reader.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import javax.inject.Provider

/**
 * On creation, reports a one-time preinstall event if an OEM preinstall referrer is found on the device.
 */
class PreinstallReferrerReporter(
      private val samsungPreinstallReferrer: Provider<SamsungReferrerReader>,
      private val defaultOemPreinstallReferrer: Provider<DefaultOemReferrerReader>,
      private val vivoPreinstallReferrer: Provider<OemReferrerReader>,
      private val oppoPreinstallReferrer: Provider<OppoReferrerReader>,
      private val xiaomiPreinstallReferrer: Provider<OemReferrerLoader>,
      private val eventReporter: Provider<AppContext2<Descriptorable>>,
      private val preferences: Preferences
) {

   init {
      // The report starts as soon as the object is built, so callers make no further call.
      BackgroundExecutor.execute({ reportPreinstall() })
   }

   private fun reportPreinstall() {
      val hasSentOneTimePreinstall = preferences.getBoolean("HAS_SENT_ONE_TIME_PREINSTALL", false)
      if (!hasSentOneTimePreinstall) {
         // Only the first matching branch logs, so at most one event is sent even if several
         // readers return a referrer.
         when {
            samsungPreinstallReferrer.get().getPreinstallReferrer() != null -> {
               eventReporter.get().log(UserIdentifier.LOGGED_OUT, ClientEventLog("external:samsung:oem:referrer:installed"))
            }
            vivoPreinstallReferrer.get().getPreinstallReferrer() != null -> {
               eventReporter.get().log(UserIdentifier.LOGGED_OUT, ClientEventLog("external:vivo:oem:referrer:installed"))
            }
            oppoPreinstallReferrer.get().getPreinstallReferrer() != null -> {
               eventReporter.get().log(UserIdentifier.LOGGED_OUT, ClientEventLog("external:oppo:oem:referrer:installed"))
            }
            xiaomiPreinstallReferrer.get().readReferrerConfig() != null -> {
               eventReporter.get().log(UserIdentifier.LOGGED_OUT, ClientEventLog("external:xiaomi:oem:referrer:installed"))
            }
         }
         // The flag is set whether or not any branch matched, so a later run logs nothing.
         val editor = preferences.edit()
         editor.putBoolean("HAS_SENT_ONE_TIME_PREINSTALL", true)
         editor.apply()
      }
   }

   /** Returns the first available OEM preinstall referrer. */
   fun getPreinstallReferrer(): String? {
      // The default reader is tried second, and null comes back only when all five readers return
      // null.
      return samsungPreinstallReferrer.get().getPreinstallReferrer()
         ?: defaultOemPreinstallReferrer.get().getPreinstallReferrer()
         ?: vivoPreinstallReferrer.get().getPreinstallReferrer()
         ?: oppoPreinstallReferrer.get().getPreinstallReferrer()
         ?: xiaomiPreinstallReferrer.get().readReferrerConfig()
   }

   companion object

}
