/*
 * Holds integer IDs for the layout resources as compile-time constants, so other code can name a
 * layout by symbol and pass it to Android calls that take a layout ID, such as
 * Activity.setContentView(int) or LayoutInflater.inflate(int, ViewGroup). Each value packs three
 * fields: the top byte 0x7f, then the byte 0x03, shared by every entry here as the resource type,
 * then a 16-bit entry index in the low bits. The class keeps no state and has no methods. Its
 * fields are final, so nothing here changes at run time.
 */
package com.quavivex.android.animation;

/**
 * Declarations here are alphabetical, and their entry indices climb with them one step at a time
 * from 0x0000 to 0x006c. So the 109 constants fill indices 0 to 108 with no gaps, and a layout's
 * position in this class matches its number.
 */
public final class R$layout {
    /**
     * Worked decoding: 0x7f030000 splits into 0x7f, type 0x03 and entry 0x0000, so about_us_layout
     * is index 0, the first layout entry.
     */
    public static final int about_us_layout=0x7f030000;
    public static final int activity_dialog_layout=0x7f030001;
    public static final int activity_smsconfirm=0x7f030002;
    public static final int anima_progress_layout=0x7f030003;
    public static final int app_title=0x7f030004;
    public static final int baoyue_detail_activity=0x7f030005;
    public static final int baoyue_detail_activity2_layout=0x7f030006;
    public static final int baoyue_detail_head=0x7f030007;
    public static final int baoyue_detail_item=0x7f030008;
    public static final int baoyue_gallery_list_item=0x7f030009;
    public static final int baoyue_head=0x7f03000a;
    public static final int baoyue_item=0x7f03000b;
    public static final int book_info_activity_layout=0x7f03000c;
    public static final int book_info_layout=0x7f03000d;
    public static final int book_info_order_dialog_layout=0x7f03000e;
    public static final int book_info_orderinfo2=0x7f03000f;
    public static final int book_info_orderinfor=0x7f030010;
    public static final int bookcity_layout=0x7f030011;
    public static final int bookshelf_layout=0x7f030012;
    public static final int bs_web_view=0x7f030013;
    public static final int center_progress_layout=0x7f030014;
    public static final int comment_layout=0x7f030015;
    public static final int common_progressbar_layout=0x7f030016;
    public static final int common_tab_view=0x7f030017;
    /**
     * These are static final ints with constant initializers, so javac copies the number into each
     * class that uses them. After a value changes, callers compiled against the old number keep
     * using it until they are recompiled.
     */
    public static final int demo_layout=0x7f030018;
    public static final int dongman_tab_main=0x7f030019;
    public static final int download_activity_adapter_item=0x7f03001a;
    public static final int download_anime_activity_layout=0x7f03001b;
    public static final int download_chapter_view_layout=0x7f03001c;
    public static final int download_detail_item=0x7f03001d;
    public static final int download_detail_layout=0x7f03001e;
    public static final int download_dialog_layout=0x7f03001f;
    public static final int download_manage_activity_layout=0x7f030020;
    public static final int download_manage_layout_item=0x7f030021;
    public static final int empty_layout=0x7f030022;
    public static final int exit_dialog_layout=0x7f030023;
    public static final int get_collection_list_item=0x7f030024;
    public static final int guide_layout=0x7f030025;
    public static final int indeterminate_progress_bar=0x7f030026;
    public static final int javascript_webview_activity=0x7f030027;
    public static final int layout_banner_item=0x7f030028;
    public static final int layout_banner_paihang=0x7f030029;
    public static final int layout_cancel_vip=0x7f03002a;
    public static final int layout_mine=0x7f03002b;
    public static final int layout_nosim_dialog=0x7f03002c;
    public static final int layout_openvip=0x7f03002d;
    public static final int layout_reader_item=0x7f03002e;
    public static final int load_and_retry_lay=0x7f03002f;
    public static final int loadmore_layout=0x7f030030;
    public static final int login_layout=0x7f030031;
    /**
     * main (0x7f030032, index 50) and main_layout (0x7f030038, index 56) are separate entries.
     * Whichever ID is passed to an inflating call decides which layout XML is read.
     */
    public static final int main=0x7f030032;
    public static final int main_baoyue_activity=0x7f030033;
    public static final int main_book_list_item=0x7f030034;
    public static final int main_book_list_layout=0x7f030035;
    public static final int main_fenlei_layout=0x7f030036;
    public static final int main_fenlei_list_item=0x7f030037;
    public static final int main_layout=0x7f030038;
    public static final int main_sub=0x7f030039;
    public static final int main_tabwidget=0x7f03003a;
    public static final int main_viewpager=0x7f03003b;
    public static final int manage_share_layout=0x7f03003c;
    public static final int mediacontroller=0x7f03003d;
    public static final int notification=0x7f03003e;
    public static final int play_bright_pop_layout=0x7f03003f;
    public static final int pullrefresh_activity=0x7f030040;
    public static final int read_vertical_top_nav=0x7f030041;
    public static final int reader_activity=0x7f030042;
    public static final int reader_bottom_nav=0x7f030043;
    public static final int reader_nav_seekbar=0x7f030044;
    public static final int reader_top_nav=0x7f030045;
    public static final int reader_vertical_botom_nav=0x7f030046;
    public static final int reader_view_layout=0x7f030047;
    public static final int reader_viewer=0x7f030048;
    public static final int readfriendsgroup_layout=0x7f030049;
    public static final int refresh_layout=0x7f03004a;
    public static final int reservation_foot_layout=0x7f03004b;
    public static final int reservations_activity=0x7f03004c;
    public static final int reservations_list_item=0x7f03004d;
    public static final int search_activity=0x7f03004e;
    public static final int search_list_item=0x7f03004f;
    public static final int search_title=0x7f030050;
    public static final int share_edit_layout=0x7f030051;
    public static final int share_popwindow_layout=0x7f030052;
    public static final int show_webimage=0x7f030053;
    public static final int skin_select_item=0x7f030054;
    public static final int splash=0x7f030055;
    public static final int start_login_page_layout=0x7f030056;
    public static final int subscription_layout=0x7f030057;
    public static final int sys_msg_activity_layout=0x7f030058;
    public static final int sys_msg_item=0x7f030059;
    public static final int tool_layout=0x7f03005a;
    public static final int tuijian_layout=0x7f03005b;
    public static final int ui_tabhost=0x7f03005c;
    public static final int ui_tabhost_item=0x7f03005d;
    /**
     * The umeng_ prefixed entries take indices 94 to 99 (0x5e to 0x63) in the same numbering as
     * the rest. They share the 0x03 type byte and are looked up the same way.
     */
    public static final int umeng_common_download_notification=0x7f03005e;
    public static final int umeng_fb_activity_contact=0x7f03005f;
    public static final int umeng_fb_activity_conversation=0x7f030060;
    public static final int umeng_fb_list_header=0x7f030061;
    public static final int umeng_fb_list_item=0x7f030062;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030063;
    public static final int user_login_activity=0x7f030064;
    public static final int user_service_agreement=0x7f030065;
    public static final int user_set_activity=0x7f030066;
    public static final int vedio_bright_popwindow_layout=0x7f030067;
    public static final int videoview=0x7f030068;
    public static final int weibo_third_login_layout=0x7f030069;
    public static final int what_new_one=0x7f03006a;
    public static final int what_new_three=0x7f03006b;
    /**
     * This is the last and highest entry: 0x6c is 108, matching its place as the 109th
     * declaration.
     */
    public static final int what_new_two=0x7f03006c;
}
