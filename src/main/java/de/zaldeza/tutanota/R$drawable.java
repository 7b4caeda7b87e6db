/*
 * Integer identifiers for four drawable resources, held in static fields.
 */
package de.zaldeza.tutanota;

public abstract class R$drawable {
    public static int ic_alarm = 2131230832;
    public static int ic_download = 2131230839;
    public static int ic_status = 2131230843;
    public static int ic_sync = 2131230844;
}
