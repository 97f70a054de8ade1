package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class PhoneNumberResolver {

    @NonNull
    public final Context context;

    @NonNull
    public final ContentResolver contentResolver;

    @NonNull
    public final PhoneNumberParser phoneLookup;

    public interface ContactsProjection {
        /**
         * Column 0 holds the number that resolveUserPhone reads.
         */
        public static final String[] projection = {"data1", "is_primary"};
    }

    public PhoneNumberResolver(@NonNull Context context, @NonNull ContentResolver contentResolver, @NonNull PhoneNumberParser phoneLookup) {
        this.context = context;
        this.contentResolver = contentResolver;
        this.phoneLookup = phoneLookup;
    }

    @NonNull
    public final PhoneNumberResult resolveUserPhone() {
        PermissionUtil permissions = PermissionUtil.getInstance();
        PhoneNumberParser phoneLookup = this.phoneLookup;
        if (permissions.hasPermission("android.permission.READ_PHONE_STATE")) {
            String lineNumber = null;
            try {
                lineNumber = ((TelephonyManager) this.context.getSystemService("phone")).getLine1Number();
            } catch (SecurityException e) {
                // Without access the line number stays null and the lookup still runs.
            }
            PhoneNumberInfo lineInfo = phoneLookup.parse(lineNumber, null);
            if (lineInfo != null) {
                return new PhoneNumberResult(lineInfo, 0);
            }
        }
        if (permissions.hasPermission("android.permission.READ_CONTACTS")) {
            String profileNumber = null;
            Cursor cursor = null;
            try {
                cursor = queryPrimaryPhoneCursor();
                // Only the first row is read; because rows are ordered by is_primary DESC, a
                // primary number comes first when one exists.
                if (cursor != null && cursor.moveToFirst()) {
                    profileNumber = cursor.getString(0);
                }
            } catch (IllegalArgumentException | NullPointerException | SecurityException e) {
                ErrorReporter.report(e);
            } finally {
                // Closing in finally releases the cursor both on success and after a caught
                // exception.
                CloseUtils.closeQuietly(cursor);
            }
            PhoneNumberInfo profileInfo = phoneLookup.parse(profileNumber, null);
            if (profileInfo != null) {
                return new PhoneNumberResult(profileInfo, 1);
            }
        }
        return PhoneNumberResult.EMPTY;
    }

    @Nullable
    public final Cursor queryPrimaryPhoneCursor() {
        try {
            // Queries the profile's data rows, limited to the phone item MIME type.
            return this.contentResolver.query(Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, "data"), ContactsProjection.projection, "mimetype= ?", new String[]{"vnd.android.cursor.item/phone_v2"}, "is_primary DESC");
        } catch (IllegalArgumentException | SecurityException | NullPointerException e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
