/*
 * Runnable that closes the owning HomeFragment's tdDialog and shows a short toast with the Volley
 * error text; it throws Kotlin's uninitialized-property exception when tdDialog was never set.
 */
package app.download;

import android.widget.Toast;

import com.android.volley.VolleyError;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastRunnable implements Runnable {
   public final HomeFragment owner;
   public final VolleyError error;

   public ErrorToastRunnable(HomeFragment owner, VolleyError error) {
      this.owner = owner;
      this.error = error;
   }

   @Override
   public final void run() {
      AlertDialog dialog = owner.tdDialog;
      if(dialog != null) {
         // The dialog is dismissed first, so requireContext failing on a detached fragment still
         // leaves it closed.
         dialog.dismiss();
         // The message is the error's toString.
         Toast.makeText(owner.requireContext(), "Error: " + error, Toast.LENGTH_SHORT).show();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("tdDialog");
         throw null;
      }
   }
}
