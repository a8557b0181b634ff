/*
 * Stand-in for the ads SDK's built native ad loader.
 */
package ads;

public final class BuiltNativeAdLoader {
    public final NativeAdLoaderSettings config;

    public BuiltNativeAdLoader(NativeAdLoaderSettings config) {
        this.config = config;
    }
}
