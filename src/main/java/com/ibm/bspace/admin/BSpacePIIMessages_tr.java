/*
 * Supplies the Turkish texts for the Business Space admin commands as a ListResourceBundle, a
 * fixed table of key/value pairs. ResourceBundle.getBundle picks this class by its "_tr" suffix
 * when a Turkish locale is asked for. The first lookup on the bundle calls getContents once and
 * builds a key map from the rows of resources. Callers then fetch each text by key with getString.
 * The texts are command-group and command titles and descriptions, help for each parameter, and
 * status and error messages. Each text starts with a message ID such as "CWMO1002I:".
 */
package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

/**
 * BSpacePIIMessages_tr.java
 * 
 * This class holds the text for the messages.
 */
public class BSpacePIIMessages_tr extends ListResourceBundle  
{              
    /* (non-Javadoc)
     * @see java.util.ResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // Hands back the shared static table itself, not a copy. ListResourceBundle reads it once,
        // when it first builds its lookup map, so a change to the array after that first lookup
        // never reaches getString. A key missing from the table, with no parent bundle that holds
        // it, makes getString throw MissingResourceException. A null key or value in any row makes
        // that first lookup throw NullPointerException.
        return resources;
    }

   /**
    * Each inner row is exactly {key, value}, and both must be non-null strings. Row order has no
    * effect on lookup. The keys are plain identifiers, and one of them, "LOGGER.ERROR", contains a
    * dot. The keys fall into groups: per-command TITLE/DESC pairs, some with a _PORTAL variant;
    * parameter help keyed by parameter name, such as SERVER_NAME or NOHELP; and status and error
    * messages. The values are used as they stand. Texts such as BSPACE_TASK_NOT_FOUND keep a {0}
    * placeholder, and LOGGER.ERROR keeps both {0} and {1}, for the caller to fill in. For example,
    * java.text.MessageFormat.format(text, "x") puts x where {0} is. MessageFormat treats a single
    * quote as a quoting mark, so an apostrophe added to a text that will be formatted must be
    * written twice. In the Java source, "\\" gives one backslash in the text, as in the archive
    * paths, and \" gives a double quote, as around jdbc/mashupDS.
    */
   private static final Object[][] resources =
   {
         { "BSPACE_COMMANDGROUP_TITLE", 
              "CWMO1000I: Business Space denetim komutlar\u00ec" },

         { "BSPACE_COMMANDGROUP_DESC",    
              "CWMO1001I: Business Space powered by WebSphere olana\u00ba\u00ecn\u00ec yap\u00ecland\u00ecrmak i\u00e7in kullan\u00eclan komutlar\u00ecn listesi" },

         { "BSPACE_COMMANDGROUP_PORTAL_TITLE",    
              "CWMO1047I: WebSphere Portal ile ilgili WebBusiness Space denetim komutlar\u00ec." },
             
         { "BSPACE_COMMANDGROUP_PORTAL_DESC",    
              "CWMO1048I: Business Space powered by WebSphere olana\u00ba\u00ecn\u00ec WebSphere Portal'da yap\u00ecland\u00ecrmak i\u00e7in kullan\u00eclan komutlar\u00ecn listesi." },

         // INSTALLBUSPACE
         { "BSPACE_INSTALL_TITLE", "CWMO1002I: Business Space kuruluyor." },
         { "BSPACE_INSTALL_DESC",    
              "CWMO1003I: Bu komut Business Space EAR dosyalar\u00ecn\u00ec y\u00fcr\u00fctme ortam\u00ecna kurar." },
         // CONFIGUREBUSPACEDS
         { "BSPACE_CONFIGURE_TITLE", "CWMO1004I: Business Space veritaban\u00ec yap\u00ecland\u00ecr\u00ecl\u00ecyor." },        
         { "BSPACE_CONFIGURE_DESC",    
              "CWMO1005I: Bu komut Business Space olana\u00ba\u00ecna ili\u0192kin veri kayna\u00ba\u00ecn\u00ec yap\u00ecland\u00ecr\u00ecr ve veritaban\u00ec \u00e7izelgelerini yap\u00ecland\u00ecran komut dosyalar\u00ecn\u00ec \u00e7al\u00ec\u0192t\u00ecr\u00ecr." },
        
         { "BSPACE_CONFIGURE_PORTAL_TITLE", "CWMO1051I: WebSphere Portal i\u00e7in Business Space veritaban\u00ec yap\u00ecland\u00ecr\u00ecl\u00ecyor." },        
         { "BSPACE_CONFIGURE_PORTAL_DESC",    
              "CWMO1052I: Bu komut WebSphere Portal'da Business Space olana\u00ba\u00ecna ili\u0192kin veri kayna\u00ba\u00ecn\u00ec yap\u00ecland\u00ecr\u00ecr ve veritaban\u00ec \u00e7izelgelerini yap\u00ecland\u00ecran komut dosyalar\u00ecn\u00ec haz\u00ecrlar." },
        
         // INSTALLBUSPACEWIDGETS    
         { "BSPACE_INSTALL_WIDGETS_TITLE", "CWMO1023I: Business Space Gere\u00e7leri kuruluyor." },
         { "BSPACE_INSTALL_WIDGETS_DESC",    
              "CWMO1024I: Bu komut, s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada ya da kurum ar\u0192ivinde (EAR) bulunan belirlenmi\u0192 gere\u00e7leri kurar, konu\u0192land\u00ecr\u00ecr ve kaydettirir. Gere\u00e7ler \u00f6nceden konu\u0192land\u00ecr\u00ecld\u00ecysa, bu komut ikili bilgileri ve kay\u00ect bilgilerini yeniler. Gerece ili\u0192kin s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyan\u00ecn yap\u00ecs\u00ec \u0192u \u00f6\u00baeleri i\u00e7erir: [ear\\gere\u00e7_ad\u00ec.ear] bir ya da daha \u00e7ok EAR dosyas\u00ec; [catalog\\katalog_ad\u00ec.xml] gere\u00e7 katalo\u00bau; [endpoints\\*.xml] gere\u00e7 u\u00e7 noktalar\u00ec; [spaces\\*.zip] alanlar s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada bulunmal\u00ec ve IBM Lotus Mashups alan bi\u00e7imine uygun olmal\u00ecd\u00ecr; [templates\\*.zip] \u0192ablonlar s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada bulunmal\u00ec ve IBM Lotus Mashups \u0192ablon bi\u00e7imine uygun olmal\u00ecd\u00ecr; [help\\eclipse\\plugins\\*] yard\u00ecm dosyalar\u00ec; t\u00fcm klas\u00f6rler gerekli de\u00baildir. Bo\u0192 klas\u00f6rler ge\u00e7erlidir." },
         { "BSPACE_INSTALL_WIDGETS_PORTAL_TITLE", "CWMO1058I: Business Space Gere\u00e7leri, WebSphere Portal'da kuruluyor." },
         { "BSPACE_INSTALL_WIDGETS_PORTAL_DESC",    
              "CWMO1059I: Bu komut, s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada ya da kurum ar\u0192ivinde (EAR) bulunan belirlenmi\u0192 gere\u00e7leri kurar, konu\u0192land\u00ecr\u00ecr ve kaydettirir. Gere\u00e7ler \u00f6nceden konu\u0192land\u00ecr\u00ecld\u00ecysa, bu komut ikili bilgileri ve kay\u00ect bilgilerini yeniler. Gerece ili\u0192kin s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyan\u00ecn yap\u00ecs\u00ec \u0192u \u00f6\u00baeleri i\u00e7erir: [ear\\gere\u00e7_ad\u00ec.ear] bir ya da daha \u00e7ok EAR dosyas\u00ec; [catalog\\katalog_ad\u00ec.xml] gere\u00e7 katalo\u00bau; [endpoints\\*.xml] gere\u00e7 u\u00e7 noktalar\u00ec; [spaces\\*.zip] alanlar s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada bulunmal\u00ec ve IBM Lotus Mashups alan bi\u00e7imine uygun olmal\u00ecd\u00ecr; [templates\\*.zip] \u0192ablonlar s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada bulunmal\u00ec ve IBM Lotus Mashups \u0192ablon bi\u00e7imine uygun olmal\u00ecd\u00ecr; [help\\eclipse\\plugins\\*] yard\u00ecm dosyalar\u00ec; t\u00fcm klas\u00f6rler gerekli de\u00baildir. Bo\u0192 klas\u00f6rler ge\u00e7erlidir." },
        
         // UNINSTALLBUSPACEWIDGETS
         { "BSPACE_UNINSTALL_WIDGETS_TITLE",    "CWMO1068I: Business Space Gere\u00e7leri kald\u00ecr\u00ecl\u00ecyor." },
         { "BSPACE_UNINSTALL_WIDGETS_DESC",    
              "CWMO1069I: Bu komut, s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada ya da kurum ar\u0192ivinde (EAR) bulunan belirlenmi\u0192 gere\u00e7leri kald\u00ecr\u00ecr ve kay\u00ecttan \u00e7\u00eckar\u00ecr. Gere\u00e7ler \u00f6nceden konu\u0192land\u00ecr\u00ecld\u00ecysa, bu komut ikili bilgileri ve kay\u00ect bilgilerini yeniler. Gerece ili\u0192kin s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyan\u00ecn yap\u00ecs\u00ec \u0192u \u00f6\u00baeleri i\u00e7erir: [ear\\gere\u00e7_ad\u00ec.ear] bir ya da daha \u00e7ok EAR dosyas\u00ec; [catalog\\katalog_ad\u00ec.xml] gere\u00e7 katalo\u00bau; [endpoints\\*.xml] gere\u00e7 u\u00e7 noktalar\u00ec; [spaces\\*.zip] alanlar s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada bulunmal\u00ec ve IBM Lotus Mashups alan bi\u00e7imine uygun olmal\u00ecd\u00ecr; [templates\\*.zip] \u0192ablonlar s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada bulunmal\u00ec ve IBM Lotus Mashups \u0192ablon bi\u00e7imine uygun olmal\u00ecd\u00ecr; [help\\eclipse\\plugins\\*] yard\u00ecm dosyalar\u00ec; t\u00fcm klas\u00f6rler gerekli de\u00baildir. Bo\u0192 klas\u00f6rler ge\u00e7erlidir." },

         // INSTALLBUSPACEWEBFORMSERVER
         { "BSPACE_CONFIGURE_WEBFORM_SERVER_TITLE", "CWMO1029I: Business Space, Webforms Server ile yap\u00ecland\u00ecr\u00ecl\u00ecyor." },
         { "BSPACE_CONFIGURE_WEBFORM_SERVER_DESC",  
              "CWMO1030I: Bu komut, Business Space olana\u00ba\u00ecn\u00ec \u00ffnsan G\u00f6revi Y\u00f6netimi gere\u00e7leriyle \u00e7al\u00ec\u0192mak i\u00e7in IBM Lotus Webform Server sunucusunu kullanacak \u0192ekilde yap\u00ecland\u00ecr\u00ecr. Webform Server, bu komutu \u00e7al\u00ec\u0192t\u00ecrd\u00ec\u00ba\u00ecn\u00ecz makinede kurulu olmal\u00ecd\u00ecr." },
        
         // UNINSTALLBUSPACE
         { "BSPACE_UNINSTALL_TITLE", "CWMO1027I: Business Space y\u00fcr\u00fctme ortam\u00ec kald\u00ecr\u00ecl\u00ecyor." },
         { "BSPACE_UNINSTALL_DESC",    
              "CWMO1028I: Bu komut, belirtilen bir konu\u0192land\u00ecrma hedefindeki Business Space y\u00fcr\u00fctme ortam\u00ecn\u00ec kald\u00ecr\u00ecr." },
        
         // UPDATEBUSPACEWIDGETS
         { "BSPACE_UPDATE_WIDGETS_TITLE",    "CWMO1025I: Business Space Gere\u00e7leri g\u00fcncelleniyor." },
         { "BSPACE_UPDATE_WIDGETS_DESC",
              "CWMO1026I: Bu komut gere\u00e7lere ili\u0192kin ikili dosyalar\u00ec, katalog dosyalar\u00ecn\u00ec, u\u00e7 noktas\u00ec dosyalar\u00ecn\u00ec, alanlar\u00ec, \u0192ablonlar\u00ec ve daha \u00f6nce kurulmu\u0192 ve Business Space i\u00e7in yap\u00ecland\u00ecr\u00eclm\u00ec\u0192 olan gere\u00e7lere ili\u0192kin yard\u00ecm eklentilerini g\u00fcnceller.  Bu komut, belirlenen bir s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyada ya da kurum ar\u0192ivinde (EAR) bulunan gere\u00e7 dosyalar\u00ecn\u00ec g\u00fcnceller Gerece ili\u0192kin s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyan\u00ecn yap\u00ecs\u00ec \u0192u \u00f6\u00baeleri i\u00e7erir: [ear\\gere\u00e7_ad\u00ec.ear] bir ya da daha \u00e7ok EAR dosyas\u00ec; [catalog\\katalog_ad\u00ec.xml] gere\u00e7 katalo\u00bau; [endpoints\\*.xml] gere\u00e7 u\u00e7 noktalar\u00ec; [spaces\\*.zip] alanlar s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada bulunmal\u00ec ve IBM Lotus Mashups alan bi\u00e7imine uygun olmal\u00ecd\u00ecr; [templates\\*.zip] \u0192ablonlar s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada bulunmal\u00ec ve IBM Lotus Mashups \u0192ablon bi\u00e7imine uygun olmal\u00ecd\u00ecr; [help\\eclipse\\plugins\\*] yard\u00ecm dosyalar\u00ec; t\u00fcm klas\u00f6rler gerekli de\u00baildir. Bo\u0192 klas\u00f6rler ge\u00e7erlidir." },
         { "BSPACE_UPDATE_WIDGETS_PORTAL_TITLE",    "CWMO1060I: WebSphere Portal'daki Business Space Gere\u00e7leri g\u00fcncelleniyor." },
         { "BSPACE_UPDATE_WIDGETS_PORTAL_DESC",
              "CWMO1061I: Bu komut gere\u00e7lere ili\u0192kin ikili dosyalar\u00ec, katalog dosyalar\u00ecn\u00ec, u\u00e7 noktas\u00ec dosyalar\u00ecn\u00ec, alanlar\u00ec, \u0192ablonlar\u00ec ve daha \u00f6nce kurulmu\u0192 ve Business Space i\u00e7in yap\u00ecland\u00ecr\u00eclm\u00ec\u0192 olan gere\u00e7lere ili\u0192kin yard\u00ecm eklentilerini g\u00fcnceller.  Bu komut, belirlenen bir s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyada ya da kurum ar\u0192ivinde (EAR) bulunan gere\u00e7 dosyalar\u00ecn\u00ec g\u00fcnceller Gerece ili\u0192kin s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyan\u00ecn yap\u00ecs\u00ec \u0192u \u00f6\u00baeleri i\u00e7erir: [ear\\gere\u00e7_ad\u00ec.ear] bir ya da daha \u00e7ok EAR dosyas\u00ec; [catalog\\katalog_ad\u00ec.xml] gere\u00e7 katalo\u00bau; [endpoints\\*.xml] gere\u00e7 u\u00e7 noktalar\u00ec; [spaces\\*.zip] alanlar s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada bulunmal\u00ec ve IBM Lotus Mashups alan bi\u00e7imine uygun olmal\u00ecd\u00ecr; [templates\\*.zip] \u0192ablonlar s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 bir dosyada bulunmal\u00ec ve IBM Lotus Mashups \u0192ablon bi\u00e7imine uygun olmal\u00ecd\u00ecr; [help\\eclipse\\plugins\\*] yard\u00ecm dosyalar\u00ec; t\u00fcm klas\u00f6rler gerekli de\u00baildir. Bo\u0192 klas\u00f6rler ge\u00e7erlidir." },

         //DEPLOYBUSPACESTATUS
         { "BSPACE_DEPLOY_STATUS_TITLE",    "CWMO1014I: Business Space konu\u0192land\u00ecrma durumunu al" },
         { "BSPACE_DEPLOY_STATUS_DESC",    
              "CWMO1015I: Bu komut, Business Space olana\u00ba\u00ecn\u00ecn belirli bir konu\u0192land\u00ecrma hedefinde yap\u00ecland\u00ecr\u00ecl\u00ecp yap\u00ecland\u00ecr\u00eclmad\u00ec\u00ba\u00ecn\u00ec denetler. De\u00bai\u0192tirge belirtmezseniz, bu komut, h\u00fccrede Business Space olana\u00ba\u00ecn\u00ecn yap\u00ecland\u00ecr\u00ecl\u00ecp yap\u00ecland\u00ecr\u00eclmad\u00ec\u00ba\u00ecn\u00ec denetler." },
         { "BSPACE_DEPLOY_STATUS_PORTAL_TITLE",    "CWMO1056I: WebSphere Portal'da Business Space konu\u0192land\u00ecrma durumunu al" },
         { "BSPACE_DEPLOY_STATUS_PORTAL_DESC",    
              "CWMO1057I: Bu komut, WebSphere Portal i\u00e7in Business Space olana\u00ba\u00ecn\u00ecn belirli bir konu\u0192land\u00ecrma hedefinde yap\u00ecland\u00ecr\u00ecl\u00ecp yap\u00ecland\u00ecr\u00eclmad\u00ec\u00ba\u00ecn\u00ec denetler. De\u00bai\u0192tirge belirtmezseniz, bu komut, h\u00fccrede Business Space olana\u00ba\u00ecn\u00ecn yap\u00ecland\u00ecr\u00ecl\u00ecp yap\u00ecland\u00ecr\u00eclmad\u00ec\u00ba\u00ecn\u00ec denetler." },

         //INSTALLBUSPACEPORTAL
         { "BSPACE_INSTALL_PORTAL_TITLE", "CWMO1049I: Business Space WebSphere Portal'da kuruluyor." },
         { "BSPACE_INSTALL_PORTAL_DESC",    
              "CWMO1050I: Bu komut, Business Space olana\u00ba\u00ecn\u00ec WebSphere Portal y\u00fcr\u00fctme ortam\u00ecn\u00ecza kurar." },
        
         // CustomProperty Help Descriptions
         { "SERVER_NAME",    "CWMO1008I: Yap\u00eclan\u00ec\u0192 i\u00e7in sunucu ad\u00ecn\u00ec belirten bir de\u00bai\u0192tirge. Business Space olana\u00ba\u00ecn\u00ec bir sunucuda yap\u00ecland\u00ecrmak i\u00e7in sunucu ad\u00ecn\u00ec (serverName) ve d\u00fc\u00ba\u00fcm ad\u00ecn\u00ec (nodeName) belirtmelisiniz." },
         { "NODE_NAME",    "CWMO1009I: Yap\u00eclan\u00ec\u0192 i\u00e7in d\u00fc\u00ba\u00fcm ad\u00ecn\u00ec belirten bir de\u00bai\u0192tirge. Bir sunucu ad\u00ec, d\u00fc\u00ba\u00fcm ad\u00ec ya da k\u00fcme ad\u00ec gereklidir. Business Space olana\u00ba\u00ecn\u00ec bir sunucuda yap\u00ecland\u00ecrmak i\u00e7in sunucu ad\u00ecn\u00ec (serverName) ve d\u00fc\u00ba\u00fcm ad\u00ecn\u00ec (nodeName) belirtmelisiniz." },
         { "CLUSTER_NAME",    "CWMO1007I: Yap\u00eclan\u00ec\u0192 i\u00e7in k\u00fcme ad\u00ecn\u00ec belirten bir de\u00bai\u0192tirge. Business Space olana\u00ba\u00ecn\u00ec bir k\u00fcmede yap\u00ecland\u00ecrmak i\u00e7in k\u00fcme ad\u00ecn\u00ec (clusterName) belirtmelisiniz." },
         { "BSPACE_SCHEMA_NAME",    "CWMO1006I: Yap\u00eclan\u00ec\u0192a ili\u0192kin \u0192ema ad\u00ec" },
         { "BSPACE_DB_NAME",    "CWMO1010I: Business Space olana\u00ba\u00ecn\u00ec yap\u00ecland\u00ecrmak i\u00e7in kullan\u00eclan veritaban\u00ec ad\u00ec. Varsay\u00eclan de\u00baer BSPACE ya da \u00fcr\u00fcn veritaban\u00ecn\u00ecn ad\u00ecd\u00ecr." },
         { "BSPACE_TSDIR_NAME",    "CWMO1011I: \u00c7izelge alan\u00ec veri dosyalar\u00ec i\u00e7in bir dizin ya da dosya ad\u00ec \u00f6neki " },
         { "BSPACE_STG_NAME",    "CWMO1013I: Business Space olana\u00ba\u00ecna ili\u0192kin depolama grubu"}, 
        
         { "BSPACE_DBDESIGN_FILE",    "CWMO1020I: Business Space DDL ve veritaban\u00ec komut dosyalar\u00ec olu\u0192turmak i\u00e7in kullan\u00eclan veritaban\u00ec tasar\u00ecm\u00ec dosyas\u00ec" },
         { "BSPACE_TS_PREFIX",    "CWMO1018I: \u00c7izelge alan\u00ec adlar\u00ecna eklenen ve bu adlar\u00ec benzersiz k\u00eclmaya yard\u00ecmc\u00ec olan \u00f6nek. Varsay\u00eclan de\u00baeri BSP'dir. " },
         { "BSPACE_DB_LOC_NAME",    "CWMO1019I: Business Space olana\u00ba\u00ecn\u00ec yap\u00ecland\u00ecrmak i\u00e7in kullan\u00eclan veritaban\u00ec yeri ad\u00ec. Varsay\u00eclan de\u00baer BSPACE ya da \u00fcr\u00fcn veritaban\u00ecn\u00ecn ad\u00ecd\u00ecr." },
         { "BSPACE_REPLACE_DATASOURCE",  "CWMO1021I: Jndi ad\u00ec \"jdbc/mashupDS\" olan veri kayna\u00ba\u00ecn\u00ecn silinmesine ve ba\u0192kas\u00ecyla de\u00bai\u0192tirilmesine izin ver." },
        
         { "CATALOGS",    "CWMO1033I: Gere\u00e7 katalo\u00bau dosyalar\u00ecn\u00ecn bulundu\u00bau dizinin tam yolunu ya da belirli bir katalog dosyas\u00ecn\u00ecn tam yolunu belirten iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge." },
         { "ENDPOINTS",    "CWMO1032I: Gere\u00e7 u\u00e7 noktas\u00ec dosyalar\u00ecn\u00ecn bulundu\u00bau dizinin tam yolunu ya da belirli bir u\u00e7 noktas\u00ec dosyas\u00ecn\u00ecn tam yolunu belirten iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge." },
         { "SPACES",      "CWMO1034I: Gere\u00e7 alan\u00ec dosyalar\u00ecn\u00ecn bulundu\u00bau dizinin tam yolunu ya da belirli bir alan dosyas\u00ecn\u00ecn tam yolunu belirten iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge." },
         { "TEMPLATES",    "CWMO1035I: Gere\u00e7 \u0192ablonu dosyalar\u00ecn\u00ecn bulundu\u00bau dizinin tam yolunu ya da belirli bir \u0192ablon dosyas\u00ecn\u00ecn tam yolunu belirten iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge." },
         { "HELPPLUGINS", "CWMO1036I: Gere\u00e7le ilgili \u00e7evrimi\u00e7i yard\u00ecm eklentisi dosyalar\u00ecn\u00ecn bulundu\u00bau dizinin tam yolunu ya da belirli bir gerecin \u00e7evrimi\u00e7i yard\u00ecm eklentisi dosyas\u00ecn\u00ecn tam yolunu belirten iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge." },
         { "WIDGETS",     "CWMO1031I: Gere\u00e7 kurum ar\u0192ivi (EAR) dosyalar\u00ecn\u00ecn ya da s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyalar\u00ecn\u00ecn bulundu\u00bau dizinin tam yolunu ya da belirli bir EAR dosyas\u00ecn\u00ecn ya da gere\u00e7 s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyas\u00ecn\u00ecn tam yolunu belirten iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge." },
         { "NOCATALOGS",  "CWMO1037I: Gere\u00e7lere ili\u0192kin s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyada bulunan katalog tan\u00ecmlamas\u00ec dosyalar\u00ecn\u00ecn g\u00fcncellenmesini istemedi\u00bainizi belirten iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge [true|false]. Varsay\u00eclan de\u00baer: false." },
         { "NOENDPOINTS", "CWMO1038I: Gere\u00e7lere ili\u0192kin s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyada belirlenmi\u0192 u\u00e7 noktas\u00ec dosyalar\u00ecn\u00ecn g\u00fcncellenmesini istemedi\u00bainizi belirten iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge [true|false]. Varsay\u00eclan de\u00baer: false." },
         { "NOWIDGETS",   "CWMO1039I: Gere\u00e7lere ili\u0192kin s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyada bulunan gere\u00e7 EAR dosyalar\u00ecn\u00ecn g\u00fcncellenmesini istemedi\u00bainizi belirten iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge [true|false]. Varsay\u00eclan de\u00baer: false." },
         { "NOSPACES",    "CWMO1040I: Gere\u00e7lere ili\u0192kin s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyada bulunan alanlar\u00ecn g\u00fcncellenmesini istemedi\u00bainizi belirten iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge [true|false]. Varsay\u00eclan de\u00baer: false." },
         { "NOTEMPLATES", "CWMO1041I: Gere\u00e7lere ili\u0192kin s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyada bulunan \u0192ablonlar\u00ecn g\u00fcncellenmesini istemedi\u00bainizi belirten iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge [true|false]. Varsay\u00eclan de\u00baer: false." },
         { "NOHELP",      "CWMO1042I: Gere\u00e7lere ili\u0192kin s\u00eck\u00ec\u0192t\u00ecr\u00eclm\u00ec\u0192 dosyada bulunan yard\u00ecm dosyalar\u00ecn\u00ecn g\u00fcncellenmesini istemedi\u00bainizi belirten iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge [true|false]. Varsay\u00eclan de\u00baer: false." },
         { "MANAGE_PROFILES", "CWMO1044I: \u00ffleride kullan\u00eclmak \u00fczere ayr\u00eclm\u00ec\u0192 iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge." },  

         { "NO_WIDGETS",     "CWMO1043I: True de\u00baerine ayarland\u00ec\u00ba\u00ecnda konu\u0192land\u00ecrma hedefinde \u00fcr\u00fcn gere\u00e7lerinin kurulmas\u00ecn\u00ec engelleyen iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge [true|false]. Daha sonra gere\u00e7leri kurmak isterseniz, Business Space yap\u00eclan\u00ec\u0192\u00ec ba\u0192ar\u00ecyla tamamland\u00ecktan sonra installBusinessSpaceWidgets komutunu kullanmal\u00ecs\u00ecn\u00ecz. Varsay\u00eclan de\u00baer: false." },        
         { "SAVE",          "CWMO1022I: Yap\u00eclan\u00ec\u0192ta ger\u00e7ekle\u0192tirilen de\u00bai\u0192iklikleri saklamak i\u00e7in kullan\u00eclan de\u00bai\u0192tirge [true|false]." },

         { "TRANSLATOR_HTTP_LOCATION", "CWMO1045I: Webform Server Translator olana\u00ba\u00ecn\u00ecn yerini belirten de\u00bai\u0192tirge. Yerin varsay\u00eclan adresi \u0192\u00f6yledir: http://localhost:8085/translator." },
         { "SERVER_INSTALL_ROOT",      "CWMO1046I: Lotus Webform Server sunucusunun kurulu oldu\u00bau tam yolu belirten de\u00bai\u0192tirge. \u00d6rne\u00bain, Lotus Webform Server kurulu\u0192u k\u00f6k dizini \u0192\u00f6yle olabilir: C:/IBM/LotusWebForms/3.5/WebFormServer" },

         { "PORTAL_ROOT",        "CWMO1053I: WebSphere Portal Server sunucusunun kurulu oldu\u00bau yolu belirten de\u00bai\u0192tirge." },
         { "PORTAL_USER_NAME",        "CWMO1054I: WebSphere Portal kullan\u00ecc\u00ec kimli\u00baini belirten de\u00bai\u0192tirge." },
         { "PORTAL_PASSWORD",        "CWMO1055I: WebSphere Portal parolas\u00ecn\u00ec belirten de\u00bai\u0192tirge." },
        
         //for install Business Space widgets definitions
         { "ENDPOINT_CLEAN",  "CWMO1066I: Var olan u\u00e7 noktalar\u00ecn\u00ecn listesinin temizlenip temizlenmeyece\u00baini belirten de\u00bai\u0192tirge.  True de\u00baerine ayarlan\u00ecrsa, var olan u\u00e7 noktalar\u00ec temizlenir. Varsay\u00eclan de\u00baer: false." },        
         { "ENDPOINT_PREFIX", "CWMO1065I: REST hizmeti u\u00e7 noktas\u00ecn\u00ecn \u00f6nekini belirten de\u00bai\u0192tirge; varsay\u00eclan de\u00baer: Mashups_" },        
         { "ENDPOINT_COMMONUI", "CWMO1067I: \u00ffleride kullan\u00eclmak \u00fczere ayr\u00eclm\u00ec\u0192 iste\u00bae ba\u00bal\u00ec de\u00bai\u0192tirge." },        
         { "ENDPOINT_BINDING_DIR", "CWMO1064I: U\u00e7 noktas\u00ec XML dosyalar\u00ecn\u00ec i\u00e7eren dizini belirten de\u00bai\u0192tirge."  },        
        
         // Messages for Business Space in WebSphere Portal
         { "BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_TITLE",    "CWMO1062I: WebSphere Portal'da, Business Space olana\u00ba\u00ecnda kullan\u00eclacak REST u\u00e7 noktalar\u00ecn\u00ec kaydettirir, yap\u00ecland\u00ecr\u00ec\u00ecr ve etkinle\u0192tirir." },
         { "BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_DESC",    
              "CWMO1063I: Bu komut, REST hizmeti u\u00e7 noktalar\u00ecn\u00ec WebSphere Portal'a kaydettirerek, Business Space olana\u00ba\u00ecn\u00ecn \u00fcr\u00fcn\u00fcn\u00fcze ili\u0192kin gere\u00e7lere d\u00fczg\u00fcn olarak ba\u00balanmas\u00ecn\u00ec sa\u00balar. Bu komut yaln\u00eczca, Business Space ile ayn\u00ec h\u00fccrede bulunan REST hizmetlerinin u\u00e7 noktalar\u00ecn\u00ec kaydettirmek i\u00e7in kulaln\u00eclabilir." },        
     
        { "BSPACE_USING_EXISTING_DATASOURCE",    "CWMO1116I: Jndi ad\u00ec 'jdbc/mashupDS' olan veri kayna\u00ba\u00ec kullan\u00ecl\u00ecyor." },              
        
        { "BSPACE_CREATE_DATASOURCE",    "CWMO1119I: Jndi ad\u00ec 'jdbc/mashupDS' olan yeni bir veri kayna\u00ba\u00ec yarat\u00ecl\u00ecyor." },              
       
        { "BSPACE_DATASOURCE_ALREADY_CONFIGURED",   "CWMO1114I: Yeni Business Space veri kayna\u00ba\u00ec yarat\u00eclm\u00ecyor; bir veri kayna\u00ba\u00ec zaten var. " },       
       
        { "BSPACE_DATASOURCE_ALREADY_INSTALLED",   "CWMO1115I: Business Space kurulu." },              

        { "BSPACE_DATASOURCE_NOT_CONFIGURED",   "CWMO1101I: Business Space veri kayna\u00ba\u00ec tan\u00ecmlanmad\u00ec." },              
         
        { "BSPACE_BP_INDEX_NAME",   "CWMO1070I: Dizinler i\u00e7in arabellek havuzu" },              
       
        { "BSPACE_BP_LOB_NAME",   "CWMO1071I: BLOB'lar i\u00e7in 4K b\u00fcy\u00fckl\u00fckl\u00fc arabellek havuzu" },              
       
        { "BSPACE_BP_TABLE32K_NAME",   "CWMO1072I: \u00c7izelgeler i\u00e7in 32K b\u00fcy\u00fckl\u00fckl\u00fc arabellek havuzu" },

        { "BSPACE_CONFIGURATION_FAILED",  "CWMO1128E: Business Space yap\u00ecland\u00ecr\u00ecl\u00ecrken hata olu\u0192tu." }, 
        
        { "BSPACE_CONFIG_WRONGTARGET_PARAMETERS",     "CWMO1105I: K\u00fcme ad\u00ec belirtilmediyse, sunucu ve d\u00fc\u00ba\u00fcm adlar\u00ec belirtilmelidir. " },       
       
        { "BSPACE_COPY_DATASOURCE_ERROR",     "CWMO1110I: \u00dcr\u00fcn veri kayna\u00ba\u00ec kopyalanam\u00ecyor." },       
       
        { "BSPACE_PRODUCT_DATASOURCE_NOT_FOUND",     "CWMO1109I: Belirtilen \u00fcr\u00fcn tipine ili\u0192kin veri kayna\u00ba\u00ec bulunam\u00ecyor." },       
       
        { "BSPACE_DS_PRODUCT_TYPE",     "CWMO1012I: Birden \u00e7ok \u00fcr\u00fcn kuruluysa, Business Space veri kayna\u00ba\u00ecn\u00ec yap\u00ecland\u00ecrmak i\u00e7in kullan\u00eclan \u00fcr\u00fcn tan\u00ect\u00ecc\u00ecs\u00ec. Ge\u00e7erli de\u00baerler \u0192unlard\u00ecr: WPS (WebSphere Process Server ya da WebSphere Enterprise Service Bus \u00fcr\u00fcn\u00fcn\u00fc belirtir), WBC (WebSphere Business Compass \u00fcr\u00fcn\u00fcn\u00fc belirtir) ve WBM (WebSphere Business Monitor \u00fcr\u00fcn\u00fcn\u00fc belirtir)." },       

        { "BSPACE_ERROR_INSTRUMENTING",     "CWMO1107I: Business Space yap\u00eclan\u00ec\u0192\u00ec s\u00ecras\u00ecnda SQL dosyas\u00ecn\u00ecn i\u0192lenmesi ba\u0192ar\u00ecs\u00ecz oldu." },       
        
        { "BSPACE_ERROR_UPDATINGWCCM",     "CWMO1108I: WebSphere Common Configuration Model (WCCM) \u0192ema ad\u00ecyla g\u00fcncellenemiyor." },       

        { "BSPACE_DBTYPE_NOTSUPPORTED",     "CWMO1103I: Belirtilen \u00fcr\u00fcn\u00fcn\u00fcn kulland\u00ec\u00ba\u00ec veritaban\u00ec tipi Business Space taraf\u00ecndan desteklenmiyor." },       
        
        { "BSPACE_DBTYPE_CHECK_ERROR",     "CWMO1104E: Veri kayna\u00ba\u00ecna ili\u0192kin veritaban\u00ec tipi bilgisi al\u00ecnam\u00ecyor." },       

        { "BSPACE_UNSUPPORTED_DBTYPE",     "CWMO1117I: Veritaban\u00ec tipi Business Space taraf\u00ecndan desteklenmiyor." },       

        { "BSPACE_DESIGN_FILE_ERROR",     "CWMO1118E: Veritaban\u00ec tasar\u00ecm\u00ec dosyas\u00ec {0} i\u0192lenirken hata olu\u0192tu." },       
       
        { "BSPACE_CREATE_DIR_ERROR",     "CWMO1120E: {0} dizini yarat\u00ecl\u00ecrken hata olu\u0192tu." },       
       
        { "BSPACE_CREATE_DIR_FAILED",     "CWMO1121E: {0} dizini yarat\u00ecl\u00ecrken hata olu\u0192tu." },       
        
        { "BSPACE_COPYING_FILE_FAILED",     "CWMO1122E: {0} dosyas\u00ec kopyalan\u00ecrken hata olu\u0192tu." },       
        
        { "BSPACE_COPYING_FILE_FAILED2",     "CWMO1123E: {0} dosyas\u00ec kopyalan\u00ecrken hata olu\u0192tu." },       
        
        { "BSPACE_TASK_NOT_FOUND",     "CWMO1124E: {0} g\u00f6rev komutu bulunamad\u00ec." },       
        
        { "BSPACE_OS_NOT_SUPPORTED",     "CWMO1125E: {0} i\u0192letim sistemi desteklenmiyor." },       
     
        { "BSPACE_VALID_PARAM_NEEDED",     "CWMO1126E: Belirtilen de\u00bai\u0192tirgeler ge\u00e7erli de\u00bail." },       
       
        { "BSPACE_INSTALLING_WIDGET_FAILED",  "CWMO1127E: Business Space yap\u00ecland\u00ecr\u00ecl\u00ecrken hata olu\u0192tu." }, 
        
        { "BSPACE_UNINSTALL_FAILED",  "CWMO1129E: Business Space kald\u00ecr\u00ecl\u00ecrken hata olu\u0192tu." }, 
        
        { "LOGGER_INITIALIZED",  "CWMO1111I: Bilgiler {0} dosyas\u00ecna kaydediliyor." }, 
        { "LOGGER.ERROR",  "CWMO1112E: G\u00fcnl\u00fc\u00bae kaydedici {0} g\u00fcnl\u00fck dosyas\u00ecn\u00ec kullan\u00ecma haz\u00ecrlamad\u00ec ve \u0192u kural d\u00ec\u0192\u00ec durumu ald\u00ec: {1}." }      
 };
}
