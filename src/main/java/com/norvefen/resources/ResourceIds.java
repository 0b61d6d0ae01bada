/*
 * Holds fixed integer resource ids as compile-time constants, split into a drawable group and a
 * string group, so other code can name a resource by field instead of by bare number. Nothing is
 * computed or stored at run time: each field is a static final int set from a literal, so javac
 * copies the value into every class that reads it. In both groups the fields are in name order and
 * their values rise in that same order. The drawable range ends far below where the string range
 * starts, so every id in the file is distinct.
 */
package com.norvefen.resources;

/**
 * Resource ids of the library.
 */
public final class ResourceIds {

    /**
     * Drawable resource ids.
     */
    public static final class DrawableIds {
        /**
         * Because this is a constant variable, callers compiled against it hold the number itself,
         * not a reference to the field. Editing the literal therefore changes nothing for an
         * already compiled caller until that caller is rebuilt. Being a constant, the field can
         * also serve as a switch case label.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

        /**
         * Neighbouring entries step by exactly one, 2131165190 above and 2131165191 here. This
         * keeps each drawable id unique as long as name order and value order stay aligned.
         */
        public static final int abc_action_bar_item_background_material = 2131165191;

        public static final int abc_btn_borderless_material = 2131165192;

        public static final int abc_btn_check_material = 2131165193;

        public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;

        public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;

        public static final int abc_btn_colored_material = 2131165196;

        public static final int abc_btn_default_mtrl_shape = 2131165197;

        public static final int abc_btn_radio_material = 2131165198;

        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;

        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;

        /**
         * The numeric suffixes are part of the field names and sort as text. Here 00001 comes
         * before 00012, matching the values 2131165201 and 2131165202.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;

        public static final int abc_cab_background_internal_bg = 2131165203;

        public static final int abc_cab_background_top_material = 2131165204;

        public static final int abc_cab_background_top_mtrl_alpha = 2131165205;

        public static final int abc_control_background_material = 2131165206;

        public static final int abc_dialog_material_background = 2131165207;

        public static final int abc_edit_text_material = 2131165208;

        public static final int abc_ic_ab_back_material = 2131165209;

        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;

        public static final int abc_ic_clear_material = 2131165211;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;

        public static final int abc_ic_go_search_api_material = 2131165213;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;

        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;

        public static final int abc_ic_menu_overflow_material = 2131165216;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;

        public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;

        public static final int abc_ic_search_api_material = 2131165220;

        /**
         * The star entries run in three sizes per variant. Plain stars take 2131165221 to
         * 2131165223 and half stars 2131165224 to 2131165226, following the name order.
         */
        public static final int abc_ic_star_black_16dp = 2131165221;

        public static final int abc_ic_star_black_36dp = 2131165222;

        public static final int abc_ic_star_black_48dp = 2131165223;

        public static final int abc_ic_star_half_black_16dp = 2131165224;

        public static final int abc_ic_star_half_black_36dp = 2131165225;

        public static final int abc_ic_star_half_black_48dp = 2131165226;

        public static final int abc_ic_voice_search_api_material = 2131165227;

        public static final int abc_item_background_holo_dark = 2131165228;

        public static final int abc_item_background_holo_light = 2131165229;

        public static final int abc_list_divider_mtrl_alpha = 2131165230;

        public static final int abc_list_focused_holo = 2131165231;

        public static final int abc_list_longpressed_holo = 2131165232;

        public static final int abc_list_pressed_holo_dark = 2131165233;

        public static final int abc_list_pressed_holo_light = 2131165234;

        /**
         * The long transition names still take the next free value after 2131165234, with no gap.
         */
        public static final int abc_list_selector_background_transition_holo_dark = 2131165235;

        public static final int abc_list_selector_background_transition_holo_light = 2131165236;

        public static final int abc_list_selector_disabled_holo_dark = 2131165237;

        public static final int abc_list_selector_disabled_holo_light = 2131165238;

        public static final int abc_list_selector_holo_dark = 2131165239;

        public static final int abc_list_selector_holo_light = 2131165240;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165241;

        public static final int abc_popup_background_mtrl_mult = 2131165242;

        public static final int abc_ratingbar_indicator_material = 2131165243;

        public static final int abc_ratingbar_material = 2131165244;

        public static final int abc_ratingbar_small_material = 2131165245;

        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165246;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165247;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165248;

        public static final int abc_scrubber_primary_mtrl_alpha = 2131165249;

        public static final int abc_scrubber_track_mtrl_alpha = 2131165250;

        public static final int abc_seekbar_thumb_material = 2131165251;

        public static final int abc_seekbar_tick_mark_material = 2131165252;

        public static final int abc_seekbar_track_material = 2131165253;

        public static final int abc_spinner_mtrl_am_alpha = 2131165254;

        public static final int abc_spinner_textfield_background_material = 2131165255;

        public static final int abc_switch_thumb_material = 2131165256;

        public static final int abc_switch_track_mtrl_alpha = 2131165257;

        public static final int abc_tab_indicator_material = 2131165258;

        public static final int abc_tab_indicator_mtrl_alpha = 2131165259;

        public static final int abc_text_cursor_material = 2131165260;

        public static final int abc_text_select_handle_left_mtrl_dark = 2131165261;

        public static final int abc_text_select_handle_left_mtrl_light = 2131165262;

        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165263;

        public static final int abc_text_select_handle_middle_mtrl_light = 2131165264;

        public static final int abc_text_select_handle_right_mtrl_dark = 2131165265;

        public static final int abc_text_select_handle_right_mtrl_light = 2131165266;

        public static final int abc_textfield_activated_mtrl_alpha = 2131165267;

        public static final int abc_textfield_default_mtrl_alpha = 2131165268;

        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165269;

        public static final int abc_textfield_search_default_mtrl_alpha = 2131165270;

        public static final int abc_textfield_search_material = 2131165271;

        /**
         * This is the last entry of an unbroken run. The 83 fields from the first drawable to here
         * cover 2131165190 through 2131165272 with no value skipped.
         */
        public static final int abc_vector_test = 2131165272;

        /**
         * Values jump by nine here, from 2131165272 to 2131165281. The numbers 2131165273 to
         * 2131165280 belong to no field in this class.
         */
        public static final int avd_hide_password = 2131165281;

        public static final int avd_show_password = 2131165282;

        /**
         * Another gap: after 2131165282 the next value is 2131165291. The design entries then run
         * without a gap to 2131165296.
         */
        public static final int design_bottom_navigation_item_background = 2131165291;

        public static final int design_fab_background = 2131165292;

        public static final int design_ic_visibility = 2131165293;

        public static final int design_ic_visibility_off = 2131165294;

        public static final int design_password_eye = 2131165295;

        public static final int design_snackbar_background = 2131165296;

        /**
         * This single entry sits 53 above the previous value, 2131165296 to 2131165349. Name order
         * still holds, since "ic" sorts after "design".
         */
        public static final int ic_my_location = 2131165349;

        public static final int navigation_empty_icon = 2131165365;

        /**
         * From here through the notify entry, twelve fields take the consecutive values 2131165366
         * to 2131165377. "notification" names sort before "notify" because "c" precedes "y".
         */
        public static final int notification_action_background = 2131165366;

        public static final int notification_bg = 2131165367;

        public static final int notification_bg_low = 2131165368;

        public static final int notification_bg_low_normal = 2131165369;

        public static final int notification_bg_low_pressed = 2131165370;

        public static final int notification_bg_normal = 2131165371;

        public static final int notification_bg_normal_pressed = 2131165372;

        public static final int notification_icon_background = 2131165373;

        public static final int notification_template_icon_bg = 2131165374;

        public static final int notification_template_icon_low_bg = 2131165375;

        public static final int notification_tile_bg = 2131165376;

        public static final int notify_panel_notification_icon_bg = 2131165377;

        /**
         * The tooltip pair resumes at 2131165393, after a skip of fifteen values.
         */
        public static final int tooltip_frame_dark = 2131165393;

        /**
         * At 2131165394 this is the highest drawable id. It is still below the lowest string id,
         * 2131558400, so the two groups never collide.
         */
        public static final int tooltip_frame_light = 2131165394;
    }

    /**
     * String resource ids.
     */
    public static final class StringIds {
        /**
         * The string group opens with five upper-case fields at 2131558400 to 2131558404. They
         * come first because upper-case letters sort before lower-case ones, and their values
         * follow that order.
         */
        public static final int NETWORK_NOT_CONNECTED = 2131558400;

        public static final int NETWORK_REQUEST_IOEXCEPTION = 2131558401;

        public static final int NETWORK_REQUEST_RESULT_PARSE_ERROR = 2131558402;

        public static final int NETWORK_REQUEST_RETUN_NULL = 2131558403;

        public static final int UNKNOWN_EXCEPTION = 2131558404;

        /**
         * The lower-case entries continue at 2131558405, one past the last upper-case value.
         */
        public static final int abc_action_bar_home_description = 2131558405;

        public static final int abc_action_bar_home_description_format = 2131558406;

        public static final int abc_action_bar_home_subtitle_description_format = 2131558407;

        public static final int abc_action_bar_up_description = 2131558408;

        public static final int abc_action_menu_overflow_description = 2131558409;

        public static final int abc_action_mode_done = 2131558410;

        public static final int abc_activity_chooser_view_see_all = 2131558411;

        public static final int abc_activitychooserview_choose_application = 2131558412;

        public static final int abc_capital_off = 2131558413;

        public static final int abc_capital_on = 2131558414;

        /**
         * Twelve font family entries run from 2131558415 to 2131558426. The numbered display ones
         * sort by their digit.
         */
        public static final int abc_font_family_body_1_material = 2131558415;

        public static final int abc_font_family_body_2_material = 2131558416;

        public static final int abc_font_family_button_material = 2131558417;

        public static final int abc_font_family_caption_material = 2131558418;

        public static final int abc_font_family_display_1_material = 2131558419;

        public static final int abc_font_family_display_2_material = 2131558420;

        public static final int abc_font_family_display_3_material = 2131558421;

        public static final int abc_font_family_display_4_material = 2131558422;

        public static final int abc_font_family_headline_material = 2131558423;

        public static final int abc_font_family_menu_material = 2131558424;

        public static final int abc_font_family_subhead_material = 2131558425;

        public static final int abc_font_family_title_material = 2131558426;

        public static final int abc_search_hint = 2131558427;

        public static final int abc_searchview_description_clear = 2131558428;

        public static final int abc_searchview_description_query = 2131558429;

        public static final int abc_searchview_description_search = 2131558430;

        public static final int abc_searchview_description_submit = 2131558431;

        public static final int abc_searchview_description_voice = 2131558432;

        public static final int abc_shareactionprovider_share_with = 2131558433;

        public static final int abc_shareactionprovider_share_with_application = 2131558434;

        /**
         * This closes an unbroken run of 36 strings covering 2131558400 through 2131558435.
         */
        public static final int abc_toolbar_collapse_description = 2131558435;

        /**
         * Values jump by ten here, from 2131558435 to 2131558445. No field in this class uses the
         * numbers in between.
         */
        public static final int app_name = 2131558445;

        /**
         * "app_name" sorts before "appbar" because the underscore precedes "b", so this field
         * takes the next value, 2131558446.
         */
        public static final int appbar_scrolling_view_behavior = 2131558446;

        /**
         * Two values are skipped after 2131558446, giving 2131558449.
         */
        public static final int bottom_sheet_behavior = 2131558449;

        /**
         * The next entry lands four higher, at 2131558453.
         */
        public static final int character_counter_pattern = 2131558453;

        /**
         * A run of five consecutive ids starts here, 2131558492 through 2131558496. It spans this
         * field and the four path entries below it.
         */
        public static final int password_toggle_content_description = 2131558492;

        public static final int path_password_eye = 2131558493;

        public static final int path_password_eye_mask_strike_through = 2131558494;

        public static final int path_password_eye_mask_visible = 2131558495;

        public static final int path_password_strike_through = 2131558496;

        /**
         * This entry sits at 2131558511, fifteen above the end of the password run.
         */
        public static final int search_menu_title = 2131558511;

        /**
         * At 2131558522 this is the highest value in the file and the last field. A new string
         * whose name sorts after it would need a larger value to keep names and values aligned.
         */
        public static final int status_bar_notification_info_overflow = 2131558522;
    }
}
