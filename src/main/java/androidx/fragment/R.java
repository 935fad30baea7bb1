package androidx.fragment;

public final class R {
  private R() {}

  public static final class anim {
    public static int fragment_fast_out_extra_slow_in = 0x7f01001c;

    private anim() {}
  }

  public static final class animator {
    public static int fragment_close_enter = 0x7f020003;

    public static int fragment_close_exit = 0x7f020004;

    public static int fragment_fade_enter = 0x7f020005;

    public static int fragment_fade_exit = 0x7f020006;

    public static int fragment_open_enter = 0x7f020007;

    public static int fragment_open_exit = 0x7f020008;

    private animator() {}
  }

  public static final class attr {
    public static int alpha = 0x7f040030;

    public static int font = 0x7f04023e;

    public static int fontProviderAuthority = 0x7f040240;

    public static int fontProviderCerts = 0x7f040241;

    public static int fontProviderFetchStrategy = 0x7f040242;

    public static int fontProviderFetchTimeout = 0x7f040243;

    public static int fontProviderPackage = 0x7f040244;

    public static int fontProviderQuery = 0x7f040245;

    public static int fontStyle = 0x7f040247;

    public static int fontVariationSettings = 0x7f040248;

    public static int fontWeight = 0x7f040249;

    public static int ttcIndex = 0x7f040535;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 0x7f06031e;

    public static int notification_icon_bg_color = 0x7f06031f;

    public static int ripple_material_light = 0x7f060340;

    public static int secondary_text_default_material_light = 0x7f060342;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 0x7f07007a;

    public static int compat_button_inset_vertical_material = 0x7f07007b;

    public static int compat_button_padding_horizontal_material = 0x7f07007c;

    public static int compat_button_padding_vertical_material = 0x7f07007d;

    public static int compat_control_corner_material = 0x7f07007e;

    public static int compat_notification_large_icon_max_height = 0x7f07007f;

    public static int compat_notification_large_icon_max_width = 0x7f070080;

    public static int notification_action_icon_size = 0x7f07035f;

    public static int notification_action_text_size = 0x7f070360;

    public static int notification_big_circle_margin = 0x7f070361;

    public static int notification_content_margin_start = 0x7f070362;

    public static int notification_large_icon_height = 0x7f070363;

    public static int notification_large_icon_width = 0x7f070364;

    public static int notification_main_column_padding_top = 0x7f070365;

    public static int notification_media_narrow_margin = 0x7f070366;

    public static int notification_right_icon_size = 0x7f070367;

    public static int notification_right_side_padding_top = 0x7f070368;

    public static int notification_small_icon_background_padding = 0x7f070369;

    public static int notification_small_icon_size_as_large = 0x7f07036a;

    public static int notification_subtext_size = 0x7f07036b;

    public static int notification_top_pad = 0x7f07036c;

    public static int notification_top_pad_large_text = 0x7f07036d;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 0x7f08026e;

    public static int notification_bg = 0x7f08026f;

    public static int notification_bg_low = 0x7f080270;

    public static int notification_bg_low_normal = 0x7f080271;

    public static int notification_bg_low_pressed = 0x7f080272;

    public static int notification_bg_normal = 0x7f080273;

    public static int notification_bg_normal_pressed = 0x7f080274;

    public static int notification_icon_background = 0x7f080275;

    public static int notification_template_icon_bg = 0x7f080277;

    public static int notification_template_icon_low_bg = 0x7f080278;

    public static int notification_tile_bg = 0x7f080279;

    public static int notify_panel_notification_icon_bg = 0x7f08027a;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 0x7f0a0012;

    public static int accessibility_custom_action_0 = 0x7f0a0013;

    public static int accessibility_custom_action_1 = 0x7f0a0014;

    public static int accessibility_custom_action_10 = 0x7f0a0015;

    public static int accessibility_custom_action_11 = 0x7f0a0016;

    public static int accessibility_custom_action_12 = 0x7f0a0017;

    public static int accessibility_custom_action_13 = 0x7f0a0018;

    public static int accessibility_custom_action_14 = 0x7f0a0019;

    public static int accessibility_custom_action_15 = 0x7f0a001a;

    public static int accessibility_custom_action_16 = 0x7f0a001b;

    public static int accessibility_custom_action_17 = 0x7f0a001c;

    public static int accessibility_custom_action_18 = 0x7f0a001d;

    public static int accessibility_custom_action_19 = 0x7f0a001e;

    public static int accessibility_custom_action_2 = 0x7f0a001f;

    public static int accessibility_custom_action_20 = 0x7f0a0020;

    public static int accessibility_custom_action_21 = 0x7f0a0021;

    public static int accessibility_custom_action_22 = 0x7f0a0022;

    public static int accessibility_custom_action_23 = 0x7f0a0023;

    public static int accessibility_custom_action_24 = 0x7f0a0024;

    public static int accessibility_custom_action_25 = 0x7f0a0025;

    public static int accessibility_custom_action_26 = 0x7f0a0026;

    public static int accessibility_custom_action_27 = 0x7f0a0027;

    public static int accessibility_custom_action_28 = 0x7f0a0028;

    public static int accessibility_custom_action_29 = 0x7f0a0029;

    public static int accessibility_custom_action_3 = 0x7f0a002a;

    public static int accessibility_custom_action_30 = 0x7f0a002b;

    public static int accessibility_custom_action_31 = 0x7f0a002c;

    public static int accessibility_custom_action_4 = 0x7f0a002d;

    public static int accessibility_custom_action_5 = 0x7f0a002e;

    public static int accessibility_custom_action_6 = 0x7f0a002f;

    public static int accessibility_custom_action_7 = 0x7f0a0030;

    public static int accessibility_custom_action_8 = 0x7f0a0031;

    public static int accessibility_custom_action_9 = 0x7f0a0032;

    public static int action_container = 0x7f0a003e;

    public static int action_divider = 0x7f0a0040;

    public static int action_image = 0x7f0a0041;

    public static int action_text = 0x7f0a0047;

    public static int actions = 0x7f0a0048;

    public static int async = 0x7f0a005f;

    public static int blocking = 0x7f0a006d;

    public static int chronometer = 0x7f0a00a9;

    public static int dialog_button = 0x7f0a00d6;

    public static int forever = 0x7f0a013f;

    public static int fragment_container_view_tag = 0x7f0a0141;

    public static int icon = 0x7f0a0155;

    public static int icon_group = 0x7f0a0159;

    public static int info = 0x7f0a0167;

    public static int italic = 0x7f0a016a;

    public static int line1 = 0x7f0a0177;

    public static int line3 = 0x7f0a0178;

    public static int normal = 0x7f0a0203;

    public static int notification_background = 0x7f0a0205;

    public static int notification_main_column = 0x7f0a0206;

    public static int notification_main_column_container = 0x7f0a0207;

    public static int right_icon = 0x7f0a023c;

    public static int right_side = 0x7f0a023d;

    public static int special_effects_controller_view_tag = 0x7f0a026e;

    public static int tag_accessibility_actions = 0x7f0a028e;

    public static int tag_accessibility_clickable_spans = 0x7f0a028f;

    public static int tag_accessibility_heading = 0x7f0a0290;

    public static int tag_accessibility_pane_title = 0x7f0a0291;

    public static int tag_screen_reader_focusable = 0x7f0a0295;

    public static int tag_transition_group = 0x7f0a0297;

    public static int tag_unhandled_key_event_manager = 0x7f0a0298;

    public static int tag_unhandled_key_listeners = 0x7f0a0299;

    public static int text = 0x7f0a029b;

    public static int text2 = 0x7f0a029c;

    public static int time = 0x7f0a02b0;

    public static int title = 0x7f0a02b1;

    public static int view_tree_lifecycle_owner = 0x7f0a02d7;

    public static int view_tree_saved_state_registry_owner = 0x7f0a02d9;

    public static int view_tree_view_model_store_owner = 0x7f0a02da;

    public static int visible_removing_fragment_view_tag = 0x7f0a02dc;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 0x7f0b004c;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 0x7f0d0025;

    public static int notification_action = 0x7f0d008b;

    public static int notification_action_tombstone = 0x7f0d008c;

    public static int notification_template_custom_big = 0x7f0d0093;

    public static int notification_template_icon_group = 0x7f0d0094;

    public static int notification_template_part_chronometer = 0x7f0d0098;

    public static int notification_template_part_time = 0x7f0d0099;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 0x7f11014b;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 0x7f1201fa;

    public static int TextAppearance_Compat_Notification_Info = 0x7f1201fb;

    public static int TextAppearance_Compat_Notification_Line2 = 0x7f1201fd;

    public static int TextAppearance_Compat_Notification_Time = 0x7f120200;

    public static int TextAppearance_Compat_Notification_Title = 0x7f120202;

    public static int Widget_Compat_NotificationActionContainer = 0x7f12037a;

    public static int Widget_Compat_NotificationActionText = 0x7f12037b;

    private style() {}
  }

  public static final class styleable {
    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#alpha}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     */
    public static int ColorStateListItem_alpha = 3;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#alpha}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     */
    public static int ColorStateListItem_android_alpha = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#color}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     */
    public static int ColorStateListItem_android_color = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#lStar}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     */
    public static int ColorStateListItem_android_lStar = 2;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#lStar}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     */
    public static int ColorStateListItem_lStar = 4;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#font}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_android_font = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontStyle}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_android_fontStyle = 2;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontVariationSettings}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_android_fontVariationSettings = 4;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontWeight}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_android_fontWeight = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#ttcIndex}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_android_ttcIndex = 3;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#font}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_font = 5;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#fontStyle}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_fontStyle = 6;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#fontVariationSettings}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_fontVariationSettings = 7;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#fontWeight}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_fontWeight = 8;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#ttcIndex}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     */
    public static int FontFamilyFont_ttcIndex = 9;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#fontProviderAuthority}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderAuthority = 0;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#fontProviderCerts}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderCerts = 1;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#fontProviderFetchStrategy}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderFetchStrategy = 2;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#fontProviderFetchTimeout}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderFetchTimeout = 3;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#fontProviderPackage}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderPackage = 4;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#fontProviderQuery}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderQuery = 5;

    /**
     * <p>This symbol is the offset where the {@link androidx.fragment.R.attr#fontProviderSystemFontFamily}
     * attribute's value can be found in the {@link #FontFamily} array.
     */
    public static int FontFamily_fontProviderSystemFontFamily = 6;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#name}
     * attribute's value can be found in the {@link #FragmentContainerView} array.
     */
    public static int FragmentContainerView_android_name = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#tag}
     * attribute's value can be found in the {@link #FragmentContainerView} array.
     */
    public static int FragmentContainerView_android_tag = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#id}
     * attribute's value can be found in the {@link #Fragment} array.
     */
    public static int Fragment_android_id = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#name}
     * attribute's value can be found in the {@link #Fragment} array.
     */
    public static int Fragment_android_name = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#tag}
     * attribute's value can be found in the {@link #Fragment} array.
     */
    public static int Fragment_android_tag = 2;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#color}
     * attribute's value can be found in the {@link #GradientColorItem} array.
     */
    public static int GradientColorItem_android_color = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#offset}
     * attribute's value can be found in the {@link #GradientColorItem} array.
     */
    public static int GradientColorItem_android_offset = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     */
    public static int GradientColor_android_centerColor = 7;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerX}
     * attribute's value can be found in the {@link #GradientColor} array.
     */
    public static int GradientColor_android_centerX = 3;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerY}
     * attribute's value can be found in the {@link #GradientColor} array.
     */
    public static int GradientColor_android_centerY = 4;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     */
    public static int GradientColor_android_endColor = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endX}
     * attribute's value can be found in the {@link #GradientColor} array.
     */
    public static int GradientColor_android_endX = 10;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endY}
     * attribute's value can be found in the {@link #GradientColor} array.
     */
    public static int GradientColor_android_endY = 11;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#gradientRadius}
     * attribute's value can be found in the {@link #GradientColor} array.
     */
    public static int GradientColor_android_gradientRadius = 5;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     */
    public static int GradientColor_android_startColor = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startX}
     * attribute's value can be found in the {@link #GradientColor} array.
     */
    public static int GradientColor_android_startX = 8;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startY}
     * attribute's value can be found in the {@link #GradientColor} array.
     */
    public static int GradientColor_android_startY = 9;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#tileMode}
     * attribute's value can be found in the {@link #GradientColor} array.
     */
    public static int GradientColor_android_tileMode = 6;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#type}
     * attribute's value can be found in the {@link #GradientColor} array.
     */
    public static int GradientColor_android_type = 2;

    /**
     * Attributes that can be used with a ColorStateListItem.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #ColorStateListItem_alpha androidx.fragment:alpha}</code></td><td></td></tr>
     * <tr><td><code>{@link #ColorStateListItem_android_alpha android:alpha}</code></td><td></td></tr>
     * <tr><td><code>{@link #ColorStateListItem_android_color android:color}</code></td><td></td></tr>
     * <tr><td><code>{@link #ColorStateListItem_android_lStar android:lStar}</code></td><td></td></tr>
     * <tr><td><code>{@link #ColorStateListItem_lStar androidx.fragment:lStar}</code></td><td></td></tr>
     * </table>
     * @see #ColorStateListItem_alpha
     * @see #ColorStateListItem_android_alpha
     * @see #ColorStateListItem_android_color
     * @see #ColorStateListItem_android_lStar
     * @see #ColorStateListItem_lStar
     */
    public static int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f040030,
      0x7f0402ac
    };

    /**
     * Attributes that can be used with a FontFamily.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderAuthority androidx.fragment:fontProviderAuthority}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderCerts androidx.fragment:fontProviderCerts}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderFetchStrategy androidx.fragment:fontProviderFetchStrategy}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderFetchTimeout androidx.fragment:fontProviderFetchTimeout}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderPackage androidx.fragment:fontProviderPackage}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderQuery androidx.fragment:fontProviderQuery}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderSystemFontFamily androidx.fragment:fontProviderSystemFontFamily}</code></td><td></td></tr>
     * </table>
     * @see #FontFamily_fontProviderAuthority
     * @see #FontFamily_fontProviderCerts
     * @see #FontFamily_fontProviderFetchStrategy
     * @see #FontFamily_fontProviderFetchTimeout
     * @see #FontFamily_fontProviderPackage
     * @see #FontFamily_fontProviderQuery
     * @see #FontFamily_fontProviderSystemFontFamily
     */
    public static int[] FontFamily = {
      0x7f040240, 0x7f040241, 0x7f040242, 0x7f040243,
      0x7f040244, 0x7f040245, 0x7f040246
    };

    /**
     * Attributes that can be used with a FontFamilyFont.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_font android:font}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_fontStyle android:fontStyle}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_fontVariationSettings android:fontVariationSettings}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_fontWeight android:fontWeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_ttcIndex android:ttcIndex}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_font androidx.fragment:font}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_fontStyle androidx.fragment:fontStyle}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_fontVariationSettings androidx.fragment:fontVariationSettings}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_fontWeight androidx.fragment:fontWeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_ttcIndex androidx.fragment:ttcIndex}</code></td><td></td></tr>
     * </table>
     * @see #FontFamilyFont_android_font
     * @see #FontFamilyFont_android_fontStyle
     * @see #FontFamilyFont_android_fontVariationSettings
     * @see #FontFamilyFont_android_fontWeight
     * @see #FontFamilyFont_android_ttcIndex
     * @see #FontFamilyFont_font
     * @see #FontFamilyFont_fontStyle
     * @see #FontFamilyFont_fontVariationSettings
     * @see #FontFamilyFont_fontWeight
     * @see #FontFamilyFont_ttcIndex
     */
    public static int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
      0x01010570, 0x7f04023e, 0x7f040247, 0x7f040248,
      0x7f040249, 0x7f040535
    };

    /**
     * Attributes that can be used with a Fragment.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #Fragment_android_id android:id}</code></td><td></td></tr>
     * <tr><td><code>{@link #Fragment_android_name android:name}</code></td><td></td></tr>
     * <tr><td><code>{@link #Fragment_android_tag android:tag}</code></td><td></td></tr>
     * </table>
     * @see #Fragment_android_id
     * @see #Fragment_android_name
     * @see #Fragment_android_tag
     */
    public static int[] Fragment = {
      0x01010003, 0x010100d0, 0x010100d1
    };

    /**
     * Attributes that can be used with a FragmentContainerView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #FragmentContainerView_android_name android:name}</code></td><td></td></tr>
     * <tr><td><code>{@link #FragmentContainerView_android_tag android:tag}</code></td><td></td></tr>
     * </table>
     * @see #FragmentContainerView_android_name
     * @see #FragmentContainerView_android_tag
     */
    public static int[] FragmentContainerView = {
      0x01010003, 0x010100d1
    };

    /**
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #GradientColor_android_centerColor android:centerColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_centerX android:centerX}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_centerY android:centerY}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_endColor android:endColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_endX android:endX}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_endY android:endY}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_gradientRadius android:gradientRadius}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_startColor android:startColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_startX android:startX}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_startY android:startY}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_tileMode android:tileMode}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_type android:type}</code></td><td></td></tr>
     * </table>
     * @see #GradientColor_android_centerColor
     * @see #GradientColor_android_centerX
     * @see #GradientColor_android_centerY
     * @see #GradientColor_android_endColor
     * @see #GradientColor_android_endX
     * @see #GradientColor_android_endY
     * @see #GradientColor_android_gradientRadius
     * @see #GradientColor_android_startColor
     * @see #GradientColor_android_startX
     * @see #GradientColor_android_startY
     * @see #GradientColor_android_tileMode
     * @see #GradientColor_android_type
     */
    public static int[] GradientColor = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
      0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
      0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    /**
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #GradientColorItem_android_color android:color}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColorItem_android_offset android:offset}</code></td><td></td></tr>
     * </table>
     * @see #GradientColorItem_android_color
     * @see #GradientColorItem_android_offset
     */
    public static int[] GradientColorItem = {
      0x010101a5, 0x01010514
    };

    private styleable() {}
  }
}
