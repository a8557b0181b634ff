package j5;

/**
 * Stand-in for the ads SDK's mediation adapter; it has nothing to do.
 */
public final class x00 {
}
