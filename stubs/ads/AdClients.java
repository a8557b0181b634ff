/*
 * Stand-in for the ads SDK's client registry; defaultClient names the default client.
 */
package ads;

public final class AdClients {
    public static final AdClients INSTANCE = new AdClients();
    public final String defaultClient = "default";
}
