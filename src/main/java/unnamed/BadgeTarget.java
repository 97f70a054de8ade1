package unnamed;

/**
 * A place that shows the unread badge (the launcher icon, ...): it takes each new badge state.
 */
public interface BadgeTarget {

    String getTargetName();

    void setBadgeState(BadgeState badgeState);
}
