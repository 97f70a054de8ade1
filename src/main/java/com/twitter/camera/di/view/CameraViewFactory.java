/*
 * Supplies the pieces of the camera screen's view object graph as static factory methods: lookups
 * within the inflated camera layout, colors, dimensions and strings from resources, reactive
 * subjects for state, and the controllers that drive capture. Several methods read fields of the
 * launch ImageRequestOptions, which resolveLaunchParams takes from the caller or parses from the
 * intent. The RequestContext obtained from those options through getCameraOptions carries
 * previewOnly, which decides in createCaptureController, createCaptureStrategy and
 * createSessionParams whether capture happens or only a preview runs. The methods keep no state of
 * their own, and the value 3309 serves both as the request code and as the menu item id.
 */
package com.twitter.camera.di.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.twitter.camera.view.capture.CameraGridView;
import com.twitter.media.ui.image.AspectRatioFrameLayout;

import unnamed.AnimatedPanelView;
import unnamed.BackNavigationHandler;
import unnamed.CameraIntentParser;
import unnamed.CameraLayouts;
import unnamed.CameraModePresenter;
import unnamed.CameraStateController;
import unnamed.CameraStrings;
import unnamed.CameraViewIds;
import unnamed.CaptureRequest;
import unnamed.CaptureRequestHost;
import unnamed.CaptureSessionParams;
import unnamed.ColorIds2;
import unnamed.CommonStrings;
import unnamed.CompletableAction;
import unnamed.ComposeResult;
import unnamed.ComposerActivityArgs;
import unnamed.ConfirmAction;
import unnamed.DialogFragmentHelper;
import unnamed.DimenIdentifier;
import unnamed.EmbeddedPermissionsViewHolderArgs;
import unnamed.FeedItems;
import unnamed.HostActivity;
import unnamed.IconIds;
import unnamed.ImageRequestOptions;
import unnamed.ItemHost;
import unnamed.MenuActionConfig;
import unnamed.MenuActionItem;
import unnamed.Navigator;
import unnamed.NullableOptional;
import unnamed.PermissionStrings;
import unnamed.PermissionUtil;
import unnamed.PermissionsBannerController;
import unnamed.RecordingController;
import unnamed.RecordingState;
import unnamed.RequestContext;
import unnamed.ScribeAssociation2;
import unnamed.SubtaskStateFactory;
import unnamed.SystemBarsController;
import unnamed.VideoAllowed;
import unnamed.ViewLifecycle2;
import unnamed.ViewSlot;
import unnamed.WindowConfigurator;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Factory methods for the camera view object graph.
 */
public final class CameraViewFactory {
    /**
     * The request code used by the camera.
     */
    public static Integer getRequestCode() {
        // Same value as the item id set in createMenuActionConfig, so changing one without the
        // other separates them.
        return 3309;
    }

    /**
     * Inflates the camera view.
     */
    public static View inflateCameraView(LayoutInflater inflater) {
        // With a null root, the layout's top-level layout_ attributes are not turned into layout
        // params at inflation.
        return inflater.inflate(CameraLayouts.cameraView, null);
    }

    /**
     * Configures the activity's window and returns it.
     */
    public static Window prepareWindow(Activity activity) {
        WindowConfigurator.configure(activity.getWindow());
        return activity.getWindow();
    }

    /**
     * Locates the {@link CameraGridView} within the given {@code view}.
     */
    public static ViewSlot<CameraGridView> findGridView(View view) {
        // The slot receives both the stub id and the grid id rather than an already inflated grid.
        return new ViewSlot<>(view, CameraViewIds.gridStub, CameraViewIds.grid);
    }

    /**
     * Locates the thumbnail {@link ImageView} within the given {@code view}.
     */
    public static ImageView findThumbnailView(View view) {
        return (ImageView) view.findViewById(CameraViewIds.thumbnail);
    }

    /**
     * Locates the {@link View view} containing the controls within the given {@code view}.
     */
    public static View findControlsView(View view) {
        return view.findViewById(CameraViewIds.controls);
    }

    /**
     * Locates the {@link AspectRatioFrameLayout} used to present the preview. Unless
     * {@code cacheOnDisk} is set, it is stretched to its parent's height.
     */
    public static AspectRatioFrameLayout findAspectRatioLayout(View root, ImageRequestOptions launchOptions) {
        AspectRatioFrameLayout layout = (AspectRatioFrameLayout) root.findViewById(CameraViewIds.aspectRatioLayout);
        if (!launchOptions.cacheOnDisk) {
            // The existing params object is changed in place; only its height is touched.
            layout.getLayoutParams().height = MATCH_PARENT;
        }
        return layout;
    }

    /**
     * Locates the focus {@link View view}.
     */
    public static View findFocusView(View view) {
        return view.findViewById(CameraViewIds.focus);
    }

    /**
     * Locates the switch button {@link View view}.
     */
    public static View findSwitchButton(View view) {
        return view.findViewById(CameraViewIds.switchButton);
    }

    /**
     * Locates the {@link View view} that displays the capture button.
     */
    public static View findCaptureButton(View view) {
        return view.findViewById(CameraViewIds.captureButton);
    }

    /**
     * Locates the record button {@link View view}.
     */
    public static View findRecordButton(View view) {
        return view.findViewById(CameraViewIds.recordButton);
    }

    public static CameraStateController createCaptureController(RequestContext options,
                                                                CaptureSessionParams hostIntent,
                                                                PermissionUtil handler,
                                                                HostActivity host,
                                                                Navigator<?> navigator) {
        // An anonymous CameraStateController with the source tag "camera"; it captures options so
        // configureRequest can read previewOnly.
        return new CameraStateController(hostIntent, handler, host, navigator, "camera") {
            @Override
            protected void configureRequest(CaptureRequest.Builder builder) {
                super.configureRequest(builder);
                // Runs after the base configuration, so this setting wins over any the base made;
                // preview-only requests get capture disabled.
                builder.setCaptureEnabled(!options.previewOnly);
            }
        };
    }

    /**
     * Returns a capture strategy that depends on what the requester was expecting.
     */
    public static RecordingController createCaptureStrategy(RequestContext options,
                                                            final boolean doClear,
                                                            CameraStateController captureController,
                                                            FeedItems clearDataPresenter,
                                                            HostActivity contractHost,
                                                            CaptureRequestHost RequestingHost,
                                                            PermissionsBannerController.Factory previewBuilder,
                                                            EmbeddedPermissionsViewHolderArgs dialogProvider,
                                                            final ViewSlot<ConstraintLayout> root,
                                                            CompletableAction errorDialogRequest,
                                                            AnimatedPanelView panelView,
                                                            ViewLifecycle2 viewLifecycle) {
        // Capture requests (previewOnly false) get a ConfirmAction built from doClear, the
        // controller and the contract host. Preview-only requests get a CameraModePresenter, and
        // only on that branch is previewBuilder.create(root) called to build the banner
        // controller.
        return !options.previewOnly
            ? new ConfirmAction(doClear, captureController, contractHost)
            : new CameraModePresenter(captureController,
                clearDataPresenter,
                RequestingHost,
                previewBuilder.create(root),
                errorDialogRequest,
                dialogProvider,
                contractHost,
                panelView,
                viewLifecycle);
    }

    public static BehaviorSubject<Boolean> createFlagSubject() {
        // Created with no default, so subscribers receive nothing until the first value is pushed.
        return BehaviorSubject.create();
    }

    /**
     * Creates state for recording video with {@link RecordingController}
     */
    public static RecordingState createRecordingState() {
        return new RecordingState();
    }

    public static boolean isPreviewOnly(ImageRequestOptions params) {
        // Reads the params' preview field, which is separate from the previewOnly field of
        // RequestContext used by the other methods here.
        return params.preview;
    }

    /**
     * Returns the request context that describes this request.
     */
    public static RequestContext getCameraOptions(ImageRequestOptions params) {
        // The RequestContext is held in the params' scaleType field.
        return params.scaleType;
    }

    /**
     * Uses the given params, or reads them from the intent when there are none.
     */
    public static ImageRequestOptions resolveLaunchParams(ImageRequestOptions params, Intent intent) {
        // Explicit params win; the intent is parsed only when params is null, with a new parser on
        // each call.
        return params == null ? new CameraIntentParser(intent).parse() : params;
    }

    public static ComposeResult createPermissionChecker(ItemHost activity) {
        return SubtaskStateFactory.create(activity);
    }

    /**
     * The color to display the selected thumbnail.
     */
    public static int getAccentColor(Resources resources) {
        return resources.getColor(ColorIds2.accent);
    }

    public static int getOverlayColor(Resources resources) {
        return resources.getColor(ColorIds2.overlay);
    }

    /**
     * Creates a zoom subject state, defaulting to 0.
     */
    public static BehaviorSubject<Integer> createZoomSubject() {
        // Unlike createFlagSubject, new subscribers receive 0 at once until a zoom value is
        // pushed.
        return BehaviorSubject.createDefault(0);
    }

    public static boolean isUnsupported() {
        return false;
    }

    public static ScribeAssociation2 getCameraState(ImageRequestOptions params) {
        return params.placeholder;
    }

    public static int getPreviewMargin(Resources resources) {
        return resources.getDimensionPixelSize(DimenIdentifier.previewMargin);
    }

    public static EmbeddedPermissionsViewHolderArgs createDialogStrings(Resources resources) {
        // The six strings are passed by position: dialog title, dialog message, permission title,
        // permission message, permission action, then the cancel label.
        return new EmbeddedPermissionsViewHolderArgs(
                resources.getString(CameraStrings.dialogTitle),
                resources.getString(CameraStrings.dialogMessage),
                resources.getString(PermissionStrings.permissionTitle),
                resources.getString(PermissionStrings.permissionMessage),
                resources.getString(PermissionStrings.permissionAction),
                resources.getString(CommonStrings.cancel));
    }

    /**
     * Builds the menu action config with a single item using request code 3309.
     */
    public static MenuActionConfig createMenuActionConfig(Resources resources) {
        // The tint is passed as a color resource id, whereas the other color methods here resolve
        // colors through Resources.
        return new MenuActionConfig.Builder()
                .addItem(new MenuActionItem.Builder(IconIds.actionIcon,
                        resources.getString(CameraStrings.actionLabel))
                        .setId(3309)
                        .setColor(ColorIds2.iconTint)
                        .build())
                .build();
    }

    public static DialogFragmentHelper createStopBroadcastTask(FragmentManager fragment) {
        return new DialogFragmentHelper(fragment, "StopBroadcast");
    }

    public static BackNavigationHandler.BackNavigationCallback createEmptyCallback() {
        return null;
    }

    public static NullableOptional<ComposerActivityArgs> getOptionalShareRequest(Activity activity) {
        // getCallingActivity() is null when the activity was not started for a result; only then
        // is a fresh ComposerActivityArgs returned, and otherwise the optional is empty.
        return NullableOptional.ofNullable(
                activity.getCallingActivity() == null
                        ? new ComposerActivityArgs()
                        : null);
    }

    public static int getThemeColor(SystemBarsController metrics, Resources resources) {
        // Uses the alternate theme color when isOreoOrLater reports true and the standard one
        // otherwise.
        return metrics.isOreoOrLater()
                ? resources.getColor(ColorIds2.themeColorAlt)
                : resources.getColor(ColorIds2.themeColor);
    }

    public static View getDecorView(Window window) {
        return window.getDecorView();
    }

    public static CaptureSessionParams createSessionParams(RequestContext options) {
        // The media type is turned into an int: 1 for VideoAllowed.Yes and 0 for anything else,
        // including null, since instanceof is false for null. Source and previewOnly pass through
        // unchanged.
        return new CaptureSessionParams(options.mediaType instanceof VideoAllowed.Yes ? 1 : 0,
            options.source,
            options.previewOnly);
    }
}
