/*
 * Holds attribute id arrays for styled-attribute lookups, such as Context.obtainStyledAttributes,
 * plus an index constant into one of them.
 */
package androidx.drawerlayout;

public final class R$styleable {
    public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968626, 2130969214};
    /**
     * Index into the DrawerLayout array below, which holds exactly one id, so 0 is its only valid
     * position.
     */
    public static final int DrawerLayout_elevation = 0;
    public static final int[] DrawerLayout = {2130968988};
    public static final int[] FontFamily = {2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098};
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969090, 2130969099, 2130969100, 2130969101, 2130969900};
    public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] GradientColorItem = {16843173, 16844052};
}
