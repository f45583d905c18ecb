package com.obtedor.pedossapp;

/**
 * Clase final que enumera todos los recursos.
 */
public final class R {

    private R() {
    }

    /**
     * Clase final para todos los recursos en los colores.
     */
    public static final class color {


        public static int red=0x7f050305;
        
        public static int purple_200=0x7f050302;


        public static int purple_500=0x7f050303;


        public static int purple_700=0x7f050304;

        public static int black=0x7f050021;


        public static int teal_200=0x7f050312;
  
        public static int teal_700=0x7f050313;



        public static int white=0x7f050316;

        private color() {
        }
    }

    /**
     * ID de recurso para todos los ID de vista individuales.
     */
    public static final class id {
        public static int spinner=0x7f0801ab;
        public static int btnPlay=0x7f08006d;
        public static int txt=0x7f0801f3;
        public static int txtelegir=0x7f0801f4;

        public static  int linear=0x7f0800fd;
        public static  int linea=0x7f0800fc;
        public static  int idqmlAnuncioBanner=0x7f0800e4;

        public static  int beach_text=0x7f08005b;
        public static  int bomba_obtedor=0x7f080060;
        public static  int bt_ciencia=0x7f08006b;
        public static  int bt_historia=0x7f08006c;
        public static  int obtedor=0x7f08016e;
        public static  int spinnerAudio=0x7f0801ac;
        public static  int spinnerSeconds=0x7f0801ad;
        public static  int testo=0x7f0801d1;
        public static  int text=0x7f0801d2;
        public static  int tree_text=0x7f0801f1;

        private id() {
        }
    }

    /**
     * ID de recurso para todos los recursos compilados de objetos de diseño.
     */
    public static final class layout {
        public static int activity_main=0x7f0b001c;
        public static int activity_obtedor=0x7f0b001e;
        public static int activity_pedo_bomba=0x7f0b001d;
        public static int spinner_item=0x7f0b006f;

        private layout() {
        }
    }

    /**
     * ID de recurso para todos los recursos de mapa de imágenes.
     */
    public static final class mipmap {
        public static int ic_launcher=0x7f0d0000;
        public static int ic_launcher_round=0x7f0d0001;

        private mipmap() {
        }
    }

    /**
     * Clase final para todos los recursos de archivos sin procesar.
     * <p>El código del recurso tendrá un nombre de campo tomado del nombre del archivo sin la
     * extensión del archivo.
     */
    public static final class raw {

        public static int pedo=0x7f0f0000;

        public static int pedo1=0x7f0f0001;

        public static int pedo2=0x7f0f0002;

        public static int pedo3=0x7f0f0003;

        public static int pedo4=0x7f0f0004;

        public static int pedo5=0x7f0f0005;


        public static int pedo6=0x7f0f0006;

        public static int pedo7=0x7f0f0007;

        public static int pedo8=0x7f0f0008;

        private raw() {
        }
    }

    /**
     * Clase final para todos los recursos en los valores.
     */
    public static final class string {
        public static  int app_name=0x7f10001d;

        public static  int adaptive_banner_ad_unit_id=0x7f10001b;

        public static  int btn_play=0x7f100025;

        public static  int txt_pedo_bomba=0x7f1000d7;


        public static  int txt_pedo_name=0x7f1000d8;



        public static  int pedo_mojado_rapido=0x7f1000c1;

        public static  int pequeño_real_pedo=0x7f1000c6;

        public static  int pedo_vegano=0x7f1000c5;

        public static  int pedo_carrtilla_masivo=0x7f1000c0;

        public static  int pedo_pujado=0x7f1000c2;

        public static  int pedo_pujado_regalo=0x7f1000c4;

        public static  int pedo_aguado_regalo=0x7f1000be;

        public static  int pedo_pujado_maldad=0x7f1000c3;

        public static  int pedo_carretilla_mojado=0x7f1000bf;


        public static  int txtElegir_audio=0x7f1000d6;

        public static  int txtElegirSegundo=0x7f1000d5;


        private string() {
        }
    }

    /**
     * ID de recurso para todos los recursos de estilo.
     */
    public static final class style {
        public static int Theme_ObtedorApp=0x7f110272;

        private style() {
        }
    }

    public static final class drawable{
        public static int buttones=0x7f070086;
        public static int pedo=0x7f0700fa;
        public static int redondear_car=0x7f0700fc;
        public static int redondear_spiner=0x7f0700fd;
        public static int button=0x7f070085;
        public static int ic_launcher_background=0x7f0700a5;
        public static int ic_launcher_foreground=0x7f0700a6;
        public static int icono=0x7f0700af;
        public static int items_text=0x7f0700b0;
        public static int redondear_button=0x7f0700fb;

        private drawable() {
        }
    }
}
