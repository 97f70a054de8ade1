/*
 * Hosts one tracked dialog fragment child at a time, chosen by tag, and keeps per-user one-off
 * preferences that record whether each tagged child has been shown. On construction it reattaches
 * a child that the fragment manager already holds. switchToChild shows a new child and marks its
 * preference done. onChildEvent dismisses the child or forgets it, then forwards the event to an
 * optional outside listener. Subclasses supply the tags, the fragment builders and each user's
 * preference map.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.twitter.util.user.UserIdentifier;

import java.util.Map;

public abstract class ChildFragmentHost implements HostedDialogFragment.Listener {

    // Per-user cache of one-off preferences, keyed by fragment tag.
    private final Map<UserIdentifier, Map<String, OneOffPref>> cacheByUser = CollectionFactory.newMap();

    protected final Context context;

    protected Session userSession;

    private HostedDialogFragment.Listener childListener;

    private HostedDialogFragment currentChild;

    protected ChildFragmentHost(Context context, Session userSession, FragmentManager fragmentManager) {
        this.context = context;
        this.userSession = userSession;

        // This runs inside the constructor, so a subclass's getChildTags override executes before
        // that subclass's own fields are initialised.
        attachExistingChild(getChildTags(), fragmentManager);
    }

    /**
     * Builds the map through createCacheForUser only on first use for each user. After
     * setUserSession, later lookups therefore use a separate map per user.
     */
    private Map<String, OneOffPref> getCacheForUser() {
        UserIdentifier userId = userSession.getUserIdentifier();
        Map<String, OneOffPref> userPrefs = cacheByUser.get(userId);
        if (userPrefs != null) {
            return userPrefs;
        }
        userPrefs = createCacheForUser(userId);
        cacheByUser.put(userId, userPrefs);
        return userPrefs;
    }

    @Override
    public void onChildEvent(HostedDialogFragment childFragment, int eventType) {
        // Event 1 dismisses the child, and event 2 drops the tracked reference without dismissing.
        // Any other value is only forwarded.
        switch (eventType) {
            case 1:
                childFragment.dismiss(true);
                break;

            case 2:
                currentChild = null;
        }

        // Forwarding happens after local handling, so on event 2 the outside listener already sees
        // hasChild() as false.
        if (childListener != null) {
            childListener.onChildEvent(childFragment, eventType);
        }
    }

    protected abstract Map<String, OneOffPref> createCacheForUser(UserIdentifier userId);

    /**
     * Does not clear currentChild itself; only event 2 through onChildEvent does that.
     */
    public void resetChild() {
        if (currentChild != null) {
            currentChild.dismiss(true);
        }
    }

    protected abstract HostedDialogFragment.Builder createChildFragment(String tag);

    protected abstract String[] getChildTags();

    /**
     * An unknown tag gives false, as does a preference that exists but is not yet done.
     */
    protected boolean hasCachedEntry(String tag) {
        OneOffPref oneOffPref = getCacheForUser().get(tag);
        return oneOffPref != null && oneOffPref.isDone();
    }

    public boolean hasChild() {
        return currentChild != null;
    }

    /**
     * Only the first tag that has a fragment in the manager is reattached, because the loop stops
     * there. Registering this host as the listener lets that fragment's events reach onChildEvent.
     */
    protected void attachExistingChild(String[] tags, FragmentManager fragmentManager) {
        for (String tag : tags) {
            HostedDialogFragment f = (HostedDialogFragment) fragmentManager.findFragmentByTag(tag);
            if (f != null) {
                f.setListener(this);
                setChild(f);
                break;
            }
        }
    }

    public void setUserSession(Session session) {
        this.userSession = session;
    }

    protected void setChild(HostedDialogFragment childFragment) {
        currentChild = childFragment;
    }

    public void setChildListener(HostedDialogFragment.Listener listener) {
        childListener = listener;
    }

    /**
     * Replaces the tracked child reference with the newly shown fragment, then marks the tag's
     * preference done for the current user.
     */
    public void switchToChild(String tag, FragmentManager fragmentManager) {
        setChild(createChildFragment(tag).show(fragmentManager, tag));
        onChildShown(tag);
    }

    /**
     * A tag with no preference in the current user's map is ignored.
     */
    public void onChildShown(String tag) {
        OneOffPref oneOffPref = getCacheForUser().get(tag);
        if (oneOffPref != null) {
            oneOffPref.markDone();
        }
    }

}
