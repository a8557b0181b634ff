/*
 * Immutable; neither field is checked, so either may be null.
 */
package model;

/**
 * The message a SchemaHolder holds by default: a name and one nested message.
 */
public final class RootMessage {
    public final String name;
    public final NestedMessage nested;

    public RootMessage(String name, NestedMessage nested) {
        this.name = name;
        this.nested = nested;
    }
}
