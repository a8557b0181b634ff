/*
 * Runnable that dismisses the owning HomeFragment's tdDialog and then empties its binding's ed
 * text field; it throws Kotlin's uninitialized-property exception, naming the field, when tdDialog
 * or binding was never set.
 */
package app.download;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.FragmentHomeBinding;

public final class ClearTextRunnable implements Runnable {
   public final HomeFragment owner;

   public ClearTextRunnable(HomeFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      AlertDialog dialog = owner.tdDialog;
      if(dialog != null) {
         dialog.dismiss();
         // The binding is checked only after the dialog is dismissed, so a missing binding throws
         // with the dialog already closed.
         FragmentHomeBinding binding = owner.binding;
         if(binding != null) {
            binding.ed.setText("");
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("tdDialog");
         throw null;
      }
   }
}
