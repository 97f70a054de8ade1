/*
 * A QR screen fragment that shows one user on a profile card. The user comes from setUser or from
 * saved state. onViewCreated wires the card and a follow/click handler. onStart binds the user,
 * takes the follow state from the boundedQueue cache or the user's friendship flags, hides follow
 * where needed, and logs an impression. Profile launches use request code 1, and their results
 * update the cache through A2, so the next onStart shows the new state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.twitter.aeromod.qrcodes.BaseQRCodeFragment;
import com.twitter.ui.user.BaseUserView;
import com.twitter.ui.user.ProfileCardView;
import com.twitter.util.user.UserIdentifier;

public class UserCardFragment extends BaseQRCodeFragment {
  /**
   * This association is shared with CardActionHandler and launchProfile, and onStart fills in the
   * item id.
   */
  private final ScribeAssociation2 scribeAssociation =
      new ScribeAssociation2().setPage("qr").setSection("user_card");
  /**
   * A per-fragment friendship cache shared with the action handler, so follow changes made on this
   * screen outlive the user object's own flags.
   */
  private final BoundedQueue boundedQueue = new BoundedQueue();
  private TwitterUser user;
  private ProfileCardView profileCardView;

  /**
   * Uses the card's own user id and view id, not the clicked view that is passed in.
   */
  private void bindClickHandler(UserActionHandler userActionHandler, View view) {
    BaseUserView.OnUserClickListener clickBuilder = userActionHandler.getUserClickListener();
    clickBuilder.onUserClick(profileCardView, profileCardView.getUserId(), profileCardView.getId());
  }

  /**
   * Handles the result of the profile launch, where request code 1 matches launchProfile and -1 is
   * Activity.RESULT_OK. Missing extras default to 0.
   */
  @Override
  public void A2(int requestCode, int resultCode, Intent data) {
    if ((requestCode == 1) && (resultCode == -1)) {
      long userId = data.getLongExtra("user_id", 0L);
      int friendship = data.getIntExtra("friendship", 0);
      boundedQueue.setFriendship(userId, friendship);
    }
  }

  @Override
  public View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
    // Inflated with a null parent, so the layout root is not attached here.
    return inflater.inflate(R.layout.qr_user_card, null);
  }

  public void setUser(TwitterUser user) {
    this.user = user;
  }


  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the user under "twitter_user". onViewCreated reads the same key back.
    outState.putByteArray("twitter_user", ByteSerializer.serialize(user, TwitterUser.SERIALIZER));
  }

  @Override
  public void onStart() {
    super.onStart();

    // With a null user nothing is bound, but the impression below is still logged.
    if (user != null) {
      ((ScribeAssociation2) scribeAssociation.setItemId(user.userId).setItemType(5)).setAssociationType(3);
      profileCardView.setScribeItem(ScribeItemFactory.fromUser(user));
      profileCardView.setScribeComponent(
          user.scribeInfo != null ? user.scribeInfo.scribeComponent : null
      );
      profileCardView.setUser(user);
      // A cached friendship takes precedence over the user object's flags, which keeps a result
      // recorded by A2.
      if (boundedQueue.hasFriendship(user.userId)) {
        profileCardView.setIsFollowing(boundedQueue.isFollowing(user.userId));
      } else {
        // On first display, the card uses the user's own flag and seeds the cache with this user.
        profileCardView.setIsFollowing(FlagUtils2.isFlag1(user.friendship));
        boundedQueue.addUser(user);
      }
      TwitterUser loggedInUser = AppState.get(getOwner()).getUser();
      boolean isSelf = user.isSameAs(loggedInUser);
      // The follow button is hidden for the signed-in user or when either of two friendship flags
      // is set.
      if (isSelf || FlagUtils2.isFlag8000(user.friendship) || FlagUtils2.isFlag4(user.friendship)) {
        profileCardView.setFollowVisibility(View.GONE);
      }
      if (isSelf) {
        // Tapping your own card does nothing.
        profileCardView.setOnClickListener(null);
      }
    }
    // Logged on every onStart, using the card's scribe item.
    Analytics.log(((ClientEventLog) new ClientEventLog(getOwner())
        .setEventName("qr:user_card:::impression")
        .setAssociation(scribeAssociation))
        .addItem(profileCardView.getScribeItem()));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Restoring saved state replaces any user given earlier through setUser.
    if ((savedInstanceState != null) && (savedInstanceState.getByteArray("twitter_user") != null)) {
      user = ByteSerializer.deserialize(
          savedInstanceState.getByteArray("twitter_user"),
          TwitterUser.SERIALIZER
      );
    }

    UserActionsCallbacks callbacks = new UserActionsCallbacks(
        requireContext(),
        RequestDispatcher.getInstance(),
        new ContextProvider(P3()));

    // The handler shares boundedQueue and scribeAssociation with the fragment, so both see the
    // same follow state and scribe data.
    UserActionHandler actionHandler = new CardActionHandler(
        requireContext(),
        G1(),
        callbacks,
        RequestDispatcher.getInstance(),
        getOwner(),
        boundedQueue,
        getObjectGraph().getNavigator(),
        scribeAssociation);
    // onStart dereferences profileCardView without a check, so it must not run before this assignment.
    profileCardView = view.findViewById(R.id.profile_card);
    profileCardView.initialize();
    profileCardView.setFollowButtonClickListener(actionHandler.createFollowClickListener(false));
    profileCardView.setOnClickListener(view1 -> bindClickHandler(actionHandler, view1));
    // 0 is View.VISIBLE. onStart may hide the button again afterwards.
    profileCardView.setFollowVisibility(0);
  }

  /**
   * A static accessor that the inner CardActionHandler uses to reach the association.
   */
  static ScribeAssociation2 getScribeAssociation(UserCardFragment userCardFragment) {
    return userCardFragment.scribeAssociation;
  }

  /**
   * An action handler that opens profiles through this fragment, so their results return to A2.
   */
  private class CardActionHandler extends UserActionHandler {
    CardActionHandler(Context context,
        androidx.fragment.app.FragmentManager fragmentManager,
        UserActionsCallbacks callbacks,
        RequestDispatcher requestDispatcher,
        UserIdentifier identifier,
        BoundedQueue boundedQueue,
        Navigator<?> activityInitializer,
        ScribeAssociation2 scribeAssociation) {
      super(context,
          fragmentManager,
          callbacks,
          requestDispatcher,
          identifier,
          boundedQueue,
          activityInitializer,
          null,
          scribeAssociation,
          false,
          false);
    }

    @Override
    protected void launchProfile(Context context,
        UserIdentifier sourceUser,
        String action,
        PromotedTweetInfo promotedTweetInfo,
        ClientEventInfo clientEventInfo) {
      Intent intent = ProfileIntents.create(
          context,
          sourceUser,
          action,
          promotedTweetInfo,
          UserCardFragment.getScribeAssociation(UserCardFragment.this),
          clientEventInfo,
          true);
      // Request code 1 is the one A2 checks for.
      UserCardFragment.this.startActivityForResult(intent, 1);
    }
  }
}
