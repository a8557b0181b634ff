/*
 * Stand-in for the ads SDK's native ad: a headline to show, and destroy() when it is dropped.
 */
package ads;

public final class NativeAd {
    public interface OnLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void destroy() {
        // Holds nothing to free.
    }
}
