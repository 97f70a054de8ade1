/*
 * Bottom-sheet dialog fragment listing users with a per-user action, with the list itself run by
 * ProfileActionHelper. newInstance copies an Args built by its Builder into the arguments bundle,
 * and setupDialog reads them back to inflate an optional header, the list layout and the adapter.
 * Users, user ids and the listener may be set before the dialog exists: they are stored in fields
 * and replayed in setupDialog, while later calls reach the adapter directly when k2 also returns
 * true. A custom behavior lets the sheet be dragged only when the list is at its top, dismisses
 * the fragment once hidden, and peeks at half the window's height.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

public class ProfileActionSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    private View headerView;
    private ListView listView;
    private ProfileActionHelper adapter;
    private List<TwitterUser> users;
    /**
     * Kept in step with users by setUsers, one id per user in list order.
     */
    private long[] userIds;
    private String subtitle;
    private Listener listener;
    private FollowManager sharedStore;

    public interface Listener {
        void onActionSelected(boolean isChecked, long userId, String name, PromotedTweetInfo promotedInfo);

        void onCancel();

        void onVisibilityChanged(boolean visible);
    }

    private static class DismissBehavior<V extends View> extends BottomSheetBehavior<V> {
        private final androidx.fragment.app.DialogFragment fragment;
        private final View anchorView;

        private DismissBehavior(androidx.fragment.app.DialogFragment fragment, final View anchorView) {
            // Hideable lets the sheet reach the hidden state that the callback turns into a
            // dismiss, and the collapsed state stays available for the half-height peek.
            setHideable(true);
            setSkipCollapsed(false);
            this.fragment = fragment;
            this.anchorView = anchorView;
            addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // 5 is the hidden state: close the whole dialog once the sheet is swiped away
                    if (newState == 5) {
                        DismissBehavior.this.fragment.dismiss();
                    }

                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
            // canScrollVertically(anchorView, -1) is true while the list can still scroll up, so
            // until the list reaches its top the touch stays with the list; only then can the
            // sheet's own drag handling take it.
            return !androidx.core.view.ViewCompat.canScrollVertically(this.anchorView, -1) && super.onInterceptTouchEvent(parent, child, event);
        }
    }

    public static class Args {
        private final int actionResId;
        private final int headerLayoutId;
        private final int listLayoutId;
        private final int requestCodeOpenProfile;
        private final boolean canShowProtectedBadge;
        private final String impressionScribe;
        private final boolean shouldShowUnfollowConfirmation;

        private Args(Builder builder) {
            this.actionResId = Builder.getActionResIdOf(
                    builder);
            this.headerLayoutId = Builder.getHeaderLayoutIdOf(
                    builder);
            this.listLayoutId = Builder.getListLayoutIdOf(
                    builder);
            this.requestCodeOpenProfile = Builder.getRequestCodeOpenProfileOf(
                    builder);
            this.canShowProtectedBadge = Builder.getCanShowProtectedBadgeOf(
                    builder);
            this.impressionScribe = Builder.getImpressionScribeOf(
                    builder);
            this.shouldShowUnfollowConfirmation = Builder.getShouldShowUnfollowConfirmationOf(
                    builder);
        }

        public static final class Builder extends ObjectBuilder<Args> {
            private int actionResId;
            private int headerLayoutId;
            private int listLayoutId;
            private int requestCodeOpenProfile;
            private boolean canShowProtectedBadge;
            private String impressionScribe;
            private boolean shouldShowUnfollowConfirmation;

            /**
             * Defaults: protected badge shown, no impression event, no unfollow confirmation; the
             * int fields start at 0.
             */
            public Builder() {
                this.canShowProtectedBadge = true;
                this.impressionScribe = null;
                this.shouldShowUnfollowConfirmation = false;
            }

            public Builder setActionResId(int actionResId) {
                this.actionResId = actionResId;
                return this;
            }

            public Builder setCanShowProtectedBadge(boolean showProtectedBadge) {
                this.canShowProtectedBadge = showProtectedBadge;
                return this;
            }

            public Builder setListLayoutId(int layoutId) {
                this.listLayoutId = layoutId;
                return this;
            }

            public Builder setRequestCodeOpenProfile(int requestCode) {
                this.requestCodeOpenProfile = requestCode;
                return this;
            }

            public Builder setImpressionScribe(String scribe) {
                this.impressionScribe = scribe;
                return this;
            }

            @Override
            public boolean isValid() {
                // Valid only with a nonzero list layout and a positive request code; actionResId
                // may stay 0.
                return this.listLayoutId != 0 && this.requestCodeOpenProfile > 0;
            }

            @Override
            protected Args build() {
                return new Args(this);
            }

            static int getActionResIdOf(Builder instance) {
                return instance.actionResId;
            }

            static int getHeaderLayoutIdOf(Builder instance) {
                return instance.headerLayoutId;
            }

            static int getListLayoutIdOf(Builder instance) {
                return instance.listLayoutId;
            }

            static int getRequestCodeOpenProfileOf(Builder instance) {
                return instance.requestCodeOpenProfile;
            }

            static boolean getCanShowProtectedBadgeOf(Builder instance) {
                return instance.canShowProtectedBadge;
            }

            static String getImpressionScribeOf(Builder instance) {
                return instance.impressionScribe;
            }

            static boolean getShouldShowUnfollowConfirmationOf(Builder instance) {
                return instance.shouldShowUnfollowConfirmation;
            }
        }
    }

    private void addHeaderView(ViewGroup content, int resId) {
        // Inflated without a parent and inserted at index 0, so the header comes before everything
        // else in the sheet. After it is added, content must hold a SheetIds.closeButton view, or
        // the listener call fails on null.
        this.headerView = View.inflate(this.getContext(), resId, null);
        content.addView(this.headerView, 0);
        content.findViewById(SheetIds.closeButton).setOnClickListener(this::onCloseClick);
    }

    private ListView inflateListView(ViewGroup content) {
        // The stub takes the list layout from Args before inflating, so that layout's root must be
        // a ListView or the cast fails.
        int listLayoutId = getArguments().getInt("arg_list_layout_id");
        ViewStub stub = content.findViewById(ListIds.listStub);
        stub.setLayoutResource(listLayoutId);
        return (ListView) ObjectUtils.requireNonNull(stub.inflate());
    }

    /**
     * Args travel in the arguments bundle, which the platform keeps when it recreates the
     * fragment; the keys here must match the reads elsewhere in this class.
     */
    public static ProfileActionSheet newInstance(Args args) {
        ProfileActionSheet fragment = new ProfileActionSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_action_res_id", args.actionResId);
        bundle.putInt("arg_header_layout_id", args.headerLayoutId);
        bundle.putInt("arg_list_layout_id", args.listLayoutId);
        bundle.putInt("arg_request_code_open_profile", args.requestCodeOpenProfile);
        bundle.putBoolean("arg_can_show_protected_badge", args.canShowProtectedBadge);
        bundle.putString("arg_impression_scribe", args.impressionScribe);
        bundle.putBoolean("arg_should_show_unfollow_confirmation", args.shouldShowUnfollowConfirmation);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    private void startProfileActivity(Intent intent) {
        // The request code, positive according to Builder.isValid, goes to the host activity, so
        // the result is delivered to the activity and not to this fragment.
        int requestCodeOpenProfile = getArguments().getInt(
                "arg_request_code_open_profile");
        this.getActivity().startActivityForResult(intent, requestCodeOpenProfile);
    }

    private void applyHalfHeight(BottomSheetBehavior<?> bottomSheetBehavior) {
        Window window = this.getActivity().getWindow();
        // Example: a decor view 1920 px tall gives a peek height of 960. Before the first layout
        // the height is 0, and so is the peek.
        int height = window.getDecorView().getHeight();
        bottomSheetBehavior.setPeekHeight((int) (0.5f * (float) height));
    }

    /**
     * The content's parent must carry CoordinatorLayout.LayoutParams params, or the cast throws. That parent
     * exists only after setContentView.
     */
    private void attachBehavior(View content, View anchorView) {
        CoordinatorLayout.LayoutParams layout = (CoordinatorLayout.LayoutParams) ObjectUtils.requireNonNull(((View) ObjectUtils.requireNonNull(content.getParent())).getLayoutParams());
        BottomSheetBehavior<View> behavior = new DismissBehavior<>(this, anchorView);
        layout.setBehavior(behavior);
        // The listener stays registered, so the peek height is worked out again after every layout
        // pass, for example after rotation.
        content.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> this.applyHalfHeight(behavior)
        );
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        ViewGroup bottomSheet = (ViewGroup) View.inflate(this.getContext(), SheetLayouts.bottomSheet, null);

        int headerLayout = getArguments().getInt("arg_header_layout_id");
        // A header id of 0 means no header and no close-button wiring.
        if (headerLayout != 0) {
            this.addHeaderView(bottomSheet, headerLayout);
        }

        // Must come before attachBehavior, which needs the parent the dialog puts the content
        // into; inflateListView only needs bottomSheet itself.
        dialog.setContentView(bottomSheet);

        this.listView = this.inflateListView(bottomSheet);
        this.attachBehavior(bottomSheet, this.listView);
        bottomSheet.setBackgroundResource(SheetDrawables.background);

        // Used only when the bundle has no arg_action_res_id. newInstance always writes that key,
        // so a fragment made there gets Args' actionResId, 0 if it was never set.
        int defaultActionRes = AttrResolver.resolve(this.getContext(),
                TabAttrIds.actionIcon, DrawableIds5.iconMedium);

        // Uses sharedStore when present, otherwise a fresh FollowManager; startProfileActivity is
        // how the adapter opens a profile with the request code.
        this.adapter = new ProfileActionHelper(
                this.getActivity(),
                this::startProfileActivity,
                this.sharedStore != null ? this.sharedStore : new FollowManager(),
                this.listView,
                getArguments().getInt("arg_action_res_id", defaultActionRes),
                getArguments().getBoolean("arg_can_show_protected_badge", true),
                getArguments().getBoolean("arg_should_show_unfollow_confirmation", false));

        // Replays a listener set before the dialog existed; setListener keeps the adapter up to
        // date from here on.
        this.adapter.setListener(this.listener);

        // users wins when both were set. Example: setUsers([a, b]) and then setUserIds([c]) before
        // showing replays setUsers, so userIds becomes the ids of a and b.
        if (this.users != null) {
            this.setUsers(this.users);
        } else if (this.userIds != null) {
            this.setUserIds(this.userIds);
        }

        // The subtitle is applied only here, so calling setSubtitle after setup does not change
        // the text on screen.
        if (StringChecks.isNotEmpty(this.subtitle)) {
            TextView subtitle = bottomSheet.findViewById(SheetIds.subtitle);
            subtitle.setText(this.subtitle);
            subtitle.setVisibility(View.VISIBLE);
        }

        if (this.listener != null) {
            this.listener.onVisibilityChanged(true);
        }
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Logged after super.show, and only when Args gave an impression event name.
        String scribe = getArguments().getString("arg_impression_scribe");
        if (scribe != null) {
            Analytics.getInstance().log(new ClientEventLog(EventName.create(scribe)));
        }
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public long[] getUserIds() {
        return this.userIds;
    }

    public boolean isShowingDialog() {
        // requireDialog throws IllegalStateException while the fragment has no dialog, so call
        // this only after the dialog exists.
        Dialog dialog = this.requireDialog();
        return dialog != null && dialog.isShowing();
    }

    public void updateFriendship(Intent intent) {
        if (this.adapter == null) {
            return;
        }

        // Needs a positive user_id and a friendship extra; user_id 0 or a missing friendship
        // leaves the adapter unchanged. Before setupDialog there is no adapter and the intent is
        // ignored.
        long id = intent.getLongExtra("user_id", 0L);
        if (id > 0L && intent.hasExtra("friendship")) {
            int friendship = intent.getIntExtra("friendship", 0);

            this.adapter.updateFriendship(id, friendship);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        if (this.adapter != null) {
            this.adapter.setListener(listener);
        }
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setUsers(List<TwitterUser> users) {
        long[] userIds = new long[users.size()];

        for (int i = 0; i < users.size(); ++i) {
            userIds[i] = users.get(i).getId();
        }

        this.userIds = userIds;
        this.users = users;
        // When the adapter is not yet there, setupDialog later pushes the stored list.
        if (this.adapter != null && this.k2()) {
            this.adapter.setUsers(users, this.userIds);
        }
    }

    public void setUserIds(long[] userIds) {
        this.userIds = userIds;
        if (this.adapter != null && this.k2()) {
            this.adapter.setUserIds(userIds, this.y1());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener hears false on each dismiss, matching the true sent at the end of
        // setupDialog.
        super.onDismiss(dialog);
        if (this.listener != null) {
            this.listener.onVisibilityChanged(false);
        }
    }
}
