/*
 * German texts for the Business Space administration commands, keyed by fixed identifiers and
 * served through the standard Java resource-bundle lookup. The _de suffix on the class name is
 * what lets ResourceBundle.getBundle pick this class for a German locale under the shared base
 * name. Keys that are not found here are looked up in the parent bundle chain, if there is one.
 * Callers get text only through the inherited lookup methods, which read the table this class
 * exposes through getContents. The texts include error messages, informational messages, and the
 * titles, descriptions and parameter help for the commands.
 */
package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

/**
 * This class contains the German language-sensitive strings
 * for the administration command descriptions and messages of Business Space
 */
public class BSpacePIIMessages_de extends ListResourceBundle {

    /**
     * Key/value table behind the bundle: each row holds exactly two entries, a String key at index
     * 0 and its German text at index 1. ListResourceBundle builds its lookup map from these rows
     * the first time the bundle is used. A null key or null value stops that build with a
     * NullPointerException, and a non-String key fails its cast to String. Keys must stay
     * identical to the ones callers request, because a misspelled key is only found through a
     * parent bundle or raises MissingResourceException. Each text begins with a message identifier
     * followed by a colon, and callers show the text as it stands.
     */
    private static final Object[][] resources = {

        {"BSPACE_CONFIGURATION_FAILED", "CWMO1128E: Beim Konfigurieren von Business Space ist ein Fehler aufgetreten."},
        {"BSPACE_UNINSTALL_FAILED", "CWMO1129E: Beim Deinstallieren von Business Space ist ein Fehler aufgetreten."},
        {"BSPACE_INSTALLING_WIDGET_FAILED", "CWMO1127E: Beim Konfigurieren von Business Space ist ein Fehler aufgetreten."},
        {"BSPACE_VALID_PARAM_NEEDED", "CWMO1126E: Es wurden keine g\u00fcltigen Parameter angegeben."},
        {"BSPACE_COPYING_FILE_FAILED", "CWMO1122E: Beim Kopieren der Datei {0} ist ein Fehler aufgetreten."},
        {"BSPACE_COPYING_FILE_FAILED2", "CWMO1123E: Beim Kopieren der Datei {0} ist ein Fehler aufgetreten."},
        {"BSPACE_TASK_NOT_FOUND", "CWMO1124E: Das Taskbefehl {0} wurde nicht gefunden."},
        {"BSPACE_OS_NOT_SUPPORTED", "CWMO1125E: Das Betriebssystem {0} wird nicht unterst\u00fctzt."},
        {"BSPACE_DESIGN_FILE_ERROR", "CWMO1118E: Bei der Verarbeitung der Datenbankentwurfsdatei {0} trat ein Fehler auf."},
        {"BSPACE_CREATE_DIR_FAILED", "CWMO1121E: Beim Erstellen des Verzeichnisses {0} ist ein Fehler aufgetreten."},
        {"BSPACE_CREATE_DIR_ERROR", "CWMO1120E: Beim Erstellen des Verzeichnisses {0} ist ein Fehler aufgetreten."},
        {"BSPACE_BP_INDEX_NAME", "CWMO1070I: Pufferpool f\u00FCr Indizes"},
        {"BSPACE_BP_TABLE32K_NAME", "CWMO1072I: Pufferpool mit Gr\u00F6\u00DFe von 32K f\u00FCr Tabellen"},
        {"BSPACE_BP_LOB_NAME", "CWMO1071I: Pufferpool mit Gr\u00F6\u00DFe von 4K f\u00FCr gro\u00DFe Bin\u00E4robjekte (BLOBS)"},
        {"BSPACE_TS_PREFIX", "CWMO1018I: Die Pr\u00E4fixzeichenfolge wird zu Tabellenbereichsnamen hinzugef\u00FCgt, um diese eindeutig zu machen. Der Standardwert ist BSP. "},
        {"BSPACE_TSDIR_NAME", "CWMO1011I: Ein Verzeichnis oder Dateinamenspr\u00E4fix f\u00FCr Tabellenbereichsdatendateien. "},
        {"BSPACE_STG_NAME", "CWMO1013I: Speichergruppe f\u00FCr Business Space"},
        {"BSPACE_DB_LOC_NAME", "CWMO1019I: Speicherposition der Datenbank f\u00FCr die Konfiguration von Business Space. Der Standardname ist BSPACE oder der Name der Produktdatenbank."},
        {"BSPACE_DB_NAME", "CWMO1010I: Datenbankname f\u00FCr die Konfiguration von Business Space. Der Standardname ist BSPACE oder der Name der Produktdatenbank."},
        {"BSPACE_DATASOURCE_NOT_CONFIGURED", "CWMO1101I: Die Business Space-Datenquelle ist nicht definiert."},
        {"BSPACE_PRODUCT_DATASOURCE_NOT_FOUND", "CWMO1109I: Die Datenquelle f\u00FCr den angegebenen Produkttyp kann nicht gefunden werden."},
        {"BSPACE_COPY_DATASOURCE_ERROR", "CWMO1110I: Die Produktdatenquelle kann nicht kopiert werden."},
        {"BSPACE_DATASOURCE_ALREADY_CONFIGURED", "CWMO1114I: Es wird keine neue Business Space-Datenquelle erstellt, da bereits eine existiert. "},
        {"BSPACE_CREATE_DATASOURCE", "CWMO1119I: Eine neue Datenquelle mit dem JNDI-Namen 'jdbc/mashupDS' wird erstellt."},
        {"BSPACE_DATASOURCE_ALREADY_INSTALLED", "CWMO1115I: Business Space wurde installiert."},
        {"BSPACE_USING_EXISTING_DATASOURCE", "CWMO1116I: Die vorhandene Datenquelle mit dem JNDI-Namen 'jdbc/mashupDS' wird verwendet."},
        {"BSPACE_REPLACE_DATASOURCE", "CWMO1021I: Erm\u00F6glicht das L\u00F6schen und Ersetzen einer bestehenden Datenquelle mit dem JNDI-Namen \"jdbc/mashupDS\"."},
        {"BSPACE_CONFIG_WRONGTARGET_PARAMETERS", "CWMO1105I: Server- und Knotennamen m\u00FCssen angegeben sein, falls der Clustername nicht angegeben ist. "},
        {"BSPACE_DBTYPE_NOTSUPPORTED", "CWMO1103I: Der von dem angegebenen Produkt verwendete Datenbanktyp wird von Business Space nicht unterst\u00FCtzt."},
        {"BSPACE_UNSUPPORTED_DBTYPE", "CWMO1117I: Der Datenbanktyp wird von Business Space nicht unterst\u00FCtzt."},
        {"BSPACE_DBTYPE_CHECK_ERROR", "CWMO1104E: Die Informationen zum Datenbanktyp k\u00F6nnen nicht von der Datenquelle abgerufen werden."},
        {"BSPACE_ERROR_INSTRUMENTING", "CWMO1107I: Die SQL-Dateiinstrumentierung ist w\u00E4hrend der Konfiguration von Business Space fehlgeschlagen."},
        {"BSPACE_ERROR_UPDATINGWCCM", "CWMO1108I: WebSphere Common Configuration Model (WCCM) kann nicht mit dem Schemanamen aktualisiert werden."},
        {"LOGGER.ERROR", "CWMO1112E: Die Protokollfunktion konnte die Protokolldatei {0} nicht initialisieren. Empfangene Ausnahmebedingung: {1}."},
        {"LOGGER_INITIALIZED", "CWMO1111I: Die Informationen werden in der Datei {0} protokolliert."},
        {"BSPACE_COMMANDGROUP_TITLE", "CWMO1000I: Verwaltungsbefehle f\u00FCr Business Space"},
        {"BSPACE_COMMANDGROUP_DESC", "CWMO1001I: Die Liste der Befehle f\u00FCr die Konfiguration von Business Space"},
        {"BSPACE_COMMANDGROUP_PORTAL_TITLE", "CWMO1047I: Business Space-Verwaltungsbefehle f\u00FCr WebSphere Portal."},
        {"BSPACE_COMMANDGROUP_PORTAL_DESC", "CWMO1048I: Die Liste der Befehle f\u00FCr die Konfiguration von Business Space powered by WebSphere unter WebSphere Portal."},
        {"BSPACE_INSTALL_TITLE", "CWMO1002I: Business Space installieren"},
        {"BSPACE_INSTALL_DESC", "CWMO1003I: Mit diesem Befehl werden die EAR-Dateien (EAR - Enterprise Archive) in der Laufzeitumgebung installiert."},
        {"BSPACE_INSTALL_PORTAL_TITLE", "CWMO1049I: Business Space wird unter WebSphere Portal installiert."},
        {"BSPACE_INSTALL_PORTAL_DESC", "CWMO1050I: Dieser Befehl installiert Business Space in Ihrer WebSphere Portal-Laufzeitumgebung."},
        {"BSPACE_CONFIGURE_TITLE", "CWMO1004I: Business Space-Datenbank konfigurieren."},
        {"BSPACE_CONFIGURE_DESC", "CWMO1005I: Mit diesem Befehl werden die Datenquelle f\u00FCr Business Space konfiguriert und die Scripts zum Konfigurieren der Datenbanktabellen ausgef\u00FChrt."},
        {"BSPACE_CONFIGURE_PORTAL_TITLE", "CWMO1051I: Business Space-Datenbank f\u00FCr WebSphere Portal wird konfiguriert."},
        {"BSPACE_CONFIGURE_PORTAL_DESC", "CWMO1052I: Mit diesem Befehl werden die Datenquelle f\u00FCr Business Space unter WebSphere Portal konfiguriert und die Scripts zum Konfigurieren der Datenbanktabellen vorbereitet."},
        {"BSPACE_INSTALL_WIDGETS_TITLE", "CWMO1023I: Business Space-Widgets werden installiert."},
        {"BSPACE_INSTALL_WIDGETS_DESC", "CWMO1024I: Dieser Befehl installiert, implementiert und registriert Widgets, die sich in einer komprimierten Datei oder in einer EAR-Datei befinden. Bei bereits implementierten Widgets aktualisiert der Befehl die Bin\u00E4rdaten und die Registrierungsinformationen. "
                         +"Die Struktur der komprimierten Widgetdatei enth\u00E4lt die folgenden Elemente: [ear\\widgetname.ear] - eine oder mehrere EAR-Dateien; [catalog\\katalogname.xml] - Widgetkatalog; [endpoints\\*.xml] - Widgetendpunkte; [spaces\\*.zip] - Spaces m\u00FCssen sich in "
                         +"einer komprimierten Datei befinden und das Format von IBM Lotus Mashups-Spaces aufweisen;  [templates\\*.zip] - Schablonen m\u00FCssen sich in einer komprimierten Datei befinden und das Format von IBM Lotus Mashups-Schablonen aufweisen;  [help\\eclipse\\plugins\\*] - Hilfedateien. "
                         +"Es ist nicht erforderlich, dass alle Ordner existieren. Leere Ordner sind zul\u00E4ssig."},
        {"BSPACE_INSTALL_WIDGETS_PORTAL_TITLE", "CWMO1058I: Business Space-Widgets werden unter WebSphere Portal installiert."},
        {"BSPACE_INSTALL_WIDGETS_PORTAL_DESC", "CWMO1059I: Dieser Befehl installiert, implementiert und registriert Widgets, die sich in einer komprimierten Datei oder in einer EAR-Datei befinden. Bei bereits implementierten Widgets aktualisiert der Befehl die Bin\u00E4rdaten und die Registrierungsinformationen. "
                         +"Die Struktur der komprimierten Widgetdatei enth\u00E4lt die folgenden Elemente: [ear\\widgetname.ear] - eine oder mehrere EAR-Dateien; [catalog\\katalogname.xml] - Widgetkatalog; [endpoints\\*.xml] - Widgetendpunkte; [spaces\\*.zip] - Spaces m\u00FCssen sich in "
                         +"einer komprimierten Datei befinden und das Format von IBM Lotus Mashups-Spaces aufweisen;  [templates\\*.zip] - Schablonen m\u00FCssen sich in einer komprimierten Datei befinden und das Format von IBM Lotus Mashups-Schablonen aufweisen;  [help\\eclipse\\plugins\\*] - Hilfedateien. "
                         +"Es ist nicht erforderlich, dass alle Ordner existieren. Leere Ordner sind zul\u00E4ssig."},
        {"BSPACE_UPDATE_WIDGETS_TITLE", "CWMO1025I: Business Space-Widgets werden aktualisiert."},
        {"BSPACE_UPDATE_WIDGETS_PORTAL_TITLE", "CWMO1060I: Business Space-Widgets werden unter WebSphere Portal aktualisiert."},
        {"BSPACE_UPDATE_WIDGETS_DESC", "CWMO1026I: Dieser Befehl aktualisiert die Bin\u00E4rdateien, Katalogdateien, Endpunktdateien, Spaces, Schablonen und Hilfe-Plug-ins f\u00FCr Widgets, die zuvor f\u00FCr Business Space installiert und konfiguriert wurden.  "
                                       +"Dieser Befehl aktualisiert Widgetdateien, die sich in einer komprimierten Datei oder in einer EAR-Datei befinden. Die Struktur der komprimierten Widgetdatei enth\u00E4lt die "
                                       +"folgenden Elemente: [ear\\widgetname.ear] - eine oder mehrere EAR-Dateien; [catalog\\katalogname.xml] - Widgetkatalog; [endpoints\\*.xml] - Widgetendpunkte; "
                                       +"[spaces\\*.zip] - Spaces m\u00FCssen sich in einer komprimierten Datei befinden und das Format von IBM Lotus Mashups-Spaces aufweisen;  [templates\\*.zip] - Schablonen m\u00FCssen sich in einer komprimierten Datei befinden und das Format von IBM Lotus Mashups-Schablonen aufweisen;  [help\\eclipse\\plugins\\*] - Hilfedateien. "
                                       +"Es ist nicht erforderlich, dass alle Ordner existieren. Leere Ordner sind zul\u00E4ssig."},
        {"BSPACE_UPDATE_WIDGETS_PORTAL_DESC", "CWMO1061I: Dieser Befehl aktualisiert die Bin\u00E4rdateien, Katalogdateien, Endpunktdateien, Spaces, Schablonen und Hilfe-Plug-ins f\u00FCr Widgets, die zuvor f\u00FCr Business Space installiert und konfiguriert wurden.  "
                                              +"Dieser Befehl aktualisiert Widgetdateien, die sich in einer komprimierten Datei oder in einer EAR-Datei befinden. Die Struktur der komprimierten Widgetdatei enth\u00E4lt die "
                                              +"folgenden Elemente: [ear\\widgetname.ear] - eine oder mehrere EAR-Dateien; [catalog\\katalogname.xml] - Widgetkatalog; [endpoints\\*.xml] - Widgetendpunkte; "
                                              +"[spaces\\*.zip] - Spaces m\u00FCssen sich in einer komprimierten Datei befinden und das Format von IBM Lotus Mashups-Spaces aufweisen;  [templates\\*.zip] - Schablonen m\u00FCssen sich in einer komprimierten Datei befinden und das Format von IBM Lotus Mashups-Schablonen aufweisen;  [help\\eclipse\\plugins\\*] - Hilfedateien. "
                                              +"Es ist nicht erforderlich, dass alle Ordner existieren. Leere Ordner sind zul\u00E4ssig."},
        {"BSPACE_UNINSTALL_TITLE", "CWMO1027I: Business Space-Laufzeit wird deinstalliert."},
        {"BSPACE_UNINSTALL_DESC", "CWMO1028I: Dieser Befehl deinstalliert die Business Space-Laufzeit auf einem angegebenen Implementierungsziel."},
        {"BSPACE_UNINSTALL_WIDGETS_TITLE", "CWMO1068I: Business Space-Widgets werden deinstalliert."},
        {"BSPACE_UNINSTALL_WIDGETS_DESC", "CWMO1069I: Dieser Befehl deinstalliert und entfernt die Registrierung von Widgets, die sich in einer komprimierten Datei oder in einer EAR-Datei befinden. Bei bereits implementierten Widgets aktualisiert der Befehl die Bin\u00E4rdaten und die Registrierungsinformationen. "
                                          +"Die Struktur der komprimierten Widgetdatei enth\u00E4lt die folgenden Elemente: [ear\\widgetname.ear] - eine oder mehrere EAR-Dateien; [catalog\\katalogname.xml] - Widgetkatalog; [endpoints\\*.xml] - Widgetendpunkte; [spaces\\*.zip] - Spaces m\u00FCssen sich in "
                                          +"einer komprimierten Datei befinden und das Format von IBM Lotus Mashups-Spaces aufweisen;  [templates\\*.zip] - Schablonen m\u00FCssen sich in einer komprimierten Datei befinden und das Format von IBM Lotus Mashups-Schablonen aufweisen;  [help\\eclipse\\plugins\\*] - Hilfedateien. "
                                          +"Es ist nicht erforderlich, dass alle Ordner existieren. Leere Ordner sind zul\u00E4ssig."},
        {"BSPACE_CONFIGURE_WEBFORM_SERVER_TITLE", "CWMO1029I: Business Space wird mit Webforms Server konfiguriert."},
        {"BSPACE_CONFIGURE_WEBFORM_SERVER_DESC", "CWMO1030I: Dieser Befehl konfiguriert Business Space f\u00FCr die Verwendung von IBM Lotus Webform Server zur Arbeit mit HTM-Widgets (Human Task Management, Verwaltung von Benutzertasks). "
                                                                +"Webform Server muss auf dem System installiert sein, auf dem Sie diesen Befehl ausf\u00FChren."},
        {"BSPACE_DEPLOY_STATUS_TITLE", "CWMO1014I: Implementierungsstatus f\u00FCr Business Space abrufen"},
        {"BSPACE_DEPLOY_STATUS_DESC", "CWMO1015I: Dieser Befehl \u00FCberpr\u00FCft, ob f\u00FCr ein bestimmtes Implementierungsziel Business Space konfiguriert wurde. Wenn Sie keine Parameter angeben, \u00FCberpr\u00FCft dieser Befehl, ob Business Space in der Zelle konfiguriert ist."},
        {"BSPACE_DEPLOY_STATUS_PORTAL_TITLE", "CWMO1056I: Status der Implementierung von Business Space unter WebSphere Portal wird ermittelt."},
        {"BSPACE_DEPLOY_STATUS_PORTAL_DESC", "CWMO1057I: Dieser Befehl \u00FCberpr\u00FCft, ob Business Space auf einem bestimmten Implementierungsziel f\u00FCr WebSphere Portal konfiguriert wurde. Wenn Sie keine Parameter angeben, \u00FCberpr\u00FCft dieser Befehl, ob Business Space in der Zelle konfiguriert ist."},
        {"BSPACE_DS_PRODUCT_TYPE", "CWMO1012I: Produkt-ID f\u00FCr die Konfiguration der Business Space-Datenquelle, wenn mehrere Produkte installiert sind. G\u00FCltige Werte sind WPS (WebSphere Process Server oder WebSphere Enterprise Service Bus), "
                                       +"WBC (WebSphere Business Compass) oder WBM (WebSphere Business Monitor)."},
        {"BSPACE_DBDESIGN_FILE", "CWMO1020I: Datenbankentwurfsdatei zur Generierung von Business Space-DDL und Datenbankscripts"},
        {"CLUSTER_NAME", "CWMO1007I: Dieser Parameter gibt den Clusternamen f\u00FCr die Konfiguration an. Zur Konfiguration von Business Space in einem Cluster m\u00FCssen Sie clusterName angeben."},
        {"SERVER_NAME", "CWMO1008I: Dieser Parameter gibt den Servernamen f\u00FCr die Konfiguration an. Zur Konfiguration von Business Space auf einem Server m\u00FCssen Sie serverName und nodeName angeben."},
        {"NODE_NAME", "CWMO1009I: Dieser Parameter gibt den Knotennamen f\u00FCr die Konfiguration an. Eine der Angaben serverName, nodeName oder clusterName ist erforderlich. Zur Konfiguration von Business Space auf einem Server m\u00FCssen Sie serverName und nodeName angeben."},
        {"BSPACE_SCHEMA_NAME", "CWMO1006I: Schemaname f\u00FCr die Konfiguration"},
        {"SAVE", "CWMO1022I: Ein Parameter [true|false] zum Speichern aller \u00C4nderungen an der Konfiguration."},
        {"SPACES", "CWMO1034I: Ein optionaler Parameter, der den vollst\u00E4ndigen Pfad des Verzeichnisses mit den Spacedateien f\u00FCr das Widget oder den vollst\u00E4ndigen Pfad einer einzelnen Spacedatei angibt."},
        {"CATALOGS", "CWMO1033I: Ein optionaler Parameter, der den vollst\u00E4ndigen Pfad des Verzeichnisses mit den Katalogdateien f\u00FCr das Widget oder den vollst\u00E4ndigen Pfad einer einzelnen Katalogdatei angibt."},
        {"ENDPOINTS", "CWMO1032I: Ein optionaler Parameter, der den vollst\u00E4ndigen Pfad des Verzeichnisses mit den Endpunktdateien f\u00FCr das Widget oder den vollst\u00E4ndigen Pfad einer einzelnen Endpunktdatei angibt."},
        {"WIDGETS", "CWMO1031I: Ein optionaler Parameter, der den vollst\u00E4ndigen Pfad des Verzeichnisses mit den EAR-Dateien oder komprimierten Dateien f\u00FCr das Widget oder den vollst\u00E4ndigen Pfad einer einzelnen EAR-Datei oder komprimierten Widgetdatei angibt."},
        {"TEMPLATES", "CWMO1035I: Ein optionaler Parameter, der den vollst\u00E4ndigen Pfad des Verzeichnisses mit den Schablonendateien f\u00FCr das Widget oder den vollst\u00E4ndigen Pfad einer einzelnen Schablonendatei angibt."},
        {"HELPPLUGINS", "CWMO1036I: Ein optionaler Parameter, der den vollst\u00E4ndigen Pfad des Verzeichnisses mit den Dateien eines Onlinehilfe-Plug-ins f\u00FCr das Widget oder den vollst\u00E4ndigen Pfad einer einzelnen Onlinehilfe-Plug-in-Datei angibt."},
        {"NOCATALOGS", "CWMO1037I: Ein optionaler Parameter [true|false], der angibt, dass die Katalogdefinitionsdateien in der komprimierten Datei f\u00FCr das Widget nicht aktualisiert werden sollen. Der Standardwert ist \"false\"."},
        {"NOENDPOINTS", "CWMO1038I: Ein optionaler Parameter [true|false], der angibt, dass die angegebenen Endpunktdateien in komprimierten Datei f\u00FCr das Widget nicht aktualisiert werden sollen. Der Standardwert ist \"false\"."},
        {"NOWIDGETS", "CWMO1039I: Ein optionaler Parameter [true|false], der angibt, dass die EAR-Dateien in der komprimierten Datei f\u00FCr das Widget nicht aktualisiert werden sollen. Der Standardwert ist \"false\"."},
        {"NOSPACES", "CWMO1040I: Ein optionaler Parameter [true|false], der angibt, dass die Spaces in der komprimierten Datei f\u00FCr das Widget nicht aktualisiert werden sollen. Der Standardwert ist \"false\"."},
        {"NOTEMPLATES", "CWMO1041I: Ein optionaler Parameter [true|false], der angibt, dass die Schablonen in der komprimierten Datei f\u00FCr das Widget nicht aktualisiert werden sollen. Der Standardwert ist \"false\"."},
        {"NOHELP", "CWMO1042I: Ein optionaler Parameter [true|false], der angibt, dass die Hilfedateien in der komprimierten Datei f\u00FCr das Widget nicht aktualisiert werden sollen. Der Standardwert ist \"false\"."},
        {"NO_WIDGETS", "CWMO1043I: Ein optionaler Parameter [true|false]. Der Wert \"true\" bewirkt, dass die Produktwidgets nicht auf dem Implementierungsziel installiert werden. Anschlie\u00DFend m\u00FCssen zur Installation von Widgets den Befehl \"installBusinessSpaceWidgets\" verwenden, nachdem die Business Space-Konfiguration erfolgreich abgeschlossen wurde. Der Standardwert ist \"false\"."},
        {"MANAGE_PROFILES", "CWMO1044I: Ein optionaler Parameter, der f\u00FCr zuk\u00FCnftige Verwendung reserviert ist."},
        {"TRANSLATOR_HTTP_LOCATION", "CWMO1045I: Dieser Parameter gibt die Position des Umsetzungsprogramms f\u00FCr Webform Server an. Die Standard-URL lautet http://localhost:8085/translator."},
        {"SERVER_INSTALL_ROOT", "CWMO1046I: Dieser Parameter gibt den vollst\u00E4ndigen Pfad an, in dem Lotus Webform Server installiert ist. Das Installationsstammverzeichnis f\u00FCr Lotus Webform Server lautet z. B. C:/IBM/LotusWebForms/3.5/WebFormServer."},
        {"PORTAL_ROOT", "CWMO1053I: Dieser Parameter gibt den Pfad f\u00FCr die Installation von WebSphere Portal Server an."},
        {"PORTAL_USER_NAME", "CWMO1054I: Dieser Parameter gibt die Benutzer-ID f\u00FCr WebSphere Portal an."},
        {"PORTAL_PASSWORD", "CWMO1055I: Dieser Parameter gibt das Kennwort f\u00FCr WebSphere Portal an."},
        {"ENDPOINT_BINDING_DIR", "CWMO1064I: Dieser Parameter gibt das Verzeichnis mit den XML-Endpunktdateien an."},
        {"ENDPOINT_PREFIX", "CWMO1065I: Dieser Parameter gibt das Pr\u00E4fix f\u00FCr den REST-Serviceendpunkt an; der Standardwert lautet \"Mashups_\"."},
        {"ENDPOINT_CLEAN", "CWMO1066I: Dieser Parameter gibt an, ob die Liste der bestehenden Endpunkte bereinigt werden soll.  "
                               +"Wenn er auf \"true\" gesetzt wird, werden die bestehenden Endpunkte bereinigt. Der Standardwert ist \"false\"."},
        {"ENDPOINT_COMMONUI", "CWMO1067I: Ein optionaler Parameter, der f\u00FCr zuk\u00FCnftige Verwendung reserviert ist."},
        {"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_TITLE", "CWMO1062I: Registriert, konfiguriert und aktiviert REST-Endpunkte f\u00FCr die Verwendung in Business Space unter WebSphere Portal."},
        {"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_DESC", "CWMO1063I: Dieser Befehl registriert die REST-Serviceendpunkte unter WebSphere Portal, sodass Business Space korrekt mit den Widgets f\u00FCr Ihr Produkt verbunden ist. "
                                              +"Dieser Befehl kann nur zur Registrierung von REST-Service-Endpunkten verwendet werden, die sich in derselben Zelle wie Business Space befinden."},
        
    };

    /**
     * ListResourceBundle calls this to get its entries. It returns the shared static array itself,
     * not a copy. The lookup map is built from it once and then cached, so edits to the array
     * after that first lookup do not reach callers that use getString or getObject.
     */
    public Object[][] getContents() {
        return resources;
    }
}
