package g4;

import j5.o30;

/**
 * Stand-in for the ads SDK's native ad loader settings; an empty one loads nothing.
 */
public final class x2_2 {
    public String adUnitId;
    public o30 loaded;
    public o3_2 events;
}
