/*
 * Robolectric tests of the downloads screen. Each test registers MediaStoreProvider, creates empty
 * video files in the app folder, builds TDMainActivity and taps the downloads item. It then checks
 * the list, deletion by IntentSender request or by confirm dialog below API 30, and playback.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadsFragment;
import host.MediaStoreProvider;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import tiktok.all.video.downloader.nowatermark.R;
import tiktok.all.video.downloader.nowatermark.TDMainActivity;
import tiktok.all.video.downloader.nowatermark.TDPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * This is the folder VideoRepository.FOLDER matches: files made here pass its LIKE filter,
     * while files elsewhere in Download do not.
     */
    private final File folder = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video Downloader");
    private TDMainActivity activity;

    @Before
    public void register() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The folder must exist before any file is made, because createNewFile throws IOException
        // when the parent folder is missing.
        folder.mkdirs();
    }

    /**
     * Files must exist before the activity is built, since the downloads fragment queries as it
     * opens. Idling the main looper lets the replace transaction commit, so the fragment is in
     * fragment_container.
     */
    private DownloadsFragment open(String... videos) throws Exception {
        for (String video : videos) {
            new File(folder, video).createNewFile();
        }
        activity = Robolectric.buildActivity(TDMainActivity.class).setup().get();
        activity.binding.downloads.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DownloadsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static int rows(DownloadsFragment downloads) {
        // Counts adapter items rather than laid-out children, so no measure or layout pass is
        // needed.
        return downloads.binding.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void listsTheDownloadedVideosOrShowsTheEmptyLayout() throws Exception {
        // A video directly in Download, outside the app folder, must not be listed, so the count
        // stays at two.
        new File(folder.getParentFile(), "elsewhere.mp4").createNewFile();
        DownloadsFragment downloads = open("a.mp4", "b.mp4");
        assertEquals(2, rows(downloads));
        assertEquals(View.GONE, downloads.binding.emptyLayout.getVisibility());

        new File(folder, "a.mp4").delete();
        new File(folder, "b.mp4").delete();
        // With both files gone, a fresh query returns nothing, which must show the empty layout.
        downloads.loadVideos();
        assertEquals(0, rows(downloads));
        assertEquals(View.VISIBLE, downloads.binding.emptyLayout.getVisibility());
    }

    @Test
    public void deleteSendsADeleteRequestForTheVideosContentAddress() throws Exception {
        DownloadsFragment downloads = open("a.mp4");
        // At the runner's SDK level, deletion goes out as an IntentSender request to the activity,
        // not as a dialog.
        downloads.onDeleteClick(0);
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        request.send();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The address is EXTERNAL_CONTENT_URI with the video's id appended, for example a trailing
        // /7 for id 7, read from the first clip item of the started intent.
        assertEquals(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, downloads.getVideosList().get(0).getId()),
                sent.getClipData().getItemAt(0).getUri());
    }

    @Test
    public void belowApi30TheConfirmDialogDeletesOnYesAndKeepsOnNo() throws Exception {
        DownloadsFragment downloads = open("a.mp4");
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static final; ReflectionHelpers overwrites it so the fragment takes its
        // pre-30 path, and the finally block puts the real value back for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            downloads.onDeleteClick(0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Idling runs the dialog dismissal and any queued work before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(new File(folder, "a.mp4").exists());

            downloads.onDeleteClick(0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The positive button deletes the file from disk and reloads the list to zero rows.
            assertFalse(new File(folder, "a.mp4").exists());
            assertEquals(0, rows(downloads));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void tappingAVideoPlaysItAndBackLeavesThePlayer() throws Exception {
        DownloadsFragment downloads = open("a.mp4");
        RecyclerView list = downloads.binding.recyclerView;
        // Robolectric lays out nothing by itself; a measure and layout pass creates the row views,
        // so getChildAt(0) is the first row.
        list.measure(0, 0);
        list.layout(0, 0, 100, 1000);
        list.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(new File(folder, "a.mp4").getAbsolutePath(), play.getStringExtra("path"));

        // Running the player from the captured intent uses the same path; back must then finish
        // it.
        TDPlayerActivity player = Robolectric.buildActivity(TDPlayerActivity.class, play).setup().get();
        player.findViewById(R.id.back).performClick();
        assertTrue(player.isFinishing());
    }
}
