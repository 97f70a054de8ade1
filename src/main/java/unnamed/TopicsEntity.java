/*
 * Exposes a parcelable topic's score, names, ids, media, identity and timeline; EMPTY is one
 * shared EmptyTopicsEntity instance.
 */
package unnamed;

import android.os.Parcelable;

public interface TopicsEntity extends Parcelable {
    TopicsEntity EMPTY = new EmptyTopicsEntity();

    float getScore();

    boolean isVerified();

    String getDisplayName();

    long getCreatedAtMillis();

    String getSubtitle();

    String getId();

    int getType();

    LoadableParcelable getMedia();

    UserIdentity getUserIdentity();

    Timeline getTimeline();
}
