/*
 * Supplies the Brazilian Portuguese texts for a set of administrative command messages: command
 * group and command titles, command descriptions, parameter help and error or status messages. As
 * a ListResourceBundle subclass whose name ends in the pt_BR locale suffix, it is picked by
 * ResourceBundle.getBundle for that locale through the standard naming lookup. Keys that are
 * missing here are then sought in the parent bundles. Each entry pairs a lookup key with a text
 * that starts with a message code. Some texts carry {0} or {1} placeholders in
 * java.text.MessageFormat style, which stay literal unless the caller formats them.
 */
package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

/**
 * Business Space administrative command messages.
 * 
 */
public class BSpacePIIMessages_pt_BR extends ListResourceBundle {

    /**
     * Returns the messages array.
     *
     * @return the Object[][] array of messages.
     */
    public Object[][] getContents() {
        // The shared static array is returned directly, so every instance reads the same rows, and
        // a caller that alters a row changes the text for all of them. ListResourceBundle reads
        // this array when it first builds its key lookup table. A null key or value there raises
        // NullPointerException, and a repeated key keeps its later entry. Lookups are exact and
        // case-sensitive, so "LOGGER.ERROR" must be asked for with its dot. A key found nowhere in
        // the bundle chain makes getString throw MissingResourceException. For example,
        // "BSPACE_CREATE_DIR_ERROR" yields the CWMO1120E text with {0}, and formatting it with a
        // directory path puts that path in place of the placeholder.
        return resources;
    }

    /**
     * Contains the Commands Messages.
     */
    private static final Object[][] resources = {
        {"BSPACE_DATASOURCE_NOT_CONFIGURED", "CWMO1101I: A origem de dados do Business Space não está definida."},
        {"BSPACE_UNSUPPORTED_DBTYPE", "CWMO1117I: O tipo de banco de dados não é suportado pelo Business Space."},
        {"BSPACE_DBTYPE_CHECK_ERROR", "CWMO1104E: As informações do tipo de banco de dados da origem de dados não podem ser recuperadas."},
        {"BSPACE_ERROR_INSTRUMENTING", "CWMO1107I: Falha na instrumentação do arquivo SQL durante a configuração do Business Space."},
        {"BSPACE_ERROR_UPDATINGWCCM", "CWMO1108I: O WebSphere Common Configuration Model (WCCM) não pode ser atualizado com o nome do esquema."},
        {"BSPACE_CONFIG_WRONGTARGET_PARAMETERS", "CWMO1105I: Os nomes de servidor e nó devem ser especificados se o nome do cluster não estiver especificado. "},
        {"BSPACE_DATASOURCE_ALREADY_CONFIGURED", "CWMO1114I: Uma nova origem de dados do Business Space não está sendo criada, porque já existe uma. "},
        {"BSPACE_COPY_DATASOURCE_ERROR", "CWMO1110I: A origem de dados do produto não pode ser copiada."},
        {"BSPACE_PRODUCT_DATASOURCE_NOT_FOUND", "CWMO1109I: A origem de dados para o tipo de produto especificado não pode ser localizada."},
        {"BSPACE_DBTYPE_NOTSUPPORTED", "CWMO1103I: O tipo de banco de dados usado pelo produto especificado não é suportado pelo Business Space."},
        {"BSPACE_REPLACE_DATASOURCE", "CWMO1021I: Permitir que uma origem de dados existente com nome jndi \"jdbc/mashupDS\" seja excluída ou substituída."},
        {"BSPACE_CREATE_DIR_ERROR", "CWMO1120E: Ocorreu um erro ao criar o diretório {0}."},
        {"BSPACE_CREATE_DATASOURCE", "CWMO1119I: Criando uma nova origem de dados com o nome jndi 'jdbc/mashupDS'."},
        {"BSPACE_USING_EXISTING_DATASOURCE", "CWMO1116I: Usando a origem de dados existente com o nome de jndi 'jdbc/mashupDS'."},
        {"BSPACE_DATASOURCE_ALREADY_INSTALLED", "CWMO1115I: O Business Space foi instalado."},
        {"BSPACE_INSTALLING_WIDGET_FAILED", "CWMO1127E: Ocorreu um erro ao configurar o Business Space."},
        {"BSPACE_CREATE_DIR_FAILED", "CWMO1121E: Ocorreu um erro ao criar o diretório {0}."},
        {"BSPACE_COPYING_FILE_FAILED", "CWMO1122E: Ocorreu um erro ao copiar o arquivo {0}."},
        {"BSPACE_COPYING_FILE_FAILED2", "CWMO1123E: Ocorreu um erro ao copiar o arquivo {0}."},
        {"BSPACE_CONFIGURATION_FAILED", "CWMO1128E: Ocorreu um erro ao configurar o Business Space."},
        {"BSPACE_DESIGN_FILE_ERROR", "CWMO1118E: Ocorreu um erro ao processar o arquivo de design do banco de dados {0}."},
        {"BSPACE_TASK_NOT_FOUND", "CWMO1124E: O comando de tarefa {0} não foi encontrado."},
        {"BSPACE_OS_NOT_SUPPORTED", "CWMO1125E: O sistema operacional {0} não é suportado."},
        {"BSPACE_UNINSTALL_FAILED", "CWMO1129E: Ocorreu um erro ao desinstalar o Business Space."},
        {"BSPACE_COMMANDGROUP_DESC", "CWMO1001I: A lista de comandos que são usados para configurar o Business Space desenvolvido com WebSphere"},
        {"BSPACE_COMMANDGROUP_TITLE", "CWMO1000I: Comandos Administrativos do Business Space"},
        {"BSPACE_INSTALL_DESC", "CWMO1003I: Este comando instala os arquivos enterprise archive (EAR) do Business Space no ambiente de tempo de execução."},
        {"BSPACE_INSTALL_TITLE", "CWMO1002I: Instalando o Business Space."},
        {"BSPACE_CONFIGURE_DESC", "CWMO1005I: Esse comando configura a origem de dados para Business Space e executa os scripts que configuram as tabelas de banco de dados."},
        {"BSPACE_CONFIGURE_TITLE", "CWMO1004I: Configurando o Banco de Dados do Business Space."},
        {"BSPACE_DEPLOY_STATUS_DESC", "CWMO1015I: Este comando verifica se o Business Space está configurado em um determinado destino de implementação. Se você não designar qualquer parâmetro, este comando verificará se o Business Space está configurado na célula."},
        {"BSPACE_DEPLOY_STATUS_TITLE", "CWMO1014I: Obter status de implantação do Business Space"},
        {"BSPACE_UNINSTALL_DESC", "CWMO1028I: Este comando desinstala o tempo de execução do Business Space em um destino de implementação especificado."},
        {"BSPACE_UNINSTALL_TITLE", "CWMO1027I: Desinstalando o tempo de execução do Business Space."},
        {"BSPACE_UNINSTALL_WIDGETS_DESC", "CWMO1069I: Este comando desinstala e cancela o registro de widgets designados contidos em um arquivo compactado ou em um arquivo de archive corporativo (EAR). Se os widgets já estiverem implementados, o comando atualiza as informações de binário e registro. A estrutura do arquivo compactado do widget contém os seguintes itens: [ear\\widgets_name.ear] um ou mais arquivos EAR;  [catalog\\catalog_name.xml] catálogo do widget; [endpoints\\*.xml] terminais do widget; [spaces\\*.zip] Os espaços devem estar em um arquivo compactado e seguir o formato do modelo do IBM Lotus Mashups; [templates\\*.zip] Os modelos devem estar em um arquivo compactado e seguir o formato do modelo do IBM Lotus Mashups; [help\\eclipse\\plugins\\*] arquivos de ajuda; Todas as pastas não são necessárias. As credenciais não são válidas."},
        {"BSPACE_UNINSTALL_WIDGETS_TITLE", "CWMO1068I: Desinstalando os Widgets do Business Space."},
        {"BSPACE_INSTALL_WIDGETS_DESC", "CWMO1024I: Este comando instala, implementa e registra widgets designados registrados contidos em um arquivo compactado ou um arquivo de archive corporativo (EAR). Se os widgets já estiverem implementados, o comando atualiza as informações de binário e registro. A estrutura do arquivo compactado do widget contém os seguintes itens: [ear\\widgets_name.ear] um ou mais arquivos EAR;  [catalog\\catalog_name.xml] catálogo do widget; [endpoints\\*.xml] terminais do widget; [spaces\\*.zip] Os espaços devem estar em um arquivo compactado e seguir o formato do modelo do IBM Lotus Mashups; [templates\\*.zip] Os modelos devem estar em um arquivo compactado e seguir o formato do modelo do IBM Lotus Mashups; [help\\eclipse\\plugins\\*] arquivos de ajuda; Todas as pastas não são necessárias. As credenciais não são válidas."},
        {"BSPACE_INSTALL_WIDGETS_TITLE", "CWMO1023I: Instalando Widgets do Business Space."},
        {"BSPACE_UPDATE_WIDGETS_DESC", "CWMO1026I: Este comando atualiza os arquivos binários do widget, arquivos de catálogo, arquivos de terminais, espaços, modelos e plug-ins de ajuda para widgets que foram instalados e configurados anteriormente para o Business Space.  Este comando atualiza arquivos de widget em um arquivo compactado designado ou em um arquivo de archive corporativo (EAR). A estrutura do arquivo compactado do widget contém os seguintes itens: [ear\\widgets_name.ear] um ou mais arquivos EAR;  [catalog\\catalog_name.xml] catálogo do widget; [endpoints\\*.xml] terminais do widget; [spaces\\*.zip] Os espaços devem estar em um arquivo compactado e seguir o formato do modelo do IBM Lotus Mashups; [templates\\*.zip] Os modelos devem estar em um arquivo compactado e seguir o formato do modelo do IBM Lotus Mashups; [help\\eclipse\\plugins\\*] arquivos de ajuda; Todas as pastas não são necessárias. As credenciais não são válidas."},
        {"BSPACE_UPDATE_WIDGETS_TITLE", "CWMO1025I: Atualizando o Widgets do Business Space."},
        {"BSPACE_CONFIGURE_WEBFORM_SERVER_DESC", "CWMO1030I: Este comando configura o Business Space para usar o IBM Lotus Webform Server para que trabalhe com os widgets do Human Task Management. O Webform Server deve estar instalado na mesma máquina em que você estiver executando este comando."},
        {"BSPACE_CONFIGURE_WEBFORM_SERVER_TITLE", "CWMO1029I: Configurando o Business Space com o Webforms Server."},
        {"BSPACE_INSTALL_PORTAL_DESC", "CWMO1050I: Este comando instala o Business Space em seu ambiente de tempo de execução do WebSphere Portal."},
        {"BSPACE_INSTALL_PORTAL_TITLE", "CWMO1049I: Instalando o Business Space no WebSphere Portal."},
        {"BSPACE_CONFIGURE_PORTAL_TITLE", "CWMO1051I: Configurando o banco de dados do Business Space para o WebSphere Portal."},
        {"BSPACE_CONFIGURE_PORTAL_DESC", "CWMO1052I: Este comando configura a origem de dados para o Business Space no WebSphere Portal e prepara os scripts que configuram as tabelas do banco de dados."},
        {"BSPACE_DEPLOY_STATUS_PORTAL_TITLE", "CWMO1056I: Obter status de implementação do Business Space no WebSphere Portal"},
        {"BSPACE_DEPLOY_STATUS_PORTAL_DESC", "CWMO1057I: Este comando verifica se o Business Space está configurado para o WebSphere Portal em um determinado destino de implementação. Se você não designar qualquer parâmetro, este comando verificará se o Business Space está configurado na célula."},
        {"BSPACE_INSTALL_WIDGETS_PORTAL_TITLE", "CWMO1058I: Instalando os Widgets do Business Space no WebSphere Portal."},
        {"BSPACE_INSTALL_WIDGETS_PORTAL_DESC", "CWMO1059I: Este comando instala, implementa e registra widgets designados registrados contidos em um arquivo compactado ou um arquivo de archive corporativo (EAR). Se os widgets já estiverem implementados, o comando atualiza as informações de binário e registro. A estrutura do arquivo compactado do widget contém os seguintes itens: [ear\\widgets_name.ear] um ou mais arquivos EAR;  [catalog\\catalog_name.xml] catálogo do widget; [endpoints\\*.xml] terminais do widget; [spaces\\*.zip] Os espaços devem estar em um arquivo compactado e seguir o formato do modelo do IBM Lotus Mashups; [templates\\*.zip] Os modelos devem estar em um arquivo compactado e seguir o formato do modelo do IBM Lotus Mashups; [help\\eclipse\\plugins\\*] arquivos de ajuda; Todas as pastas não são necessárias. As credenciais não são válidas."},
        {"BSPACE_UPDATE_WIDGETS_PORTAL_TITLE", "CWMO1060I: Atualizando os Widgets do Business Space no WebSphere Portal."},
        {"BSPACE_UPDATE_WIDGETS_PORTAL_DESC", "CWMO1061I: Este comando atualiza os arquivos binários do widget, arquivos de catálogo, arquivos de terminais, espaços, modelos e plug-ins de ajuda para widgets que foram instalados e configurados anteriormente para o Business Space.  Este comando atualiza arquivos de widget em um arquivo compactado designado ou em um arquivo de archive corporativo (EAR). A estrutura do arquivo compactado do widget contém os seguintes itens: [ear\\widgets_name.ear] um ou mais arquivos EAR;  [catalog\\catalog_name.xml] catálogo do widget; [endpoints\\*.xml] terminais do widget; [spaces\\*.zip] Os espaços devem estar em um arquivo compactado e seguir o formato do modelo do IBM Lotus Mashups; [templates\\*.zip] Os modelos devem estar em um arquivo compactado e seguir o formato do modelo do IBM Lotus Mashups; [help\\eclipse\\plugins\\*] arquivos de ajuda; Todas as pastas não são necessárias. As credenciais não são válidas."},
        {"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_DESC", "CWMO1063I: Este comando registra os terminais de serviço REST no WebSphere Portal de forma que o Business Space esteja adequadamente conectado aos widgets para seu produto. Este comando pode ser usado apenas para registrar os terminais dos serviços REST que estão na mesma célula que o Business Space."},
        {"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_TITLE", "CWMO1062I: Registra configurações e permite terminais REST para uso no Business Space no WebSphere Portal."},
        {"BSPACE_DB_NAME", "CWMO1010I: Nome do banco de dados para configuração do Business Space. O valor-padrão é BSPACE ou nome do banco de dados do produto."},
        {"BSPACE_DS_PRODUCT_TYPE", "CWMO1012I: ID do Produto para configurar a origem de dados do Business Space, se vários produtos estiverem instalados. Os valores válidos são WPS (para designar WebSphere Process Server ou WebSphere Enterprise Service Bus), WBC (para designar WebSphere Business Compass) e WBM (para designar WebSphere Business Monitor)."},
        {"BSPACE_DB_LOC_NAME", "CWMO1019I: Nome do local do banco de dados para configuração do Business Space. O valor-padrão é BSPACE ou nome do banco de dados do produto."},
        {"BSPACE_DBDESIGN_FILE", "CWMO1020I: Arquivo de design do banco de dados para geração de DDL e scripts do banco de dados do Business Space"},
        {"BSPACE_STG_NAME", "CWMO1013I: Grupo de armazenamento para o Business Space"},
        {"BSPACE_SCHEMA_NAME", "CWMO1006I: Nome do esquema para a configuração"},
        {"BSPACE_TSDIR_NAME", "CWMO1011I: Um prefixo de nome de diretório ou de arquivo para arquivos de dados do espaço de tabela. "},
        {"BSPACE_TS_PREFIX", "CWMO1018I: Cadeia de prefixo incluída nos nomes do espaço de tabelas para ajudar a torná-los exclusivos. O valor padrão é BSP. "},
        {"BSPACE_BP_INDEX_NAME", "CWMO1070I: Buffer pool de índices"},
        {"BSPACE_BP_LOB_NAME", "CWMO1071I: Buffer pool de 4 K de tamanho para BLOBs"},
        {"BSPACE_BP_TABLE32K_NAME", "CWMO1072I: Buffer pool de 32 K de tamanho para tabelas"},
        {"CLUSTER_NAME", "CWMO1007I: Um parâmetro necessário que especifica o cluster que você está configurando. Para configurar o Business Space em um cluster, você deve especificar um clusterName."},
        {"SERVER_NAME", "CWMO1008I: Um parâmetro necessário que especifica o server que você está configurando. Para configurar o Business Space em um servidor, você deve especificar um serverName e um nodeName."},
        {"NODE_NAME", "CWMO1009I: Um parâmetro que especifica o nome de nó para a configuração. Ou um serverName, nodeName, ou clusterName é necessário. Para configurar o Business Space em um servidor, você deve especificar um serverName e um nodeName."},
        {"WIDGETS", "CWMO1031I: Um parâmetro opcional que especifica o caminho completo para o diretório em que os arquivos de archive corporativo (EAR) do widget ou arquivos compactados do widget estão localizado ou o caminho completo para um arquivo EAR específico ou arquivo compactado do widget."},
        {"CATALOGS", "CWMO1033I: Um parâmetro opcional que especifica o caminho completo para o diretório que contém os arquivos de catálogo do widget ou o caminho completo para um arquivo de catálogo específico."},
        {"ENDPOINTS", "CWMO1032I: Um parâmetro opcional que especifica o caminho completo para o diretório em que os arquivos de terminal do widget estão localizados ou o caminho completo para um arquivo do terminal específico."},
        {"SPACES", "CWMO1034I: Um parâmetro opcional que especifica o caminho completo para o diretório que contém os arquivos de espaço do widget ou o caminho completo para um arquivo de espaço específico."},
        {"TEMPLATES", "CWMO1035I: Um parâmetro opcional que especifica o caminho completo para o diretório que contém os arquivos de modelo do widget ou o caminho completo para um arquivo de modelo específico."},
        {"HELPPLUGINS", "CWMO1036I: Um parâmetro opcional que especifica o caminho completo para o diretório que contém os arquivos do plug-in de ajuda on-line do widget ou o caminho completo para um arquivo do plug-in de ajuda on-line do widget específico."},
        {"NOCATALOGS", "CWMO1037I: Um parâmetro opcional [true|false] que especifica que você não deseja atualizar os arquivos de definição do catálogo que estão contidos no arquivo compactado dos widgets. O valor padrão é false."},
        {"NOENDPOINTS", "CWMO1038I: Um parâmetro opcional [true|false] que especifica que você não deseja atualizar os arquivos do terminal especificado que estão contidos no arquivo compactado dos widgets. O valor padrão é false."},
        {"NOWIDGETS", "CWMO1039I: Um parâmetro opcional [true|false] que especifica que você não deseja atualizar os arquivos EAR do widget que estão contidos no arquivo compactado dos widgets. O valor padrão é false."},
        {"NOSPACES", "CWMO1040I: Um parâmetro opcional [true|false] que especifica que você não deseja atualizar os espaços que estão contidos no arquivo compactado dos widgets. O valor padrão é false."},
        {"NOTEMPLATES", "CWMO1041I: Um parâmetro opcional [true|false] que especifica que você não deseja atualizar os modelos que estão contidos no arquivo compactado dos widgets. O valor padrão é false."},
        {"NOHELP", "CWMO1042I: Um parâmetro opcional [true|false] que especifica que você não deseja atualizar os arquivos de ajuda que estão contidos no arquivo compactado dos widgets. O valor padrão é false."},
        {"MANAGE_PROFILES", "CWMO1044I: Um parâmetro opcional que está reservado para uso futuro."},
        {"SAVE", "CWMO1022I: Um parâmetro [true|false] para salvar quaisquer mudanças na configuração."},
        {"TRANSLATOR_HTTP_LOCATION", "CWMO1045I: Um parâmetro que especifica o local do Webform Server Translator. A URL padrão para o local é http://localhost:8085/translator."},
        {"SERVER_INSTALL_ROOT", "CWMO1046I: Um parâmetro que especifica o caminho completo em que o Lotus Webform Server está instalado. Por exemplo, a raiz de instalação do Lotus Webform Server pode ser C:/IBM/LotusWebForms/3.5/WebFormServer"},
        {"BSPACE_COMMANDGROUP_PORTAL_TITLE", "CWMO1047I: Comandos administrativos do Business Space para o WebSphere Portal."},
        {"BSPACE_COMMANDGROUP_PORTAL_DESC", "CWMO1048I: A lista de comandos que são usados para configurar o Business Space desenvolvido com WebSphere no WebSphere Portal."},
        {"NO_WIDGETS", "CWMO1043I: Um parâmetro opcional [true|false] que, se configurado como true, evita que os widgets do produto sejam instalados no destino de implementação. Em seguida, se desejar instalar os widgets, você deve usar o comando installBusinessSpaceWidgets após a configuração do Business Space ter sido concluída com sucesso. O valor padrão é false."},
        {"PORTAL_ROOT", "CWMO1053I: Um parâmetro que especifica o caminho em que o WebSphere Portal Server está instalado."},
        {"PORTAL_USER_NAME", "CWMO1054I: Um parâmetro que especifica o ID do usuário do WebSphere Portal."},
        {"PORTAL_PASSWORD", "CWMO1055I: Um parâmetro que especifica a senha do WebSphere Portal."},
        {"ENDPOINT_BINDING_DIR", "CWMO1064I: Um parâmetro que especifica o diretório que contém os arquivos XML do terminal."},
        {"ENDPOINT_PREFIX", "CWMO1065I: Um parâmetro que especifica o prefixo para o terminal do serviço REST; o valor-padrão é Mashups_"},
        {"ENDPOINT_CLEAN", "CWMO1066I: Um parâmetro que especifica se limpará a lista de terminais existentes.endpoints.  Se configurado como true, isto limpará os terminais existentes. O padrão é false."},
        {"ENDPOINT_COMMONUI", "CWMO1067I: Um parâmetro opcional que está reservado para uso futuro."},
        {"LOGGER_INITIALIZED", "CWMO1111I: As informações estão sendo registradas no arquivo {0}."},
        {"LOGGER.ERROR", "CWMO1112E: O registrador não inicializou o arquivo de log {0} e recebeu a seguinte exceção: {1}."},
        {"BSPACE_VALID_PARAM_NEEDED", "CWMO1126E: Não foram especificados parâmetros válidos."}
    };

}
