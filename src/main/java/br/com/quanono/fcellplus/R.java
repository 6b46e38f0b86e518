package br.com.quanono.fcellplus;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int pulse = 0x7f01002e;
  }

  public static final class attr {
    private attr() {}

    public static final int brandDark = 0x7f030089;

    public static final int brandLighter = 0x7f03008a;

    public static final int brandMedium = 0x7f03008b;

    public static final int helperDangerLight = 0x7f03021f;

    public static final int helperDangerLighter = 0x7f030220;

    public static final int helperDangerLightness = 0x7f030221;

    public static final int helperDangerMedium = 0x7f030222;

    public static final int helperSuccessDarker = 0x7f030223;

    public static final int helperSuccessLighter = 0x7f030224;

    public static final int helperSuccessMedium = 0x7f030225;

    public static final int helperWarningDark = 0x7f03022a;

    public static final int helperWarningLighter = 0x7f03022b;

    public static final int neutralDark = 0x7f030367;

    public static final int neutralDarkest = 0x7f030368;

    public static final int neutralDay = 0x7f030369;

    public static final int neutralDusk = 0x7f03036a;

    public static final int neutralLight = 0x7f03036b;

    public static final int neutralLighter = 0x7f03036c;

    public static final int neutralMedium = 0x7f03036d;
  }

  public static final class color {
    private color() {}

    public static final int Bdark = 0x7f050000;

    public static final int Blighter = 0x7f050001;

    public static final int Bmedium = 0x7f050002;

    public static final int HDlight = 0x7f050003;

    public static final int HDlighter = 0x7f050004;

    public static final int HDlightness = 0x7f050005;

    public static final int HDmedium = 0x7f050006;

    public static final int HSdarker = 0x7f050007;

    public static final int HSlighter = 0x7f050008;

    public static final int HSmedium = 0x7f050009;

    public static final int HWdark = 0x7f05000a;

    public static final int HWlighter = 0x7f05000b;

    public static final int Ndark = 0x7f05000c;

    public static final int Ndarkest = 0x7f05000d;

    public static final int Nday = 0x7f05000e;

    public static final int Ndusk = 0x7f05000f;

    public static final int Nlight = 0x7f050010;

    public static final int Nlighter = 0x7f050011;

    public static final int Nmedium = 0x7f050012;

    public static final int colorAccent = 0x7f050046;

    public static final int colorPrimary = 0x7f050047;

    public static final int colorPrimaryDark = 0x7f050048;

    public static final int dark_gray = 0x7f050054;

    public static final int dark_gray_transparent = 0x7f050055;

    public static final int light_gray = 0x7f050086;

    public static final int white = 0x7f05030f;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f060051;

    public static final int activity_vertical_margin = 0x7f060052;

    public static final int snack_bar_height = 0x7f060304;
  }

  public static final class drawable {
    private drawable() {}

    public static final int back = 0x7f07007a;

    public static final int bg_button_action_alert_time = 0x7f07007b;

    public static final int bg_button_action_help_red = 0x7f07007c;

    public static final int bg_button_option_alert_schedule_request = 0x7f07007d;

    public static final int bg_button_splashscreen = 0x7f07007e;

    public static final int bg_countdown = 0x7f07007f;

    public static final int bg_loading = 0x7f070080;

    public static final int bg_progress_bar = 0x7f070081;

    public static final int bg_state_thumb = 0x7f070082;

    public static final int bg_state_track = 0x7f070083;

    public static final int bg_tab = 0x7f070084;

    public static final int bg_tab_selected = 0x7f070085;

    public static final int bg_tab_selector = 0x7f070086;

    public static final int bt_10m = 0x7f070087;

    public static final int bt_10m_ativado = 0x7f070088;

    public static final int bt_15m = 0x7f070089;

    public static final int bt_15m_ativado = 0x7f07008a;

    public static final int bt_1h = 0x7f07008b;

    public static final int bt_1h_ativado = 0x7f07008c;

    public static final int bt_30m = 0x7f07008d;

    public static final int bt_30m_ativado = 0x7f07008e;

    public static final int bt_5m = 0x7f07008f;

    public static final int bt_5m_ativado = 0x7f070090;

    public static final int bt_personalizado = 0x7f070091;

    public static final int bt_personalizado_ativado = 0x7f070092;

    public static final int bt_rastrear_ativo = 0x7f070093;

    public static final int bt_rastrear_inativo = 0x7f070094;

    public static final int button_panico_now_arrow = 0x7f07009d;

    public static final int cancel_panico = 0x7f07009e;

    public static final int chip = 0x7f07009f;

    public static final int config_icons = 0x7f0700b3;

    public static final int config_imei_box_background = 0x7f0700b4;

    public static final int config_tab_icon = 0x7f0700b5;

    public static final int cronometro_panico = 0x7f0700b6;

    public static final int error_log = 0x7f0700bc;

    public static final int hourglass = 0x7f0700bf;

    public static final int ic_alerta = 0x7f0700c0;

    public static final int ic_arrow_right = 0x7f0700c2;

    public static final int ic_ask_for_help = 0x7f0700c3;

    public static final int ic_ask_for_help_red = 0x7f0700c4;

    public static final int ic_call_help_green = 0x7f0700cb;

    public static final int ic_call_help_red = 0x7f0700cc;

    public static final int ic_check_green = 0x7f0700cd;

    public static final int ic_close_brown = 0x7f0700d0;

    public static final int ic_close_gray = 0x7f0700d1;

    public static final int ic_close_green = 0x7f0700d2;

    public static final int ic_configuracao = 0x7f0700d3;

    public static final int ic_fcell = 0x7f0700d4;

    public static final int ic_fcell_rounded = 0x7f0700d5;

    public static final int ic_feedback = 0x7f0700d6;

    public static final int ic_home = 0x7f0700d7;

    public static final int ic_information = 0x7f0700d8;

    public static final int ic_information_red = 0x7f0700d9;

    public static final int ic_item_log = 0x7f0700da;

    public static final int ic_launcher_foreground = 0x7f0700dc;

    public static final int ic_localizacao = 0x7f0700dd;

    public static final int ic_logo = 0x7f0700de;

    public static final int ic_new_fcell = 0x7f0700e6;

    public static final int ic_notification_fcell = 0x7f0700e7;

    public static final int ic_request_help = 0x7f0700e8;

    public static final int ic_schedule_request = 0x7f0700e9;

    public static final int ic_security_contact = 0x7f0700eb;

    public static final int ic_share = 0x7f0700ec;

    public static final int ic_share_identifier = 0x7f0700ed;

    public static final int ic_thumb_checked = 0x7f0700ee;

    public static final int ic_warning_brown = 0x7f0700ef;

    public static final int logo = 0x7f0700f0;

    public static final int map = 0x7f0700fc;

    public static final int marker = 0x7f0700fd;

    public static final int racing_flag = 0x7f07013a;

    public static final int rectangle_2 = 0x7f07013b;

    public static final int round_corner_panico = 0x7f07013c;

    public static final int round_corner_panico_active = 0x7f07013d;

    public static final int round_corner_panico_container = 0x7f07013e;

    public static final int roundcorner = 0x7f07013f;

    public static final int run = 0x7f070140;

    public static final int settings_w = 0x7f070141;

    public static final int tag = 0x7f070142;

    public static final int van = 0x7f070146;
  }

  public static final class font {
    private font() {}

    public static final int inter = 0x7f080000;

    public static final int inter_black = 0x7f080001;

    public static final int inter_bold = 0x7f080002;

    public static final int inter_extrabold = 0x7f080003;

    public static final int inter_extralight = 0x7f080004;

    public static final int inter_light = 0x7f080005;

    public static final int inter_medium = 0x7f080006;

    public static final int inter_semibold = 0x7f080007;

    public static final int inter_thin = 0x7f080008;
  }

  public static final class id {
    private id() {}

    public static final int action_mainFragment_to_statisticFragment = 0x7f09003f;

    public static final int action_splashFragment_to_mainFragment = 0x7f090045;

    public static final int alert_label_timer_hours = 0x7f09004d;

    public static final int alert_label_timer_minutes = 0x7f09004e;

    public static final int alert_label_timer_seconds = 0x7f09004f;

    public static final int alert_number_picker_hours = 0x7f090050;

    public static final int alert_number_picker_minutes = 0x7f090051;

    public static final int alert_number_picker_seconds = 0x7f090052;

    public static final int alert_remaining_time_btn_action_cancel = 0x7f090053;

    public static final int alert_remaining_time_btn_action_pause = 0x7f090054;

    public static final int alert_remaining_time_label_time_clock = 0x7f090055;

    public static final int alert_remaining_time_label_time_selected = 0x7f090056;

    public static final int alert_remaining_time_label_time_started = 0x7f090057;

    public static final int alert_remaining_time_progress_circular = 0x7f090058;

    public static final int alert_remaining_time_title = 0x7f090059;

    public static final int alert_schedule_request_btn_action_cancel = 0x7f09005a;

    public static final int alert_schedule_request_btn_action_start = 0x7f09005b;

    public static final int alert_schedule_request_btn_option_10 = 0x7f09005c;

    public static final int alert_schedule_request_btn_option_15 = 0x7f09005d;

    public static final int alert_schedule_request_btn_option_5 = 0x7f09005e;

    public static final int alert_schedule_request_title = 0x7f09005f;

    public static final int btn_ask_for_help = 0x7f090080;

    public static final int btn_leave_feedback = 0x7f090081;

    public static final int btn_not_now = 0x7f090082;

    public static final int btn_reply_later = 0x7f090083;

    public static final int btn_schedule_request = 0x7f090084;

    public static final int btn_security_contact = 0x7f090085;

    public static final int btn_share = 0x7f090086;

    public static final int card_view_btn_schedule_request = 0x7f09008c;

    public static final int card_view_btn_security_contact = 0x7f09008d;

    public static final int card_view_progress_linear_indicator = 0x7f09008e;

    public static final int config_app_version = 0x7f0900a3;

    public static final int config_caption_app_version = 0x7f0900a4;

    public static final int config_caption_communication = 0x7f0900a5;

    public static final int config_caption_id_equipment = 0x7f0900a6;

    public static final int config_caption_interval = 0x7f0900a7;

    public static final int config_caption_last_communication = 0x7f0900a8;

    public static final int config_caption_security_contact = 0x7f0900a9;

    public static final int config_caption_security_contact_name = 0x7f0900aa;

    public static final int config_caption_security_contact_number = 0x7f0900ab;

    public static final int config_caption_sent = 0x7f0900ac;

    public static final int config_caption_travelled_distance = 0x7f0900ad;

    public static final int config_caption_yesterday_steps = 0x7f0900ae;

    public static final int config_communication = 0x7f0900af;

    public static final int config_id_equipment = 0x7f0900b0;

    public static final int config_interval = 0x7f0900b1;

    public static final int config_last_communication = 0x7f0900b2;

    public static final int config_security_contact = 0x7f0900b3;

    public static final int config_sent = 0x7f0900b4;

    public static final int config_switch = 0x7f0900b5;

    public static final int config_travelled_distance = 0x7f0900b6;

    public static final int config_yesterday_steps = 0x7f0900b7;

    public static final int container_tv_2 = 0x7f0900bb;

    public static final int container_tv_3 = 0x7f0900bc;

    public static final int dados_status_envio = 0x7f0900c9;

    public static final int data_ultima_execucao = 0x7f0900cb;

    public static final int distancia_imgv = 0x7f0900e0;

    public static final int distancia_label = 0x7f0900e1;

    public static final int distancia_text = 0x7f0900e2;

    public static final int distancia_view = 0x7f0900e3;

    public static final int error_list = 0x7f0900fa;

    public static final int estatisticas_list = 0x7f0900fb;

    public static final int estisticas_data = 0x7f0900fc;

    public static final int estisticas_distancia = 0x7f0900fd;

    public static final int estisticas_passos = 0x7f0900fe;

    public static final int field_id_generated = 0x7f090103;

    public static final int go_back = 0x7f090116;

    public static final int guideline = 0x7f09011d;

    public static final int guideline_horizontal_divider = 0x7f09011e;

    public static final int guideline_line_button = 0x7f09011f;

    public static final int guideline_line_button_action = 0x7f090120;

    public static final int guideline_prime_divider = 0x7f090121;

    public static final int guideline_prime_divider_button = 0x7f090122;

    public static final int guideline_second_divider = 0x7f090123;

    public static final int guideline_second_divider_button = 0x7f090124;

    public static final int img_arrow_right = 0x7f090132;

    public static final int img_bt_ativar = 0x7f090133;

    public static final int img_check_switch = 0x7f090134;

    public static final int img_icon = 0x7f090135;

    public static final int img_logo = 0x7f090136;

    public static final int img_share = 0x7f090137;

    public static final int informationFragment = 0x7f09013c;

    public static final int iv_close = 0x7f090141;

    public static final int iv_icon_feedback = 0x7f090142;

    public static final int label_info_id_gerado = 0x7f090145;

    public static final int label_last_days = 0x7f090146;

    public static final int label_prime_separator_timer_picker = 0x7f090147;

    public static final int label_second_separator_timer_picker = 0x7f090148;

    public static final int label_title_id_gerado = 0x7f090149;

    public static final int line_bottom_navigation = 0x7f090152;

    public static final int line_button = 0x7f090153;

    public static final int line_button_action = 0x7f090154;

    public static final int line_button_help = 0x7f090155;

    public static final int line_content = 0x7f090156;

    public static final int line_countdown = 0x7f090157;

    public static final int line_head = 0x7f090158;

    public static final int line_identificador = 0x7f090159;

    public static final int line_item_app_version = 0x7f09015a;

    public static final int line_item_communication = 0x7f09015b;

    public static final int line_item_id_equipment = 0x7f09015c;

    public static final int line_item_interval = 0x7f09015d;

    public static final int line_item_last_communication = 0x7f09015e;

    public static final int line_item_security_contact = 0x7f09015f;

    public static final int line_item_sent = 0x7f090160;

    public static final int line_item_travelled_distance = 0x7f090161;

    public static final int line_item_yesterdays_steps = 0x7f090162;

    public static final int line_loading = 0x7f090163;

    public static final int line_logs = 0x7f090164;

    public static final int line_root = 0x7f090165;

    public static final int line_security_contact_selected = 0x7f090166;

    public static final int line_splash_screen = 0x7f090167;

    public static final int line_timer_picker = 0x7f090168;

    public static final int line_timers = 0x7f090169;

    public static final int loading = 0x7f09016d;

    public static final int mainFragment = 0x7f090171;

    public static final int my_toolbar = 0x7f0901ae;

    public static final int nav_bottom_bar = 0x7f0901af;

    public static final int nav_graph_fcell = 0x7f0901b1;

    public static final int nav_graph_new_fcell = 0x7f0901b2;

    public static final int nav_host_fragment_container = 0x7f0901b3;

    public static final int navigation_ask_for_help = 0x7f0901b4;

    public static final int navigation_information = 0x7f0901bc;

    public static final int panicFragment = 0x7f0901cf;

    public static final int passos_imgv = 0x7f0901d5;

    public static final int passos_label = 0x7f0901d6;

    public static final int passos_text = 0x7f0901d7;

    public static final int passos_view = 0x7f0901d8;

    public static final int progress_circular_loading = 0x7f0901e3;

    public static final int rv_logs = 0x7f0901f0;

    public static final int rv_numbers_security_contact = 0x7f0901f1;

    public static final int scroll = 0x7f0901f7;

    public static final int snack_bar_btn_close = 0x7f090223;

    public static final int snack_bar_icon = 0x7f090224;

    public static final int snack_bar_root = 0x7f090225;

    public static final int snack_bar_title = 0x7f090226;

    public static final int splashFragment = 0x7f09022e;

    public static final int statisticFragment = 0x7f09023f;

    public static final int tab_layout = 0x7f090247;

    public static final int titulo_status = 0x7f090269;

    public static final int titulo_ultima_exec = 0x7f09026a;

    public static final int toolbar = 0x7f09026c;

    public static final int txt_label_toolbar = 0x7f090278;

    public static final int txt_message_feedback = 0x7f090279;

    public static final int txt_nada_exibir = 0x7f09027a;

    public static final int txt_name_app = 0x7f09027b;

    public static final int txt_status_log = 0x7f09027c;

    public static final int txt_timestamp_log = 0x7f09027d;

    public static final int txt_without_logs = 0x7f09027e;

    public static final int view = 0x7f090285;

    public static final int view_pager = 0x7f090287;

    public static final int webview_map = 0x7f09028f;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0c001c;

    public static final int bottomsheet_feedback = 0x7f0c001d;

    public static final int estatisticas_list_item = 0x7f0c0030;

    public static final int fragment_information = 0x7f0c0031;

    public static final int fragment_loading = 0x7f0c0032;

    public static final int fragment_localization = 0x7f0c0033;

    public static final int fragment_main = 0x7f0c0034;

    public static final int fragment_panic = 0x7f0c0035;

    public static final int fragment_remaining_time_help = 0x7f0c0036;

    public static final int fragment_schedule_request_help = 0x7f0c0037;

    public static final int fragment_start = 0x7f0c0038;

    public static final int fragment_statistic = 0x7f0c0039;

    public static final int layout_snack_bar = 0x7f0c003a;

    public static final int log_layout = 0x7f0c003b;

    public static final int toolbar = 0x7f0c0082;

    public static final int viewholder_logs = 0x7f0c0083;

    public static final int viewholder_numbers_contact_security = 0x7f0c0084;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu = 0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_adaptive_back = 0x7f0f0001;

    public static final int ic_launcher_adaptive_fore = 0x7f0f0002;

    public static final int ic_launcher_background = 0x7f0f0003;

    public static final int ic_launcher_foreground = 0x7f0f0004;

    public static final int ic_launcher_monochrome = 0x7f0f0005;

    public static final int ic_launcher_round = 0x7f0f0006;

    public static final int ic_launcher_round_adaptive_back = 0x7f0f0007;

    public static final int ic_launcher_round_adaptive_fore = 0x7f0f0008;

    public static final int ic_launcher_round_background = 0x7f0f0009;

    public static final int ic_launcher_round_foreground = 0x7f0f000a;

    public static final int ic_launcher_round_monochrome = 0x7f0f000b;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph_fcell = 0x7f100000;

    public static final int nav_graph_new_fcell = 0x7f100001;
  }

  public static final class string {
    private string() {}

    public static final int aba_home = 0x7f130000;

    public static final int aba_informacoes = 0x7f130001;

    public static final int aba_solicitar_ajuda = 0x7f130002;

    public static final int aceitar_permissoes = 0x7f13001e;

    public static final int alerta_agendar_solicitacao_ajuda_label_10_minutos = 0x7f13001f;

    public static final int alerta_agendar_solicitacao_ajuda_label_15_minutos = 0x7f130020;

    public static final int alerta_agendar_solicitacao_ajuda_label_5_minutos = 0x7f130021;

    public static final int alerta_agendar_solicitacao_ajuda_label_btn_cancelar = 0x7f130022;

    public static final int alerta_agendar_solicitacao_ajuda_label_btn_iniciar = 0x7f130023;

    public static final int alerta_agendar_solicitacao_ajuda_label_horas = 0x7f130024;

    public static final int alerta_agendar_solicitacao_ajuda_label_minutos = 0x7f130025;

    public static final int alerta_agendar_solicitacao_ajuda_label_segundos = 0x7f130026;

    public static final int alerta_agendar_solicitacao_ajuda_timer_separator = 0x7f130027;

    public static final int alerta_agendar_solicitacao_ajuda_titulo = 0x7f130028;

    public static final int alerta_localizacao_desabilitada_btn_cancelar = 0x7f130029;

    public static final int alerta_localizacao_desabilitada_btn_configuracoes = 0x7f13002a;

    public static final int alerta_localizacao_desabilitada_mensagem = 0x7f13002b;

    public static final int alerta_localizacao_desabilitada_titulo = 0x7f13002c;

    public static final int alerta_permissao_desabilitada = 0x7f13002d;

    public static final int alerta_tempo_restante_label_btn_cancelar = 0x7f13002e;

    public static final int alerta_tempo_restante_label_btn_pausar = 0x7f13002f;

    public static final int alerta_tempo_restante_titulo = 0x7f130030;

    public static final int app_name = 0x7f130032;

    public static final int app_name_completo = 0x7f130033;

    public static final int app_versao_empresa = 0x7f130034;

    public static final int atualize_google_play_services = 0x7f130036;

    public static final int autenticando = 0x7f130037;

    public static final int buscando_localização = 0x7f13003e;

    public static final int button_action_agendar_solicitacao = 0x7f13003f;

    public static final int button_action_contato_seguranca = 0x7f130040;

    public static final int button_action_solicitar_ajuda = 0x7f130041;

    public static final int canal_description = 0x7f130049;

    public static final int canal_location = 0x7f13004a;

    public static final int canal_status = 0x7f13004b;

    public static final int cancelar = 0x7f13004c;

    public static final int carregando = 0x7f13004d;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130052;

    public static final int data_ultima_comunicacao = 0x7f130066;

    public static final int default_web_client_id = 0x7f130067;

    public static final int dialog_identeficador_btn_agora_nao = 0x7f130069;

    public static final int dialog_identeficador_btn_compartilhar = 0x7f13006a;

    public static final int dialog_identeficador_id_informacao_label = 0x7f13006b;

    public static final int dialog_identeficador_id_informacao_mensagem = 0x7f13006c;

    public static final int dispositivo_autenticado = 0x7f13006d;

    public static final int dispositivo_nao_autenticado = 0x7f13006e;

    public static final int dispositivo_nao_cadastrado = 0x7f13006f;

    public static final int distancia = 0x7f130070;

    public static final int distancia_percorrida = 0x7f130071;

    public static final int enviando_panico = 0x7f130072;

    public static final int enviando_panico_sem_internet = 0x7f130073;

    public static final int enviar_panico_agora = 0x7f130074;

    public static final int erro_agendar_panico = 0x7f130075;

    public static final int erro_autenticacao = 0x7f130076;

    public static final int erro_canceler_panico = 0x7f130077;

    public static final int erro_tempo_restante_panico = 0x7f130078;

    public static final int erro_token = 0x7f130079;

    public static final int estatisticas_titulo = 0x7f13007c;

    public static final int formata_data_extenso = 0x7f130083;

    public static final int gcm_defaultSenderId = 0x7f130084;

    public static final int gerar_imei = 0x7f130086;

    public static final int gerar_imei_button = 0x7f130087;

    public static final int google_api_key = 0x7f130088;

    public static final int google_app_id = 0x7f130089;

    public static final int google_crash_reporting_api_key = 0x7f13008a;

    public static final int google_storage_bucket = 0x7f13008b;

    public static final int gps_desligado_sem_localizacao = 0x7f13008c;

    public static final int identificador = 0x7f13008f;

    public static final int identificador_erro = 0x7f130090;

    public static final int imei = 0x7f130091;

    public static final int imei_nao_identificado = 0x7f130092;

    public static final int informacao = 0x7f130093;

    public static final int informacao_caption_comunicacao = 0x7f130094;

    public static final int informacao_caption_contato_seguranca = 0x7f130095;

    public static final int informacao_erro = 0x7f130096;

    public static final int informacao_label_comunicacao = 0x7f130097;

    public static final int informacao_label_contador_passos = 0x7f130098;

    public static final int informacao_label_contato_seguranca = 0x7f130099;

    public static final int informacao_label_distancia_percorrida = 0x7f13009a;

    public static final int informacao_label_enviadas = 0x7f13009b;

    public static final int informacao_label_identificador = 0x7f13009c;

    public static final int informacao_label_intervalo = 0x7f13009d;

    public static final int informacao_label_versao_app = 0x7f13009e;

    public static final int informacao_mensagem_app_contato_ausente = 0x7f13009f;

    public static final int informacao_sucesso = 0x7f1300a0;

    public static final int informacoes = 0x7f1300a1;

    public static final int intervalo = 0x7f1300a2;

    public static final int ja_existe_agendamento_panico = 0x7f1300a4;

    public static final int km = 0x7f1300a5;

    public static final int localizacao_desativada = 0x7f1300a6;

    public static final int localizacao_enviada = 0x7f1300a7;

    public static final int log_mensagem_comunicacao_ativa = 0x7f1300a8;

    public static final int log_mensagem_comunicacao_inativa = 0x7f1300a9;

    public static final int mensagem_ajuda_solicitada = 0x7f1300cf;

    public static final int mensagem_ajuda_solicitada_sucesso = 0x7f1300d0;

    public static final int mensagem_atualizacao_cancelada = 0x7f1300d1;

    public static final int mensagem_broadcast_desligou_internet = 0x7f1300d2;

    public static final int mensagem_broadcast_ligou_internet = 0x7f1300d3;

    public static final int mensagem_broadcast_sem_bateria = 0x7f1300d4;

    public static final int mensagem_comunicacao_ativada = 0x7f1300d5;

    public static final int mensagem_comunicacao_desativada = 0x7f1300d6;

    public static final int mensagem_erro_google_chrome = 0x7f1300d7;

    public static final int mensagem_feedback = 0x7f1300d8;

    public static final int mensagem_permissoes = 0x7f1300d9;

    public static final int mensagem_runtime_permissions = 0x7f1300da;

    public static final int mensagem_sem_contato_segurança = 0x7f1300db;

    public static final int mensagem_sem_logs = 0x7f1300dc;

    public static final int metros = 0x7f1300dd;

    public static final int nao = 0x7f13011c;

    public static final int nenhum_dado_para_exibir = 0x7f13011f;

    public static final int ok = 0x7f130120;

    public static final int panico_agendamento = 0x7f130121;

    public static final int panico_cancelar = 0x7f130122;

    public static final int panico_restante = 0x7f130123;

    public static final int passos = 0x7f130124;

    public static final int permissao_localizacao_backgorund_mensagem = 0x7f13012a;

    public static final int permissao_localizacao_backgorund_negar = 0x7f13012b;

    public static final int permissao_localizacao_backgorund_permitir = 0x7f13012c;

    public static final int permissao_localizacao_backgorund_titulo = 0x7f13012d;

    public static final int plataforma_android = 0x7f13012e;

    public static final int posicao = 0x7f13012f;

    public static final int posicao_capturada = 0x7f130130;

    public static final int posicoes = 0x7f130131;

    public static final int posicoes_capturadas = 0x7f130132;

    public static final int posicoes_enviadas = 0x7f130133;

    public static final int project_id = 0x7f130134;

    public static final int repetir = 0x7f130135;

    public static final int sem_acesso_localizacao = 0x7f13013a;

    public static final int sem_comunicacao_servidor = 0x7f13013b;

    public static final int sem_internet = 0x7f13013c;

    public static final int sem_permissao_desligar_servico = 0x7f13013d;

    public static final int servico_desativado = 0x7f13013e;

    public static final int sim = 0x7f130141;

    public static final int status = 0x7f130142;

    public static final int successo_token = 0x7f130144;

    public static final int tempo_restante_panico = 0x7f130145;

    public static final int texto_botao_deixe_feedback = 0x7f130146;

    public static final int texto_botao_responder_mais_tarde = 0x7f130147;

    public static final int titulo_tabs_info = 0x7f130148;

    public static final int titulo_tabs_localizacao = 0x7f130149;

    public static final int titulo_tabs_panico = 0x7f13014a;

    public static final int token = 0x7f13014b;

    public static final int ultima_comunicacao = 0x7f13014c;

    public static final int ultimos_dias = 0x7f13014d;
  }

  public static final class style {
    private style() {}

    public static final int AlertDialog = 0x7f140000;

    public static final int Body1_neutralDarkest_14Regular = 0x7f14011a;

    public static final int Body2_neutralDusk_14Bold = 0x7f14011b;

    public static final int Body3_neutralDay_14 = 0x7f14011c;

    public static final int Body3_neutralDusk_14Bold = 0x7f14011d;

    public static final int Body3_neutralDusk_16Bold = 0x7f14011e;

    public static final int BottomNavigationTheme = 0x7f14011f;

    public static final int BottomSheetDialogTheme = 0x7f140120;

    public static final int Caption1_helperDangerMedium_10Regular = 0x7f140121;

    public static final int Caption2_neutralDark_10Regular = 0x7f140122;

    public static final int Caption3_neutralDark_14Regular = 0x7f140123;

    public static final int Caption4_fontsizemd_neutralDarkest_16Regular = 0x7f140124;

    public static final int Caption5_fontsizedisplay_neutralDusk_46Bold = 0x7f140125;

    public static final int NumberPickerTheme = 0x7f14013d;

    public static final int Paragraphs1_neutralDay_bodyregular_16Regular = 0x7f14013e;

    public static final int Paragraphs2_brandMedium_bodyregular_16Regular = 0x7f14013f;

    public static final int Paragraphs3_neutralDusk_smallbodyregular_14Regular = 0x7f140140;

    public static final int Paragraphs4_neutralDarkest_smallbodyregular_14Regular = 0x7f140141;

    public static final int Paragraphs5_neutralDusk_16Regular = 0x7f140142;

    public static final int Paragraphs6_brandDark_bodyregular_16Regular = 0x7f140143;

    public static final int Paragraphs7_neutralDay_bodyregular_16Regular = 0x7f140144;

    public static final int ThemeOverlay_App_BottomNavigationView = 0x7f140284;

    public static final int Theme_FCellPlus = 0x7f140238;

    public static final int Title1_neutralDusk_sectiontitle_20Regular = 0x7f1402f4;

    public static final int Title2_hugetitle_30Regular = 0x7f1402f5;

    public static final int Title3_heading_16Regular = 0x7f1402f6;

    public static final int Title4_neutralDarkest_sectiontitle_20Regular = 0x7f1402f7;

    public static final int viewPagerTitle = 0x7f14046e;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    public static final int network_security_config = 0x7f160003;
  }
}
