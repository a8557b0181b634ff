/*
 * Stand-in for the ads SDK's built native ad loader.
 */
package g4;

public final class w2_2 {
    public final x2_2 config;

    public w2_2(x2_2 config) {
        this.config = config;
    }
}
