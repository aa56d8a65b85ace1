/*
 * Holds named int constants, one number per name, which other code reads by name; the class has no
 * methods and no state that changes. Each field is static final with a literal initializer, so
 * javac copies the number into every class that reads it, and a changed value here reaches a
 * caller only once that caller is recompiled. The values rise strictly from top to bottom and no
 * two are equal. All of them lie below the lowest value in Drawables, so no number is shared
 * between the two classes.
 */
package app.res;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry no data because every member is static.
 */
public final class Dimens {
    /**
     * The first run of values starts here at 2131034872 and climbs by exactly one per line to
     * 2131034949 at abc_text_size_title_material_toolbar, which gives 78 constants. Keeping every
     * value distinct matters to any caller that uses these constants as case labels, because two
     * equal constants in one switch fail to compile.
     */
    public static final int abc_action_bar_content_inset_material = 2131034872;
    public static final int abc_action_bar_content_inset_with_nav = 2131034873;
    public static final int abc_action_bar_default_height_material = 2131034874;
    public static final int abc_action_bar_default_padding_end_material = 2131034875;
    public static final int abc_action_bar_default_padding_start_material = 2131034876;
    public static final int abc_action_bar_elevation_material = 2131034877;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131034878;
    public static final int abc_action_bar_overflow_padding_end_material = 2131034879;
    public static final int abc_action_bar_overflow_padding_start_material = 2131034880;
    /**
     * Only the spacing before the equals sign differs from its neighbours; the value still follows
     * the run, 2131034880 plus one.
     */
    public static final int abc_action_bar_stacked_max_height= 2131034881;
    public static final int abc_action_bar_stacked_tab_max_width= 2131034882;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131034883;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131034884;
    public static final int abc_action_button_min_height_material = 2131034885;
    public static final int abc_action_button_min_width_material = 2131034886;
    public static final int abc_action_button_min_width_overflow_material = 2131034887;
    public static final int abc_alert_dialog_button_bar_height = 2131034888;
    public static final int abc_alert_dialog_button_dimen = 2131034889;
    public static final int abc_button_inset_horizontal_material = 2131034890;
    public static final int abc_button_inset_vertical_material = 2131034891;
    public static final int abc_button_padding_horizontal_material = 2131034892;
    public static final int abc_button_padding_vertical_material = 2131034893;
    public static final int abc_cascading_menus_min_smallest_width= 2131034894;
    public static final int abc_config_prefDialogWidth= 2131034895;
    public static final int abc_control_corner_material = 2131034896;
    public static final int abc_control_inset_material = 2131034897;
    public static final int abc_control_padding_material = 2131034898;
    public static final int abc_dialog_corner_radius_material = 2131034899;
    public static final int abc_dialog_fixed_height_major = 2131034900;
    public static final int abc_dialog_fixed_height_minor = 2131034901;
    public static final int abc_dialog_fixed_width_major = 2131034902;
    public static final int abc_dialog_fixed_width_minor = 2131034903;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131034904;
    public static final int abc_dialog_list_padding_top_no_title = 2131034905;
    public static final int abc_dialog_min_width_major = 2131034906;
    public static final int abc_dialog_min_width_minor = 2131034907;
    public static final int abc_dialog_padding_material = 2131034908;
    public static final int abc_dialog_padding_top_material = 2131034909;
    public static final int abc_dialog_title_divider_material = 2131034910;
    /**
     * This constant and disabled_alpha_material_dark further down are separate fields with
     * different numbers, 2131034911 here and 2131034987 there. Code that reads one never gets the
     * other's value, so similar names must not be swapped.
     */
    public static final int abc_disabled_alpha_material_dark = 2131034911;
    public static final int abc_disabled_alpha_material_light = 2131034912;
    public static final int abc_dropdownitem_icon_width= 2131034913;
    public static final int abc_dropdownitem_text_padding_left= 2131034914;
    public static final int abc_dropdownitem_text_padding_right = 2131034915;
    public static final int abc_edit_text_inset_bottom_material = 2131034916;
    public static final int abc_edit_text_inset_horizontal_material = 2131034917;
    public static final int abc_edit_text_inset_top_material = 2131034918;
    public static final int abc_floating_window_z = 2131034919;
    public static final int abc_list_item_height_large_material = 2131034920;
    public static final int abc_list_item_height_material = 2131034921;
    public static final int abc_list_item_height_small_material = 2131034922;
    public static final int abc_list_item_padding_horizontal_material = 2131034923;
    public static final int abc_panel_menu_list_width = 2131034924;
    public static final int abc_progress_bar_height_material = 2131034925;
    public static final int abc_search_view_preferred_height= 2131034926;
    public static final int abc_search_view_preferred_width= 2131034927;
    public static final int abc_seekbar_track_background_height_material = 2131034928;
    public static final int abc_seekbar_track_progress_height_material = 2131034929;
    public static final int abc_select_dialog_padding_start_material = 2131034930;
    public static final int abc_switch_padding = 2131034931;
    /**
     * The abc_text_size_ group runs from 2131034932 here to 2131034949 at
     * abc_text_size_title_material_toolbar, which gives 18 consecutive values, and it closes the
     * first run.
     */
    public static final int abc_text_size_body_1_material = 2131034932;
    public static final int abc_text_size_body_2_material = 2131034933;
    public static final int abc_text_size_button_material = 2131034934;
    public static final int abc_text_size_caption_material = 2131034935;
    public static final int abc_text_size_display_1_material = 2131034936;
    public static final int abc_text_size_display_2_material = 2131034937;
    public static final int abc_text_size_display_3_material = 2131034938;
    public static final int abc_text_size_display_4_material = 2131034939;
    public static final int abc_text_size_headline_material = 2131034940;
    public static final int abc_text_size_large_material = 2131034941;
    public static final int abc_text_size_medium_material = 2131034942;
    public static final int abc_text_size_menu_header_material = 2131034943;
    public static final int abc_text_size_menu_material = 2131034944;
    public static final int abc_text_size_small_material = 2131034945;
    public static final int abc_text_size_subhead_material = 2131034946;
    public static final int abc_text_size_subtitle_material_toolbar = 2131034947;
    public static final int abc_text_size_title_material = 2131034948;
    public static final int abc_text_size_title_material_toolbar = 2131034949;
    /**
     * The second run starts at 2131034980, 31 above the previous line's 2131034949. It then climbs
     * by one per line to 2131035010 at notification_top_pad_large_text, which gives 31 constants.
     */
    public static final int compat_button_inset_horizontal_material = 2131034980;
    public static final int compat_button_inset_vertical_material = 2131034981;
    public static final int compat_button_padding_horizontal_material = 2131034982;
    public static final int compat_button_padding_vertical_material = 2131034983;
    public static final int compat_control_corner_material = 2131034984;
    public static final int compat_notification_large_icon_max_height = 2131034985;
    public static final int compat_notification_large_icon_max_width = 2131034986;
    /**
     * Matches the earlier abc_disabled_alpha_material_dark in name apart from the prefix, but its
     * number is 2131034987, not 2131034911.
     */
    public static final int disabled_alpha_material_dark = 2131034987;
    public static final int disabled_alpha_material_light = 2131034988;
    public static final int highlight_alpha_material_colored = 2131034989;
    public static final int highlight_alpha_material_dark = 2131034990;
    public static final int highlight_alpha_material_light = 2131034991;
    public static final int hint_alpha_material_dark = 2131034992;
    public static final int hint_alpha_material_light = 2131034993;
    public static final int hint_pressed_alpha_material_dark = 2131034994;
    public static final int hint_pressed_alpha_material_light = 2131034995;
    /**
     * The notification_ group spans 2131034996 to 2131035010, 15 consecutive values, all inside
     * the second run.
     */
    public static final int notification_action_icon_size = 2131034996;
    public static final int notification_action_text_size = 2131034997;
    public static final int notification_big_circle_margin = 2131034998;
    public static final int notification_content_margin_start = 2131034999;
    /**
     * The height and width pair here holds neighbouring but distinct values, 2131035000 and
     * 2131035001, so each must be read by its own name.
     */
    public static final int notification_large_icon_height = 2131035000;
    public static final int notification_large_icon_width = 2131035001;
    public static final int notification_main_column_padding_top = 2131035002;
    public static final int notification_media_narrow_margin = 2131035003;
    public static final int notification_right_icon_size = 2131035004;
    public static final int notification_right_side_padding_top = 2131035005;
    public static final int notification_small_icon_background_padding = 2131035006;
    public static final int notification_small_icon_size_as_large = 2131035007;
    public static final int notification_subtext_size = 2131035008;
    public static final int notification_top_pad = 2131035009;
    public static final int notification_top_pad_large_text = 2131035010;
    /**
     * The last run covers eight tooltip_ constants from 2131035016 to 2131035023, six above the
     * second run's end at 2131035010. The final value, 2131035023, is the highest in this class
     * and still far below Drawables' lowest, 2131099649.
     */
    public static final int tooltip_corner_radius = 2131035016;
    public static final int tooltip_horizontal_padding = 2131035017;
    public static final int tooltip_margin = 2131035018;
    public static final int tooltip_precise_anchor_extra_offset= 2131035019;
    public static final int tooltip_precise_anchor_threshold= 2131035020;
    public static final int tooltip_vertical_padding = 2131035021;
    public static final int tooltip_y_offset_non_touch= 2131035022;
    public static final int tooltip_y_offset_touch= 2131035023;
}
