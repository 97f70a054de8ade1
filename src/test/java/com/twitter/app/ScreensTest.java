package com.twitter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.Consumer;

/**
 * The screens of the first commit, joined to their host: each activity is started from its manifest
 * entry as Android starts it (created, started, resumed, with the extras that its code requires) and
 * comes up without a crash; a service gets its start intent, a receiver its broadcast, a worker its
 * work. One list block a group of screens; each adds its entries inside its own block.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        List<Object[]> all = new ArrayList<>();
        // ---- screens-app (com/twitter/aeromod, com/twitter/app): entries ----
        all.add(activity(com.twitter.aeromod.broadcast.fullscreen.BroadcastFullscreenActivity.class));
        all.add(activity(com.twitter.app.settings.search.SettingsSearchResultsActivity.class));
        all.add(activity(com.twitter.app.settings.connectedaccounts.ConnectedAccountsSettingsActivity.class));
        // ---- screens-web: screens on the web view base; each loads the address that its intent gives ----
        for (Class<? extends Activity> web : List.of(com.twitter.aeromod.client.web.AuthenticatedWebViewActivity.class,
                com.twitter.aeromod.client.web.AuthenticatedTwitterSubdomainWebViewActivity.class,
                com.twitter.aeromod.settings.UserTwitterDataWebViewActivity.class,
                com.twitter.aeromod.analytics.TweetAnalyticsWebViewActivity.class,
                com.twitter.notifications.timeline.GenericActivityWebViewActivity.class)) {
            all.add(activity(web, intent -> intent.setData(android.net.Uri.parse("https://example.com/page"))));
        }
        all.add(activity(com.twitter.rooms.ui.hostanalytics.RoomHostAnalyticsWebViewActivity.class, intent -> intent.putExtras(
                unnamed.ArgsDecoder.toBundle(new com.twitter.rooms.subsystem.api.args.RoomHostAnalyticsActivityArgs("1vOxw")))));
        all.add(activity(com.twitter.aeromod.onboarding.core.common.OcfFlowWebActivity.class, intent -> intent.putExtra("flow_name", "signup")));
        all.add(activity(com.twitter.aeromod.ads.AdsCompanionWebViewActivity.class, intent -> intent.putExtras(unnamed.ArgsDecoder.toBundle(
                new com.twitter.ads.AdsCompanionContentViewArgs("https://example.com/ads-companion")))));
        all.add(activity(com.twitter.birdwatch.BirdwatchWebViewActivity.class, intent -> intent.putExtras(unnamed.ArgsDecoder.toBundle(
                new com.twitter.navigation.birdwatch.BirdwatchWebViewContentViewArgs("123", android.net.Uri.parse("https://example.com/i/birdwatch/t/123"))))));
        // ---- end of screens-web ----
        // ---- menu: screens on BaseSearchActivity ----
        all.add(activity(com.twitter.aeromod.search.implementation.settings.SearchSettingsActivity.class));
        all.add(activity(com.twitter.aeromod.onboarding.core.userrecommendation.urp.activity.UserRecommendationsUrpActivity.class));
        all.add(activity(com.twitter.aeromod.revenue.brandsurvey.BrandSurveyQuestionActivity.class));
        all.add(activity(com.twitter.aeromod.search.implementation.field.SearchFieldActivity.class));
        all.add(activity(com.twitter.camera.controller.root.CameraActivity.class));
        // ---- end of menu ----
        // ---- bases2: screens on BaseSearchActivity that show their options' layout ----
        all.add(activity(com.twitter.aeromod.TemporaryAppPasswordActivity.class, intent -> intent.putExtra("account_id", 1L)));
        // ---- end of bases2 ----
        // ---- topics: the screens that the content-you-see settings' rows open ----
        all.add(activity(com.twitter.aeromod.topics.management.TopicManagementActivity.class));
        // ---- end of topics ----
        // ---- screens-app2 ----
        all.add(activity(com.twitter.aeromod.dialog.FollowingExceededDialogFragmentActivity.class));
        all.add(worker(com.twitter.aeromod.client.NarcCleanUpWorker.class, Data.EMPTY));
        // ---- end of screens-app2 ----
        // ---- end of screens-app ----
        // ---- content2: graph-built screens with content ----
        all.add(activity(com.twitter.nft.nux.creation.NFTAvatarNuxCreationActivity.class));
        all.add(activity(com.twitter.feature.subscriptions.settings.appicon.AppIconSettingsActivity.class));
        all.add(activity(com.twitter.clientshutdown.update.AppUpdateActivity.class));
        // ---- end of content2 ----
        // ---- content-onb: graph-built screens with content ----
        all.add(activity(com.twitter.aeromod.explore.locations.ExploreLocationsActivity.class));
        // ---- end of content-onb ----
        // ---- content-onb2: graph-built screens with content ----
        all.add(activity(com.twitter.aeromod.topics.peek.activity.TopicPeekActivity.class, intent -> intent
                .putExtra(unnamed.ActivityRetainedArgs.EXTRA_TOPIC_ID, "1234")
                .putExtra(unnamed.ActivityRetainedArgs.EXTRA_EVENT_NAMESPACE, unnamed.ByteSerializer.serialize(
                        unnamed.EventName.create("home", "", "", "", ""), unnamed.EventName.SERIALIZER))));
        // ---- end of content-onb2 ----
        // ---- content-settings: settings screens that show their graph's preference list ----
        for (Class<? extends Activity> settings : List.of(com.twitter.app.settings.YourTweetsSettingsActivity.class,
                com.twitter.app.settings.DataSharingActivity.class, com.twitter.longform.threadreader.settings.ReadersModeSettingsActivity.class)) {
            all.add(entry(settings, app -> {
                Activity activity = Robolectric.buildActivity(settings, new Intent(app, settings)).setup().get();
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                androidx.fragment.app.Fragment shown = ((androidx.fragment.app.FragmentActivity) activity)
                        .getSupportFragmentManager().findFragmentById(android.R.id.content);
                // Its preferences XML is read into the list that it shows (the list may be empty where a switch hides a row).
                assertTrue(settings.getName() + " shows no preference list", shown instanceof androidx.preference.PreferenceFragmentCompat
                        && ((androidx.preference.PreferenceFragmentCompat) shown).getPreferenceScreen() != null && shown.getView().isShown());
            }));
        }
        // ---- end of content-settings ----
        // ---- content-settings2: settings screens that show their graph's preference list ----
        for (Class<? extends Activity> settings : List.of(com.twitter.app.settings.ContentYouSeeActivity.class)) {
            all.add(entry(settings, app -> {
                Activity activity = Robolectric.buildActivity(settings, new Intent(app, settings)).setup().get();
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                androidx.fragment.app.Fragment shown = ((androidx.fragment.app.FragmentActivity) activity)
                        .getSupportFragmentManager().findFragmentById(android.R.id.content);
                assertTrue(settings.getName() + " shows no preference list", shown instanceof androidx.preference.PreferenceFragmentCompat
                        && ((androidx.preference.PreferenceFragmentCompat) shown).getPreferenceScreen().getPreferenceCount() > 0
                        && shown.getView().isShown());
            }));
        }
        // ---- end of content-settings2 ----
        // ---- content-settings3: settings screens that show their graph's preference list ----
        for (Class<? extends Activity> settings : List.of(com.twitter.app.settings.SafetyModeSettingsActivity.class)) {
            all.add(entry(settings, app -> {
                Activity activity = Robolectric.buildActivity(settings, new Intent(app, settings)).setup().get();
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                androidx.fragment.app.Fragment shown = ((androidx.fragment.app.FragmentActivity) activity)
                        .getSupportFragmentManager().findFragmentById(android.R.id.content);
                assertTrue(settings.getName() + " shows no preference list", shown instanceof androidx.preference.PreferenceFragmentCompat
                        && ((androidx.preference.PreferenceFragmentCompat) shown).getPreferenceScreen().getPreferenceCount() > 0
                        && shown.getView().isShown());
            }));
        }
        // ---- end of content-settings3 ----
        // ---- automation: the account automation settings show their preference list ----
        all.add(entry(com.twitter.app.settings.accounttaxonomy.AccountAutomationActivity.class, app -> {
            Activity activity = Robolectric.buildActivity(com.twitter.app.settings.accounttaxonomy.AccountAutomationActivity.class,
                    new Intent(app, com.twitter.app.settings.accounttaxonomy.AccountAutomationActivity.class)).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment shown = ((androidx.fragment.app.FragmentActivity) activity)
                    .getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertTrue("the account automation settings show no preference list", shown instanceof androidx.preference.PreferenceFragmentCompat
                    && ((androidx.preference.PreferenceFragmentCompat) shown).getPreferenceScreen().getPreferenceCount() > 0
                    && shown.getView().isShown());
        }));
        // ---- end of automation ----
        // ---- content-creator: graph-built screens with content ----
        all.add(activity(com.twitter.creator.impl.settings.details.order.OrderDetailsActivity.class));
        all.add(activity(com.twitter.nft.gallery.activities.collections.NFTCollectionActivity.class, intent -> intent.putExtras(unnamed.ArgsDecoder.toBundle(
                new com.twitter.nft.subsystem.api.args.NFTCollectionActivityContentViewArgs("Apes", "0xabc")))));
        // ---- end of content-creator ----
        // ---- content-nft: graph-built screens with content ----
        all.add(activity(com.twitter.creator.impl.status.StatusActivity.class, intent -> intent.putExtras(unnamed.ArgsDecoder.toBundle(
                new com.twitter.creator.impl.status.StatusContentViewArgs(com.twitter.creator.impl.status.StatusScreenType.PayoutOnboard)))));
        // ---- end of content-nft ----
        // ---- content-misc: graph-built screens with content ----
        all.add(activity(com.twitter.app.safetymode.implementation.SafetyModePreviewActivity.class, intent -> intent.putExtras(unnamed.ArgsDecoder.toBundle(
                new com.twitter.app.safetymode.api.SafetyModePreviewContentViewArgs("notification")))));
        all.add(activity(com.twitter.app.profiles.edit.EditPronounsActivity.class));
        // ---- end of content-misc ----
        // ---- screens-named: entries ----
        all.add(activity(tv.periscope.android.common.PeriscopeInterstitialActivity.class));
        for (Class<? extends Activity> blocked : List.of(com.twitter.errordialogs.SpammerActionBlockedActivity.class,
                com.twitter.errordialogs.SuspendedActionBlockedActivity.class)) {
            // With no one logged in, a blocked-action dialog sends the user to the app's start screen and ends.
            all.add(entry(blocked, app -> {
                for (com.twitter.util.user.UserIdentifier user : new ArrayList<>(com.twitter.util.user.UserIdentifier.getAllCurrentlyLoggedIn())) {
                    unnamed.UserSessionManager.get().getLifecycle(user).invalidate();
                }
                Activity activity = Robolectric.buildActivity(blocked, new Intent(app, blocked)).setup().get();
                Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
                assertNotNull(blocked.getName() + " started nothing", next);
                assertEquals(com.twitter.app.main.MainActivity.class.getName(), next.getComponent().getClassName());
                assertTrue(activity.isFinishing());
            }));
        }
        all.add(receiver(com.twitter.share.core.scribe.ShareBroadcastReceiver.class, new Intent()
                .setClassName("com.twitter.aeromod", "com.twitter.share.core.scribe.ShareBroadcastReceiver")
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new android.content.ComponentName("com.example.chat", "com.example.chat.Share"))
                .putExtra("id", 5L)));
        all.add(service(com.twitter.network.usage.service.OverlayService.class, intent -> { }));
        all.add(activity(com.twitter.revenue.AdsInfoWebViewActivity.class, intent -> intent.putExtras(unnamed.ArgsDecoder.toBundle(
                new com.twitter.revenue.api.AdsInfoWebViewContentViewArgs(android.net.Uri.parse("https://example.com/ads-info"))))));
        all.add(activity(com.twitter.nft.walletconnect.NFTWalletConnectActivity.class));
        // ---- screens-named2 ----
        // The sign-up splash shows to a logged-out user; a logged-in one goes on to the main screen and the splash ends.
        all.add(entry(com.twitter.onboarding.ocf.signup.SignUpSplashActivity.class, app -> {
            logOutAll();
            Intent intent = new Intent(app, com.twitter.onboarding.ocf.signup.SignUpSplashActivity.class);
            assertFalse(Robolectric.buildActivity(com.twitter.onboarding.ocf.signup.SignUpSplashActivity.class, intent).setup().get().isFinishing());
            unnamed.UserSessionManager.get().addUser(com.twitter.util.user.UserIdentifier.fromId(31));
            try {
                Activity splash = Robolectric.buildActivity(com.twitter.onboarding.ocf.signup.SignUpSplashActivity.class, intent).setup().get();
                assertTrue(splash.isFinishing());
                assertTrue(Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName().endsWith(".MainActivity"));
            } finally {
                logOutAll();
            }
        }));
        all.add(activity(com.twitter.tweetdetail.TweetDetailActivity.class));
        all.add(activity(com.twitter.longform.threadreader.ReaderModeTimelineActivity.class));
        // The web page screen shows the page that its intent names; the logged-out landing shows it only to a logged-out user.
        all.add(entry(com.twitter.aeromod.webview.WebViewActivity.class, app -> {
            Intent intent = new Intent(app, com.twitter.aeromod.webview.WebViewActivity.class)
                    .setData(android.net.Uri.parse("https://example.com/page")).putExtra("title", "Page");
            Activity page = Robolectric.buildActivity(com.twitter.aeromod.webview.WebViewActivity.class, intent).setup().get();
            assertTrue("https://example.com/page".equals(Shadows.shadowOf((android.webkit.WebView) page.findViewById(unnamed.WebViewLayouts.webView)).getLastLoadedUrl()));
        }));
        all.add(entry(com.twitter.notifications.loggedout.LoggedOutNotificationLandingWebViewActivity.class, app -> {
            Class<com.twitter.notifications.loggedout.LoggedOutNotificationLandingWebViewActivity> type =
                    com.twitter.notifications.loggedout.LoggedOutNotificationLandingWebViewActivity.class;
            Intent intent = new Intent(app, type).setData(android.net.Uri.parse("https://example.com/status/1?hide_banner=true"));
            logOutAll();
            assertFalse(Robolectric.buildActivity(type, intent).setup().get().isFinishing());
            unnamed.UserSessionManager.get().addUser(com.twitter.util.user.UserIdentifier.fromId(31));
            try {
                assertTrue(Robolectric.buildActivity(type, intent).setup().get().isFinishing());
            } finally {
                logOutAll();
            }
        }));
        // The list screen tells the app's relay when its options menu is created.
        all.add(entry(com.twitter.channels.crud.ui.ListsCrudActivity.class, app -> {
            List<unnamed.SealedState6> created = new ArrayList<>();
            io.reactivex.disposables.Disposable heard = unnamed.MenuCreateEventRelay.INSTANCE.asObservable().subscribe(created::add);
            Activity lists = Robolectric.buildActivity(com.twitter.channels.crud.ui.ListsCrudActivity.class,
                    new Intent(app, com.twitter.channels.crud.ui.ListsCrudActivity.class)).setup().get();
            lists.onCreateOptionsMenu(new android.widget.PopupMenu(lists, lists.getWindow().getDecorView()).getMenu());
            heard.dispose();
            assertFalse(created.isEmpty());
        }));
        all.add(activity(com.twitter.channels.details.ChannelsDetailsActivity.class));
        // ---- end of screens-named2 ----
        // ---- screens-named3 ----
        all.add(activity(com.twitter.notifications.anniversary.AnniversaryActivity.class));
        // The stored dark-mode choice (on, lights out) gives the screen the app theme's lights-out variant and AppCompat night mode.
        all.add(entry(com.twitter.reactions.detail.pager.TweetReactionTimelinePagerActivity.class, app -> {
            new unnamed.DarkModeStatePreferences(app).setDarkModeState(unnamed.DarkModeStatePreferences.State.ON);
            new unnamed.DarkModeAppearanceStore(app).setDarkModeAppearance(unnamed.DarkModeAppearanceStore.DarkModeAppearance.LIGHTS_OUT_THEME);
            try {
                Activity pager = Robolectric.buildActivity(com.twitter.reactions.detail.pager.TweetReactionTimelinePagerActivity.class,
                        new Intent(app, com.twitter.reactions.detail.pager.TweetReactionTimelinePagerActivity.class)).setup().get();
                android.util.TypedValue background = new android.util.TypedValue();
                pager.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
                assertTrue(background.data == 0xFF000000);
                assertTrue(androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode() == androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES);
            } finally {
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
        }));
        // The banning screen shows the page of its args under the action's name.
        all.add(entry(com.twitter.periscope.account.PeriscopeBanningActivity.class, app -> {
            Intent intent = new Intent(app, com.twitter.periscope.account.PeriscopeBanningActivity.class).putExtras(unnamed.ArgsDecoder.toBundle(
                    new com.twitter.navigation.periscope.ActionRequiredActivityArgs("https://example.com/banned")));
            unnamed.BaseWebViewActivity banning = Robolectric.buildActivity(com.twitter.periscope.account.PeriscopeBanningActivity.class, intent).setup().get();
            assertTrue("Banning".contentEquals(banning.getToolbar().getTitle()));
            assertTrue("https://example.com/banned".equals(Shadows.shadowOf((android.webkit.WebView) banning.findViewById(unnamed.WebViewLayouts.webView)).getLastLoadedUrl()));
        }));
        // ---- end of screens-named3 ----
        // ---- onb-start ----
        // The onboarding flow's placeholder starts the screen that its args name (the main screen where none takes it); asked to finish, it ends with the flow's result.
        all.add(entry(com.twitter.onboarding.ocf.common.OcfModalPlaceholderActivity.class, app -> {
            Class<com.twitter.onboarding.ocf.common.OcfModalPlaceholderActivity> type = com.twitter.onboarding.ocf.common.OcfModalPlaceholderActivity.class;
            Intent splash = new Intent(app, com.twitter.onboarding.ocf.signup.SignUpSplashActivity.class);
            Intent intent = unnamed.ActivityArgsIntentFactory.get().createIntent(app, unnamed.OcfArgsBundle.forIntent(splash).build());
            Activity placeholder = Robolectric.buildActivity(type, intent).setup().get();
            assertTrue(splash.filterEquals(Shadows.shadowOf(placeholder).getNextStartedActivity()));
            unnamed.OcfArgsBundle.prepare(intent);
            Activity finished = Robolectric.buildActivity(type, intent).setup().get();
            assertTrue(finished.isFinishing() && Shadows.shadowOf(finished).getResultCode() == Activity.RESULT_OK);
            assertTrue(unnamed.ArgsDecoder.decode(Shadows.shadowOf(finished).getResultIntent().getExtras(),
                    com.twitter.onboarding.ocf.OcfContentViewResult.class).getOcfResult() == unnamed.OcfResult.NONE);
            // A destination that no activity takes sends the user to the main screen instead.
            Activity fallback = Robolectric.buildActivity(type, unnamed.ActivityArgsIntentFactory.get().createIntent(app,
                    unnamed.OcfArgsBundle.forIntent(new Intent("com.twitter.aeromod.NO_SUCH_SCREEN")).build())).setup().get();
            assertTrue(Shadows.shadowOf(fallback).getNextStartedActivity().getComponent().getClassName().endsWith(".MainActivity"));
        }));
        // ---- end of onb-start ----
        // ---- usermodel ----
        // The age gate names an age restriction for its code 250, and gives any code it does not know the generic error.
        all.add(entry(com.twitter.dialogs.AgeGateDialogFragmentActivity.class, app -> {
            Class<com.twitter.dialogs.AgeGateDialogFragmentActivity> type = com.twitter.dialogs.AgeGateDialogFragmentActivity.class;
            for (int code : new int[] {250, 7}) {
                Intent intent = new Intent(app, type).putExtras(unnamed.ArgsDecoder.toBundle(new com.twitter.navigation.dialog.AgeGateDialogArgs(code)));
                com.twitter.dialogs.AgeGateDialogFragmentActivity gate = Robolectric.buildActivity(type, intent).setup().get();
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                androidx.fragment.app.Fragment shown = gate.getSupportFragmentManager().getFragments().get(0);
                assertTrue(gate.getString(code == 250 ? unnamed.AgeGateStrings.restrictedTitle : unnamed.AgeGateStrings.genericErrorTitle)
                        .equals(String.valueOf(shown.getArguments().getCharSequence("title"))));
            }
        }));
        // With no flag on the current user, a link off the service's hosts opens the Stripe screen instead of the web view.
        all.add(entry(com.twitter.creator.impl.settings.superfollows.SuperFollowsCreatorSettingsWebViewActivity.class, app -> {
            Class<com.twitter.creator.impl.settings.superfollows.SuperFollowsCreatorSettingsWebViewActivity> type =
                    com.twitter.creator.impl.settings.superfollows.SuperFollowsCreatorSettingsWebViewActivity.class;
            Activity settings = Robolectric.buildActivity(type, new Intent(app, type)
                    .setData(android.net.Uri.parse("https://twitter.com/settings/super_follows"))).setup().get();
            android.webkit.WebView web = settings.findViewById(unnamed.WebViewLayouts.webView);
            android.webkit.WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
            assertFalse(client.shouldOverrideUrlLoading(web, request("https://twitter.com/i/monetization")));
            assertTrue(client.shouldOverrideUrlLoading(web, request("https://example.com/pay")));
            assertTrue(Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName()
                    .equals(com.twitter.creator.impl.stripe.StripeActivity.class.getName()));
        }));
        // ---- end of usermodel ----
        // ---- end of screens-named ----
        // ---- screens-unnamed: entries ----
        // ---- end of screens-unnamed ----
        // ---- fullscreen-image: the full-screen image by its args (a file that isn't there), the permission prompt by its request ----
        all.add(activity(com.twitter.profiles.ImageActivity.class, intent -> intent.putExtras(unnamed.ArgsDecoder.toBundle(
                new com.twitter.navigation.profile.ImageActivityArgs(android.net.Uri.parse("file:///none.png"), "file:///none.png")))));
        all.add(activity(com.twitter.permissions.PermissionRequestActivity.class, intent -> intent.putExtras(unnamed.ArgsDecoder.toBundle(
                new unnamed.PermissionRequest("Why", List.of(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), null)))));
        // ---- end of fullscreen-image ----
        // ---- media-monetization: the media monetization settings, with their settings, and their category picker, by its args ----
        all.add(activity(com.twitter.aeromod.av.monetization.MediaMonetizationSettingsActivity.class, intent -> unnamed.IntentExtras.putSerializable(
                intent, "media_monetization_metadata", new unnamed.MonetizationMetadata.Builder().build(), unnamed.MonetizationMetadata.SERIALIZER)));
        all.add(activity(com.twitter.aeromod.av.monetization.MonetizationCategorySelectorActivity.class, intent -> intent.putExtras(unnamed.ArgsDecoder.toBundle(
                new com.twitter.aeromod.av.monetization.MonetizationCategorySelectorArgs(java.util.Set.of(1), 3, 2)))));
        // ---- end of media-monetization ----
        // ---- post-prompt: the post prompt, by its args ----
        all.add(activity(com.twitter.app.profiles.prompt.TweetPromptActivity.class, intent -> intent.putExtras(unnamed.ArgsDecoder.toBundle(
                new com.twitter.navigation.profile.TweetPromptContentViewArgs(null, unnamed.R.string.tweet_prompt_post, "profile_tweet_preview")))));
        // ---- end of post-prompt ----
        // ---- deactivate-page: the deactivate-account page comes up for a signed-in user ----
        all.add(entry(com.twitter.aeromod.settings.DeactivateAccountActivity.class, app -> {
            unnamed.UserSessionManager.get().addUser(com.twitter.util.user.UserIdentifier.fromId(31));
            try {
                assertFalse(Robolectric.buildActivity(com.twitter.aeromod.settings.DeactivateAccountActivity.class,
                        new Intent(app, com.twitter.aeromod.settings.DeactivateAccountActivity.class)).setup().get().isFinishing());
            } finally {
                logOutAll();
            }
        }));
        // ---- end of deactivate-page ----
        // ---- notification-tap: the notification tap screen, given no notification's owner, ends itself ----
        all.add(endsItself(com.twitter.notification.dispatch.NotificationDispatchActivity.class));
        // ---- end of notification-tap ----
        // ---- every other activity that the manifest declares, started by its plain intent ----
        all.add(activity(com.twitter.superfollows.billingerror.BillingErrorActivity.class, intent -> intent.putExtras(unnamed.ArgsDecoder.toBundle(
                new com.twitter.superfollows.billingerror.BillingErrorContentViewArgs(new com.twitter.superfollows.billingerror.BillingError.PaymentMethodFailure(false))))));
        // These end themselves as their code says: a no-op screen, screens whose feature is off, and the flow start
        // screen given no flow.
        List<String> endItself = List.of("com.twitter.aeromod.navigation.NoOpActivity", "com.twitter.brandedlikepreview.BrandedLikePreviewActivity",
                "com.twitter.feature.twitterblue.settings.tabcustomization.TabCustomizationActivity",
                "com.twitter.onboarding.ocf.loading.OcfStartFlowActivity");
        Set<String> listed = new HashSet<>();
        for (Object[] entry : all) {
            listed.add((String) entry[0]);
        }
        for (String name : declaredActivities()) {
            Class<? extends Activity> type = loadActivity(name);
            if (listed.add(type.getSimpleName())) {
                all.add(endItself.contains(name) ? endsItself(type) : activity(type));
            }
        }
        return all;
    }

    /** The activities that src/main/AndroidManifest.xml declares, by class name. */
    static List<String> declaredActivities() {
        List<String> names = new ArrayList<>();
        try {
            Matcher m = Pattern.compile("<activity\\s[^>]*?android:name=\"([^\"]+)\"")
                    .matcher(new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8));
            while (m.find()) {
                names.add(m.group(1));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name, false, ScreensTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("declared but not built: " + name, e);
        }
    }

    /** An activity whose code ends it at once: it is declared, comes up without a crash and finishes. */
    static Object[] endsItself(Class<? extends Activity> type) {
        return entry(type, app -> {
            Intent intent = new Intent(app, type);
            assertNotNull("not in the manifest: " + type.getName(), app.getPackageManager().resolveActivity(intent, 0));
            assertTrue(type.getName() + " did not end itself", Robolectric.buildActivity(type, intent).setup().get().isFinishing());
        });
    }

    /** Logs every user out (other test classes may leave one logged in). */
    static void logOutAll() {
        for (com.twitter.util.user.UserIdentifier user : new ArrayList<>(com.twitter.util.user.UserIdentifier.getAllCurrentlyLoggedIn())) {
            unnamed.UserSessionManager.get().getLifecycle(user).invalidate();
        }
    }

    /** How Android starts one screen, run inside the test's application. */
    interface Start {
        void run(Application app) throws Exception;
    }

    private final Start start;

    public ScreensTest(String name, Start start) {
        this.start = start;
    }

    @Test
    public void comesUp() throws Exception {
        start.run(RuntimeEnvironment.getApplication());
    }

    static Object[] activity(Class<? extends Activity> type) {
        return activity(type, intent -> { });
    }

    /** An activity started by its explicit intent, with the extras that extras puts. */
    static Object[] activity(Class<? extends Activity> type, Consumer<Intent> extras) {
        return entry(type, app -> {
            Intent intent = new Intent(app, type);
            extras.accept(intent);
            assertNotNull("not in the manifest: " + type.getName(), app.getPackageManager().resolveActivity(intent, 0));
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertFalse(type.getName() + " finished itself", activity.isFinishing());
            // A graph-built screen shows the content view that its view graph gives, laid out and not empty.
            if (activity instanceof unnamed.ActivityBase
                    && unnamed.ObjectGraphs.provides(((unnamed.ActivityBase) activity).getViewObjectGraph(), unnamed.ItemHost.class)) {
                android.view.View content = unnamed.ObjectGraphs.get(((unnamed.ActivityBase) activity).getViewObjectGraph(),
                        unnamed.ItemHost.class).getBinder().getView();
                assertTrue(type.getName() + " does not show its content view", content.isShown());
                assertTrue(type.getName() + "'s content view is empty", content.getWidth() > 0 && content.getHeight() > 0);
            }
        });
    }

    /** A service started by its intent (the service's class is set on it). */
    static Object[] service(Class<? extends Service> type, Consumer<Intent> extras) {
        return entry(type, app -> {
            Intent intent = new Intent(app, type);
            extras.accept(intent);
            assertNotNull("not in the manifest: " + type.getName(), app.getPackageManager().resolveService(intent, 0));
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        });
    }

    /** A receiver given a broadcast that its manifest entry takes. */
    static Object[] receiver(Class<? extends BroadcastReceiver> type, Intent broadcast) {
        return entry(type, app -> {
            Intent intent = new Intent(broadcast).setPackage(app.getPackageName());
            boolean declared = false;
            for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                declared |= info.activityInfo.name.equals(type.getName());
            }
            assertTrue("no manifest entry takes " + intent + ": " + type.getName(), declared);
            type.getDeclaredConstructor().newInstance().onReceive(app, intent);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        });
    }

    /** A worker given its work request's input, run to its result. */
    static Object[] worker(Class<? extends ListenableWorker> type, Data input) {
        return entry(type, app -> {
            WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptySet(), 0);
            ListenableWorker worker = type.getConstructor(android.content.Context.class, WorkerParameters.class)
                    .newInstance(app, parameters);
            assertNotNull(worker.startWork().get(10, TimeUnit.SECONDS));
        });
    }

    /** A web view's request for url, as the web view asks its client of it. */
    static android.webkit.WebResourceRequest request(String url) {
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    private static Object[] entry(Class<?> type, Start start) {
        return new Object[] {type.getSimpleName(), start};
    }
}
