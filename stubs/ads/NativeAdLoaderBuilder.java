/*
 * Stand-in for the ads SDK's native ad loader builder.
 */
package ads;


public final class NativeAdLoaderBuilder {
    private final NativeAdLoaderSettings config;

    public NativeAdLoaderBuilder(NativeAdLoaderSettings config) {
        this.config = config;
    }

    public void forNativeAd(NativeAdListenerWrapper loaded) {
        config.loaded = loaded;
    }

    public void withAdListener(AdListenerWrapper events) {
        config.events = events;
    }

    public BuiltNativeAdLoader build() {
        return new BuiltNativeAdLoader(config);
    }
}
