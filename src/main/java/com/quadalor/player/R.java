package com.quadalor.player;

public final class R {
  private R() {}

  public static final class color {
    public static int Black_Smooth = 0x7f060000;

    public static int Deep_Red = 0x7f060001;

    public static int Gray_Smooth = 0x7f060002;

    public static int Red_Smooth = 0x7f060003;

    public static int black = 0x7f060025;

    public static int ic_launcher_background = 0x7f06009c;

    public static int text_color = 0x7f060356;

    public static int white = 0x7f060359;

    private color() {}
  }

  public static final class drawable {
    public static int advance_arrow = 0x7f080078;

    public static int close_x = 0x7f0800c4;

    public static int ic_baseline_fullscreen_24 = 0x7f080133;

    public static int ic_baseline_fullscreen_exit_24 = 0x7f080134;

    public static int ic_baseline_settings = 0x7f080135;

    public static int ic_baseline_volume_up_24 = 0x7f080136;

    public static int ic_baseline_watch = 0x7f080137;

    public static int ic_baseline_wb_sunny_24 = 0x7f080138;

    public static int ic_fiber_manual_record_red = 0x7f080149;

    public static int ic_forward_10_white = 0x7f08014b;

    public static int ic_launcher_background = 0x7f08016f;

    public static int ic_launcher_foreground = 0x7f080170;

    public static int ic_pause_white = 0x7f080200;

    public static int ic_replay_10_white = 0x7f080203;

    public static int live = 0x7f080213;

    public static int media_ic = 0x7f08022a;

    public static int media_icon_icon = 0x7f08022b;

    public static int play_button_icon = 0x7f08027b;

    public static int player_bg = 0x7f08027c;

    private drawable() {}
  }

  public static final class font {
    public static int baloo2_bold = 0x7f090000;

    public static int baloo2_extrabold = 0x7f090001;

    public static int baloo2_medium = 0x7f090002;

    public static int baloo2_regular = 0x7f090003;

    public static int baloo2_semibold = 0x7f090004;

    private font() {}
  }

  public static final class id {
    public static int Live_logo = 0x7f0a0005;

    public static int Play_Next_btn = 0x7f0a0008;

    public static int Skip_Intro_btn = 0x7f0a000e;

    public static int back_btn_img = 0x7f0a0065;

    public static int bottom_layout = 0x7f0a0070;

    public static int brightness = 0x7f0a0075;

    public static int brightnessLayout = 0x7f0a0076;

    public static int contentFirstName = 0x7f0a00ba;

    public static int contentSecondName = 0x7f0a00bc;

    public static int empty_flag = 0x7f0a00f1;

    public static int forward_layout = 0x7f0a0140;

    public static int gallery_list = 0x7f0a0144;

    public static int header = 0x7f0a014d;

    public static int img_Brightness = 0x7f0a0160;

    public static int img_Volume = 0x7f0a0161;

    public static int img_full_scr = 0x7f0a0162;

    public static int img_settings = 0x7f0a0163;

    public static int linearLayout = 0x7f0a017a;

    public static int live_tv = 0x7f0a0180;

    public static int playerSpeed = 0x7f0a022b;

    public static int player_view = 0x7f0a022c;

    public static int rewind_layout = 0x7f0a0239;

    public static int seekbar_layout = 0x7f0a025a;

    public static int thumb = 0x7f0a02af;

    public static int track_selection_dialog_cancel_button = 0x7f0a02bc;

    public static int track_selection_dialog_ok_button = 0x7f0a02bd;

    public static int track_selection_dialog_tab_layout = 0x7f0a02be;

    public static int track_selection_dialog_view_pager = 0x7f0a02bf;

    public static int volume = 0x7f0a02dd;

    public static int volumeLayout = 0x7f0a02de;

    public static int ytOverlay = 0x7f0a02eb;

    private id() {}
  }

  public static final class layout {
    public static int activity_download = 0x7f0d001c;

    public static int activity_videos_gallery = 0x7f0d001d;

    public static int item_layout_gallery = 0x7f0d0043;

    public static int main_player = 0x7f0d004d;

    public static int player_controlls = 0x7f0d009a;

    public static int track_selection_dialog = 0x7f0d009f;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f11001c;

    public static int close = 0x7f110063;

    public static int download = 0x7f110077;

    public static int invalid_download_link = 0x7f1100bc;

    public static int please_wait = 0x7f110142;

    public static int select_form_your_gallery = 0x7f110147;

    public static int start_downloading = 0x7f11014a;

    public static int track_selection_title = 0x7f11014d;

    public static int you_dont_have_videos_to_play = 0x7f11014e;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_AnimPlayer = 0x7f12004b;

    public static int FilePickerTheme = 0x7f120148;

    public static int Theme_AnimPlayer = 0x7f120250;

    public static int Theme_App_WhiteActionBar = 0x7f120251;

    public static int TrackSelectionDialogThemeOverlay = 0x7f120330;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;

    public static int network_security_config = 0x7f140002;

    public static int provider_paths = 0x7f140003;

    private xml() {}
  }
}
