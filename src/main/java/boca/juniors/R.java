package boca.juniors;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 0x7f050021;
        public static int grey = 0x7f05006c;
        public static int primary = 0x7f0500c0;
        public static int purple_500 = 0x7f0500c9;
        public static int purple_700 = 0x7f0500ca;
        public static int secondary = 0x7f0500ce;
        public static int teal_200 = 0x7f0500d9;
        public static int teal_700 = 0x7f0500da;
        public static int white = 0x7f0500df;
        public static int yellow = 0x7f0500e0;
    }

    public static final class dimen {
        private dimen() {}

        public static int actionBarSize = 0x7f06004e;
        public static int activity_horizontal_margin = 0x7f060050;
        public static int activity_vertical_margin = 0x7f060051;
        public static int fab_margin = 0x7f060091;
        public static int nav_header_height = 0x7f060147;
        public static int nav_header_vertical_spacing = 0x7f060148;
    }

    public static final class drawable {
        private drawable() {}

        public static int escudo = 0x7f070083;
        public static int ic_bandera = 0x7f070086;
        public static int ic_calendario = 0x7f070087;
        public static int ic_comentario = 0x7f070088;
        public static int ic_compartir = 0x7f070089;
        public static int ic_copa_libertadores = 0x7f07008a;
        public static int ic_estado_amarillo = 0x7f07008b;
        public static int ic_estado_rojo = 0x7f07008c;
        public static int ic_estado_verde = 0x7f07008d;
        public static int ic_flecha_adelante = 0x7f07008e;
        public static int ic_flecha_atras = 0x7f07008f;
        public static int ic_inicio = 0x7f070090;
        public static int ic_launcher_background = 0x7f070091;
        public static int ic_launcher_foreground = 0x7f070092;
        public static int ic_mundo = 0x7f070097;
        public static int ic_plantel = 0x7f070098;
        public static int ic_play_video = 0x7f070099;
        public static int ic_resultados = 0x7f07009a;
        public static int ic_tienda = 0x7f07009b;
        public static int ic_torneo_local = 0x7f07009c;
        public static int ic_videos = 0x7f07009d;
        public static int instagram = 0x7f07009e;
        public static int side_nav_bar = 0x7f0700be;
        public static int twitter = 0x7f0700c2;
        public static int white_circle = 0x7f0700c3;
    }

    public static final class id {
        private id() {}

        public static int adViewInicio = 0x7f080043;
        public static int card_view = 0x7f080062;
        public static int copa_libertadores = 0x7f080079;
        public static int detalle_jugador_bandera = 0x7f08008b;
        public static int detalle_jugador_edad = 0x7f08008c;
        public static int detalle_jugador_imagen = 0x7f08008d;
        public static int detalle_jugador_instagram = 0x7f08008e;
        public static int detalle_jugador_nombre = 0x7f08008f;
        public static int detalle_jugador_numero = 0x7f080090;
        public static int detalle_jugador_pais = 0x7f080091;
        public static int detalle_jugador_posicion = 0x7f080092;
        public static int detalle_jugador_twitter = 0x7f080093;
        public static int diferencia_de_gol = 0x7f080095;
        public static int do_not_show_again = 0x7f08009b;
        public static int drawer_layout = 0x7f0800a2;
        public static int equipo = 0x7f0800ab;
        public static int equipo1 = 0x7f0800ac;
        public static int equipo2 = 0x7f0800ad;
        public static int escudo1 = 0x7f0800ae;
        public static int escudo2 = 0x7f0800af;
        public static int fecha = 0x7f0800b4;
        public static int fechaHora = 0x7f0800b5;
        public static int hora = 0x7f0800cc;
        public static int intermedio = 0x7f0800d5;
        public static int jugador_imagen = 0x7f0800d9;
        public static int jugador_nombre = 0x7f0800da;
        public static int layoutFondo = 0x7f0800e0;
        public static int layoutInicio = 0x7f0800e1;
        public static int listCalendario = 0x7f0800e7;
        public static int listCopaLibertadores = 0x7f0800e8;
        public static int listCopaLibertadoresFaseFinal = 0x7f0800e9;
        public static int listResultados = 0x7f0800eb;
        public static int list_image = 0x7f0800ec;
        public static int listaVideos = 0x7f0800ee;
        public static int lista_posiciones = 0x7f0800ef;
        public static int lista_posiciones_anual = 0x7f0800f0;
        public static int lista_posiciones_zona_1 = 0x7f0800f1;
        public static int lista_posiciones_zona_2 = 0x7f0800f2;
        public static int loadingPanel = 0x7f0800f3;
        public static int mobile_navigation = 0x7f0800f8;
        public static int nav_calendario = 0x7f080116;
        public static int nav_comentario = 0x7f080117;
        public static int nav_compartir = 0x7f080118;
        public static int nav_copa_libertadores = 0x7f08011a;
        public static int nav_copa_liga = 0x7f08011b;
        public static int nav_host_fragment = 0x7f08011c;
        public static int nav_plantel = 0x7f08011e;
        public static int nav_resultados = 0x7f08011f;
        public static int nav_torneo_local = 0x7f080120;
        public static int nav_videos = 0x7f080121;
        public static int nav_view = 0x7f080122;
        public static int partidos_empatados = 0x7f080137;
        public static int partidos_ganados = 0x7f080138;
        public static int partidos_jugados = 0x7f080139;
        public static int partidos_perdidos = 0x7f08013a;
        public static int plantel_recycler = 0x7f080141;
        public static int posicion = 0x7f080142;
        public static int posicion_escudo = 0x7f080143;
        public static int posicion_estado = 0x7f080144;
        public static int puntos = 0x7f080149;
        public static int recycler = 0x7f08014d;
        public static int resultado = 0x7f08014e;
        public static int resultado1 = 0x7f08014f;
        public static int resultado2 = 0x7f080150;
        public static int resultados_dia = 0x7f080151;
        public static int resultados_dia_hora = 0x7f080152;
        public static int resultados_equipo_local = 0x7f080153;
        public static int resultados_equipo_visitante = 0x7f080154;
        public static int resultados_escudo_local = 0x7f080155;
        public static int resultados_escudo_visitante = 0x7f080156;
        public static int resultados_goles_local = 0x7f080157;
        public static int resultados_goles_visitante = 0x7f080158;
        public static int resultados_hora = 0x7f080159;
        public static int resultados_torneo = 0x7f08015a;
        public static int row_video = 0x7f080161;
        public static int tab_layout = 0x7f080198;
        public static int table123 = 0x7f080199;
        public static int tableLibertadores = 0x7f08019a;
        public static int tableResultados = 0x7f08019b;
        public static int texto_row_video = 0x7f0801bb;
        public static int thumbnail = 0x7f0801bc;
        public static int titulo_toolbar = 0x7f0801c1;
        public static int toolbar = 0x7f0801c3;
        public static int torneo = 0x7f0801c6;
        public static int torneo_local = 0x7f0801c7;
        public static int torneo_local_fecha_atras = 0x7f0801c8;
        public static int torneo_local_fecha_siguiente = 0x7f0801c9;
        public static int torneo_local_label_fecha = 0x7f0801ca;
        public static int torneo_local_numero_fecha = 0x7f0801cb;
        public static int torneo_local_resultados_encabezado = 0x7f0801cc;
        public static int torneo_local_tabla_resultados = 0x7f0801cd;
        public static int view_pager = 0x7f0801dd;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 0x7f0b001c;
        public static int app_bar_main = 0x7f0b001e;
        public static int content_main = 0x7f0b0021;
        public static int fragment_calendario = 0x7f0b0032;
        public static int fragment_comentario = 0x7f0b0033;
        public static int fragment_compartir = 0x7f0b0034;
        public static int fragment_copa_libertadores = 0x7f0b0035;
        public static int fragment_home = 0x7f0b0036;
        public static int fragment_plantel = 0x7f0b0037;
        public static int fragment_resultados = 0x7f0b0038;
        public static int fragment_tienda = 0x7f0b0039;
        public static int fragment_torneo_local = 0x7f0b003a;
        public static int fragment_videos = 0x7f0b003b;
        public static int layout_copa_libertadores_fase_final = 0x7f0b003c;
        public static int layout_copa_libertadores_grupos = 0x7f0b003d;
        public static int layout_copa_libertadores_resultados_elemento = 0x7f0b003e;
        public static int layout_copa_liga_zona_1 = 0x7f0b003f;
        public static int layout_copa_liga_zona_2 = 0x7f0b0040;
        public static int layout_jugador_detalle = 0x7f0b0041;
        public static int layout_torneo_local_posiciones = 0x7f0b0042;
        public static int layout_torneo_local_posiciones_anual = 0x7f0b0043;
        public static int layout_torneo_local_posiciones_elemento = 0x7f0b0044;
        public static int layout_torneo_local_resultados = 0x7f0b0045;
        public static int layout_torneo_local_resultados_elemento = 0x7f0b0046;
        public static int nav_header_main = 0x7f0b0063;
        public static int recycler_item_wide = 0x7f0b006b;
        public static int recycler_jugador = 0x7f0b006c;
        public static int recycler_video = 0x7f0b006d;
        public static int show_again_element = 0x7f0b0071;
    }

    public static final class menu {
        private menu() {}

        public static int activity_main_drawer = 0x7f0c0000;
        public static int main = 0x7f0c0001;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_boca_app_nuevo = 0x7f0d0000;
        public static int ic_boca_app_nuevo_round = 0x7f0d0001;
        public static int ic_boca_juniors_app = 0x7f0d0002;
        public static int ic_boca_juniors_app_round = 0x7f0d0003;
        public static int ic_launcher = 0x7f0d0004;
        public static int ic_launcher_round = 0x7f0d0005;
    }

    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 0x7f0e0000;
    }

    public static final class string {
        private string() {}

        public static int a_definir = 0x7f110000;
        public static int ad_inicio = 0x7f11001c;
        public static int app_name = 0x7f11001e;
        public static int cantidad_resultados = 0x7f110021;
        public static int comentario_calificacion = 0x7f110027;
        public static int comentario_mail = 0x7f110028;
        public static int comentario_mail_asunto = 0x7f110029;
        public static int comentario_negativo_no = 0x7f11002a;
        public static int comentario_negativo_pregunta = 0x7f11002b;
        public static int comentario_negativo_si = 0x7f11002c;
        public static int comentario_no = 0x7f11002d;
        public static int comentario_positivo_no = 0x7f11002e;
        public static int comentario_positivo_pregunta = 0x7f11002f;
        public static int comentario_positivo_si = 0x7f110030;
        public static int comentario_pregunta = 0x7f110031;
        public static int comentario_si = 0x7f110032;
        public static int compartir_descripcion = 0x7f110045;
        public static int compartir_seleccione = 0x7f110046;
        public static int compartir_titulo = 0x7f110047;
        public static int copa_libertadores_cantidad_grupos = 0x7f110048;
        public static int copa_libertadores_equipos_grupo = 0x7f110049;
        public static int copa_libertadores_fase_final_url = 0x7f11004a;
        public static int copa_libertadores_url = 0x7f11004b;
        public static int copa_liga_cantidad_fechas = 0x7f11004c;
        public static int copa_liga_fecha_actual = 0x7f11004d;
        public static int copa_liga_resultados_url_fin = 0x7f11004e;
        public static int copa_liga_resultados_url_inicio = 0x7f11004f;
        public static int copa_liga_url = 0x7f110050;
        public static int default_web_client_id = 0x7f110052;
        public static int do_not_show_again = 0x7f110053;
        public static int do_not_show_again_value = 0x7f110054;
        public static int en_juego = 0x7f110055;
        public static int espn_tbd = 0x7f110057;
        public static int firebase_database_url = 0x7f11005e;
        public static int formato_fecha = 0x7f11005f;
        public static int gcm_defaultSenderId = 0x7f110060;
        public static int google_api_key = 0x7f110061;
        public static int google_app_id = 0x7f110062;
        public static int google_crash_reporting_api_key = 0x7f110063;
        public static int google_storage_bucket = 0x7f110064;
        public static int imagen_url = 0x7f110067;
        public static int live = 0x7f110069;
        public static int menu_calendario = 0x7f11006c;
        public static int menu_comentario = 0x7f11006d;
        public static int menu_compartir = 0x7f11006e;
        public static int menu_copa_libertadores = 0x7f11006f;
        public static int menu_copa_libertadores_fase_final = 0x7f110070;
        public static int menu_copa_libertadores_grupos = 0x7f110071;
        public static int menu_copa_liga = 0x7f110072;
        public static int menu_copa_liga_es_zona_1 = 0x7f110073;
        public static int menu_copa_liga_zona_1 = 0x7f110074;
        public static int menu_copa_liga_zona_2 = 0x7f110075;
        public static int menu_inicio = 0x7f110076;
        public static int menu_plantel = 0x7f110077;
        public static int menu_resultados = 0x7f110078;
        public static int menu_tienda = 0x7f110079;
        public static int menu_torneo_local = 0x7f11007a;
        public static int menu_torneo_local_anual = 0x7f11007b;
        public static int menu_torneo_local_es_anual = 0x7f11007c;
        public static int menu_torneo_local_posiciones = 0x7f11007d;
        public static int menu_torneo_local_resutados = 0x7f11007e;
        public static int menu_videos = 0x7f11007f;
        public static int modal_twitter = 0x7f110080;
        public static int pa = 0x7f1100b4;
        public static int project_id = 0x7f1100ba;
        public static int store_url = 0x7f1100c4;
        public static int timezone_calendario = 0x7f1100c5;
        public static int timezone_home = 0x7f1100c6;
        public static int toolbar_text = 0x7f1100c7;
        public static int torneo_local_cantidad_fechas = 0x7f1100c8;
        public static int torneo_local_diferencia = 0x7f1100c9;
        public static int torneo_local_empatados = 0x7f1100ca;
        public static int torneo_local_fecha_actual = 0x7f1100cb;
        public static int torneo_local_ganados = 0x7f1100cc;
        public static int torneo_local_goles_contra = 0x7f1100cd;
        public static int torneo_local_goles_favor = 0x7f1100ce;
        public static int torneo_local_jugados = 0x7f1100cf;
        public static int torneo_local_perdidos = 0x7f1100d0;
        public static int torneo_local_puntos = 0x7f1100d1;
        public static int torneo_local_resultados_url_fin = 0x7f1100d2;
        public static int torneo_local_resultados_url_inicio = 0x7f1100d3;
        public static int torneo_local_url = 0x7f1100d4;
        public static int url_calendario = 0x7f1100d5;
        public static int url_imagen_a = 0x7f1100d6;
        public static int url_imagen_b = 0x7f1100d7;
        public static int url_plantel = 0x7f1100d8;
        public static int url_resultados = 0x7f1100d9;
        public static int youtube_api = 0x7f1100db;
        public static int youtube_link = 0x7f1100dc;
    }

    public static final class style {
        private style() {}

        public static int Theme_SeleccionArgentina = 0x7f1201ce;
        public static int Theme_SeleccionArgentina_AppBarOverlay = 0x7f1201cf;
        public static int Theme_SeleccionArgentina_NoActionBar = 0x7f1201d0;
        public static int Theme_SeleccionArgentina_PopupOverlay = 0x7f1201d1;
        public static int ToolbarColoredBackArrow = 0x7f120202;
    }
}
