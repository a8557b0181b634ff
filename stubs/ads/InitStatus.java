package ads;

/**
 * Stand-in for the ads SDK's initialisation status; it carries nothing.
 */
public final class InitStatus {
}
