/*
 * Stand-in for the ads SDK's wrapper of an ad event listener.
 */
package ads;


public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
