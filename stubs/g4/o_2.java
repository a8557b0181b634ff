/*
 * Stand-in for the ads SDK's client registry; b names the default client.
 */
package g4;

public final class o_2 {
    public static final o_2 f = new o_2();
    public final String b = "default";
}
