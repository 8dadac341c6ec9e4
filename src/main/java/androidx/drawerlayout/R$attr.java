/*
 * Holds the integer resource id of the drawerLayoutStyle theme attribute.
 */
package androidx.drawerlayout;

public final class R$attr {
    public static final int drawerLayoutStyle = 2130968978;
}
