/*
 * Refreshes the teams repository for a user in response to session profile updates, status updates
 * and a refresh signal, subscribing to all three in the constructor.
 */
package unnamed;

public class TeamsFatigueRefresher {

    private final InstanceProvider<TeamsRepository> sessionRepository;
    private final TeamsRequest.Factory factory;

    public TeamsFatigueRefresher(
            final UserSessionManager userManager,
            final InstanceProvider<TeamsRepository> sessionRepository,
            final TeamsRequest.Factory factory) {
        this.sessionRepository = sessionRepository;
        this.factory = factory;

        userManager.profileUpdates().subscribe(this::onProfileUpdate);
        userManager.statusUpdates().subscribe(this::onStatusUpdate);
        TeamsRefreshSignal.observe().subscribe(refresh -> onRefreshTrigger(userManager, refresh));
    }

    private void onProfileUpdate(Session session) throws Exception {
        update(session, false);
    }

    private void onStatusUpdate(Session session) throws Exception {
        update(session, false);
    }

    private void onRefreshTrigger(UserSessionManager manager, Boolean refresh) throws Exception {
        // A true signal refreshes only while the one-off preference says to run, marks it done
        // afterwards, and does not force; a false signal always forces a refresh for the current
        // session.
        if(refresh) {
            final OneOffPref pref = OneOffPref.forKey("teams_refresh_fatigue");
            if (pref.shouldRun()) {
                update(manager.getCurrentSession(), false);
                pref.markDone();
            }
        } else {
            update(manager.getCurrentSession(), true);
        }
    }

    private void update(Session session, boolean logOut) {
        // Refreshes only for a logged-out session or when forced; a logged-in session with logOut
        // false does nothing.
        if (!session.isLoggedIn() || logOut) {
            sessionRepository.get().refresh(factory.create(session.getUserIdentifier()));
        }
    }
}
