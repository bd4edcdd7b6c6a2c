package androidx.drawerlayout;

/**
 * The default style attribute DrawerLayout's constructor reads.
 */
public abstract class R$attr {
    public static final int drawerLayoutStyle;

    static {
        drawerLayoutStyle = 2130968974;
    }
}
