/*
 * Wraps one interstitial ad, loads and shows it on the UI thread, and reports each stage to the
 * page as a string command through MainActivity.Current.executeJavaScriptCommand. The listener set
 * in the constructor sends videoready, videoerror, videoopened, leftapp or videoclosed. It starts
 * a new load both when an ad opens and when it closes, so the next ad is fetched while and after
 * the current one plays. showVideo checks isLoaded first, so the page should wait for videoready
 * after loadVideo before showing.
 */
package com.zenranex.amazingbubblebreaker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AmazingVideo {

    // Video Variables
    InterstitialAd interstitialAd;
    String videoID = "ca-app-pub-0000000000000000/0000000000";

    Context context;

    public AmazingVideo(Context orginContext, String videoADID) {
        context = orginContext;

        interstitialAd = new InterstitialAd(context);

        videoID = videoADID;
        interstitialAd.setAdUnitId(videoID);

        Log.i("Ads", "Setup Video: " + videoID);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                MainActivity.Current.executeJavaScriptCommand("videoready");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                MainActivity.Current.executeJavaScriptCommand("videoerror");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                MainActivity.Current.executeJavaScriptCommand("videoopened");
                // Loading again as soon as the ad opens gives the next ad time to be ready by the
                // time this one closes.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                MainActivity.Current.executeJavaScriptCommand("leftapp");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                MainActivity.Current.executeJavaScriptCommand("videoclosed");
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void loadVideo() {
        Activity activity = MainActivity.Current;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void showVideo() {
        Activity activity = MainActivity.Current;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // A show before any ad has loaded reports videoerror, the same command as a
                    // failed load, so the page gets the same signal in both cases.
                    MainActivity.Current.executeJavaScriptCommand("videoerror");
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }
}
