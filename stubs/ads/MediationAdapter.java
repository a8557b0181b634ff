/*
 * Stand-in for the ads SDK's mediation adapter; it has nothing to do.
 */
package ads;

public final class MediationAdapter {
}
