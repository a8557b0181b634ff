package z3;

/**
 * Stand-in for the ads SDK's ad request and its builder.
 */
public final class e_2 {
    public static final class a_2 {
    }

    public e_2(a_2 builder) {
    }
}
