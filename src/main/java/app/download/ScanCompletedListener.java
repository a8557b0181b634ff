/*
 * Shared media-scan callback that prints the scanned path and content URI to standard output and
 * logs the path at debug level under the tag "TAG".
 */
package app.download;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
   public static final ScanCompletedListener INSTANCE = new ScanCompletedListener();

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      System.out.print(path);
      System.out.print(uri);
      Log.d("TAG", "startDownload: " + path);
   }
}
