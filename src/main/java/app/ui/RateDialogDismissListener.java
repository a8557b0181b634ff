/*
 * Closes the given rating dialog when the view it is attached to is clicked. The dialog reference
 * is fixed at construction.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class RateDialogDismissListener implements View.OnClickListener {
    public final AlertDialog rateDialog;

    public RateDialogDismissListener(AlertDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        this.rateDialog.dismiss();
    }
}
