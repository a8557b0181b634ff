/*
 * Toggles the main screen's navigation drawer on each click. If the start-side drawer is open, all
 * drawers close; otherwise the start drawer opens.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import databinding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

import tiktok.all.video.downloader.nowatermark.TDMainActivity;

public final class DrawerToggleListener implements View.OnClickListener {
    public final TDMainActivity mainActivity;

    public DrawerToggleListener(TDMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainBinding binding = mainActivity.binding;
        // binding is a late-initialized property of the activity, so a click before it is set
        // throws an uninitialized-property exception. Each branch reads the field again and
        // repeats this check.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DrawerLayout drawerLayout = binding.drawerLayout;
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            MainBinding binding2 = mainActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // closeDrawers closes every drawer in the layout, not only the start one.
            binding2.drawerLayout.closeDrawers();
        } else {
            MainBinding binding2 = mainActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.drawerLayout.openDrawer(Gravity.START);
        }
    }
}
