package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

/**
 * Business Space adatkezelő üzenetek listája
 */
public class BSpacePIIMessages_hu extends ListResourceBundle
{
    /**
     * Returns the key/value table that ListResourceBundle reads when it first needs a lookup and
     * then caches in its own map, so later lookups do not call this method again. No copy is made,
     * so every call returns the same shared static array. Each row must hold exactly a String key
     * at index 0 and a non-null value at index 1. ListResourceBundle throws NullPointerException
     * while loading if either one is null, and if two rows share a key, the row read later
     * replaces the earlier one.
     */
    public Object[][] getContents()
    {
        // Row order does not affect lookup, since rows are found by key; the in-array comments
        // only group them as headings, parameters and errors. For a key missing here, the lookup
        // goes to a linked parent bundle, and getString throws MissingResourceException if no
        // bundle has the key. Values with {0} and {1} are patterns the caller fills in. For
        // example, LOGGER_INITIALIZED formatted with the argument trace.log puts trace.log where
        // {0} stands. The Java escapes change the stored text: \\ becomes one backslash, so the
        // stored text reads [ear\widgets_name.ear], and \" stores a plain quote around
        // jdbc/mashupDS.
        return resources;
    }

    /**
     * Üzenetkulcsok és a hozzájuk tartozó szövegek
     */
    private static final Object[][] resources =
    {
        // Fejléces címek
        { "BSPACE_COMMANDGROUP_TITLE", "CWMO1000I: Business Space adminisztrációs parancsok" },
        { "BSPACE_COMMANDGROUP_DESC", "CWMO1001I: A parancsok listája, mely a WebSphere alapú Business Space konfigurálásához kerül felhasználásra" },
        { "BSPACE_INSTALL_TITLE", "CWMO1002I: Business Space telepítése." },
        { "BSPACE_INSTALL_DESC", "CWMO1003I: Ez a parancs a Business Space nagyvállalati archívum- (EAR) fájlokat telepíti a futási környezetben." },
        { "BSPACE_CONFIGURE_TITLE", "CWMO1004I: Business Space adatbázis konfigurálása." },
        { "BSPACE_CONFIGURE_DESC", "CWMO1005I: Ez a parancs a Business Space adatforrását konfigurálja, valamint végrehajtja az adatbázistáblákat beállító parancsfájlok futtatását." },
        { "BSPACE_SCHEMA_NAME", "CWMO1006I: A konfiguráció sémaneve" },
        { "CLUSTER_NAME", "CWMO1007I: Egy olyan paraméter, amely kijelöli a fürt nevét a konfigurációhoz. Business Space fürtön való konfigurálásához ki kell jelölni egy fürt nevet." },
        { "SERVER_NAME", "CWMO1008I: Egy olyan paraméter, amely kijelöli a kiszolgáló nevét a konfigurációhoz. Business Space kiszolgálón való konfigurálásához ki kell jelölni egy kiszolgálónevet és egy csomópontnevet." },
        { "NODE_NAME", "CWMO1009I: Egy olyan paraméter, amely kijelöli a csomópont nevét a konfigurációhoz. Vagy kiszolgálónév, vagy csomópont név, vagy fürtnév kötelező. Business Space kiszolgálón való konfigurálásához ki kell jelölni egy kiszolgálónevet és egy csomópontnevet." },
        { "BSPACE_DS_PRODUCT_TYPE", "CWMO1012I: Termékazonosító a Business Space adatforrás konfigurálásához, ha több termék került telepítésre. Az érvényes értékek a következők: WPS (WebSphere Process Server vagy WebSphere Enterprise Service Bus jelzéséhez), WBC (WebSphere Business Compass jelzéséhez) és WBM (WebSphere Business Monitor jelzéséhez)." },
        { "BSPACE_STG_NAME", "CWMO1013I: Business Space tárolócsoportja" },
        { "BSPACE_DEPLOY_STATUS_TITLE", "CWMO1014I: A Business Space rendszer telepítési állapotának lekérdezése" },
        { "BSPACE_DEPLOY_STATUS_DESC", "CWMO1015I: Ez a parancs ellenőrzi, hogy a Business Space konfigurálva van-e egy adott telepítési célon. Ha nem ad meg paramétereket, akkor ez a parancs ellenőrzi, hogy a Business Space rendszer beállításra került-e a cellában." },
        { "BSPACE_INSTALL_WIDGETS_TITLE", "CWMO1023I: Business Space eszközprimitívek telepítése." },
        { "BSPACE_INSTALL_WIDGETS_DESC", "CWMO1024I: Ez a parancs telepíti, állítja rendszerbe, és regisztrálja a kijelölt eszközelemeket, amelyek egy tömörített állományban, vagy egy nagyvállalati archívum (EAR) állományban találhatók. Ha az eszközelem már rendszerbe van állítva, a parancs frissíti a bináris és regisztrációs információt. A tömörített eszközelem állomány az alábbi elemeket tartalmazza: [ear\\widgets_name.ear] egy, vagy több EAR állomány;  [catalog\\catalog_name.xml] eszközelem katalógus; [endpoints\\*.xml] eszközelem végpontok; [spaces\\*.zip] A tömörített állományokban szóközöknek is szerepelniük kell és követni kell az IBM Lotus Mashups helyköz formátumot;  [templates\\*.zip] A tömörített állományban sablonoknak is szerepelniük kell és követni kell az IBM Lotus Mashups sablon formátumot;  [help\\eclipse\\plugins\\*] súgó állományok;  Nem kötelező az összes mappa. Az üres mappák érvényesek." },
        { "BSPACE_UPDATE_WIDGETS_TITLE", "CWMO1025I: A Business Space eszközprimitívek frissítése." },
        { "BSPACE_UPDATE_WIDGETS_DESC", "CWMO1026I: Ez a parancs frissíti az eszközelem bináris állományokat, katalógus állományokat, végpont állományokat, helyközöket, sablonokat és olyan eszközelemek súgó plug-injeit, amelyeket korábban a Business Space-hez telepítettek és konfiguráltak.  Ez a parancs frissíti a kijelölt tömörített állományban, vagy egy nagyvállalati archívum (EAR) állományban található eszközelem állományokat. A tömörített eszközelem állomány az alábbi elemeket tartalmazza: [ear\\widgets_name.ear] egy, vagy több EAR állomány;  [catalog\\catalog_name.xml] eszközelem katalógus; [endpoints\\*.xml] eszközelem végpontok; [spaces\\*.zip] A tömörített állományokban szóközöknek is szerepelniük kell és követni kell az IBM Lotus Mashups helyköz formátumot;  [templates\\*.zip] A tömörített állományban sablonoknak is szerepelniük kell és követni kell az IBM Lotus Mashups sablon formátumot;  [help\\eclipse\\plugins\\*] súgó állományok;  Nem kötelező az összes mappa. Az üres mappák érvényesek." },
        { "BSPACE_UNINSTALL_TITLE", "CWMO1027I: Business Space futás közbeni eltávolítása." },
        { "BSPACE_UNINSTALL_DESC", "CWMO1028I: Ez a parancs eltávolítja a Business Space futási időt egy megadott telepítési célon." },
        // Paraméterek
        { "BSPACE_DB_NAME", "CWMO1010I: Adatbázisnév a Business Space konfigurálásához. Az alapértelmezett érték: BSPACE, vagy a termék  adatbázisneve." },
        { "BSPACE_TSDIR_NAME", "CWMO1011I: Könyvtár- vagy fájlnévelőtag a táblaterülethez tartozó adatfájlok számára. " },
        { "BSPACE_TS_PREFIX", "CWMO1018I: Az előtag-karaktersorozatok hozzáadásra kerültek a táblaterületnevekhez, hogy elősegítsék azok egyedivé tételét. Az alapértelmezett érték: BSP. " },
        { "BSPACE_DB_LOC_NAME", "CWMO1019I: Adatbázishelynév a Business Space konfigurálásához. Az alapértelmezett érték: BSPACE, vagy a termék  adatbázisneve." },
        { "BSPACE_REPLACE_DATASOURCE", "CWMO1021I: A \"jdbc/mashupDS\" JNDI névvel rendelkező meglévő adatforrás törlésének és felülírásának engedélyezése." },
        { "BSPACE_DBDESIGN_FILE", "CWMO1020I: Adatbázistervfájl a Business Space DDL és adatbázis-parancsfájlok előállításához" },
        { "BSPACE_BP_INDEX_NAME", "CWMO1070I: Indexek pufferkészlete" },
        { "BSPACE_BP_TABLE32K_NAME", "CWMO1072I: 32K méretű pufferkészlet táblákhoz" },
        { "BSPACE_BP_LOB_NAME", "CWMO1071I: 4K méretű pufferkészlet a BLOB objektumokhoz" },
        { "BSPACE_UNINSTALL_WIDGETS_TITLE", "CWMO1068I: Business Space eszközelemek eltávolítása." },
        { "BSPACE_UNINSTALL_WIDGETS_DESC", "CWMO1069I: Ez a parancs távolítja el, szünteti meg a kijelölt eszközelemeket, amelyek egy tömörített állományban, vagy egy nagyvállalati archívum (EAR) állományban találhatók. Ha az eszközelem már rendszerbe van állítva, a parancs frissíti a bináris és regisztrációs információt. A tömörített eszközelem állomány az alábbi elemeket tartalmazza: [ear\\widgets_name.ear] egy, vagy több EAR állomány;  [catalog\\catalog_name.xml] eszközelem katalógus; [endpoints\\*.xml] eszközelem végpontok; [spaces\\*.zip] A tömörített állományokban szóközöknek is szerepelniük kell és követni kell az IBM Lotus Mashups helyköz formátumot;  [templates\\*.zip] A tömörített állományban sablonoknak is szerepelniük kell és követni kell az IBM Lotus Mashups sablon formátumot;  [help\\eclipse\\plugins\\*] súgó állományok;  Nem kötelező az összes mappa. Az üres mappák érvényesek." },
        { "BSPACE_COMMANDGROUP_PORTAL_TITLE", "CWMO1047I: Business Space adminisztrációs parancsok a WebSphere Portal-hoz." },
        { "BSPACE_COMMANDGROUP_PORTAL_DESC", "CWMO1048I: WebSphere Portal-on WebSphere által működtetett Business Space konfigurálására használt parancsok listája." },
        { "BSPACE_INSTALL_PORTAL_TITLE", "CWMO1049I: Business Space telepítése WebSphere Portal-ra." },
        { "BSPACE_INSTALL_PORTAL_DESC", "CWMO1050I: Ez a parancs telepíti a Business Space-t a  WebSphere Portal futásidejű környezetbe." },
        { "BSPACE_CONFIGURE_PORTAL_TITLE", "CWMO1051I: Business Space adatbázis konfigurálása WebSphere Portal-hoz." },
        { "BSPACE_CONFIGURE_PORTAL_DESC", "CWMO1052I: Ez a parancs konfigurálja a WebSphere Portal-on futó Business Space adatforrását és készíti elő az adatbázis táblákat konfiguráló parancsállományokat." },
        { "BSPACE_DEPLOY_STATUS_PORTAL_TITLE", "CWMO1056I: Business Space telepítési állapot megszerzése WebSphere Portal-on." },
        { "BSPACE_DEPLOY_STATUS_PORTAL_DESC", "CWMO1057I: Ez a parancs ellenőrzi, hogy a Business Space konfigurálva van-e a WebSphere Portal-hoz egy adott telepítési célon. Ha nem ad meg paramétereket, akkor ez a parancs ellenőrzi, hogy a Business Space rendszer beállításra került-e a cellában." },
        { "BSPACE_INSTALL_WIDGETS_PORTAL_TITLE", "CWMO1058I: Business Space eszközelemek telepítése a WebSphere Portal-ra." },
        { "BSPACE_INSTALL_WIDGETS_PORTAL_DESC", "CWMO1059I: Ez a parancs telepíti, állítja rendszerbe, és regisztrálja a kijelölt eszközelemeket, amelyek egy tömörített állományban, vagy egy nagyvállalati archívum (EAR) állományban találhatók. Ha az eszközelem már rendszerbe van állítva, a parancs frissíti a bináris és regisztrációs információt. A tömörített eszközelem állomány az alábbi elemeket tartalmazza: [ear\\widgets_name.ear] egy, vagy több EAR állomány;  [catalog\\catalog_name.xml] eszközelem katalógus; [endpoints\\*.xml] eszközelem végpontok; [spaces\\*.zip] A tömörített állományokban szóközöknek is szerepelniük kell és követni kell az IBM Lotus Mashups helyköz formátumot;  [templates\\*.zip] A tömörített állományban sablonoknak is szerepelniük kell és követni kell az IBM Lotus Mashups sablon formátumot;  [help\\eclipse\\plugins\\*] súgó állományok;  Nem kötelező az összes mappa. Az üres mappák érvényesek." },
        { "BSPACE_UPDATE_WIDGETS_PORTAL_TITLE", "CWMO1060I: Business Space eszközelemek frissítése WebSphere Portal-ra." },
        { "BSPACE_UPDATE_WIDGETS_PORTAL_DESC", "CWMO1061I: Ez a parancs frissíti az eszközelem bináris állományokat, katalógus állományokat, végpont állományokat, helyközöket, sablonokat és olyan eszközelemek súgó plug-injeit, amelyeket korábban a Business Space-hez telepítettek és konfiguráltak.  Ez a parancs frissíti a kijelölt tömörített állományban, vagy egy nagyvállalati archívum (EAR) állományban található eszközelem állományokat. A tömörített eszközelem állomány az alábbi elemeket tartalmazza: [ear\\widgets_name.ear] egy, vagy több EAR állomány;  [catalog\\catalog_name.xml] eszközelem katalógus; [endpoints\\*.xml] eszközelem végpontok; [spaces\\*.zip] A tömörített állományokban szóközöknek is szerepelniük kell és követni kell az IBM Lotus Mashups helyköz formátumot;  [templates\\*.zip] A tömörített állományban sablonoknak is szerepelniük kell és követni kell az IBM Lotus Mashups sablon formátumot;  [help\\eclipse\\plugins\\*] súgó állományok;  Nem kötelező az összes mappa. Az üres mappák érvényesek." },
        { "BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_TITLE", "CWMO1062I: Regisztrálja, konfigurálja és engedélyezi a REST végpontok használatát Business Space-ben WebSphere Portal-on." },
        { "BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_DESC", "CWMO1063I: Ez a parancs regisztrálja a REST szolgáltatás végpontokat a WebSphere Portal-on, így a Business Space megfelelően van csatlakoztatva a termékhez tartozó eszközelemekhez. Ez a parancs csak a Business Space-el megegyező cellában lévő REST szolgáltatások végpontjainak regisztrálásához használhatók." },
        { "CATALOGS", "CWMO1033I: Egy választható paraméter, amely kijelöli annak a könyvtárnak a teljes elérési útvonalát, ahol az eszközelem katalógus állományok találhatók, vagy egy adott katalógus állomány teljes elérési útját jelöli ki." },
        { "SPACES", "CWMO1034I: Egy választható paraméter, amely kijelöli annak a könyvtárnak a teljes elérési útvonalát, ahol az eszközelem helyköz állományok találhatók, vagy egy adott eszközelem helyköz állomány teljes elérési útját jelöli ki." },
        { "TEMPLATES", "CWMO1035I: Egy választható paraméter, amely kijelöli annak a könyvtárnak a teljes elérési útvonalát, ahol az eszközelem sablon állományok találhatók, vagy egy adott sablon állomány teljes elérési útját jelöli ki." },
        { "HELPPLUGINS", "CWMO1036I: Egy választható paraméter, amely kijelöli annak a könyvtárnak a teljes elérési útvonalát, ahol az eszközelem online plugin állományai találhatók, vagy egy adott eszközelem online plugin állomány teljes elérési útját jelöli ki." },
        { "ENDPOINTS", "CWMO1032I: Egy választható paraméter, amely kijelöli annak a könyvtárnak a teljes elérési útvonalát, ahol az eszközelem végpont állományok találhatók, vagy egy adott végpont állomány teljes elérési útját jelöli ki." },
        { "NOCATALOGS", "CWMO1037I: Egy választható paraméter [igaz|hamis] amely kijelöli, hogy nem kívánja frissíteni az eszközelem tömörített állományban található katalógus definíciós állományokat. Az alapértelmezett érték hamis." },
        { "NOENDPOINTS", "CWMO1038I: Egy választható paraméter [igaz|hamis] amely kijelöli, hogy nem kívánja frissíteni az eszközelem tömörített állományban található végpont állományokat. Az alapértelmezett érték hamis." },
        { "NOWIDGETS", "CWMO1039I: Egy választható paraméter [igaz|hamis] amely kijelöli, hogy nem kívánja frissíteni az eszközelem tömörített állományban található eszközelem EAR állományokat. Az alapértelmezett érték hamis." },
        { "NOSPACES", "CWMO1040I: Egy választható paraméter [igaz|hamis] amely kijelöli, hogy nem kívánja frissíteni az eszközelem tömörített állományban található helyközöket. Az alapértelmezett érték hamis." },
        { "NOTEMPLATES", "CWMO1041I: Egy választható paraméter [igaz|hamis] amely kijelöli, hogy nem kívánja frissíteni az eszközelem tömörített állományban található sablonokat. Az alapértelmezett érték hamis." },
        { "NOHELP", "CWMO1042I: Egy választható paraméter [igaz|hamis] amely kijelöli, hogy nem kívánja frissíteni az eszközelem tömörített állományban található súgó állományokat. Az alapértelmezett érték hamis." },
        { "MANAGE_PROFILES", "CWMO1044I: Egy választható paraméter, amely jövőbeni használatra van lefoglalva." },
        { "TRANSLATOR_HTTP_LOCATION", "CWMO1045I: Egy paraméter, amely kijelöli a WebformServer Translator helyét. A hely alapértelmezett URL-je http://localhost:8085/translator." },
        { "SERVER_INSTALL_ROOT", "CWMO1046I: Egy paraméter, amely kijelöli a Lotus Webform Server telepítésének teljes elérési útvonalát. Például, a Lotus Webform Server telepítési gyökér a következő lehet: C:/IBM/LotusWebForms/3.5/WebFormServer" },
        { "PORTAL_ROOT", "CWMO1053I: Egy paraméter, amely azt az elérési utat jelöli ki, ahol a WebSphere Portal Server van telepítve." },
        { "PORTAL_USER_NAME", "CWMO1054I: Egy paraméter, amely a WebSphere Portal felhasználói azonosító jelöli ki." },
        { "PORTAL_PASSWORD", "CWMO1055I: Egy paraméter, amely a WebSphere Portal jelszót jelöli ki." },
        { "ENDPOINT_BINDING_DIR", "CWMO1064I: Egy paraméter, amely a végpont XML állományokat tartalmazó könyvtárat jelöli ki." },
        { "ENDPOINT_PREFIX", "CWMO1065I: Egy paraméter, amely a REST szolgáltatásvégpont előtagjáz jelöli ki; az alapértelmezett érték Mashups_" },
        { "ENDPOINT_CLEAN", "CWMO1066I: Egy paraméter, amely kijelöli, hogy törölje-e a létező végpontok listáját.  Ha az érték igaz, minden létező végpontot megszüntet. Az alapértelmezett hamis." },
        { "ENDPOINT_COMMONUI", "CWMO1067I: Egy választható paraméter, amely jövőbeni használatra van lefoglalva." },
        { "NO_WIDGETS", "CWMO1043I: Egy választható paraméter, [igaz|hamis] amely, ha igazra van állítva megakadályozza, hogy a termék eszközelemek a telepítési célra legyenek telepítve. Ezután, ha telepíteni szeretné az eszközelemeket, az installBusinessSpaceWidgets parancsot kell használnia Business Space konfiguráció sikeres befejezését követően. Az alapértelmezett érték hamis." },
        { "SAVE", "CWMO1022I: Egy paraméter [igaz|hamis] amellyel a konfiguráción eszközölt módosítások menthetők." },
        { "WIDGETS", "CWMO1031I: Egy választható paraméter, amely kijelöli annak a könyvtárnak a teljes elérési útvonalát, ahol az eszközelem nagyvállalati archívum (EAR) állományok, vagy az eszközelem tömörített állományok találhatók, illetve egy adott EAR állomány, vagy eszközelem tömörített állomány teljes elérési útvonalát jelöli ki." },
        { "BSPACE_CONFIGURE_WEBFORM_SERVER_TITLE", "CWMO1029I: Business Space beállítása Webforms Server termékkel." },
        { "BSPACE_CONFIGURE_WEBFORM_SERVER_DESC", "CWMO1030I: Ez a parancs konfigurálja, hogy a Business Space az IBM Lotus Webform Server-t használja az emberi feladat kezelés eszközelemekkel való munkában. A Webform Server-t ugyanarra a számítógépre kell telepíteni, mint ahol ezt a parancsot futtatja." },
        // Hibaüzenetek/figyelmeztetések
        { "BSPACE_DATASOURCE_NOT_CONFIGURED", "CWMO1101I: A Business Space adatforrás nincs meghatározva." },
        { "BSPACE_INSTALLING_WIDGET_FAILED", "CWMO1127E: A Business Space beállítása során hiba történt." },
        { "BSPACE_CONFIGURATION_FAILED", "CWMO1128E: A Business Space beállítása során hiba történt." },
        { "BSPACE_DBTYPE_NOTSUPPORTED", "CWMO1103I: A megadott termék által használt adatbázistípust a Business Space nem támogatja." },
        { "BSPACE_DBTYPE_CHECK_ERROR", "CWMO1104E: Az adatbázistípus információi nem kérhetők le az adatforrásból." },
        { "BSPACE_COPY_DATASOURCE_ERROR", "CWMO1110I: A termék adatforrása nem másolható." },
        { "BSPACE_PRODUCT_DATASOURCE_NOT_FOUND", "CWMO1109I: A megadott terméktípushoz tartozó adatforrás nem található." },
        { "BSPACE_ERROR_INSTRUMENTING", "CWMO1107I: Az SQL fájl felkészítése a Business Space beállítása közben meghiúsult." },
        { "BSPACE_ERROR_UPDATINGWCCM", "CWMO1108I: A WebSphere Common Configuration Model (WCCM) nem frissíthető a sémanévvel." },
        { "LOGGER_INITIALIZED", "CWMO1111I: Az információk a(z) {0} fájlban kerülnek naplózásra." },
        { "LOGGER.ERROR", "CWMO1112E: A naplózó nem inicializálta a(z) {0} naplófájlt és a következő kivételt kapta: {1}." },
        { "BSPACE_DATASOURCE_ALREADY_CONFIGURED", "CWMO1114I: Nem kerül új Business Space adatforrás létrehozásra, mivel már létezik egy adatforrás. " },
        { "BSPACE_DATASOURCE_ALREADY_INSTALLED", "CWMO1115I: A Business Space telepítésre került." },
        { "BSPACE_USING_EXISTING_DATASOURCE", "CWMO1116I: A 'jdbc/mashupDS' JNDI névvel rendelkező meglévő adatforrás kerül felhasználásra." },
        { "BSPACE_UNSUPPORTED_DBTYPE", "CWMO1117I: Az adatbázistípust a Business Space nem támogatja." },
        { "BSPACE_DESIGN_FILE_ERROR", "CWMO1118E: Hiba történt a(z) {0} adatbázistervfájl feldolgozása közben." },
        { "BSPACE_CREATE_DATASOURCE", "CWMO1119I: Létrehozásra kerül egy 'jdbc/mashupDS' JNDI névvel rendelkező új adatforrás." },
        { "BSPACE_CREATE_DIR_ERROR", "CWMO1120E: A(z) {0} könyvtár létrehozása közben hiba történt." },
        { "BSPACE_CREATE_DIR_FAILED", "CWMO1121E: A(z) {0} könyvtár létrehozása közben hiba történt." },
        { "BSPACE_COPYING_FILE_FAILED", "CWMO1122E: A(z) {0} fájl másolása közben hiba történt." },
        { "BSPACE_COPYING_FILE_FAILED2", "CWMO1123E: A(z) {0} fájl másolása közben hiba történt." },
        { "BSPACE_TASK_NOT_FOUND", "CWMO1124E: A(z) {0} feladatparancs nem található." },
        { "BSPACE_OS_NOT_SUPPORTED", "CWMO1125E: A(z) {0} operációs rendszer nem támogatott." },
        { "BSPACE_VALID_PARAM_NEEDED", "CWMO1126E: Nem kerültek érvényes paraméterek megadásra." },
        { "BSPACE_CONFIG_WRONGTARGET_PARAMETERS", "CWMO1105I: A kiszolgáló és a csomópont nevét meg kell adni, ha a fürt neve nincs megadva. " },
    };
}
