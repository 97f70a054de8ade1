package unnamed;

import com.twitter.dm.ui.DMAvatar;

public final class DMAvatarFilter implements Predicate2 {
    public final DMAvatar avatar;

    public DMAvatarFilter(DMAvatar avatar) {
        this.avatar = avatar;
    }

    @Override
    public Predicate2 negate() {
        return ViewHelper.negate(this);
    }

    @Override
    public final boolean apply(Object obj) {
        // Each input is cast to TwitterUser, so any other type throws ClassCastException.
        return DMAvatar.matches(this.avatar, (TwitterUser) obj);
    }
}
