/*
 * Callable that reads the CacheStore's private file while holding the store's lock and parses it
 * into a CacheEntry. It returns null when the file is absent or is not valid JSON, while other I/O
 * errors propagate, so a task running it fails.
 */
package app.jsoncache;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheLoader implements Callable {
   public final CacheStore store;

   public CacheLoader(CacheStore store) {
      this.store = store;
   }

   @Override
   public final Object call() throws IOException {
      CacheStore store = this.store;
      synchronized(store) {
         FileInputStream stream = null;
         try {
            stream = store.context.openFileInput(store.fileName);
            // The buffer is sized by available() and filled by one read call; an empty file gives
            // an empty string, whose JSON parse fails and yields null.
            int available = stream.available();
            byte[] bytes = new byte[available];
            stream.read(bytes, 0, available);
            String json = new String(bytes, "UTF-8");
            return CacheEntry.fromJson(new JSONObject(json));
         } catch(JSONException | FileNotFoundException e) {
            // A missing or malformed cache file yields no entry
            return null;
         } finally {
            if(stream != null) {
               // Closing in finally releases the stream on every return and exception path.
               stream.close();
            }
         }
      }
   }
}
