/*
 * Defines named int constants in four static nested holder classes, so other code can write a name
 * such as ResourceIds.ViewIds.map or ResourceIds.StringIds.app_name instead of a hex literal.
 * There are no methods and no state beyond these constants, so nothing has to be called or set up
 * in any order. Each constant is a static final int with a constant initializer, which Java treats
 * as a constant variable: the compiler copies its value into every class that refers to it. Within
 * each holder the values share an upper half: 0x7f08 for ViewIds, 0x7f0a for LayoutIds, 0x7f07 for
 * DrawableIds and 0x7f0d for StringIds.
 */
package com.norvefen.smartaed.sos;

/**
 * SuppressWarnings has source retention, so nothing of it reaches the class file. It only asks
 * compilers and tools that recognise its token to hold back warnings, and that request also covers
 * the nested holder classes because they sit inside this one.
 */
@SuppressWarnings("ALL")
public final class ResourceIds {

    /**
     * Being a static nested class, it needs no ResourceIds instance. Qualifying through it also
     * decides which value a shared name means: start and end here are 0x7f0800c5 and 0x7f080059,
     * while DrawableIds declares start and end as 0x7f0700cf and 0x7f070085.
     */
    public static final class ViewIds {
        /**
         * One declaration with many declarators: public static final int applies to every name up
         * to the closing semicolon, so a new entry needs only a name, an initializer and a
         * separating comma. In this list the values rise with the names compared character by
         * character, and upper-case letters sort before underscore and lower case. For example,
         * alertTitle 0x7f08001d falls between add 0x7f08001c and async 0x7f080020, and scrollView
         * 0x7f0800a9 comes before scrollable 0x7f0800aa.
         */
        public static final int
            action0 = 0x7f080006,
            action_bar = 0x7f080007,
            action_bar_activity_content = 0x7f080008,
            action_bar_container = 0x7f080009,
            action_bar_root = 0x7f08000a,
            action_bar_spinner = 0x7f08000b,
            action_bar_subtitle = 0x7f08000c,
            action_bar_title = 0x7f08000d,
            action_container = 0x7f08000e,
            action_context_bar = 0x7f08000f,
            action_divider = 0x7f080010,
            action_image = 0x7f080011,
            action_menu_divider = 0x7f080012,
            action_menu_presenter = 0x7f080013,
            action_mode_bar = 0x7f080014,
            action_mode_bar_stub = 0x7f080015,
            action_mode_close_button = 0x7f080016,
            action_text = 0x7f080018,
            actions = 0x7f08001a,
            activity_chooser_view_content = 0x7f08001b,
            add = 0x7f08001c,
            alertTitle = 0x7f08001d,
            async = 0x7f080020,
            auto = 0x7f080021,
            blocking = 0x7f080024,
            bottom = 0x7f080025,
            buttonPanel = 0x7f080026,
            button_close = 0x7f080029,
            cancel_action = 0x7f080030,
            center = 0x7f080039,
            checkbox = 0x7f080040,
            chronometer = 0x7f080041,
            container = 0x7f080045,
            contentPanel = 0x7f080047,
            coordinator = 0x7f080048,
            custom = 0x7f080049,
            customPanel = 0x7f08004a,
            decor_content_parent = 0x7f08004b,
            default_activity_button = 0x7f08004c,
            design_bottom_sheet = 0x7f08004d,
            design_menu_item_action_area = 0x7f08004e,
            design_menu_item_action_area_stub = 0x7f08004f,
            design_menu_item_text = 0x7f080050,
            design_navigation_view = 0x7f080051,
            edit_query = 0x7f080058,
            end = 0x7f080059,
            end_padder = 0x7f08005a,
            expand_activities_button = 0x7f08005e,
            expanded_menu = 0x7f08005f,
            fill = 0x7f080060,
            fixed = 0x7f080063,
            forever = 0x7f080064,
            frame = 0x7f080065,
            ghost_view = 0x7f080067,
            home = 0x7f080068,
            icon = 0x7f08006a,
            icon_group = 0x7f08006b,
            image = 0x7f08006d,
            info = 0x7f080072,
            italic = 0x7f080073,
            item_touch_helper_previous_elevation = 0x7f080074,
            largeLabel = 0x7f080075,
            left = 0x7f080077,
            line1 = 0x7f080078,
            line3 = 0x7f080079,
            listMode = 0x7f08007a,
            list_item = 0x7f08007b,
            masked = 0x7f08007d,
            media_actions = 0x7f08007e,
            message = 0x7f08007f,
            mini = 0x7f080081,
            multiply = 0x7f080082,
            navigation_header_container = 0x7f080085,
            none = 0x7f08008a,
            normal = 0x7f08008b,
            notification_background = 0x7f08008c,
            notification_main_column = 0x7f08008d,
            notification_main_column_container = 0x7f08008e,
            parallax = 0x7f080090,
            parentPanel = 0x7f080092,
            parent_matrix = 0x7f080093,
            pb_loading = 0x7f080094,
            pin = 0x7f080095,
            progress_circular = 0x7f080097,
            progress_horizontal = 0x7f080098,
            radio = 0x7f08009a,
            right = 0x7f08009e,
            right_icon = 0x7f08009f,
            right_side = 0x7f0800a0,
            save_image_matrix = 0x7f0800a2,
            save_non_transition_alpha = 0x7f0800a3,
            save_scale_type = 0x7f0800a4,
            screen = 0x7f0800a5,
            scrollIndicatorDown = 0x7f0800a7,
            scrollIndicatorUp = 0x7f0800a8,
            scrollView = 0x7f0800a9,
            scrollable = 0x7f0800aa,
            search_badge = 0x7f0800ab,
            search_bar = 0x7f0800ac,
            search_button = 0x7f0800ad,
            search_close_btn = 0x7f0800ae,
            search_edit_frame = 0x7f0800af,
            search_go_btn = 0x7f0800b0,
            search_mag_icon = 0x7f0800b1,
            search_plate = 0x7f0800b2,
            search_src_text = 0x7f0800b3,
            search_voice_btn = 0x7f0800b4,
            select_dialog_listview = 0x7f0800b5,
            shortcut = 0x7f0800b6,
            smallLabel = 0x7f0800ba,
            snackbar_action = 0x7f0800bb,
            snackbar_text = 0x7f0800bc,
            spacer = 0x7f0800be,
            split_action_bar = 0x7f0800bf,
            src_atop = 0x7f0800c2,
            src_in = 0x7f0800c3,
            src_over = 0x7f0800c4,
            start = 0x7f0800c5,
            status_bar_latest_event_content = 0x7f0800c6,
            submenuarrow = 0x7f0800c7,
            submit_area = 0x7f0800c8,
            swipe_refresh = 0x7f0800c9,
            tabMode = 0x7f0800cb,
            text = 0x7f0800cc,
            text2 = 0x7f0800cd,
            textSpacerNoButtons = 0x7f0800ce,
            textSpacerNoTitle = 0x7f0800cf,
            text_content = 0x7f0800d4,
            text_input_password_toggle = 0x7f0800d9,
            textinput_counter = 0x7f0800e8,
            textinput_error = 0x7f0800e9,
            time = 0x7f0800ea,
            title = 0x7f0800eb,
            titleDividerNoCustom = 0x7f0800ec,
            title_template = 0x7f0800ed,
            toolbar = 0x7f0800ee,
            top = 0x7f0800ef,
            topPanel = 0x7f0800f0,
            touch_outside = 0x7f0800f1,
            transition_current_scene = 0x7f0800f2,
            transition_layout_save = 0x7f0800f3,
            transition_position = 0x7f0800f4,
            transition_scene_layoutid_cache = 0x7f0800f5,
            transition_transform = 0x7f0800f6,
            uniform = 0x7f0800fa,
            up = 0x7f0800fb,
            view_offset_helper = 0x7f0800fd,
            visible = 0x7f0800fe,
            webView = 0x7f0800ff,
            wrap_content = 0x7f080102;

        /**
         * map stands in its own declaration, yet its value 0x7f08007c falls between list_item
         * 0x7f08007b and masked 0x7f08007d. Where a constant sits in the source has no effect on
         * it; only its initializer sets the value.
         */
        public static final int
            map = 0x7f08007c;

        /**
         * The entries here are not in value order: text_title 0x7f0800e4 comes before button_help
         * 0x7f08002d. Listing order is free, but a value must not repeat one already used in
         * ViewIds if code tells the two apart, because a switch whose case labels are two equal
         * constants does not compile.
         */
        public static final int
            text_title = 0x7f0800e4,
            button_help = 0x7f08002d,
            button_cancel = 0x7f080028,
            button_navigate = 0x7f08002f,
            text_sent_count = 0x7f0800e1,
            text_accident_distance = 0x7f0800d1,
            text_guide = 0x7f0800d8,
            text_contact_person = 0x7f0800d2,
            text_contact_phone = 0x7f0800d3,
            text_place = 0x7f0800df,
            text_victim_phone = 0x7f0800e7,
            text_phone = 0x7f0800de,
            text_distance = 0x7f0800d6,
            text_count = 0x7f0800d5,
            text_location = 0x7f0800da;
    }

    /**
     * Like the other holders, it declares no constructor and so gets the implicit public
     * no-argument one. Creating an instance adds nothing, since every member is static.
     */
    public static final class LayoutIds {
        /**
         * accident_info_window 0x7f0a001b is listed first, although its value is above all of the
         * abc_ entries that follow. Those abc_ names, from abc_action_bar_title_item to
         * abc_select_dialog_material, take the consecutive values 0x7f0a0000 to 0x7f0a001a, one
         * per name in alphabetical order; accident_ sorts after abc_, which places it at
         * 0x7f0a001b.
         */
        public static final int
            accident_info_window = 0x7f0a001b,
            abc_action_bar_title_item = 0x7f0a0000,
            abc_action_bar_up_container = 0x7f0a0001,
            abc_action_bar_view_list_nav_layout = 0x7f0a0002,
            abc_action_menu_item_layout = 0x7f0a0003,
            abc_action_menu_layout = 0x7f0a0004,
            abc_action_mode_bar = 0x7f0a0005,
            abc_action_mode_close_item_material = 0x7f0a0006,
            abc_activity_chooser_view = 0x7f0a0007,
            abc_activity_chooser_view_list_item = 0x7f0a0008,
            abc_alert_dialog_button_bar_material = 0x7f0a0009,
            abc_alert_dialog_material = 0x7f0a000a,
            abc_alert_dialog_title_material = 0x7f0a000b,
            abc_dialog_title_material = 0x7f0a000c,
            abc_expanded_menu_layout = 0x7f0a000d,
            abc_list_menu_item_checkbox = 0x7f0a000e,
            abc_list_menu_item_icon = 0x7f0a000f,
            abc_list_menu_item_layout = 0x7f0a0010,
            abc_list_menu_item_radio = 0x7f0a0011,
            abc_popup_menu_header_item_layout = 0x7f0a0012,
            abc_popup_menu_item_layout = 0x7f0a0013,
            abc_screen_content_include = 0x7f0a0014,
            abc_screen_simple = 0x7f0a0015,
            abc_screen_simple_overlay_action_mode = 0x7f0a0016,
            abc_screen_toolbar = 0x7f0a0017,
            abc_search_dropdown_item_icons_2line = 0x7f0a0018,
            abc_search_view = 0x7f0a0019,
            abc_select_dialog_material = 0x7f0a001a,
            activity_aed_near_by = 0x7f0a001e,
            activity_respond_sos = 0x7f0a0024,
            fragment_aed_info = 0x7f0a0038,
            rescurer_info_window = 0x7f0a004f,
            layout_fragment_container = 0x7f0a003e,
            layout_webpage = 0x7f0a003f,
            activity_sos = 0x7f0a0028,
            design_bottom_navigation_item = 0x7f0a0029,
            design_bottom_sheet_dialog = 0x7f0a002a,
            design_layout_snackbar = 0x7f0a002b,
            design_layout_snackbar_include = 0x7f0a002c,
            design_layout_tab_icon = 0x7f0a002d,
            design_layout_tab_text = 0x7f0a002e,
            design_menu_item_action_area = 0x7f0a002f,
            design_navigation_item = 0x7f0a0030,
            design_navigation_item_header = 0x7f0a0031,
            design_navigation_item_separator = 0x7f0a0032,
            design_navigation_item_subheader = 0x7f0a0033,
            design_navigation_menu = 0x7f0a0034,
            design_navigation_menu_item = 0x7f0a0035,
            design_text_input_password_icon = 0x7f0a0036,
            dialog_alert = 0x7f0a0037,
            notification_action = 0x7f0a0040,
            notification_action_tombstone = 0x7f0a0041,
            notification_media_action = 0x7f0a0042,
            notification_media_cancel_action = 0x7f0a0043,
            notification_template_big_media = 0x7f0a0044,
            notification_template_big_media_custom = 0x7f0a0045,
            notification_template_big_media_narrow = 0x7f0a0046,
            notification_template_big_media_narrow_custom = 0x7f0a0047,
            notification_template_custom_big = 0x7f0a0048,
            notification_template_icon_group = 0x7f0a0049,
            notification_template_lines_media = 0x7f0a004a,
            notification_template_media = 0x7f0a004b,
            notification_template_media_custom = 0x7f0a004c,
            notification_template_part_chronometer = 0x7f0a004d,
            notification_template_part_time = 0x7f0a004e,
            select_dialog_item_material = 0x7f0a0050,
            select_dialog_multichoice_material = 0x7f0a0051,
            select_dialog_singlechoice_material = 0x7f0a0052,
            support_simple_spinner_dropdown_item = 0x7f0a0053,
            toolbar_with_title = 0x7f0a0054,
            tooltip = 0x7f0a0055;
        }

    /**
     * Names here may match names in other holders, such as start, end or a close-like name. Each
     * nested class is its own scope, so a clash only matters when the same simple name is
     * statically imported from two holders and then used, which does not compile.
     */
    public static final class DrawableIds {
        /**
         * The dir values follow name order character by character, not the numeric suffix. dir1 is
         * 0x7f070071, dir10 to dir16 take 0x7f070072 to 0x7f070078, dir2 to dir9 take 0x7f070079
         * to 0x7f070080, and dir_end, dir_start and dir_station take 0x7f070081 to 0x7f070083,
         * even though the source lists them in another order. As a result, dir1 + 1 gives
         * 0x7f070072, which is dir10 and not dir2, so pick these by name rather than by
         * arithmetic.
         */
        public static final int
            abc_ab_share_pack_mtrl_alpha = 0x7f070006,
            abc_action_bar_item_background_material = 0x7f070007,
            abc_btn_borderless_material = 0x7f070008,
            abc_btn_check_material = 0x7f070009,
            abc_btn_check_to_on_mtrl_000 = 0x7f07000a,
            abc_btn_check_to_on_mtrl_015 = 0x7f07000b,
            abc_btn_colored_material = 0x7f07000c,
            abc_btn_default_mtrl_shape = 0x7f07000d,
            abc_btn_radio_material = 0x7f07000e,
            abc_btn_radio_to_on_mtrl_000 = 0x7f07000f,
            abc_btn_radio_to_on_mtrl_015 = 0x7f070010,
            abc_btn_switch_to_on_mtrl_00001 = 0x7f070011,
            abc_btn_switch_to_on_mtrl_00012 = 0x7f070012,
            abc_cab_background_internal_bg = 0x7f070013,
            abc_cab_background_top_material = 0x7f070014,
            abc_cab_background_top_mtrl_alpha = 0x7f070015,
            abc_control_background_material = 0x7f070016,
            abc_dialog_material_background = 0x7f070017,
            abc_edit_text_material = 0x7f070018,
            abc_ic_ab_back_material = 0x7f070019,
            abc_ic_arrow_drop_right_black_24dp = 0x7f07001a,
            abc_ic_clear_material = 0x7f07001b,
            abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c,
            abc_ic_go_search_api_material = 0x7f07001d,
            abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e,
            abc_ic_menu_cut_mtrl_alpha = 0x7f07001f,
            abc_ic_menu_overflow_material = 0x7f070020,
            abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021,
            abc_ic_menu_selectall_mtrl_alpha = 0x7f070022,
            abc_ic_menu_share_mtrl_alpha = 0x7f070023,
            abc_ic_search_api_material = 0x7f070024,
            abc_ic_star_black_16dp = 0x7f070025,
            abc_ic_star_black_36dp = 0x7f070026,
            abc_ic_star_black_48dp = 0x7f070027,
            abc_ic_star_half_black_16dp = 0x7f070028,
            abc_ic_star_half_black_36dp = 0x7f070029,
            abc_ic_star_half_black_48dp = 0x7f07002a,
            abc_ic_voice_search_api_material = 0x7f07002b,
            abc_item_background_holo_dark = 0x7f07002c,
            abc_item_background_holo_light = 0x7f07002d,
            abc_list_divider_mtrl_alpha = 0x7f07002e,
            abc_list_focused_holo = 0x7f07002f,
            abc_list_longpressed_holo = 0x7f070030,
            abc_list_pressed_holo_dark = 0x7f070031,
            abc_list_pressed_holo_light = 0x7f070032,
            abc_list_selector_background_transition_holo_dark = 0x7f070033,
            abc_list_selector_background_transition_holo_light = 0x7f070034,
            abc_list_selector_disabled_holo_dark = 0x7f070035,
            abc_list_selector_disabled_holo_light = 0x7f070036,
            abc_list_selector_holo_dark = 0x7f070037,
            abc_list_selector_holo_light = 0x7f070038,
            abc_menu_hardkey_panel_mtrl_mult = 0x7f070039,
            abc_popup_background_mtrl_mult = 0x7f07003a,
            abc_ratingbar_indicator_material = 0x7f07003b,
            abc_ratingbar_material = 0x7f07003c,
            abc_ratingbar_small_material = 0x7f07003d,
            abc_scrubber_control_off_mtrl_alpha = 0x7f07003e,
            abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003f,
            abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070040,
            abc_scrubber_primary_mtrl_alpha = 0x7f070041,
            abc_scrubber_track_mtrl_alpha = 0x7f070042,
            abc_seekbar_thumb_material = 0x7f070043,
            abc_seekbar_tick_mark_material = 0x7f070044,
            abc_seekbar_track_material = 0x7f070045,
            abc_spinner_mtrl_am_alpha = 0x7f070046,
            abc_spinner_textfield_background_material = 0x7f070047,
            abc_switch_thumb_material = 0x7f070048,
            abc_switch_track_mtrl_alpha = 0x7f070049,
            abc_tab_indicator_material = 0x7f07004a,
            abc_tab_indicator_mtrl_alpha = 0x7f07004b,
            abc_text_cursor_material = 0x7f07004c,
            abc_text_select_handle_left_mtrl_dark = 0x7f07004d,
            abc_text_select_handle_left_mtrl_light = 0x7f07004e,
            abc_text_select_handle_middle_mtrl_dark = 0x7f07004f,
            abc_text_select_handle_middle_mtrl_light = 0x7f070050,
            abc_text_select_handle_right_mtrl_dark = 0x7f070051,
            abc_text_select_handle_right_mtrl_light = 0x7f070052,
            abc_textfield_activated_mtrl_alpha = 0x7f070053,
            abc_textfield_default_mtrl_alpha = 0x7f070054,
            abc_textfield_search_activated_mtrl_alpha = 0x7f070055,
            abc_textfield_search_default_mtrl_alpha = 0x7f070056,
            abc_textfield_search_material = 0x7f070057,
            abc_vector_test = 0x7f070058,
            amap_bus = 0x7f070059,
            amap_car = 0x7f07005a,
            amap_end = 0x7f07005b,
            amap_man = 0x7f07005c,
            amap_ride = 0x7f07005d,
            amap_start = 0x7f07005e,
            amap_through = 0x7f07005f,
            dir1 = 0x7f070071,
            dir2 = 0x7f070079,
            dir3 = 0x7f07007a,
            dir4 = 0x7f07007b,
            dir5 = 0x7f07007c,
            dir6 = 0x7f07007d,
            dir7 = 0x7f07007e,
            dir8 = 0x7f07007f,
            dir9 = 0x7f070080,
            dir_end = 0x7f070081,
            dir11 = 0x7f070073,
            dir10 = 0x7f070072,
            dir13 = 0x7f070075,
            dir12 = 0x7f070074,
            dir_station = 0x7f070083,
            dir14 = 0x7f070076,
            dir15 = 0x7f070077,
            dir16 = 0x7f070078,
            dir_start = 0x7f070082,
            ic_arrow_back_24dp = 0x7f07008c,
            ic_close_white_24dp = 0x7f07008f,
            ic_accident = 0x7f070089,
            ic_aed = 0x7f07008a,
            ic_aed_offline = 0x7f07008b,
            ic_fall_down = 0x7f070094,
            ic_helper = 0x7f070098,
            ic_my_location = 0x7f0700a5,
            ic_respond = 0x7f0700aa,
            ic_rescure = 0x7f0700a9,
            ic_redo = 0x7f0700a8,
            ic_close = 0x7f07008e,
            bg_bottom_bar = 0x7f070063,
            rectangle_white = 0x7f0700c3,
            ic_go_there = 0x7f070097,
            button_rectangle_primary_color = 0x7f070068,
            ic_victim_phone = 0x7f0700ad,
            button_rectangle_accent_color = 0x7f070066,
            button_rectangle_red = 0x7f070069,
            button_rectangle_aed_primary_color = 0x7f070067,
            arrow_right_blue = 0x7f070060,
            avd_hide_password = 0x7f070061,
            avd_show_password = 0x7f070062,
            border_bg = 0x7f070065,
            design_bottom_navigation_item_background = 0x7f07006b,
            design_fab_background = 0x7f07006c,
            design_ic_visibility = 0x7f07006d,
            design_ic_visibility_off = 0x7f07006e,
            design_password_eye = 0x7f07006f,
            design_snackbar_background = 0x7f070070,
            down = 0x7f070084,
            end = 0x7f070085,
            map_traffic_hl_white = 0x7f0700b3,
            map_traffic_white = 0x7f0700b4,
            navigation_empty_icon = 0x7f0700b5,
            notification_action_background = 0x7f0700b6,
            notification_bg = 0x7f0700b7,
            notification_bg_low = 0x7f0700b8,
            notification_bg_low_normal = 0x7f0700b9,
            notification_bg_low_pressed = 0x7f0700ba,
            notification_bg_normal = 0x7f0700bb,
            notification_bg_normal_pressed = 0x7f0700bc,
            notification_icon_background = 0x7f0700bd,
            notification_template_icon_bg = 0x7f0700be,
            notification_template_icon_low_bg = 0x7f0700bf,
            notification_tile_bg = 0x7f0700c0,
            notify_panel_notification_icon_bg = 0x7f0700c1,
            progressbar_background = 0x7f0700c2,
            route_bus_normal = 0x7f0700c8,
            route_drive_normal = 0x7f0700c9,
            route_walk_normal = 0x7f0700ca,
            start = 0x7f0700cf,
            title_background = 0x7f0700d0,
            tooltip_frame_dark = 0x7f0700d1,
            tooltip_frame_light = 0x7f0700d2;
    }

    /**
     * Each text constant has its own declaration, so any name can carry its own doc comment, as
     * the NETWORK_ and UNKNOWN_ entries do. Where the lines appear has no effect on the values.
     */
    public static final class StringIds {
        /**
         * app_name 0x7f0d002d sits between allow 0x7f0d002c and appbar_scrolling_view_behavior
         * 0x7f0d002e, which matches the name order the values in this class follow.
         */
        public static final int app_name = 0x7f0d002d;

        /**
         * close has no link by value to the view button_close or the drawable ic_close: here it is
         * 0x7f0d0036, while those are 0x7f080029 and 0x7f07008e.
         */
        public static final int close = 0x7f0d0036;


        /**
         * accident_distance and accident_place take the adjacent values 0x7f0d0025 and 0x7f0d0026,
         * after every abc_ name, because accident_ sorts after abc_.
         */
        public static final int accident_distance = 0x7f0d0025;
        public static final int accident_place = 0x7f0d0026;
        /**
         * aed_guide 0x7f0d0027 and aed_location 0x7f0d0028 come before aed_near_by 0x7f0d002a,
         * since g and l sort before n.
         */
        public static final int aed_guide = 0x7f0d0027;
        public static final int aed_location = 0x7f0d0028;
        public static final int aed_near_by = 0x7f0d002a;
        public static final int alert = 0x7f0d002b;
        public static final int allow = 0x7f0d002c;

        public static final int ask_volunteer_for_help = 0x7f0d002f;
        /**
         * cancel_sos 0x7f0d0034 follows call_120_first 0x7f0d0033, since the third letter n sorts
         * after l.
         */
        public static final int cancel_sos = 0x7f0d0034;
        /**
         * contact_person 0x7f0d0038 comes just before contact_phone 0x7f0d0039, since e sorts
         * before h.
         */
        public static final int contact_person = 0x7f0d0038;
        public static final int contact_phone = 0x7f0d0039;
        public static final int deny = 0x7f0d003c;

        public static final int my_location = 0x7f0d004f;
        /**
         * The three place_ names run distance, location, name at 0x7f0d0064, 0x7f0d0065 and
         * 0x7f0d0066.
         */
        public static final int place_distance = 0x7f0d0064;
        public static final int place_location = 0x7f0d0065;
        public static final int place_name = 0x7f0d0066;

        /**
         * rescuer_info 0x7f0d0069 and rescuer_phone 0x7f0d006a are neighbours; the layout name
         * rescurer_info_window in LayoutIds is spelled differently and is a separate constant.
         */
        public static final int rescuer_info = 0x7f0d0069;
        public static final int rescuer_phone = 0x7f0d006a;
        /**
         * respond_sos 0x7f0d006b comes before respond_tip 0x7f0d006c, and respond_tip1, declared
         * much later, still takes the next value, 0x7f0d006d.
         */
        public static final int respond_sos = 0x7f0d006b;
        public static final int respond_tip = 0x7f0d006c;
        public static final int send_out = 0x7f0d0071;

        /**
         * sos_canceled 0x7f0d0075 and sos_closed 0x7f0d0076 are followed by sos_tip 0x7f0d0077 and
         * then sos_warning 0x7f0d0078, even though sos_tip is declared near the end of the class.
         */
        public static final int sos_canceled = 0x7f0d0075;
        public static final int sos_closed = 0x7f0d0076;
        public static final int sos_warning = 0x7f0d0078;
        public static final int start_navigation = 0x7f0d0079;
        public static final int title_sos = 0x7f0d0080;
        public static final int victim_phone = 0x7f0d0085;

        /**
         * call_120 is 0x7f0d0032 and call_120_first is 0x7f0d0033: a name that extends another
         * with the same start sorts directly after it.
         */
        public static final int call_120 = 0x7f0d0032;
        public static final int call_120_first = 0x7f0d0033;
        /**
         * 未连接网络
         */
        public static final int NETWORK_NOT_CONNECTED = 0x7f0d0000;
        /**
         * 网络请求出错
         */
        public static final int NETWORK_REQUEST_IOEXCEPTION = 0x7f0d0001;
        /**
         * NETWORK_REQUEST_RESULT_PARSE_ERROR takes 0x7f0d0002, between NETWORK_REQUEST_IOEXCEPTION
         * and NETWORK_REQUEST_RETUN_NULL, because RES sorts before RET. The upper-case names hold
         * the lowest values, 0x7f0d0000 to 0x7f0d0004, because capitals sort before lower case.
         */
        public static final int NETWORK_REQUEST_RESULT_PARSE_ERROR = 0x7f0d0002;
        /**
         * 返回结果为空
         */
        public static final int NETWORK_REQUEST_RETUN_NULL = 0x7f0d0003;
        /**
         * 未知异常
         */
        public static final int UNKNOWN_EXCEPTION = 0x7f0d0004;
        /**
         * The abc_ constants continue straight on from UNKNOWN_EXCEPTION, starting at 0x7f0d0005
         * and reaching abc_toolbar_collapse_description at 0x7f0d0023.
         */
        public static final int abc_action_bar_home_description = 0x7f0d0005;
        public static final int abc_action_bar_home_description_format = 0x7f0d0006;
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f0d0007;
        public static final int abc_action_bar_up_description = 0x7f0d0008;
        public static final int abc_action_menu_overflow_description = 0x7f0d0009;
        public static final int abc_action_mode_done = 0x7f0d000a;
        public static final int abc_activity_chooser_view_see_all = 0x7f0d000b;
        public static final int abc_activitychooserview_choose_application = 0x7f0d000c;
        public static final int abc_capital_off = 0x7f0d000d;
        public static final int abc_capital_on = 0x7f0d000e;
        /**
         * The twelve abc_font_family_ names take the consecutive values 0x7f0d000f to 0x7f0d001a,
         * in alphabetical order from body_1 to title.
         */
        public static final int abc_font_family_body_1_material = 0x7f0d000f;
        public static final int abc_font_family_body_2_material = 0x7f0d0010;
        public static final int abc_font_family_button_material = 0x7f0d0011;
        public static final int abc_font_family_caption_material = 0x7f0d0012;
        public static final int abc_font_family_display_1_material = 0x7f0d0013;
        public static final int abc_font_family_display_2_material = 0x7f0d0014;
        public static final int abc_font_family_display_3_material = 0x7f0d0015;
        public static final int abc_font_family_display_4_material = 0x7f0d0016;
        public static final int abc_font_family_headline_material = 0x7f0d0017;
        public static final int abc_font_family_menu_material = 0x7f0d0018;
        public static final int abc_font_family_subhead_material = 0x7f0d0019;
        public static final int abc_font_family_title_material = 0x7f0d001a;

        /**
         * abc_search_hint 0x7f0d001b carries straight on from abc_font_family_title_material
         * 0x7f0d001a, and the abc_searchview_ names follow in order.
         */
        public static final int abc_search_hint = 0x7f0d001b;
        public static final int abc_searchview_description_clear = 0x7f0d001c;
        public static final int abc_searchview_description_query = 0x7f0d001d;
        public static final int abc_searchview_description_search = 0x7f0d001e;
        public static final int abc_searchview_description_submit = 0x7f0d001f;
        public static final int abc_searchview_description_voice = 0x7f0d0020;
        public static final int abc_shareactionprovider_share_with = 0x7f0d0021;
        public static final int abc_shareactionprovider_share_with_application = 0x7f0d0022;
        public static final int abc_toolbar_collapse_description = 0x7f0d0023;
        /**
         * appbar_scrolling_view_behavior 0x7f0d002e follows app_name, since the name app_name is
         * shorter at the point where the two names differ.
         */
        public static final int appbar_scrolling_view_behavior = 0x7f0d002e;
        public static final int bottom_sheet_behavior = 0x7f0d0031;
        public static final int character_counter_pattern = 0x7f0d0035;
        public static final int loading_data = 0x7f0d0049;

        /**
         * near_by_count 0x7f0d0052 and near_by_count1 0x7f0d0053 are separate constants; the
         * trailing 1 places the second one directly after the first.
         */
        public static final int near_by_count = 0x7f0d0052;
        public static final int near_by_count1 = 0x7f0d0053;
        public static final int next = 0x7f0d0054;
        public static final int password_toggle_content_description = 0x7f0d005c;
        public static final int path_password_eye = 0x7f0d005d;
        public static final int path_password_eye_mask_strike_through = 0x7f0d005e;
        public static final int path_password_eye_mask_visible = 0x7f0d005f;
        public static final int path_password_strike_through = 0x7f0d0060;
        /**
         * The three permission_ names run location_denied, system_alert_denied,
         * system_alert_rationale at 0x7f0d0061 to 0x7f0d0063.
         */
        public static final int permission_location_denied = 0x7f0d0061;
        public static final int permission_system_alert_denied = 0x7f0d0062;
        public static final int permission_system_alert_rationale = 0x7f0d0063;
        /**
         * respond_tip1 0x7f0d006d is out of place in the source but not in value: it follows
         * respond_tip 0x7f0d006c.
         */
        public static final int respond_tip1 = 0x7f0d006d;
        public static final int search_menu_title = 0x7f0d006f;
        /**
         * sos_tip 0x7f0d0077 falls between sos_closed and sos_warning by value, even though its
         * declaration comes after all of them.
         */
        public static final int sos_tip = 0x7f0d0077;
        /**
         * status_bar_notification_info_overflow 0x7f0d007a comes directly after start_navigation
         * 0x7f0d0079, since status sorts after start.
         */
        public static final int status_bar_notification_info_overflow = 0x7f0d007a;
    }
}
