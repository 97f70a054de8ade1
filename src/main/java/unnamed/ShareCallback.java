package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The post that a share sheet shares, handed to the sheet in its arguments. The second value is
 * the flag its callers give with the post (false from a post's action sheet); no built class
 * reads it.
 */
public class ShareCallback implements Parcelable {
    public static final Creator<ShareCallback> CREATOR = new Creator<ShareCallback>() {
        @Override
        public ShareCallback createFromParcel(Parcel source) {
            return new ShareCallback(source.readParcelable(Tweet2.class.getClassLoader()), source.readInt() != 0);
        }

        @Override
        public ShareCallback[] newArray(int size) {
            return new ShareCallback[size];
        }
    };

    private final Tweet2 tweet;
    private final boolean flag;

    public ShareCallback(Tweet2 tweet, boolean flag) {
        this.tweet = tweet;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(tweet, flags);
        dest.writeInt(flag ? 1 : 0);
    }
}
