package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;

import org.json.JSONObject;

import app.download.ClearTextRunnable;
import app.download.HomeFragment;

/**
 * Wraps the home screen and takes the API's answer for it: the video address and title start the
 * download, then the link field is cleared.
 */
public final class ObjectHolder implements Response.Listener<JSONObject> {
    public final Object value;

    public ObjectHolder(Object obj) {
        this.value = obj;
    }

    @Override
    public final void onResponse(JSONObject response) {
        HomeFragment fragment = (HomeFragment) this.value;
        fragment.setUrl(response.optString("video"));
        fragment.setTitle(response.optString("title"));
        fragment.startDownload(fragment.getUrl(), fragment.getDownloadFolderName(), fragment.requireContext(),
                fragment.getTitle() + ".mp4");
        new Handler(Looper.getMainLooper()).post(new ClearTextRunnable(fragment));
    }
}
