/*
 * Immutable; any long is accepted, zero and negatives included.
 */
package model;

/**
 * The message nested in a RootMessage: a count.
 */
public final class NestedMessage {
    public final long count;

    public NestedMessage(long count) {
        this.count = count;
    }
}
