/*
 * Holds the recyclerViewStyle attribute id, assigned once in the static initializer.
 */
package androidx.recyclerview;

public abstract class R$attr {
    public static final int recyclerViewStyle;
    
    static {
        recyclerViewStyle = 2130969509;
    }
}
