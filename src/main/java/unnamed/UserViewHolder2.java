/*
 * Binds a search suggestion row. bind stores the item's sort key as model, shows either a
 * placeholder or the avatar with an outline, and fills the rank text. It then looks up the user to
 * set the follow button and the expandable bio. onClick hands the same model to the listener for
 * follow toggles and row taps.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.periscope.android.api.PsUser;
import tv.periscope.android.ui.chat.AvatarImageView;
import tv.periscope.android.view.PsFollowButton;

public class UserViewHolder2 extends BindableViewHolder<SortableItem> implements View.OnClickListener {
	private final AvatarImageView avatarView;
	private final TextView screenNameText;
	private final TextView nameText;
	private final PsFollowButton followButton;
	private final ImageView defaultAvatar;
	private final View bioContainer;
	private final TextView bioText;
	private final ImageView separator;
	private final ImageView iconView;

	private final ImageUrlLoader imageUrlLoader;
	private final ParticipantManager userRepository;
	private Listener listener;
	private SearchSuggestion model;

	public UserViewHolder2(
		View containerView,
		ImageUrlLoader imageUrlLoader,
		ParticipantManager userRepository,
		UserViewHolder2.Listener listener
	) {
		super(containerView);
		this.avatarView = (AvatarImageView) containerView.findViewById(UserRowIds.avatar);
		this.defaultAvatar = (ImageView) containerView.findViewById(UserRowIds.default_avatar);
		this.nameText = (TextView) containerView.findViewById(UserRowIds.name);
		this.screenNameText = (TextView) containerView.findViewById(UserRowIds.screen_name);
		this.followButton = (PsFollowButton) containerView.findViewById(UserRowIds.follow_button);
		this.bioContainer = containerView.findViewById(UserRowIds.bio_container);
		this.bioText = (TextView) containerView.findViewById(UserRowIds.bio);
		this.separator = (ImageView) containerView.findViewById(UserRowIds.separator);
		this.iconView = (ImageView) containerView.findViewById(UserRowIds.icon);
		this.followButton.setOnClickListener(this);
		this.imageUrlLoader = imageUrlLoader;
		this.userRepository = userRepository;
		this.listener = listener;
		containerView.setOnClickListener(this);
	}

	private void showPlaceholderAvatar() {
		defaultAvatar.setVisibility(View.VISIBLE);
		avatarView.setVisibility(View.GONE);
		nameText.setText(avatarView.getResources().getString(UserRowStrings.placeholder_name));
		nameText.setAlpha(0.5f);
	}

	private void updateUserInfo(SortableItem sortableItem, PsUser user) {
		// The tint's color resource is picked from the sort key's creation time, the same input
		// showAvatar uses for the outline.
		int iconTint = iconView.getResources().getColor(ColorHelper.colorResFor(sortableItem.getSortKey().getCreatedAt()));
		if (sortableItem.isExpanded()) {
			bioContainer.setVisibility(View.VISIBLE);
			bioText.setVisibility(View.VISIBLE);
			bioText.setText(user.description);
			separator.setVisibility(View.VISIBLE);
			iconView.setVisibility(View.VISIBLE);
			iconView.setColorFilter(iconTint, PorterDuff.Mode.MULTIPLY);
		} else {
			bioContainer.setVisibility(View.GONE);
			bioText.setVisibility(View.GONE);
			separator.setVisibility(View.GONE);
			iconView.setVisibility(View.GONE);
		}
	}

	private void showAvatar() {
		defaultAvatar.setVisibility(View.GONE);
		avatarView.setVisibility(View.VISIBLE);

		int outlineColor = ColorHelper.colorResFor(model.getCreatedAt());
		String imageUrl = model.getImageUrl();
		// Without an image URL, the avatar is drawn from the title and creation time instead.
		if (imageUrl != null) {
			avatarView.loadAvatar(imageUrl);
		} else {
			avatarView.setAvatar(model.getTitle(), model.getCreatedAt());
		}
		avatarView.setAvatarColor(outlineColor);
		avatarView.setOutlineMode(1);

		avatarView.setOutlineThickness(AvatarDimens.outline_thickness);
		avatarView.setOutlineColor(avatarView.getResources().getColor(outlineColor));
		// The outline gets the stored score as current degrees and the confidence as target
		// degrees; copying confidence into score makes a later bind of this model start at the
		// target.
		avatarView.setOutlineCurrentDegrees(model.getScore());
		avatarView.setOutlineTargetDegrees(model.getConfidence());
		model.setScore(model.getConfidence());

		nameText.setText(model.getQuery());
		nameText.setAlpha(1.0f);
	}

	@Override
	public void bind(SortableItem sortableItem) {
		// model is set before anything else because showAvatar and onClick read it.
		model = sortableItem.getSortKey();

		avatarView.setShouldAnimate(false);
		avatarView.setImageUrlLoader(imageUrlLoader);
		// A selected item shows the placeholder instead of the avatar, with its name text at half
		// opacity.
		if (sortableItem.isSelected()) {
			showPlaceholderAvatar();
		} else {
			showAvatar();
		}
		screenNameText.setText(CountFormatter.format(avatarView.getResources(), model.getRank(), false));

		String searchableName = model.getName();
		// For a pending name, the current user from getSelf stands in; otherwise the user is
		// looked up by that name.
		PsUser user = userRepository.hasPending(searchableName) ? userRepository.getSelf() : userRepository.getUser(searchableName);
		// Returning here leaves the follow button and bio views untouched by this bind.
		if (user == null) {
			return;
		}

		// The follow button is hidden for pending names, selected items and items that are not
		// removable; otherwise it shows whether the user is followed.
		if (userRepository.hasPending(searchableName) ||
			sortableItem.isSelected() ||
			!sortableItem.isRemovable()) {
			followButton.setVisibility(View.GONE);
		} else {
			followButton.setVisibility(View.VISIBLE);
			followButton.setChecked(user.isFollowing);
		}


		updateUserInfo(sortableItem, user);
	}

	@Override
	public void onClick(View v) {
		int adapterPosition = getBoundPosition();
		// Clicks are ignored without a listener, before the first bind, or when the holder has no
		// bound position (-1).
		if (listener == null || model == null || adapterPosition == -1) {
			return;
		}

		if (v == followButton) {
			// The new state is the inverse of the button's toggle, and the button changes only
			// after the listener is told.
			boolean newFollowingState = !followButton.isToggled();
			listener.onFollowToggled(model, newFollowingState);
			followButton.setChecked(newFollowingState);
		} else if (v == rootView) {
			listener.onAvatarClick(model);
		}
	}

	public interface Listener {
		void onFollowToggled(SearchSuggestion searchSuggestion, boolean following);

		void onAvatarClick(SearchSuggestion searchSuggestion);
	}
}
