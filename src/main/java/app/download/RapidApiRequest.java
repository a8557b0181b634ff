/*
 * Volley JSON-object request that sends RapidAPI key and host headers read from the owning
 * HomeFragment's string resources. Its parser decodes the body as UTF-8 JSON and builds a Volley
 * cache entry from the Date, Cache-Control, Expires, Last-Modified and ETag response headers. A
 * body that is not valid JSON surfaces as the checked JSONException itself, not as a Volley
 * ParseError.
 */
package app.download;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tiktok.all.video.downloader.nowatermark.R;

public final class RapidApiRequest extends com.android.volley.toolbox.JsonObjectRequest {
   public final HomeFragment owner;

   public RapidApiRequest(String url, HomeFragment owner, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
      super(url, listener, errorListener);
      this.owner = owner;
   }

   @Override
   public final Map<String, String> getHeaders() {
      Map<String, String> headers = new HashMap<>();
      // Fragment.getString needs the fragment to be attached to a context; the header map is built
      // afresh on every call.
      String apiKey = this.owner.getString(R.string.rapid_api_key);
      headers.put("X-RapidAPI-Key", apiKey);
      String host = this.owner.getString(R.string.tiktok_host);
      headers.put("X-RapidAPI-Host", host);
      return headers;
   }

   @Override
   public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
      try {
         byte[] data = response.data;
         // A null body is treated as empty, so it fails in JSON parsing rather than with a
         // NullPointerException.
         byte[] bytes = data == null ? new byte[0] : data;
         JSONObject object = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
         long now = System.currentTimeMillis();
         Map<String, String> headers = response.headers;
         // Cache entry derived from the HTTP caching headers; none without headers or with no-cache/no-store
         Cache.Entry entry = null;
         // Labelled so that a no-cache or no-store directive can leave this block with entry still
         // null while the parsed object is still returned.
         cacheHeaders:
         if(headers != null) {
            String dateHeader = headers.get("Date");
            long serverDate = dateHeader != null ? HttpHeaderParser.parseDateAsEpoch(dateHeader) : 0L;
            String cacheControl = headers.get("Cache-Control");
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;
            long maxAge = 0L;
            long staleWhileRevalidate = 0L;
            if(cacheControl != null) {
               // Directives are split on commas and trimmed, so "max-age=60, must-revalidate"
               // yields the tokens max-age=60 and must-revalidate.
               String[] tokens = cacheControl.split(",", 0);
               for(int i = 0; i < tokens.length; i++) {
                  String token = tokens[i].trim();
                  if(token.equals("no-cache") || token.equals("no-store")) {
                     break cacheHeaders;
                  }
                  if(token.startsWith("max-age=")) {
                     try {
                        // Offset 8 skips the eight characters of "max-age=", so "max-age=60"
                        // parses as 60 seconds.
                        maxAge = Long.parseLong(token.substring(8));
                     } catch(Exception ignored) {
                        // malformed value keeps the previous one
                     }
                  } else if(token.startsWith("stale-while-revalidate=")) {
                     try {
                        // Offset 23 skips the 23 characters of "stale-while-revalidate=".
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                     } catch(Exception ignored) {
                        // malformed value keeps the previous one
                     }
                  } else if(token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                     mustRevalidate = true;
                  }
               }
               // Any Cache-Control header, even one with no recognised directive, switches expiry
               // to the max-age rule below, so an absent max-age gives a soft expiry of now.
               hasCacheControl = true;
            }
            String expiresHeader = headers.get("Expires");
            long serverExpires = expiresHeader != null ? HttpHeaderParser.parseDateAsEpoch(expiresHeader) : 0L;
            String lastModifiedHeader = headers.get("Last-Modified");
            long lastModified = lastModifiedHeader != null ? HttpHeaderParser.parseDateAsEpoch(lastModifiedHeader) : 0L;
            String etag = headers.get("ETag");
            long softExpire;
            long finalExpire;
            if(hasCacheControl) {
               // Example: max-age=60 and stale-while-revalidate=30 at now=1,000,000 ms give
               // softTtl 1,060,000 and ttl 1,090,000; with must-revalidate, ttl is also 1,060,000.
               softExpire = maxAge * 1000L + now;
               if(mustRevalidate) {
                  finalExpire = softExpire;
               } else {
                  finalExpire = staleWhileRevalidate * 1000L + softExpire;
               }
            } else {
               // Without Cache-Control, the Expires-minus-Date span is added to the local clock,
               // so server clock skew does not shift it: Date and Expires 300 s apart give now +
               // 300,000 ms, while a missing Date or an Expires earlier than Date gives 0.
               if(serverDate > 0L && serverExpires >= serverDate) {
                  finalExpire = serverExpires - serverDate + now;
               } else {
                  finalExpire = 0L;
               }
               softExpire = finalExpire;
            }
            entry = new Cache.Entry();
            // The entry keeps the raw body bytes, null when the body was null, not the parsed
            // JSON.
            entry.data = response.data;
            entry.etag = etag;
            entry.softTtl = softExpire;
            entry.ttl = finalExpire;
            entry.serverDate = serverDate;
            entry.lastModified = lastModified;
            entry.responseHeaders = headers;
            entry.allResponseHeaders = response.allHeaders;
         }
         return Response.success(object, entry);
      } catch(JSONException e) {
         throw rethrowUnchecked(e);
      }
   }

   // Lets a checked exception pass through undeclared
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to the erased T is unchecked, so the original checked exception is thrown as is;
      // the RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
