/*
 * Maps dimension names to int identifiers, one public static final int per name, so other code can
 * name a size, margin, padding or text size instead of using a bare number. The class has no
 * methods and no instance state, and callers only read its fields. Each field is a compile-time
 * constant, so the Java compiler copies its value into every class that reads it. Names with
 * prefixes such as abc_, notification_ and place_autocomplete_ sit beside unprefixed ones such as
 * keyboardheight and textsize.
 */
package com.Eldalin.learnalphabet;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but nothing here uses an instance because every member is static.
 */
public final class R$dimen {
    /**
     * Fields are listed in name order, with capitalized names before lowercase ones as in a plain
     * character-code comparison, so NumberOfPartsHobabheight comes before aboutustextsize2. Values
     * do not follow that order, so no code should rely on a field's position or on neighbouring
     * fields having neighbouring values.
     */
    public static final int NumberOfPartsHobabheight = 2131165196;
    public static final int NumberOfPartsHobabwidth = 2131165197;
    public static final int aboutustextsize2 = 2131165198;
    /**
     * The abc_ names fall in two numeric runs. The low run is 2131165184 to 2131165195, from
     * abc_alert_dialog_button_bar_height up to abc_dialog_min_width_minor. The high run starts
     * here at 2131165249 and ends at 2131165308.
     */
    public static final int abc_action_bar_content_inset_material = 2131165249;
    public static final int abc_action_bar_content_inset_with_nav = 2131165250;
    /**
     * This value, 2131165185, is lower than the 2131165250 on the line above, which shows that
     * list order and value order differ.
     */
    public static final int abc_action_bar_default_height_material = 2131165185;
    public static final int abc_action_bar_default_padding_end_material = 2131165251;
    public static final int abc_action_bar_default_padding_start_material = 2131165252;
    public static final int abc_action_bar_elevation_material = 2131165254;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165255;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165256;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165257;
    public static final int abc_action_bar_progress_bar_size = 2131165186;
    public static final int abc_action_bar_stacked_max_height = 2131165258;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165259;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165260;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165261;
    public static final int abc_action_button_min_height_material = 2131165262;
    public static final int abc_action_button_min_width_material = 2131165263;
    public static final int abc_action_button_min_width_overflow_material = 2131165264;
    public static final int abc_alert_dialog_button_bar_height = 2131165184;
    public static final int abc_button_inset_horizontal_material = 2131165265;
    public static final int abc_button_inset_vertical_material = 2131165266;
    public static final int abc_button_padding_horizontal_material = 2131165267;
    public static final int abc_button_padding_vertical_material = 2131165268;
    public static final int abc_cascading_menus_min_smallest_width = 2131165269;
    public static final int abc_config_prefDialogWidth = 2131165189;
    public static final int abc_control_corner_material = 2131165270;
    public static final int abc_control_inset_material = 2131165271;
    public static final int abc_control_padding_material = 2131165272;
    public static final int abc_dialog_fixed_height_major = 2131165190;
    public static final int abc_dialog_fixed_height_minor = 2131165191;
    public static final int abc_dialog_fixed_width_major = 2131165192;
    public static final int abc_dialog_fixed_width_minor = 2131165193;
    public static final int abc_dialog_list_padding_vertical_material = 2131165273;
    public static final int abc_dialog_min_width_major = 2131165194;
    public static final int abc_dialog_min_width_minor = 2131165195;
    public static final int abc_dialog_padding_material = 2131165274;
    public static final int abc_dialog_padding_top_material = 2131165275;
    /**
     * abc_disabled_alpha_material_dark (2131165276) and disabled_alpha_material_dark (2131165309)
     * are separate fields with different values. Each name identifies its own entry, so swapping
     * one for the other changes which value is looked up.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165276;
    public static final int abc_disabled_alpha_material_light = 2131165277;
    public static final int abc_dropdownitem_icon_width = 2131165278;
    public static final int abc_dropdownitem_text_padding_left = 2131165279;
    public static final int abc_dropdownitem_text_padding_right = 2131165280;
    public static final int abc_edit_text_inset_bottom_material = 2131165281;
    public static final int abc_edit_text_inset_horizontal_material = 2131165282;
    public static final int abc_edit_text_inset_top_material = 2131165283;
    public static final int abc_floating_window_z = 2131165284;
    public static final int abc_list_item_padding_horizontal_material = 2131165285;
    public static final int abc_panel_menu_list_width = 2131165286;
    public static final int abc_progress_bar_height_material = 2131165287;
    public static final int abc_search_view_preferred_height = 2131165288;
    public static final int abc_search_view_preferred_width = 2131165289;
    public static final int abc_seekbar_track_background_height_material = 2131165290;
    public static final int abc_seekbar_track_progress_height_material = 2131165291;
    public static final int abc_select_dialog_padding_start_material = 2131165292;
    /**
     * abc_switch_padding is 2131165253, between abc_action_bar_default_padding_start_material
     * (2131165252) and abc_action_bar_elevation_material (2131165254), even though it is listed
     * much further down by name.
     */
    public static final int abc_switch_padding = 2131165253;
    public static final int abc_text_size_body_1_material = 2131165293;
    public static final int abc_text_size_body_2_material = 2131165294;
    public static final int abc_text_size_button_material = 2131165295;
    public static final int abc_text_size_caption_material = 2131165296;
    public static final int abc_text_size_display_1_material = 2131165297;
    public static final int abc_text_size_display_2_material = 2131165298;
    public static final int abc_text_size_display_3_material = 2131165299;
    public static final int abc_text_size_display_4_material = 2131165300;
    public static final int abc_text_size_headline_material = 2131165301;
    public static final int abc_text_size_large_material = 2131165302;
    public static final int abc_text_size_medium_material = 2131165303;
    public static final int abc_text_size_menu_header_material = 2131165304;
    public static final int abc_text_size_menu_material = 2131165305;
    public static final int abc_text_size_small_material = 2131165306;
    public static final int abc_text_size_subhead_material = 2131165307;
    /**
     * The two toolbar text sizes, 2131165187 here and 2131165188 below, belong to the low abc_
     * run. The other abc_text_size_ entries use 2131165293 to 2131165308.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131165187;
    public static final int abc_text_size_title_material = 2131165308;
    public static final int abc_text_size_title_material_toolbar = 2131165188;
    public static final int activity_horizontal_margin = 2131165199;
    public static final int activity_vertical_margin = 2131165200;
    /**
     * Unprefixed names such as this one, keyboardheight and levelcompletewidth fill the run from
     * 2131165196 to 2131165248 with no gaps. The disabled_alpha_material_ and
     * highlight_alpha_material_ entries lie outside it, at 2131165309 to 2131165313.
     */
    public static final int bakhshekalamatnote2marginleft = 2131165201;
    public static final int btn_text_size12 = 2131165202;
    public static final int disabled_alpha_material_dark = 2131165309;
    public static final int disabled_alpha_material_light = 2131165310;
    public static final int exitmenubuttons = 2131165203;
    public static final int filltableanswersheightpadding = 2131165204;
    public static final int filltableanswerstextsize = 2131165205;
    public static final int filltableblockheightpadding = 2131165206;
    public static final int findalphabetofworldblockheight = 2131165207;
    public static final int findalphabetofworldblockwidth = 2131165208;
    public static final int findcorrectworldballoonheight = 2131165209;
    public static final int findcorrectworldballoonwidth = 2131165210;
    public static final int findnameofAlphabetblockheight = 2131165211;
    public static final int findnameofAlphabetblockheightpadding = 2131165212;
    public static final int findnameofAlphabetblockwidth = 2131165213;
    public static final int findnameoftableblocktextsize = 2131165214;
    public static final int findsedayeakherframeheight = 2131165215;
    public static final int findsedayeakherframewidth = 2131165216;
    public static final int findsheklesedaanswersheight = 2131165217;
    public static final int findsheklesedaanswerswidth = 2131165218;
    public static final int findwordframe = 2131165219;
    public static final int frameclocktextsize = 2131165220;
    public static final int framecoloripadding = 2131165221;
    public static final int framepadding = 2131165222;
    public static final int highlight_alpha_material_colored = 2131165311;
    public static final int highlight_alpha_material_dark = 2131165312;
    public static final int highlight_alpha_material_light = 2131165313;
    public static final int keyboardheight = 2131165223;
    public static final int keyboardlettertextsize = 2131165224;
    public static final int khalegoldooneheight = 2131165225;
    public static final int khalegoldoonewidth = 2131165226;
    public static final int levelcompleteheight = 2131165227;
    public static final int levelcompletekeysheight = 2131165228;
    public static final int levelcompletekeyswidth = 2131165229;
    public static final int levelcompletewidth = 2131165230;
    public static final int makewordswithpartsanswersheight = 2131165231;
    public static final int makewordswithpartsanswerswidth = 2131165232;
    public static final int marginTop = 2131165233;
    /**
     * margintopbarg comes after marginTop because uppercase T sorts before lowercase t. Its value,
     * 2131165248, is the top of the unprefixed run and one below the first value of the high abc_
     * run.
     */
    public static final int margintopbarg = 2131165248;
    public static final int menubargsize = 2131165234;
    public static final int menunumberstextsize = 2131165235;
    /**
     * The three notification_ entries take 2131165314 to 2131165316, between the
     * highlight_alpha_material_ values and the place_autocomplete_ values.
     */
    public static final int notification_large_icon_height = 2131165314;
    public static final int notification_large_icon_width = 2131165315;
    public static final int notification_subtext_size = 2131165316;
    public static final int numberofpartstextsize = 2131165236;
    public static final int picturetextSize = 2131165237;
    /**
     * The ten place_autocomplete_ entries hold the highest values in the class, 2131165317 to
     * 2131165326.
     */
    public static final int place_autocomplete_button_padding = 2131165317;
    public static final int place_autocomplete_powered_by_google_height = 2131165318;
    public static final int place_autocomplete_powered_by_google_start = 2131165319;
    public static final int place_autocomplete_prediction_height = 2131165320;
    public static final int place_autocomplete_prediction_horizontal_margin = 2131165321;
    public static final int place_autocomplete_prediction_primary_text = 2131165322;
    public static final int place_autocomplete_prediction_secondary_text = 2131165323;
    public static final int place_autocomplete_progress_horizontal_margin = 2131165324;
    public static final int place_autocomplete_progress_size = 2131165325;
    public static final int place_autocomplete_separator_start = 2131165326;
    public static final int plusmarginleft = 2131165238;
    public static final int plustextSize = 2131165239;
    public static final int rangkardaneneshanehaballoontextsize = 2131165240;
    public static final int shapeSize = 2131165241;
    public static final int starmenusize = 2131165242;
    /**
     * Callers refer to these fields by name, so renaming one breaks each reference. Because the
     * values are inlined, a changed number only reaches callers once they are recompiled.
     */
    public static final int textsize = 2131165243;
    public static final int wholekeyboardheight = 2131165244;
    public static final int writeNeshaneJaOftadeEtwidth = 2131165245;
    public static final int writeParttwoOfWordblockheight = 2131165246;
    /**
     * The last field by name, writeWordInStatementTextSize, has value 2131165247, so the final
     * field in the list is not the largest value.
     */
    public static final int writeWordInStatementTextSize = 2131165247;
}
