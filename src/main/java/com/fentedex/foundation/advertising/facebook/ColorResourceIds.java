/*
 * Holds int constants, one per color resource name, for code that needs the identifier of a color
 * resource rather than a color value. Every field is static final with a constant initializer, so
 * Java copies each number into the classes that use it at compile time, and callers see a changed
 * value only after they are recompiled. The class is final, keeps no state, and computes nothing
 * at run time.
 */
package com.fentedex.foundation.advertising.facebook;

/**
 * Color resource IDs.
 */
public final class ColorResourceIds {
  /**
   * The numbers do not follow name order. This block mostly runs upward from 2131361891, but
   * abc_input_method_navigation_guard and the three abc_search_url_text_* variants drop back to
   * 2131361795 to 2131361798, so no ID can be inferred from the constant next to it.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131361891;
  public static final int abc_background_cache_hint_selector_material_light = 2131361892;
  public static final int abc_btn_colored_borderless_text_material = 2131361893;
  public static final int abc_btn_colored_text_material = 2131361894;
  public static final int abc_color_highlight_material = 2131361895;
  public static final int abc_hint_foreground_material_dark = 2131361896;
  public static final int abc_hint_foreground_material_light = 2131361897;
  public static final int abc_input_method_navigation_guard = 2131361795;
  public static final int abc_primary_text_disable_only_material_dark = 2131361898;
  public static final int abc_primary_text_disable_only_material_light = 2131361899;
  public static final int abc_primary_text_material_dark = 2131361900;
  public static final int abc_primary_text_material_light = 2131361901;
  public static final int abc_search_url_text = 2131361902;
  public static final int abc_search_url_text_normal = 2131361796;
  public static final int abc_search_url_text_pressed = 2131361797;
  public static final int abc_search_url_text_selected = 2131361798;
  public static final int abc_secondary_text_material_dark = 2131361903;
  public static final int abc_secondary_text_material_light = 2131361904;
  public static final int abc_tint_btn_checkable = 2131361905;
  public static final int abc_tint_default = 2131361906;
  public static final int abc_tint_edittext = 2131361907;
  public static final int abc_tint_seek_thumb = 2131361908;
  public static final int abc_tint_spinner = 2131361909;
  public static final int abc_tint_switch_thumb = 2131361910;
  public static final int abc_tint_switch_track = 2131361911;
  /**
   * For each name ending in _dark with a matching _light name in this class, the light value is
   * exactly one higher (accent_material_dark 2131361799, accent_material_light 2131361800). This
   * holds only within such a pair and links no pair to the next.
   */
  public static final int accent_material_dark = 2131361799;
  public static final int accent_material_light = 2131361800;
  public static final int background_floating_material_dark = 2131361801;
  public static final int background_floating_material_light = 2131361802;
  public static final int background_material_dark = 2131361803;
  public static final int background_material_light = 2131361804;
  public static final int bright_foreground_disabled_material_dark = 2131361806;
  public static final int bright_foreground_disabled_material_light = 2131361807;
  public static final int bright_foreground_inverse_material_dark = 2131361808;
  public static final int bright_foreground_inverse_material_light = 2131361809;
  public static final int bright_foreground_material_dark = 2131361810;
  public static final int bright_foreground_material_light = 2131361811;
  public static final int button_material_dark = 2131361812;
  public static final int button_material_light = 2131361813;
  /**
   * The two plain text entries and the tint use 2131361912 to 2131361914. Their default, disabled,
   * focused and pressed variants use 2131361815 to 2131361822, so each state is a separate ID and
   * must be referenced by its own name.
   */
  public static final int common_google_signin_btn_text_dark = 2131361912;
  public static final int common_google_signin_btn_text_dark_default = 2131361815;
  public static final int common_google_signin_btn_text_dark_disabled = 2131361816;
  public static final int common_google_signin_btn_text_dark_focused = 2131361817;
  public static final int common_google_signin_btn_text_dark_pressed = 2131361818;
  public static final int common_google_signin_btn_text_light = 2131361913;
  public static final int common_google_signin_btn_text_light_default = 2131361819;
  public static final int common_google_signin_btn_text_light_disabled = 2131361820;
  public static final int common_google_signin_btn_text_light_focused = 2131361821;
  public static final int common_google_signin_btn_text_light_pressed = 2131361822;
  public static final int common_google_signin_btn_tint = 2131361914;
  public static final int dim_foreground_disabled_material_dark = 2131361837;
  public static final int dim_foreground_disabled_material_light = 2131361838;
  public static final int dim_foreground_material_dark = 2131361839;
  public static final int dim_foreground_material_light = 2131361840;
  public static final int foreground_material_dark = 2131361841;
  public static final int foreground_material_light = 2131361842;
  public static final int highlighted_text_material_dark = 2131361844;
  public static final int highlighted_text_material_light = 2131361845;
  /**
   * The palette entries take consecutive values from 2131361847 to 2131361858 in the order
   * written, which is text order rather than shade order. For example, material_grey_50
   * (2131361854) sits between material_grey_300 (2131361853) and material_grey_600 (2131361855).
   */
  public static final int material_blue_grey_800 = 2131361847;
  public static final int material_blue_grey_900 = 2131361848;
  public static final int material_blue_grey_950 = 2131361849;
  public static final int material_deep_teal_200 = 2131361850;
  public static final int material_deep_teal_500 = 2131361851;
  public static final int material_grey_100 = 2131361852;
  public static final int material_grey_300 = 2131361853;
  public static final int material_grey_50 = 2131361854;
  public static final int material_grey_600 = 2131361855;
  public static final int material_grey_800 = 2131361856;
  public static final int material_grey_850 = 2131361857;
  public static final int material_grey_900 = 2131361858;
  /**
   * At 2131361794, notification_action_color_filter is the lowest value in this class, and
   * switch_thumb_material_light, at 2131361916, is the highest. Every other constant lies between
   * them, and no two constants share a value.
   */
  public static final int notification_action_color_filter = 2131361794;
  public static final int notification_icon_bg_color = 2131361862;
  public static final int notification_material_background_media_default_color = 2131361863;
  public static final int primary_dark_material_dark = 2131361864;
  public static final int primary_dark_material_light = 2131361865;
  public static final int primary_material_dark = 2131361866;
  public static final int primary_material_light = 2131361867;
  public static final int primary_text_default_material_dark = 2131361868;
  public static final int primary_text_default_material_light = 2131361869;
  public static final int primary_text_disabled_material_dark = 2131361870;
  public static final int primary_text_disabled_material_light = 2131361871;
  public static final int ripple_material_dark = 2131361879;
  public static final int ripple_material_light = 2131361880;
  public static final int secondary_text_default_material_dark = 2131361882;
  public static final int secondary_text_default_material_light = 2131361883;
  public static final int secondary_text_disabled_material_dark = 2131361884;
  public static final int secondary_text_disabled_material_light = 2131361885;
  public static final int switch_thumb_disabled_material_dark = 2131361886;
  public static final int switch_thumb_disabled_material_light = 2131361887;
  /**
   * These two, 2131361915 and 2131361916, sit apart from the switch_thumb_disabled and
   * switch_thumb_normal pairs at 2131361886 to 2131361889, so all six are distinct lookups.
   */
  public static final int switch_thumb_material_dark = 2131361915;
  public static final int switch_thumb_material_light = 2131361916;
  public static final int switch_thumb_normal_material_dark = 2131361888;
  public static final int switch_thumb_normal_material_light = 2131361889;
}
