/*
 * Parcelable value that carries a command name and an optional params string. The constants name
 * an action, an extra key and the command names that cmd is expected to hold, but nothing here
 * checks cmd against them. writeToParcel and the parcel constructor must use the same field order,
 * cmd then params.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenBackCommand implements Parcelable {
   public static final String COMMAND_ACTION = "com.belrefen.action.COMMAND";
   public static final String COMMAND_EXTRA = "com.belrefen.extra.COMMAND";
   public static final String OPENBACK_START = "openback_start";
   public static final String OPENBACK_STOP = "openback_stop";
   public static final String OPENBACK_RESET = "openback_reset";
   public static final String OPENBACK_NOOP = "openback_noop";
   public static final String APP_FOREGROUND = "app_foreground";
   public static final String ACTIVITY_RECOGNITION = "activity_recognition";
   public static final String MESSAGES_CHECK = "messages_check";
   public static final String MESSAGES_REMOVE = "messages_remove";
   public static final String MESSAGES_REMOVE_NOT = "messages_remove_not";
   public static final String MESSAGES_ADD = "messages_add";
   public static final String MESSAGES_CLEAR_COUNT = "messages_clear_count";
   public static final String MESSAGES_USAGE_CLEAR = "messages_usage_clear";
   public static final String MESSAGE_DISPLAYED = "message_displayed";
   public static final String MESSAGE_CLICKED = "message_clicked";
   public static final String MESSAGE_DISMISSED = "message_dismissed";
   public static final String MESSAGE_IGNORED = "message_ignored";
   /**
    * Android finds CREATOR by this field name when it unparcels, and this one rebuilds each
    * instance through the parcel constructor.
    */
   public static final Creator<OpenBackCommand> CREATOR = new Creator<OpenBackCommand>() {
      @Override
      public OpenBackCommand createFromParcel(Parcel parcel) {
         return new OpenBackCommand(parcel);
      }

      @Override
      public OpenBackCommand[] newArray(int size) {
         return new OpenBackCommand[size];
      }
   };
   public final String cmd;
   /**
    * params is mutable and is left null by the one-argument constructor, so toString then prints
    * null.
    */
   public String params;

   public OpenBackCommand(String cmd) {
      this.cmd = cmd;
   }

   public OpenBackCommand(String cmd, String params) {
      this.cmd = cmd;
      this.params = params;
   }

   public OpenBackCommand(Parcel parcel) {
      this.cmd = parcel.readString();
      // Reads in the same order that writeToParcel writes; Parcel returns null where null was
      // written, so a missing params survives the round trip.
      this.params = parcel.readString();
   }

   @Override
   public int describeContents() {
      // Returns 0 because no file descriptors are carried.
      return 0;
   }

   @Override
   public String toString() {
      return "Command: " + this.cmd + " - Params: " + this.params;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.cmd);
      parcel.writeString(this.params);
   }
}
