/*
 * Supplies the Korean text for the Business Space administration commands: the command group, each
 * command's title and description, help for each parameter, and status and error messages. The
 * class is a ListResourceBundle, so ResourceBundle lookup picks it for a Korean locale through its
 * _ko name suffix. That lookup takes the key-value pairs from getContents and keeps them in its
 * own table. A key that is absent here is looked up in the parent bundle, and a key that no bundle
 * in the chain holds makes getString throw MissingResourceException.
 */
package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

/**
BSpace Configuration Messages

The following section lists the CWMOx* prefixed messages for product
install internal code.

Message Numbers are listed as
CWMO1XXX
CWMO - install messages
1XXX - BSpace component
Range 1000s

**/
public class BSpacePIIMessages_ko extends ListResourceBundle {

	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle calls this method the
	 * first time it needs a key and builds its lookup map from the pairs, so the order of the rows
	 * does not affect lookup. Every row must hold a non-null String key and a non-null value, or
	 * that loading throws NullPointerException. If a key appeared twice, the later row would win,
	 * because the pairs go into the map one after another.
	 */
	@Override
	public Object[][] getContents() {
		// The field is declared below this method, but as a static final field it is filled when
		// the class is initialized. That happens before any instance exists, so this return never
		// yields null.
		return resources;
	}

	private static final Object[][] resources = 
	{
	{"BSPACE_COMMANDGROUP_TITLE",		"CWMO1000I: Business Space 관리 명령"},
	{"BSPACE_COMMANDGROUP_DESC",
			"CWMO1001I: WebSphere가 지원하는 Business Space를 구성하는 데 사용된 명령 목록입니다."},
	{"BSPACE_INSTALL_TITLE",			"CWMO1002I: Business Space를 설치하고 있습니다."},
	{"BSPACE_INSTALL_DESC",
			"CWMO1003I: 이 명령은 런타임 환경에서 Business Space 엔터프라이즈 아카이브(EAR) 파일을 설치합니다."},
	{"BSPACE_CONFIGURE_TITLE",
			"CWMO1004I: Business Space 데이터베이스를 구성하고 있습니다."},
	{"BSPACE_CONFIGURE_DESC",
			"CWMO1005I: 이 명령은 Business Space에 대한 데이터소스를 구성하고, 데이터베이스 테이블을 구성하는 스크립트를 실행합니다."
	},
	{"BSPACE_CONFIGURE_PORTAL_DESC",
			"CWMO1052I: 이 명령은 WebSphere Portal에 있는 Business Space의 데이터 소스를 구성하고 데이터베이스 테이블을 구성하는 스크립트를 준비합니다."
	},
	{"BSPACE_DEPLOY_STATUS_TITLE",
			"CWMO1014I: Business Space 전개 상태 가져오기"},
	{"BSPACE_DEPLOY_STATUS_PORTAL_TITLE",
			"CWMO1056I: WebSphere Portal의 Business Space 전개 상태 가져오기"
	},
	{"BSPACE_DEPLOY_STATUS_DESC",
			"CWMO1015I: 이 명령은 Business Space가 특정 전개 대상에 구성되어 있는지 확인합니다. "
			+ "매개변수를 지정하지 않은 경우 이 명령은 셀에 Business Space가 구성되었는지를 확인합니다."
	},
	{"BSPACE_DEPLOY_STATUS_PORTAL_DESC",
			"CWMO1057I: 이 명령은 특정 전개 대상에 WebSphere Portal용 Business Space가 구성되어 있는지 확인합니다. "
			+ "매개변수를 지정하지 않은 경우 이 명령은 셀에 Business Space가 구성되었는지를 확인합니다."
	},
	{"BSPACE_UNINSTALL_TITLE",
			"CWMO1027I: Business Space 런타임 설치 제거 중"},
	{"BSPACE_UNINSTALL_DESC",
			"CWMO1028I: 이 명령은 지정된 전개 대상에서 Business Space 런타임을 설치 제거합니다."},
	{"BSPACE_INSTALL_WIDGETS_TITLE",
			"CWMO1023I: Business Space 위젯 설치 중"},
	{"BSPACE_UPDATE_WIDGETS_TITLE",
			"CWMO1025I: Business Space 위젯 갱신 중"},
	{"BSPACE_INSTALL_PORTAL_TITLE",
			"CWMO1049I: WebSphere Portal에 Business Space 설치 중"},
	{"BSPACE_UPDATE_WIDGETS_PORTAL_TITLE",
			"CWMO1060I: WebSphere Portal에서 Business Space 위젯 갱신 중"},
	{"BSPACE_INSTALL_WIDGETS_PORTAL_TITLE",
			"CWMO1058I: WebSphere Portal에 Business Space 위젯 설치 중"},
	{"BSPACE_UNINSTALL_WIDGETS_TITLE",
			"CWMO1068I: Business Space 위젯 설치 제거 중"},
	{"BSPACE_UNINSTALL_WIDGETS_DESC",
			"CWMO1069I: 이 명령은 압축 파일 또는 엔터프라이즈 아카이브(EAR) 파일에 포함된 지정된 위젯을 설치 제거 및 등록 해제합니다. "
			+ "위젯이 이미 전개된 경우 명령이 2진 및 등록 정보를 새로 고칩니다. 위젯 압축 파일 구조에는 다음 항목이 포함되어 있습니다. [ear\\widgets_name.ear] 하나 이상의 EAR 파일, "
			+ "[catalog\\catalog_name.xml] 위젯 카탈로그, [endpoints\\*.xml] 위젯 엔드포인트, [spaces\\*.zip] 공간은 압축 파일에 있어야 하며 IBM Lotus Mashups 공간 형식에 맞아야 함, "
			+ "[templates\\*.zip] 템플리트는 압축 파일에 있어야 하며 IBM Lotus Mashups 템플리트 형식에 맞아야 함, "
			+ "[help\\eclipse\\plugins\\*] 도움말 파일, 모든 폴더가 필요하지 않음. 비어 있는 폴더는 유효합니다."
	},
	{"BSPACE_INSTALL_WIDGETS_DESC",
			"CWMO1024I: 이 명령은 압축 파일 또는 엔터프라이즈 아카이브(EAR) 파일에 포함된 지정된 위젯을 설치, 전개 및 등록합니다. "
			+ "위젯이 이미 전개된 경우 명령이 2진 및 등록 정보를 새로 고칩니다. 위젯 압축 파일 구조에는 다음 항목이 포함되어 있습니다. [ear\\widgets_name.ear] 하나 이상의 EAR 파일, "
			+ "[catalog\\catalog_name.xml] 위젯 카탈로그, [endpoints\\*.xml] 위젯 엔드포인트, [spaces\\*.zip] 공간은 압축 파일에 있어야 하며 IBM Lotus Mashups 공간 형식에 맞아야 함, "
			+ "[templates\\*.zip] 템플리트는 압축 파일에 있어야 하며 IBM Lotus Mashups 템플리트 형식에 맞아야 함, "
			+ "[help\\eclipse\\plugins\\*] 도움말 파일, 모든 폴더가 필요하지 않음. 비어 있는 폴더는 유효합니다."
	},
	{"BSPACE_INSTALL_WIDGETS_PORTAL_DESC",
			"CWMO1059I: 이 명령은 압축 파일 또는 엔터프라이즈 아카이브(EAR) 파일에 포함된 지정된 위젯을 설치, 전개 및 등록합니다. "
			+ "위젯이 이미 전개된 경우 명령이 2진 및 등록 정보를 새로 고칩니다. 위젯 압축 파일 구조에는 다음 항목이 포함되어 있습니다. [ear\\widgets_name.ear] 하나 이상의 EAR 파일, "
			+ "[catalog\\catalog_name.xml] 위젯 카탈로그, [endpoints\\*.xml] 위젯 엔드포인트, [spaces\\*.zip] 공간은 압축 파일에 있어야 하며 IBM Lotus Mashups 공간 형식에 맞아야 함, "
			+ "[templates\\*.zip] 템플리트는 압축 파일에 있어야 하며 IBM Lotus Mashups 템플리트 형식에 맞아야 함, "
			+ "[help\\eclipse\\plugins\\*] 도움말 파일, 모든 폴더가 필요하지 않음. 비어 있는 폴더는 유효합니다."
	},
	{"BSPACE_UPDATE_WIDGETS_DESC",
			"CWMO1026I: 이 명령은 Business Space용으로 이미 설치되고 구성된 위젯의 위젯 2진 파일, 카탈로그 파일, 엔드포인트 파일, 공간, 템플리트 및 도움말 플러그인을 갱신합니다. "
			+ "이 명령은 지정된 압축 파일 또는 엔터프라이즈 아카이브(EAR) 파일의 위젯 파일을 갱신합니다. 위젯 압축 파일 구조에는 다음 항목이 포함되어 있습니다. [ear\\widgets_name.ear] 하나 이상의 EAR 파일, "
			+ "[catalog\\catalog_name.xml] 위젯 카탈로그, [endpoints\\*.xml] 위젯 엔드포인트, [spaces\\*.zip] 공간은 압축 파일에 있어야 하며 IBM Lotus Mashups 공간 형식에 맞아야 함, "
			+ "[templates\\*.zip] 템플리트는 압축 파일에 있어야 하며 IBM Lotus Mashups 템플리트 형식에 맞아야 함, "
			+ "[help\\eclipse\\plugins\\*] 도움말 파일, 모든 폴더가 필요하지 않음. 비어 있는 폴더는 유효합니다."
	},
	{"BSPACE_UPDATE_WIDGETS_PORTAL_DESC",
			"CWMO1061I: 이 명령은 Business Space용으로 이미 설치되고 구성된 위젯의 위젯 2진 파일, 카탈로그 파일, 엔드포인트 파일, 공간, 템플리트 및 도움말 플러그인을 갱신합니다. "
			+ "이 명령은 지정된 압축 파일 또는 엔터프라이즈 아카이브(EAR) 파일의 위젯 파일을 갱신합니다. 위젯 압축 파일 구조에는 다음 항목이 포함되어 있습니다. [ear\\widgets_name.ear] 하나 이상의 EAR 파일, "
			+ "[catalog\\catalog_name.xml] 위젯 카탈로그, [endpoints\\*.xml] 위젯 엔드포인트, [spaces\\*.zip] 공간은 압축 파일에 있어야 하며 IBM Lotus Mashups 공간 형식에 맞아야 함, "
			+ "[templates\\*.zip] 템플리트는 압축 파일에 있어야 하며 IBM Lotus Mashups 템플리트 형식에 맞아야 함, "
			+ "[help\\eclipse\\plugins\\*] 도움말 파일, 모든 폴더가 필요하지 않음. 비어 있는 폴더는 유효합니다."
	},
	{"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_TITLE",
			"CWMO1062I: WebSphere Portal의 Business Space에 사용하기 위해 REST 엔드포인트 등록, 구성 및 사용"
	},
	{"BSPACE_UPDATE_ENDPOINT_BINDINGS_PORTAL_DESC",
			"CWMO1063I: 이 명령은 WebSphere Portal의 REST 서비스 엔드포인트를 등록하여 Business Space가 제품 위젯에 올바르게 연결될 수 있도록 합니다. "
			+ "이 명령은 Business Space와 동일한 셀에 있는 REST 서비스 엔드포인트를 등록하는 데만 사용됩니다."
	},
	{"BSPACE_INSTALL_PORTAL_DESC",
			"CWMO1050I: 이 명령은 WebSphere Portal 런타임 환경에 Business Space를 설치합니다."
	},
	{"WIDGETS",
			"CWMO1031I: 위젯 엔터프라이즈 아카이브(EAR) 파일 또는 위젯 압축 파일이 있는 디렉토리의 전체 경로 또는 특정 EAR 파일 또는 위젯 압축 파일에 대한 전체 경로를 지정하는 선택적 매개변수입니다."
	},
	{"ENDPOINTS",
			"CWMO1032I: 위젯 엔드포인트 파일이 있는 디렉토리의 전체 경로 또는 특정 엔드포인트 파일에 대한 전체 경로를 지정하는 선택적 매개변수입니다."
	},
	{"CATALOGS",
			"CWMO1033I: 위젯 카탈로그 파일이 포함된 디렉토리의 전체 경로 또는 특정 카탈로그 파일에 대한 전체 경로를 지정하는 선택적 매개변수입니다."
	},
	{"SPACES",
			"CWMO1034I: 위젯 공간 파일이 포함된 디렉토리의 전체 경로 또는 특정 공간 파일에 대한 전체 경로를 지정하는 선택적 매개변수입니다."
	},
	{"TEMPLATES",
			"CWMO1035I: 위젯 템플리트 파일이 포함된 디렉토리의 전체 경로 또는 특정 템플리트 파일에 대한 전체 경로를 지정하는 선택적 매개변수입니다."
	},
	{"HELPPLUGINS",
			"CWMO1036I: 위젯 온라인 도움말 플러그인 파일이 포함된 디렉토리의 전체 경로 또는 특정 위젯 온라인 도움말 플러그인 파일에 대한 전체 경로를 지정하는 선택적 매개변수입니다."
	},
	{"NOCATALOGS",
			"CWMO1037I: 위젯 압축 파일에 포함된 카탈로그 정의 파일을 갱신하지 않도록 지정하는 선택적 매개변수 [true|false]입니다. 기본값은 false입니다."
	},
	{"NOENDPOINTS",
			"CWMO1038I: 위젯 압축 파일에 포함된 지정된 엔드포인트 파일을 갱신하지 않도록 지정하는 선택적 매개변수 [true|false]입니다. 기본값은 false입니다."
	},
	{"NOWIDGETS",
			"CWMO1039I: 위젯 압축 파일에 포함된 위젯 EAR 파일을 갱신하지 않도록 지정하는 선택적 매개변수 [true|false]입니다. 기본값은 false입니다."
	},
	{"NOSPACES",
			"CWMO1040I: 위젯 압축 파일에 포함된 공간을 갱신하지 않도록 지정하는 선택적 매개변수 [true|false]입니다. 기본값은 false입니다."
	},
	{"NOTEMPLATES",
			"CWMO1041I: 위젯 압축 파일에 포함된 템플리트를 갱신하지 않도록 지정하는 선택적 매개변수 [true|false]입니다. 기본값은 false입니다."
	},
	{"NOHELP",
			"CWMO1042I: 위젯 압축 파일에 포함된 도움말 파일을 갱신하지 않도록 지정하는 선택적 매개변수 [true|false]입니다. 기본값은 false입니다."
	},
	{"BSPACE_DBTYPE_NOTSUPPORTED",
			"CWMO1103I: 지정한 제품에서 사용된 데이터베이스 유형은 Business Space에서 지원되지 않습니다."},
	{"BSPACE_DBTYPE_CHECK_ERROR",
			"CWMO1104E: 데이터소스의 데이터베이스 유형 정보를 검색할 수 없습니다."},
	{"MANAGE_PROFILES",
			"CWMO1044I: 나중에 사용하기 위한 선택적 매개변수입니다."},
	{"SERVER_INSTALL_ROOT",
			"CWMO1046I: Lotus Webform Server가 설치된 전체 경로를 지정하는 매개변수입니다. 예를 들어, Lotus Webform Server 설치 루트는 C:/IBM/LotusWebForms/3.5/WebFormServer일 수 있습니다."
	},
	{"TRANSLATOR_HTTP_LOCATION",
			"CWMO1045I: Webform Server 변환기의 위치를 지정하는 매개변수입니다. 위치의 기본 URL은 http://localhost:8085/translator입니다."
	},
	{"SERVER_NAME",
			"CWMO1008I: 구성하는 데 사용하는 서버 이름을 지정하는 매개변수입니다. 서버에 Business Space를 구성하기 위해서는 serverName 및 nodeName을 모두 지정해야 합니다."
	},
	{"NODE_NAME",
			"CWMO1009I: 구성하는 데 사용하는 노드 이름을 지정하는 매개변수입니다. serverName, nodeName 또는 clusterName이 필요합니다. 서버에 Business Space를 구성하기 위해서는 serverName 및 nodeName을 모두 지정해야 합니다."
	},
	{"CLUSTER_NAME",
			"CWMO1007I: 구성하는 데 사용하는 클러스터 이름을 지정하는 매개변수입니다. 클러스터에 Business Space를 구성하기 위해서는 clusterName을 지정해야 합니다."
	},
	{"BSPACE_TSDIR_NAME",
			"CWMO1011I: 테이블스페이스 데이터 파일의 디렉토리 또는 파일 이름 접두부입니다. "
	},
	{"BSPACE_DB_NAME",
			"CWMO1010I: Business Space를 구성하는 데 사용하는 데이터베이스 이름입니다. 기본값은 BSPACE 또는 제품 데이터베이스 이름입니다."
	},
	{"BSPACE_DS_PRODUCT_TYPE",
			"CWMO1012I: 여러 제품이 설치된 경우 Business Space 데이터 소스를 구성하는 데 사용하는 제품 ID입니다. 유효값은 WPS(WebSphere Process Server 또는 WebSphere Enterprise Service Bus를 지정하는 경우), WBC(WebSphere Business Compass를 지정하는 경우) 및 WBM(WebSphere Business Monitor를 지정하는 경우)입니다."
	},
	{"BSPACE_STG_NAME",
			"CWMO1013I: Business Space의 저장영역 그룹"},
	{"BSPACE_BP_INDEX_NAME",
			"CWMO1070I: 색인용 버퍼 풀"},
	{"BSPACE_BP_LOB_NAME",
			"CWMO1071I: BLOB용 4K 크기의 버퍼 풀"},
	{"BSPACE_BP_TABLE32K_NAME",
			"CWMO1072I: 테이블용 32K 크기의 버퍼 풀"},
	{"BSPACE_TS_PREFIX",
			"CWMO1018I: 테이블스페이스 이름에 추가되어 이 이름을 고유하게 만드는 접두부 문자열입니다. 기본값은 BSP입니다. "
	},
	{"BSPACE_DB_LOC_NAME",
			"CWMO1019I: Business Space를 구성하는 데 사용하는 데이터베이스 위치 이름입니다. 기본값은 BSPACE 또는 제품 데이터베이스 이름입니다."
	},
	{"BSPACE_SCHEMA_NAME",
			"CWMO1006I: 구성하는 데 사용하는 스키마 이름"},
	{"BSPACE_DBDESIGN_FILE",
			"CWMO1020I: Business Space DDL 및 데이터베이스 스크립트를 생성하는 데 사용하는 데이터베이스 설계 파일"},
	{"BSPACE_REPLACE_DATASOURCE",
			"CWMO1021I: jndi 이름이 \"jdbc/mashupDS\"인 기존 데이터 소스를 삭제하고 바꿀 수 있습니다."},
	{"PORTAL_ROOT",
			"CWMO1053I: WebSphere Portal Server가 설치된 경로를 지정하는 매개변수입니다."
	},
	{"PORTAL_USER_NAME",
			"CWMO1054I: WebSphere Portal 사용자 ID를 지정하는 매개변수입니다."
	},
	{"PORTAL_PASSWORD",
			"CWMO1055I: WebSphere Portal 암호를 지정하는 매개변수입니다."
	},
	{"ENDPOINT_BINDING_DIR",
			"CWMO1064I: 엔드포인트 XML 파일이 포함된 디렉토리를 지정하는 매개변수입니다."
	},
	{"ENDPOINT_PREFIX",
			"CWMO1065I: REST 서비스 엔드포인트의 접두부를 지정하는 매개변수입니다. 기본값은 Mashups_입니다."
	},
	{"ENDPOINT_CLEAN",
			"CWMO1066I: 기존 엔드포인트 목록을 정리할지 여부를 지정하는 매개변수입니다. true로 설정하는 경우 기존 엔드포인트가 정리됩니다. 기본값은 false입니다."
	},
	{"ENDPOINT_COMMONUI",
			"CWMO1067I: 나중에 사용하기 위한 선택적 매개변수입니다."
	},
	{"NO_WIDGETS",
			"CWMO1043I: true로 설정하는 경우 전개 대상에 제품 위젯이 설치되지 않는 선택적 매개변수 [true|false]입니다. 위젯을 설치하려면 Business Space 구성이 완료된 후 installBusinessSpaceWidgets 명령을 사용해야 합니다. 기본값은 false입니다."
	},
	{"SAVE",			
			"CWMO1022I: 모든 구성 변경사항을 저장하는 매개변수 [true|false]입니다."},
	{"BSPACE_COMMANDGROUP_PORTAL_TITLE",
			"CWMO1047I: WebSphere Portal의 Business Space 관리 명령"},
	{"BSPACE_COMMANDGROUP_PORTAL_DESC",
			"CWMO1048I: WebSphere Portal에서 WebSphere로 구현되는 Business Space를 구성하는 데 사용되는 명령 목록입니다."},

	{"BSPACE_CONFIGURE_PORTAL_TITLE",
			"CWMO1051I: WebSphere Portal에 Business Space 데이터베이스 구성 중"},

	{"BSPACE_DATASOURCE_NOT_CONFIGURED",
			"CWMO1101I: Business Space 데이터소스가 정의되지 않았습니다."},
	{"BSPACE_CONFIG_WRONGTARGET_PARAMETERS",
			"CWMO1105I: 클러스터 이름이 없으면 서버 및 노드 이름을 지정해야 합니다. "},
	{"BSPACE_ERROR_UPDATINGWCCM",
			"CWMO1108I: 스키마 이름으로 WebSphere 공통 구성 모델(WCCM)을 갱신할 수 없습니다."},
	{"BSPACE_PRODUCT_DATASOURCE_NOT_FOUND",
			"CWMO1109I: 지정된 제품 유형에 대한 데이터소스를 찾을 수 없습니다."},
	{"BSPACE_COPY_DATASOURCE_ERROR",
			"CWMO1110I: 제품 데이터소스를 복사할 수 없습니다."},
	{"BSPACE_CREATE_DATASOURCE",
			"CWMO1119I: jndi 이름이 'jdbc/mashupDS'인 새 데이터소스를 작성하고 있습니다."},
	{"BSPACE_DATASOURCE_ALREADY_CONFIGURED",
			"CWMO1114I: Business Space 데이터소스가 이미 있으므로 새로 작성되지 않습니다. "},
	{"BSPACE_DATASOURCE_ALREADY_INSTALLED",
			"CWMO1115I: Business Space가 설치되어 있습니다."},
	{"BSPACE_USING_EXISTING_DATASOURCE",
			"CWMO1116I: jndi 이름이 'jdbc/mashupDS'인 기존 데이터소스를 사용하고 있습니다."},
	{"BSPACE_UNSUPPORTED_DBTYPE",
			"CWMO1117I: Business Space에서 지원하지 않는 데이터베이스 유형입니다."},
	{"BSPACE_ERROR_INSTRUMENTING",			
			"CWMO1107I: Business Space를 구성하는 중에 SQL 파일 인스트루멘테이션에 실패했습니다."},
	{"BSPACE_CONFIGURE_WEBFORM_SERVER_TITLE",
			"CWMO1029I: Webforms Server를 갖는 Business Space 구성 중"},
	{"BSPACE_CONFIGURE_WEBFORM_SERVER_DESC",
			"CWMO1030I: 이 명령은 Business Space를 구성하여 IBM Lotus Webform Server에서 휴먼 타스크 관리 위젯을 사용할 수 있도록 합니다. Webform Server를 이 명령을 실행 중인 머신에 설치해야 합니다."},
	{"BSPACE_CREATE_DIR_ERROR",
			"CWMO1120E: 디렉토리 {0}을(를) 작성하는 중에 오류가 발생했습니다."},
	{"BSPACE_VALID_PARAM_NEEDED",
			"CWMO1126E: 올바른 매개변수가 지정되지 않았습니다."},
	{"BSPACE_COPYING_FILE_FAILED",
			"CWMO1122E: 파일 {0}을(를) 복사하는 중에 오류가 발생했습니다."},
	{"BSPACE_COPYING_FILE_FAILED2",
			"CWMO1123E: 파일 {0}을(를) 복사하는 중에 오류가 발생했습니다."},
	{"BSPACE_TASK_NOT_FOUND",
			"CWMO1124E: 타스크 명령 {0}을(를) 찾을 수 없습니다."},
	{"BSPACE_CREATE_DIR_FAILED",
			"CWMO1121E: 디렉토리 {0}을(를) 작성하는 중에 오류가 발생했습니다."},
	{"BSPACE_DESIGN_FILE_ERROR",
			"CWMO1118E: 데이터베이스 설계 파일 {0}을(를) 처리하는 중에 오류가 발생했습니다."},
	{"BSPACE_OS_NOT_SUPPORTED",
			"CWMO1125E: 운영 체제 {0}은(는) 지원되지 않습니다."},
	{"BSPACE_CONFIGURATION_FAILED",
			"CWMO1128E: Business Space를 구성하는 중에 오류가 발생했습니다."},
	{"BSPACE_INSTALLING_WIDGET_FAILED",
			"CWMO1127E: Business Space를 구성하는 중에 오류가 발생했습니다."},
	{"BSPACE_UNINSTALL_FAILED",
			"CWMO1129E: Business Space를 설치 제거하는 중에 오류가 발생했습니다."},

	{"LOGGER.ERROR",
			"CWMO1112E: 로거(logger)가 {0} 로그 파일을 초기화하지 않았으므로 예외 {1}이(가) 수신되었습니다."},
	{"LOGGER_INITIALIZED",
			"CWMO1111I: 정보를 {0} 파일에 로그하고 있습니다."},

		};
}
