/*
 * Copies a profile input's name, bio, avatar URL, user id and badge onto the view-model builder
 * and returns that same builder.
 */
package unnamed;

public class ProfileBinder extends BaseBinder<ProfileInput, ProfileViewModels.ViewModelFactory.Builder> {

    @Override
    public ProfileViewModels.ViewModelFactory.Builder bind(ProfileInput input, ProfileViewModels.ViewModelFactory.Builder presenter) {
        // input.user must be non-null, since its id is read directly.
        return presenter
                .setName(input.name)
                .setBio(input.bio)
                .setAvatarUrl(input.avatarUrl)
                .setUserId(input.user.getId())
                .setBadge(input.badge);
    }
}
