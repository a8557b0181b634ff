/*
 * Closes the drawer, then offers a share chooser with plain text. The text is a greeting followed
 * by a store link, and the app name from resources is the subject.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import databinding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

import tiktok.all.video.downloader.nowatermark.R;
import tiktok.all.video.downloader.nowatermark.TDMainActivity;

public final class ShareAppListener implements View.OnClickListener {
    public final TDMainActivity mainActivity;

    public ShareAppListener(TDMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Throws an uninitialized-property exception if the activity's binding is not set, so
        // nothing is shared.
        MainBinding binding = mainActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.drawerLayout.closeDrawers();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // Built from getPackageName at runtime, so the link names whatever package ID the app is
        // installed under. For example, package a.b gives a link ending in details?id=a.b.
        String link = "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
        intent.setType("text/plain");
        String shareText = "Hey!Download App using this link and enjoy. \n" + link;
        String string = mainActivity.getString(R.string.app_name);
        intent.putExtra("android.intent.extra.SUBJECT", string);
        intent.putExtra("android.intent.extra.TEXT", shareText);
        mainActivity.startActivity(Intent.createChooser(intent, "Share Using"));
    }
}
