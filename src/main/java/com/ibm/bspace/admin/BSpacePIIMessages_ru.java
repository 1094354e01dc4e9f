/*
 * Supplies Russian-language text for the business-space administrative commands: titles and
 * descriptions of command groups and commands, help for their parameters, and informational and
 * error messages. Each text starts with its own message ID. The class holds one static table of
 * key/text pairs, and getContents hands that table to ListResourceBundle. ListResourceBundle reads
 * the table once, on the first lookup, and builds its key map from it. Because of the _ru suffix,
 * ResourceBundle.getBundle picks this class for a Russian locale when given the base name
 * com.ibm.bspace.admin.BSpacePIIMessages. Any key missing here is looked up in the parent bundle
 * that getBundle attaches.
 */
package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

/**
 * The class keeps no state of its own beyond the static table. All lookup, caching and the
 * fallback to the parent bundle come from ListResourceBundle. A new message therefore needs only a
 * new row in the table, under the same key the base bundle uses, because callers look texts up by
 * key alone. A key that is spelled differently is not an error: it simply never matches, and
 * lookups fall through to the parent bundle, or throw MissingResourceException if the parent lacks
 * the key too.
 */
public class BSpacePIIMessages_ru extends ListResourceBundle {

    /**
     * ListResourceBundle declares this method protected, and the override widens it to public. It
     * returns the same static array on every call, not a copy, so anything that gets the array
     * through this public method shares the rows the bundle reads. ListResourceBundle calls it
     * only once per bundle instance, when building its lookup map. Changes made to the array after
     * that first lookup do not reach the map that already exists.
     */
    public Object[][] getContents() {
        // ListResourceBundle reads element 0 of each row as a String key and element 1 as the
        // value. A key that is not a String causes a ClassCastException, and a null key or null
        // value causes a NullPointerException, when the map is built. If a key appears twice, the
        // row later in the table replaces the earlier one in the map.
        return resources;
    }
    
    /**
     * Row order does not affect lookup, so the rows need not follow the message numbers; for
     * example, CWMO1023I and CWMO1024I come after CWMO1030I. Texts such as BSPACE_TASK_NOT_FOUND
     * carry {0}, and LOGGER.ERROR carries {0} and {1}. These are MessageFormat-style placeholders
     * that the bundle returns untouched, so the braces stay in the text until a caller formats it.
     * Inside these literals, \\ becomes one backslash and \" becomes a quote; for example,
     * "ear\\widgets_name.ear" reads as ear\widgets_name.ear. If a text is ever passed through
     * MessageFormat, a single quote starts a quoted section, which changes how texts such as
     * BSPACE_CREATE_DATASOURCE print.
     */
    private static final Object[][] resources = {
     {"BSPACE_COMMANDGROUP_TITLE",
         "CWMO1000I: Административные команды бизнес-пространства"},
     {"BSPACE_COMMANDGROUP_DESC",
         "CWMO1001I: Список команда для настройки бизнес-пространства на основе WebSphere"},
     {"BSPACE_INSTALL_TITLE",
         "CWMO1002I: Установка бизнес-пространства."},
     {"BSPACE_INSTALL_DESC",
         "CWMO1003I: Эта команда устанавливает файлы EAR бизнес-пространства в среде выполнения."},
         
     {"BSPACE_CONFIGURE_TITLE",
         "CWMO1004I: Настройка базы данных бизнес-пространства."},
     {"BSPACE_CONFIGURE_DESC",
         "CWMO1005I: Эта команда настраивает источники данных для бизнес-пространства и запускает сценарии настройки таблиц базы данных."},
         
     {"BSPACE_SCHEMA_NAME",
         "CWMO1006I: Имя схемы для конфигурации"},
     {"BSPACE_DB_NAME",
         "CWMO1010I: Имя базы данных для настройки бизнес-пространства. По умолчанию применяется значение BSPACE или имя базы данных продукта."},

     {"BSPACE_TSDIR_NAME",
     "CWMO1011I: Префикс имени файла или каталога для файлов данных табличного пространства. "},
     {"BSPACE_DS_PRODUCT_TYPE",
     "CWMO1012I: ИД продукта для настройки источника данных бизнес-пространства при наличии нескольких продуктов. Допустимы значения WPS (обозначает WebSphere Process Server или WebSphere Enterprise Service Bus), WBC (обозначает WebSphere Business Compass) и WBM (обозначает WebSphere Business Monitor)."},
     {"BSPACE_STG_NAME",
     "CWMO1013I: Группа носителей для бизнес-пространства"},

     {"BSPACE_DEPLOY_STATUS_TITLE",
         "CWMO1014I: Получить состояние развертывания бизнес-пространства"},
     {"BSPACE_DEPLOY_STATUS_DESC",
         "CWMO1015I: Эта команда проверяет, настроено ли бизнес-пространство в отдельной среде развертывания. Команда без параметров проверяет, настроено ли бизнес-пространство в ячейке."},
         
     {"BSPACE_UPDATE_WIDGETS_TITLE",
         "CWMO1025I: Обновление виджетов бизнес-пространства."},
         
     {"BSPACE_UPDATE_WIDGETS_DESC",
         "CWMO1026I: Эта команда двоичные файлы, файлы каталога, файлы конечных точек, шаблоны и справку для виджетов, ранее  установленных и настроенных для бизнес-пространства.  Она обновляет файлы виджетов, содержащиеся в сжатом файле или архиве EAR. В сжатом файле виджета содержится следующее: [ear\\widgets_name.ear] один или несколько файлов EAR;  [catalog\\catalog_name.xml] каталог виджета; [endpoints\\*.xml] конечные точки виджета; [spaces\\*.zip] в сжатом файле должны быть  пространства в формате пространств IBM Lotus Mashups;  [templates\\*.zip] в сжатом файле должны быть шаблоны в формате шаблонов IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] файлы справки;  все необязательны папки. Пустые папки допустимы."},
         
     {"BSPACE_UNINSTALL_TITLE",
         "CWMO1027I: Удаление среды выполнения бизнес-пространства."},
         
     {"BSPACE_UNINSTALL_DESC",
         "CWMO1028I: С помощью данной команды можно удалить виджеты бизнес-пространства в указанном целевом объекте."},

     {"BSPACE_CONFIGURE_WEBFORM_SERVER_TITLE",
         "CWMO1029I: Настройка бизнес-пространства и сервера Webforms."},

     {"BSPACE_CONFIGURE_WEBFORM_SERVER_DESC",
         "CWMO1030I: Эта команда настраивает в бизнес-пространстве применение IBM Lotus Webform Server для работы с виджетами управления неавтоматизированными задачами. Webform Server необходимо установить в системе, в которой выполняется эта команда."},
         
     {"BSPACE_INSTALL_WIDGETS_TITLE",
         "CWMO1023I: Установка виджетов бизнес-пространства."},
         
     {"BSPACE_INSTALL_WIDGETS_DESC",
         "CWMO1024I: Эта команда устанавливает и регистрирует виджеты, содержащиеся в сжатом файле или архиве EAR. Если виджеты уже развернуты, то команда обновляет двоичные файлы и информацию о регистрации. В сжатом файле виджета содержится следующее: [ear\\widgets_name.ear] один или несколько файлов EAR;  [catalog\\catalog_name.xml] каталог виджета; [endpoints\\*.xml] конечные точки виджета; [spaces\\*.zip] в сжатом файле должны быть  пространства в формате пространств IBM Lotus Mashups;  [templates\\*.zip] в сжатом файле должны быть шаблоны в формате шаблонов IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] файлы справки;  все необязательны папки. Пустые папки допустимы."},
     
     {"BSPACE_UPDATE_WIDGETS_PORTAL_TITLE", 
         "CWMO1060I: Обновление виджетов бизнес-пространства в WebSphere Portal."
      },
         
     {"BSPACE_UPDATE_WIDGETS_PORTAL_DESC", 
         "CWMO1061I: Эта команда двоичные файлы, файлы каталога, файлы конечных точек, шаблоны и справку для виджетов, ранее  установленных и настроенных для бизнес-пространства.  Она обновляет файлы виджетов, содержащиеся в сжатом файле или архиве EAR. В сжатом файле виджета содержится следующее: [ear\\widgets_name.ear] один или несколько файлов EAR;  [catalog\\catalog_name.xml] каталог виджета; [endpoints\\*.xml] конечные точки виджета; [spaces\\*.zip] в сжатом файле должны быть  пространства в формате пространств IBM Lotus Mashups;  [templates\\*.zip] в сжатом файле должны быть шаблоны в формате шаблонов IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] файлы справки;  все необязательны папки. Пустые папки допустимы."
      },
         
     {"BSPACE_UNINSTALL_WIDGETS_TITLE", 
         "CWMO1068I: Удаление виджетов бизнес-пространства." 
      },
         
     {"BSPACE_UNINSTALL_WIDGETS_DESC", 
         "CWMO1069I: Эта команда удаляет и отменяет регистрацию виджетов, содержащихся в сжатом файле или архиве EAR. Если виджеты уже развернуты, то команда обновляет двоичные файлы и информацию о регистрации. В сжатом файле виджета содержится следующее: [ear\\widgets_name.ear] один или несколько файлов EAR;  [catalog\\catalog_name.xml] каталог виджета; [endpoints\\*.xml] конечные точки виджета; [spaces\\*.zip] в сжатом файле должны быть  пространства в формате пространств IBM Lotus Mashups;  [templates\\*.zip] в сжатом файле должны быть шаблоны в формате шаблонов IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] файлы справки;  все необязательны папки. Пустые папки допустимы."
      },
      
     {"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_TITLE", 
         "CWMO1062I: Регистрирует, настраивает и включает конечные точки REST для работы в бизнес-пространстве в WebSphere Portal." 
      },

     {"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_DESC", 
         "CWMO1063I: Эта команда регистрирует конечные точки службы REST в WebSphere Portal, чтобы бизнес-пространство могло подключиться к виджетам продукта. Эта команда может использоваться только для регистрации конечных точек служб REST, находящихся в одной ячейке с бизнес-пространством." 
      },
             
     {"BSPACE_INSTALL_WIDGETS_PORTAL_TITLE",
         "CWMO1058I: Установка виджетов бизнес-пространства в WebSphere Portal."
      },
         
     {"BSPACE_INSTALL_WIDGETS_PORTAL_DESC",
         "CWMO1059I: Эта команда устанавливает и регистрирует виджеты, содержащиеся в сжатом файле или архиве EAR. Если виджеты уже развернуты, то команда обновляет двоичные файлы и информацию о регистрации. В сжатом файле виджета содержится следующее: [ear\\widgets_name.ear] один или несколько файлов EAR;  [catalog\\catalog_name.xml] каталог виджета; [endpoints\\*.xml] конечные точки виджета; [spaces\\*.zip] в сжатом файле должны быть  пространства в формате пространств IBM Lotus Mashups;  [templates\\*.zip] в сжатом файле должны быть шаблоны в формате шаблонов IBM Lotus Mashups;  [help\\eclipse\\plugins\\*] файлы справки;  все необязательны папки. Пустые папки допустимы."
      },
         
     {"BSPACE_DEPLOY_STATUS_PORTAL_TITLE", 
         "CWMO1056I: Получить состояние развертывания бизнес-пространства в WebSphere Portal" 
      },
         
     {"BSPACE_DEPLOY_STATUS_PORTAL_DESC",
         "CWMO1057I: Эта команда проверяет, настроено ли бизнес-пространство в WebSphere Portal в отдельной среде развертывания. Команда без параметров проверяет, настроено ли бизнес-пространство в ячейке."
      },

     {"BSPACE_INSTALL_PORTAL_TITLE", 
         "CWMO1049I: Установка бизнес-пространства в WebSphere Portal." 
      },
         
     {"BSPACE_INSTALL_PORTAL_DESC",
         "CWMO1050I: Эта команда устанавливает бизнес-пространство в среде WebSphere Portal."
      },

     {"BSPACE_CONFIGURE_PORTAL_TITLE",
         "CWMO1051I: Настройка базы данных бизнес-пространства для WebSphere Portal."
     },
     {"BSPACE_CONFIGURE_PORTAL_DESC", 
         "CWMO1052I: Эта команда настраивает источники данных для бизнес-пространства в WebSphere Portal и подготавливает сценарии настройки таблиц базы данных."
     },
         
     //CWMO1047 to 1048
     {"BSPACE_COMMANDGROUP_PORTAL_TITLE",
         "CWMO1047I: Административные команды бизнес-пространства для WebSphere Portal."
      },

     {"BSPACE_COMMANDGROUP_PORTAL_DESC",
         "CWMO1048I: Список команд для настройки бизнес-пространства на основе WebSphere в WebSphere Portal."
      },
         
     //variables for the portal commands CWMO1053 to 1055
     {"PORTAL_ROOT",
         "CWMO1053I: Этот параметр задает путь установки WebSphere Portal Server."
     },
     {"PORTAL_USER_NAME",
         "CWMO1054I: Параметр, задающий ИД пользователя WebSphere Portal."
     },
     {"PORTAL_PASSWORD", 
         "CWMO1055I: Параметр, задающий пароль пользователя WebSphere Portal."
     },

     {"BSPACE_DB_LOC_NAME",
         "CWMO1019I: Имя расположения базы данных для настройки бизнес-пространства. По умолчанию применяется значение BSPACE или имя базы данных продукта."},
     {"BSPACE_DBDESIGN_FILE",
         "CWMO1020I: Файл эскиза базы данных для генерирования DDL Бизнес-пространства и сценариев базы данных"},
     
     {"BSPACE_REPLACE_DATASOURCE",
         "CWMO1021I: Разрешить удаление или замену существующего источника данных с именем jndi \"jdbc/mashupDS\"."},
         
     {"BSPACE_TS_PREFIX",
         "CWMO1018I: Строка префикса, добавленная к именам табличного пространства, делает их уникальными. Значение по умолчанию: BSP. "},
     {"SAVE",
         "CWMO1022I: Параметр [true|false] позволяет сохранить все изменения в конфигурации."},
     
     {"WIDGETS",
         "CWMO1031I: Необязательный параметр, который указывает полный путь к каталогу с файлами EAR виджета или сжатыми файлами или путь к файлу  EAR или сжатому файлу виджета."},
     {"CATALOGS",
         "CWMO1033I: Необязательный параметр, который указывает полный путь к каталогу с файлами каталога виджета или путь к файлу каталога виджета."},
     {"ENDPOINTS",
         "CWMO1032I: Необязательный параметр, который указывает полный путь к каталогу с файлами конечной точки виджета или путь к файлу конечной точки виджета."},
     {"SPACES",
         "CWMO1034I: Необязательный параметр, который указывает полный путь к каталогу с файлами пространства виджета или путь к файлу пространства виджета."},
     {"TEMPLATES",
         "CWMO1035I: Необязательный параметр, который указывает полный путь к каталогу с файлами шаблона виджета или путь к файлу шаблона виджета."},
     {"HELPPLUGINS",
         "CWMO1036I: Необязательный параметр, который указывает полный путь к каталогу с файлами справки виджета или путь к файлу справки виджета."},
     {"NOCATALOGS",
         "CWMO1037I: Необязательный параметр [true|false], позволяющий отменить обновление файлов определения каталога, содержащихся в сжатом файле виджета. Значение по умолчанию - false."},
     {"NOENDPOINTS",
         "CWMO1038I: Необязательный параметр [true|false], позволяющий отменить обновление файлов конечной точки, содержащихся в сжатом файле виджета. Значение по умолчанию - false."},
     {"NOWIDGETS",
         "CWMO1039I: Необязательный параметр [true|false], позволяющий отменить обновление файлов файл виджета, содержащихся в сжатом файле виджета. Значение по умолчанию - false."},
     {"NOSPACES",
         "CWMO1040I: Необязательный параметр [true|false], позволяющий отменить обновление пространств, содержащихся в сжатом файле виджета. Значение по умолчанию - false."},
     {"NOTEMPLATES",
         "CWMO1041I: Необязательный параметр [true|false], позволяющий отменить обновление шаблонов, содержащихся в сжатом файле виджета. Значение по умолчанию - false."},
     {"NOHELP",
         "CWMO1042I: Необязательный параметр [true|false], позволяющий отменить обновление файлов справки, содержащихся в сжатом файле виджета. Значение по умолчанию - false."},
     {"NO_WIDGETS",
         "CWMO1043I: Необязательный параметр [true|false], позволяющий отменить установку виджетов продукта в целевом объекте развертывания. Затем установить виджеты можно будет с помощью команды installBusinessSpaceWidgets после настройки бизнес-пространства. Значение по умолчанию - false."},
     {"MANAGE_PROFILES", 
         "CWMO1044I: Необязательный параметр, зарезервирован."},
     {"TRANSLATOR_HTTP_LOCATION",
         "CWMO1045I: Этот параметр задает расположение Webform Server Translator. Адрес по умолчанию: http://localhost:8085/translator."},
     {"SERVER_INSTALL_ROOT",
         "CWMO1046I: Этот параметр задает полный путь к Lotus Webform Server. Например, Lotus Webform Server может быть установлен в каталог C:/IBM/LotusWebForms/3.5/WebFormServer"},

     {"CLUSTER_NAME",
         "CWMO1007I: Параметр, задающий имя кластера для конфигурации. При настройке бизнес-пространства в кластере необходимо указать имя кластера."},
     {"SERVER_NAME",
         "CWMO1008I: Параметр, задающий имя сервера для конфигурации. При настройке бизнес-пространства на сервере необходимо указать имя сервера и имя узла."},
     {"NODE_NAME",
         "CWMO1009I: Параметр, задающий имя узла для конфигурации. Необходимо указать или имя сервера, или имя узла, или имя кластера. При настройке бизнес-пространства на сервере необходимо указать имя сервера и имя узла."},
      
{"BSPACE_VALID_PARAM_NEEDED"
,
"CWMO1126E: Не указаны допустимые параметры."
},
   
{"BSPACE_TASK_NOT_FOUND"
,
"CWMO1124E: Команда задачи {0} не найдена."
},
   
{"BSPACE_OS_NOT_SUPPORTED"
,
"CWMO1125E: Операционная система {0} не поддерживается."
},
   
{"BSPACE_COPYING_FILE_FAILED"
,
"CWMO1122E: При копировании файла {0} возникла ошибка."
},
   
{"BSPACE_COPYING_FILE_FAILED2"      , 
"CWMO1123E: При копировании файла {0} возникла ошибка."
},
   
{"BSPACE_CREATE_DIR_ERROR"
,
"CWMO1120E: При создании каталога {0} возникла ошибка."
},
   
{"BSPACE_CREATE_DIR_FAILED"
,
"CWMO1121E: При создании каталога {0} возникла ошибка."
},
   
{"BSPACE_DESIGN_FILE_ERROR"
,
"CWMO1118E: Ошибка при обработке файла эскиза базы данных {0}."
},
   
{"BSPACE_UNSUPPORTED_DBTYPE"
,
"CWMO1117I: Данный тип базы данных не поддерживается Бизнес-пространством."
},

{"BSPACE_CREATE_DATASOURCE"
,
"CWMO1119I: Создание источника данных с именем JNDI 'jdbc/mashupDS'."
},
   
{"BSPACE_USING_EXISTING_DATASOURCE" 
,
"CWMO1116I: Применяется существующий источник данных с именем JNDI 'jdbc/mashupDS'."
},
   
{"BSPACE_DATASOURCE_ALREADY_INSTALLED" 
,
"CWMO1115I: Бизнес-пространство установлено."
},
   
{"BSPACE_DATASOURCE_ALREADY_CONFIGURED" 
,
"CWMO1114I: Новый источник данных бизнес-пространства не создан, так как источник данных уже существует. "
},
   
{"BSPACE_COPY_DATASOURCE_ERROR"      , 
"CWMO1110I: Не удалось скопировать источник данных продукта."
},
   
{"BSPACE_PRODUCT_DATASOURCE_NOT_FOUND"  , 
"CWMO1109I: Не найден источник данных для указанного типа продукта."
},
   
{"BSPACE_CONFIGURATION_FAILED"
,
"CWMO1128E: Ошибка при настройке бизнес-пространства."
},
   
{"BSPACE_UNINSTALL_FAILED"
,
"CWMO1129E: Ошибка при удалении бизнес-пространства."
},
   
{"BSPACE_INSTALLING_WIDGET_FAILED"
,
"CWMO1127E: Ошибка при настройке бизнес-пространства."
},
   
{"BSPACE_ERROR_INSTRUMENTING"      , 
"CWMO1107I: Во время настройки бизнес-пространства не удалось встроить код в файлы SQL."
},
   
{"BSPACE_ERROR_UPDATINGWCCM"
,
"CWMO1108I: Не удалось обновить имя схемы в WebSphere Common Configuration Model (WCCM)."
},
   
{"BSPACE_DBTYPE_CHECK_ERROR"        , 
"CWMO1104E: Не удалось получить тип базы данных из источника данных."
},
   
{"BSPACE_DBTYPE_NOTSUPPORTED"
,
"CWMO1103I: Тип базы данных указанного продукта не поддерживается в бизнес-пространстве."
},
   
{"BSPACE_DATASOURCE_NOT_CONFIGURED" ,
"CWMO1101I: Источник данных бизнес-пространства не определен."
},
      
{"LOGGER_INITIALIZED", 
"CWMO1111I: Информация записывается в файл {0}."
},
   
{"LOGGER.ERROR", 
"CWMO1112E: Агенту протокола не удалось инициализировать файл протокола {0}. Исключительная ситуация: {1}."
},
   
{"BSPACE_BP_INDEX_NAME"  ,
    "CWMO1070I: Буферный пул для индексов"},
{"BSPACE_BP_TABLE32K_NAME",
    "CWMO1072I: Буферный пул размером 32K для таблиц."},
{"BSPACE_BP_LOB_NAME",
    "CWMO1071I: Буферный пул размером 4K для BLOB"},
    
    
{"ENDPOINT_COMMONUI"  ,
        "CWMO1067I: Необязательный параметр, зарезервирован."
},
{"ENDPOINT_CLEAN" ,
        "CWMO1066I: Этот параметр указывает, будет ли очищаться список существующих конечных точек.  Значение true позволяет очистить существующие конечные точки. Значение по умолчанию: false."
},
{"ENDPOINT_PREFIX",
        "CWMO1065I: Этот параметр задает приставку для конечной точки службы REST, по умолчанию - Mashups_"
},
{"ENDPOINT_BINDING_DIR",
        "CWMO1064I: Этот параметр задает каталог для файлов XML конечной точки."
},
{"BSPACE_CONFIG_WRONGTARGET_PARAMETERS" ,
        "CWMO1105I: Имена сервера и узла должны быть указаны, если не указано имя кластера. " 
}
    };
}
