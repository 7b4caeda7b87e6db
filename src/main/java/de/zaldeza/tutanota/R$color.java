/*
 * A single color resource identifier, held in a static field.
 */
package de.zaldeza.tutanota;

public abstract class R$color {
    public static int red = 2131099746;
}
