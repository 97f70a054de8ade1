/*
 * Fetches one user through a GraphQL query, by user id or by screen name, and turns a successful
 * response into a TwitterUser, optionally storing it in the logged-in user's database and
 * attaching an extended profile. The Builder collects the context, logged-in user, target identity
 * and options, and the constructor copies them. buildRequest logs a send event and picks the
 * operation, onResult keeps the raw entities, and onSuccess either stores a parsed error or runs
 * the extracted user through onUserLoaded. onUserLoaded logs success, validates, persists and sets
 * resultUser, and callers read resultUser, errorResult and userResponse afterwards.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

/**
 * Requests a UserShow.
 */
public class UserShowRequest extends GraphQlRequest<GraphQlTwitterRequest> {
    private final Context context;
    private final DatabaseHelper repository;
    private final UserIdentifier userId;
    private final String screenName;
    private final boolean shouldPersist;
    private final boolean includeTranslatable;

    public TwitterUser resultUser;
    public ErrorResult errorResult;
    public EntityList userResponse;

    private UserShowRequest(Builder builder) {
        super(builder.loggedInUser);
        context = builder.context;
        // The repository is the logged-in user's database and is picked before the target fields
        // are copied.
        repository = DatabaseHelper.forUser(builder.loggedInUser);
        ensureInitialized();
        userId = builder.userIdentity;
        screenName = builder.screenName;
        shouldPersist = builder.shouldPersist;
        includeTranslatable = builder.includeTranslatable;
    }

    @Override
    protected GraphQlEndpointConfig buildRequest() {
        ClientEventBuilder request = new ClientEventBuilder(getOwner())
                .setEventNamespace(null, null, "users_show", "request", "send");
        AppContext2.get().log(getOwner(), request);

        GraphQlEndpointConfigBuilder config = new GraphQlEndpointConfigBuilder();

        // A regular-user id takes priority, and only otherwise is the screen-name query used, with
        // screenName passed through HandlerHelper.checkNotNull.
        if (userId.isRegularUser()) {
            config
                    .setOperation("user_result_by_id_query")
                    .put("rest_id", userId.getStringId());
        } else {
            config
                    .setOperation("user_result_by_screen_name_query")
                    .put("screen_name", HandlerHelper.checkNotNull(screenName));
        }

        config.put("includeTranslatableProfile", includeTranslatable);

        // Both flags are read from the feature switches each time the request is built.
        config.put("include_tipjar", FeatureSwitches.getInstance().isEnabled("tip_jar_profile_enabled"));
        config.put("include_smart_block", FeatureSwitches.getInstance().isEnabled("rito_safety_mode_blocked_profile_enabled"));

        return config.build();
    }

    @Override
    protected EndpointResultSpec<GraphQlTwitterRequest, EntityList> getResultFieldSet() {
        return GraphQlEndpoints.of(GraphQlTwitterRequest.class, new String[]{"user_result"});
    }

    @Override
    protected void onResult(RequestResult<GraphQlTwitterRequest, EntityList> result) {
        userResponse = result.entities;
    }

    @Override
    protected void onSuccess(RequestResult<GraphQlTwitterRequest, EntityList> result) {
        // On the error path errorResult is set and resultUser cleared; on the success path
        // errorResult is cleared and the builder goes to onUserLoaded.
        if (UserResultParser.isError(result.data)) {
            errorResult = UserResultParser.parseError(result.data);
            resultUser = null;
        } else {
            errorResult = null;
            TwitterUser.TwitterUserBuilder extractedUser = HandlerHelper.checkNotNull(extractUser(result));
            onUserLoaded(extractedUser);
        }
    }

    protected TwitterUser.TwitterUserBuilder extractUser(RequestResult<GraphQlTwitterRequest, EntityList> result) {
        // Returns null when the response has no data or the parser returns no user, and onSuccess
        // then passes that null to HandlerHelper.checkNotNull.
        if (result.data == null) {
            return null;
        }
        TwitterUser user = UserResultParser.parseUser((GraphQlTwitterRequest) result.data);
        return (user != null) ? new TwitterUser.TwitterUserBuilder(user) : null;
    }

    public boolean isLoadValid() {
        return super.isSuccessful(getOperation());
    }

    protected void onUserLoaded(TwitterUser.TwitterUserBuilder userBuilder) {
        ClientEventBuilder request = new ClientEventBuilder(getOwner())
                .setEventNamespace(null, null, "users_show", "request", "success");
        AppContext2.get().log(getOwner(), request);

        // The timestamp is set before validation, so even a builder rejected below gets it.
        userBuilder.setLastUpdated(Clock.now());
        if (!userBuilder.isValid()) {
            ErrorReporter3.report(new ErrorReportBuilder().withException(
                    new IllegalStateException("Failed UserShow request for user with screenName: "
                            + screenName
                            + " or userId: "
                            + userId.getStringId())));
            // An invalid user is reported, and resultUser is left unchanged.
            return;
        }

        TwitterUser extractedUser = userBuilder.build();
        if (shouldPersist) {
            ChangeNotifier notifier = createChangeNotifier(context);
            // The single user goes into the repository with a change notifier, and the notifier is
            // flushed right after so listeners hear of the insert.
            repository.insertTweets(CollectionUtils2.singletonList(extractedUser), -1L, -1, -1L,
                    null, null, 2, notifier);
            notifier.flushNotifications();

            ExtendedProfileLoader loader = new ExtendedProfileLoader(context, getOwner(), repository);
            loader.tweet = extractedUser;
            // The extended profile is attached only when the loader reports success; otherwise the
            // user is kept without it.
            if (loader.load().success) {
                userBuilder.setExtendedProfile(loader.extendedProfile);
            }
        }

        // The user is built a second time so that resultUser carries any extended profile, unlike
        // extractedUser, which was stored before the profile was loaded.
        this.resultUser = userBuilder.build();
    }

    public static final class Builder extends ObjectBuilder<UserShowRequest> {
        protected Context context;
        protected UserIdentifier loggedInUser;
        protected UserIdentifier userIdentity;
        protected String screenName;
        /**
         * Storing the user is on by default, and translatable profile data is off by default.
         */
        protected boolean shouldPersist = true;
        protected boolean includeTranslatable = false;

        @Override
        public boolean isValidBase() {
            // The assertion accepts a regular-user identity or a non-empty screen name, but the
            // return still needs userIdentity to be non-null, so a screen-name request must set
            // some identity too.
            AssertUtils.isTrue(this.userIdentity != null && this.userIdentity.isRegularUser()
                    || StringUtils.isNotEmpty(screenName),
                    "userId must be non-zero or screenName must be non-null. userId="
                            + this.userIdentity + ", screenName=" + screenName);

            return super.isValidBase() && context != null && loggedInUser != null
                    && this.userIdentity != null;
        }

        @Override
        protected UserShowRequest createInstance() {
            return new UserShowRequest(this);
        }

        public Builder setContext(Context context) {
            this.context = context;
            // Each setter returns this through ObjectUtils.ensureType, so calls can be chained.
            return (Builder) ObjectUtils.ensureType(this);
        }

        public Builder setLoggedInUser(UserIdentifier loggedInUser) {
            this.loggedInUser = loggedInUser;
            return (Builder) ObjectUtils.ensureType(this);
        }

        public Builder setIncludeTranslatable(boolean includeTranslatable) {
            this.includeTranslatable = includeTranslatable;
            return (Builder) ObjectUtils.ensureType(this);
        }

        public Builder setScreenName(String screenName) {
            this.screenName = screenName;
            return (Builder) ObjectUtils.ensureType(this);
        }

        public Builder setPersist(boolean shouldPersist) {
            this.shouldPersist = shouldPersist;
            return (Builder) ObjectUtils.ensureType(this);
        }

        public Builder setUserIdentity(UserIdentifier userIdentity) {
            this.userIdentity = userIdentity;
            return (Builder) ObjectUtils.ensureType(this);
        }
    }
}
