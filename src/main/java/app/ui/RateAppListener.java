/*
 * Closes the drawer, then opens this app's store listing through its https address. If no activity
 * can handle that, it tries again with the market-scheme address.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import databinding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

import tiktok.all.video.downloader.nowatermark.TDMainActivity;

public final class RateAppListener implements View.OnClickListener {
    public final TDMainActivity mainActivity;

    public RateAppListener(TDMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Throws an uninitialized-property exception when the activity's binding has not been set
        // yet, before any intent is sent.
        MainBinding binding = mainActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.drawerLayout.closeDrawers();
        try {
            // startActivity throws ActivityNotFoundException when no installed app resolves the
            // VIEW intent. The catch below relies on that to switch to the second address.
            mainActivity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=tiktok.all.video.downloader.nowatermark")));
        } catch (ActivityNotFoundException e) {
            // Without an app for the web link, a store app may still take the market link.
            mainActivity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=tiktok.all.video.downloader.nowatermark")));
        }
    }
}
