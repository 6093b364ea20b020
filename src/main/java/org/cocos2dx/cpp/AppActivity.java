package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It holds the banner layout for the ad classes and takes their three calls
 * into the game, whose C++ side is not in this code base: each keeps the last value it was given
 * for the game to read.
 */
public class AppActivity extends Cocos2dxActivity {

    private static final String TAG = AppActivity.class.getSimpleName();

    static AppActivity self;
    static RelativeLayout relativeLayout;
    static RelativeLayout.LayoutParams layoutParams;
    static RelativeLayout.LayoutParams layoutParams1;

    static Boolean fullScreenAdStatus;
    static Boolean rewardedVideoClosed;
    static Float viewScale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        relativeLayout = new RelativeLayout(this);
        // The banner sits at the bottom, centred; its holder fills the screen.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    public static void callCheckFullScreenAdStatus(boolean status) {
        Log.d(TAG, "callCheckFullScreenAdStatus : " + status);
        fullScreenAdStatus = status;
    }

    public static void callSetRewardedVideoClosed(boolean closed) {
        Log.d(TAG, "callSetRewardedVideoClosed : " + closed);
        rewardedVideoClosed = closed;
    }

    public static void callScaleMyView(float scale) {
        Log.d(TAG, "callScaleMyView : " + scale);
        viewScale = scale;
    }
}
