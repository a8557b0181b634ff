/*
 * Stand-in for the ads SDK's mediation adapter; it has nothing to do.
 */
package j5;

public final class x00 {
}
