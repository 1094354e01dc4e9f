/*
 * Supplies the Italian-locale text for a set of administrative commands, their parameters, and
 * their progress and error messages, held as one static table of key/value pairs. The _it suffix
 * on the class name is what ResourceBundle.getBundle matches against an Italian locale when it
 * picks a bundle for the shared base name. ListResourceBundle reads the table through getContents
 * and answers getString and getObject by key from it. The resources array is the only data and is
 * shared by every instance, and no call order has to be kept.
 */
package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

public class BSpacePIIMessages_it extends ListResourceBundle {

    /**
     * Each row is a two-element array of {key, value}, and ListResourceBundle casts the key to
     * String, so the key column must hold only strings. It rejects a null key or value with a
     * NullPointerException. Keys must be unique, because two rows with the same key leave only one
     * value reachable by lookup. The rows are roughly in alphabetical order by key, but lookup is
     * by key and does not depend on row order. New entries can therefore go anywhere, as long as
     * each one stays a two-element pair.
     */
    public Object[][] getContents() {
        // The static array itself is returned, not a copy, so every instance of this bundle and
        // every caller of getContents sees the same rows. Writing into the returned array would
        // change the table for all of them, so treat it as read-only. The field is set when the
        // class is initialised, which happens before any instance exists, so it is never null here
        // even though it is declared below this method.
        return resources;
    }

    private static final Object[][] resources = {

            {"BSPACE_BP_INDEX_NAME", "CWMO1070I: Pool di buffer per indici"}, {"BSPACE_BP_LOB_NAME", "CWMO1071I: Pool di buffer di 4K per BLOB"},
            {"BSPACE_BP_TABLE32K_NAME", "CWMO1072I: Pool di buffer di 32K per tabelle"},

            {"BSPACE_COMMANDGROUP_DESC", "CWMO1001I: L'elenco dei comandi utilizzati per configurare Business Space fornito con WebSphere"},
            {"BSPACE_COMMANDGROUP_PORTAL_DESC", "CWMO1048I: L'elenco dei comandi utilizzati per configurare Business Space con tecnologia WebSphere su WebSphere Portal."},
            {"BSPACE_COMMANDGROUP_PORTAL_TITLE", "CWMO1047I: Comandi di gestione di Business Space per WebSphere Portal."},
            {"BSPACE_COMMANDGROUP_TITLE", "CWMO1000I: Comandi di gestione di Business Space"},

            {"BSPACE_CONFIGURATION_FAILED", "CWMO1128E: Si " +
            		"\u00e8 verificato un errore durante la configurazione di Business Space."},
            {"BSPACE_CONFIGURE_DESC", "CWMO1005I: Questo comando configura l'origine dati per Business Space ed esegue gli script che configurano le tabelle di database."},
            {"BSPACE_CONFIGURE_PORTAL_DESC", "CWMO1052I: Questo comando configura " +
            		"l'origine dati per Business Space su WebSphere Portal e prepara gli script che configurano le tabelle di database."},
            {"BSPACE_CONFIGURE_PORTAL_TITLE", "CWMO1051I: Configurazione del database di Business Space per WebSphere Portal."},
            {"BSPACE_CONFIGURE_TITLE", "CWMO1004I: Configurazione del database di Business Space."},

            {"BSPACE_CONFIGURE_WEBFORM_SERVER_DESC", "CWMO1030I: Questo comando " +
            		"configura Business Space in modo che utilizzi IBM Lotus Webform Server per lavorare con i widget " +
            		" di gestione delle attivit\u00e0 umane. " +
            		"Webform Server deve essere installato sulla stessa macchina " +
            		"su cui si sta eseguendo questo comando."},
            {"BSPACE_CONFIGURE_WEBFORM_SERVER_TITLE", "CWMO1029I: " +
            		"Configurazione di Business Space con Webforms Server."},
            {"BSPACE_CONFIG_WRONGTARGET_PARAMETERS", "CWMO1105I: " +
            		"I nomi del server e del nodo devono essere specificati se il nome del cluster non \u00e8 specificato. "},
            {"BSPACE_COPYING_FILE_FAILED", "CWMO1122E: Si \u00e8 verificato " +
            		"un errore durante la copia del file {0}."},
            {"BSPACE_COPYING_FILE_FAILED2", "CWMO1123E: Si \u00e8 verificato " +
            		"un errore durante la copia del file {0}."},
            {"BSPACE_COPY_DATASOURCE_ERROR", "CWMO1110I: Impossibile copiare " +
            		"l'origine dati del prodotto."},
            {"BSPACE_CREATE_DATASOURCE", "CWMO1119I: Creazione di una nuova origine dati con nome jndi 'jdbc/mashupDS'."},
            {"BSPACE_CREATE_DIR_ERROR", "CWMO1120E: Si \u00e8 verificato " +
            		"un errore durante la creazione della directory {0}."},
			{"BSPACE_CREATE_DIR_FAILED","CWMO1121E: Si \u00e8 verificato un " +
					"errore durante la creazione della directory {0}."},
			{"BSPACE_DATASOURCE_ALREADY_CONFIGURED" , "CWMO1114I: " +
					"Non \u00e8 stata creata una nuova origine dati di Business Space in quanto ne esiste gi\u00e0 una. "},
			{"BSPACE_DATASOURCE_ALREADY_INSTALLED", "CWMO1115I: Business Space \u00e8 stato installato."},
			{"BSPACE_DATASOURCE_NOT_CONFIGURED", "CWMO1101I: L'origine dati di Business Space non \u00e8 definita."},

			{"BSPACE_DBDESIGN_FILE", "CWMO1020I: File di progetto database per " +
					"la generazione di script di database e DDL di Business Space"},
			{"BSPACE_DBTYPE_CHECK_ERROR", "CWMO1104E: Impossibile richiamare " +
					"le informazioni sul tipo di database dall'origine dati."},
			{"BSPACE_DBTYPE_NOTSUPPORTED", "CWMO1103I: Il tipo di database " +
					"utilizzato dal prodotto specificato non \u00e8 supportato da Business Space."},
			{"BSPACE_DB_LOC_NAME", "CWMO1019I: Percorso database per la " +
					"configurazione di Business Space. Il valore predefinito \u00e8 BSPACE o il nome del database del prodotto."},
			{"BSPACE_DB_NAME", "CWMO1010I: Nome database per la configurazione di " +
					"Business Space. Il valore predefinito \u00e8 BSPACE o il nome del database del prodotto."},
			{"BSPACE_DEPLOY_STATUS_DESC", "CWMO1015I: Questo comando controlla se " +
					"Business Space \u00e8 configurato su una destinazione di distribuzione particolare. " +
					"Se non si designa alcun parametro, questo comando controlla se Business Space " +
					"\u00e8 configurato nella cella."},
			{"BSPACE_DEPLOY_STATUS_PORTAL_DESC", "CWMO1057I: Questo comando " +
					"controlla se Business Space \u00e8 configurato per WebSphere Portal su una " +
					"destinazione di distribuzione particolare. Se non si designa alcun parametro, " +
					"questo comando controlla se Business Space \u00e8 configurato nella cella."},
			{"BSPACE_DEPLOY_STATUS_PORTAL_TITLE", "CWMO1056I: Ottieni stato di distribuzione Business Space su WebSphere Portal"},
			{"BSPACE_DEPLOY_STATUS_TITLE", "CWMO1014I: Acquisizione dello stato di distribuzione Business Space"},
			{"BSPACE_DESIGN_FILE_ERROR", "CWMO1118E: Si \u00e8 " +
					"verificato un errore durante l''elaborazione del file di progetto del database " +
					"{0}."},
			{"BSPACE_DS_PRODUCT_TYPE", "CWMO1012I: ID prodotto per la " +
					"configurazione dell'origine dati di Business Space se sono installati pi\u00f9 " +
					"prodotti. I valori validi sono WPS (per indicare WebSphere Process Server o WebSphere Enterprise Service Bus), " +
					"WBC (per indicare WebSphere Business Compass) e WBM (per indicare WebSphere Business Monitor)."},
			{"BSPACE_ERROR_INSTRUMENTING", "CWMO1107I: La strumentazione dei " +
					"file SQL non \u00e8 riuscita durante la configurazione di Business Space."},
			{"BSPACE_ERROR_UPDATINGWCCM", "CWMO1108I: " +
					"Impossibile aggiornare WCCM (WebSphere Common Configuration Model) con il nome schema."},
			{"BSPACE_INSTALLING_WIDGET_FAILED", "CWMO1127E: Si \u00e8 verificato un " +
					"errore durante la configurazione di Business Space."},
			{"BSPACE_INSTALL_DESC", "CWMO1003I: Questo comando installa i file EAR " +
					"(enterprise archive) di Business Space nell'ambiente di runtime."},
			{"BSPACE_INSTALL_PORTAL_DESC", "CWMO1050I: Questo comando installa " +
					"Business Space sul proprio ambiente di runtime di WebSphere Portal."},
			{"BSPACE_INSTALL_PORTAL_TITLE", "CWMO1049I: Installazione di Business Space su WebSphere Portal."},
			{"BSPACE_INSTALL_TITLE", "CWMO1002I: Installazione di Business Space."},
			{"BSPACE_INSTALL_WIDGETS_DESC", "CWMO1024I: Questo comando installa, " +
					"distribuisce e registra i widget designati contenuti " +
					"in un file compresso o in un file  EAR (enterprise archive). " +
					"Se i widget sono gi\u00e0 distribuiti, il comando aggiorna le informazioni binarie e di registrazione. " +
					"La struttura del file compresso del widget contiene le seguenti voci: " +
					"[ear\\widgets_name.ear] uno o pi\u00f9 file EAR;  [catalog\\catalog_name.xml] catalogo del widget; " +
					"[endpoints\\*.xml] gli endpoint del widget; [spaces\\*.zip] Gli spazi devono " +
					"essere in un file compressoe devono seguire il formato spazi di IBM Lotus " +
					"Mashups;  [templates\\*.zip] I modelli devono essere in un file compresso e devono " +
					"seguire il formato modello di IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] i " +
					"file della guida;  Non sono necessarie tutte le cartelle. Le cartelle vuote " +
					"sono valide."},
			{"BSPACE_INSTALL_WIDGETS_PORTAL_DESC", "CWMO1059I: Questo comando " +
					"installa, distribuisce e registra i widget designati contenuti " +
					"in un file compresso o in un file  EAR (enterprise archive). Se " +
					"i widget sono gi\u00e0 distribuiti, il comando aggiorna le informazioni binarie " +
					"e di registrazione. La struttura del file compresso del widget " +
					"contiene le seguenti voci: [ear\\widgets_name.ear] uno o pi\u00f9 file EAR; " +
					" [catalog\\catalog_name.xml] catalogo del widget; [endpoints\\*.xml] gli endpoint " +
					"del widget; [spaces\\*.zip] Gli spazi devono essere in un file compressoe " +
					"devono seguire il formato spazi di IBM Lotus Mashups;  [templates\\*.zip] " +
					"I modelli devono essere in un file compresso e devono seguire il formato " +
					"modello di IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] i file della guida; " +
					" Non sono necessarie tutte le cartelle. Le cartelle vuote sono valide."},
			{"BSPACE_INSTALL_WIDGETS_PORTAL_TITLE", "CWMO1058I: Installazione dei widget di Business Space su WebSphere Portal."},
			{"BSPACE_INSTALL_WIDGETS_TITLE", "CWMO1023I: Installazione di Business Space Widgets."},
			{"BSPACE_OS_NOT_SUPPORTED", "CWMO1125E: Il sistema operativo {0} non " +
					"\u00e8 supportato."},
			{"BSPACE_PRODUCT_DATASOURCE_NOT_FOUND", "CWMO1109I: Impossibile trovare l'origine dati " +
					"per il tipo di prodotto specificato."},
			{"BSPACE_REPLACE_DATASOURCE", "CWMO1021I: Consentire l'eliminazione e la " +
					"sostituzione di una origine dati esistente con nome jndi \"jdbc/mashupDS\"."},
			{"BSPACE_SCHEMA_NAME", "CWMO1006I: Nome schema per la configurazione"},
			{"BSPACE_STG_NAME", "CWMO1013I: Gruppo di memorizzazione per Business Space"},
			{"BSPACE_TASK_NOT_FOUND", "CWMO1124E: Il comando " +
					"dell''attivit\u00e0 {0} non \u00e8 stato trovato."},
			{"BSPACE_TSDIR_NAME", "CWMO1011I: Un prefisso per la directory o il file " +
					"per i file di dati del tablespace. "},
			{"BSPACE_TS_PREFIX", "CWMO1018I: Stringa di prefisso aggiunta ai nomi dei " +
					"tablespace per renderli univoci. Il valore predefinito \u00e8 BSP. "},
			{"BSPACE_UNINSTALL_DESC",
			"CWMO1028I: Questo comando disinstalla il runtime di Business Space in una destinazione di distribuzione specificata."},
			{"BSPACE_UNINSTALL_FAILED", "CWMO1129E: Si \u00e8 verificato un " +
					"errore durante la disinstallazione di Business Space."},
			{"BSPACE_UNINSTALL_TITLE",
					"CWMO1027I: Disinstallazione di Business Space runtime."},
			{"BSPACE_UNINSTALL_WIDGETS_DESC", "CWMO1069I: Questo comando " +
					"disinstalla e annulla le registrazioni dei widget designati contenuti " +
					"in un file compresso o in un file  EAR (enterprise " +
					"archive). Se i widget sono gi\u00e0 distribuiti, il comando aggiorna " +
					"le informazioni binarie e di registrazione. La struttura del " +
					"file compresso del widget contiene le seguenti voci: " +
					"[ear\\widgets_name.ear] uno o pi\u00f9 file EAR;  [catalog\\catalog_name.xml] " +
					"catalogo del widget; [endpoints\\*.xml] gli endpoint del " +
					"widget; [spaces\\*.zip] Gli spazi devono essere in un file compressoe " +
					"devono seguire il formato spazi di IBM Lotus Mashups;  [templates\\*.zip] " +
					"I modelli devono essere in un file compresso e devono seguire il formato " +
					"modello di IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] i file della guida; " +
					" Non sono necessarie tutte le cartelle. Le cartelle vuote sono valide."},
			{"BSPACE_UNINSTALL_WIDGETS_TITLE", "CWMO1068I: Disinstallazione dei widget di Business Space."},
			{"BSPACE_UNSUPPORTED_DBTYPE", "CWMO1117I: Il tipo di database non " +
					"\u00e8 supportato da Business Space."},
			{"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_DESC", "CWMO1063I: " +
					"Questo comando registra gli endpoint del servizio REST sul WebSphere Portal " +
					"in modo che Business Space venga connesso correttamente ai widget per il " +
					"proprio prodotto. Questo comando pu\u00f2 essere utilizzato solo per registrare " +
					"gli endpoint dei servizi REST che si trovano nella stessa cella di " +
					"Business Space."},
			{"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_TITLE", "CWMO1062I: " +
					"Registra, configura ed abilita gli endpoint REST per l'uso in " +
					"Business Space su WebSphere Portal."},
			{"BSPACE_UPDATE_WIDGETS_DESC",
					"CWMO1026I: Questo comando aggiorna i file widget binari, i file di catalogo, " +
					"i file di endpoint, gli spazi, i modelli ed i plug-in della guida per i " +
					"widget che sono stati precedentemente installati e configurati per Business " +
					"Space.  Questo comando aggiorna i file di widget in un file compresso designato " +
					"o in un file EAR (enterprise archive). La struttura del file compresso del " +
					"widget contiene le seguenti voci: [ear\\widgets_name.ear] uno o pi\u00f9 file EAR;  " +
					"[catalog\\catalog_name.xml] catalogo del widget; [endpoints\\*.xml] gli endpoint del " +
					"widget; [spaces\\*.zip] Gli spazi devono essere in un file compressoe devono " +
					"seguire il formato spazi di IBM Lotus Mashups;  [templates\\*.zip] I modelli devono" +
					" essere in un file compresso e devono seguire il formato modello di IBM Lotus Mashups; " +
					" [help\\eclipse\\plugins\\*] i file della guida;  Non sono necessarie tutte le " +
					"cartelle. Le cartelle vuote sono valide."},
			{"BSPACE_UPDATE_WIDGETS_PORTAL_DESC",
				"CWMO1061I: Questo comando aggiorna i file widget binari, i file di catalogo, " +
				"i file di endpoint, gli spazi, i modelli ed i plug-in della guida per i " +
				"widget che sono stati precedentemente installati e configurati per Business " +
				"Space.  Questo comando aggiorna i file di widget in un file compresso designato " +
				"o in un file EAR (enterprise archive). La struttura del file compresso del " +
				"widget contiene le seguenti voci: [ear\\widgets_name.ear] uno o pi\u00f9 file EAR;  " +
				"[catalog\\catalog_name.xml] catalogo del widget; [endpoints\\*.xml] gli endpoint del " +
				"widget; [spaces\\*.zip] Gli spazi devono essere in un file compressoe devono " +
				"seguire il formato spazi di IBM Lotus Mashups;  [templates\\*.zip] I modelli devono" +
				" essere in un file compresso e devono seguire il formato modello di IBM Lotus Mashups; " +
				" [help\\eclipse\\plugins\\*] i file della guida;  Non sono necessarie tutte le " +
				"cartelle. Le cartelle vuote sono valide."},
			{"BSPACE_UPDATE_WIDGETS_PORTAL_TITLE", "CWMO1060I: Aggiornamento dei widget di Business Space su WebSphere Portal."},
			{"BSPACE_UPDATE_WIDGETS_TITLE",
				"CWMO1025I: Aggiornamento di Business Space Widgets."},
			{"BSPACE_USING_EXISTING_DATASOURCE", "CWMO1116I: " +
				"Utilizzo dell'origine dati esistente con nome jndi 'jdbc/mashupDS'."},
			{"BSPACE_VALID_PARAM_NEEDED", "CWMO1126E: I parametri validi " +
				"non sono stati specificati."},
			{"CATALOGS", "CWMO1033I: Un parametro facoltativo che specifica " +
								"il percorso completo per la directory " +
								"che contiene i file di catalogo del widget oppure " +
								"il percorso completo di un file di catalogo specifico."},
			{"CLUSTER_NAME","CWMO1007I: Un parametro che specifica il nome del " +
					"cluster per la configurazione. Per la configurazione di Business " +
					"Space su un cluster, \u00e8 necessario specificare un clusterName."},
			{"ENDPOINTS", "CWMO1032I: Un parametro facoltativo che specifica il " +
								"percorso completo per la directory in cui sono " +
								"ubicati i file di endpoint del widget oppure il " +
								"percorso completo di un file di endpoint specifico."},
			{"ENDPOINT_BINDING_DIR", "CWMO1064I: Un parametro che specifica la " +
			 	"directory che contiene i file XML dell'endpoint."},
			{"ENDPOINT_CLEAN", "CWMO1066I: Un parametro che specifica se pulire " +
					"l'elenco degli endpoint esistenti. " +
				" Se impostato su true, verr\u00e0 eseguita una pulizia degli endpoint esistenti. " +
				"Il valore predefinito \u00e8 false."},
			{"ENDPOINT_COMMONUI", "CWMO1067I: Un parametro facoltativo riservato ad un uso futuro."},
			{"ENDPOINT_PREFIX", "CWMO1065I: Un parametro che specifica il prefisso " +
				"per l'endpoint del servizio REST; il valore " +
				"predefinito \u00e8 Mashups_"},
			{"HELPPLUGINS", "CWMO1036I: Un parametro facoltativo che specifica il " +
								"percorso completo per la directory " +
								"che contiene i file di plugin della guida in linea del widget oppure il " +
								"percorso completo di un file di plugin della guida in linea di un widget specifico."},
			 {"LOGGER.ERROR", "CWMO1112E: Il logger non ha inizializzato il file di " +
			 		"log {0} e ha ricevuto la seguente eccezione: {1}."},
			 {"LOGGER_INITIALIZED", "CWMO1111I: Le informazioni stanno per essere " +
			 		"registrate nel file {0}."},
			 {"MANAGE_PROFILES", "CWMO1044I: Un parametro facoltativo riservato ad un uso futuro."},
			 {"NOCATALOGS", "CWMO1037I: Un parametro facoltativo [true|false] che " +
						"specifica che non si desidera aggiornare i " +
						"file di definizione del catalogo, contenuti nel file " +
						"compresso dei widget. Il valore predefinito \u00e8 false."},
			 {"NODE_NAME", "CWMO1009I: Un parametro che specifica " +
						"il nome del nodo per la configurazione. E' richiesto " +
						"un serverName, un nodeName o un clusterName. Per la " +
						"configurazione di Business Space su un server, \u00e8 " +
						"necessario specificare sia un serverName che un nodeName."},
			 {"NOENDPOINTS", "CWMO1038I: Un parametro facoltativo [true|false] che " +
						"specifica che non si desidera aggiornare i file di " +
						"endpoint specificati, contenuti nel file compresso " +
						"dei widget. Il valore predefinito \u00e8 false."},
			 {"NOHELP", "CWMO1042I: Un parametro facoltativo [true|false] che specifica " +
			 		"che non si desidera aggiornare i file della guida che sono contenuti " +
			 		"nel file compresso dei widget. Il valore predefinito \u00e8 false."},
			 {"NOSPACES", "CWMO1040I: Un parametro facoltativo [true|false] che " +
						"specifica che non si desidera aggiornare gli spazi " +
						"che sono contenuti nel file compresso dei widget. Il valore predefinito \u00e8 false."},
			 {"NOTEMPLATES", "CWMO1041I: Un parametro facoltativo [true|false] che " +
						"specifica che non si desidera aggiornare i modelli " +
						"che sono contenuti nel file compresso dei widget. Il valore predefinito \u00e8 false."},
			 {"NOWIDGETS", "CWMO1039I: Un parametro facoltativo [true|false] che " +
						"specifica che non si desidera aggiornare i file EAR del widget, " +
						"contenuti nel file compresso dei widget. Il valore predefinito " +
						"\u00e8 false."},
			 {"NO_WIDGETS", "CWMO1043I: Un parametro facoltativo [true|false] che, se " +
			 		"impostato su true, impedisce l'installazione dei widget del " +
			 		"prodotto nella destinazione di distribuzione. Quindi, se si desidera " +
			 		"installare i widget, bisogna usare il comando installBusinessSpaceWidgets " +
			 		"dopo che la configurazione di Business Space \u00e8 stata  " +
			 		"completata con successo. Il valore predefinito \u00e8 false."},
			 {"PORTAL_PASSWORD", "CWMO1055I: Un parametro che specifica " +
			 		"la password di WebSphere Portal."},
			 {"PORTAL_ROOT", "CWMO1053I: Un parametro che specifica " +
			 	"il percorso in cui \u00e8 installato WebSphere Portal Server."},
			 {"PORTAL_USER_NAME", "CWMO1054I: Un parametro che " +
			 		"specifica l'id utente di WebSphere Portal."},
			 {"SAVE", "CWMO1022I: Un parametro [true|false] per salvare eventuali modifiche " +
						"apportate alla configurazione."},
			 {"SERVER_INSTALL_ROOT", "CWMO1046I: Un parametro che specifica il percorso " +
			 		"completo in cui \u00e8 installato Lotus Webform Server. Ad " +
			 		"esempio, la root di installazione di Lotus Webform Server " +
			 		"potrebbe essere C:/IBM/LotusWebForms/3.5/WebFormServer"},
			 {"SERVER_NAME", "CWMO1008I: Un parametro che specifica il nome del server " +
			 		"per la configurazione. Per la configurazione di Business Space su " +
			 		"un server, \u00e8 necessario specificare sia un serverName che un nodeName."},
			 {"SPACES", "CWMO1034I: Un parametro facoltativo che specifica il percorso " +
								"completo per la directory " +
								"che contiene i file di spazio del widget oppure il percorso " +
								"completo di un file di spazio specifico."},
			 {"TEMPLATES", "CWMO1035I: Un parametro facoltativo che specifica il percorso " +
								"completo per la directory " +
								"che contiene i file del modello del widget oppure il percorso " +
								"completo di un file di modello specifico."},
			 {"TRANSLATOR_HTTP_LOCATION", "CWMO1045I: Un parametro che specifica l'ubicazione " +
			 		"di Webform Server Translator. L'ubicazione predefinita dell'URL  " +
			 		"\u00e8 http://localhost:8085/translator."},
		 	 {"WIDGETS", "CWMO1031I: Un parametro facoltativo che specifica il percorso " +
							"completo per la directory " +
							"in cui sono ubicati i file EAR (enterprise archive) del widget o i " +
							"file compressi del widget oppure il percorso " +
							"completo di un file EAR specifico o di un file widget compresso."}


	};
}
