/*
 * Combines TopicsEntity, LifecycleAware and Parcelable2 into one interface, adding no members.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint("DisallowedBase")
public interface CompositeLifecycleHost extends TopicsEntity, LifecycleAware, Parcelable2 {
}
