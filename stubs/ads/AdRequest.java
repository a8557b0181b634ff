/*
 * Stand-in for the ads SDK's ad request and its builder.
 */
package ads;

public final class AdRequest {
    public static final class Builder {
    }

    public AdRequest(Builder builder) {
    }
}
