package com.zenranex.amazingbubblebreaker;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsTest.CommandsWebView.class)
public class AdsTest {
    /** Keeps every command that the app sends the page, in order. */
    @Implements(WebView.class)
    public static class CommandsWebView extends ShadowWebView {
        final List<String> commands = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Keeps the text between the first and last single quote, so
            // executeJavaScriptCommand('videoready') is stored as videoready.
            commands.add(script.substring(script.indexOf('\'') + 1, script.lastIndexOf('\'')));
            // Passing the call on keeps the standard shadow's record, which
            // bannerWithoutIdReportsBannerError reads through getLastEvaluatedJavascript.
            super.evaluateJavascript(script, callback);
        }
    }

    private MainActivity activity;
    private AmazingWrapper wrapper;
    private List<String> commands;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        wrapper = (AmazingWrapper) shadowOf(activity.webView).getJavascriptInterface("AmazingWrapper");
        // The @Config annotation makes the WebView's shadow a CommandsWebView, so this list is the
        // live record for the activity just built.
        commands = ((CommandsWebView) Shadow.extract(activity.webView)).commands;
    }

    private int bannerTop() {
        // Child 0 is the WebView, so a count of exactly 2 proves the banner was added once and not
        // again on each show or load.
        assertEquals(2, activity.RelativeLayout.getChildCount());
        AdView banner = (AdView) activity.RelativeLayout.getChildAt(1);
        return ((RelativeLayout.LayoutParams) banner.getLayoutParams()).topMargin;
    }

    @Test
    public void bannerJoinsTheLayoutOnceAndStaysAboveTheWebViewBottom() {
        wrapper.intializeAds("app", "banner", "video");
        activity.webView.setBottom(1820);

        wrapper.showBannerAd(0, 100, 320, 50);
        assertEquals(100, bannerTop());
        // The ad refreshes while it is shown.
        ((AdView) activity.RelativeLayout.getChildAt(1)).loadAd(new AdRequest.Builder().build());
        // Reloading the shown banner must leave its top margin at 100 and must not add a second
        // child.
        assertEquals(100, bannerTop());
        wrapper.showBannerAd(0, 1800, 320, 50);
        // A top of 1800 with height 50 would end at 1850, below the WebView bottom of 1820, so the
        // expected top is 1820 minus 50, which is 1770.
        assertEquals(1770, bannerTop());
    }

    @Test
    public void bannerWithoutIdReportsBannerError() {
        wrapper.intializeAds("app", "", "video");
        wrapper.showBannerAd(0, 100, 320, 50);
        assertEquals(1, activity.RelativeLayout.getChildCount());
        assertEquals("executeJavaScriptCommand('bannererror')", shadowOf(activity.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void hideBannerRemovesItAndARefreshKeepsItHidden() {
        wrapper.intializeAds("app", "banner", "video");
        wrapper.showBannerAd(0, 100, 320, 50);
        AdView banner = (AdView) activity.RelativeLayout.getChildAt(1);
        wrapper.hideBanner();
        banner.loadAd(new AdRequest.Builder().build());
        assertEquals(1, activity.RelativeLayout.getChildCount());
    }

    @Test
    public void callsFromTheBridgeThreadRightAfterInitializingWaitForTheAds() throws Exception {
        // Runs the calls off the main thread, where calls from the page's script arrive; get()
        // waits for them and rethrows any exception as a test failure.
        Executors.newSingleThreadExecutor().submit(() -> {
            wrapper.intializeAds("app", "banner", "video");
            wrapper.showBannerAd(0, 100, 320, 50);
            wrapper.showVideo();
            wrapper.initializeReward("reward");
            wrapper.showReward();
            wrapper.hideBanner();
        }).get();
        // Runs the work that the calls posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.RelativeLayout.getChildCount());
        assertEquals(asList("videoerror", "videoerror"), commands);
    }

    @Test
    public void videoLoadsShowsAndLoadsAgain() {
        wrapper.intializeAds("app", "banner", "video");
        wrapper.loadVideo();
        wrapper.showVideo();
        assertEquals(asList("videoready", "videoopened", "videoready", "videoclosed", "videoready"), commands);
    }

    @Test
    public void videoErrors() {
        wrapper.intializeAds("app", "banner", "");
        wrapper.showVideo();
        wrapper.loadVideo();
        wrapper.showVideo();
        assertEquals(asList("videoerror", "videoerror", "videoerror"), commands);
    }

    @Test
    public void rewardLoadsShowsAndLoadsAgain() {
        wrapper.initializeReward("reward");
        wrapper.loadReward();
        wrapper.showReward();
        assertEquals(asList("rewardready", "rewarditem_coins_10", "rewardready", "rewardready"), commands);
    }

    @Test
    public void rewardErrors() {
        wrapper.initializeReward("");
        wrapper.showReward();
        wrapper.loadReward();
        // With an empty reward id, showing before any load reports videoerror, while the failed
        // load reports rewarderror.
        assertEquals(asList("videoerror", "rewarderror"), commands);
    }
}
