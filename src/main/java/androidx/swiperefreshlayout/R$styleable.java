/*
 * Holds the attribute arrays that the swiperefreshlayout package reads styled attributes with,
 * each filled once in the static initializer. The shared arrays repeat the values of their
 * namesakes in the other styleable classes shown. SwipeRefreshLayout holds a single entry.
 */
package androidx.swiperefreshlayout;

public abstract class R$styleable {
    public static final int[] ColorStateListItem;
    public static final int[] FontFamily;
    public static final int[] FontFamilyFont;
    public static final int[] GradientColor;
    public static final int[] GradientColorItem;
    public static final int[] SwipeRefreshLayout;
    /**
     * Index 0 selects the only entry of SwipeRefreshLayout.
     */
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
    
    static {
        ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968621, 2130969199 };
        FontFamily = new int[] { 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095 };
        FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969087, 2130969096, 2130969097, 2130969098, 2130969802 };
        GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        GradientColorItem = new int[] { 16843173, 16844052 };
        SwipeRefreshLayout = new int[] { 2130969625 };
    }
}
