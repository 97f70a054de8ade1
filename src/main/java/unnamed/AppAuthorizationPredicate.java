/*
 * Singleton predicate that casts each tested object to Session and defers to
 * AppAuthorizationActivity.matchesSession; asPredicate hands this instance to ViewHelper.wrap.
 */
package unnamed;

import com.twitter.app.authorizeapp.AppAuthorizationActivity;

public final class AppAuthorizationPredicate implements Predicate2 {

  public static final AppAuthorizationPredicate INSTANCE = new AppAuthorizationPredicate();

  private AppAuthorizationPredicate() {
  }

  @Override
  public Predicate2 asPredicate() {
    return ViewHelper.wrap(this);
  }

  @Override
  public final boolean apply(Object obj) {
    // Any argument that is not a Session throws ClassCastException at this cast.
    return AppAuthorizationActivity.matchesSession((Session)obj);
  }
}
