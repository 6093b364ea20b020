/*
 * Runs a single pass of init, both loads and both shows under Robolectric, draining the main
 * looper after each step. It asserts nothing, so it fails only on an exception.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * Plays the game's part: starts AppActivity, makes the game's calls into AdsManager and prints
 * what the game hears. The networks come from -Dads= (google, facebook, unity; all when not given).
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        // Sending ShadowLog to standard output prints the ad classes' Log calls in line with each
        // step's result.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        // Names are matched exactly, so a space after a comma turns that network off.
        List<String> ads = Arrays.asList(System.getProperty("ads", "google,facebook,unity").split(","));
        step("AdsInit " + ads, () -> AdsManager.AdsInit(ads.contains("google"), ads.contains("facebook"), ads.contains("unity")));
        for (int i = 0; i < AppActivity.relativeLayout.getChildCount(); i++) {
            View banner = AppActivity.relativeLayout.getChildAt(i);
            // A bottom equal to the holder's height means the banner sits on the holder's bottom
            // edge.
            System.out.println("banner " + banner.getClass().getName() + " at y " + banner.getTop() + " to " + banner.getBottom()
                    + " of " + AppActivity.relativeLayout.getHeight());
        }
        step("LoadInterstitial", AdsManager::LoadInterstitial);
        step("LoadRewarded", AdsManager::LoadRewarded);
        step("ShowInterstitial", AdsManager::ShowInterstitial);
        step("ShowRewarded", AdsManager::ShowRewarded);
    }

    private static void step(String call, Runnable game) {
        // Clearing first means any null printed afterwards was not set by this step.
        AppActivity.fullScreenAdStatus = null;
        AppActivity.rewardedVideoClosed = null;
        AppActivity.viewScale = null;
        game.run();
        shadowOf(getMainLooper()).idle();
        System.out.println(call + " -> the game hears: full-screen ad status " + AppActivity.fullScreenAdStatus
                + ", rewarded video closed " + AppActivity.rewardedVideoClosed + ", view scale " + AppActivity.viewScale);
    }
}
