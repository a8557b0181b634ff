/*
 * Stand-in for the ads SDK's native ad loader settings; an empty one loads nothing.
 */
package ads;


public final class NativeAdLoaderSettings {
    public String adUnitId;
    public NativeAdListenerWrapper loaded;
    public AdListenerWrapper events;
}
