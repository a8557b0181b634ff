/*
 * Stand-in for the consent SDK's error.
 */
package consentform;

public final class ConsentError {
    public final String message;

    public ConsentError(String message) {
        this.message = message;
    }
}
