/*
 * Integer identifiers for string resources, held in static fields so code can look up labels,
 * messages and action texts by name.
 */
package de.zaldeza.tutanota;

public abstract class R$string {

    public static int account_type = 2131689500;
    public static int app_name = 2131689502;
    public static int archive_action = 2131689503;
    public static int delete_action = 2131689536;
    public static int downloadCompleted_msg = 2131689537;
    public static int markRead_action = 2131689552;
    public static int notificationSync_msg = 2131689554;
    public static int pushNewMail_msg = 2131689556;
    public static int reminder_label = 2131689557;
}
