/*
 * Follows the premium screen into the web page. The click's intent is fed unchanged into the web
 * view activity, whose content view must be a WebView that uses ProgressWebChromeClient and last
 * loaded the premium_url string.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import app.ui.ProgressWebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tiktok.all.video.downloader.nowatermark.R;
import tiktok.all.video.downloader.nowatermark.TDPremiumActivity;
import tiktok.all.video.downloader.nowatermark.TDWebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @Test
    public void premiumControlOpensTheWebPageWithItsProgressClient() {
        TDPremiumActivity premium = Robolectric.buildActivity(TDPremiumActivity.class).setup().get();
        premium.findViewById(R.id.open_page).performClick();
        Intent open = shadowOf(premium).getNextStartedActivity();
        assertEquals(TDWebViewActivity.class.getName(), open.getComponent().getClassName());

        // Building from the same intent carries over whatever extras the premium screen set.
        TDWebViewActivity page = Robolectric.buildActivity(TDWebViewActivity.class, open).setup().get();
        // The WebView is expected as the first child of the content frame; any other view there
        // makes this cast throw ClassCastException.
        WebView webView = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(webView).getWebChromeClient() instanceof ProgressWebChromeClient);
        assertEquals(page.getString(R.string.premium_url), shadowOf(webView).getLastLoadedUrl());
    }
}
