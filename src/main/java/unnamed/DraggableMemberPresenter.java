/*
 * Couples a MemberController to a draggable drawer. The constructor configures the controller and
 * installs a listener that logs through EventLogger and then forwards to this class's own
 * Listener. showMembers sets the selected member and the member list, and detachFrom and
 * onStateChanged reuse that selection for logging. attachTo and detachFrom hand the controller to
 * a FragmentTransaction, and detachFrom then releases it.
 */
package unnamed;

import com.twitter.ui.view.DraggableDrawerLayout;
import com.twitter.util.user.UserIdentifier;

/**
 * Adapts a {@link MemberController} to be used within a {@link DraggableDrawerLayout}.
 */
public class DraggableMemberPresenter implements DraggableDelegate {

    private final ModelType memberCoordinator;
    private final MemberController memberController;
    private final EventLogger eventLogger;
    private final Listener listener;
    private UserIdentifier currentUser;
    private CommunityMember selectedMember;

    public DraggableMemberPresenter(ModelType memberCoordinator, MemberController memberController,
                                    UserIdentifier currentUser, EventLogger eventLogger, Listener listener, MemberController.Options options) {
        this.memberCoordinator = memberCoordinator;
        this.memberController = memberController;
        this.currentUser = currentUser;
        this.eventLogger = eventLogger;
        this.listener = listener;

        // The controller is configured here once; later user changes go through setUser, which
        // updates both this field and the controller.
        memberController.setUser(currentUser);
        memberController.setOptions(options);
        memberController.setListener(new MemberController.Listener() {
            @Override
            public void onItemsSelected(CommunityMember member, ItemList4<TimestampSource2> items) {
                eventLogger.logMemberSelected(member, items);
                listener.onMemberSelected(items, member);
            }

            // A chosen member is logged first, then reported as added with a label built from its
            // userId and createRoom, and only then is the drawer reported as dismissed.
            @Override
            public void onMemberChosen(TimestampSource2 createRoom, CommunityMember member, int requestId) {
                String messageId = MemberStrings.formatMemberLabel(member.userId, createRoom);
                eventLogger.logMemberAdded(createRoom, member, requestId);
                listener.onMemberAdded(memberCoordinator, messageId);
                listener.onDismissed();
            }

            // Cancelling only reports dismissal and logs nothing.
            @Override
            public void onCancel() {
                listener.onDismissed();
            }

            @Override
            public void onClosed() {
                listener.onClosed();
            }
        });
    }

    @Override
    public void attachLayout(DraggableDrawerLayout drawerLayout) {
        memberController.setDrawerLayout(drawerLayout);
    }

    @Override
    public void attachTo(androidx.fragment.app.FragmentTransaction transaction) {
        transaction.o(memberController);
    }

    /**
     * The dismissal is logged before the controller goes to the transaction and is released, and
     * only if showMembers last set a selected member.
     */
    @Override
    public void detachFrom(androidx.fragment.app.FragmentTransaction transaction) {
        if (selectedMember != null) {
            eventLogger.logMemberDismissed(selectedMember.userId);
        }
        transaction.x(memberController);
        memberController.release();
    }

    @Override
    public boolean canDrag() {
        return false;
    }

    @Override
    public void onSlide(float slideOffset) {

    }

    @Override
    public void onStateChanged(int newState, DraggableDrawerLayout drawerLayout) {
        // In state 2 the drawer is locked and the members are expanded fully.
        if (newState == 2) {
            drawerLayout.setLocked(true);
            memberController.expandFully();
            // Logging needs a selected member; with none, the drawer still locks and expands.
            if (selectedMember != null) {
                eventLogger.logMemberAction(selectedMember, "full_screen");
            }
        }
        // Every state, including 2, is forwarded to the controller after the handling above.
        memberController.notifyStateChanged(newState);
    }

    public void setUser(UserIdentifier user) {
        currentUser = user;
        memberController.setUser(user);
    }

    /**
     * A null caption clears only this class's selectedMember, and setSelected is not called. A
     * null view sets an empty member list instead of building one from the item's ids.
     */
    public void showMembers(ItemCollection item, int requestId, Tweet2 view) {
        if (item.getCaption() != null) {
            selectedMember = memberCoordinator.createMember(item.getCaption(), requestId);
            memberController.setSelected(selectedMember);
        } else {
            selectedMember = null;
        }
        if (view != null) {
            memberController.setMembers(TweetPolicy.buildMember(view, currentUser, item.getIds()));
        } else {
            memberController.setMembers(ActionList.empty());
        }
    }

    public interface Listener {
        void onMemberSelected(ItemList4<TimestampSource2> items, CommunityMember member);

        void onMemberAdded(ModelType memberCoordinator, String memberLabel);

        void onDismissed();

        void onClosed();
    }
}
