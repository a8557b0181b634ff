/*
 * Dialog button handler that deletes one file, asks the media scanner to rescan its path, reloads
 * the DownloadsFragment's video list and closes the dialog.
 */
package app.download;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import java.io.File;

public final class DeleteFileListener implements DialogInterface.OnClickListener {
   public final File file;
   public final DownloadsFragment owner;

   public DeleteFileListener(File file, DownloadsFragment owner) {
      this.file = file;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // If the file is missing or cannot be deleted, nothing happens and the dialog stays open.
      if(file.exists() && file.delete()) {
         MediaScannerConnection.scanFile(owner.getContext(), new String[]{file.getPath()}, null, null);
         owner.loadVideos();
         dialog.dismiss();
      }

   }
}
