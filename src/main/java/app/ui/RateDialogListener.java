/*
 * Builds and shows the rating dialog from a layout, binding its four views by ID. A click on the
 * rate text dismisses the dialog, and rating changes go to a listener that gets the activity and
 * the dialog. The binding is stored on the main activity, and the drawer closes once the dialog is
 * up. If any view is missing, it throws instead of showing anything.
 */
package app.ui;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

import tiktok.all.video.downloader.nowatermark.R;
import tiktok.all.video.downloader.nowatermark.TDMainActivity;

import views.RateDialogBinding;

public final class RateDialogListener implements View.OnClickListener {
    public final TDMainActivity mainActivity;

    public RateDialogListener(TDMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        // Inflated with no parent, so the root's own layout params are not applied. The dialog
        // provides the container.
        View dialogView = mainActivity.getLayoutInflater().inflate(R.layout.td_rate_layout_dialog, null, false);
        // missingId holds the ID of the next view to look up, and each lookup that succeeds moves
        // it on. On failure it names the first absent view: if rate and rate_tv exist but
        // rating_br does not, the error names rating_br.
        int missingId = R.id.rate;
        if (dialogView.findViewById(R.id.rate) != null) {
            missingId = R.id.rate_tv;
            TextView rateText = dialogView.findViewById(R.id.rate_tv);
            if (rateText != null) {
                missingId = R.id.rating_br;
                RatingBar ratingBar = dialogView.findViewById(R.id.rating_br);
                if (ratingBar != null) {
                    missingId = R.id.tv;
                    TextView titleText = dialogView.findViewById(R.id.tv);
                    if (titleText != null) {
                        // Casts the inflated root to ConstraintLayout. A layout with a different
                        // root type throws ClassCastException here.
                        ConstraintLayout layout = (ConstraintLayout) dialogView;
                        mainActivity.tdRateBinding = new RateDialogBinding(layout, rateText, ratingBar, titleText);
                        builder.setCancelable(true);
                        builder.setView(layout);
                        // The dialog is shown before its listeners are attached. Both listeners
                        // hold this same dialog instance so they can dismiss it.
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        RateDialogBinding rateBinding = mainActivity.tdRateBinding;
                        if (rateBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tdRateBinding");
                            throw null;
                        }
                        rateBinding.rateText.setOnClickListener(new RateDialogDismissListener(dialog));
                        RateDialogBinding rateBinding2 = mainActivity.tdRateBinding;
                        if (rateBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tdRateBinding");
                            throw null;
                        }
                        rateBinding2.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(mainActivity, dialog));
                        MainBinding binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.drawerLayout.closeDrawers();
                        return;
                    }
                }
            }
        }
        String resourceName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
