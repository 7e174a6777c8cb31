package com.zenranex.amazingbubblebreaker;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Banner wrapper. The ad view is added to the main layout only after an ad has loaded, at the
 * position held in rl by the last showBanner call.
 */
public class AmazingBanner {

    // Banner Variables
    AdView adView;
    String bannerID = "ca-app-pub-0000000000000000/0000000000";
    RelativeLayout.LayoutParams rl;

    Context context;

    public AmazingBanner(Context orginContext, String bannerADID) {
        context = orginContext;

        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);

        bannerID = bannerADID;

        adView.setAdUnitId(bannerID);

        Log.i("Ads", "Setup Banner: " + bannerID);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                adView.setVisibility(View.VISIBLE);
                // rl is set by showBanner and cleared by hideBanner. The view joins the layout here,
                // on load, not when the banner is requested; a refresh of a shown banner or a
                // hidden one adds nothing.
                if (rl != null && adView.getParent() == null) {
                    MainActivity.Current.RelativeLayout.addView(adView, rl);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                MainActivity.Current.executeJavaScriptCommand("bannererror");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the ad is closed.
            }
        });

        DisplayMetrics out = new DisplayMetrics();
        MainActivity.Current.getWindowManager().getDefaultDisplay().getMetrics(out);
        Log.d("Height", Integer.toString(out.heightPixels));
    }

    public void showBanner(int x, int y, int width, int height) {
        Activity activity = MainActivity.Current;

        final int finalX = x;
        final int finalY = y;
        final int finalWidth = width;
        final int finalHeight = height;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // Detach any earlier banner first so a repeated showBanner never adds the same
                    // view twice.
                    if (adView != null && adView.getParent() != null) {
                        MainActivity.Current.RelativeLayout.removeView(adView);
                        adView.setVisibility(View.GONE);
                    }

                    int startY = finalY;
                    int endY = finalY + finalHeight;
                    int realEndY = MainActivity.Current.webView.getBottom();

                    // Keep the banner inside the web view's bottom edge
                    if (endY > realEndY) {
                        // Shift the banner up so its bottom meets the web view's bottom. Example:
                        // y 1800, height 50, web view bottom 1820 gives endY 1850, so startY
                        // becomes 1770.
                        startY = realEndY - finalHeight;
                    }

                    rl = new RelativeLayout.LayoutParams(finalWidth, finalHeight);
                    rl.setMargins(finalX, startY, 0, 0);

                    // Start loading the ad in the background.
                    AdRequest adRequest = new AdRequest.Builder().build();

                    // Loading is what fires onAdLoaded, which attaches the view using rl, so rl
                    // must be assigned before this call.
                    adView.loadAd(adRequest);
                } catch (Exception e) { }
            }
        });
    }

    public void hideBanner() {
        Activity activity = MainActivity.Current;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                rl = null;
                MainActivity.Current.RelativeLayout.removeView(adView);
            }
        });
    }
}
