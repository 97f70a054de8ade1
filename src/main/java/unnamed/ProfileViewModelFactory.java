/*
 * The constructor stores the activity, the user identifier and four helpers. apply then passes
 * them, together with the request, to the ProfileViewModel2 constructor. Each apply call builds a
 * new view model, and nothing is cached between requests.
 */
package unnamed;

import com.twitter.app.profiles.ProfileActivity;
import com.twitter.util.user.UserIdentifier;

/**
 * Creates a {@link ProfileViewModel2} for each {@link ProfileRequest}.
 */
public class ProfileViewModelFactory implements Mapper2<ProfileRequest, ProfileViewModel2> {
    /**
     * Fixed for the factory's lifetime and given to every view model it creates, so all view
     * models from one factory share these instances.
     */
    private final ProfileActivity activity;
    private final UserIdentifier userIdentifier;
    private final ViewLifecycle2 dataSource;
    private final RequestDispatcher resources;
    private final ScribeAssociation2 repository;
    private final StateNotifier eventLogger;

    public ProfileViewModelFactory(ProfileActivity activity,
                                   UserIdentifier userIdentifier,
                                   ViewLifecycle2 dataSource,
                                   RequestDispatcher resources,
                                   ScribeAssociation2 repository,
                                   StateNotifier eventLogger) {
        this.activity = activity;
        this.userIdentifier = userIdentifier;
        this.dataSource = dataSource;
        this.resources = resources;
        this.repository = repository;
        this.eventLogger = eventLogger;
    }

    @Override
    public ProfileViewModel2 apply(ProfileRequest dataRequests) {
        // The request goes in third, and the repository comes before the data source and
        // resources, so the argument order differs from the field order.
        return new ProfileViewModel2(activity,
                userIdentifier,
                dataRequests,
                repository,
                dataSource,
                resources,
                eventLogger);
    }

}
