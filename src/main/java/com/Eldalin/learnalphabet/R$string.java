/*
 * Holds integer IDs for the app's string resources as public static final int constants, one field
 * per name. Code passes a field such as app_name to a lookup that takes a resource ID, rather than
 * writing the number itself. The class declares no methods and keeps no state beyond these
 * constants, so callers can read them in any order. Every value shares the high half 0x7f06, and
 * the fields are listed in name order, not value order.
 */
package com.Eldalin.learnalphabet;

/** String resource IDs. */
public final class R$string {
  /**
   * This is the lowest value in the class: 0x7f060000 is 2131099648 in decimal. Because its top
   * byte 0x7f is below 0x80, the sign bit is clear, so every ID here is a positive int. Each field
   * is a constant variable in the Java sense, so referencing classes copy the number in at compile
   * time. If a value here changes, those classes keep the old number until they are recompiled.
   */
  public static final int abc_action_bar_home_description=0x7f060000;

  /**
   * Neighbouring fields in this first run climb by one, from 0x7f060000 to 0x7f060009 at
   * abc_capital_on. Only the low 16 bits change across the whole class, so two IDs can be compared
   * by their last four hex digits.
   */
  public static final int abc_action_bar_home_description_format=0x7f060001;

  public static final int abc_action_bar_home_subtitle_description_format=0x7f060002;

  public static final int abc_action_bar_up_description=0x7f060003;

  public static final int abc_action_menu_overflow_description=0x7f060004;

  public static final int abc_action_mode_done=0x7f060005;

  public static final int abc_activity_chooser_view_see_all=0x7f060006;

  public static final int abc_activitychooserview_choose_application=0x7f060007;

  public static final int abc_capital_off=0x7f060008;

  public static final int abc_capital_on=0x7f060009;

  /**
   * The fields are sorted by name, so this run jumps from 0x7f060009 on abc_capital_on to
   * 0x7f0600d5. It runs through 0x7f0600e0 on abc_font_family_title_material, then drops back to
   * 0x7f06000a at abc_search_hint. Code must not assume that the next field in the listing has the
   * next value.
   */
  public static final int abc_font_family_body_1_material=0x7f0600d5;

  public static final int abc_font_family_body_2_material=0x7f0600d6;

  public static final int abc_font_family_button_material=0x7f0600d7;

  public static final int abc_font_family_caption_material=0x7f0600d8;

  public static final int abc_font_family_display_1_material=0x7f0600d9;

  public static final int abc_font_family_display_2_material=0x7f0600da;

  public static final int abc_font_family_display_3_material=0x7f0600db;

  public static final int abc_font_family_display_4_material=0x7f0600dc;

  public static final int abc_font_family_headline_material=0x7f0600dd;

  public static final int abc_font_family_menu_material=0x7f0600de;

  public static final int abc_font_family_subhead_material=0x7f0600df;

  public static final int abc_font_family_title_material=0x7f0600e0;

  /**
   * This run resumes the low sequence where abc_capital_on stopped. It goes from 0x7f06000a to
   * 0x7f060012 across nine fields, then skips to 0x7f060034 at action_settings.
   */
  public static final int abc_search_hint=0x7f06000a;

  public static final int abc_searchview_description_clear=0x7f06000b;

  public static final int abc_searchview_description_query=0x7f06000c;

  public static final int abc_searchview_description_search=0x7f06000d;

  public static final int abc_searchview_description_submit=0x7f06000e;

  public static final int abc_searchview_description_voice=0x7f06000f;

  public static final int abc_shareactionprovider_share_with=0x7f060010;

  public static final int abc_shareactionprovider_share_with_application=0x7f060011;

  public static final int abc_toolbar_collapse_description=0x7f060012;

  /**
   * action_settings and app_name take 0x7f060034 and 0x7f060035. Their values sit above the
   * common_ block, which holds 0x7f060013 through 0x7f06002f, even though they come earlier in
   * name order.
   */
  public static final int action_settings=0x7f060034;

  public static final int app_name=0x7f060035;

  /**
   * These two take 0x7f0600e1 and 0x7f0600e2, continuing from the top of the abc_font_family run.
   * Together with credits_, title_activity_about_us and toast_crash, they fill the values
   * 0x7f0600e1 through 0x7f0600e6, scattered through the listing.
   */
  public static final int auth_google_play_services_client_facebook_display_name=0x7f0600e1;

  public static final int auth_google_play_services_client_google_display_name=0x7f0600e2;

  /**
   * This block holds 29 fields, from this one at 0x7f060013 to common_signin_button_text_long at
   * 0x7f06002f. That is 0x2f minus 0x13 plus 1, so 29 consecutive values with no gap.
   */
  public static final int common_google_play_services_api_unavailable_text=0x7f060013;

  public static final int common_google_play_services_enable_button=0x7f060014;

  public static final int common_google_play_services_enable_text=0x7f060015;

  public static final int common_google_play_services_enable_title=0x7f060016;

  public static final int common_google_play_services_install_button=0x7f060017;

  public static final int common_google_play_services_install_text_phone=0x7f060018;

  public static final int common_google_play_services_install_text_tablet=0x7f060019;

  public static final int common_google_play_services_install_title=0x7f06001a;

  public static final int common_google_play_services_invalid_account_text=0x7f06001b;

  public static final int common_google_play_services_invalid_account_title=0x7f06001c;

  public static final int common_google_play_services_network_error_text=0x7f06001d;

  public static final int common_google_play_services_network_error_title=0x7f06001e;

  public static final int common_google_play_services_notification_ticker=0x7f06001f;

  public static final int common_google_play_services_restricted_profile_text=0x7f060020;

  public static final int common_google_play_services_restricted_profile_title=0x7f060021;

  public static final int common_google_play_services_sign_in_failed_text=0x7f060022;

  public static final int common_google_play_services_sign_in_failed_title=0x7f060023;

  public static final int common_google_play_services_unknown_issue=0x7f060024;

  public static final int common_google_play_services_unsupported_text=0x7f060025;

  public static final int common_google_play_services_unsupported_title=0x7f060026;

  public static final int common_google_play_services_update_button=0x7f060027;

  public static final int common_google_play_services_update_text=0x7f060028;

  public static final int common_google_play_services_update_title=0x7f060029;

  public static final int common_google_play_services_updating_text=0x7f06002a;

  public static final int common_google_play_services_updating_title=0x7f06002b;

  public static final int common_google_play_services_wear_update_text=0x7f06002c;

  public static final int common_open_on_phone=0x7f06002d;

  public static final int common_signin_button_text=0x7f06002e;

  public static final int common_signin_button_text_long=0x7f06002f;

  /**
   * credits_app_name and credits_current_version take 0x7f0600e3 and 0x7f0600e4. These are among
   * the highest values in the class, yet they sit near the middle of the listing.
   */
  public static final int credits_app_name=0x7f0600e3;

  public static final int credits_current_version=0x7f0600e4;

  /**
   * hello_world at 0x7f060036 follows app_name at 0x7f060035 by value, though the listing places
   * several unrelated fields between them.
   */
  public static final int hello_world=0x7f060036;

  /**
   * The two place_autocomplete_ fields use 0x7f060030 and 0x7f060031, just after the common_ block
   * ends at 0x7f06002f. search_menu_title and status_bar_notification_info_overflow then take
   * 0x7f060032 and 0x7f060033, completing the run up to action_settings.
   */
  public static final int place_autocomplete_clear_button=0x7f060030;

  public static final int place_autocomplete_search_hint=0x7f060031;

  /**
   * question1 takes 0x7f060037, the value directly after hello_world. Every value from 0x7f060000
   * through 0x7f060037 is therefore used by some field above or below.
   */
  public static final int question1=0x7f060037;

  public static final int search_menu_title=0x7f060032;

  public static final int status_bar_notification_info_overflow=0x7f060033;

  /**
   * title_activity_about_us breaks the title_activity_ sequence with 0x7f0600e5. The next field,
   * title_activity_alef_dotted, goes back to 0x7f060038. Sorting by value would move this field
   * near the end of the class.
   */
  public static final int title_activity_about_us=0x7f0600e5;

  /**
   * From here to title_activity_write_word_in_statement, the title_activity_ fields other than
   * about_us climb by one per field. They run from 0x7f060038 to 0x7f0600d4, which is 0xd4 minus
   * 0x38 plus 1, or 157 values across 157 fields.
   */
  public static final int title_activity_alef_dotted=0x7f060038;

  public static final int title_activity_alphabet_list=0x7f060039;

  public static final int title_activity_alphabet_list2=0x7f06003a;

  public static final int title_activity_alphabet_list3=0x7f06003b;

  public static final int title_activity_alphabet_list4=0x7f06003c;

  public static final int title_activity_alphabet_list5=0x7f06003d;

  /**
   * This block starts at 0x7f06003e and ends at title_activity_alphabet_outline_paint_zhe,
   * 0x7f06005c. That gives 31 consecutive values for 31 fields, so the suffix list and the value
   * range grow together.
   */
  public static final int title_activity_alphabet_outline_paint=0x7f06003e;

  public static final int title_activity_alphabet_outline_paint_be=0x7f06003f;

  public static final int title_activity_alphabet_outline_paint_che=0x7f060040;

  public static final int title_activity_alphabet_outline_paint_de=0x7f060041;

  public static final int title_activity_alphabet_outline_paint_ein=0x7f060042;

  public static final int title_activity_alphabet_outline_paint_fe=0x7f060043;

  public static final int title_activity_alphabet_outline_paint_gaf=0x7f060044;

  public static final int title_activity_alphabet_outline_paint_ghaf=0x7f060045;

  public static final int title_activity_alphabet_outline_paint_ghein=0x7f060046;

  public static final int title_activity_alphabet_outline_paint_he2cheshm=0x7f060047;

  public static final int title_activity_alphabet_outline_paint_hejimi=0x7f060048;

  public static final int title_activity_alphabet_outline_paint_jim=0x7f060049;

  public static final int title_activity_alphabet_outline_paint_kaf=0x7f06004a;

  public static final int title_activity_alphabet_outline_paint_khe=0x7f06004b;

  public static final int title_activity_alphabet_outline_paint_lam=0x7f06004c;

  public static final int title_activity_alphabet_outline_paint_mim=0x7f06004d;

  public static final int title_activity_alphabet_outline_paint_nun=0x7f06004e;

  public static final int title_activity_alphabet_outline_paint_pe=0x7f06004f;

  public static final int title_activity_alphabet_outline_paint_re=0x7f060050;

  public static final int title_activity_alphabet_outline_paint_saad=0x7f060051;

  public static final int title_activity_alphabet_outline_paint_se3noghte=0x7f060052;

  public static final int title_activity_alphabet_outline_paint_shin=0x7f060053;

  public static final int title_activity_alphabet_outline_paint_sin=0x7f060054;

  public static final int title_activity_alphabet_outline_paint_te=0x7f060055;

  public static final int title_activity_alphabet_outline_paint_tedastedar=0x7f060056;

  public static final int title_activity_alphabet_outline_paint_vav=0x7f060057;

  public static final int title_activity_alphabet_outline_paint_ye=0x7f060058;

  public static final int title_activity_alphabet_outline_paint_zadastedar=0x7f060059;

  public static final int title_activity_alphabet_outline_paint_zal=0x7f06005a;

  public static final int title_activity_alphabet_outline_paint_ze=0x7f06005b;

  public static final int title_activity_alphabet_outline_paint_zhe=0x7f06005c;

  /**
   * The value 0x7f06005d follows the outline_paint block at 0x7f06005c with no gap. Adding a field
   * anywhere in this sorted run would shift, by one, every value that comes after it.
   */
  public static final int title_activity_alphabet_swipe=0x7f06005d;

  public static final int title_activity_attach_word_parts_arrow=0x7f06005e;

  public static final int title_activity_bakhshe_kalamat=0x7f06005f;

  public static final int title_activity_benevismenu=0x7f060060;

  public static final int title_activity_fill_table_with_words=0x7f060061;

  public static final int title_activity_find_alphabet_fill_with_color=0x7f060062;

  public static final int title_activity_find_alphabet_fill_with_color2=0x7f060063;

  public static final int title_activity_find_alphabet_fill_with_color3=0x7f060064;

  public static final int title_activity_find_alphabet_fill_with_color4=0x7f060065;

  public static final int title_activity_find_alphabet_fill_with_color5=0x7f060066;

  public static final int title_activity_find_correct_word_in_letter=0x7f060067;

  public static final int title_activity_find_name_of_alphabet_in_table=0x7f060068;

  public static final int title_activity_find_name_of_alphabet_in_table2=0x7f060069;

  public static final int title_activity_find_same_alphabet_start_end=0x7f06006a;

  public static final int title_activity_find_sedaye_akher_words=0x7f06006b;

  public static final int title_activity_find_sedaye_aval_words=0x7f06006c;

  public static final int title_activity_find_shekle_seda=0x7f06006d;

  public static final int title_activity_find_shekle_seda2=0x7f06006e;

  public static final int title_activity_find_shekle_seda3=0x7f06006f;

  public static final int title_activity_findalphabetofword=0x7f060070;

  public static final int title_activity_game_menu=0x7f060071;

  public static final int title_activity_ggg=0x7f060072;

  public static final int title_activity_kalame_sazi_menu=0x7f060073;

  public static final int title_activity_khale_goldoone=0x7f060074;

  public static final int title_activity_learn_alphabet=0x7f060075;

  public static final int title_activity_learn_alphabet2=0x7f060076;

  public static final int title_activity_learn_alphabet3=0x7f060077;

  public static final int title_activity_learn_alphabet4=0x7f060078;

  public static final int title_activity_main=0x7f060079;

  public static final int title_activity_make_statement_with_words=0x7f06007a;

  public static final int title_activity_make_words_with_parts=0x7f06007b;

  public static final int title_activity_moamamenu=0x7f06007c;

  public static final int title_activity_moamayi_menu=0x7f06007d;

  public static final int title_activity_number_of_parts=0x7f06007e;

  public static final int title_activity_peida_kardane_kalameye_dorost_menu=0x7f06007f;

  public static final int title_activity_peidakonmenu=0x7f060080;

  public static final int title_activity_rang_kardane_neshaneha=0x7f060081;

  public static final int title_activity_rang_kardane_neshaneha2=0x7f060082;

  public static final int title_activity_rang_kardane_neshaneha3=0x7f060083;

  public static final int title_activity_rang_kardani_menu=0x7f060084;

  /**
   * This block begins at 0x7f060085 and, as listed, runs through title_activity_showpictureoo2 at
   * 0x7f0600cd. Fields with the show_picture_ prefix and the showpicture prefix share one
   * ascending sequence, because names are compared character by character. For example,
   * showpicture_be_2 at 0x7f0600c2 follows show_picture_zhe2 at 0x7f0600c1.
   */
  public static final int title_activity_show_letter_alef=0x7f060085;

  public static final int title_activity_show_picture=0x7f060086;

  public static final int title_activity_show_picture_be_1=0x7f060087;

  public static final int title_activity_show_picture_che1=0x7f060088;

  public static final int title_activity_show_picture_che2=0x7f060089;

  public static final int title_activity_show_picture_daal2=0x7f06008a;

  public static final int title_activity_show_picture_de1=0x7f06008b;

  public static final int title_activity_show_picture_ein1=0x7f06008c;

  public static final int title_activity_show_picture_ein2=0x7f06008d;

  public static final int title_activity_show_picture_fe1=0x7f06008e;

  public static final int title_activity_show_picture_fe2=0x7f06008f;

  public static final int title_activity_show_picture_gaf1=0x7f060090;

  public static final int title_activity_show_picture_gaf2=0x7f060091;

  public static final int title_activity_show_picture_ghaf1=0x7f060092;

  public static final int title_activity_show_picture_ghaf2=0x7f060093;

  public static final int title_activity_show_picture_ghein1=0x7f060094;

  public static final int title_activity_show_picture_ghein2=0x7f060095;

  public static final int title_activity_show_picture_he2cheshm1=0x7f060096;

  public static final int title_activity_show_picture_he2cheshm2=0x7f060097;

  public static final int title_activity_show_picture_hejimi1=0x7f060098;

  public static final int title_activity_show_picture_hejimi2=0x7f060099;

  public static final int title_activity_show_picture_jim1=0x7f06009a;

  public static final int title_activity_show_picture_jim2=0x7f06009b;

  public static final int title_activity_show_picture_kaf1=0x7f06009c;

  public static final int title_activity_show_picture_kaf2=0x7f06009d;

  public static final int title_activity_show_picture_khe1=0x7f06009e;

  public static final int title_activity_show_picture_khe2=0x7f06009f;

  public static final int title_activity_show_picture_lam1=0x7f0600a0;

  public static final int title_activity_show_picture_lam2=0x7f0600a1;

  public static final int title_activity_show_picture_mim1=0x7f0600a2;

  public static final int title_activity_show_picture_mim2=0x7f0600a3;

  public static final int title_activity_show_picture_nun1=0x7f0600a4;

  public static final int title_activity_show_picture_nun2=0x7f0600a5;

  public static final int title_activity_show_picture_pe_1=0x7f0600a6;

  public static final int title_activity_show_picture_pe_2=0x7f0600a7;

  public static final int title_activity_show_picture_re1=0x7f0600a8;

  public static final int title_activity_show_picture_re2=0x7f0600a9;

  public static final int title_activity_show_picture_saad1=0x7f0600aa;

  public static final int title_activity_show_picture_saad2=0x7f0600ab;

  public static final int title_activity_show_picture_se1=0x7f0600ac;

  public static final int title_activity_show_picture_se3noghte2=0x7f0600ad;

  public static final int title_activity_show_picture_shin1=0x7f0600ae;

  public static final int title_activity_show_picture_shin2=0x7f0600af;

  public static final int title_activity_show_picture_sin1=0x7f0600b0;

  public static final int title_activity_show_picture_sin2=0x7f0600b1;

  public static final int title_activity_show_picture_te1=0x7f0600b2;

  public static final int title_activity_show_picture_te2=0x7f0600b3;

  public static final int title_activity_show_picture_tedastedar2=0x7f0600b4;

  public static final int title_activity_show_picture_vav1=0x7f0600b5;

  public static final int title_activity_show_picture_vav2=0x7f0600b6;

  public static final int title_activity_show_picture_ye1=0x7f0600b7;

  public static final int title_activity_show_picture_ye2=0x7f0600b8;

  public static final int title_activity_show_picture_zaad1=0x7f0600b9;

  public static final int title_activity_show_picture_zaad2=0x7f0600ba;

  public static final int title_activity_show_picture_zaal1=0x7f0600bb;

  public static final int title_activity_show_picture_zaal2=0x7f0600bc;

  public static final int title_activity_show_picture_ze1=0x7f0600bd;

  public static final int title_activity_show_picture_ze2=0x7f0600be;

  public static final int title_activity_show_picture_zedastedar2=0x7f0600bf;

  public static final int title_activity_show_picture_zhe1=0x7f0600c0;

  public static final int title_activity_show_picture_zhe2=0x7f0600c1;

  public static final int title_activity_showpicture_be_2=0x7f0600c2;

  /**
   * Here the showpicture fields continue the count: a1 at 0x7f0600c3, a2 at 0x7f0600c4 and aa1 at
   * 0x7f0600c5, each one higher than the field before.
   */
  public static final int title_activity_showpicturea1=0x7f0600c3;

  public static final int title_activity_showpicturea2=0x7f0600c4;

  public static final int title_activity_showpictureaa1=0x7f0600c5;

  public static final int title_activity_showpicturee1=0x7f0600c6;

  public static final int title_activity_showpicturee2=0x7f0600c7;

  public static final int title_activity_showpictureee1=0x7f0600c8;

  public static final int title_activity_showpictureee2=0x7f0600c9;

  public static final int title_activity_showpictureo1=0x7f0600ca;

  public static final int title_activity_showpictureo2=0x7f0600cb;

  public static final int title_activity_showpictureoo1=0x7f0600cc;

  public static final int title_activity_showpictureoo2=0x7f0600cd;

  /**
   * The last title_activity_ run goes from 0x7f0600ce to 0x7f0600d4 at write_word_in_statement.
   * The next value, 0x7f0600d5, is the first abc_font_family field near the top of the class.
   */
  public static final int title_activity_tasvire_dorost_menu=0x7f0600ce;

  public static final int title_activity_test1=0x7f0600cf;

  public static final int title_activity_test2=0x7f0600d0;

  public static final int title_activity_write_name_of_image=0x7f0600d1;

  public static final int title_activity_write_neshange_ja_oftade=0x7f0600d2;

  public static final int title_activity_write_part_two_of_word_in_table=0x7f0600d3;

  public static final int title_activity_write_word_in_statement=0x7f0600d4;

  /**
   * toast_crash holds the highest value, 0x7f0600e6, which is 2131099648 plus 230, or 2131099878.
   * The class has 231 fields, and the values from 0x7f060000 through 0x7f0600e6 also count 231, so
   * the IDs cover that whole range.
   */
  public static final int toast_crash=0x7f0600e6;
}
