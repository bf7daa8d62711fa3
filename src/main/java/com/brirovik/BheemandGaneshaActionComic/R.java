package com.brirovik.BheemandGaneshaActionComic;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int gg_logo_480_320=0x7f020000;
        public static final int gg_logo_960_540=0x7f020001;
        public static final int ic_action_search=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int in_assoiation_480_320=0x7f020004;
        public static final int in_assoiation_960_540=0x7f020005;
        public static final int instructions_bg=0x7f020006;
        public static final int next=0x7f020007;
        public static final int play=0x7f020008;
        public static final int presents_480_320=0x7f020009;
        public static final int presents_960_540=0x7f02000a;
        public static final int previous=0x7f02000b;
        public static final int read_alone=0x7f02000c;
        public static final int read_to_me=0x7f02000d;
        public static final int slide_1=0x7f02000e;
        public static final int slide_10=0x7f02000f;
        public static final int slide_11=0x7f020010;
        public static final int slide_12=0x7f020011;
        public static final int slide_13=0x7f020012;
        public static final int slide_14=0x7f020013;
        public static final int slide_15=0x7f020014;
        public static final int slide_16=0x7f020015;
        public static final int slide_17=0x7f020016;
        public static final int slide_18=0x7f020017;
        public static final int slide_19=0x7f020018;
        public static final int slide_2=0x7f020019;
        public static final int slide_20=0x7f02001a;
        public static final int slide_21=0x7f02001b;
        public static final int slide_22=0x7f02001c;
        public static final int slide_23=0x7f02001d;
        public static final int slide_24=0x7f02001e;
        public static final int slide_25=0x7f02001f;
        public static final int slide_26=0x7f020020;
        public static final int slide_27=0x7f020021;
        public static final int slide_28=0x7f020022;
        public static final int slide_29=0x7f020023;
        public static final int slide_3=0x7f020024;
        public static final int slide_30=0x7f020025;
        public static final int slide_31=0x7f020026;
        public static final int slide_4=0x7f020027;
        public static final int slide_5=0x7f020028;
        public static final int slide_6=0x7f020029;
        public static final int slide_7=0x7f02002a;
        public static final int slide_8=0x7f02002b;
        public static final int slide_9=0x7f02002c;
        public static final int tigris_logo960x540=0x7f02002d;
        public static final int tigris_logo_480x320=0x7f02002e;
    }
    public static final class id {
        public static final int adds=0x7f080005;
        public static final int adview=0x7f080006;
        public static final int button1=0x7f080008;
        public static final int button2=0x7f080009;
        public static final int imageview=0x7f080001;
        public static final int menu_settings=0x7f08000a;
        public static final int next=0x7f080004;
        public static final int play=0x7f080002;          
        public static final int previous=0x7f080003;
        public static final int relativelayout=0x7f080000;  
        public static final int relativelayout1=0x7f080007;
        
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int animation=0x7f030001;
        public static final int instructions=0x7f030002;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class raw {
        public static final int vo0=0x7f040000;
        public static final int vo1=0x7f040001;
        public static final int vo10=0x7f040002;
        public static final int vo11=0x7f040003;
        public static final int vo12=0x7f040004;
        public static final int vo13=0x7f040005;
        public static final int vo14=0x7f040006;
        public static final int vo15=0x7f040007;
        public static final int vo16=0x7f040008;
        public static final int vo17=0x7f040009;
        public static final int vo18=0x7f04000a;
        public static final int vo19=0x7f04000b;
        public static final int vo2=0x7f04000c;
        public static final int vo20=0x7f04000d;
        public static final int vo21=0x7f04000e;
        public static final int vo22=0x7f04000f;
        public static final int vo23=0x7f040010;
        public static final int vo24=0x7f040011;
        public static final int vo25=0x7f040012;
        public static final int vo26=0x7f040013;
        public static final int vo27=0x7f040014;
        public static final int vo28=0x7f040015;
        public static final int vo29=0x7f040016;
        public static final int vo3=0x7f040017;
        public static final int vo30=0x7f040018;
        public static final int vo31=0x7f040019;
        public static final int vo4=0x7f04001a;
        public static final int vo5=0x7f04001b;
        public static final int vo6=0x7f04001c;
        public static final int vo7=0x7f04001d;
        public static final int vo8=0x7f04001e;
        public static final int vo9=0x7f04001f;
        public static final int voinst=0x7f040020;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
        public static final int title_activity_main=0x7f050003;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
