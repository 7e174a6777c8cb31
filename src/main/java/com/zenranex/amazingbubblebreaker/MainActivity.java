package com.zenranex.amazingbubblebreaker;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * Start activity. It shows the game page in a WebView, hands the page the AmazingWrapper bridge
 * and sets the reminder.
 */
public class MainActivity extends Activity {
    public static MainActivity Current;

    RelativeLayout RelativeLayout;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Current = this;

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AmazingWrapper(this), "AmazingWrapper");

        RelativeLayout = new RelativeLayout(this);
        RelativeLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(RelativeLayout);

        webView.loadUrl("file:///android_asset/index.html");

        LocalNotification.build(this);
    }

    // Passes a command such as "videoready" to the page's executeJavaScriptCommand function.
    public void executeJavaScriptCommand(final String command) {
        runOnUiThread(new Runnable() {
            public void run() {
                webView.evaluateJavascript("executeJavaScriptCommand('" + command + "')", null);
            }
        });
    }
}
