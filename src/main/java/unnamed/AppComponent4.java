/*
 * Accessors for the repository, navigator, session, analytics and a landing-page metrics tracker.
 */
package unnamed;

public interface AppComponent4 extends BaseHost {

  Repository getRepository();

  Navigator getNavigator();

  Session getSession();

  Analytics getAnalytics();

  LandingPageMetricsTracker getPreferences();
}
