package com.zalmenia.merkezbankasi;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs = 2130903040;

    public static int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static int com_google_android_gms_fonts_certs_prod = 2130903042;
  }

  public static final class attr {
    private attr() {}

    public static int menu_icon = 2130969140;
  }

  public static final class color {
    private color() {}

    public static int aciktema_backround = 2131099675;

    public static int aciktema_chart_btn_actif_text = 2131099676;

    public static int aciktema_dovizsaat_textcolor = 2131099677;

    public static int aciktema_doviztitle_bg = 2131099678;

    public static int aciktema_doviztitle_textcolor = 2131099679;

    public static int aciktema_notifi_backround = 2131099680;

    public static int aciktema_tab_cizgi = 2131099681;

    public static int aciktema_tab_icon = 2131099682;

    public static int aciktema_tab_icon_aktif = 2131099683;

    public static int aciktema_tab_text = 2131099684;

    public static int aciktema_text_ayni = 2131099685;

    public static int aciktema_text_kirmizi = 2131099686;

    public static int aciktema_text_yesil = 2131099687;

    public static int aciktema_textcolor = 2131099688;

    public static int black = 2131099695;

    public static int chartGrafik = 2131099712;

    public static int chart_bg_color = 2131099713;

    public static int chart_btn_aktif_bg = 2131099714;

    public static int chart_btn_bg = 2131099715;

    public static int chart_btn_stroke = 2131099716;

    public static int chart_btn_textcolor_aktif = 2131099717;

    public static int chart_btn_textcolor_pasif = 2131099718;

    public static int chart_coldurma_color = 2131099719;

    public static int chart_line_color = 2131099720;

    public static int chart_popup_bg_color = 2131099721;

    public static int chart_popup_text1_color = 2131099722;

    public static int chart_popup_text2_color = 2131099723;

    public static int chart_xy_color = 2131099724;

    public static int drawer_bg_color = 2131099779;

    public static int drawer_image_textcolor = 2131099780;

    public static int drawer_menu_up_textcolor = 2131099781;

    public static int drawer_switch_icon_style = 2131099782;

    public static int drawer_test1_color = 2131099783;

    public static int drawer_text2_color = 2131099784;

    public static int purple_200 = 2131099881;

    public static int purple_500 = 2131099882;

    public static int purple_700 = 2131099883;

    public static int search_iconscolor = 2131099887;

    public static int search_textcolor = 2131099888;

    public static int spinner_popup_backround_color = 2131099893;

    public static int spinner_popup_text_color = 2131099894;

    public static int spinner_text_color = 2131099895;

    public static int splashscrean_bg = 2131099896;

    public static int tab_backround = 2131099903;

    public static int teal_200 = 2131099904;

    public static int teal_700 = 2131099905;

    public static int white = 2131099910;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 2131165263;

    public static int activity_vertical_margin = 2131165264;

    public static int chart_hesapla_alis_saris_value_size = 2131165271;

    public static int chart_hesapla_alis_satis_size = 2131165272;

    public static int chart_linewidth = 2131165273;

    public static int fab_margin = 2131165331;

    public static int nav_header_height = 2131165513;

    public static int nav_header_vertical_spacing = 2131165514;

    public static int tollbar_arama_genislik = 2131165535;

    public static int tollbar_yukseklik = 2131165536;
  }

  public static final class drawable {
    private drawable() {}

    public static int aed = 2131230816;

    public static int all = 2131230817;

    public static int altin = 2131230818;

    public static int altin_bilezik = 2131230819;

    public static int altin_gumus = 2131230820;

    public static int altin_icon = 2131230821;

    public static int altin_kulce = 2131230822;

    public static int arama = 2131230823;

    public static int arrow_yellow = 2131230824;

    public static int ars = 2131230825;

    public static int aud = 2131230826;

    public static int azn = 2131230829;

    public static int background_yellow = 2131230830;

    public static int bam = 2131230831;

    public static int bg_chart_popup = 2131230832;

    public static int bg_drawer_title = 2131230833;

    public static int bgn = 2131230834;

    public static int bhd = 2131230835;

    public static int bitcoin_icon = 2131230836;

    public static int borsa_icon = 2131230837;

    public static int brl = 2131230838;

    public static int byr = 2131230847;

    public static int cad = 2131230848;

    public static int calculate = 2131230849;

    public static int chart_bg_border_endusuk = 2131230850;

    public static int chart_bg_border_enyuksek = 2131230851;

    public static int chart_btn_aktif_bg = 2131230852;

    public static int chart_btn_pasif_bg = 2131230853;

    public static int chart_gradient = 2131230854;

    public static int chf = 2131230855;

    public static int clock_icon = 2131230856;

    public static int clp = 2131230857;

    public static int cny = 2131230858;

    public static int coner = 2131230878;

    public static int cop = 2131230879;

    public static int crc = 2131230880;

    public static int csk = 2131230881;

    public static int dkk = 2131230888;

    public static int doviz_icon = 2131230889;

    public static int dzd = 2131230890;

    public static int egp = 2131230891;

    public static int eur = 2131230892;

    public static int gbp = 2131230893;

    public static int gel = 2131230894;

    public static int gold_dollar = 2131230895;

    public static int gold_euro = 2131230896;

    public static int haberler_defult_border = 2131230899;

    public static int haberler_selected_border = 2131230900;

    public static int hkd = 2131230901;

    public static int hrk = 2131230902;

    public static int huf = 2131230903;

    public static int ic_baseline_arrow_back_24 = 2131230904;

    public static int ic_baseline_menu_24 = 2131230905;

    public static int ic_dashboard_black_24dp = 2131230906;

    public static int ic_home_black_24dp = 2131230907;

    public static int ic_launcher_background = 2131230908;

    public static int ic_launcher_foreground = 2131230909;

    public static int ic_notifications_black_24dp = 2131230914;

    public static int ic_search_black_24dp = 2131230915;

    public static int idr = 2131230916;

    public static int ils = 2131230917;

    public static int index_icon = 2131230918;

    public static int info_icon = 2131230919;

    public static int inr = 2131230920;

    public static int iqd = 2131230921;

    public static int irr = 2131230922;

    public static int isk = 2131230923;

    public static int item_dot_border = 2131230924;

    public static int jod = 2131230925;

    public static int jpy = 2131230926;

    public static int krw = 2131230927;

    public static int kwd = 2131230928;

    public static int kzt = 2131230929;

    public static int lbp = 2131230930;

    public static int lkr = 2131230931;

    public static int ltl = 2131230932;

    public static int lvl = 2131230933;

    public static int lyd = 2131230934;

    public static int mad = 2131230935;

    public static int mdl = 2131230943;

    public static int menu_gecici = 2131230944;

    public static int menu_icon_blk = 2131230945;

    public static int mkd = 2131230946;

    public static int mxn = 2131230956;

    public static int myr = 2131230957;

    public static int nok = 2131230959;

    public static int ntv = 2131230972;

    public static int nzd = 2131230973;

    public static int omr = 2131230976;

    public static int pen = 2131230977;

    public static int php = 2131230978;

    public static int pkr = 2131230979;

    public static int pln = 2131230980;

    public static int qar = 2131230981;

    public static int replace_arrow = 2131230982;

    public static int ron = 2131230983;

    public static int rsd = 2131230984;

    public static int rub = 2131230985;

    public static int sar = 2131230986;

    public static int sek = 2131230987;

    public static int sgd = 2131230988;

    public static int side_nav_bar = 2131230989;

    public static int splash_background = 2131230990;

    public static int splashscreen = 2131230991;

    public static int syp = 2131230992;

    public static int thb = 2131230994;

    public static int tnd = 2131230995;

    public static int tur = 2131230998;

    public static int twd = 2131230999;

    public static int uah = 2131231000;

    public static int usd = 2131231001;

    public static int uyu = 2131231002;

    public static int zar = 2131231003;

    public static int zoom = 2131231004;
  }

  public static final class font {
    private font() {}

    public static int muller_medium = 2131296256;

    public static int regular = 2131296257;
  }

  public static final class id {
    private id() {}

    public static int AnaFragment = 2131361793;

    public static int ChartFragment = 2131361797;

    public static int EditTextHesaplaCarpan = 2131361798;

    public static int HesaplamaFragment = 2131361800;

    public static int action_AnaFragment_to_ChartFragment = 2131361845;

    public static int action_AnaFragment_to_HesaplamaFragment = 2131361846;

    public static int adView = 2131361866;

    public static int ad_card_view = 2131361867;

    public static int altcizgi_altin = 2131361874;

    public static int altcizgi_bitcoin = 2131361875;

    public static int altcizgi_borsa = 2131361876;

    public static int altcizgi_doviz = 2131361877;

    public static int altcizgi_index = 2131361878;

    public static int appBar = 2131361882;

    public static int app_bar_hesapla = 2131361883;

    public static int app_bar_search = 2131361884;

    public static int ara_balik_altin = 2131361885;

    public static int ara_balik_borsa = 2131361886;

    public static int ara_balik_doviz = 2131361887;

    public static int ara_balik_pariteler = 2131361888;

    public static int bannerContainer = 2131361895;

    public static int banner_container = 2131361896;

    public static int baslik = 2131361899;

    public static int bottomNavigationView1 = 2131361904;

    public static int btnAy = 2131361911;

    public static int btnGun = 2131361912;

    public static int btnHafta = 2131361913;

    public static int btnYil = 2131361914;

    public static int btn_altin = 2131361915;

    public static int btn_bitcoin = 2131361916;

    public static int btn_borsa = 2131361917;

    public static int btn_doviz = 2131361918;

    public static int btn_index = 2131361919;

    public static int btn_yerdegistir = 2131361920;

    public static int butonlar = 2131361921;

    public static int chart = 2131361931;

    public static int chartEnlerButonsContiner = 2131361932;

    public static int conBack = 2131361945;

    public static int conGazete = 2131361946;

    public static int conLoading = 2131361947;

    public static int conSiteler = 2131361948;

    public static int conTop = 2131361949;

    public static int conUpHorizantal = 2131361950;

    public static int conUst = 2131361951;

    public static int cont_butonlar = 2131361953;

    public static int continerNested = 2131361957;

    public static int continerRecycler = 2131361958;

    public static int continer_aratitle = 2131361959;

    public static int continer_popup_textler = 2131361960;

    public static int drawer_layout = 2131361991;

    public static int editTextHesaplaDeger = 2131361996;

    public static int exitApp = 2131362002;

    public static int frameBorder = 2131362017;

    public static int frameLayout = 2131362018;

    public static int haberler = 2131362028;

    public static int imageView = 2131362040;

    public static int imageView3 = 2131362041;

    public static int imageViewNekadar = 2131362042;

    public static int imageViewTrToplam = 2131362043;

    public static int imgAltinIcon = 2131362044;

    public static int imgClose = 2131362045;

    public static int imgLogo = 2131362046;

    public static int img_altin = 2131362047;

    public static int img_bitcoin = 2131362048;

    public static int img_borsa = 2131362049;

    public static int img_doviz = 2131362050;

    public static int img_index = 2131362051;

    public static int menu_bottom = 2131362070;

    public static int menu_top = 2131362071;

    public static int nav_graph = 2131362105;

    public static int nav_host_fragment = 2131362106;

    public static int nav_view = 2131362108;

    public static int oylaApp = 2131362123;

    public static int parentLayout = 2131362127;

    public static int paylasApp = 2131362134;

    public static int progressBar = 2131362140;

    public static int progressBar2 = 2131362141;

    public static int radioAlis = 2131362145;

    public static int radioSatis = 2131362146;

    public static int radio_grup = 2131362147;

    public static int recyclerView = 2131362150;

    public static int resim = 2131362151;

    public static int spinner = 2131362193;

    public static int tabAltin = 2131362213;

    public static int tabBitcoin = 2131362214;

    public static int tabBorsa = 2131362215;

    public static int tabDoviz = 2131362216;

    public static int tabEmita = 2131362217;

    public static int tabIndex = 2131362218;

    public static int tabLayout = 2131362219;

    public static int tabPariteler = 2131362221;

    public static int tema_degistir = 2131362235;

    public static int textView = 2131362246;

    public static int textView1 = 2131362247;

    public static int textView12 = 2131362248;

    public static int textView2 = 2131362249;

    public static int textView3 = 2131362250;

    public static int textView4 = 2131362251;

    public static int textView5 = 2131362252;

    public static int textViewHesaplaSonuc = 2131362253;

    public static int textViewTamAd = 2131362254;

    public static int text_endusuk = 2131362255;

    public static int text_enyuksek = 2131362256;

    public static int toolbar = 2131362270;

    public static int tvContent = 2131362282;

    public static int tvContentData = 2131362283;

    public static int txtAlis = 2131362284;

    public static int txtAltinAdi = 2131362285;

    public static int txtAltinAlis = 2131362286;

    public static int txtAltinKisaltma = 2131362287;

    public static int txtAltinSaat = 2131362288;

    public static int txtAltinSatis = 2131362289;

    public static int txtAltinYuzde = 2131362290;

    public static int txtBaslik = 2131362291;

    public static int txtGazeteAdi = 2131362292;

    public static int txtSatis = 2131362293;

    public static int txtYuzde = 2131362294;

    public static int txtbtn_altin = 2131362295;

    public static int txtbtn_bitcoin = 2131362296;

    public static int txtbtn_borsa = 2131362297;

    public static int txtbtn_doviz = 2131362298;

    public static int txtbtn_index = 2131362299;

    public static int webView1 = 2131362309;

    public static int zaman = 2131362315;
  }

  public static final class layout {
    private layout() {}

    public static int activity_haberler = 2131558428;

    public static int activity_main = 2131558429;

    public static int activity_web_view = 2131558430;

    public static int app_bar_main = 2131558432;

    public static int banner_ad_container = 2131558433;

    public static int content_main = 2131558436;

    public static int custom_marker = 2131558438;

    public static int fragment_ana = 2131558454;

    public static int fragment_chart = 2131558455;

    public static int fragment_hesaplama = 2131558456;

    public static int hesapla_snipper_item = 2131558457;

    public static int item_altin = 2131558458;

    public static int item_borsa = 2131558459;

    public static int item_doviz = 2131558460;

    public static int item_gazete = 2131558461;

    public static int item_haber = 2131558462;

    public static int item_pariteler = 2131558463;

    public static int item_title_altin = 2131558464;

    public static int nav_header_main = 2131558493;
  }

  public static final class menu {
    private menu() {}

    public static int activity_main_drawer = 2131623936;

    public static int menu_main = 2131623937;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 2131755008;
  }

  public static final class string {
    private string() {}

    public static int InternetYok = 2131951616;

    public static int action_settings = 2131951644;

    public static int app_name = 2131951646;

    public static int default_web_client_id = 2131951673;

    public static int gcm_defaultSenderId = 2131951682;

    public static int google_api_key = 2131951683;

    public static int google_app_id = 2131951684;

    public static int google_crash_reporting_api_key = 2131951685;

    public static int google_storage_bucket = 2131951686;

    public static int loading = 2131951690;

    public static int menu_gallery = 2131951693;

    public static int menu_home = 2131951694;

    public static int menu_slideshow = 2131951695;

    public static int project_id = 2131951752;

    public static int reklam_admob_banner = 2131951753;

    public static int reklam_edmob_tamekran = 2131951754;

    public static int server_url = 2131951763;

    public static int server_url_ads = 2131951764;

    public static int server_url_banks = 2131951765;

    public static int server_url_news = 2131951766;

    public static int wait = 2131951768;
  }

  public static final class style {
    private style() {}

    public static int AppTheme_AppBarOverlay = 2132017160;

    public static int Drawer_Font_Ayarları = 2132017380;

    public static int SpinnerTheme = 2132017444;

    public static int Theme_DovizKurlari = 2132017572;

    public static int Theme_DovizKurlari_AppBarOverlay = 2132017573;

    public static int Theme_DovizKurlari_NoActionBar = 2132017574;

    public static int Theme_DovizKurlari_PopupOverlay = 2132017575;

    public static int tab_text = 2132017857;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ds = {2130969140};

    public static int ds_menu_icon = 0;
  }
}
