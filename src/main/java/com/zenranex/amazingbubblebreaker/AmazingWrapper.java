/*
 * Exposes ads, a message dialog and exit to the web page as a JavaScript bridge. Bridge methods
 * are called off the UI thread, so each one except closeGame posts its work with runOnUiThread.
 * The ad objects are created inside such runnables by intializeAds and initializeReward, and then
 * used by the show, hide and load methods. All runnables share the UI queue, so intializeAds must
 * be called before the banner and video methods, and initializeReward before loadReward and
 * showReward.
 */
package com.zenranex.amazingbubblebreaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.android.gms.ads.MobileAds;

public class AmazingWrapper {
    private AmazingBanner amazingBanner;
    private AmazingReward amazingReward;
    private AmazingVideo amazingVideo;

    /**
     * Holds the app ID from intializeAds; initializeReward reads it when its runnable runs, so
     * calling it after intializeAds reuses that ID.
     */
    String appid = "ca-app-pub-0000000000000000~0000000000";

    private Context context;

    public AmazingWrapper(Context c) {
        context = c;
    }

    @JavascriptInterface
    public void ShowToast(String message) {
        // The message appears in an alert dialog with a fixed title; the dialog is built from the
        // context given to the constructor.
        final String finalMessage = message;

        Activity activity = MainActivity.Current;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();

                // Setting Dialog Title
                alertDialog.setTitle("Amazing Wrapper Dialog");

                // Setting Dialog Message
                alertDialog.setMessage(finalMessage);

                //Showing Alert Message
                alertDialog.show();
            }
        });
    }

    @JavascriptInterface
    public void intializeAds(String appidadd, String banneradd, String videoadd) {

        appid = appidadd;

        Log.i("Ads", "Setup AppID: " + appid);

        Activity activity = MainActivity.Current;

        final String finalAppId = appidadd;
        final String bannerID = banneradd;
        final String videoID = videoadd;

        // The banner and video exist only after this runnable has run. showBannerAd, hideBanner,
        // loadVideo and showVideo post their work after it.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                MobileAds.initialize(context, finalAppId);

                amazingBanner = new AmazingBanner(context, bannerID);

                amazingVideo = new AmazingVideo(context, videoID);
            }
        });
    }

    @JavascriptInterface
    public void initializeReward(String rewardadd) {

        final String finalrewardID = rewardadd;

        Activity activity = MainActivity.Current;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The field is read at run time, so this is the ID last set by intializeAds, or
                // the class default if that method never ran.
                MobileAds.initialize(context, appid);

                amazingReward = new AmazingReward(context, finalrewardID);
            }
        });
    }

    @JavascriptInterface
    public void showBannerAd(int x, int y, int width, int height) {
        final int finalX = x;
        final int finalY = y;
        final int finalWidth = width;
        final int finalHeight = height;

        // Posted so that it runs after intializeAds has created the banner.
        Activity activity = MainActivity.Current;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                amazingBanner.showBanner(finalX, finalY, finalWidth, finalHeight);
            }
        });
    }

    @JavascriptInterface
    public void hideBanner() {
        Activity activity = MainActivity.Current;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                amazingBanner.hideBanner();
            }
        });
    }

    @JavascriptInterface
    public void loadReward() {
        // amazingReward is set only inside initializeReward's runnable, so that call must come
        // first.
        Activity activity = MainActivity.Current;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                amazingReward.loadVideo();
            }
        });
    }

    @JavascriptInterface
    public void showReward() {
        Activity activity = MainActivity.Current;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                amazingReward.showVideo();
            }
        });
    }

    @JavascriptInterface
    public void loadVideo() {
        Activity activity = MainActivity.Current;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                amazingVideo.loadVideo();
            }
        });
    }

    @JavascriptInterface
    public void showVideo() {
        Activity activity = MainActivity.Current;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                amazingVideo.showVideo();
            }
        });
    }

    @JavascriptInterface
    public void closeGame() {
        // Ends the activity hosting the page; unlike the other bridge methods, this call is not
        // posted to the UI thread.
        MainActivity.Current.finish();
    }
}
