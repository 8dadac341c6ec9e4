/*
 * Holds integer dimension resource ids for fast-scroll thickness, margin and minimum range.
 */
package androidx.recyclerview;

public final class R$dimen {
    public static final int fastscroll_default_thickness = 2131165371;
    public static final int fastscroll_margin = 2131165372;
    public static final int fastscroll_minimum_range = 2131165373;
}
