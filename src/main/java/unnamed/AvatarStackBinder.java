package unnamed;

import android.view.ViewGroup;

import com.twitter.media.ui.image.UserImageView;

import java.util.List;

public class AvatarStackBinder {

    private void bindAvatarsOnLayout(List<String> profileImageUrls, ViewGroup parent) throws Exception {
        bindAvatars(parent, profileImageUrls);
    }

    /**
     * Clears the slot when there are no urls, otherwise binds the avatars once the slot's container is available.
     */
    public void bindAvatarsWhenReady(List<String> profileImageUrls, ViewSlot<ViewGroup> postLaidOut) {
        // A null or empty list clears the slot and binds nothing.
        if (CollectionUtils.isNullOrEmpty(profileImageUrls)) {
            postLaidOut.clear();
        } else {
            postLaidOut.whenAvailable((parent) -> {
                this.bindAvatarsOnLayout(profileImageUrls, parent);
            });
        }

    }

    /**
     * Binds the profile images to the views in the container and hides the unused views.
     *
     * @param avatarContainer container for holding the avatars
     * @param profileImageUrls profile images
     */
    public void bindAvatars(ViewGroup avatarContainer, List<String> profileImageUrls) {
        int avatarCount = avatarContainer.getChildCount();
        int urlCount = CollectionUtils.sizeOf(profileImageUrls);
        // Example: 5 urls and 3 children bind 3. With 2 urls and 3 children, 2 are bound and the
        // third is hidden.
        int avatarsToLoad = Math.min(urlCount, avatarCount);

        for (int i = 0; i < avatarsToLoad; ++i) {
            UserImageView imageView = (UserImageView) ObjectUtils.cast(avatarContainer.getChildAt(i));
            String profileUrl = profileImageUrls.get(i);
            this.bindAvatar(imageView, profileUrl);
        }

        for (int j = avatarsToLoad; j < avatarCount; ++j) {
            // 8 is View.GONE, so children left over from an earlier, longer list do not show.
            avatarContainer.getChildAt(j).setVisibility(8);
        }

        this.applyAvatarElevation(avatarContainer, avatarsToLoad);
    }

    void applyAvatarElevation(ViewGroup avatarContainer, int numViewsToActuallyUse) {
        // earlier avatars are stacked above later ones
        float z = avatarContainer.getChildCount();
        for (int i = 0; i < numViewsToActuallyUse; ++i) {
            androidx.core.view.ViewCompat.setElevation(avatarContainer.getChildAt(i), z);
            --z;
        }

    }

    void bindAvatar(UserImageView imageView, String profileImageUrl) {
        // Made visible again because an earlier bind may have hidden this child.
        imageView.setVisibility(0);
        imageView.loadAvatar(profileImageUrl);
        // A stroke color of 0 falls back to the themed avatar stroke color.
        imageView.applyAvatarStroke(imageView.getAvatarStrokeColor() != 0 ? imageView.getAvatarStrokeColor() : ColorResolver2.resolveColor(imageView.getContext(), ColorRes.avatarStrokeColor), imageView.getAvatarStroke());
    }
}
