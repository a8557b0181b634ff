/*
 * Runnable that shows a short toast with the owning HomeFragment's complete string; requireContext
 * makes it throw if the fragment is detached when it runs.
 */
package app.download;

import android.widget.Toast;

import tiktok.all.video.downloader.nowatermark.R;

public final class SuccessToastRunnable implements Runnable {
   public final HomeFragment owner;

   public SuccessToastRunnable(HomeFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      Toast.makeText(owner.requireContext(), owner.getString(R.string.complete), Toast.LENGTH_SHORT).show();
   }
}
