/*
 * Wraps one rewarded-video ad and reports its stages to the page as string commands through
 * MainActivity.Current.executeJavaScriptCommand. The constructor makes this object the listener of
 * the shared rewarded-video instance. loadVideo and showVideo post their work to the UI thread,
 * and the callbacks answer with rewardready, rewarderror, videoerror or a rewarditem command.
 * Closing or completing a video starts the next load, so after the first loadVideo the ad reloads
 * on its own.
 */
package com.zenranex.amazingbubblebreaker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AmazingReward implements RewardedVideoAdListener {

    // Video Variables
    private RewardedVideoAd mRewardedVideoAd;
    String videoID = "ca-app-pub-0000000000000000/0000000000";

    Context context;

    public AmazingReward(Context orginContext, String videoADID) {
        context = orginContext;

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);

        videoID = videoADID;

        mRewardedVideoAd.setRewardedVideoAdListener(this);

        Log.i("Ads", "Setup Reward: " + videoID);
    }

    public void loadVideo() {
        // The ID is read when loadVideo is called, so the runnable loads whatever videoID held at
        // that moment.
        final String finalVideoID = videoID;

        Activity activity = MainActivity.Current;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                mRewardedVideoAd.loadAd(finalVideoID, new AdRequest.Builder().build());
            }
        });
    }

    public void showVideo() {
        Activity activity = MainActivity.Current;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Only a loaded ad is shown; otherwise the page gets videoerror, the same command
                // the interstitial uses, not rewarderror.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
                else {
                    MainActivity.Current.executeJavaScriptCommand("videoerror");
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        MainActivity.Current.executeJavaScriptCommand("rewardready");
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Type and amount are joined by underscores, e.g. type coins with amount 10 gives
        // rewarditem_coins_10.
        MainActivity.Current.executeJavaScriptCommand("rewarditem_" + rewardItem.getType() + "_" + rewardItem.getAmount());
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadVideo();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        MainActivity.Current.executeJavaScriptCommand("rewarderror");
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted()  {
        loadVideo();
    }
}
