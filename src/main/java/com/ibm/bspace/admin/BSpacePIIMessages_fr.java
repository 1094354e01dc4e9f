/*
 * Supplies the French texts for the Business Space administration commands, their parameters, and
 * their status and error messages, as key/value pairs for the standard Java resource bundle
 * lookup. When a bundle of this family is requested for a French locale, ResourceBundle.getBundle
 * picks this class by its _fr suffix and falls back to the base bundle for keys missing here. The
 * lookup calls getContents once, builds a map from the pairs, and then answers each getString call
 * from that map, so the order of entries does not matter.
 */
package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the shared static table, so every instance the bundle loader
 * creates returns the same texts. Keys must match exactly the keys the calling code asks for, and
 * a key missing here is resolved from the parent bundle in the usual ResourceBundle chain. If no
 * bundle in the chain has the key, getString throws MissingResourceException.
 */
public class BSpacePIIMessages_fr extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this lazily, on the first key lookup, and caches the result, so
	 * later edits to the table have no effect on a bundle that has already loaded. Each row must
	 * have exactly a String key at index 0 and a non-null value at index 1. A non-String key fails
	 * with ClassCastException, and a null key or value fails with NullPointerException when the
	 * map is built. If a key appears twice, the later row overwrites the earlier one in the map.
	 */
	public Object[][] getContents() {
		// Returns the static table itself rather than a new array. That table is already
		// initialized by the time this runs, because static initialization completes before any
		// instance method can be called, even though the field is declared below this method.
		return (resources);
	}

	private static final Object[][] resources = {

{"BSPACE_COMMANDGROUP_TITLE","CWMO1000I: Commandes d'administration de Business Space"},

{"BSPACE_COMMANDGROUP_DESC","CWMO1001I: Liste des commandes utilis\u00e9es pour configurer Business Space, technologie WebSphere"},

{"BSPACE_INSTALL_TITLE","CWMO1002I: Installation de Business Space."},

{"BSPACE_INSTALL_DESC","CWMO1003I: Cette commande installe les fichiers d'archive d'entreprise Business Space dans l'environnement d'ex\u00e9cution."},

{"BSPACE_CONFIGURE_TITLE","CWMO1004I: Configuration de la base de donn\u00e9es Business Space."},

{"BSPACE_CONFIGURE_DESC","CWMO1005I: Cette commande configure la source de donn\u00e9es pour Business Space et ex\u00e9cute les scripts qui configurent les tables de la base de donn\u00e9es."},

{"BSPACE_SCHEMA_NAME","CWMO1006I: Nom de sch\u00e9ma pour la configuration"},

{"NODE_NAME","CWMO1009I: Param\u00e8tre qui indique le nom du noeud pour la configuration. Vous devez indiquer un nom de serveur, un nom de noeud ou un nom de cluster. Pour configurer Business Space sur un serveur, vous devez indiquer un nom de serveur et un nom de noeud."},

{"SERVER_NAME","CWMO1008I: Param\u00e8tre qui indique le nom du serveur pour la configuration. Pour configurer Business Space sur un serveur, vous devez indiquer un nom de serveur et un nom de noeud."},

{"CLUSTER_NAME","CWMO1007I: Param\u00e8tre qui indique le nom du cluster pour la configuration. Pour configurer Business Space sur un cluster, vous devez indiquer un nom de cluster."},

{"BSPACE_DB_NAME","CWMO1010I: Nom de la base de donn\u00e9es pour la configuration de Business Space. La valeur par d\u00e9faut est BSPACE ou le nom de base de donn\u00e9es du produit."},

{"BSPACE_DB_LOC_NAME","CWMO1019I: Nom d'emplacement de base de donn\u00e9es pour configuration de Business Space. La valeur par d\u00e9faut est BSPACE ou le nom de base de donn\u00e9es du produit."},

{"BSPACE_TSDIR_NAME","CWMO1011I: R\u00e9pertoire ou pr\u00e9fixe de nom de fichier pour les fichiers de donn\u00e9es d'espace table. "},

{"BSPACE_TS_PREFIX","CWMO1018I: Une cha\u00eene de pr\u00e9fixe a \u00e9t\u00e9 ajout\u00e9e aux noms d'espace table pour les rendre uniques. Sa valeur par d\u00e9faut est BSP. "},

{"BSPACE_STG_NAME","CWMO1013I: Groupe de stockage pour Business Space"},

{"BSPACE_DS_PRODUCT_TYPE","CWMO1012I: ID de produit pour la configuration de la source de donn\u00e9es Business Space si plusieurs produits sont install\u00e9s. Les valeurs valides sont WPS (pour d\u00e9signer WebSphere Process Server ou WebSphere Enterprise Service Bus), WBC (pour d\u00e9signer WebSphere Business Compass) et WBM (pour d\u00e9signer WebSphere Business Monitor)."},

{"SAVE","CWMO1022I: Param\u00e8tre [true|false] permettant de sauvegarder les modifications de la configuration."},

{"WIDGETS","CWMO1031I: Param\u00e8tre facultatif qui indique le chemin complet du r\u00e9pertoire o\u00f9 les fichiers EAR ou les fichiers compress\u00e9s des widgets sont stock\u00e9s ou le chemin complet d'un fichier EAR ou d'un fichier compress\u00e9 des widgets sp\u00e9cifique."},

{"ENDPOINTS","CWMO1032I: Param\u00e8tre facultatif qui indique le chemin complet du r\u00e9pertoire o\u00f9 sont stock\u00e9s les fichiers de noeud final des widgets ou le chemin complet d'un fichier de noeud final sp\u00e9cifique."},

{"CATALOGS","CWMO1033I: Param\u00e8tre facultatif qui indique le chemin complet du r\u00e9pertoire o\u00f9 sont stock\u00e9s les fichiers de catalogue ou le chemin complet d'un fichier de catalogue sp\u00e9cifique."},

{"SPACES","CWMO1034I: Param\u00e8tre facultatif qui indique le chemin complet du r\u00e9pertoire o\u00f9 sont stock\u00e9s les fichiers d'espace des widgets ou le chemin complet d'un fichier d'espace sp\u00e9cifique."},

{"TEMPLATES","CWMO1035I: Param\u00e8tre facultatif qui indique le chemin complet du r\u00e9pertoire o\u00f9 sont stock\u00e9s les mod\u00e8les de fichiers des widgets ou le chemin complet d'un mod\u00e8le de fichier sp\u00e9cifique."},

{"HELPPLUGINS","CWMO1036I: Param\u00e8tre facultatif qui indique le chemin complet du r\u00e9pertoire o\u00f9 sont stock\u00e9s les fichiers de plug-in de l'aide en ligne des widgets ou le chemin complet d'un fichier de plug-in de l'aide en ligne sp\u00e9cifique."},

{"NOCATALOGS","CWMO1037I: Param\u00e8tre facultatif [true|false] qui indique que vous ne souhaitez pas mettre \u00e0 jour les fichiers de d\u00e9finition de catalogue stock\u00e9s dans le fichier compress\u00e9 des widgets. La valeur par d\u00e9faut est false."},

{"NOENDPOINTS","CWMO1038I: Param\u00e8tre facultatif [true|false] qui indique que vous ne souhaitez pas mettre \u00e0 jour les fichiers de noeud final stock\u00e9s dans le fichier compress\u00e9 des widgets. La valeur par d\u00e9faut est false."},

{"NOWIDGETS","CWMO1039I: Param\u00e8tre facultatif [true|false] qui indique que vous ne souhaitez pas mettre \u00e0 jour les fichiers EAR des widgets stock\u00e9s dans le fichier compress\u00e9 correspondant. La valeur par d\u00e9faut est false."},

{"NOSPACES","CWMO1040I: Param\u00e8tre facultatif [true|false] qui indique que vous ne souhaitez pas mettre \u00e0 jour les espaces stock\u00e9s dans le fichier compress\u00e9 des widgets. La valeur par d\u00e9faut est false."},

{"NOTEMPLATES","CWMO1041I: Param\u00e8tre facultatif [true|false] qui indique que vous ne souhaitez pas mettre \u00e0 jour les mod\u00e8les stock\u00e9s dans le fichier compress\u00e9 des widgets. La valeur par d\u00e9faut est false."},

{"NOHELP","CWMO1042I: Param\u00e8tre facultatif [true|false] qui indique que vous ne souhaitez pas mettre \u00e0 jour les fichiers d'aide stock\u00e9s dans le fichier compress\u00e9 des widgets. La valeur par d\u00e9faut est false."},

{"MANAGE_PROFILES","CWMO1044I: Param\u00e8tre facultatif r\u00e9serv\u00e9 \u00e0 une utilisation ult\u00e9rieure."},

{"BSPACE_CONFIGURE_WEBFORM_SERVER_DESC","CWMO1030I: Cette commande configure Business Space pour permettre \u00e0 IBM Lotus Webform Server de fonctionner avec les widgets Gestion des t\u00e2ches humaines. Webform Server doit \u00eatre install\u00e9 sur le syst\u00e8me utilis\u00e9 pour ex\u00e9cuter cette commande."},

{"BSPACE_CONFIGURE_WEBFORM_SERVER_TITLE","CWMO1029I: Configuration de Business Space avec le serveur Webforms."},

{"BSPACE_INSTALL_WIDGETS_DESC","CWMO1024I: Cette commande installe, d\u00e9ploie et enregistre les widgets stock\u00e9s dans un fichier compress\u00e9 ou un fichier EAR (Enterprise ARchive). Si les widgets sont d\u00e9j\u00e0 d\u00e9ploy\u00e9s, la commande actualise les informations binaires et les informations d'enregistrement. La structure du fichier compress\u00e9 des widgets contient les \u00e9l\u00e9ments suivants :[ear\\nom_widgets.ear] un ou plusieurs fichiers EAR ;  [catalog\\nom_catalogue.xml] catalogue de widgets ; [endpoints\\*.xml] noeuds finaux du widget ; [spaces\\*.zip] Les espaces doivent figurer dans un fichier compress\u00e9 et respecter le format des espaces IBM Lotus Mashups ;  [templates\\*.zip] Les mod\u00e8les doivent figurer dans un fichier compress\u00e9 et respecter le format IBM Lotus Mashups ;  [help\\eclipse\\plugins\\*] fichiers d'aide ;  Certains fichiers ne sont pas n\u00e9cessaires. Les dossiers vides sont valides."},

{"BSPACE_INSTALL_WIDGETS_TITLE","CWMO1023I: Installation des widgets."},

{"BSPACE_UNINSTALL_TITLE","CWMO1027I: D\u00e9sinstallation de l'environnement d'ex\u00e9cution Business Space."},

{"BSPACE_UNINSTALL_DESC","CWMO1028I: Cette commande d\u00e9sinstalle l'environnement d'ex\u00e9cution  Business Space sur une cible de d\u00e9ploiement indiqu\u00e9e."},

{"BSPACE_UPDATE_WIDGETS_TITLE","CWMO1025I: Mise \u00e0 jour des widgets Business Space."},

{"BSPACE_UPDATE_WIDGETS_DESC","CWMO1026I: Cette commande met \u00e0 jour les fichiers binaires des widgets, les fichiers de catalogue, les fichiers de noeud final, les mod\u00e8les et les plug-ins d'aide des widgets d\u00e9j\u00e0 install\u00e9s et configur\u00e9s pour Business Space.  Cette commande met \u00e0 jour les fichiers des widgets dans un fichier compress\u00e9 ou un fichier EAR (Enterprise ARchive). La structure du fichier compress\u00e9 des widgets contient les \u00e9l\u00e9ments suivants :[ear\\nom_widgets.ear] un ou plusieurs fichiers EAR ;  [catalog\\nom_catalogue.xml] catalogue de widgets ; [endpoints\\*.xml] noeuds finaux du widget ; [spaces\\*.zip] Les espaces doivent figurer dans un fichier compress\u00e9 et respecter le format des espaces IBM Lotus Mashups ;  [templates\\*.zip] Les mod\u00e8les doivent figurer dans un fichier compress\u00e9 et respecter le format IBM Lotus Mashups ;  [help\\eclipse\\plugins\\*] fichiers d'aide ;  Certains fichiers ne sont pas n\u00e9cessaires. Les dossiers vides sont valides."},

{"BSPACE_UNINSTALL_WIDGETS_DESC","CWMO1069I: Cette commande d\u00e9sinstalle, d\u00e9senregistre les widgets stock\u00e9s dans un fichier compress\u00e9 ou un fichier EAR (Enterprise ARchive). Si les widgets sont d\u00e9j\u00e0 d\u00e9ploy\u00e9s, la commande actualise les informations binaires et les informations d'enregistrement. La structure du fichier compress\u00e9 des widgets contient les \u00e9l\u00e9ments suivants :[ear\\nom_widgets.ear] un ou plusieurs fichiers EAR ;  [catalog\\nom_catalogue.xml] catalogue de widgets ; [endpoints\\*.xml] noeuds finaux du widget ; [spaces\\*.zip] Les espaces doivent figurer dans un fichier compress\u00e9 et respecter le format des espaces IBM Lotus Mashups ;  [templates\\*.zip] Les mod\u00e8les doivent figurer dans un fichier compress\u00e9 et respecter le format IBM Lotus Mashups ;  [help\\eclipse\\plugins\\*] fichiers d'aide ;  Certains fichiers ne sont pas n\u00e9cessaires. Les dossiers vides sont valides."},

{"BSPACE_UNINSTALL_WIDGETS_TITLE","CWMO1068I: D\u00e9sinstallation des widgets Business Space."},

{"LOGGER_INITIALIZED","CWMO1111I: Les informations sont consign\u00e9es dans le fichier {0}."},
{"LOGGER.ERROR","CWMO1112E: Le consignateur n''a pas pu initialiser le fichier journal {0} et a re\u00e7u l''exception suivante : {1}."},
{"BSPACE_COPY_DATASOURCE_ERROR","CWMO1110I: La source de donn\u00e9es du produit ne peut pas \u00eatre copi\u00e9e."},
{"BSPACE_UNSUPPORTED_DBTYPE","CWMO1117I: Le type de base de donn\u00e9es n'est pas pris en charge par Business Space."},
{"BSPACE_USING_EXISTING_DATASOURCE","CWMO1116I: Utilisation de la source de donn\u00e9es existante portant le nom jndi 'jdbc/mashupDS'."},

{"PORTAL_ROOT","CWMO1053I: Param\u00e8tre qui indique le chemin o\u00f9 WebSphere Portal Server est install\u00e9."},

{"PORTAL_USER_NAME","CWMO1054I: Param\u00e8tre qui indique l'ID utilisateur WebSphere Portal."},

{"PORTAL_PASSWORD","CWMO1055I: Param\u00e8tre qui indique le mot de passe WebSphere Portal."},

{"BSPACE_DEPLOY_STATUS_PORTAL_TITLE","CWMO1056I: Obtenir le statut de d\u00e9ploiement de Business Space sur WebSphere Portal"},

{"BSPACE_DEPLOY_STATUS_PORTAL_DESC","CWMO1057I: Cette commande v\u00e9rifie si Business Space est configur\u00e9 pour WebSphere Portal sur une cible de d\u00e9ploiement sp\u00e9cifique. Si vous n'indiquez pas de param\u00e8tre, cette commande v\u00e9rifie si Business Space est configur\u00e9 dans la cellule."},

{"BSPACE_INSTALL_WIDGETS_PORTAL_TITLE","CWMO1058I: Installation de widgets Business Space sur WebSphere Portal."},

{"BSPACE_INSTALL_WIDGETS_PORTAL_DESC","CWMO1059I: Cette commande installe, d\u00e9ploie et enregistre les widgets stock\u00e9s dans un fichier compress\u00e9 ou un fichier EAR (Enterprise ARchive). Si les widgets sont d\u00e9j\u00e0 d\u00e9ploy\u00e9s, la commande actualise les informations binaires et les informations d'enregistrement. La structure du fichier compress\u00e9 des widgets contient les \u00e9l\u00e9ments suivants :[ear\\nom_widgets.ear] un ou plusieurs fichiers EAR ;  [catalog\\nom_catalogue.xml] catalogue de widgets ; [endpoints\\*.xml] noeuds finaux du widget ; [spaces\\*.zip] Les espaces doivent figurer dans un fichier compress\u00e9 et respecter le format des espaces IBM Lotus Mashups ;  [templates\\*.zip] Les mod\u00e8les doivent figurer dans un fichier compress\u00e9 et respecter le format IBM Lotus Mashups ;  [help\\eclipse\\plugins\\*] fichiers d'aide ;  Certains fichiers ne sont pas n\u00e9cessaires. Les dossiers vides sont valides."},

{"BSPACE_UPDATE_WIDGETS_PORTAL_TITLE","CWMO1060I: Mise \u00e0 jour des widgets Business Space sur WebSphere Portal."},

{"BSPACE_UPDATE_WIDGETS_PORTAL_DESC","CWMO1061I: Cette commande met \u00e0 jour les fichiers binaires des widgets, les fichiers de catalogue, les fichiers de noeud final, les mod\u00e8les et les plug-ins d'aide des widgets d\u00e9j\u00e0 install\u00e9s et configur\u00e9s pour Business Space.  Cette commande met \u00e0 jour les fichiers des widgets dans un fichier compress\u00e9 ou un fichier EAR (Enterprise ARchive). La structure du fichier compress\u00e9 des widgets contient les \u00e9l\u00e9ments suivants :[ear\\nom_widgets.ear] un ou plusieurs fichiers EAR ;  [catalog\\nom_catalogue.xml] catalogue de widgets ; [endpoints\\*.xml] noeuds finaux du widget ; [spaces\\*.zip] Les espaces doivent figurer dans un fichier compress\u00e9 et respecter le format des espaces IBM Lotus Mashups ;  [templates\\*.zip] Les mod\u00e8les doivent figurer dans un fichier compress\u00e9 et respecter le format IBM Lotus Mashups ;  [help\\eclipse\\plugins\\*] fichiers d'aide ;  Certains fichiers ne sont pas n\u00e9cessaires. Les dossiers vides sont valides."},

{"BSPACE_CONFIGURE_PORTAL_TITLE","CWMO1051I: Configuration de la base de donn\u00e9es Business Space pour WebSphere Portal."},

{"BSPACE_CONFIGURE_PORTAL_DESC","CWMO1052I: Cette commande configure la source de donn\u00e9es pour Business Space sur WebSphere Portal et pr\u00e9pare les scripts qui configurent les tables de base de donn\u00e9es."},

{"BSPACE_INSTALL_PORTAL_TITLE","CWMO1049I: Installation de Business Space sur WebSphere Portal."},

{"BSPACE_INSTALL_PORTAL_DESC","CWMO1050I: Cette commande installe Business Space dans l'environnement d'ex\u00e9cution WebSphere Portal."},

{"BSPACE_COMMANDGROUP_PORTAL_TITLE","CWMO1047I: Commandes d'administration de Business Space pour WebSphere Portal."},

{"BSPACE_COMMANDGROUP_PORTAL_DESC","CWMO1048I: Liste de commandes utilis\u00e9es pour configurer Business Space powered by WebSphere sur WebSphere Portal."},

{"SERVER_INSTALL_ROOT","CWMO1046I: Param\u00e8tre qui indique le chemin complet o\u00f9 Lotus Webform Server est install\u00e9. Par exemple, le r\u00e9pertoire racine de l'installation peut \u00eatre C:/IBM/LotusWebForms/3.5/WebFormServer"},

{"TRANSLATOR_HTTP_LOCATION","CWMO1045I: Param\u00e8tre qui indique l'emplacement de Webform Server Translator. L'adresse URL par d\u00e9faut de l'emplacement est http://localhost:8085/translator."},

{"ENDPOINT_BINDING_DIR","CWMO1064I: Param\u00e8tre qui indique le r\u00e9pertoire qui contient les fichiers XML du noeud final."},

{"ENDPOINT_PREFIX","CWMO1065I: Param\u00e8tre qui indique le pr\u00e9fixe du noeud final des services REST. La valeur par d\u00e9faut est Mashups_"},

{"ENDPOINT_CLEAN","CWMO1066I: Param\u00e8tre qui indique si la liste des noeuds finaux existants doit \u00eatre nettoy\u00e9e.  S'il est associ\u00e9 \u00e0 la valeur true, les noeuds finaux existants sont nettoy\u00e9s. La valeur par d\u00e9faut est false."},

{"ENDPOINT_COMMONUI","CWMO1067I: Param\u00e8tre facultatif r\u00e9serv\u00e9 \u00e0 une utilisation ult\u00e9rieure."},

{"NO_WIDGETS","CWMO1043I: Param\u00e8tre facultatif [true|false] qui emp\u00eache l'installation des widgets du produit sur la cible de d\u00e9ploiement s'il est associ\u00e9 \u00e0 la valeur true. Si vous souhaitez ensuite installer des widgets, vous devez utiliser la commande installBusinessSpaceWidgets apr\u00e8s la configuration de Business Space. La valeur par d\u00e9faut est false."},

{"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_TITLE","CWMO1062I: Enregistre, configure et active les noeuds finaux REST \u00e0 utiliser dans Business Space sur WebSphere Portal."},

{"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_DESC","CWMO1063I: Cette commande enregistre les noeuds finaux des services REST sur WebSphere Portal afin que Business Space soit correctement connect\u00e9 \u00e0 des widgets de votre produit. Cette commande ne peut \u00eatre utilis\u00e9e que pour enregistrer les noeuds finaux des services REST qui se trouvent dans la m\u00eame cellule que Business Space."},

{"BSPACE_CONFIG_WRONGTARGET_PARAMETERS","CWMO1105I: Les noms de serveur et de noeud doivent \u00eatre indiqu\u00e9s si le nom de cluster ne l'est pas. "},

{"BSPACE_DBTYPE_NOTSUPPORTED","CWMO1103I: Le type de base de donn\u00e9es utilis\u00e9 par le produit sp\u00e9cifi\u00e9 n'est pas pris en charge par Business Space."},

{"BSPACE_DBTYPE_CHECK_ERROR","CWMO1104E: Impossible d'extraire les informations de type de base de donn\u00e9es \u00e0 partir de la source de donn\u00e9es."},

{"BSPACE_ERROR_INSTRUMENTING","CWMO1107I: L'instrumentation des fichiers SQL a \u00e9chou\u00e9 durant la configuration de Business Space."},

{"BSPACE_ERROR_UPDATINGWCCM","CWMO1108I: Le mod\u00e8le WCCM (WebSphere Common Configuration Model) ne peut pas \u00eatre mis \u00e0 jour avec le nom du sch\u00e9ma."},

{"BSPACE_DATASOURCE_NOT_CONFIGURED","CWMO1101I: La source de donn\u00e9es Business Space n'est pas d\u00e9finie."},

{"BSPACE_PRODUCT_DATASOURCE_NOT_FOUND","CWMO1109I: La source de donn\u00e9es pour le type de produit sp\u00e9cifi\u00e9 est introuvable."},

{"BSPACE_DATASOURCE_ALREADY_CONFIGURED","CWMO1114I: Une nouvelle source de donn\u00e9es Business Space n'est pas en cours de cr\u00e9ation car il en existe d\u00e9j\u00e0 une. "},

{"BSPACE_REPLACE_DATASOURCE","CWMO1021I: Autoriser la suppression et le remplacement d'une source de donn\u00e9es existante portant le nom JNDI \"jdbc/mashupDS\"."},

{"BSPACE_DATASOURCE_ALREADY_INSTALLED","CWMO1115I: Business Space est install\u00e9."},

{"BSPACE_DEPLOY_STATUS_TITLE","CWMO1014I: Obtenir le statut de d\u00e9ploiement de Business Space"},

{"BSPACE_DEPLOY_STATUS_DESC","CWMO1015I: Cette commande v\u00e9rifie si Business Space est configur\u00e9 sur une cible de d\u00e9ploiement sp\u00e9cifique. Si vous ne d\u00e9signez aucun param\u00e8tre, cette commande v\u00e9rifie si Business Space est configur\u00e9 dans la cellule."},

{"BSPACE_DBDESIGN_FILE","CWMO1020I: Fichier de conception de base de donn\u00e9es pour la g\u00e9n\u00e9ration de scripts DDL et de base de donn\u00e9es Business Space"},

{"BSPACE_CONFIGURATION_FAILED","CWMO1128E: Une erreur s'est produite lors de la configuration de Business Space."},

{"BSPACE_INSTALLING_WIDGET_FAILED","CWMO1127E: Une erreur s'est produite lors de la configuration de Business Space."},

{"BSPACE_UNINSTALL_FAILED","CWMO1129E: Une erreur s'est produite lors de la d\u00e9sinstallation de Business Space."},

{"BSPACE_OS_NOT_SUPPORTED","CWMO1125E: Le syst\u00e8me d''exploitation {0} n''est pas pris en charge."},

{"BSPACE_VALID_PARAM_NEEDED","CWMO1126E: Des param\u00e8tres valides n'ont pas \u00e9t\u00e9 sp\u00e9cifi\u00e9s."},

{"BSPACE_CREATE_DIR_ERROR","CWMO1120E: Une erreur s''est produite lors de la cr\u00e9ation du r\u00e9pertoire {0}."},

{"BSPACE_CREATE_DIR_FAILED","CWMO1121E: Une erreur s''est produite lors de la cr\u00e9ation du r\u00e9pertoire {0}."},

{"BSPACE_COPYING_FILE_FAILED","CWMO1122E: Une erreur s''est produite lors de la copie du fichier {0}."},

{"BSPACE_COPYING_FILE_FAILED2","CWMO1123E: Une erreur s''est produite lors de la copie du fichier {0}."},

{"BSPACE_TASK_NOT_FOUND","CWMO1124E: La commande de t\u00e2che {0} est introuvable."},

{"BSPACE_CREATE_DATASOURCE","CWMO1119I: Cr\u00e9ation d'une nouvelle source de donn\u00e9es du nom jndi 'jdbc/mashupDS'."},

{"BSPACE_DESIGN_FILE_ERROR","CWMO1118E: Une erreur s''est produite lors du traitement du fichier de conception de base de donn\u00e9es {0}."},

{"BSPACE_BP_INDEX_NAME","CWMO1070I: Pool de m\u00e9moire tampon pour les index"},

{"BSPACE_BP_LOB_NAME","CWMO1071I: Pool de m\u00e9moire tampon de 4 ko pour les BLOB"},

{"BSPACE_BP_TABLE32K_NAME","CWMO1072I: Pool de m\u00e9moire tampon de 32 ko pour les tables"},
	};
}
