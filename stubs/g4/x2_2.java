/*
 * Stand-in for the ads SDK's native ad loader settings; an empty one loads nothing.
 */
package g4;

import j5.o30;

public final class x2_2 {
    public String adUnitId;
    public o30 loaded;
    public o3_2 events;
}
