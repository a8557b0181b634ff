/*
 * Names a private app file for CacheLoader to read; the instance itself serves as the lock around
 * that read.
 */
package app.jsoncache;

import android.content.Context;

import java.util.HashMap;

public final class CacheStore {
   public static final HashMap locks = new HashMap();
   public final Context context;
   public final String fileName;

   public CacheStore(Context context, String fileName) {
      this.context = context;
      this.fileName = fileName;
   }
}
