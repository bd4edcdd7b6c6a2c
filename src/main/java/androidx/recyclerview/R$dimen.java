/*
 * Holds three fastscroll dimension ids, each assigned once in the static initializer; the abstract
 * class only groups them.
 */
package androidx.recyclerview;

public abstract class R$dimen {
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    
    static {
        fastscroll_default_thickness = 2131166092;
        fastscroll_margin = 2131166093;
        fastscroll_minimum_range = 2131166094;
    }
}
