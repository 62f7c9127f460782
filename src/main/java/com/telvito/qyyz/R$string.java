/*
 * Maps string resource names to fixed int ids. The class holds 953 public static final int fields
 * and nothing else, so callers read an id here and pass it to Android's resource lookups, which
 * return the text. Every value shares the upper half 0x7f11, and the lower half counts up as the
 * field names go up in character order, from 0x7f110000 for the first field to 0x7f1103b9 for the
 * last. There is no state besides the constants and no required call order, and no instance exists
 * because the only constructor is private.
 */
package com.telvito.qyyz;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside, and its fields are read statically as R$string.name. The dollar sign is an
 * ordinary identifier character in Java, so R$string is one top-level class name here and source
 * must spell it with the dollar sign. In Android's resource id layout the top byte 0x7f and the
 * next byte 0x11, shared by every field below, name the package and the resource type, while the
 * low 16 bits number the entry.
 */
public final class R$string {
  /**
   * First entry, with low half 0x0000 and decimal value 2131820544 (127 × 16777216 + 17 × 65536).
   * Each later field adds its entry number to this base, so subtracting 0x7f110000 from any id
   * gives that number, which is 0 here. Because the top byte is 0x7f, below 0x80, every value in
   * the class is a positive int and none equals 0.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  /**
   * Entry 1, one above the previous field. Within the abc_ block each step is exactly one, so the
   * 27 fields with that prefix fill 0x7f110000 through 0x7f11001a: 26 − 0 + 1 = 27.
   */
  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  /**
   * Because this is a static final int set to a constant expression, javac copies 0x7f110003 into
   * every class that reads it at compile time. A caller compiled against a build with different
   * numbers keeps its old number until it is recompiled, so this class and the code that reads it
   * must be rebuilt together.
   */
  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  /**
   * Constant fields like this one are legal case labels in a switch. Two labels in one switch may
   * not share a value, and that holds for any pair taken from this class, because the values rise
   * strictly from field to field.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  /**
   * abc_search_hint (0x12, entry 18) and search_hint (0x119, entry 281) are separate fields with
   * separate resources. A shared suffix puts names nowhere near each other, because order is
   * decided from the first character onward.
   */
  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * account_hint takes 0x1b, directly after the last abc_ entry, because at the second character
   * 'c' sorts after 'b'. It is a different resource from hint_account at 0x57, so swapping the two
   * names still compiles but loads another string.
   */
  public static final int account_hint = 0x7f11001b;

  /**
   * The 27 agentweb_ fields run from entry 0x1c (28) to 0x36 (54). 54 − 28 + 1 = 27 matches the
   * number of declarations in the block, so the run has no gaps.
   */
  public static final int agentweb_camera = 0x7f11001c;

  public static final int agentweb_cancel = 0x7f11001d;

  public static final int agentweb_click_open = 0x7f11001e;

  public static final int agentweb_coming_soon_download = 0x7f11001f;

  public static final int agentweb_continue = 0x7f110020;

  public static final int agentweb_current_downloaded_length = 0x7f110021;

  public static final int agentweb_current_downloading_progress = 0x7f110022;

  public static final int agentweb_default_page_error = 0x7f110023;

  public static final int agentweb_download = 0x7f110024;

  public static final int agentweb_download_fail = 0x7f110025;

  public static final int agentweb_download_task_has_been_exist = 0x7f110026;

  public static final int agentweb_file_chooser = 0x7f110027;

  public static final int agentweb_file_download = 0x7f110028;

  public static final int agentweb_honeycomblow = 0x7f110029;

  public static final int agentweb_leave = 0x7f11002a;

  public static final int agentweb_leave_app_and_go_other_page = 0x7f11002b;

  public static final int agentweb_loading = 0x7f11002c;

  public static final int agentweb_max_file_length_limit = 0x7f11002d;

  public static final int agentweb_message_show_continue = 0x7f11002e;

  /**
   * The five agentweb_message_show_ssl_ fields take 0x2f to 0x33 in suffix order: error, expired,
   * hostname_mismatch, not_yet_valid, untrusted. Code that chooses among them should name each
   * field directly rather than count from the first, since their adjacency comes only from
   * alphabetical ordering.
   */
  public static final int agentweb_message_show_ssl_error = 0x7f11002f;

  public static final int agentweb_message_show_ssl_expired = 0x7f110030;

  public static final int agentweb_message_show_ssl_hostname_mismatch = 0x7f110031;

  public static final int agentweb_message_show_ssl_not_yet_valid = 0x7f110032;

  public static final int agentweb_message_show_ssl_untrusted = 0x7f110033;

  public static final int agentweb_tips = 0x7f110034;

  public static final int agentweb_title_ssl_error = 0x7f110035;

  public static final int agentweb_trickter = 0x7f110036;

  /**
   * Entry 0x37 = 55. Like every id here, it only has meaning alongside the resource table built in
   * the same pass. Against a table from another build, a lookup returns whatever that table stores
   * at entry 55, or throws Resources.NotFoundException if there is no such entry.
   */
  public static final int androidx_startup = 0x7f110037;

  public static final int app_customer_service = 0x7f110038;

  /**
   * Entry 0x39, decimal 2131820601 (2131820544 + 57). The ordering rule puts app_customer_service
   * (0x38) first because 'c' < 'n', and places appbar_scrolling_view_behavior (0x3a) after every
   * app_ name because '_' (0x5F) sorts below 'b' (0x62).
   */
  public static final int app_name = 0x7f110039;

  public static final int appbar_scrolling_view_behavior = 0x7f11003a;

  public static final int authsdk_app_name = 0x7f11003b;

  public static final int banner_adapter_null_error = 0x7f11003c;

  /**
   * bottom_sheet_behavior (0x3d) comes before bottomsheet_action_expand_halfway (0x3e) because at
   * the seventh character '_' sorts below 's'. Names that differ only by an underscore are
   * distinct fields with adjacent but different ids.
   */
  public static final int bottom_sheet_behavior = 0x7f11003d;

  public static final int bottomsheet_action_expand_halfway = 0x7f11003e;

  /**
   * The four brvah_ fields fill 0x3f to 0x42 in the order complete, end, failed, loading.
   * brvah_load_ names come before brvah_loading because '_' (0x5F) sorts below 'i' (0x69).
   */
  public static final int brvah_load_complete = 0x7f11003f;

  public static final int brvah_load_end = 0x7f110040;

  public static final int brvah_load_failed = 0x7f110041;

  public static final int brvah_loading = 0x7f110042;

  public static final int cancel_ok = 0x7f110043;

  public static final int character_counter_content_description = 0x7f110044;

  public static final int character_counter_overflowed_content_description = 0x7f110045;

  public static final int character_counter_pattern = 0x7f110046;

  public static final int chip_text = 0x7f110047;

  public static final int clear_text_end_icon_content_description = 0x7f110048;

  public static final int copy = 0x7f110049;

  public static final int default_filedownloader_notification_content = 0x7f11004a;

  public static final int default_filedownloader_notification_title = 0x7f11004b;

  /**
   * The four error_ fields occupy 0x4c through 0x4f. They point at resources separate from
   * hint_card_empty (0x5e) and text_empty_card (0x178), even where the names look related.
   */
  public static final int error_card_empty = 0x7f11004c;

  public static final int error_commodity_lost = 0x7f11004d;

  public static final int error_icon_content_description = 0x7f11004e;

  public static final int error_postage_lost = 0x7f11004f;

  public static final int exposed_dropdown_menu_content_description = 0x7f110050;

  public static final int fab_transformation_scrim_behavior = 0x7f110051;

  public static final int fab_transformation_sheet_behavior = 0x7f110052;

  /**
   * gravity_center, gravity_left and gravity_right get 0x53, 0x54 and 0x55 because c < l < r. They
   * step by one only because no other name sorts between them, so code should not compute
   * gravity_left as gravity_center + 1.
   */
  public static final int gravity_center = 0x7f110053;

  public static final int gravity_left = 0x7f110054;

  public static final int gravity_right = 0x7f110055;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110056;

  /**
   * First of 35 hint_ fields, running from entry 0x57 (87) to 0x79 (121): 121 − 87 + 1 = 35.
   */
  public static final int hint_account = 0x7f110057;

  public static final int hint_add_address = 0x7f110058;

  public static final int hint_again_password = 0x7f110059;

  public static final int hint_agreement = 0x7f11005a;

  public static final int hint_amount_error = 0x7f11005b;

  public static final int hint_auth = 0x7f11005c;

  /**
   * Sorts after hint_auth and before hint_card_empty because in 'can' against 'car' the third
   * letter 'n' is below 'r'. Use the name exactly as spelled here; a differently spelled reference
   * will not compile.
   */
  public static final int hint_cancel_acconut = 0x7f11005d;

  public static final int hint_card_empty = 0x7f11005e;

  public static final int hint_code = 0x7f11005f;

  public static final int hint_commit_success = 0x7f110060;

  public static final int hint_coupon_empty = 0x7f110061;

  public static final int hint_customer = 0x7f110062;

  public static final int hint_detail = 0x7f110063;

  public static final int hint_different = 0x7f110064;

  public static final int hint_exit = 0x7f110065;

  /**
   * hint_feedback at 0x66 is followed by hint_feedback_name, _phone, _serial and _toast at 0x67 to
   * 0x6a. A name always sorts directly before the longer names it is a prefix of, unless another
   * name falls between them.
   */
  public static final int hint_feedback = 0x7f110066;

  public static final int hint_feedback_name = 0x7f110067;

  public static final int hint_feedback_phone = 0x7f110068;

  public static final int hint_feedback_serial = 0x7f110069;

  public static final int hint_feedback_toast = 0x7f11006a;

  public static final int hint_input = 0x7f11006b;

  public static final int hint_location = 0x7f11006c;

  public static final int hint_manage_empty = 0x7f11006d;

  public static final int hint_new_password = 0x7f11006e;

  public static final int hint_number = 0x7f11006f;

  public static final int hint_option = 0x7f110070;

  public static final int hint_param = 0x7f110071;

  public static final int hint_password = 0x7f110072;

  public static final int hint_postage_failed = 0x7f110073;

  public static final int hint_protocol = 0x7f110074;

  public static final int hint_remark = 0x7f110075;

  public static final int hint_select_address = 0x7f110076;

  public static final int hint_upload = 0x7f110077;

  public static final int hint_user_notice = 0x7f110078;

  public static final int hint_warning = 0x7f110079;

  /**
   * First of 26 hms_ fields, covering entries 0x7a (122) to 0x93 (147): 147 − 122 + 1 = 26.
   */
  public static final int hms_abort = 0x7f11007a;

  public static final int hms_abort_message = 0x7f11007b;

  public static final int hms_bindfaildlg_message = 0x7f11007c;

  public static final int hms_bindfaildlg_title = 0x7f11007d;

  public static final int hms_cancel = 0x7f11007e;

  public static final int hms_check_failure = 0x7f11007f;

  public static final int hms_checking = 0x7f110080;

  public static final int hms_confirm = 0x7f110081;

  public static final int hms_download_failure = 0x7f110082;

  public static final int hms_download_no_space = 0x7f110083;

  public static final int hms_download_retry = 0x7f110084;

  public static final int hms_downloading_loading = 0x7f110085;

  public static final int hms_install = 0x7f110086;

  public static final int hms_install_message = 0x7f110087;

  public static final int hms_is_spoof = 0x7f110088;

  public static final int hms_push_channel = 0x7f110089;

  public static final int hms_push_google = 0x7f11008a;

  public static final int hms_push_vmall = 0x7f11008b;

  public static final int hms_retry = 0x7f11008c;

  public static final int hms_spoof_hints = 0x7f11008d;

  public static final int hms_update = 0x7f11008e;

  public static final int hms_update_continue = 0x7f11008f;

  public static final int hms_update_message = 0x7f110090;

  public static final int hms_update_message_new = 0x7f110091;

  public static final int hms_update_nettype = 0x7f110092;

  public static final int hms_update_title = 0x7f110093;

  /**
   * icon_content_description (0x94) and error_icon_content_description (0x4e) are unrelated
   * entries 70 apart: 148 − 78 = 70. An id depends on where the whole name sorts, not on a shared
   * ending.
   */
  public static final int icon_content_description = 0x7f110094;

  public static final int indicator_color_error = 0x7f110095;

  public static final int item_view_role_description = 0x7f110096;

  /**
   * First of 20 material_ fields, covering 0x97 (151) to 0xaa (170). The five
   * material_motion_easing_ names inside the block (accelerated, decelerated, emphasized, linear,
   * standard) take 0x9d to 0xa1.
   */
  public static final int material_clock_display_divider = 0x7f110097;

  public static final int material_clock_toggle_content_description = 0x7f110098;

  public static final int material_hour_selection = 0x7f110099;

  public static final int material_hour_suffix = 0x7f11009a;

  public static final int material_minute_selection = 0x7f11009b;

  public static final int material_minute_suffix = 0x7f11009c;

  public static final int material_motion_easing_accelerated = 0x7f11009d;

  public static final int material_motion_easing_decelerated = 0x7f11009e;

  public static final int material_motion_easing_emphasized = 0x7f11009f;

  public static final int material_motion_easing_linear = 0x7f1100a0;

  public static final int material_motion_easing_standard = 0x7f1100a1;

  public static final int material_slider_range_end = 0x7f1100a2;

  public static final int material_slider_range_start = 0x7f1100a3;

  public static final int material_timepicker_am = 0x7f1100a4;

  public static final int material_timepicker_clock_mode_description = 0x7f1100a5;

  public static final int material_timepicker_hour = 0x7f1100a6;

  public static final int material_timepicker_minute = 0x7f1100a7;

  public static final int material_timepicker_pm = 0x7f1100a8;

  public static final int material_timepicker_select_time = 0x7f1100a9;

  public static final int material_timepicker_text_input_mode_description = 0x7f1100aa;

  /**
   * menu_deliver and menu_receive, at 0xab and 0xac, sit between the material_ and mtrl_ blocks
   * because 'me' sorts after 'ma' and before 'mt'.
   */
  public static final int menu_deliver = 0x7f1100ab;

  public static final int menu_receive = 0x7f1100ac;

  /**
   * First of 35 mtrl_ fields, covering entries 0xad (173) to 0xcf (207): 207 − 173 + 1 = 35. Many
   * share the longer prefix mtrl_picker_, but that prefix does not change the numbering rule.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1100ad;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1100ae;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1100af;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100b0;

  public static final int mtrl_picker_a11y_next_month = 0x7f1100b1;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1100b2;

  public static final int mtrl_picker_announce_current_selection = 0x7f1100b3;

  public static final int mtrl_picker_cancel = 0x7f1100b4;

  public static final int mtrl_picker_confirm = 0x7f1100b5;

  public static final int mtrl_picker_date_header_selected = 0x7f1100b6;

  public static final int mtrl_picker_date_header_title = 0x7f1100b7;

  public static final int mtrl_picker_date_header_unselected = 0x7f1100b8;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1100b9;

  public static final int mtrl_picker_invalid_format = 0x7f1100ba;

  public static final int mtrl_picker_invalid_format_example = 0x7f1100bb;

  public static final int mtrl_picker_invalid_format_use = 0x7f1100bc;

  public static final int mtrl_picker_invalid_range = 0x7f1100bd;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1100be;

  public static final int mtrl_picker_out_of_range = 0x7f1100bf;

  /**
   * The five mtrl_picker_range_header_ fields run 0xc0 to 0xc4 in the order only_end_selected,
   * only_start_selected, selected, title, unselected. The 'o' of the only_ forms sorts before 's',
   * 't' and 'u'.
   */
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100c0;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100c1;

  public static final int mtrl_picker_range_header_selected = 0x7f1100c2;

  public static final int mtrl_picker_range_header_title = 0x7f1100c3;

  public static final int mtrl_picker_range_header_unselected = 0x7f1100c4;

  public static final int mtrl_picker_save = 0x7f1100c5;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1100c6;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100c7;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100c8;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1100c9;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1100ca;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1100cb;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100cc;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100cd;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100ce;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100cf;

  /**
   * password_toggle_content_description (0xd0) comes before the four path_password_ fields (0xd1
   * to 0xd4) because in 'pas' against 'pat' the letter 's' is below 't'.
   */
  public static final int password_toggle_content_description = 0x7f1100d0;

  public static final int path_password_eye = 0x7f1100d1;

  public static final int path_password_eye_mask_strike_through = 0x7f1100d2;

  public static final int path_password_eye_mask_visible = 0x7f1100d3;

  public static final int path_password_strike_through = 0x7f1100d4;

  /**
   * First of 64 picture_ fields, covering entries 0xd5 (213) to 0x114 (276): 276 − 213 + 1 = 64.
   */
  public static final int picture_all_audio = 0x7f1100d5;

  public static final int picture_audio = 0x7f1100d6;

  public static final int picture_audio_empty = 0x7f1100d7;

  public static final int picture_audio_error = 0x7f1100d8;

  public static final int picture_camera = 0x7f1100d9;

  public static final int picture_camera_roll = 0x7f1100da;

  public static final int picture_camera_roll_num = 0x7f1100db;

  public static final int picture_cancel = 0x7f1100dc;

  public static final int picture_choose_limit_seconds = 0x7f1100dd;

  public static final int picture_choose_max_seconds = 0x7f1100de;

  public static final int picture_choose_min_seconds = 0x7f1100df;

  public static final int picture_completed = 0x7f1100e0;

  public static final int picture_confirm = 0x7f1100e1;

  public static final int picture_data_exception = 0x7f1100e2;

  public static final int picture_data_null = 0x7f1100e3;

  /**
   * picture_default_original_image (0xe4) and picture_original_image (0xf7) are different entries
   * 19 apart (247 − 228). Picking the wrong one compiles and loads a different resource.
   */
  public static final int picture_default_original_image = 0x7f1100e4;

  public static final int picture_done = 0x7f1100e5;

  public static final int picture_done_front_num = 0x7f1100e6;

  public static final int picture_editor = 0x7f1100e7;

  public static final int picture_empty = 0x7f1100e8;

  public static final int picture_empty_audio_title = 0x7f1100e9;

  public static final int picture_empty_title = 0x7f1100ea;

  public static final int picture_error = 0x7f1100eb;

  public static final int picture_gif_tag = 0x7f1100ec;

  public static final int picture_go_setting = 0x7f1100ed;

  public static final int picture_jurisdiction = 0x7f1100ee;

  public static final int picture_know = 0x7f1100ef;

  public static final int picture_long_chart = 0x7f1100f0;

  public static final int picture_message_audio_max_num = 0x7f1100f1;

  public static final int picture_message_max_num = 0x7f1100f2;

  public static final int picture_message_video_max_num = 0x7f1100f3;

  public static final int picture_min_img_num = 0x7f1100f4;

  public static final int picture_min_video_num = 0x7f1100f5;

  public static final int picture_not_crop_data = 0x7f1100f6;

  public static final int picture_original_image = 0x7f1100f7;

  public static final int picture_pause_audio = 0x7f1100f8;

  public static final int picture_photo_camera = 0x7f1100f9;

  public static final int picture_photo_pictures = 0x7f1100fa;

  public static final int picture_photo_recording = 0x7f1100fb;

  public static final int picture_photograph = 0x7f1100fc;

  public static final int picture_play_audio = 0x7f1100fd;

  public static final int picture_please = 0x7f1100fe;

  public static final int picture_please_select = 0x7f1100ff;

  public static final int picture_preview = 0x7f110100;

  public static final int picture_preview_image_num = 0x7f110101;

  public static final int picture_preview_num = 0x7f110102;

  public static final int picture_prompt = 0x7f110103;

  public static final int picture_prompt_content = 0x7f110104;

  public static final int picture_quit_audio = 0x7f110105;

  public static final int picture_record_video = 0x7f110106;

  public static final int picture_recording_time_is_short = 0x7f110107;

  public static final int picture_rule = 0x7f110108;

  public static final int picture_save_error = 0x7f110109;

  public static final int picture_save_success = 0x7f11010a;

  public static final int picture_select = 0x7f11010b;

  public static final int picture_send = 0x7f11010c;

  public static final int picture_send_num = 0x7f11010d;

  public static final int picture_stop_audio = 0x7f11010e;

  public static final int picture_take_picture = 0x7f11010f;

  public static final int picture_tape = 0x7f110110;

  public static final int picture_video_error = 0x7f110111;

  public static final int picture_video_toast = 0x7f110112;

  public static final int picture_warning = 0x7f110113;

  public static final int picture_webp_tag = 0x7f110114;

  public static final int push_cat_body = 0x7f110115;

  public static final int push_cat_head = 0x7f110116;

  public static final int rationale_ask = 0x7f110117;

  public static final int rationale_ask_again = 0x7f110118;

  /**
   * Entry 0x119. At runtime the name "search_hint" maps to this same number through
   * Resources.getIdentifier, but that call searches by name, while this field is a constant fixed
   * when the app is compiled.
   */
  public static final int search_hint = 0x7f110119;

  public static final int search_menu_title = 0x7f11011a;

  public static final int setting_order = 0x7f11011b;

  public static final int setting_record = 0x7f11011c;

  /**
   * First of nine srl_ fields, 0x11d (285) to 0x125 (293). The seven srl_footer_ names among them
   * are ordered failed, finish, loading, nothing, pulling, refreshing, release; 'ref' sorts below
   * 'rel' because 'f' < 'l'.
   */
  public static final int srl_component_falsify = 0x7f11011d;

  public static final int srl_content_empty = 0x7f11011e;

  public static final int srl_footer_failed = 0x7f11011f;

  public static final int srl_footer_finish = 0x7f110120;

  public static final int srl_footer_loading = 0x7f110121;

  public static final int srl_footer_nothing = 0x7f110122;

  public static final int srl_footer_pulling = 0x7f110123;

  public static final int srl_footer_refreshing = 0x7f110124;

  public static final int srl_footer_release = 0x7f110125;

  public static final int status_bar_notification_info_overflow = 0x7f110126;

  public static final int system_default_channel = 0x7f110127;

  /**
   * The four tab_ fields take 0x128 to 0x12b in the order home, mall, setting, welfare. That is
   * alphabetical order, so it does not have to match any order in which tabs appear on screen.
   */
  public static final int tab_home = 0x7f110128;

  public static final int tab_mall = 0x7f110129;

  public static final int tab_setting = 0x7f11012a;

  public static final int tab_welfare = 0x7f11012b;

  /**
   * First of 215 text_ fields, the second-largest prefix block. They run from entry 0x12c (300) to
   * 0x202 (514): 514 − 300 + 1 = 215.
   */
  public static final int text_accept = 0x7f11012c;

  public static final int text_accept_yet = 0x7f11012d;

  public static final int text_account_cancel = 0x7f11012e;

  public static final int text_account_cancel_hint = 0x7f11012f;

  public static final int text_account_login = 0x7f110130;

  public static final int text_account_modify = 0x7f110131;

  public static final int text_account_register = 0x7f110132;

  public static final int text_account_reset = 0x7f110133;

  public static final int text_actual_payment = 0x7f110134;

  public static final int text_add = 0x7f110135;

  public static final int text_add_manage = 0x7f110136;

  public static final int text_add_wechat = 0x7f110137;

  public static final int text_address = 0x7f110138;

  public static final int text_administration = 0x7f110139;

  public static final int text_again = 0x7f11013a;

  public static final int text_agreement = 0x7f11013b;

  public static final int text_all_number = 0x7f11013c;

  public static final int text_allgoods = 0x7f11013d;

  public static final int text_already = 0x7f11013e;

  public static final int text_amount = 0x7f11013f;

  public static final int text_announcements = 0x7f110140;

  public static final int text_back_home = 0x7f110141;

  public static final int text_back_mall = 0x7f110142;

  public static final int text_back_stock = 0x7f110143;

  public static final int text_bean = 0x7f110144;

  public static final int text_behavior = 0x7f110145;

  public static final int text_book = 0x7f110146;

  public static final int text_box = 0x7f110147;

  public static final int text_box_error = 0x7f110148;

  public static final int text_box_extraction = 0x7f110149;

  public static final int text_box_offline = 0x7f11014a;

  public static final int text_build_time = 0x7f11014b;

  public static final int text_buy = 0x7f11014c;

  public static final int text_call_phone = 0x7f11014d;

  public static final int text_cancel_account_hint = 0x7f11014e;

  public static final int text_cancel_order = 0x7f11014f;

  public static final int text_canceled = 0x7f110150;

  public static final int text_cancellation = 0x7f110151;

  public static final int text_cashier = 0x7f110152;

  public static final int text_category = 0x7f110153;

  public static final int text_center = 0x7f110154;

  public static final int text_change_pasww = 0x7f110155;

  public static final int text_clear_size = 0x7f110156;

  public static final int text_clipboard = 0x7f110157;

  public static final int text_clipboard_hint = 0x7f110158;

  public static final int text_clipboard_logis_hint = 0x7f110159;

  public static final int text_coin = 0x7f11015a;

  public static final int text_coin_buy = 0x7f11015b;

  public static final int text_coin_lack = 0x7f11015c;

  public static final int text_coin_s = 0x7f11015d;

  public static final int text_collect = 0x7f11015e;

  public static final int text_collection = 0x7f11015f;

  public static final int text_collection_empty = 0x7f110160;

  public static final int text_combination = 0x7f110161;

  public static final int text_commodity_error = 0x7f110162;

  public static final int text_commodity_introduction = 0x7f110163;

  public static final int text_commodity_pick = 0x7f110164;

  public static final int text_commodity_storage = 0x7f110165;

  public static final int text_confirm = 0x7f110166;

  public static final int text_confirm_exchange = 0x7f110167;

  public static final int text_confirm_pay = 0x7f110168;

  public static final int text_confirm_pick = 0x7f110169;

  public static final int text_confirm_receipt = 0x7f11016a;

  public static final int text_congratulations = 0x7f11016b;

  public static final int text_contact_service = 0x7f11016c;

  public static final int text_count_buy = 0x7f11016d;

  public static final int text_coupon = 0x7f11016e;

  public static final int text_coupon_empty = 0x7f11016f;

  public static final int text_customer = 0x7f110170;

  public static final int text_d = 0x7f110171;

  public static final int text_default = 0x7f110172;

  public static final int text_delete = 0x7f110173;

  public static final int text_detail = 0x7f110174;

  public static final int text_details = 0x7f110175;

  public static final int text_edit = 0x7f110176;

  public static final int text_empty_box = 0x7f110177;

  /**
   * text_empty_card (0x178) and text_empty_card1 (0x179) are adjacent because the name with the
   * trailing digit extends the other. They are still two independent resources.
   */
  public static final int text_empty_card = 0x7f110178;

  public static final int text_empty_card1 = 0x7f110179;

  public static final int text_empty_collection = 0x7f11017a;

  public static final int text_empty_group = 0x7f11017b;

  public static final int text_empty_order = 0x7f11017c;

  public static final int text_empty_problem = 0x7f11017d;

  public static final int text_empty_search = 0x7f11017e;

  public static final int text_empty_select = 0x7f11017f;

  public static final int text_empty_shop = 0x7f110180;

  public static final int text_empty_wish = 0x7f110181;

  public static final int text_enter = 0x7f110182;

  public static final int text_exit = 0x7f110183;

  public static final int text_expiration_date = 0x7f110184;

  public static final int text_expiration_date1 = 0x7f110185;

  public static final int text_explain = 0x7f110186;

  /**
   * text_feedBack (0x187) and text_feedback (0x188) differ only in letter case. Java names are
   * case-sensitive, so both are distinct fields, and 'B' (0x42) sorting below 'b' (0x62) puts this
   * one first.
   */
  public static final int text_feedBack = 0x7f110187;

  public static final int text_feedback = 0x7f110188;

  public static final int text_format = 0x7f110189;

  public static final int text_free = 0x7f11018a;

  public static final int text_freight = 0x7f11018b;

  public static final int text_get = 0x7f11018c;

  public static final int text_git = 0x7f11018d;

  public static final int text_go_cancel_account = 0x7f11018e;

  public static final int text_go_change = 0x7f11018f;

  public static final int text_go_check = 0x7f110190;

  public static final int text_go_obtain = 0x7f110191;

  public static final int text_growth_value_rule = 0x7f110192;

  public static final int text_handle = 0x7f110193;

  public static final int text_input_goodname = 0x7f110194;

  public static final int text_introduction = 0x7f110195;

  public static final int text_license = 0x7f110196;

  public static final int text_location = 0x7f110197;

  public static final int text_login_immediately = 0x7f110198;

  public static final int text_loginorrigest = 0x7f110199;

  public static final int text_logistics_state = 0x7f11019a;

  public static final int text_lookup = 0x7f11019b;

  public static final int text_membership_privilege = 0x7f11019c;

  public static final int text_method = 0x7f11019d;

  public static final int text_method_n = 0x7f11019e;

  public static final int text_mine_dream = 0x7f11019f;

  public static final int text_mine_group = 0x7f1101a0;

  public static final int text_miss = 0x7f1101a1;

  public static final int text_money_buy = 0x7f1101a2;

  public static final int text_more = 0x7f1101a3;

  public static final int text_more_privilege_forward = 0x7f1101a4;

  public static final int text_more_recommend = 0x7f1101a5;

  public static final int text_my_prerogative = 0x7f1101a6;

  public static final int text_mycard = 0x7f1101a7;

  public static final int text_name = 0x7f1101a8;

  public static final int text_network_connect = 0x7f1101a9;

  public static final int text_network_error = 0x7f1101aa;

  public static final int text_next_box = 0x7f1101ab;

  public static final int text_next_collection = 0x7f1101ac;

  public static final int text_nikename = 0x7f1101ad;

  public static final int text_no_message = 0x7f1101ae;

  public static final int text_notice = 0x7f1101af;

  public static final int text_now_pay = 0x7f1101b0;

  public static final int text_number = 0x7f1101b1;

  public static final int text_obtain_success = 0x7f1101b2;

  public static final int text_one_key = 0x7f1101b3;

  public static final int text_open_box = 0x7f1101b4;

  public static final int text_open_immediately = 0x7f1101b5;

  public static final int text_open_read = 0x7f1101b6;

  public static final int text_order_number = 0x7f1101b7;

  public static final int text_orderdetails = 0x7f1101b8;

  public static final int text_paid = 0x7f1101b9;

  public static final int text_paid_n = 0x7f1101ba;

  public static final int text_pay = 0x7f1101bb;

  public static final int text_pay_cancel = 0x7f1101bc;

  public static final int text_pay_complete = 0x7f1101bd;

  public static final int text_pay_failed = 0x7f1101be;

  public static final int text_pay_hint = 0x7f1101bf;

  public static final int text_pay_loading = 0x7f1101c0;

  public static final int text_pay_network = 0x7f1101c1;

  public static final int text_pay_ok = 0x7f1101c2;

  public static final int text_pay_state = 0x7f1101c3;

  public static final int text_pay_success = 0x7f1101c4;

  public static final int text_pay_time = 0x7f1101c5;

  public static final int text_pay_twice = 0x7f1101c6;

  public static final int text_payment_bean = 0x7f1101c7;

  public static final int text_payment_error = 0x7f1101c8;

  public static final int text_pending_payment = 0x7f1101c9;

  public static final int text_permissions_apply = 0x7f1101ca;

  public static final int text_permissions_cancel = 0x7f1101cb;

  public static final int text_permissions_preference = 0x7f1101cc;

  public static final int text_permissions_principle = 0x7f1101cd;

  public static final int text_permissions_privacy = 0x7f1101ce;

  public static final int text_permissions_rules = 0x7f1101cf;

  public static final int text_permissions_setting = 0x7f1101d0;

  public static final int text_permisson_update = 0x7f1101d1;

  public static final int text_phoen_number = 0x7f1101d2;

  public static final int text_phone_login = 0x7f1101d3;

  public static final int text_pick = 0x7f1101d4;

  public static final int text_pick_success = 0x7f1101d5;

  public static final int text_play_again = 0x7f1101d6;

  public static final int text_postage = 0x7f1101d7;

  public static final int text_privacy = 0x7f1101d8;

  public static final int text_process = 0x7f1101d9;

  public static final int text_protocol = 0x7f1101da;

  public static final int text_pwd_format = 0x7f1101db;

  public static final int text_qd_qj = 0x7f1101dc;

  public static final int text_register_immediately = 0x7f1101dd;

  public static final int text_remark = 0x7f1101de;

  public static final int text_remind = 0x7f1101df;

  public static final int text_remove = 0x7f1101e0;

  public static final int text_reward = 0x7f1101e1;

  public static final int text_rmb = 0x7f1101e2;

  public static final int text_rules = 0x7f1101e3;

  public static final int text_sale_get = 0x7f1101e4;

  public static final int text_sale_success = 0x7f1101e5;

  public static final int text_save = 0x7f1101e6;

  public static final int text_sell = 0x7f1101e7;

  public static final int text_send = 0x7f1101e8;

  public static final int text_serial = 0x7f1101e9;

  public static final int text_server_number = 0x7f1101ea;

  public static final int text_server_phone = 0x7f1101eb;

  public static final int text_service = 0x7f1101ec;

  public static final int text_setting = 0x7f1101ed;

  /**
   * text_shapping_address (0x1ee) and text_shipping_address (0x1ef) are separate fields one letter
   * apart. 'a' sorts below 'i', which gives this order, and each reads its own resource.
   */
  public static final int text_shapping_address = 0x7f1101ee;

  public static final int text_shipping_address = 0x7f1101ef;

  public static final int text_sliver = 0x7f1101f0;

  public static final int text_star = 0x7f1101f1;

  public static final int text_stock = 0x7f1101f2;

  public static final int text_storage_empty = 0x7f1101f3;

  public static final int text_storage_pick = 0x7f1101f4;

  public static final int text_sub = 0x7f1101f5;

  public static final int text_submit = 0x7f1101f6;

  public static final int text_switch = 0x7f1101f7;

  public static final int text_thing = 0x7f1101f8;

  public static final int text_time = 0x7f1101f9;

  public static final int text_tip = 0x7f1101fa;

  public static final int text_unit = 0x7f1101fb;

  public static final int text_upload = 0x7f1101fc;

  public static final int text_user_agrment = 0x7f1101fd;

  public static final int text_user_setting = 0x7f1101fe;

  public static final int text_v = 0x7f1101ff;

  public static final int text_verion_name = 0x7f110200;

  public static final int text_wish_1 = 0x7f110201;

  /**
   * Last text_ entry, 0x202 = 514. The following title_settings_dialog takes 0x203 because 'ti'
   * sorts after 'te'.
   */
  public static final int text_x = 0x7f110202;

  public static final int title_settings_dialog = 0x7f110203;

  /**
   * First of seven ucrop_ fields, 0x204 (516) to 0x20a (522).
   */
  public static final int ucrop_crop = 0x7f110204;

  public static final int ucrop_gif_tag = 0x7f110205;

  public static final int ucrop_label_edit_photo = 0x7f110206;

  public static final int ucrop_label_original = 0x7f110207;

  public static final int ucrop_menu_crop = 0x7f110208;

  public static final int ucrop_rotate = 0x7f110209;

  public static final int ucrop_scale = 0x7f11020a;

  /**
   * First of 23 upsdk_ fields, covering entries 0x20b (523) to 0x221 (545): 545 − 523 + 1 = 23.
   */
  public static final int upsdk_app_download_info_new = 0x7f11020b;

  public static final int upsdk_app_download_installing = 0x7f11020c;

  public static final int upsdk_app_size = 0x7f11020d;

  public static final int upsdk_app_version = 0x7f11020e;

  public static final int upsdk_appstore_install = 0x7f11020f;

  public static final int upsdk_cancel = 0x7f110210;

  public static final int upsdk_checking_update_prompt = 0x7f110211;

  public static final int upsdk_choice_update = 0x7f110212;

  public static final int upsdk_detail = 0x7f110213;

  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f110214;

  public static final int upsdk_mobile_dld_warn = 0x7f110215;

  public static final int upsdk_no_available_network_prompt_toast = 0x7f110216;

  public static final int upsdk_ota_app_name = 0x7f110217;

  public static final int upsdk_ota_cancel = 0x7f110218;

  public static final int upsdk_ota_force_cancel_new = 0x7f110219;

  public static final int upsdk_ota_notify_updatebtn = 0x7f11021a;

  public static final int upsdk_ota_title = 0x7f11021b;

  public static final int upsdk_storage_utils = 0x7f11021c;

  public static final int upsdk_store_url = 0x7f11021d;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f11021e;

  public static final int upsdk_third_app_dl_install_failed = 0x7f11021f;

  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f110220;

  public static final int upsdk_update_check_no_new_version = 0x7f110221;

  /**
   * Start of the ysf_ block, the largest in the class, running from 0x222 (546) to 0x3b9 (953).
   * The range covers 408 numbers but holds 407 fields, because one step inside it is two rather
   * than one.
   */
  public static final int ysf_abandon_edit = 0x7f110222;

  public static final int ysf_activity_file_download = 0x7f110223;

  public static final int ysf_activity_leave_message_detail = 0x7f110224;

  public static final int ysf_afternoon_str = 0x7f110225;

  public static final int ysf_again_evaluation = 0x7f110226;

  public static final int ysf_again_select = 0x7f110227;

  public static final int ysf_album_activity_label = 0x7f110228;

  public static final int ysf_album_name_all = 0x7f110229;

  public static final int ysf_already_cancel = 0x7f11022a;

  public static final int ysf_already_evaluation = 0x7f11022b;

  public static final int ysf_already_evaluation_str = 0x7f11022c;

  public static final int ysf_already_input_info = 0x7f11022d;

  public static final int ysf_already_quit_advisory = 0x7f11022e;

  public static final int ysf_already_quit_session = 0x7f11022f;

  public static final int ysf_already_reminders = 0x7f110230;

  public static final int ysf_annex_str = 0x7f110231;

  public static final int ysf_app_name = 0x7f110232;

  public static final int ysf_audio_current_mode_is_earphone = 0x7f110233;

  public static final int ysf_audio_current_mode_is_speaker = 0x7f110234;

  public static final int ysf_audio_is_playing_by_earphone = 0x7f110235;

  public static final int ysf_audio_play_by_earphone = 0x7f110236;

  public static final int ysf_audio_play_by_speaker = 0x7f110237;

  public static final int ysf_audio_record_alert = 0x7f110238;

  public static final int ysf_audio_record_cancel_tip = 0x7f110239;

  public static final int ysf_audio_record_move_up_to_cancel = 0x7f11023a;

  public static final int ysf_audio_record_sdcard_not_exist_error = 0x7f11023b;

  public static final int ysf_audio_record_time_is_up_tips = 0x7f11023c;

  public static final int ysf_audio_record_touch_to_record = 0x7f11023d;

  public static final int ysf_audio_record_up_to_complete = 0x7f11023e;

  public static final int ysf_audio_switch_to_speaker = 0x7f11023f;

  public static final int ysf_audio_translate = 0x7f110240;

  public static final int ysf_audio_translate_failed = 0x7f110241;

  public static final int ysf_audio_translate_to_text_failed = 0x7f110242;

  public static final int ysf_audio_under_translating = 0x7f110243;

  public static final int ysf_before_yesterday_str = 0x7f110244;

  public static final int ysf_bot_form_can_not_empty = 0x7f110245;

  public static final int ysf_bot_form_disabled = 0x7f110246;

  public static final int ysf_bot_form_input = 0x7f110247;

  public static final int ysf_bot_form_upload_image = 0x7f110248;

  public static final int ysf_bot_form_upload_image_failed = 0x7f110249;

  public static final int ysf_bot_form_uploading_image = 0x7f11024a;

  public static final int ysf_bot_load_more_disabled = 0x7f11024b;

  public static final int ysf_bot_order_list_title = 0x7f11024c;

  public static final int ysf_bot_send_product_fail = 0x7f11024d;

  /**
   * The eight ysf_button_ fields fill 0x24e to 0x255: apply, apply_default, back, ok, original,
   * preview, sure, sure_default. Each _default form directly follows its base name.
   */
  public static final int ysf_button_apply = 0x7f11024e;

  public static final int ysf_button_apply_default = 0x7f11024f;

  public static final int ysf_button_back = 0x7f110250;

  public static final int ysf_button_ok = 0x7f110251;

  public static final int ysf_button_original = 0x7f110252;

  public static final int ysf_button_preview = 0x7f110253;

  public static final int ysf_button_sure = 0x7f110254;

  public static final int ysf_button_sure_default = 0x7f110255;

  public static final int ysf_call_str = 0x7f110256;

  public static final int ysf_cancel = 0x7f110257;

  public static final int ysf_cancel_in_queue = 0x7f110258;

  public static final int ysf_capture_video_size_in_kb = 0x7f110259;

  public static final int ysf_capture_video_size_in_mb = 0x7f11025a;

  public static final int ysf_change = 0x7f11025b;

  public static final int ysf_change_batch = 0x7f11025c;

  public static final int ysf_choose_video = 0x7f11025d;

  public static final int ysf_close = 0x7f11025e;

  public static final int ysf_close_session_fail = 0x7f11025f;

  public static final int ysf_confirm_send = 0x7f110260;

  public static final int ysf_confirm_send_file = 0x7f110261;

  public static final int ysf_connect_vedio_device_fail = 0x7f110262;

  public static final int ysf_contact_merchant_service = 0x7f110263;

  public static final int ysf_copy_file_exception = 0x7f110264;

  public static final int ysf_copy_has_blank = 0x7f110265;

  public static final int ysf_copy_phone_error_str = 0x7f110266;

  public static final int ysf_copy_phone_str = 0x7f110267;

  public static final int ysf_copy_phone_success_str = 0x7f110268;

  public static final int ysf_corp_emoji_list_empty = 0x7f110269;

  public static final int ysf_create_text_message_fail = 0x7f11026a;

  public static final int ysf_current_state_cannot_get_worksheet_list = 0x7f11026b;

  public static final int ysf_custom_evaluation_page = 0x7f11026c;

  public static final int ysf_custom_field = 0x7f11026d;

  public static final int ysf_data_empty = 0x7f11026e;

  public static final int ysf_delete_has_blank = 0x7f11026f;

  public static final int ysf_dialog_close_session = 0x7f110270;

  public static final int ysf_dialog_message_queue = 0x7f110271;

  public static final int ysf_dialog_quit_queue = 0x7f110272;

  public static final int ysf_done = 0x7f110273;

  public static final int ysf_download_for_other_app = 0x7f110274;

  public static final int ysf_download_progress_description = 0x7f110275;

  public static final int ysf_download_tips_message = 0x7f110276;

  public static final int ysf_download_tips_sure = 0x7f110277;

  public static final int ysf_download_tips_title = 0x7f110278;

  public static final int ysf_download_video = 0x7f110279;

  public static final int ysf_download_video_fail = 0x7f11027a;

  public static final int ysf_downloaded = 0x7f11027b;

  public static final int ysf_early_morning_str = 0x7f11027c;

  public static final int ysf_empty_text = 0x7f11027d;

  public static final int ysf_enter_store = 0x7f11027e;

  public static final int ysf_error_file_type = 0x7f11027f;

  public static final int ysf_error_gif = 0x7f110280;

  public static final int ysf_error_no_video_activity = 0x7f110281;

  public static final int ysf_error_over_count = 0x7f110282;

  public static final int ysf_error_over_count_default = 0x7f110283;

  public static final int ysf_error_over_original_count = 0x7f110284;

  public static final int ysf_error_over_original_size = 0x7f110285;

  public static final int ysf_error_over_quality = 0x7f110286;

  public static final int ysf_error_type_conflict = 0x7f110287;

  public static final int ysf_error_under_quality = 0x7f110288;

  /**
   * First of 31 ysf_evaluation_ fields, from 0x289 (649) to 0x2a7 (679). ysf_evaluation itself
   * leads the block because it is a prefix of all the others.
   */
  public static final int ysf_evaluation = 0x7f110289;

  public static final int ysf_evaluation_btn_submit = 0x7f11028a;

  public static final int ysf_evaluation_btn_submitting = 0x7f11028b;

  public static final int ysf_evaluation_bubble_btn_submit = 0x7f11028c;

  public static final int ysf_evaluation_bubble_remark_tips = 0x7f11028d;

  public static final int ysf_evaluation_common = 0x7f11028e;

  public static final int ysf_evaluation_complete = 0x7f11028f;

  public static final int ysf_evaluation_dialog_et_hint_remark = 0x7f110290;

  public static final int ysf_evaluation_dialog_message = 0x7f110291;

  public static final int ysf_evaluation_dialog_message_multi = 0x7f110292;

  public static final int ysf_evaluation_dissatisfied = 0x7f110293;

  public static final int ysf_evaluation_empty_label = 0x7f110294;

  public static final int ysf_evaluation_empty_remark = 0x7f110295;

  public static final int ysf_evaluation_error = 0x7f110296;

  public static final int ysf_evaluation_message_item_btn = 0x7f110297;

  public static final int ysf_evaluation_message_item_text = 0x7f110298;

  public static final int ysf_evaluation_modify = 0x7f110299;

  public static final int ysf_evaluation_msg_result_tip = 0x7f11029a;

  public static final int ysf_evaluation_much_dissatisfied = 0x7f11029b;

  public static final int ysf_evaluation_much_satisfied = 0x7f11029c;

  public static final int ysf_evaluation_remark_done = 0x7f11029d;

  public static final int ysf_evaluation_resolve_status_label = 0x7f11029e;

  public static final int ysf_evaluation_resolved = 0x7f11029f;

  public static final int ysf_evaluation_result_default_prefix = 0x7f1102a0;

  public static final int ysf_evaluation_result_suffix = 0x7f1102a1;

  public static final int ysf_evaluation_satisfied = 0x7f1102a2;

  public static final int ysf_evaluation_success = 0x7f1102a3;

  public static final int ysf_evaluation_time_out = 0x7f1102a4;

  public static final int ysf_evaluation_timeout = 0x7f1102a5;

  public static final int ysf_evaluation_tips = 0x7f1102a6;

  public static final int ysf_evaluation_unresolve = 0x7f1102a7;

  public static final int ysf_exceed_limit_str = 0x7f1102a8;

  /**
   * The ysf_file_ names with an uppercase letter after the prefix, Cancel through UpOneLevel
   * (0x2a9 to 0x2b4, twelve fields), come before the lowercase ones starting at download (0x2b5).
   * Uppercase letters have lower character codes than lowercase letters.
   */
  public static final int ysf_file_Cancel = 0x7f1102a9;

  public static final int ysf_file_ChooseTip = 0x7f1102aa;

  public static final int ysf_file_Detail = 0x7f1102ab;

  public static final int ysf_file_FileSize = 0x7f1102ac;

  public static final int ysf_file_LItem = 0x7f1102ad;

  public static final int ysf_file_NotFoundBooks = 0x7f1102ae;

  public static final int ysf_file_NotFoundPath = 0x7f1102af;

  public static final int ysf_file_OK = 0x7f1102b0;

  public static final int ysf_file_OutSize = 0x7f1102b1;

  public static final int ysf_file_SelectAll = 0x7f1102b2;

  public static final int ysf_file_Selected = 0x7f1102b3;

  public static final int ysf_file_UpOneLevel = 0x7f1102b4;

  public static final int ysf_file_download = 0x7f1102b5;

  public static final int ysf_file_download_fail = 0x7f1102b6;

  public static final int ysf_file_download_file_size = 0x7f1102b7;

  public static final int ysf_file_download_progress = 0x7f1102b8;

  public static final int ysf_file_invalid = 0x7f1102b9;

  public static final int ysf_file_limit_str = 0x7f1102ba;

  public static final int ysf_file_open = 0x7f1102bb;

  public static final int ysf_file_open_fail = 0x7f1102bc;

  public static final int ysf_file_open_tips = 0x7f1102bd;

  public static final int ysf_file_out_limit = 0x7f1102be;

  public static final int ysf_file_out_of_date = 0x7f1102bf;

  public static final int ysf_file_str = 0x7f1102c0;

  public static final int ysf_first_download_video = 0x7f1102c1;

  public static final int ysf_form_is_expired = 0x7f1102c2;

  /**
   * The seven weekday fields are scattered by alphabetical order: friday 0x2c3, monday 0x305,
   * saturday 0x36c, sunday 0x391, thursday 0x394, tuesday 0x397, wednesday 0x3a9. Code that maps a
   * day number to one of them needs an explicit table, because offset arithmetic from any one of
   * them gives the wrong field.
   */
  public static final int ysf_friday_str = 0x7f1102c3;

  public static final int ysf_from_to_platform = 0x7f1102c4;

  public static final int ysf_get_work_sheet_fail_data = 0x7f1102c5;

  public static final int ysf_get_worksheet_info_fail = 0x7f1102c6;

  public static final int ysf_get_worksheet_list_fail = 0x7f1102c7;

  public static final int ysf_go_call_error = 0x7f1102c8;

  public static final int ysf_group_status_toast = 0x7f1102c9;

  public static final int ysf_guess_want_ask = 0x7f1102ca;

  public static final int ysf_i_want_to_remind = 0x7f1102cb;

  public static final int ysf_im_choose_video = 0x7f1102cc;

  public static final int ysf_im_choose_video_file_size_too_large = 0x7f1102cd;

  public static final int ysf_image_download_failed = 0x7f1102ce;

  public static final int ysf_image_out_of_memory = 0x7f1102cf;

  public static final int ysf_image_retake = 0x7f1102d0;

  public static final int ysf_image_show_error = 0x7f1102d1;

  public static final int ysf_immediately_evaluation = 0x7f1102d2;

  public static final int ysf_in_download_str = 0x7f1102d3;

  public static final int ysf_info_already_submit = 0x7f1102d4;

  public static final int ysf_input_info_str = 0x7f1102d5;

  public static final int ysf_input_panel_photo = 0x7f1102d6;

  public static final int ysf_input_panel_take = 0x7f1102d7;

  public static final int ysf_input_question_label = 0x7f1102d8;

  public static final int ysf_input_work_sheet = 0x7f1102d9;

  public static final int ysf_inputing_title = 0x7f1102da;

  public static final int ysf_is_send_video = 0x7f1102db;

  public static final int ysf_know_str = 0x7f1102dc;

  public static final int ysf_last_message_history = 0x7f1102dd;

  /**
   * Begins the 19 ysf_leave_ fields, 0x2de to 0x2f0. ysf_leave_activity_label leads because 'a'
   * sorts before the 'm' of the message and msg forms.
   */
  public static final int ysf_leave_activity_label = 0x7f1102de;

  public static final int ysf_leave_custom_field_commit_success = 0x7f1102df;

  public static final int ysf_leave_menu_activity_label = 0x7f1102e0;

  public static final int ysf_leave_message = 0x7f1102e1;

  public static final int ysf_leave_message_out_time = 0x7f1102e2;

  public static final int ysf_leave_message_require_label = 0x7f1102e3;

  public static final int ysf_leave_msg_annex_toast = 0x7f1102e4;

  public static final int ysf_leave_msg_custom_field_abort_commit_confirm = 0x7f1102e5;

  public static final int ysf_leave_msg_delete_prompt = 0x7f1102e6;

  public static final int ysf_leave_msg_empty = 0x7f1102e7;

  public static final int ysf_leave_msg_input_hint = 0x7f1102e8;

  public static final int ysf_leave_msg_menu_item_all = 0x7f1102e9;

  public static final int ysf_leave_msg_menu_required_tips = 0x7f1102ea;

  public static final int ysf_leave_msg_my_leave_msg = 0x7f1102eb;

  public static final int ysf_leave_msg_null_tip = 0x7f1102ec;

  public static final int ysf_leave_msg_process_hint = 0x7f1102ed;

  public static final int ysf_leave_msg_success_str = 0x7f1102ee;

  public static final int ysf_leave_msg_sure = 0x7f1102ef;

  public static final int ysf_leave_msg_title = 0x7f1102f0;

  public static final int ysf_line_up_for_me = 0x7f1102f1;

  public static final int ysf_loading = 0x7f1102f2;

  public static final int ysf_loading_str = 0x7f1102f3;

  public static final int ysf_login_nim_sdk = 0x7f1102f4;

  public static final int ysf_look_video = 0x7f1102f5;

  public static final int ysf_look_video_fail = 0x7f1102f6;

  public static final int ysf_look_video_fail_try_again = 0x7f1102f7;

  public static final int ysf_matiss_activity_label = 0x7f1102f8;

  public static final int ysf_media_exception = 0x7f1102f9;

  public static final int ysf_menu_close_session = 0x7f1102fa;

  public static final int ysf_menu_request_staff = 0x7f1102fb;

  public static final int ysf_menu_request_vip_staff = 0x7f1102fc;

  public static final int ysf_menu_shop_name = 0x7f1102fd;

  public static final int ysf_message_expired_and_input_message_use_service = 0x7f1102fe;

  public static final int ysf_message_new_message_tips = 0x7f1102ff;

  public static final int ysf_message_read = 0x7f110300;

  public static final int ysf_message_robot_evaluation_guide = 0x7f110301;

  public static final int ysf_message_robot_evaluation_hint = 0x7f110302;

  public static final int ysf_message_text_yidun_tips = 0x7f110303;

  public static final int ysf_message_unread = 0x7f110304;

  public static final int ysf_monday_str = 0x7f110305;

  public static final int ysf_morning_str = 0x7f110306;

  public static final int ysf_msg_file_downloaded = 0x7f110307;

  public static final int ysf_msg_file_expired = 0x7f110308;

  public static final int ysf_msg_file_not_downloaded = 0x7f110309;

  /**
   * First of 13 ysf_msg_notify_ fields, 0x30a (778) to 0x316 (790).
   */
  public static final int ysf_msg_notify_audio = 0x7f11030a;

  public static final int ysf_msg_notify_custom_default = 0x7f11030b;

  public static final int ysf_msg_notify_custom_send = 0x7f11030c;

  public static final int ysf_msg_notify_default_title = 0x7f11030d;

  public static final int ysf_msg_notify_file = 0x7f11030e;

  public static final int ysf_msg_notify_hide = 0x7f11030f;

  public static final int ysf_msg_notify_image = 0x7f110310;

  public static final int ysf_msg_notify_location = 0x7f110311;

  public static final int ysf_msg_notify_multi_person = 0x7f110312;

  public static final int ysf_msg_notify_notification = 0x7f110313;

  public static final int ysf_msg_notify_ticker_text = 0x7f110314;

  public static final int ysf_msg_notify_tip = 0x7f110315;

  public static final int ysf_msg_notify_video = 0x7f110316;

  public static final int ysf_msg_quit_queue_failed = 0x7f110317;

  public static final int ysf_msg_quit_session_failed = 0x7f110318;

  public static final int ysf_msg_quit_session_tips = 0x7f110319;

  public static final int ysf_mute_label = 0x7f11031a;

  public static final int ysf_my_worksheet_submit_success = 0x7f11031b;

  public static final int ysf_network_broken = 0x7f11031c;

  public static final int ysf_network_cannot_use = 0x7f11031d;

  public static final int ysf_network_error = 0x7f11031e;

  public static final int ysf_network_unable = 0x7f11031f;

  public static final int ysf_new_message = 0x7f110320;

  public static final int ysf_next_consultation = 0x7f110321;

  public static final int ysf_night_str = 0x7f110322;

  public static final int ysf_no = 0x7f110323;

  /**
   * First of eight ysf_no_permission_ fields, 0x324 to 0x32b. They are ordered audio_error,
   * camera, file, photo, save_image, save_video, send_audio, video.
   */
  public static final int ysf_no_permission_audio_error = 0x7f110324;

  public static final int ysf_no_permission_camera = 0x7f110325;

  public static final int ysf_no_permission_file = 0x7f110326;

  public static final int ysf_no_permission_photo = 0x7f110327;

  public static final int ysf_no_permission_save_image = 0x7f110328;

  public static final int ysf_no_permission_save_video = 0x7f110329;

  public static final int ysf_no_permission_send_audio = 0x7f11032a;

  public static final int ysf_no_permission_video = 0x7f11032b;

  public static final int ysf_no_staff = 0x7f11032c;

  public static final int ysf_no_staff_disabled = 0x7f11032d;

  public static final int ysf_no_submit_record = 0x7f11032e;

  public static final int ysf_ok = 0x7f11032f;

  public static final int ysf_ok_check = 0x7f110330;

  public static final int ysf_order_id = 0x7f110331;

  public static final int ysf_order_time = 0x7f110332;

  public static final int ysf_photo_grid_capture = 0x7f110333;

  public static final int ysf_pick_file_activity_label = 0x7f110334;

  public static final int ysf_pick_video_record = 0x7f110335;

  public static final int ysf_picker_image_album_empty = 0x7f110336;

  public static final int ysf_picker_image_album_loading = 0x7f110337;

  public static final int ysf_picker_image_choose_from_photo_album = 0x7f110338;

  public static final int ysf_picker_image_error = 0x7f110339;

  public static final int ysf_picker_image_exceed_max_image_select = 0x7f11033a;

  public static final int ysf_picker_image_folder = 0x7f11033b;

  public static final int ysf_picker_image_folder_info = 0x7f11033c;

  public static final int ysf_picker_image_preview = 0x7f11033d;

  public static final int ysf_picker_image_preview_original = 0x7f11033e;

  public static final int ysf_picker_image_preview_original_select = 0x7f11033f;

  public static final int ysf_picker_image_sdcard_not_enough_error = 0x7f110340;

  public static final int ysf_picker_image_send_select = 0x7f110341;

  public static final int ysf_picker_video_from_photo_album = 0x7f110342;

  public static final int ysf_picture_label = 0x7f110343;

  public static final int ysf_picture_save_fail = 0x7f110344;

  public static final int ysf_picture_save_to = 0x7f110345;

  public static final int ysf_platform_to_corp = 0x7f110346;

  public static final int ysf_platform_to_corp_expired = 0x7f110347;

  public static final int ysf_please_choose_str = 0x7f110348;

  public static final int ysf_please_clink_btn_input_info = 0x7f110349;

  public static final int ysf_please_input_str = 0x7f11034a;

  public static final int ysf_please_tell_us_reason = 0x7f11034b;

  /**
   * First of eleven ysf_ptr_ fields, 0x34c to 0x356. The load and pull names are interleaved by
   * spelling rather than grouped by action.
   */
  public static final int ysf_ptr_load_completed = 0x7f11034c;

  public static final int ysf_ptr_load_failed = 0x7f11034d;

  public static final int ysf_ptr_load_succeed = 0x7f11034e;

  public static final int ysf_ptr_loading = 0x7f11034f;

  public static final int ysf_ptr_pull_to_load = 0x7f110350;

  public static final int ysf_ptr_pull_to_refresh = 0x7f110351;

  public static final int ysf_ptr_refresh_failed = 0x7f110352;

  public static final int ysf_ptr_refresh_succeed = 0x7f110353;

  public static final int ysf_ptr_refreshing = 0x7f110354;

  public static final int ysf_ptr_release_to_load = 0x7f110355;

  public static final int ysf_ptr_release_to_refresh = 0x7f110356;

  public static final int ysf_queue_ing_and_end_again_request = 0x7f110357;

  public static final int ysf_re_download_message = 0x7f110358;

  public static final int ysf_re_send_has_blank = 0x7f110359;

  public static final int ysf_re_send_message = 0x7f11035a;

  public static final int ysf_refresh_str = 0x7f11035b;

  public static final int ysf_reload_data = 0x7f11035c;

  public static final int ysf_remind_fail = 0x7f11035d;

  public static final int ysf_remind_success = 0x7f11035e;

  public static final int ysf_reminders_ing_str = 0x7f11035f;

  public static final int ysf_request_fail_str = 0x7f110360;

  public static final int ysf_requesting_staff = 0x7f110361;

  public static final int ysf_require_field = 0x7f110362;

  public static final int ysf_retry_connect = 0x7f110363;

  public static final int ysf_robot_answer_useful = 0x7f110364;

  public static final int ysf_robot_answer_useless = 0x7f110365;

  public static final int ysf_robot_cannot_submit_form = 0x7f110366;

  public static final int ysf_robot_evaluate_disable = 0x7f110367;

  public static final int ysf_robot_message_str = 0x7f110368;

  public static final int ysf_robot_msg_invalid = 0x7f110369;

  public static final int ysf_robot_recent_content = 0x7f11036a;

  public static final int ysf_robot_reply = 0x7f11036b;

  public static final int ysf_saturday_str = 0x7f11036c;

  public static final int ysf_save_str = 0x7f11036d;

  public static final int ysf_save_to_device = 0x7f11036e;

  public static final int ysf_see_complete_info = 0x7f11036f;

  public static final int ysf_see_more = 0x7f110370;

  public static final int ysf_select_again_timeout = 0x7f110371;

  public static final int ysf_select_file_str = 0x7f110372;

  public static final int ysf_select_question_is_resolve = 0x7f110373;

  public static final int ysf_selected_preview_activity_label = 0x7f110374;

  public static final int ysf_send = 0x7f110375;

  public static final int ysf_send_card_error = 0x7f110376;

  public static final int ysf_send_card_robot = 0x7f110377;

  public static final int ysf_send_fail_str = 0x7f110378;

  public static final int ysf_send_link = 0x7f110379;

  public static final int ysf_send_message_disallow_as_requesting = 0x7f11037a;

  public static final int ysf_send_string = 0x7f11037b;

  public static final int ysf_send_video_info = 0x7f11037c;

  public static final int ysf_service_in_queue = 0x7f11037d;

  public static final int ysf_service_in_queue_hide_length = 0x7f11037e;

  public static final int ysf_service_product_invalid = 0x7f11037f;

  public static final int ysf_service_quit_queue = 0x7f110380;

  public static final int ysf_service_source_title_notification = 0x7f110381;

  public static final int ysf_service_title_default = 0x7f110382;

  public static final int ysf_session_already_end = 0x7f110383;

  public static final int ysf_session_already_quit = 0x7f110384;

  public static final int ysf_session_close_cannot_evaluation = 0x7f110385;

  public static final int ysf_session_ing_and_end_again_request = 0x7f110386;

  public static final int ysf_some_error_happened = 0x7f110387;

  /**
   * The four ysf_staff_ fields take 0x388 to 0x38b. Up to this point each field's zero-based
   * position in the class equals its entry number: here both are 904.
   */
  public static final int ysf_staff_assigned = 0x7f110388;

  public static final int ysf_staff_assigned_with_group = 0x7f110389;

  public static final int ysf_staff_name_group = 0x7f11038a;

  public static final int ysf_staff_withdrawal_str = 0x7f11038b;

  public static final int ysf_start_camera_to_record_failed = 0x7f11038c;

  public static final int ysf_start_file_select_fail = 0x7f11038d;

  public static final int ysf_state_cannot_evaluation = 0x7f11038e;

  /**
   * Entry 0x390, two above the previous field's 0x38e. From here to the end of the class, each
   * entry number is one more than the field's zero-based position, so any lookup must go through
   * the field and never through a position-based offset.
   */
  public static final int ysf_submit_ing_str = 0x7f110390;

  public static final int ysf_sunday_str = 0x7f110391;

  public static final int ysf_system_message_name = 0x7f110392;

  public static final int ysf_thanks_feedback = 0x7f110393;

  public static final int ysf_thursday_str = 0x7f110394;

  public static final int ysf_today_str = 0x7f110395;

  public static final int ysf_transfer_staff_error = 0x7f110396;

  public static final int ysf_tuesday_str = 0x7f110397;

  public static final int ysf_unknown_desc = 0x7f110398;

  public static final int ysf_unknown_title = 0x7f110399;

  public static final int ysf_unselect_str = 0x7f11039a;

  public static final int ysf_user_work_sheet_activity_label = 0x7f11039b;

  public static final int ysf_video_exception = 0x7f11039c;

  public static final int ysf_video_play = 0x7f11039d;

  public static final int ysf_video_record = 0x7f11039e;

  public static final int ysf_video_record_begin = 0x7f11039f;

  public static final int ysf_video_record_short = 0x7f1103a0;

  public static final int ysf_video_record_symbol = 0x7f1103a1;

  public static final int ysf_video_save_fail = 0x7f1103a2;

  public static final int ysf_video_save_success = 0x7f1103a3;

  public static final int ysf_video_save_to = 0x7f1103a4;

  public static final int ysf_video_save_to_local = 0x7f1103a5;

  public static final int ysf_video_send_by = 0x7f1103a6;

  public static final int ysf_video_size_str = 0x7f1103a7;

  public static final int ysf_watch_picture_activity_label = 0x7f1103a8;

  public static final int ysf_wednesday_str = 0x7f1103a9;

  /**
   * First of 14 ysf_work_sheet_ fields, 0x3aa to 0x3b7. Names spelled with worksheet as one word,
   * such as ysf_get_worksheet_list_fail, sort elsewhere and are not part of this run.
   */
  public static final int ysf_work_sheet_auth = 0x7f1103aa;

  public static final int ysf_work_sheet_detail_activity_label = 0x7f1103ab;

  public static final int ysf_work_sheet_info_str = 0x7f1103ac;

  public static final int ysf_work_sheet_label = 0x7f1103ad;

  public static final int ysf_work_sheet_list_count = 0x7f1103ae;

  public static final int ysf_work_sheet_record = 0x7f1103af;

  public static final int ysf_work_sheet_reminders_str = 0x7f1103b0;

  public static final int ysf_work_sheet_session_change = 0x7f1103b1;

  public static final int ysf_work_sheet_status_done = 0x7f1103b2;

  public static final int ysf_work_sheet_status_ing = 0x7f1103b3;

  public static final int ysf_work_sheet_status_turn_down = 0x7f1103b4;

  public static final int ysf_work_sheet_status_un_process = 0x7f1103b5;

  public static final int ysf_work_sheet_tmp_id_empty = 0x7f1103b6;

  public static final int ysf_work_sheet_type_str = 0x7f1103b7;

  public static final int ysf_yes = 0x7f1103b8;

  /**
   * The highest id, 0x7f1103b9 = 2131821497 (2131820544 + 953). It is the 953rd field, so its
   * zero-based position is 952, one less than its entry number because of the step of two before
   * ysf_submit_ing_str.
   */
  public static final int ysf_yesterday_str = 0x7f1103b9;

  /**
   * This private no-argument constructor takes the place of the implicit public one, so the class
   * cannot be instantiated from outside. Since the class is final and declares no instance
   * members, an instance would have nothing to hold.
   */
  private R$string() {}
}
