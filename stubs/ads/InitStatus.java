/*
 * Stand-in for the ads SDK's initialisation status; it carries nothing.
 */
package ads;

public final class InitStatus {
}
