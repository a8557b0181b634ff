package consentform;

/**
 * Stand-in for the consent SDK's error.
 */
public final class ConsentError {
    public final String message;

    public ConsentError(String message) {
        this.message = message;
    }
}
