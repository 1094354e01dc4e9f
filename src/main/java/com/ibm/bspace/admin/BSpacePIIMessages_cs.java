/*
 * Holds the Czech text for the administrative commands, parameters, status lines and errors of one
 * admin tool, as a table of key and message pairs. The standard ResourceBundle machinery reads the
 * table through getContents, builds its own key lookup once, and then answers getString or
 * getObject calls with the Czech value. The only state is the static table, which every instance
 * shares and which is never changed after class initialization. Callers use the same keys in every
 * locale, so a key renamed here only changes what a Czech user sees for that key.
 */
package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when the requested locale's language is cs and the
 * base name matches the class name without the _cs suffix. Keys not found here are then looked up
 * in the parent bundles that getBundle chains behind this one, so a missing Czech entry falls back
 * to the more general text instead of failing. Because each value is a String, getString returns
 * it directly; a non-String value placed in the table would make getString throw
 * ClassCastException for that key.
 */
public class BSpacePIIMessages_cs extends ListResourceBundle {

	/**
	 * getBundle creates the bundle reflectively through a public no-argument constructor, so this
	 * one must stay public and take no parameters. Nothing is set up here, because all content
	 * lives in the static table and is read only through getContents.
	 */
	public BSpacePIIMessages_cs() {
	}

	static private final Object[][] resources = { 
		{ "BSPACE_UNINSTALL_TITLE", "CWMO1027I: Odinstalov\u00e1n\u00ed b\u011bhov\u00e9ho prost\u0159ed\u00ed prostoru Business Space."},
		{ "BSPACE_UNINSTALL_DESC", "CWMO1028I: Tento p\u0159\u00edkaz odinstaluje b\u011bhov\u00e9 prost\u0159ed\u00ed prostoru Business Space na ur\u010den\u00e9m c\u00edli implementace."},
		{ "BSPACE_INSTALL_WIDGETS_TITLE", "CWMO1023I: Instalace modul\u016f widget prostoru Business Space."},
		{ "BSPACE_INSTALL_WIDGETS_DESC", "CWMO1024I: Tento p\u0159\u00edkaz nainstaluje, implementuje a zaregistruje ur\u010den\u00e9 moduly widget obsa\u017een\u00e9 v komprimovan\u00e9m souboru nebo souboru podnikov\u00e9ho archivu (EAR). Pokud jsou ji\u017e moduly widget implementov\u00e1ny, aktualizuje p\u0159\u00edkaz bin\u00e1rn\u00ed soubor a registra\u010dn\u00ed informace. Struktura komprimovan\u00e9ho souboru modulu widget obsahuje n\u00e1sleduj\u00edc\u00ed polo\u017eky: [ear\\n\u00e1zev_modulu_widget.ear] minim\u00e1ln\u011b jeden soubor EAR; [catalog\\n\u00e1zev_katalogu.xml] katalog modul\u016f widget; [endpoints\\*.xml] koncov\u00e9 moduly widget; [spaces\\*.zip] Prostory mus\u00ed b\u00fdt v komprimovan\u00e9m souboru a vyhovovat form\u00e1tu pro prostory IBM Lotus Mashups; [templates\\*.zip] \u0160ablony mus\u00ed b\u00fdt v komprimovan\u00e9m souboru a vyhovovat form\u00e1tu pro \u0161ablony IBM Lotus Mashups; [help\\eclipse\\plugins\\*] soubory n\u00e1pov\u011bdy; V\u0161echny slo\u017eky nejsou povinn\u00e9. Pr\u00e1zdn\u00e9 slo\u017eky jsou platn\u00e9."},
		{ "SERVER_NAME", "CWMO1008I: Parametr, kter\u00fd ur\u010duje n\u00e1zev serveru pro konfiguraci. P\u0159i konfiguraci prostoru Business Space v klastru je t\u0159eba ur\u010dit n\u00e1zev serveru i n\u00e1zev uzlu."},
		{ "NODE_NAME", "CWMO1009I: Parametr, kter\u00fd ur\u010duje n\u00e1zev uzlu pro konfiguraci. Je t\u0159eba ur\u010dit n\u00e1zev serveru, n\u00e1zev uzlu nebo n\u00e1zev klastru. P\u0159i konfiguraci prostoru Business Space v klastru je t\u0159eba ur\u010dit n\u00e1zev serveru i n\u00e1zev uzlu."},
		{ "CLUSTER_NAME", "CWMO1007I: Parametr, kter\u00fd ur\u010duje n\u00e1zev klastru pro konfiguraci. P\u0159i konfiguraci prostoru Business Space v klastru je t\u0159eba ur\u010dit n\u00e1zev klastru."},
		{ "BSPACE_DB_NAME", "CWMO1010I: N\u00e1zev datab\u00e1ze pro konfiguraci prostoru Business Space. V\u00fdchoz\u00ed hodnota je BSPACE nebo n\u00e1zev produktov\u00e9 datab\u00e1ze."}, 
		{ "BSPACE_TSDIR_NAME", "CWMO1011I: P\u0159edpona n\u00e1zvu adres\u00e1\u0159e nebo souboru pro datov\u00e9 soubory tabulkov\u00e9ho prostoru. "},
		{ "BSPACE_DS_PRODUCT_TYPE", "CWMO1012I: ID produktu pro konfiguraci zdroje dat prostoru Business Space, pokud je nainstalov\u00e1no v\u00edce produkt\u016f. Platn\u00e9 hodnoty jsou WPS (k ur\u010den\u00ed produktu WebSphere Process Server nebo produktu WebSphere Enterprise Service Bus), WBC (k ur\u010den\u00ed produktu WebSphere Business Compass), a WBM (k ur\u010den\u00ed produktu WebSphere Business Monitor)."},
		{ "BSPACE_STG_NAME", "CWMO1013I: Skupina \u00falo\u017ei\u0161\u0165 pro prostor Business Space"}, 
		{ "BSPACE_DEPLOY_STATUS_TITLE", "CWMO1014I: Z\u00edskat stav implementace prostoru Business Space"}, 
		{ "BSPACE_DEPLOY_STATUS_DESC", "CWMO1015I: Tento p\u0159\u00edkaz zkontroluje, zda je prostor Business Space konfigurov\u00e1n v konkr\u00e9tn\u00edm c\u00edli implementace. Pokud neur\u010d\u00edte \u017e\u00e1dn\u00e9 parametry, tento p\u0159\u00edkaz zkontroluje, zda je prostor Business Space konfigurov\u00e1n v bu\u0148ce."}, 
		{ "BSPACE_INSTALL_TITLE", "CWMO1002I: Instalace prostoru Business Space."},
		{ "BSPACE_INSTALL_DESC", "CWMO1003I: Tento p\u0159\u00edkaz instaluje soubory podnikov\u00e9ho archivu (EAR) prostoru Business Space v b\u011bhov\u00e9m prost\u0159ed\u00ed."},
		{ "BSPACE_COMMANDGROUP_TITLE", "CWMO1000I: Administrativn\u00ed p\u0159\u00edkazy prostoru Business Space"},
		{ "BSPACE_COMMANDGROUP_DESC", "CWMO1001I: Seznam p\u0159\u00edkaz\u016f, kter\u00e9 se pou\u017e\u00edvaj\u00ed ke konfiguraci prostoru Business Space zalo\u017een\u00e9m na platform\u011b WebSphere"},
		{ "BSPACE_CONFIGURE_TITLE", "CWMO1004I: Konfigurace datab\u00e1ze prostoru Business Space."},
		{ "BSPACE_CONFIGURE_DESC", "CWMO1005I: Tento p\u0159\u00edkaz konfiguruje zdroj dat pro prostor Business Space a spou\u0161t\u00ed skripty, kter\u00e9 konfiguruj\u00ed datab\u00e1zov\u00e9 tabulky."},
		{ "BSPACE_SCHEMA_NAME", "CWMO1006I: N\u00e1zev sch\u00e9matu pro konfiguraci"}, 
		{ "SAVE", "CWMO1022I: Parametr [true|false] pro ulo\u017een\u00ed proveden\u00fdch zm\u011bn konfigurace."},
		{ "BSPACE_INSTALL_WIDGETS_PORTAL_TITLE", "CWMO1058I: Instalace modul\u016f widget prostoru Business Space na port\u00e1l WebSphere Portal."},
		{ "BSPACE_INSTALL_WIDGETS_PORTAL_DESC", "CWMO1059I: Tento p\u0159\u00edkaz nainstaluje, implementuje a zaregistruje ur\u010den\u00e9 moduly widget obsa\u017een\u00e9 v komprimovan\u00e9m souboru nebo souboru podnikov\u00e9ho archivu (EAR). Pokud jsou ji\u017e moduly widget implementov\u00e1ny, aktualizuje p\u0159\u00edkaz bin\u00e1rn\u00ed soubor a registra\u010dn\u00ed informace. Struktura komprimovan\u00e9ho souboru modulu widget obsahuje n\u00e1sleduj\u00edc\u00ed polo\u017eky: [ear\\n\u00e1zev_modulu_widget.ear] minim\u00e1ln\u011b jeden soubor EAR; [catalog\\n\u00e1zev_katalogu.xml] katalog modul\u016f widget; [endpoints\\*.xml] koncov\u00e9 moduly widget; [spaces\\*.zip] Prostory mus\u00ed b\u00fdt v komprimovan\u00e9m souboru a vyhovovat form\u00e1tu pro prostory IBM Lotus Mashups; [templates\\*.zip] \u0160ablony mus\u00ed b\u00fdt v komprimovan\u00e9m souboru a vyhovovat form\u00e1tu pro \u0161ablony IBM Lotus Mashups; [help\\eclipse\\plugins\\*] soubory n\u00e1pov\u011bdy; V\u0161echny slo\u017eky nejsou povinn\u00e9. Pr\u00e1zdn\u00e9 slo\u017eky jsou platn\u00e9."},
		{ "BSPACE_UNINSTALL_WIDGETS_TITLE", "CWMO1068I: Odinstalov\u00e1n\u00ed modul\u016f widget prostoru Business Space."},
		{ "BSPACE_UNINSTALL_WIDGETS_DESC", "CWMO1069I: Tento p\u0159\u00edkaz odinstaluje a zru\u0161\u00ed registraci ur\u010den\u00fdch modul\u016f widget obsa\u017een\u00fdch v komprimovan\u00e9m souboru nebo souboru podnikov\u00e9ho archivu (EAR). Pokud jsou ji\u017e moduly widget implementov\u00e1ny, aktualizuje p\u0159\u00edkaz bin\u00e1rn\u00ed soubor a registra\u010dn\u00ed informace. Struktura komprimovan\u00e9ho souboru modulu widget obsahuje n\u00e1sleduj\u00edc\u00ed polo\u017eky: [ear\\n\u00e1zev_modulu_widget.ear] minim\u00e1ln\u011b jeden soubor EAR; [catalog\\n\u00e1zev_katalogu.xml] katalog modul\u016f widget; [endpoints\\*.xml] koncov\u00e9 moduly widget; [spaces\\*.zip] Prostory mus\u00ed b\u00fdt v komprimovan\u00e9m souboru a vyhovovat form\u00e1tu pro prostory IBM Lotus Mashups; [templates\\*.zip] \u0160ablony mus\u00ed b\u00fdt v komprimovan\u00e9m souboru a vyhovovat form\u00e1tu pro \u0161ablony IBM Lotus Mashups; [help\\eclipse\\plugins\\*] soubory n\u00e1pov\u011bdy; V\u0161echny slo\u017eky nejsou povinn\u00e9. Pr\u00e1zdn\u00e9 slo\u017eky jsou platn\u00e9."},
		{ "BSPACE_DEPLOY_STATUS_PORTAL_TITLE", "CWMO1056I: Z\u00edskat stav implementace prostoru Business Space na port\u00e1lu WebSphere Portal"},
		{ "BSPACE_DEPLOY_STATUS_PORTAL_DESC", "CWMO1057I: Tento p\u0159\u00edkaz zkontroluje, zda je prostor Business Space konfigurov\u00e1n pro port\u00e1l WebSphere Portal v konkr\u00e9tn\u00edm c\u00edli implementace. Pokud neur\u010d\u00edte \u017e\u00e1dn\u00e9 parametry, tento p\u0159\u00edkaz zkontroluje, zda je prostor Business Space konfigurov\u00e1n v bu\u0148ce."},
		{ "BSPACE_UPDATE_WIDGETS_TITLE", "CWMO1025I: Aktualizace modul\u016f widget prostoru Business Space." },
		{ "BSPACE_UPDATE_WIDGETS_DESC", "CWMO1026I: Tento p\u0159\u00edkaz aktualizuje bin\u00e1rn\u00ed soubory modul\u016f widget, soubory katalogu, soubory koncov\u00fdch bod\u016f, prostory, \u0161ablony a moduly plug-in n\u00e1pov\u011bdy pro moduly widget, kter\u00e9 byly p\u0159edt\u00edm v prostoru Business Space instalov\u00e1ny a konfigurov\u00e1ny.  Tento p\u0159\u00edkaz aktualizuje soubory modul\u016f widget v ur\u010den\u00e9m komprimovan\u00e9m souboru nebo souboru podnikov\u00e9ho archivu (EAR). Struktura komprimovan\u00e9ho souboru modulu widget obsahuje n\u00e1sleduj\u00edc\u00ed polo\u017eky: [ear\\n\u00e1zev_modulu_widget.ear] minim\u00e1ln\u011b jeden soubor EAR; [catalog\\n\u00e1zev_katalogu.xml] katalog modul\u016f widget; [endpoints\\*.xml] koncov\u00e9 moduly widget; [spaces\\*.zip] Prostory mus\u00ed b\u00fdt v komprimovan\u00e9m souboru a vyhovovat form\u00e1tu pro prostory IBM Lotus Mashups; [templates\\*.zip] \u0160ablony mus\u00ed b\u00fdt v komprimovan\u00e9m souboru a vyhovovat form\u00e1tu pro \u0161ablony IBM Lotus Mashups; [help\\eclipse\\plugins\\*] soubory n\u00e1pov\u011bdy; V\u0161echny slo\u017eky nejsou povinn\u00e9. Pr\u00e1zdn\u00e9 slo\u017eky jsou platn\u00e9."},
		{ "BSPACE_UPDATE_WIDGETS_PORTAL_TITLE", "CWMO1060I: Aktualizace modul\u016f widget prostoru Business Space na port\u00e1lu WebSphere Portal." },
		{ "BSPACE_UPDATE_WIDGETS_PORTAL_DESC", "CWMO1061I: Tento p\u0159\u00edkaz aktualizuje bin\u00e1rn\u00ed soubory modul\u016f widget, soubory katalogu, soubory koncov\u00fdch bod\u016f, prostory, \u0161ablony a moduly plug-in n\u00e1pov\u011bdy pro moduly widget, kter\u00e9 byly p\u0159edt\u00edm v prostoru Business Space instalov\u00e1ny a konfigurov\u00e1ny.  Tento p\u0159\u00edkaz aktualizuje soubory modul\u016f widget v ur\u010den\u00e9m komprimovan\u00e9m souboru nebo souboru podnikov\u00e9ho archivu (EAR). Struktura komprimovan\u00e9ho souboru modulu widget obsahuje n\u00e1sleduj\u00edc\u00ed polo\u017eky: [ear\\n\u00e1zev_modulu_widget.ear] minim\u00e1ln\u011b jeden soubor EAR; [catalog\\n\u00e1zev_katalogu.xml] katalog modul\u016f widget; [endpoints\\*.xml] koncov\u00e9 moduly widget; [spaces\\*.zip] Prostory mus\u00ed b\u00fdt v komprimovan\u00e9m souboru a vyhovovat form\u00e1tu pro prostory IBM Lotus Mashups; [templates\\*.zip] \u0160ablony mus\u00ed b\u00fdt v komprimovan\u00e9m souboru a vyhovovat form\u00e1tu pro \u0161ablony IBM Lotus Mashups; [help\\eclipse\\plugins\\*] soubory n\u00e1pov\u011bdy; V\u0161echny slo\u017eky nejsou povinn\u00e9. Pr\u00e1zdn\u00e9 slo\u017eky jsou platn\u00e9."},
		{ "BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_TITLE", "CWMO1062I: Zaregistruje, nakonfiguruje a umo\u017en\u00ed pou\u017e\u00edvat koncov\u00e9 body slu\u017eeb REST v prostoru Business Space na port\u00e1lu WebSphere Portal." },
		{ "BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_DESC", "CWMO1063I: Tento p\u0159\u00edkaz zaregistruje koncov\u00e9 body slu\u017eeb REST na port\u00e1lu WebSphere Portal, aby byl prostor Business Space \u0159\u00e1dn\u011b p\u0159ipojen k modul\u016fm widget va\u0161eho produktu. Pomoc\u00ed tohoto p\u0159\u00edkazu lze zaregistrovat pouze koncov\u00e9 body slu\u017eeb REST, kter\u00e9 jsou ve stejn\u00e9 bu\u0148ce jako prostor Business Space." },
		{ "ENDPOINT_BINDING_DIR", "CWMO1064I: Parametr, kter\u00fd ur\u010duje adres\u00e1\u0159 obsahuj\u00edc\u00ed soubory XML koncov\u00fdch bod\u016f." },
		{ "ENDPOINT_PREFIX", "CWMO1065I: Parametr, kter\u00fd ur\u010duje p\u0159edponu koncov\u00e9ho bodu slu\u017eby REST. V\u00fdchoz\u00ed hodnota je Mashups_" },
		{ "ENDPOINT_CLEAN", "CWMO1066I: Parametr, kter\u00fd ur\u010duje, zda se m\u00e1 vy\u010distit seznam st\u00e1vaj\u00edc\u00edch koncov\u00fdch bod\u016f.  Pokud je nastaven na hodnotu true, st\u00e1vaj\u00edc\u00ed koncov\u00e9 body budou vy\u010di\u0161t\u011bny. V\u00fdchoz\u00ed hodnota je false." },
		{ "ENDPOINT_COMMONUI", "CWMO1067I: Nepovinn\u00fd parametr vyhrazen\u00fd pro budouc\u00ed pou\u017eit\u00ed." },
		{ "BSPACE_COMMANDGROUP_PORTAL_TITLE", "CWMO1047I: Administrativn\u00ed p\u0159\u00edkazy prostoru Business Space pro port\u00e1l WebSphere Portal."},
		{ "BSPACE_COMMANDGROUP_PORTAL_DESC", "CWMO1048I: Seznam p\u0159\u00edkaz\u016f, kter\u00e9 se pou\u017e\u00edvaj\u00ed ke konfiguraci prostoru Business Space zalo\u017een\u00e9m na platform\u011b WebSphere na port\u00e1lu WebSphere Portal."},
		{ "BSPACE_INSTALL_PORTAL_TITLE", "CWMO1049I: Instalace prostoru Business Space na port\u00e1l WebSphere Portal."},
		{ "BSPACE_INSTALL_PORTAL_DESC", "CWMO1050I: Tento p\u0159\u00edkaz nainstaluje prostor Business Space do va\u0161eho b\u011bhov\u00e9ho prost\u0159ed\u00ed port\u00e1lu WebSphere Portal."},
		{ "BSPACE_CONFIGURE_PORTAL_TITLE", "CWMO1051I: Konfigurace datab\u00e1ze prostoru Business Space pro port\u00e1l WebSphere Portal."},
		{ "BSPACE_CONFIGURE_PORTAL_DESC", "CWMO1052I: Tento p\u0159\u00edkaz konfiguruje zdroj dat pro prostor Business Space na port\u00e1lu WebSphere Portal a p\u0159iprav\u00ed skripty, kter\u00e9 konfiguruj\u00ed datab\u00e1zov\u00e9 tabulky."},
		{ "PORTAL_PASSWORD", "CWMO1055I: Parametr, kter\u00fd ur\u010duje heslo port\u00e1lu WebSphere Portal."},
		{ "PORTAL_USER_NAME", "CWMO1054I: Parametr, kter\u00fd ur\u010duje ID u\u017eivatele port\u00e1lu WebSphere Portal."},
		{ "PORTAL_ROOT", "CWMO1053I: Parametr, kter\u00fd ur\u010duje cestu, ve kter\u00e9 je instalov\u00e1n server WebSphere Portal Server."},
		{ "SERVER_INSTALL_ROOT", "CWMO1046I: Parametr, kter\u00fd ur\u010duje \u00faplnou cestu, ve kter\u00e9 je instalov\u00e1n server Lotus Webform Server. Ko\u0159enov\u00fd adres\u00e1\u0159 instalace serveru Lotus Webform Server m\u016f\u017ee b\u00fdt nap\u0159\u00edklad C:/IBM/LotusWebForms/3.5/WebFormServer."},
		{ "TRANSLATOR_HTTP_LOCATION", "CWMO1045I: Parametr, kter\u00fd ur\u010duje um\u00edst\u011bn\u00ed p\u0159eklada\u010de Webform Server Translator. V\u00fdchoz\u00ed adresa URL um\u00edst\u011bn\u00ed je http://localhost:8085/translator."},
		{ "MANAGE_PROFILES", "CWMO1044I: Nepovinn\u00fd parametr vyhrazen\u00fd pro budouc\u00ed pou\u017eit\u00ed."},
		{ "NO_WIDGETS", "CWMO1043I: Nepovinn\u00fd parametr [true|false], kter\u00fd, je-li nastaven na hodnotu true, zabr\u00e1n\u00ed instalaci modul\u016f widget produktu v c\u00edli implementace. Budete-li pot\u00e9 cht\u00edt moduly widget nainstalovat, mus\u00edte po \u00fasp\u011b\u0161n\u00e9m dokon\u010den\u00ed konfigurace prostoru Business Space pou\u017e\u00edt p\u0159\u00edkaz installBusinessSpaceWidgets. V\u00fdchoz\u00ed hodnota je false."}, 
		{ "NOHELP", "CWMO1042I: Nepovinn\u00fd parametr [true|false], kter\u00fd ur\u010duje, \u017ee nechcete aktualizovat soubory n\u00e1pov\u011bdy obsa\u017een\u00e9 v komprimovan\u00e9m souboru modul\u016f widget. V\u00fdchoz\u00ed hodnota je false."}, 
		{ "NOTEMPLATES", "CWMO1041I: Nepovinn\u00fd parametr [true|false], kter\u00fd ur\u010duje, \u017ee nechcete aktualizovat \u0161ablony obsa\u017een\u00e9 v komprimovan\u00e9m souboru modul\u016f widget. V\u00fdchoz\u00ed hodnota je false."}, 
		{ "NOSPACES", "CWMO1040I: Nepovinn\u00fd parametr [true|false], kter\u00fd ur\u010duje, \u017ee nechcete aktualizovat prostory obsa\u017een\u00e9 v komprimovan\u00e9m souboru modul\u016f widget. V\u00fdchoz\u00ed hodnota je false."}, 
		{ "NOWIDGETS", "CWMO1039I: Nepovinn\u00fd parametr [true|false], kter\u00fd ur\u010duje, \u017ee nechcete aktualizovat soubory EAR modul\u016f widget obsa\u017een\u00e9 v komprimovan\u00e9m souboru modul\u016f widget. V\u00fdchoz\u00ed hodnota je false."}, 
		{ "NOENDPOINTS", "CWMO1038I: Nepovinn\u00fd parametr [true|false], kter\u00fd ur\u010duje, \u017ee nechcete aktualizovat ur\u010den\u00e9 soubory koncov\u00fdch bod\u016f obsa\u017een\u00e9 v komprimovan\u00e9m souboru modul\u016f widget. V\u00fdchoz\u00ed hodnota je false."}, 
		{ "NOCATALOGS", "CWMO1037I: Nepovinn\u00fd parametr [true|false], kter\u00fd ur\u010duje, \u017ee nechcete aktualizovat soubory definice katalogu obsa\u017een\u00e9 v komprimovan\u00e9m souboru modul\u016f widget. V\u00fdchoz\u00ed hodnota je false."}, 
		{ "HELPPLUGINS", "CWMO1036I: Nepovinn\u00fd parametr, kter\u00fd ur\u010duje \u00faplnou cestu k adres\u00e1\u0159i obsahuj\u00edc\u00edmu soubory modul\u016f plug-in n\u00e1pov\u011bdy online k modul\u016fm widget, p\u0159\u00edpadn\u011b \u00faplnou cestu ke specifick\u00e9mu souboru n\u00e1pov\u011bdy online k modulu widget."},
		{ "SPACES", "CWMO1034I: Nepovinn\u00fd parametr, kter\u00fd ur\u010duje \u00faplnou cestu k adres\u00e1\u0159i obsahuj\u00edc\u00edmu soubory prostor\u016f modul\u016f widget, p\u0159\u00edpadn\u011b \u00faplnou cestu ke specifick\u00e9mu souboru prostoru."},
		{ "TEMPLATES", "CWMO1035I: Nepovinn\u00fd parametr, kter\u00fd ur\u010duje \u00faplnou cestu k adres\u00e1\u0159i obsahuj\u00edc\u00edmu soubory \u0161ablon modul\u016f widget, p\u0159\u00edpadn\u011b \u00faplnou cestu ke specifick\u00e9mu souboru \u0161ablony."},
		{ "CATALOGS", "CWMO1033I: Nepovinn\u00fd parametr, kter\u00fd ur\u010duje \u00faplnou cestu k adres\u00e1\u0159i obsahuj\u00edc\u00edmu soubory katalogu modul\u016f widget, p\u0159\u00edpadn\u011b \u00faplnou cestu ke specifick\u00e9mu souboru katalogu."},
		{ "ENDPOINTS", "CWMO1032I: Nepovinn\u00fd parametr, kter\u00fd ur\u010duje \u00faplnou cestu k adres\u00e1\u0159i, kde se nach\u00e1zej\u00ed soubory koncov\u00fdch modul\u016f widget, p\u0159\u00edpadn\u011b \u00faplnou cestu ke specifick\u00e9mu souboru koncov\u00e9ho bodu."},
		{ "WIDGETS", "CWMO1031I: Nepovinn\u00fd parametr, kter\u00fd ur\u010duje \u00faplnou cestu k adres\u00e1\u0159i, kde se nach\u00e1zej\u00ed soubory podnikov\u00e9ho archivu (EAR) nebo komprimovan\u00e9 soubory modul\u016f widget, p\u0159\u00edpadn\u011b \u00faplnou cestu ke specifick\u00e9mu souboru EAR nebo komprimovan\u00e9mu souboru modulu widget."}, 
		{ "BSPACE_CONFIGURE_WEBFORM_SERVER_TITLE", "CWMO1029I: Konfigurace prostoru Business Space pomoc\u00ed serveru Webforms."},
		{ "BSPACE_CONFIGURE_WEBFORM_SERVER_DESC", "CWMO1030I: Tento p\u0159\u00edkaz nakonfiguruje prostor Business Space pro pou\u017eit\u00ed serveru IBM Lotus Webform Server ve spolupr\u00e1ci s moduly widget Spr\u00e1va lidsk\u00fdch \u00faloh. Server Webform Server mus\u00ed b\u00fdt instalov\u00e1n na stejn\u00e9m po\u010d\u00edta\u010di, na kter\u00e9m tento p\u0159\u00edkaz spou\u0161t\u00edte."},

		{ "BSPACE_CREATE_DATASOURCE", "CWMO1119I: Vytvo\u0159en\u00ed nov\u00e9ho zdroje dat s n\u00e1zvem jndi 'jdbc/mashupDS'."},
		{ "BSPACE_REPLACE_DATASOURCE", "CWMO1021I: Umo\u017e\u0148uje odstran\u011bn\u00ed a nahrazen\u00ed st\u00e1vaj\u00edc\u00edho zdroje dat s n\u00e1zvem rozhran\u00ed JNDI, \"jdbc/mashupDS\"."},
		{ "BSPACE_OS_NOT_SUPPORTED", "CWMO1125E: Opera\u010dn\u00ed syst\u00e9m {0} nen\u00ed podporov\u00e1n." },
		{ "BSPACE_COPY_DATASOURCE_ERROR", "CWMO1110I: Zdroj dat produktu nelze kop\u00edrovat."},
		{ "BSPACE_DATASOURCE_NOT_CONFIGURED", "CWMO1101I: Zdroj dat prostoru Business Space nen\u00ed definov\u00e1n."},
		{ "BSPACE_USING_EXISTING_DATASOURCE", "CWMO1116I: Pomoc\u00ed st\u00e1vaj\u00edc\u00edho zdroje dat s n\u00e1zvem jndi 'jdbc/mashupDS'."},
		{ "BSPACE_DBTYPE_NOTSUPPORTED", "CWMO1103I: Typ datab\u00e1ze pou\u017e\u00edvan\u00fd zadan\u00fdm produktem nen\u00ed podporov\u00e1n prostorem Business Space."},
		{ "BSPACE_UNSUPPORTED_DBTYPE", "CWMO1117I: Prostor Business Space nepodporuje tento typ datab\u00e1ze."},
		{ "BSPACE_DBTYPE_CHECK_ERROR", "CWMO1104E: Informace typu datab\u00e1ze ze zdroje dat nelze z\u00edskat."},
		{ "BSPACE_ERROR_INSTRUMENTING", "CWMO1107I: P\u0159\u00edprava soubor\u016f SQL b\u011bhem konfigurace prostoru Business Space se nezda\u0159ila."},
		{ "BSPACE_ERROR_UPDATINGWCCM", "CWMO1108I: Model WebSphere Common Configuration Model (WCCM) nelze aktualizovat s n\u00e1zvem sch\u00e9matu."},
		{ "BSPACE_PRODUCT_DATASOURCE_NOT_FOUND", "CWMO1109I: Zdroj dat pro zadan\u00fd typ produktu nebyl nalezen."},
		{ "BSPACE_DATASOURCE_ALREADY_CONFIGURED", "CWMO1114I: Nov\u00fd zdroj dat prostoru Business Space se nevytv\u00e1\u0159\u00ed, proto\u017ee stejn\u00fd ji\u017e existuje. "},
		{ "BSPACE_DATASOURCE_ALREADY_INSTALLED", "CWMO1115I: Prostor Business Space byl nainstalov\u00e1n."},
		{ "BSPACE_BP_INDEX_NAME", "CWMO1070I: Fond vyrovn\u00e1vac\u00edch pam\u011bt\u00ed pro indexy"},
		{ "BSPACE_BP_LOB_NAME", "CWMO1071I: Fond vyrovn\u00e1vac\u00edch pam\u011bt\u00ed velikosti 4K pro velk\u00fd bin\u00e1rn\u00ed objekty (BLOB)"},
		{ "BSPACE_BP_TABLE32K_NAME", "CWMO1072I: Fond vyrovn\u00e1vac\u00edch pam\u011bt\u00ed velikosti 32K pro tabulky"},
		{ "BSPACE_INSTALLING_WIDGET_FAILED", "CWMO1127E: Do\u0161lo k chyb\u011b p\u0159i konfiguraci prostoru Business Space."},
		{ "BSPACE_UNINSTALL_FAILED", "CWMO1129E: Do\u0161lo k chyb\u011b p\u0159i odinstalov\u00e1n\u00ed prostoru Business Space."},
		{ "BSPACE_VALID_PARAM_NEEDED", "CWMO1126E: Nejsou zad\u00e1ny platn\u00e9 parametry."},
		{ "BSPACE_TASK_NOT_FOUND", "CWMO1124E: P\u0159\u00edkaz \u00falohy {0} nebyl nalezen."},
		{ "BSPACE_COPYING_FILE_FAILED", "CWMO1122E: Do\u0161lo k chyb\u011b p\u0159i kop\u00edrov\u00e1n\u00ed souboru {0}." },
		{ "BSPACE_COPYING_FILE_FAILED2", "CWMO1123E: Do\u0161lo k chyb\u011b p\u0159i kop\u00edrov\u00e1n\u00ed souboru {0}."},
		{ "BSPACE_CREATE_DIR_ERROR", "CWMO1120E: Do\u0161lo k chyb\u011b p\u0159i vytv\u00e1\u0159en\u00ed adres\u00e1\u0159e {0}." },
		{ "BSPACE_CREATE_DIR_FAILED", "CWMO1121E: Do\u0161lo k chyb\u011b p\u0159i vytv\u00e1\u0159en\u00ed adres\u00e1\u0159e {0}." },
		{ "BSPACE_CONFIGURATION_FAILED", "CWMO1128E: Do\u0161lo k chyb\u011b p\u0159i konfiguraci prostoru Business Space." },
		{ "BSPACE_CONFIG_WRONGTARGET_PARAMETERS", "CWMO1105I: Pokud nen\u00ed uveden n\u00e1zev klastru, mus\u00ed b\u00fdt uveden n\u00e1zev serveru a uzlu. "},
		{ "BSPACE_DBDESIGN_FILE", "CWMO1020I: Soubor n\u00e1vrhu datab\u00e1ze pro generov\u00e1n\u00ed DDL prostoru Business Space a datab\u00e1zov\u00fdch skript\u016f" },
		{ "BSPACE_DB_LOC_NAME", "CWMO1019I: N\u00e1zev um\u00edst\u011bn\u00ed datab\u00e1ze pro konfiguraci prostoru Business Space. V\u00fdchoz\u00ed hodnota je BSPACE nebo n\u00e1zev produktov\u00e9 datab\u00e1ze." },
		{ "BSPACE_TS_PREFIX", "CWMO1018I: \u0158et\u011bzec p\u0159edpony p\u0159idan\u00fd do n\u00e1zv\u016f tabulkov\u00e9ho prostoru, kter\u00fd pom\u016f\u017ee zachovat jedine\u010dn\u00e9 n\u00e1zvy. V\u00fdchoz\u00ed hodnota je BSP. " },
		{ "BSPACE_DESIGN_FILE_ERROR", "CWMO1118E: P\u0159i zpracov\u00e1n\u00ed souboru n\u00e1vrhu datab\u00e1ze {0} do\u0161lo k chyb\u011b." },
		//Logger
		{ "LOGGER_INITIALIZED", "CWMO1111I: Informace se protokoluj\u00ed do souboru {0}." },
		{ "LOGGER.ERROR", "CWMO1112E: Modul protokolov\u00e1n\u00ed nezinicializoval soubor protokolu {0} a obdr\u017eel n\u00e1sleduj\u00edc\u00ed v\u00fdjimku: {1}."}
	};
	 

	/**
	 * ListResourceBundle calls this once, the first time a key is requested or the key set is
	 * listed, and copies every pair into its own lookup map. If two rows share a key, the later
	 * row overwrites the earlier one in that map. A null key or null value in any row makes that
	 * first lookup throw NullPointerException, which breaks every key of the bundle rather than
	 * only the bad row. Calls after that first one read the stored map, not this method.
	 */
	public Object[][] getContents() {
		// The shared static array is handed out as it is, so every instance and every call gets
		// the same object; the pairs the bundle has already copied into its map are not affected
		// if the array is touched later.
		return resources;
	}

}
