/*
 * Robolectric tests of the home screen. Before each test, a local VideoApiServer starts and its
 * base address goes into the api.base system property, which the app's requests read. Tests paste
 * text through the clipboard and follow the API call, the DownloadManager request, toasts and
 * tdDialog. Other tests check permission codes, request headers, cache times and the ad container.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.sun.net.httpserver.HttpServer;

import app.download.HomeFragment;
import app.download.RapidApiRequest;
import host.VideoApiServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import tiktok.all.video.downloader.nowatermark.R;
import tiktok.all.video.downloader.nowatermark.TDMainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private VideoApiServer server;
    private TDMainActivity activity;
    private HomeFragment home;

    @Before
    public void start() throws Exception {
        // The server is given the same key and host string resources that RapidApiRequest puts in
        // its headers.
        server = new VideoApiServer(context.getString(R.string.rapid_api_key), context.getString(R.string.tiktok_host));
        // The property is read at request time; linkWithItsOwnQueryReachesTheApiWhole changes it
        // mid-test to reach another server.
        System.setProperty("api.base", server.base());
        activity = Robolectric.buildActivity(TDMainActivity.class).setup().get();
        // setup has already committed the HomeFragment that TDMainActivity shows on a fresh start.
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @After
    public void stop() {
        server.stop();
        // Cleared so no later test reaches a stopped server.
        System.clearProperty("api.base");
    }

    /**
     * On a paste tap, the fragment takes the link from the clipboard, not from the field.
     */
    private void paste(String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", text));
        home.binding.paste.performClick();
    }

    private DownloadManager.Request download() throws Exception {
        paste("https://www.example.com/@someone/video/123");
        // The dialog and the download request both appear only after the API has answered,
        // asynchronously.
        Wait.until(() -> ShadowDialog.getShownDialogs().contains(home.tdDialog));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        Wait.until(() -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = null;
        // Request ids are not known in advance, so ids are tried from 0 upward until the one
        // recorded request turns up; the wait above ensures it exists.
        for (long i = 0; request == null; i++) {
            request = downloads.getRequest(i);
        }
        return request;
    }

    @Test
    public void pastedLinkIsDownloadedIntoTheAppFolderAndTheFieldCleared() throws Exception {
        DownloadManager.Request request = download();
        assertEquals("https://www.example.com/video/123.mp4", shadowOf(request).getUri().toString());
        // The file goes to the app folder that VideoRepository lists, named video_123.mp4 for this
        // link.
        assertTrue(new File(shadowOf(request).getDestination().getPath()).getPath().endsWith("/Download/Video Downloader/video_123.mp4"));
        assertTrue(ShadowToast.showedToast(context.getString(R.string.started)));
        Wait.until(() -> !home.tdDialog.isShowing());
        assertEquals("", home.binding.ed.getText().toString());

        // Only a successful status leads to the complete toast.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Wait.until(() -> ShadowToast.showedToast(context.getString(R.string.complete)));
    }

    @Test
    public void failedDownloadIsNotReportedComplete() throws Exception {
        shadowOf(download()).setStatus(DownloadManager.STATUS_FAILED);
        // A failure gives no event to wait for, so the test sleeps a second and drains the main
        // looper before checking that the complete toast never showed.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast(context.getString(R.string.complete)));
    }

    @Test
    public void linkWithItsOwnQueryReachesTheApiWhole() throws Exception {
        String link = "https://www.example.com/@someone/video/123?lang=en&is_copy_url=1";
        CopyOnWriteArrayList<String> queries = new CopyOnWriteArrayList<>();
        // A second server on a free port (0 asks for any port) records the raw query of each
        // /vid/index call and answers 404.
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/vid/index", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        api.start();
        System.setProperty("api.base", "http://127.0.0.1:" + api.getAddress().getPort());
        try {
            paste(link);
            Wait.until(() -> !queries.isEmpty());
        } finally {
            api.stop(0);
        }
        // The link's own ? and & must stay encoded inside one url parameter. Splitting the raw
        // query on & gives a single part, and decoding it gives url= plus the whole link, with
        // lang=en and is_copy_url=1 included.
        String[] parameters = queries.get(0).split("&");
        assertEquals(1, parameters.length);
        assertEquals("url=" + link, URLDecoder.decode(parameters[0], "UTF-8"));
    }

    @Test
    public void emptyClipboardAsksForALink() {
        // A single space counts as empty: the field toast shows and no dialog opens.
        paste(" ");
        assertEquals(context.getString(R.string.field), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreadableLinkGivesTheInvalidAndErrorToasts() throws Exception {
        // Text with no link gives the invalid toast at once and, later, a toast starting with
        // Error: ; the dialog ends closed.
        paste("no link here");
        assertTrue(ShadowToast.showedToast("Url is InValid"));
        Wait.until(() -> ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertFalse(home.tdDialog.isShowing());
    }

    @Test
    public void storagePermissionsAreAskedFor() {
        paste(" ");
        // Permissions are asked for on each paste, even a blank one: code 13 at the runner's SDK
        // level, and code 12 once SDK_INT reads 28.
        assertEquals(13, shadowOf(activity).getLastRequestedPermission().requestCode);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            paste(" ");
            assertEquals(12, shadowOf(activity).getLastRequestedPermission().requestCode);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void requestSendsTheApiHeadersAndCachesByTheHttpHeaders() {
        // Built directly with null listeners, since only the headers and response parsing are
        // exercised.
        RapidApiRequest request = new RapidApiRequest("http://127.0.0.1/", home, null, null);
        assertEquals(context.getString(R.string.rapid_api_key), request.getHeaders().get("X-RapidAPI-Key"));
        assertEquals(context.getString(R.string.tiktok_host), request.getHeaders().get("X-RapidAPI-Host"));

        long now = System.currentTimeMillis();
        // With max-age=60 and stale-while-revalidate=30, softTtl is about now+60 s, so the entry
        // is fresh for a minute. ttl is about now+90 s, so the entry may be served stale for 30 s
        // more while it is refreshed; each time is checked within 1 s.
        Cache.Entry stale = entry(request, "Cache-Control", "max-age=60, stale-while-revalidate=30");
        assertEquals(60_000, stale.softTtl - now, 1000);
        assertEquals(90_000, stale.ttl - now, 1000);
        // must-revalidate drops the stale window, so ttl equals softTtl.
        Cache.Entry strict = entry(request, "Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate");
        assertEquals(strict.softTtl, strict.ttl);
        // no-store means no cache entry at all.
        assertNull(entry(request, "Cache-Control", "max-age=60, no-store"));
        // With only Expires, five minutes after Date, ttl is about now+300 s. The gap between the
        // two headers, not the real clock, is added to now, and there is no stale window.
        Cache.Entry expires = entry(request, "Expires", "Thu, 01 Jan 2026 12:05:00 GMT");
        assertEquals(300_000, expires.ttl - now, 1000);
        assertEquals(expires.ttl, expires.softTtl);
    }

    private static Cache.Entry entry(RapidApiRequest request, String name, String value) {
        // A fixed Date header makes the Expires case depend only on the gap between the headers;
        // the body is an empty JSON object.
        Map<String, String> headers = new HashMap<>();
        headers.put("Date", "Thu, 01 Jan 2026 12:00:00 GMT");
        headers.put(name, value);
        return request.parseNetworkResponse(new NetworkResponse("{}".getBytes(), headers)).cacheEntry;
    }

    @Test
    public void nativeAdShowsInItsContainerAndAFailedLoadLeavesItEmpty() {
        // The first activity's ad has loaded: the container holds one TextView whose headline
        // starts with Ad: .
        assertEquals(1, home.binding.nativeId2.getChildCount());
        assertTrue(((TextView) home.binding.nativeId2.getChildAt(0)).getText().toString().startsWith("Ad: "));

        // With no active network, a second activity's ad load fails and its container ends with no
        // children.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(TDMainActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(0, home.binding.nativeId2.getChildCount());
    }
}
