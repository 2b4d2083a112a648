/*
 * Holds integer IDs for the string resources as compile-time constants. They are passed to calls
 * such as Context.getString(int), Resources.getString(int) or TextView.setText(int), which return
 * or show the text stored under that ID for the current configuration. Every value has the top
 * byte 0x7f and the type byte 0x06, so only the low 16 bits, the entry index, tell entries apart.
 * Unlike the layout IDs, declarations are sorted by name while the indices follow a different
 * order, so a constant's position in this class says nothing about its number. Nothing here
 * changes at run time.
 */
package com.quavivex.android.animation;

/**
 * Values span entry indices 0x000 (hello) to 0x14b
 * (umeng_fb_notification_content_formatter_multiple_msg). As static final ints they are inlined
 * into callers, so a renumbered value only reaches a caller once that caller is recompiled.
 */
public final class R$string {
    /**
     * Uppercase V sorts before every lowercase letter in ASCII, which is why these four come
     * first. Their indices run title 0x87, invalid_progressive_playback 0x88, unknown 0x89 and
     * button 0x8a. Worked example: 0x7f06008a minus the 0x7f06 prefix leaves 0x008a, index 138.
     */
    public static final int VideoView_error_button=0x7f06008a;
    public static final int VideoView_error_text_invalid_progressive_playback=0x7f060088;
    public static final int VideoView_error_text_unknown=0x7f060089;
    public static final int VideoView_error_title=0x7f060087;
    /**
     * about_cooperation is index 0x26, which is 38. It comes first by name but sits directly
     * before login_account (0x27) in numbering.
     */
    public static final int about_cooperation=0x7f060026;
    public static final int activity_dialog_content=0x7f06012d;
    public static final int activity_dialog_else_chance_content=0x7f06012e;
    public static final int activity_dialog_goto_shake=0x7f06012c;
    public static final int activity_dialog_title=0x7f06012a;
    public static final int activity_dilaog_cancel=0x7f06012b;
    public static final int activity_shake_web_title=0x7f06012f;
    /**
     * Low indices are scattered across the alphabet: request_fail 0x02, net_work_uninvalid 0x03,
     * ad_timeout_message 0x04 and connet_network 0x05. Nearby names do not mean nearby numbers.
     */
    public static final int ad_timeout_message=0x7f060004;
    public static final int add_app=0x7f06000c;
    public static final int animation_detail_str=0x7f0600cc;
    public static final int app_label=0x7f060071;
    /**
     * app_name is 0x7f060001, index 1. app_label (0x71) and app_version (0x75) are separate
     * entries, each fetched only by its own ID.
     */
    public static final int app_name=0x7f060001;
    public static final int app_version=0x7f060075;
    public static final int async_dialog_process=0x7f060097;
    public static final int async_dialog_timeout=0x7f060098;
    /**
     * The baoyue_ entries take seven consecutive indices, 0x7d to 0x83 (125 to 131), in an order
     * unrelated to their names. item_head_title comes first and i_need last.
     */
    public static final int baoyue_detail_order=0x7f06007f;
    public static final int baoyue_detail_unorder=0x7f060080;
    public static final int baoyue_i_need=0x7f060083;
    public static final int baoyue_item_head_title=0x7f06007d;
    public static final int baoyue_item_head_title_more=0x7f06007e;
    public static final int baoyue_no_telecome_user=0x7f060082;
    public static final int baoyue_unorder_str=0x7f060081;
    /**
     * Most book_ entries lie between 0xcf and 0xe8. book_order_price_str, book_order_success_str
     * and book_order_success_noti_str sit apart at 0xb7 to 0xb9, beside download_file_size_str at
     * 0xba.
     */
    public static final int book_author_str=0x7f0600d1;
    public static final int book_cancel_collection=0x7f0600db;
    public static final int book_cancel_collection_fail_str=0x7f0600dc;
    public static final int book_collection_fail=0x7f0600dd;
    public static final int book_colletion_success=0x7f0600da;
    public static final int book_comfrom_website_str=0x7f0600e7;
    public static final int book_comfrom_website_value_str=0x7f0600e8;
    public static final int book_describe=0x7f0600d3;
    public static final int book_has_ended=0x7f0600d5;
    public static final int book_has_over=0x7f0600d6;
    public static final int book_monthly_area_str=0x7f0600d8;
    public static final int book_name_str=0x7f0600cf;
    public static final int book_order_price_str=0x7f0600b7;
    public static final int book_order_success_noti_str=0x7f0600b9;
    public static final int book_order_success_str=0x7f0600b8;
    public static final int book_playing_str=0x7f0600d9;
    public static final int book_reade_chapter_str=0x7f0600e0;
    public static final int book_reade_update_chapter_str=0x7f0600e1;
    public static final int book_reader_chapter_str=0x7f0600de;
    public static final int book_reader_data_err=0x7f0600df;
    public static final int book_reading_str=0x7f0600d7;
    public static final int book_serialized=0x7f0600d4;
    public static final int book_type_str=0x7f0600d2;
    public static final int bookinfo_error=0x7f060109;
    /**
     * cancel is 0x7f06000a, index 10, one above ok at 0x7f060009.
     */
    public static final int cancel=0x7f06000a;
    public static final int cartoon_detail_str=0x7f0600cd;
    public static final int change_skin=0x7f06005d;
    public static final int change_skin_demo=0x7f06005e;
    public static final int check_network=0x7f060007;
    public static final int comfirm_btn_tip=0x7f06006f;
    /**
     * The comic_player_ names split into two number ranges. rotate_h through menu_tip sit at 0x8b
     * to 0x92, right after the VideoView_ entries. nav_chapter, no_next and first_chapter_already
     * sit at 0xe4 to 0xe6.
     */
    public static final int comic_player_customer_left=0x7f06008d;
    public static final int comic_player_customer_right=0x7f06008e;
    public static final int comic_player_first_chapter_already=0x7f0600e6;
    public static final int comic_player_light=0x7f06008f;
    public static final int comic_player_menu_tip=0x7f060092;
    public static final int comic_player_nav_chapter=0x7f0600e4;
    public static final int comic_player_next_tip=0x7f060091;
    public static final int comic_player_no_next=0x7f0600e5;
    public static final int comic_player_preview_tip=0x7f060090;
    public static final int comic_player_rotate_h=0x7f06008b;
    public static final int comic_player_rotate_v=0x7f06008c;
    /**
     * common_auto_order_str (0x7f0600ff) and common_auto_order_ok_str (0x7f060100) are adjacent
     * entries, index 255 then 256. That step carries into the third byte, so code that splits
     * these values must keep the full low 16 bits, not just the last byte.
     */
    public static final int common_auto_order_ok_str=0x7f060100;
    public static final int common_auto_order_str=0x7f0600ff;
    public static final int common_confirm_str=0x7f0600f0;
    public static final int common_connection_fail=0x7f06000f;
    public static final int common_downloading_list=0x7f0600fc;
    public static final int common_empty_page_str=0x7f0600f3;
    public static final int common_exit_anima_str=0x7f0600ee;
    public static final int common_go_setting_str=0x7f0600f2;
    public static final int common_goto_order_str=0x7f0600fd;
    public static final int common_loadfinish_str=0x7f0600f6;
    public static final int common_loading_str=0x7f0600f5;
    public static final int common_no_net=0x7f060014;
    public static final int common_not_go_str=0x7f0600ef;
    public static final int common_not_network_str=0x7f0600f1;
    public static final int common_order_success_notify_str=0x7f0600fe;
    public static final int common_pick_again=0x7f060012;
    public static final int common_set_net_str=0x7f060013;
    public static final int common_title_tv=0x7f06003c;
    public static final int common_version_upgrade_str=0x7f060015;
    /**
     * confirm_str (0xc1), common_confirm_str (0xf0) and dialog_confirm_str (0x17) are three
     * distinct IDs. Each is resolved on its own.
     */
    public static final int confirm_str=0x7f0600c1;
    public static final int connet_network=0x7f060005;
    public static final int count_anima_bookinfo_str=0x7f060117;
    public static final int count_cartoon_bookinfo_str=0x7f060116;
    public static final int current_is_new_upgrade=0x7f060101;
    /**
     * The defalut_ spelling is part of these identifiers, and references must match it exactly.
     * The four entries take indices 0xe9 (author) through 0xec (comfrom_website).
     */
    public static final int defalut_book_author_str=0x7f0600e9;
    public static final int defalut_book_comfrom_website_str=0x7f0600ec;
    public static final int defalut_book_describe=0x7f0600eb;
    public static final int defalut_book_type_str=0x7f0600ea;
    public static final int developing=0x7f060076;
    public static final int dialog_confirm_str=0x7f060017;
    /**
     * download_ entries fall mostly between 0x9a (download_fail) and 0xcb (download_apk_cancel).
     * download_now (0x0e), download_apk_title_str (0x7c) and download_apk (0xfa) lie outside that
     * run.
     */
    public static final int download_alread=0x7f06009b;
    public static final int download_apk=0x7f0600fa;
    public static final int download_apk_cancel=0x7f0600cb;
    public static final int download_apk_downloading=0x7f0600c8;
    public static final int download_apk_finish=0x7f0600c9;
    public static final int download_apk_title_str=0x7f06007c;
    public static final int download_backstage=0x7f0600ca;
    public static final int download_cancel_fail=0x7f06009f;
    public static final int download_cancel_success=0x7f06009d;
    public static final int download_confirm_delete_str=0x7f0600b5;
    public static final int download_confirm_str=0x7f0600b4;
    public static final int download_data_size_str=0x7f0600b0;
    public static final int download_delete_all=0x7f0600a5;
    public static final int download_delete_all_confirm_str=0x7f0600c0;
    public static final int download_delete_all_str=0x7f0600bd;
    public static final int download_delete_confirm_str=0x7f0600bf;
    public static final int download_delete_str=0x7f0600b2;
    public static final int download_delete_success_str=0x7f0600b6;
    public static final int download_detail_downloading=0x7f0600be;
    public static final int download_detail_str=0x7f0600ac;
    public static final int download_downloading=0x7f0600aa;
    public static final int download_downloading_str=0x7f0600ab;
    public static final int download_fail=0x7f06009a;
    public static final int download_file_size_str=0x7f0600ba;
    public static final int download_finish=0x7f0600a7;
    public static final int download_finished=0x7f0600a9;
    public static final int download_is_ordered_success_str=0x7f0600bb;
    public static final int download_notify_download_url=0x7f0600b1;
    public static final int download_now=0x7f06000e;
    public static final int download_num=0x7f0600c3;
    public static final int download_ok=0x7f06009c;
    public static final int download_ordered_str=0x7f0600a0;
    public static final int download_out_of_memory=0x7f06009e;
    public static final int download_pause_str=0x7f0600b3;
    public static final int download_pauseed=0x7f0600a6;
    public static final int download_select_all=0x7f0600a4;
    public static final int download_set_num=0x7f0600af;
    public static final int download_start_all=0x7f0600ad;
    public static final int download_starting=0x7f0600a8;
    public static final int download_stop_all=0x7f0600ae;
    public static final int download_total_filesize_nitify=0x7f0600c5;
    public static final int download_unfinish_toast=0x7f0600c6;
    public static final int download_view_str=0x7f0600bc;
    public static final int downloaded_str=0x7f0600a1;
    public static final int downloading_count_str=0x7f0600a3;
    public static final int downloading_str=0x7f0600a2;
    public static final int exit_app_tip=0x7f06000b;
    public static final int first_collection_str=0x7f0600ed;
    public static final int fufu_login_error=0x7f060107;
    public static final int goto_order_str=0x7f0600c7;
    public static final int guide_user_agree_str=0x7f06007b;
    public static final int guide_user_agreement_str=0x7f06007a;
    public static final int has_ended_str=0x7f0600d0;
    /**
     * hello holds the lowest value, 0x7f060000, entry index 0. The whole ID is still nonzero
     * because of the 0x7f top byte, so it stays distinct from 0, which Android treats as no
     * resource.
     */
    public static final int hello=0x7f060000;
    public static final int init_decoders=0x7f060084;
    public static final int input_code=0x7f060070;
    public static final int jump_to_activity1=0x7f060060;
    /**
     * Its place in the declaration order has no effect on lookups. Callers use the value 0x108,
     * one above fufu_login_error at 0x107.
     */
    public static final int quavivex_login_error=0x7f060108;
    public static final int loading=0x7f060099;
    public static final int login_account=0x7f060027;
    public static final int login_click_hear_str=0x7f06002b;
    public static final int login_psw=0x7f060028;
    public static final int login_user_name_hint=0x7f06002a;
    public static final int mediacontroller_play_pause=0x7f060085;
    public static final int message_center_str=0x7f06003e;
    public static final int nav_tab_anime=0x7f060061;
    public static final int nav_tab_mine=0x7f060063;
    public static final int nav_tab_monthly=0x7f060062;
    public static final int need_buy_before=0x7f060011;
    public static final int need_phone_sim=0x7f060010;
    public static final int net_no_continue=0x7f0600f7;
    public static final int net_work_uninvalid=0x7f060003;
    public static final int network_exception_load_error=0x7f060006;
    public static final int new_apk=0x7f0600fb;
    public static final int no_sd_card_str=0x7f0600c2;
    public static final int no_telecome_user=0x7f060046;
    public static final int nosdk_dialog=0x7f0600f9;
    public static final int nosim_dialog=0x7f0600f8;
    /**
     * The note_ entries are numbered in an order different from their names: pull_down 0x102,
     * pull_refresh 0x103, pull_loading 0x104, update_at 0x105 and not_update 0x106.
     */
    public static final int note_not_update=0x7f060106;
    public static final int note_pull_down=0x7f060102;
    public static final int note_pull_loading=0x7f060104;
    public static final int note_pull_refresh=0x7f060103;
    public static final int note_update_at=0x7f060105;
    /**
     * These ten entries take 0x2c to 0x35. The _pre and _post variants are entries of their own,
     * for example finish_title_pre at 0x2e and finish_title_post at 0x2f, and each is fetched by
     * its own ID.
     */
    public static final int notification_download_chapter_tip=0x7f06002d;
    public static final int notification_download_click_tip=0x7f060035;
    public static final int notification_download_finish_content=0x7f060030;
    public static final int notification_download_finish_title=0x7f06002c;
    public static final int notification_download_finish_title_post=0x7f06002f;
    public static final int notification_download_finish_title_pre=0x7f06002e;
    public static final int notification_download_start_single_tip=0x7f060032;
    public static final int notification_download_start_single_tip_post=0x7f060034;
    public static final int notification_download_start_single_tip_pre=0x7f060033;
    public static final int notification_download_start_tip=0x7f060031;
    public static final int ok=0x7f060009;
    public static final int order_cancel_ok=0x7f06010a;
    public static final int order_request_error=0x7f06010b;
    public static final int pay_str=0x7f060073;
    /**
     * The person_info_ entries run nickname 0x36, gender 0x37, age 0x38, mail 0x39, telnum 0x3a
     * and password 0x3b, so alphabetical order here does not match numeric order.
     */
    public static final int person_info_age=0x7f060038;
    public static final int person_info_gender=0x7f060037;
    public static final int person_info_mail=0x7f060039;
    public static final int person_info_nickname=0x7f060036;
    public static final int person_info_password=0x7f06003b;
    public static final int person_info_telnum=0x7f06003a;
    public static final int play_str=0x7f0600ce;
    public static final int please_select_download_chapter_str=0x7f0600c4;
    public static final int plugin_down_str=0x7f060018;
    public static final int request_fail=0x7f060002;
    public static final int reservation_price_str=0x7f060074;
    public static final int reset_skin=0x7f06005f;
    public static final int sd_not_exit=0x7f06000d;
    public static final int search_btn=0x7f060094;
    public static final int search_cancel_btn=0x7f060095;
    public static final int search_hint=0x7f060096;
    public static final int search_item_complete=0x7f0600e3;
    public static final int search_item_serialize=0x7f0600e2;
    public static final int search_nodata=0x7f060093;
    /**
     * The skin entries are numbered together: skin_name 0x5b, select_skin_title 0x5c, change_skin
     * 0x5d, change_skin_demo 0x5e and reset_skin 0x5f.
     */
    public static final int select_skin_title=0x7f06005c;
    public static final int server_book_id_error=0x7f0600f4;
    /**
     * Most share_ entries occupy 0x19 to 0x20. share_weixin_str is separate at 0x3f.
     */
    public static final int share_activity_for_wx=0x7f06001c;
    public static final int share_book_for_wx=0x7f06001b;
    public static final int share_digua_str=0x7f060020;
    public static final int share_for_software_wx=0x7f06001a;
    public static final int share_software_for_wx_str=0x7f060019;
    public static final int share_to_str=0x7f06001d;
    public static final int share_to_weixin=0x7f06001e;
    public static final int share_to_weixin_circle=0x7f06001f;
    public static final int share_weixin_str=0x7f06003f;
    public static final int skin_name=0x7f06005b;
    /**
     * Nine sys_msg_ entries share 0x10d to 0x115. sys_msg_unRead_num mixes case, and Java names
     * are case-sensitive, so references must match it exactly.
     */
    public static final int sys_msg_clear_all=0x7f060112;
    public static final int sys_msg_clear_all_str=0x7f060113;
    public static final int sys_msg_delete_str=0x7f060111;
    public static final int sys_msg_img=0x7f06010f;
    public static final int sys_msg_recomend=0x7f060110;
    public static final int sys_msg_str=0x7f060114;
    public static final int sys_msg_unRead_num=0x7f060115;
    public static final int sys_msg_vidio=0x7f06010d;
    public static final int sys_msg_web=0x7f06010e;
    /**
     * The tab_ entries use 0x64 (tuijian) to 0x6a (donghua), and the tab_my_ and recently_read
     * ones continue at 0x6b to 0x6e. This contiguous run of eleven sits just before
     * comfirm_btn_tip at 0x6f.
     */
    public static final int tab_donghua=0x7f06006a;
    public static final int tab_fenlei=0x7f060066;
    public static final int tab_manhua=0x7f060069;
    public static final int tab_my_favorite=0x7f06006c;
    public static final int tab_my_manage=0x7f06006e;
    public static final int tab_my_ordered=0x7f06006d;
    public static final int tab_paihang=0x7f060065;
    public static final int tab_recently_read=0x7f06006b;
    public static final int tab_tuijian=0x7f060064;
    public static final int tab_zhuanqu=0x7f060068;
    public static final int tab_zuixin=0x7f060067;
    public static final int tip=0x7f060008;
    public static final int topic_list=0x7f060072;
    public static final int uemg_feedback_str=0x7f060078;
    /**
     * The umeng_*_page entries run from 0x11d (searche) to 0x129 (dongmang_tab). Their numeric
     * order follows neither their names nor the declaration order.
     */
    public static final int umeng_about_page=0x7f060125;
    public static final int umeng_animation_page=0x7f060127;
    public static final int umeng_baoyue_detail_page=0x7f060124;
    public static final int umeng_baoyue_page=0x7f060123;
    public static final int umeng_cartoon_page=0x7f060126;
    public static final int umeng_checkupdate_page=0x7f060121;
    /**
     * The umeng_common_ entries fill 0x132 to 0x13d. The action_ ones start at info_exist 0x132,
     * and the download, patch and network ones follow up to patch_finish at 0x13d.
     */
    public static final int umeng_common_action_cancel=0x7f060136;
    public static final int umeng_common_action_continue=0x7f060135;
    public static final int umeng_common_action_info_exist=0x7f060132;
    public static final int umeng_common_action_pause=0x7f060134;
    public static final int umeng_common_download_failed=0x7f06013b;
    public static final int umeng_common_download_finish=0x7f06013c;
    public static final int umeng_common_download_notification_prefix=0x7f060137;
    public static final int umeng_common_info_interrupt=0x7f060133;
    public static final int umeng_common_network_break_alert=0x7f06013a;
    public static final int umeng_common_patch_finish=0x7f06013d;
    public static final int umeng_common_start_download_notification=0x7f060138;
    public static final int umeng_common_start_patch_notification=0x7f060139;
    public static final int umeng_contant_info_str=0x7f060077;
    public static final int umeng_dongmang_tab=0x7f060129;
    public static final int umeng_download_detial_str=0x7f06011a;
    public static final int umeng_download_manage_str=0x7f060119;
    /**
     * The umeng_fb_ entries continue directly after umeng_common_, filling 0x13e to 0x14b at the
     * top of the numbering.
     */
    public static final int umeng_fb_back=0x7f060140;
    public static final int umeng_fb_contact_info=0x7f060143;
    public static final int umeng_fb_contact_info_hint=0x7f06013e;
    public static final int umeng_fb_contact_title=0x7f060142;
    public static final int umeng_fb_contact_update_at=0x7f06013f;
    /**
     * This constant holds 0x7f06014b, index 331, the largest value in the class. single_msg sits
     * one below it at 0x14a.
     */
    public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f06014b;
    public static final int umeng_fb_notification_content_formatter_single_msg=0x7f06014a;
    public static final int umeng_fb_notification_ticker_text=0x7f060149;
    public static final int umeng_fb_powered_by=0x7f060148;
    public static final int umeng_fb_reply_content_default=0x7f060146;
    public static final int umeng_fb_reply_content_hint=0x7f060144;
    public static final int umeng_fb_reply_date_default=0x7f060147;
    public static final int umeng_fb_send=0x7f060145;
    public static final int umeng_fb_title=0x7f060141;
    public static final int umeng_feedback_page=0x7f06011f;
    public static final int umeng_message_center_page=0x7f060120;
    public static final int umeng_my_collection_str=0x7f060118;
    public static final int umeng_ordered_str=0x7f06011c;
    public static final int umeng_recently_reader_str=0x7f06011b;
    public static final int umeng_searche_page=0x7f06011d;
    public static final int umeng_send_str=0x7f060079;
    public static final int umeng_system_msg_page=0x7f060122;
    public static final int umeng_userset_page=0x7f06011e;
    public static final int umeng_wode_page=0x7f060128;
    public static final int user_login_login_out_tip=0x7f060023;
    public static final int user_login_state_go_login=0x7f060025;
    public static final int user_login_state_login=0x7f060022;
    public static final int user_login_state_switch_accounts=0x7f060024;
    public static final int user_login_state_unlogin=0x7f060021;
    public static final int user_service_agreement=0x7f060130;
    public static final int user_service_agreement_str=0x7f060131;
    public static final int userset_about_us_str=0x7f060041;
    public static final int userset_bbs_str=0x7f06004a;
    public static final int userset_bbs_url=0x7f06004b;
    public static final int userset_check_update_new=0x7f060043;
    public static final int userset_check_update_str=0x7f060040;
    public static final int userset_copyright=0x7f06005a;
    public static final int userset_copyright_str=0x7f060058;
    public static final int userset_copyright_str_aidongman=0x7f060059;
    /**
     * The three customer_servicer _str entries take 0x4f to 0x51 and the three _num entries take
     * 0x52 to 0x54. So matching _str and _num entries sit three indices apart, for example 0x50
     * and 0x53 for the 2 suffix.
     */
    public static final int userset_customer_servicer_num=0x7f060052;
    public static final int userset_customer_servicer_num2=0x7f060053;
    public static final int userset_customer_servicer_num3=0x7f060054;
    public static final int userset_customer_servicer_str=0x7f06004f;
    public static final int userset_customer_servicer_str2=0x7f060050;
    public static final int userset_customer_servicer_str3=0x7f060051;
    public static final int userset_email_name=0x7f06004e;
    public static final int userset_email_str=0x7f060055;
    public static final int userset_exit_str=0x7f060044;
    public static final int userset_feedback_str=0x7f06003d;
    public static final int userset_le_read_str=0x7f060047;
    public static final int userset_offical_website=0x7f060048;
    public static final int userset_offical_website_url=0x7f060049;
    public static final int userset_share_str=0x7f060042;
    public static final int userset_str=0x7f060045;
    public static final int userset_weibo_str=0x7f06004c;
    public static final int userset_weibo_url=0x7f06004d;
    public static final int userset_yy_group_num=0x7f060057;
    public static final int userset_yy_group_str=0x7f060056;
    public static final int version_upgrade_title_str=0x7f060016;
    public static final int video_layout_loading=0x7f060086;
    public static final int videoplay_url_error=0x7f06010c;
    /**
     * Declared last by name but numbered 0x29, index 41, between login_psw (0x28) and
     * login_user_name_hint (0x2a). To find a string by its number, search the values, not the
     * declaration order.
     */
    public static final int waitting_dialog_load_tip=0x7f060029;
}
