/*
 * Integer identifiers for 32 accessibility custom actions, a clickable-span action and a block of
 * tag_ names, exposed as static fields so code can refer to them by name. The custom-action values
 * form one run of consecutive numbers, 2131296263 through 2131296294. The tag values form a
 * separate block.
 */
package androidx.core;

public abstract class R$id {
    public static int accessibility_action_clickable_span = 2131296262;
    /**
     * Values follow the string order of the names, not numeric order: action_1 is 2131296264, but
     * action_10 is 2131296265 and action_2 is 2131296275. So the id for action N can't be computed
     * as action_0 plus N.
     */
    public static int accessibility_custom_action_0 = 2131296263;
    public static int accessibility_custom_action_1 = 2131296264;
    public static int accessibility_custom_action_10 = 2131296265;
    public static int accessibility_custom_action_11 = 2131296266;
    public static int accessibility_custom_action_12 = 2131296267;
    public static int accessibility_custom_action_13 = 2131296268;
    public static int accessibility_custom_action_14 = 2131296269;
    public static int accessibility_custom_action_15 = 2131296270;
    public static int accessibility_custom_action_16 = 2131296271;
    public static int accessibility_custom_action_17 = 2131296272;
    public static int accessibility_custom_action_18 = 2131296273;
    public static int accessibility_custom_action_19 = 2131296274;
    public static int accessibility_custom_action_2 = 2131296275;
    public static int accessibility_custom_action_20 = 2131296276;
    public static int accessibility_custom_action_21 = 2131296277;
    public static int accessibility_custom_action_22 = 2131296278;
    public static int accessibility_custom_action_23 = 2131296279;
    public static int accessibility_custom_action_24 = 2131296280;
    public static int accessibility_custom_action_25 = 2131296281;
    public static int accessibility_custom_action_26 = 2131296282;
    public static int accessibility_custom_action_27 = 2131296283;
    public static int accessibility_custom_action_28 = 2131296284;
    public static int accessibility_custom_action_29 = 2131296285;
    public static int accessibility_custom_action_3 = 2131296286;
    public static int accessibility_custom_action_30 = 2131296287;
    public static int accessibility_custom_action_31 = 2131296288;
    public static int accessibility_custom_action_4 = 2131296289;
    public static int accessibility_custom_action_5 = 2131296290;
    public static int accessibility_custom_action_6 = 2131296291;
    public static int accessibility_custom_action_7 = 2131296292;
    public static int accessibility_custom_action_8 = 2131296293;
    public static int accessibility_custom_action_9 = 2131296294;
    /**
     * This block runs from 2131296419 to 2131296428 and resumes at 2131296431, so these values
     * aren't contiguous either.
     */
    public static int tag_accessibility_actions = 2131296419;
    public static int tag_accessibility_clickable_spans = 2131296420;
    public static int tag_accessibility_heading = 2131296421;
    public static int tag_accessibility_pane_title = 2131296422;
    public static int tag_compat_insets_dispatch = 2131296423;
    public static int tag_on_apply_window_listener = 2131296424;
    public static int tag_on_receive_content_listener = 2131296425;
    public static int tag_on_receive_content_mime_types = 2131296426;
    public static int tag_screen_reader_focusable = 2131296427;
    public static int tag_state_description = 2131296428;
    public static int tag_unhandled_key_event_manager = 2131296431;
    public static int tag_unhandled_key_listeners = 2131296432;
    public static int tag_window_insets_animation_callback = 2131296433;
}
