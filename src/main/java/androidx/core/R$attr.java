/*
 * Integer resource identifiers for three theme attributes, held in static fields.
 */
package androidx.core;

public abstract class R$attr {
    public static int alpha = 2130968617;
    public static int lStar = 2130968738;
    public static int nestedScrollViewStyle = 2130968766;
}
