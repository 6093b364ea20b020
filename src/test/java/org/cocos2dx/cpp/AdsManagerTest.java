/*
 * Drives the ad classes through AdsManager's static calls under Robolectric and checks what
 * reaches the game through AppActivity's three static values, as well as the banner layout and the
 * log. The Google and Facebook ads answer loads and shows as tasks posted to the main looper, so
 * most steps end with idle() before asserting. Networks are chosen by AdsManager's static
 * isGoogle, isFacebook and isUnity flags, set either by AdsInit or directly by load(). Empty IDs
 * make the Google and Facebook ads fail to load, which drives the fallback tests.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.bearbee.litetwistyarrow.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    private AppActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so onCreate has filled
        // AppActivity's static layout fields before any test body uses them.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        new GoogleInterstitial();
        new GoogleRewarded();
        new FBIntertitial();
        new FBRewarded();
        // The game values are static, and null here means nothing was reported yet; every
        // assertNull on them depends on this reset.
        AppActivity.fullScreenAdStatus = null;
        AppActivity.rewardedVideoClosed = null;
        AppActivity.viewScale = null;
    }

    @Test
    public void launcherStartsAppActivity() {
        // Resolving the app's launch intent through the package manager checks that the launcher
        // entry names AppActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AppActivity launched = Robolectric.buildActivity(AppActivity.class, launch).setup().get();

        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        // Both statics must point at the activity built in this test, not at the one built in
        // start().
        assertSame(launched, Cocos2dxActivity.sContext);
        assertSame(launched, AppActivity.self);
        // getRules() holds one slot per verb, and a boolean rule such as ALIGN_PARENT_BOTTOM reads
        // as RelativeLayout.TRUE once it is set.
        assertEquals(RelativeLayout.TRUE, AppActivity.layoutParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, AppActivity.layoutParams1.height);
    }

    @Test
    public void adsInitSetsUpTheNetworksThatAreOn() {
        // With all three networks off, no ad object is created and the banner holder is never
        // attached to a view.
        AdsManager.AdsInit(false, false, false);
        idle();
        assertNull(GoogleInterstitial.getInterstitital());
        assertNull(FBRewarded.getRewarded());
        assertNull(AppActivity.relativeLayout.getParent());

        AdsManager.AdsInit(true, true, true);
        idle();
        assertNotNull(GoogleInterstitial.getInterstitital());
        assertNotNull(GoogleRewarded.getRewarded());
        assertNotNull(FBIntertitial.getInterstitial());
        assertNotNull(FBRewarded.getRewarded());
        // The ad classes log the IDs they are given, so finding each resource string inside the
        // collected messages shows that it was passed on; contains() is used because the ID is
        // only part of a message.
        StringBuilder logs = new StringBuilder();
        ShadowLog.getLogs().forEach(log -> logs.append(log.msg).append('\n'));
        for (int id : new int[] {R.string.AdMobAppIDs, R.string.InterstitialAdIDs, R.string.FBInterstitialIDs,
                R.string.FBRewardedVideoIDs, R.string.UnityIDs}) {
            assertTrue(logs.toString().contains(activity.getString(id)));
        }
    }

    @Test
    public void googleBannerSitsAtTheBottomAndScalesTheGame() {
        AdsManager.AdsInit(true, false, false);
        idle();
        View banner = AppActivity.relativeLayout.getChildAt(0);
        assertTrue(banner instanceof com.google.android.gms.ads.AdView);
        // The holder hangs off the activity's content view, and the bottom rule puts the banner's
        // bottom edge exactly at the holder's height.
        assertSame(activity.findViewById(android.R.id.content), AppActivity.relativeLayout.getParent());
        assertEquals(AppActivity.relativeLayout.getHeight(), banner.getBottom());
        assertScaledFor(banner);
    }

    @Test
    public void facebookBannerWhenGoogleIsOff() {
        AdsManager.AdsInit(false, true, false);
        idle();
        View banner = AppActivity.relativeLayout.getChildAt(0);
        assertTrue(banner instanceof com.facebook.ads.AdView);
        assertScaledFor(banner);
    }

    @Test
    public void failedGoogleBannerFallsToFacebookBanner() {
        // AdsInit is skipped here, so the Facebook flag is set by hand. The empty ad unit ID makes
        // the Google banner fail to load, and the Facebook banner then joins the holder as its
        // second child.
        AdsManager.isFacebook = true;
        GoogleBanner.Init(activity, "");
        idle();
        View banner = AppActivity.relativeLayout.getChildAt(1);
        assertTrue(banner instanceof com.facebook.ads.AdView);
        assertScaledFor(banner);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void scaleOver95HundredthsBecomes91() {
        // The 50 dp banner on a 2000 dp screen gives 1.01 - 0.025 = 0.985 by the formula in
        // assertScaledFor, but the game is expected to hear 0.91 instead.
        AdsManager.AdsInit(true, false, false);
        idle();
        assertEquals(0.91f, AppActivity.viewScale, 0f);
    }

    @Test
    public void loadInterstitialShowsItOnTheFirstNetworkOn() {
        AdsManager.AdsInit(true, false, false);
        idle();
        // With Google alone, the interstitial loads, shows and closes within idle(), and the game
        // hears status TRUE.
        load(true, false, false, AdsManager::LoadInterstitial);
        assertEquals(Boolean.TRUE, AppActivity.fullScreenAdStatus);

        AdsManager.AdsInit(false, true, true);
        idle();
        // With Google off and Facebook and Unity on, Facebook serves the interstitial and Unity
        // does not finish one.
        load(false, true, true, AdsManager::LoadInterstitial);
        assertTrue(logged("FBIntertitial", "Interstitial ad dismissed."));
        assertFalse(unityFinished(R.string.UnityInterstitialIDs));
        // With Unity alone, Unity's interstitial placement finishes.
        load(false, false, true, AdsManager::LoadInterstitial);
        assertTrue(unityFinished(R.string.UnityInterstitialIDs));
    }

    @Test
    public void loadRewardedShowsItOnTheFirstNetworkOn() {
        AdsManager.AdsInit(true, false, false);
        idle();
        load(true, false, false, AdsManager::LoadRewarded);
        assertEquals(Boolean.TRUE, AppActivity.rewardedVideoClosed);

        AdsManager.AdsInit(false, true, true);
        idle();
        load(false, true, true, AdsManager::LoadRewarded);
        assertTrue(logged("FBRewarded", "Rewarded video ad closed!"));
        assertEquals(Boolean.TRUE, AppActivity.rewardedVideoClosed);
        load(false, false, true, AdsManager::LoadRewarded);
        assertTrue(unityFinished(R.string.UnityRewardedVideoIDs));
    }

    @Test
    public void withNoNetworkLoadsReportAtOnce() {
        // No idle() follows: with no network on, both values must be set during the calls
        // themselves.
        AdsManager.AdsInit(false, false, false);
        AdsManager.LoadInterstitial();
        AdsManager.LoadRewarded();
        assertEquals(Boolean.TRUE, AppActivity.fullScreenAdStatus);
        assertEquals(Boolean.TRUE, AppActivity.rewardedVideoClosed);
    }

    @Test
    public void failedInterstitialFallsToTheNextNetwork() {
        // Empty IDs make every Google and Facebook load fail, while Unity keeps its real IDs so it
        // can act as the last fallback.
        GoogleInterstitial.Init(activity, "");
        FBIntertitial.Init(activity, "");
        UnityInterstitial.Init(activity, activity.getString(R.string.UnityIDs), activity.getString(R.string.UnityInterstitialIDs));
        // Facebook is tried both on and off. Either way, after the failures the load ends on Unity
        // when Unity is on, and ends on status TRUE with no ad when it is off.
        for (boolean facebook : new boolean[] {true, false}) {
            load(true, facebook, true, AdsManager::LoadInterstitial);
            assertTrue(unityFinished(R.string.UnityInterstitialIDs));
            assertEquals(Boolean.TRUE, AppActivity.fullScreenAdStatus);

            load(true, facebook, false, AdsManager::LoadInterstitial);
            assertFalse(unityFinished(R.string.UnityInterstitialIDs));
            assertEquals(Boolean.TRUE, AppActivity.fullScreenAdStatus);
        }
        // Giving Facebook back its real ID shows that, after a Google failure, Facebook serves the
        // ad ahead of Unity.
        FBIntertitial.Init(activity, activity.getString(R.string.FBInterstitialIDs));
        load(true, true, false, AdsManager::LoadInterstitial);
        assertTrue(logged("FBIntertitial", "Interstitial ad dismissed."));
    }

    @Test
    public void failedRewardedFallsToTheNextNetwork() {
        GoogleRewarded.Init(activity, "");
        FBRewarded.Init(activity, "");
        // Unity is set up through UnityInterstitial here as well, but the rewarded placement is
        // the one expected to finish.
        UnityInterstitial.Init(activity, activity.getString(R.string.UnityIDs), activity.getString(R.string.UnityInterstitialIDs));
        for (boolean facebook : new boolean[] {true, false}) {
            load(true, facebook, true, AdsManager::LoadRewarded);
            assertTrue(unityFinished(R.string.UnityRewardedVideoIDs));
            assertEquals(Boolean.TRUE, AppActivity.fullScreenAdStatus);

            load(true, facebook, false, AdsManager::LoadRewarded);
            assertFalse(unityFinished(R.string.UnityRewardedVideoIDs));
            assertEquals(Boolean.TRUE, AppActivity.rewardedVideoClosed);
        }
        FBRewarded.Init(activity, activity.getString(R.string.FBRewardedVideoIDs));
        load(true, true, false, AdsManager::LoadRewarded);
        assertTrue(logged("FBRewarded", "Rewarded video ad closed!"));
    }

    @Test
    public void failedRewardedWithNoFallbackReportsOnTheGLThread() {
        GoogleRewarded.Init(activity, "");
        FBRewarded.Init(activity, "");
        // Google alone and then Facebook alone, each with an empty ID and no Unity, so the failure
        // has nothing to fall back to.
        for (boolean google : new boolean[] {true, false}) {
            AdsManager.isGoogle = google;
            AdsManager.isFacebook = !google;
            AdsManager.isUnity = false;
            AppActivity.rewardedVideoClosed = null;
            AdsManager.LoadRewarded();
            // Running only the first queued task leaves the value unset. It appears only once the
            // looper drains, so the report comes from a task queued later than that one.
            shadowOf(getMainLooper()).runOneTask();
            assertNull(AppActivity.rewardedVideoClosed);
            idle();
            assertEquals(Boolean.TRUE, AppActivity.rewardedVideoClosed);
        }
    }

    @Test
    public void showInterstitialShowsTheFirstLoadedAd() {
        AdsManager.AdsInit(true, true, true);
        idle();
        com.google.android.gms.ads.InterstitialAd google = GoogleInterstitial.getInterstitital();
        com.facebook.ads.InterstitialAd facebook = FBIntertitial.getInterstitial();
        // Do-nothing listeners replace whatever AdsInit set, so nothing reacts to these loads and
        // shows, and the game values stay null while the test decides which ads are loaded.
        google.setAdListener(new AdListener() {});
        facebook.setAdListener(quiet(com.facebook.ads.InterstitialAdListener.class));
        google.loadAd(new AdRequest.Builder().a());
        facebook.loadAd();
        idle();

        // The first show uses Google's loaded interstitial and leaves Facebook's still loaded.
        show(true, AdsManager::ShowInterstitial);
        assertFalse(google.b());
        assertTrue(facebook.isAdLoaded());
        // The second show falls to Facebook. Its quiet listener passes nothing on, so no status is
        // set.
        show(true, AdsManager::ShowInterstitial);
        assertFalse(facebook.isAdLoaded());
        assertNull(AppActivity.fullScreenAdStatus);
        // The third show finds neither ad loaded, so Unity finishes its interstitial placement.
        show(true, AdsManager::ShowInterstitial);
        assertTrue(unityFinished(R.string.UnityInterstitialIDs));
        // With Unity off and nothing loaded, no ad runs and no status reaches the game.
        show(false, AdsManager::ShowInterstitial);
        assertFalse(unityFinished(R.string.UnityInterstitialIDs));
        assertNull(AppActivity.fullScreenAdStatus);
    }

    @Test
    public void showRewardedShowsTheFirstLoadedAd() {
        AdsManager.AdsInit(true, true, true);
        idle();
        com.google.android.gms.ads.reward.RewardedVideoAd google = GoogleRewarded.getRewarded();
        com.facebook.ads.RewardedVideoAd facebook = FBRewarded.getRewarded();
        google.setRewardedVideoAdListener(quiet(RewardedVideoAdListener.class));
        facebook.setAdListener(quiet(com.facebook.ads.RewardedVideoAdListener.class));
        google.loadAd(activity.getString(R.string.RewardedVideoIDs), new AdRequest.Builder().a());
        facebook.loadAd();
        idle();

        // The same order as for interstitials holds: Google first, then Facebook, then Unity's
        // rewarded placement.
        show(true, AdsManager::ShowRewarded);
        assertFalse(google.isLoaded());
        assertTrue(facebook.isAdLoaded());
        show(true, AdsManager::ShowRewarded);
        assertFalse(facebook.isAdLoaded());
        assertNull(AppActivity.rewardedVideoClosed);
        show(true, AdsManager::ShowRewarded);
        assertTrue(unityFinished(R.string.UnityRewardedVideoIDs));
        show(false, AdsManager::ShowRewarded);
        assertFalse(unityFinished(R.string.UnityRewardedVideoIDs));
        assertNull(AppActivity.fullScreenAdStatus);
    }

    @Test
    public void unityInitializeErrorReportsTheStatus() {
        // An empty game ID makes Unity's setup fail, and after the looper drains the game is
        // expected to hear status TRUE.
        UnityInterstitial.Init(activity, "", activity.getString(R.string.UnityInterstitialIDs));
        idle();
        assertEquals(Boolean.TRUE, AppActivity.fullScreenAdStatus);
    }

    private static void idle() {
        // Runs every task queued on the main looper, including tasks that those tasks queue, which
        // is where the ads deliver their answers.
        shadowOf(getMainLooper()).idle();
    }

    /** The game heard the scale that leaves room for the banner, from its laid-out height. */
    private void assertScaledFor(View banner) {
        // Screen height comes from the display metrics, not from the holder. For example, a
        // 50-pixel banner on a 1000-pixel screen gives 1.01 - 0.05 = 0.96.
        float screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        assertEquals(1.01f - banner.getHeight() / screenHeight, AppActivity.viewScale, 1e-6f);
    }

    private static void load(boolean google, boolean facebook, boolean unity, Runnable load) {
        AdsManager.isGoogle = google;
        AdsManager.isFacebook = facebook;
        AdsManager.isUnity = unity;
        AppActivity.fullScreenAdStatus = null;
        AppActivity.rewardedVideoClosed = null;
        // Clearing the log and both game values means unityFinished, logged and the value checks
        // see only what this one call caused.
        ShadowLog.reset();
        load.run();
        idle();
    }

    private static void show(boolean unity, Runnable show) {
        // Keeps the Google and Facebook flags as they stand, for example as AdsInit left them, and
        // chooses only whether Unity is on.
        load(AdsManager.isGoogle, AdsManager.isFacebook, unity, show);
    }

    private boolean unityFinished(int placement) {
        // Both placements log under the UnityInterstitial tag, so the placement ID in the message
        // tells the interstitial apart from the rewarded video.
        return logged("UnityInterstitial", "onUnityAdsFinish : " + activity.getString(placement));
    }

    private static boolean logged(String tag, String message) {
        // Needs an exact message match under the tag, not a substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @SuppressWarnings("unchecked")
    private static <T> T quiet(Class<T> listener) {
        // Every call on the proxy returns null, which suits these listeners because each method
        // they declare returns void.
        return (T) Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[] {listener}, (proxy, method, args) -> null);
    }
}
