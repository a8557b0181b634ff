/*
 * Runs when the consent dialog is dismissed. It logs any dialog error under the main activity's
 * tag, then starts ad SDK initialization only if the activity's consent state permits ads.
 */
package app.ui;

import android.util.Log;

import consent.ConsentState;
import consentform.ConsentDialog;
import consentform.ConsentError;

import kotlin.jvm.internal.Intrinsics;

import sdk.AdsInitializer;

import tiktok.all.video.downloader.nowatermark.TDMainActivity;

public final class ConsentUpdateListener implements ConsentDialog.DismissListener {
    public final TDMainActivity mainActivity;

    public ConsentUpdateListener(TDMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onDismissed(ConsentError error) {
        if (error != null) {
            Log.d(mainActivity.logTag, error.message);
        }
        ConsentState consentState = mainActivity.consentInformation;
        // The consent state is a late-initialized property. Reaching this point before it is set
        // throws an uninitialized-property exception, and initialization never starts.
        if (consentState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (consentState.allowsAds()) {
            AdsInitializer.initialize(mainActivity, MainInitializer.INSTANCE);
        }
    }
}
