/*
 * Stand-in for the ads SDK's wrapper of a native-ad-loaded listener.
 */
package ads;


public final class NativeAdListenerWrapper {
    public final NativeAd.OnLoadedListener listener;

    public NativeAdListenerWrapper(NativeAd.OnLoadedListener listener) {
        this.listener = listener;
    }
}
