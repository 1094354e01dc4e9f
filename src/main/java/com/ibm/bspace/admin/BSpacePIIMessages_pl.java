/*
 * Supplies the Polish-language texts for a set of administrative commands, their parameters and
 * their status and error messages, keyed by fixed string identifiers. The lookup works through the
 * standard ResourceBundle mechanism. A caller asks for the bundle under the base name with a
 * Polish locale, and the class suffix after the base name ties this class to that locale. The
 * framework then calls getContents once to fill its lookup table, and later getString or getObject
 * calls read from that table. A key missing from this table is looked up in the parent bundle of
 * the chain, if one exists. Otherwise MissingResourceException is thrown.
 */
package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does all of the lookup work, so this subclass only has to return its key and
 * value pairs. It needs no constructor, because the framework creates it by reflection through the
 * implicit public no-argument constructor. The class must therefore stay public and keep that
 * constructor reachable. If the class is renamed, or its locale suffix is changed, the framework
 * no longer matches it to the Polish locale, and lookups fall through to whatever other bundle the
 * candidate chain finds.
 */
public class BSpacePIIMessages_pl extends ListResourceBundle {

	/**
	 * Overrides the single abstract hook of ListResourceBundle. The framework calls it while it
	 * builds its internal lookup table, and it walks the returned rows in order. Each row's first
	 * element is taken as the String key and its second as the value. A null key or null value
	 * raises NullPointerException while the table is being built. If a key appeared twice, the
	 * later row would overwrite the earlier one in the table.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a new one on each call. This works
		// because the framework copies the rows into its own cached table the first time any key
		// is looked up. Edits made to the array after that first lookup would therefore not be
		// seen through getString.
		return resources;
	} 

	private static final Object[][] resources = {
		{ "BSPACE_TSDIR_NAME", "CWMO1011I: Przedrostek katalogu lub pliku dla plik\u00f3w danych obszaru tabel. " },
		{ "BSPACE_DS_PRODUCT_TYPE" , "CWMO1012I: Identyfikator produktu na potrzeby konfigurowania \u017ar\u00f3d\u0142a danych produktu Business Space, je\u015bli zainstalowanych jest wiele produkt\u00f3w. " +
							       "Poprawne warto\u015bci to WPS (oznaczaj\u0105ca produkt WebSphere Process Server lub WebSphere Enterprise Service Bus)," +
							       " WBC (oznaczaj\u0105ca produkt WebSphere Business Compass) i WBM (oznaczaj\u0105ca produkt WebSphere Business Monitor)." },
		
		{ "BSPACE_TS_PREFIX" , "CWMO1018I: \u0141a\u0144cuch przedrostka dodawany do nazw obszaru tabel, aby ich nazwy by\u0142y unikalne. Warto\u015bci\u0105 domy\u015bln\u0105 jest BSP. " },
		
		{ "BSPACE_STG_NAME" , "CWMO1013I: Grupa pami\u0119ci masowych dla produktu Business Space" },
		
		{ "BSPACE_DB_NAME" , "CWMO1010I: Nazwa bazy danych s\u0142u\u017c\u0105cej do konfigurowania produktu Business Space. Warto\u015b\u0107 domy\u015blna to BSPACE lub nazwa bazy danych produktu." },
		
		{ "BSPACE_DB_LOC_NAME" , "CWMO1019I: Nazwa po\u0142o\u017cenia bazy danych s\u0142u\u017c\u0105ca do konfigurowania produktu Business Space. Warto\u015b\u0107 domy\u015blna to BSPACE lub nazwa bazy danych produktu." },
		
		{ "BSPACE_SCHEMA_NAME" , "CWMO1006I: Nazwa schematu dla konfiguracji" },
		
		{ "NODE_NAME" , "CWMO1009I: Parametr okre\u015blaj\u0105cy nazw\u0119 w\u0119z\u0142a dla konfiguracji. Wymagany jest jeden z nast\u0119puj\u0105cych parametr\u00f3w: serverName, nodeName lub clusterName. W celu skonfigurowania produktu Business Space na serwerze nale\u017cy okre\u015bli\u0107 zar\u00f3wno parametr serverName, jak i nodeName." },
		
		{ "SERVER_NAME" , "CWMO1008I: Parametr okre\u015blaj\u0105cy nazw\u0119 serwera dla konfiguracji. W celu skonfigurowania produktu Business Space na serwerze nale\u017cy okre\u015bli\u0107 zar\u00f3wno parametr serverName, jak i nodeName." },
		
		{ "CLUSTER_NAME" , "CWMO1007I: Parametr okre\u015blaj\u0105cy nazw\u0119 klastra dla konfiguracji. W celu skonfigurowania produktu Business Space w klastrze nale\u017cy okre\u015bli\u0107 parametr clusterName." },
		
		{ "BSPACE_INSTALL_DESC" , "CWMO1003I: Ta komenda s\u0142u\u017cy do instalowania plik\u00f3w archiwum korporacyjnego(EAR) produktu Business Space w \u015brodowisku wykonawczym." },
		
		{ "BSPACE_INSTALL_TITLE" , "CWMO1002I: Instalowanie produktu Business Space." },
		
		{ "BSPACE_INSTALL_PORTAL_DESC" , "CWMO1050I: Ta komenda s\u0142u\u017cy do instalowania produktu Business Space w \u015brodowisku wykonawczym produktu WebSphere Portal." },
		
		{ "BSPACE_INSTALL_PORTAL_TITLE" , "CWMO1049I: Instalowanie produktu Business Space w produkcie WebSphere Portal." },
		
		{ "BSPACE_COMMANDGROUP_DESC" , "CWMO1001I: Lista komend u\u017cywanych do konfigurowania produktu Business Space opartego na technologii WebSphere" },
		
		{ "BSPACE_COMMANDGROUP_TITLE" , "CWMO1000I: Komendy administracyjne produktu Business Space" },
		
		{ "BSPACE_COMMANDGROUP_PORTAL_DESC" , "CWMO1048I: Lista komend u\u017cywanych do konfigurowania produktu Business Space opartego na technologii WebSphere w produkcie WebSphere Portal." },
		
		{ "BSPACE_COMMANDGROUP_PORTAL_TITLE" , "CWMO1047I: Komendy administracyjne produktu Business Space dla produktu WebSphere Portal." },
		
		{ "BSPACE_CONFIGURE_DESC" , "CWMO1005I: Ta komenda s\u0142u\u017cy do konfigurowania \u017ar\u00f3d\u0142a danych dla produktu Business Space i uruchamia skrypty, kt\u00f3re konfiguruj\u0105 tabele bazy danych." },
		
		{ "BSPACE_CONFIGURE_TITLE" , "CWMO1004I: Konfigurowanie bazy danych produktu Business Space." },
		
		{ "BSPACE_CONFIGURE_PORTAL_DESC" , "CWMO1052I: Ta komenda s\u0142u\u017cy do konfigurowania \u017ar\u00f3d\u0142a danych dla produktu Business Space zainstalowanego w produkcie WebSphere Portal i przygotowuje skrypty konfiguruj\u0105ce tabele bazy danych." },
		
		{ "BSPACE_CONFIGURE_PORTAL_TITLE" , "CWMO1051I: Konfigurowanie bazy danych produktu Business Space dla produktu WebSphere Portal." },
		
		{ "BSPACE_DEPLOY_STATUS_DESC" , "CWMO1015I: Ta komenda s\u0142u\u017cy do sprawdzania, czy produkt Business Space zosta\u0142 skonfigurowany w konkretnym miejscu docelowym wdra\u017cania. " +
				"Je\u015bli nie zostan\u0105 wskazane \u017cadne parametry, ta komenda sprawdzi, czy produkt Business Space zosta\u0142 skonfigurowany w kom\u00f3rce." },
		 
		{ "BSPACE_DEPLOY_STATUS_TITLE" , "CWMO1014I: Pobieranie statusu wdra\u017cania produktu Business Space" },
		
		{ "BSPACE_DEPLOY_STATUS_PORTAL_DESC" , "CWMO1057I: Ta komenda s\u0142u\u017cy do sprawdzania, czy produkt Business Space zosta\u0142 skonfigurowany do u\u017cytku z produktem WebSphere Portal w konkretnym miejscu docelowym wdra\u017cania. " +
				"Je\u015bli nie zostan\u0105 wskazane \u017cadne parametry, ta komenda sprawdzi, czy produkt Business Space zosta\u0142 skonfigurowany w kom\u00f3rce." },
		 
		{ "BSPACE_DEPLOY_STATUS_PORTAL_TITLE" , "CWMO1056I: Pobieranie statusu wdro\u017cenia produktu Business Space w produkcie WebSphere Portal" },
		
		{ "BSPACE_DBDESIGN_FILE" , "CWMO1020I: Plik projektu bazy danych do generowania skrypt\u00f3w DDL produktu Business Space i skrypt\u00f3w baz danych" },
		
		{ "BSPACE_REPLACE_DATASOURCE" , "CWMO1021I: Zezwalaj na usuwanie lub zast\u0119powanie istniej\u0105cego \u017ar\u00f3d\u0142a danych o nazwie JNDI jdbc/mashupDS." },
		
		{ "BSPACE_INSTALL_WIDGETS_DESC" , "CWMO1024I: Ta komenda s\u0142u\u017cy do instalowania, wdra\u017cania i rejestrowania wyznaczonych widget\u00f3w znajduj\u0105cych si\u0119 w pliku skompresowanym lub pliku archiwum korporacyjnego (EAR). " +
				"Je\u015bli widgety s\u0105 ju\u017c wdro\u017cone, komenda od\u015bwie\u017cy informacje binarne i rejestracyjne. " +
				"Struktura skompresowanego pliku widget\u00f3w zawiera nast\u0119puj\u0105ce elementy: jeden lub kilka plik\u00f3w EAR [ear\\nazwa_widget\u00f3w.ear], katalog widget\u00f3w [catalog\\nazwa_katalogu.xml], punkty ko\u0144cowe widgetu [endpoints\\*.xml], przestrzenie, kt\u00f3re musz\u0105 znajdowa\u0107 si\u0119 w pliku skompresowanym i by\u0107 zgodne z formatem przestrzeni produktu IBM Lotus Mashups [spaces\\*.zip], szablony, kt\u00f3re musz\u0105 znajdowa\u0107 si\u0119 w pliku skompresowanym i by\u0107 zgodne z formatem szablon\u00f3w produktu IBM Lotus Mashups [templates\\*.zip], pliki pomocy [help\\eclipse\\plugins\\*]. Nie s\u0105 wymagane wszystkie foldery. Puste foldery s\u0105 poprawne." },
		
		{ "BSPACE_INSTALL_WIDGETS_TITLE" , "CWMO1023I: Instalowanie widget\u00f3w produktu Business Space." },
		
		{ "BSPACE_INSTALL_WIDGETS_PORTAL_DESC" , "CWMO1059I: Ta komenda s\u0142u\u017cy do instalowania, wdra\u017cania i rejestrowania wyznaczonych widget\u00f3w znajduj\u0105cych si\u0119 w pliku skompresowanym lub pliku archiwum korporacyjnego (EAR). " +
				"Je\u015bli widgety s\u0105 ju\u017c wdro\u017cone, komenda od\u015bwie\u017cy informacje binarne i rejestracyjne. " +
				"Struktura skompresowanego pliku widget\u00f3w zawiera nast\u0119puj\u0105ce elementy: jeden lub kilka plik\u00f3w EAR [ear\\nazwa_widget\u00f3w.ear], katalog widget\u00f3w [catalog\\nazwa_katalogu.xml], punkty ko\u0144cowe widgetu [endpoints\\*.xml], przestrzenie, kt\u00f3re musz\u0105 znajdowa\u0107 si\u0119 w pliku skompresowanym i by\u0107 zgodne z formatem przestrzeni produktu IBM Lotus Mashups [spaces\\*.zip], szablony, kt\u00f3re musz\u0105 znajdowa\u0107 si\u0119 w pliku skompresowanym i by\u0107 zgodne z formatem szablon\u00f3w produktu IBM Lotus Mashups [templates\\*.zip], pliki pomocy [help\\eclipse\\plugins\\*]. Nie s\u0105 wymagane wszystkie foldery. Puste foldery s\u0105 poprawne." },
		
		{ "BSPACE_INSTALL_WIDGETS_PORTAL_TITLE" , "CWMO1058I: Instalowanie widget\u00f3w produktu Business Space w produkcie WebSphere Portal." },
		
		{ "SAVE" , "CWMO1022I: Parametr [true|false] okre\u015blaj\u0105cy, czy zmiany wprowadzone w konfiguracji maj\u0105 by\u0107 zapisywane." },
		
		{ "BSPACE_UPDATE_WIDGETS_DESC" , "CWMO1026I: Ta komenda s\u0142u\u017cy do aktualizowania plik\u00f3w binarnych widget\u00f3w, plik\u00f3w katalog\u00f3w, plik\u00f3w punkt\u00f3w ko\u0144cowych, przestrzeni, szablon\u00f3w i wtyczek pomocy dla widget\u00f3w, kt\u00f3re wcze\u015bniej zainstalowano i skonfigurowano dla produktu Business Space.  " +
				"Ta komenda aktualizuje pliki widget\u00f3w w wyznaczonym pliku skompresowanym lub pliku archiwum korporacyjnego (EAR). Struktura skompresowanego pliku widget\u00f3w zawiera nast\u0119puj\u0105ce elementy: jeden lub kilka plik\u00f3w EAR [ear\\nazwa_widget\u00f3w.ear], katalog widget\u00f3w [catalog\\nazwa_katalogu.xml], punkty ko\u0144cowe widgetu [endpoints\\*.xml], przestrzenie, kt\u00f3re musz\u0105 znajdowa\u0107 si\u0119 w pliku skompresowanym i by\u0107 zgodne z formatem przestrzeni produktu IBM Lotus Mashups [spaces\\*.zip], szablony, kt\u00f3re musz\u0105 znajdowa\u0107 si\u0119 w pliku skompresowanym i by\u0107 zgodne z formatem szablon\u00f3w produktu IBM Lotus Mashups [templates\\*.zip], pliki pomocy [help\\eclipse\\plugins\\*]. Nie s\u0105 wymagane wszystkie foldery. Puste foldery s\u0105 poprawne." },
		
		{ "BSPACE_UPDATE_WIDGETS_TITLE" , "CWMO1025I: Aktualizowanie widget\u00f3w produktu Business Space." },
		
		{ "BSPACE_UPDATE_WIDGETS_PORTAL_DESC" , "CWMO1061I: Ta komenda s\u0142u\u017cy do aktualizowania plik\u00f3w binarnych widget\u00f3w, plik\u00f3w katalog\u00f3w, plik\u00f3w punkt\u00f3w ko\u0144cowych, przestrzeni, szablon\u00f3w i wtyczek pomocy dla widget\u00f3w, kt\u00f3re wcze\u015bniej zainstalowano i skonfigurowano dla produktu Business Space.  " +
				"Ta komenda aktualizuje pliki widget\u00f3w w wyznaczonym pliku skompresowanym lub pliku archiwum korporacyjnego (EAR). Struktura skompresowanego pliku widget\u00f3w zawiera nast\u0119puj\u0105ce elementy: jeden lub kilka plik\u00f3w EAR [ear\\nazwa_widget\u00f3w.ear], katalog widget\u00f3w [catalog\\nazwa_katalogu.xml], punkty ko\u0144cowe widgetu [endpoints\\*.xml], przestrzenie, kt\u00f3re musz\u0105 znajdowa\u0107 si\u0119 w pliku skompresowanym i by\u0107 zgodne z formatem przestrzeni produktu IBM Lotus Mashups [spaces\\*.zip], szablony, kt\u00f3re musz\u0105 znajdowa\u0107 si\u0119 w pliku skompresowanym i by\u0107 zgodne z formatem szablon\u00f3w produktu IBM Lotus Mashups [templates\\*.zip], pliki pomocy [help\\eclipse\\plugins\\*]. Nie s\u0105 wymagane wszystkie foldery. Puste foldery s\u0105 poprawne." },
		
		{ "BSPACE_UPDATE_WIDGETS_PORTAL_TITLE" , "CWMO1060I: Aktualizowanie widget\u00f3w produktu Business Space w produkcie WebSphere Portal." },
		
		{ "BSPACE_UNINSTALL_DESC" , "CWMO1028I: Ta komenda powoduje zdeinstalowanie \u015brodowiska wykonawczego produktu Business Space z okre\u015blonego miejsca docelowego wdra\u017cania." },
		
		{ "BSPACE_UNINSTALL_TITLE" , "CWMO1027I: Deinstalowanie \u015brodowiska wykonawczego produktu Business Space." },
		
		{ "BSPACE_UNINSTALL_WIDGETS_DESC" , "CWMO1069I: Ta komenda s\u0142u\u017cy do deinstalacji i wyrejestrowania wyznaczonych widget\u00f3w znajduj\u0105cych si\u0119 w pliku skompresowanym lub w pliku archiwum korporacyjnego (EAR). " +
				"Je\u015bli widgety s\u0105 ju\u017c wdro\u017cone, komenda od\u015bwie\u017cy informacje binarne i rejestracyjne. " +
				"Struktura skompresowanego pliku widget\u00f3w zawiera nast\u0119puj\u0105ce elementy: jeden lub kilka plik\u00f3w EAR [ear\\nazwa_widget\u00f3w.ear], katalog widget\u00f3w [catalog\\nazwa_katalogu.xml], punkty ko\u0144cowe widgetu [endpoints\\*.xml], przestrzenie, kt\u00f3re musz\u0105 znajdowa\u0107 si\u0119 w pliku skompresowanym i by\u0107 zgodne z formatem przestrzeni produktu IBM Lotus Mashups [spaces\\*.zip], szablony, kt\u00f3re musz\u0105 znajdowa\u0107 si\u0119 w pliku skompresowanym i by\u0107 zgodne z formatem szablon\u00f3w produktu IBM Lotus Mashups [templates\\*.zip], pliki pomocy [help\\eclipse\\plugins\\*]. Nie s\u0105 wymagane wszystkie foldery. Puste foldery s\u0105 poprawne." },
		
		{ "BSPACE_UNINSTALL_WIDGETS_TITLE" , "CWMO1068I: Deinstalowanie widget\u00f3w produktu Business Space." },
		
		{ "BSPACE_ERROR_INSTRUMENTING" , "CWMO1107I: Instrumentowanie pliku SQL podczas konfigurowania produktu Business Space nie powiod\u0142o si\u0119." },
		
		{ "BSPACE_ERROR_UPDATINGWCCM" , "CWMO1108I: Model WCCM (WebSphere Common Configuration Model) nie mo\u017ce zosta\u0107 zaktualizowany o nazw\u0119 schematu." },
		
		{ "BSPACE_PRODUCT_DATASOURCE_NOT_FOUND" , "CWMO1109I: \u0179r\u00f3d\u0142o danych dla okre\u015blonego typu produktu nie zosta\u0142o znalezione." },
		
		{ "BSPACE_COPY_DATASOURCE_ERROR" , "CWMO1110I: Nie mo\u017cna skopiowa\u0107 \u017ar\u00f3d\u0142a danych produktu." },
		
		{ "LOGGER_INITIALIZED" , "CWMO1111I: Informacje s\u0105 rejestrowane w pliku {0}." },
		
		{ "LOGGER.ERROR" , "CWMO1112E: Program rejestruj\u0105cy nie zainicjowa\u0142 pliku dziennika {0}. Otrzymano nast\u0119puj\u0105cy wyj\u0105tek: {1}." },
		
		{ "BSPACE_DATASOURCE_NOT_CONFIGURED" , "CWMO1101I: Nie zdefiniowano \u017ar\u00f3d\u0142a danych produktu Business Space." },
		
		{ "BSPACE_DBTYPE_NOTSUPPORTED" , "CWMO1103I: Typ bazy danych u\u017cytej przez okre\u015blony produkt nie jest obs\u0142ugiwany przez produkt Business Space." },
		
		{ "BSPACE_DBTYPE_CHECK_ERROR" , "CWMO1104E: Nie mo\u017cna wydoby\u0107 ze \u017ar\u00f3d\u0142a danych informacji o typie bazy danych." },
		
		{ "BSPACE_CONFIG_WRONGTARGET_PARAMETERS" , "CWMO1105I: Je\u015bli nie okre\u015blono nazwy klastra, nale\u017cy poda\u0107 nazwy serwera i w\u0119z\u0142a. " },
		
		{ "BSPACE_DATASOURCE_ALREADY_CONFIGURED" , "CWMO1114I: Nowe \u017ar\u00f3d\u0142o danych produktu Business Space nie jest tworzone, poniewa\u017c takie \u017ar\u00f3d\u0142o ju\u017c istnieje. " },
		
		{ "BSPACE_DATASOURCE_ALREADY_INSTALLED" , "CWMO1115I: Produkt Business Space zosta\u0142 zainstalowany." },
		
		{ "BSPACE_CREATE_DATASOURCE" , "CWMO1119I: Tworzenie nowego \u017ar\u00f3d\u0142a danych o nazwie JNDI jdbc/mashupDS." },
		
		{ "BSPACE_USING_EXISTING_DATASOURCE" , "CWMO1116I: U\u017cywanie istniej\u0105cego \u017ar\u00f3d\u0142a danych o nazwie JNDI jdbc/mashupDS." },
		
		{ "BSPACE_UNSUPPORTED_DBTYPE" , "CWMO1117I: Ten typ bazy danych nie jest obs\u0142ugiwany przez produkt Business Space." },
		
		{ "BSPACE_DESIGN_FILE_ERROR" , "CWMO1118E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas przetwarzania pliku projektu bazy danych {0}." },
				
		{ "BSPACE_CREATE_DIR_ERROR" , "CWMO1120E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas tworzenia katalogu {0}." },
		
		{ "BSPACE_CREATE_DIR_FAILED" , "CWMO1121E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas tworzenia katalogu {0}." },
		
		{ "BSPACE_COPYING_FILE_FAILED" , "CWMO1122E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas kopiowania pliku {0}." },
		
		{ "BSPACE_COPYING_FILE_FAILED2" , "CWMO1123E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas kopiowania pliku {0}." },
		
		{ "BSPACE_TASK_NOT_FOUND" , "CWMO1124E: Nie znaleziono komendy zadania {0}." },
		
		{ "BSPACE_OS_NOT_SUPPORTED" , "CWMO1125E: System operacyjny {0} nie jest obs\u0142ugiwany." },
		
		{ "BSPACE_VALID_PARAM_NEEDED" , "CWMO1126E: Nie podano poprawnych parametr\u00f3w." },
		
		{ "BSPACE_INSTALLING_WIDGET_FAILED" , "CWMO1127E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas konfigurowania produktu Business Space." },
		
		{ "BSPACE_CONFIGURATION_FAILED" , "CWMO1128E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas konfigurowania produktu Business Space." },
		
		{ "BSPACE_UNINSTALL_FAILED" , "CWMO1129E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas deinstalowania produktu Business Space." },
		
		{ "BSPACE_CONFIGURE_WEBFORM_SERVER_DESC" , "CWMO1030I: Ta komenda konfiguruje produkt Business Space w celu u\u017cycia serwera IBM Lotus Webform Server do pracy z widgetami zarz\u0105dzania czynno\u015bciami personelu. " +
				"Serwer Webform Server musi by\u0107 zainstalowany na tym samym komputerze, na kt\u00f3rym uruchamiana jest ta komenda." },
		
		{ "BSPACE_CONFIGURE_WEBFORM_SERVER_TITLE" , "CWMO1029I: Konfigurowanie produktu Business Space z serwerem Webforms." },
		
		{ "CATALOGS" , "CWMO1033I: Parametr opcjonalny, kt\u00f3ry okre\u015bla pe\u0142n\u0105 \u015bcie\u017ck\u0119 do katalogu zawieraj\u0105cego pliki katalog\u00f3w widget\u00f3w lub pe\u0142n\u0105 \u015bcie\u017ck\u0119 do konkretnego pliku katalogu." },
		
		{ "ENDPOINTS" , "CWMO1032I: Parametr opcjonalny, kt\u00f3ry okre\u015bla pe\u0142n\u0105 \u015bcie\u017ck\u0119 do katalogu zawieraj\u0105cego pliki punkt\u00f3w ko\u0144cowych widget\u00f3w lub pe\u0142n\u0105 \u015bcie\u017ck\u0119 do konkretnego pliku punktu ko\u0144cowego." },
		
		{ "WIDGETS" , "CWMO1031I: Parametr opcjonalny, kt\u00f3ry okre\u015bla pe\u0142n\u0105 \u015bcie\u017ck\u0119 do katalogu zawieraj\u0105cego pliki archiwum korporacyjnego (EAR) widget\u00f3w lub skompresowane pliki widget\u00f3w albo pe\u0142n\u0105 \u015bcie\u017ck\u0119 do konkretnego pliku EAR lub skompresowanego pliku widget\u00f3w." },
		
		{ "SPACES" , "CWMO1034I: Parametr opcjonalny, kt\u00f3ry okre\u015bla pe\u0142n\u0105 \u015bcie\u017ck\u0119 do katalogu zawieraj\u0105cego pliki przestrzeni widget\u00f3w lub pe\u0142n\u0105 \u015bcie\u017ck\u0119 do konkretnego pliku przestrzeni." },
		
		{ "TEMPLATES" , "CWMO1035I: Parametr opcjonalny, kt\u00f3ry okre\u015bla pe\u0142n\u0105 \u015bcie\u017ck\u0119 do katalogu zawieraj\u0105cego pliki szablon\u00f3w widget\u00f3w lub pe\u0142n\u0105 \u015bcie\u017ck\u0119 do konkretnego pliku szablonu." },
		
		{ "HELPPLUGINS" , "CWMO1036I: Parametr opcjonalny, kt\u00f3ry okre\u015bla pe\u0142n\u0105 \u015bcie\u017ck\u0119 do katalogu zawieraj\u0105cego pliki wtyczek pomocy elektronicznej widget\u00f3w lub pe\u0142n\u0105 \u015bcie\u017ck\u0119 do konkretnego pliku wtyczki pomocy elektronicznej widgetu." },
		
		{ "NOWIDGETS" , "CWMO1039I: Parametr opcjonalny [true|false], kt\u00f3ry okre\u015bla, \u017ce pliki EAR widget\u00f3w znajduj\u0105ce si\u0119 w skompresowanym pliku widget\u00f3w nie maj\u0105 by\u0107 aktualizowane. Warto\u015b\u0107 domy\u015blna to false." },
		
		{ "NOENDPOINTS" , "CWMO1038I: Parametr opcjonalny [true|false], kt\u00f3ry okre\u015bla, \u017ce podane pliki punkt\u00f3w ko\u0144cowych znajduj\u0105ce si\u0119 w skompresowanym pliku widget\u00f3w nie maj\u0105 by\u0107 aktualizowane. Warto\u015b\u0107 domy\u015blna to false." },
		
		{ "NOCATALOGS" , "CWMO1037I: Parametr opcjonalny [true|false], kt\u00f3ry okre\u015bla, \u017ce pliki definicji katalog\u00f3w znajduj\u0105ce si\u0119 w skompresowanym pliku widget\u00f3w nie maj\u0105 by\u0107 aktualizowane. Warto\u015b\u0107 domy\u015blna to false." },
		
		{ "NOSPACES" , "CWMO1040I: Parametr opcjonalny [true|false], kt\u00f3ry okre\u015bla, \u017ce przestrzenie znajduj\u0105ce si\u0119 w skompresowanym pliku widget\u00f3w nie maj\u0105 by\u0107 aktualizowane. Warto\u015b\u0107 domy\u015blna to false." },
		
		{ "NOTEMPLATES" , "CWMO1041I: Parametr opcjonalny [true|false], kt\u00f3ry okre\u015bla, \u017ce szablony znajduj\u0105ce si\u0119 w skompresowanym pliku widget\u00f3w nie maj\u0105 by\u0107 aktualizowane. Warto\u015b\u0107 domy\u015blna to false." },
		
		{ "NOHELP" , "CWMO1042I: Parametr opcjonalny [true|false], kt\u00f3ry okre\u015bla, \u017ce pliki pomocy znajduj\u0105ce si\u0119 w skompresowanym pliku widget\u00f3w nie maj\u0105 by\u0107 aktualizowane. Warto\u015b\u0107 domy\u015blna to false." },
		
		{ "MANAGE_PROFILES" , "CWMO1044I: Parametr opcjonalny zarezerwowany do u\u017cytku w przysz\u0142o\u015bci." },
		
		{ "NO_WIDGETS" , "CWMO1043I: Parametr opcjonalny [true|false]. Ustawienie warto\u015bci true zapobiega instalowaniu widget\u00f3w produktu w miejscu docelowym wdra\u017cania. " +
				"W celu zainstalowania widget\u00f3w nale\u017cy u\u017cy\u0107 komendy installBusinessSpaceWidgets po pomy\u015blnym zako\u0144czeniu konfigurowania produktu Business Space. Warto\u015b\u0107 domy\u015blna to false." },
		
		{ "TRANSLATOR_HTTP_LOCATION" , "CWMO1045I: Parametr okre\u015blaj\u0105cy po\u0142o\u017cenie komponentu Webform Server Translator. Domy\u015blny adres URL po\u0142o\u017cenia to: http://localhost:8085/translator." },
		
		{ "SERVER_INSTALL_ROOT" , "CWMO1046I: Parametr okre\u015blaj\u0105cy pe\u0142n\u0105 \u015bcie\u017ck\u0119 do miejsca instalacji serwera Lotus Webform Server. Katalogiem g\u0142\u00f3wnym instalacji serwera Lotus Webform Server mo\u017ce by\u0107 przyk\u0142adowo C:/IBM/LotusWebForms/3.5/WebFormServer." },
		
		{ "PORTAL_ROOT" , "CWMO1053I: Parametr okre\u015blaj\u0105cy \u015bcie\u017ck\u0119 do miejsca instalacji serwera WebSphere Portal Server." },
		
		{ "PORTAL_USER_NAME" , "CWMO1054I: Parametr okre\u015blaj\u0105cy ID u\u017cytkownika produktu WebSphere Portal." },
		
		{ "PORTAL_PASSWORD" , "CWMO1055I: Parametr okre\u015blaj\u0105cy has\u0142o do produktu WebSphere Portal." },
		
		{ "BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_TITLE" , "CWMO1062I: Rejestruje, konfiguruje i w\u0142\u0105cza punkty ko\u0144cowe us\u0142ug REST do u\u017cytku w produkcie Business Space zainstalowanym w produkcie WebSphere Portal." },
		
		{ "BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_DESC" , "CWMO1063I: Ta komenda s\u0142u\u017cy do rejestrowania punkt\u00f3w ko\u0144cowych us\u0142ugi REST w produkcie WebSphere Portal, co umo\u017cliwia poprawne po\u0142\u0105czenie produktu Business Space z widgetami produktu u\u017cytkownika. " +
				"Przy u\u017cyciu tej komendy mo\u017cna zarejestrowa\u0107 tylko punkty ko\u0144cowe us\u0142ug REST, kt\u00f3re znajduj\u0105 si\u0119 w tej samej kom\u00f3rce, co produkt Business Space." },
		
		{ "ENDPOINT_BINDING_DIR" , "CWMO1064I: Parametr okre\u015blaj\u0105cy katalog, w kt\u00f3rym znajduj\u0105 si\u0119 pliki XML punktu ko\u0144cowego." },
		
		{ "ENDPOINT_PREFIX" , "CWMO1065I: Parametr okre\u015blaj\u0105cy przedrostek punktu ko\u0144cowego us\u0142ugi REST. Warto\u015b\u0107 domy\u015blna to Mashups_." },
		
		{ "ENDPOINT_CLEAN" , "CWMO1066I: Parametr okre\u015blaj\u0105cy, czy lista istniej\u0105cych punkt\u00f3w ko\u0144cowych ma zosta\u0107 wyczyszczona.  " +
				"Je\u015bli parametr ma warto\u015b\u0107 true, istniej\u0105ce punkty ko\u0144cowe zostan\u0105 wyczyszczone. Warto\u015b\u0107 domy\u015blna to false." },
		
		{ "ENDPOINT_COMMONUI" , "CWMO1067I: Parametr opcjonalny zarezerwowany do u\u017cytku w przysz\u0142o\u015bci." },
		
		{ "BSPACE_BP_INDEX_NAME" , "CWMO1070I: Pula bufor\u00f3w dla indeks\u00f3w" },
		
		{ "BSPACE_BP_LOB_NAME" , "CWMO1071I: Pula bufor\u00f3w o wielko\u015bci 4K dla obiekt\u00f3w BLOB" },
		
		{ "BSPACE_BP_TABLE32K_NAME" , "CWMO1072I: Pula bufor\u00f3w o wielko\u015bci 32K dla tabel" },
	};

}
