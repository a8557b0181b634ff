/*
 * Posting rather than calling directly means the toast runs on the main thread, whichever thread
 * delivers the error, and only after the current main-thread message ends.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.download.ErrorToastRunnable;
import app.download.HomeFragment;

/**
 * The API request's error listener: the error toast runs on the main thread.
 */
public final class RequestErrorHandler implements Response.ErrorListener {
    public final HomeFragment owner;

    public RequestErrorHandler(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        new Handler(Looper.getMainLooper()).post(new ErrorToastRunnable(this.owner, error));
    }
}
