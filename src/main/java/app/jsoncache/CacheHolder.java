/*
 * Shares one Tasks-based load of a CacheEntry: the first call starts a CacheLoader on the
 * executor, and later calls reuse that task until it fails. A missing or malformed cache file
 * counts as success with a null result, so it is not loaded again.
 */
package app.jsoncache;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class CacheHolder {
   public static final HashMap instances = new HashMap();
   public final ExecutorService executor;
   public final CacheStore store;

   public Task<CacheEntry> cachedTask;

   public CacheHolder(ExecutorService executor, CacheStore store) {
      this.executor = executor;
      this.store = store;
      this.cachedTask = null;
   }

   /**
    * Synchronized so that concurrent callers cannot start two loads at once.
    */
   public final synchronized Task<CacheEntry> getCachedTask() {
      Task<CacheEntry> task = this.cachedTask;
      // Load again when nothing was loaded yet or the last load failed
      if(task == null || task.isComplete() && !this.cachedTask.isSuccessful()) {
         this.cachedTask = Tasks.call(this.executor, new CacheLoader(this.store));
      }
      return this.cachedTask;
   }
}
