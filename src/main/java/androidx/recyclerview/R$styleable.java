/*
 * Holds the attribute arrays that the recyclerview package reads styled attributes with, filled
 * once in the static initializer, plus index constants into the twelve-entry RecyclerView array.
 * ColorStateListItem, FontFamily, FontFamilyFont, GradientColor and GradientColorItem match the
 * arrays of the same names in the other styleable classes shown.
 */
package androidx.recyclerview;

public abstract class R$styleable {
    public static final int[] ColorStateListItem;
    public static final int[] FontFamily;
    public static final int[] FontFamilyFont;
    public static final int[] GradientColor;
    public static final int[] GradientColorItem;
    public static final int[] RecyclerView;
    /**
     * The RecyclerView_ constants are positions in the RecyclerView array, not declaration order.
     * For example, android_orientation is 0 although declared third, and spanCount 10 reads the
     * eleventh of the array's twelve entries. Indices run 0 to 11, so reordering the array without
     * renumbering these would make every lookup read the wrong attribute.
     */
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;
    
    static {
        ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968621, 2130969199 };
        FontFamily = new int[] { 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095 };
        FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969087, 2130969096, 2130969097, 2130969098, 2130969802 };
        GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        GradientColorItem = new int[] { 16843173, 16844052 };
        RecyclerView = new int[] { 16842948, 16842987, 16842993, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969208, 2130969515, 2130969576, 2130969587 };
    }
}
