/*
 * Stand-in for the ads SDK's ad request and its builder.
 */
package z3;

public final class e_2 {
    public static final class a_2 {
    }

    public e_2(a_2 builder) {
    }
}
