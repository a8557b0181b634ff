/*
 * Closes the drawer, then opens a chooser for a send intent. The intent is pre-filled with the
 * feedback address as both recipient and CC, plus a fixed subject line.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import databinding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

import tiktok.all.video.downloader.nowatermark.TDMainActivity;

public final class FeedbackEmailListener implements View.OnClickListener {
    public final TDMainActivity mainActivity;

    public FeedbackEmailListener(TDMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainBinding binding = mainActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.drawerLayout.closeDrawers();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "feedback For Zee VPN");
        intent.putExtra("android.intent.extra.CC", new String[]{"feedback@mail.example"});
        intent.setType("text/html");
        // Setting a package limits resolution to that single app, so the chooser offers no other
        // mail client. If that app is absent, the chooser has nothing to list.
        intent.setPackage("com.google.android.gm");
        mainActivity.startActivity(Intent.createChooser(intent, "Send Email"));
    }
}
