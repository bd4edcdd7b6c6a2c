/*
 * Holds the def_drawer_elevation id, assigned once in the static initializer.
 */
package androidx.drawerlayout;

public abstract class R$dimen {
    public static final int def_drawer_elevation;
    
    static {
        def_drawer_elevation = 2131166041;
    }
}
