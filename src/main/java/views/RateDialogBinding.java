/*
 * Finds no views itself: the caller passes in the dialog's root and three views, and each field
 * keeps exactly what was passed.
 */
package views;

import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of td_rate_layout_dialog: the close text, the rating bar and the title.
 */
public final class RateDialogBinding {
    public final ConstraintLayout layout;
    public final TextView rateText;
    public final RatingBar ratingBar;
    public final TextView titleText;

    public RateDialogBinding(ConstraintLayout layout, TextView rateText, RatingBar ratingBar, TextView titleText) {
        this.layout = layout;
        this.rateText = rateText;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
    }
}
