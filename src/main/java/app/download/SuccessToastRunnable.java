package app.download;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import tiktok.all.video.downloader.nowatermark.R;

public final class SuccessToastRunnable implements Runnable {
   public final HomeFragment owner;

   public SuccessToastRunnable(HomeFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      HomeFragment owner = this.owner;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      // Unlike the error path, this neither dismisses nor needs an initialized tdDialog.
      Toast.makeText(owner.requireContext(), owner.getString(R.string.complete), Toast.LENGTH_SHORT).show();
   }
}
