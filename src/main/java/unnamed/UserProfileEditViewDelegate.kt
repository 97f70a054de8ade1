/*
 * Binds profile edit state to field rows and images and turns clicks into UserProfileEditIntent
 * values. render turns effects into navigation or help actions. bind passes each state to a
 * watcher for user, emailAndPhone and tfaEnabled, then sets the Next button from isIncomplete.
 * events merges every click stream into one Observable. The constructor labels the rows, fills the
 * two-factor description with a help link and adds a camera overlay to the avatar.
 */
package unnamed

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import com.twitter.media.ui.image.UserImageView
import com.twitter.model.account.UserEmailPhoneInfo
import com.twitter.profiles.HeaderImageView
import com.twitter.ui.components.text.legacy.TypefacesTextView

/**
 * View delegate for the profile edit screen: binds the field rows and turns their clicks into intents.
 */
class UserProfileEditViewDelegate(
    rootView: View,
    private val navigator: Navigator<*>,
    private val webViewStarter: HelpUrlLauncher
) : ViewDelegate<ProfileViewState, UserProfileEditIntent, UserProfileEditEffect> {

    private val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    private val btnNext: TypefacesTextView = rootView.findViewById(R.id.btn_next)
    private val emailRow: MultiSelectField = MultiSelectField(rootView.findViewById(R.id.field_email))
    private val bioRow: MultiSelectField = MultiSelectField(rootView.findViewById(R.id.field_bio))
    private val locationRow: MultiSelectField = MultiSelectField(rootView.findViewById(R.id.field_location))
    private val tfaRow = MultiSelectField(rootView.findViewById(R.id.field_tfa))
    private val textTfa: TypefacesTextView = rootView.findViewById(R.id.text_tfa)
    private val imageHeader: HeaderImageView = rootView.findViewById(R.id.image_header)
    private val imageAvatar: UserImageView = rootView.findViewById(R.id.image_avatar)

    // Each block only runs when the watched property of the state changes.
    private val stateWatcher = watch<ProfileViewState> {
        distinct(ProfileViewState::user) {
            // A null user leaves the previous bio, location and images in place.
            val user = this.user ?: return@distinct
            bioRow.setValue(user.profileDescription.text)
            // A missing location is shown as an empty value rather than null.
            locationRow.setValue(user.location.orEmpty())
            imageHeader.setProfileUser(ProfileRequest(imageHeader.context, user, true))
            imageAvatar.setUser(user)
        }
        distinct(ProfileViewState::emailAndPhone) {
            // A null value skips the update, so the email row keeps what it showed before.
            if (emailAndPhone != null) {
                setEmailAndPhone(emailAndPhone)
            }
        }
        distinct(ProfileViewState::tfaEnabled) {
            if (tfaEnabled != null) {
                // Shows the enabled or disabled string resource. A null tfaEnabled leaves the row
                // unchanged.
                tfaRow.setValueRes(if (tfaEnabled) {
                    ToggleStrings.enabled
                } else {
                    ToggleStrings.disabled
                })

            }
        }
    }

    init {
        emailRow.setLabel(StringResources2.email)
        bioRow.setLabel(StringResources2.bio)
        locationRow.setLabel(StringResources2.location)
        tfaRow.setLabel(StringResources2.tfa)
        // The description format gets a no-break space as its argument. That text then goes to
        // TextSpanUtils together with the help launcher and the tfa help URL.
        textTfa.text = rootView.context.getString(TfaStrings.tfa_description, "\u00A0")
        TextSpanUtils.setTextWithUrlSpan(
            textTfa,
            webViewStarter, HelpUrls.tfa_help
        )
        // This runs after the avatar view has been found, because it adds a child view to
        // imageAvatar.
        setupAvatarOverlay(rootView.context)
    }

    override fun events(): io.reactivex.Observable<UserProfileEditIntent> {
        // The email row yields EmailPressed. Clicks on bio, location, header and avatar all
        // collapse into a single EditProfilePressed intent. Toolbar navigation and menu clicks
        // give NavigationPressed and MenuItemPressed.
        return io.reactivex.Observable.mergeArray(
            ToolbarEvents.navigationClicks(toolbar).map { toProfileEditEvent(it) },
            ToolbarEvents.menuItemClicks(toolbar).map { toNavigateUpEvent(it) },
            ViewEvents.clicks(btnNext).map { toNextEvent(it) },
            emailRow.clicks().map { toBioEvent(it) },
            io.reactivex.Observable.merge(
                bioRow.clicks(),
                locationRow.clicks(),
                ViewEvents.clicks(imageHeader),
                ViewEvents.clicks(imageAvatar)
            ).map { toAvatarEvent(it) },
            tfaRow.clicks().map { toTfaEvent(it) }
        )
    }

    override fun render(effect: UserProfileEditEffect) {
        // Back and next-step effects go through the injected navigator, space settings open
        // through navigator.open, and help opens through webViewStarter.
        when (effect) {
            is UserProfileEditEffect.GoBack -> {
                navigator.goBack()
            }
            is UserProfileEditEffect.StartNextStep -> {
                navigator.navigateTo(effect.args)
            }
            is UserProfileEditEffect.GotoTicketedSpaceSettings -> {
                navigator.open(effect.args)
            }
            is UserProfileEditEffect.OpenHelp -> {
                // The toolbar supplies a Context, since the delegate keeps none of its own.
                val context = toolbar.context
                webViewStarter.openTicketedSpacesHelp(context)
            }
        }
    }

    override fun bind(state: ProfileViewState) {
        // The watcher updates the rows first. The Next button is recomputed on every bind, whether
        // or not anything changed.
        stateWatcher.update(state)
        btnNext.isEnabled = !state.isIncomplete
    }

    private fun setEmailAndPhone(emailAndPhone: UserEmailPhoneInfo) {
        val singleEmailOrPhone = mu5.t0(emailAndPhone.emails)
        // If no entry comes back or it has no address, the email row shows an empty string.
        emailRow.setValue(singleEmailOrPhone?.address.orEmpty())
    }

    private fun setupAvatarOverlay(context: Context) {
        val res = context.resources
        val cameraView = ImageView(context)
        cameraView.setImageDrawable(
            DrawableFactory.tint(
                ResourceProvider.forView(cameraView).getDrawable(ActionStringIds.camera),
                androidx.core.content.ContextCompat.getColor(context, ColorIds2.camera_tint)
            )
        )
        // The camera icon is a square whose sides are both camera_icon_size, centered inside the
        // avatar frame.
        val cameraLp = FrameLayout.LayoutParams(
            res.getDimensionPixelOffset(Dimens.camera_icon_size),
            res.getDimensionPixelOffset(Dimens.camera_icon_size)
        ).apply {
            gravity = android.view.Gravity.CENTER
        }
        cameraView.layoutParams = cameraLp

        AvatarStyler.applyStyle(res, imageAvatar)

        // The avatar gets its rounded overlay and then the tinted camera icon as a child view.
        imageAvatar.setRoundedOverlayDrawableId(ColorIds2.avatar_overlay)
        imageAvatar.addView(cameraView)
    }

    /**
     * Each mapper ignores its argument and returns a fixed intent object.
     */
    private fun toProfileEditEvent(it: Unit): UserProfileEditIntent.NavigationPressed =
        UserProfileEditIntent.NavigationPressed

    private fun toNavigateUpEvent(it: MenuItem): UserProfileEditIntent.MenuItemPressed =
        UserProfileEditIntent.MenuItemPressed

    private fun toNextEvent(it: Unit): UserProfileEditIntent.NextPressed =
        UserProfileEditIntent.NextPressed

    private fun toBioEvent(it: Unit): UserProfileEditIntent.EmailPressed =
        UserProfileEditIntent.EmailPressed

    private fun toAvatarEvent(it: Unit): UserProfileEditIntent.EditProfilePressed =
        UserProfileEditIntent.EditProfilePressed

    private fun toTfaEvent(it: Unit): UserProfileEditIntent.TfaPressed =
        UserProfileEditIntent.TfaPressed

    /**
     * Builds a delegate from only a root view, so the navigator and help launcher must come from
     * the implementer.
     */
    interface Factory {
        fun create(rootView: View): UserProfileEditViewDelegate
    }
}
