/*
 * The dialog is dismissed first. The choice then goes to a new RateAppListener or
 * FeedbackEmailListener, the same click listeners TDMainActivity puts on its drawer items, called
 * with the rating bar as the clicked view.
 */
package app.ui;

import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import tiktok.all.video.downloader.nowatermark.TDMainActivity;

/**
 * A rating closes the rate dialog; four stars or more lead to the store page, fewer to the
 * feedback mail.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final TDMainActivity mainActivity;
    public final AlertDialog rateDialog;

    public RatingChangeListener(TDMainActivity mainActivity, AlertDialog rateDialog) {
        this.mainActivity = mainActivity;
        this.rateDialog = rateDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.rateDialog.dismiss();
        // For example, 4.0 leads to the store and 3.5 to feedback; fromUser is not read.
        if (rating >= 4) {
            new RateAppListener(this.mainActivity).onClick(ratingBar);
        } else {
            new FeedbackEmailListener(this.mainActivity).onClick(ratingBar);
        }
    }
}
