package com.umeng;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int umeng_socialize_back_icon = 0x7f0803e7;
    public static final int umeng_socialize_btn_bg = 0x7f0803e8;
    public static final int umeng_socialize_copy = 0x7f0803e9;
    public static final int umeng_socialize_copyurl = 0x7f0803ea;
    public static final int umeng_socialize_delete = 0x7f0803eb;
    public static final int umeng_socialize_edit_bg = 0x7f0803ec;
    public static final int umeng_socialize_menu_default = 0x7f0803ee;
    public static final int umeng_socialize_more = 0x7f0803ef;
    public static final int umeng_socialize_share_music = 0x7f0803f0;
    public static final int umeng_socialize_share_video = 0x7f0803f1;
    public static final int umeng_socialize_share_web = 0x7f0803f2;

    private drawable() {}
  }

  public static final class id {
    public static final int progress_bar_parent = 0x7f0a03e7;
    public static final int root = 0x7f0a0439;
    public static final int socialize_image_view = 0x7f0a0491;
    public static final int socialize_text_view = 0x7f0a0492;
    public static final int umeng_back = 0x7f0a057a;
    public static final int umeng_del = 0x7f0a057b;
    public static final int umeng_image_edge = 0x7f0a057c;
    public static final int umeng_share_btn = 0x7f0a057d;
    public static final int umeng_share_icon = 0x7f0a057e;
    public static final int umeng_socialize_follow = 0x7f0a057f;
    public static final int umeng_socialize_follow_check = 0x7f0a0580;
    public static final int umeng_socialize_share_bottom_area = 0x7f0a0581;
    public static final int umeng_socialize_share_edittext = 0x7f0a0582;
    public static final int umeng_socialize_share_titlebar = 0x7f0a0583;
    public static final int umeng_socialize_share_word_num = 0x7f0a0584;
    public static final int umeng_socialize_titlebar = 0x7f0a0585;
    public static final int umeng_title = 0x7f0a0586;
    public static final int umeng_web_title = 0x7f0a0587;
    public static final int webView = 0x7f0a05c5;

    private id() {}
  }

  public static final class layout {
    public static final int socialize_share_menu_item = 0x7f0d0144;
    public static final int umeng_socialize_oauth_dialog = 0x7f0d0158;
    public static final int umeng_socialize_share = 0x7f0d0159;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 0x7f13003a;
    public static final int umeng_socialize_sharetodouban = 0x7f13020d;
    public static final int umeng_socialize_sharetolinkin = 0x7f13020e;
    public static final int umeng_socialize_sharetorenren = 0x7f13020f;
    public static final int umeng_socialize_sharetosina = 0x7f130210;
    public static final int umeng_socialize_sharetotencent = 0x7f130211;
    public static final int umeng_socialize_sharetotwitter = 0x7f130212;

    private string() {}
  }

  public static final class style {
    public static final int Theme_UMDefault = 0x7f1402a9;
    public static final int umeng_socialize_popup_dialog = 0x7f140476;

    private style() {}
  }
}
