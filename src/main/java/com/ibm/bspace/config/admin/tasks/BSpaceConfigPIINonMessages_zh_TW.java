/*
 * Supplies the traditional-Chinese text, for the zh_TW locale, for the same keys as the zh bundle:
 * the titles and descriptions of the Business Space REST service configuration commands and their
 * parameters. ListResourceBundle calls getContents on the first lookup and builds its key map from
 * the static resources table, which is the only state.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

public class BSpaceConfigPIINonMessages_zh_TW extends ListResourceBundle {
	
	/**
	 * Returns the static table itself rather than a copy, so each lookup built from it sees the
	 * same rows.
	 */
	public Object[][] getContents() {
		return resources;
	}
	
	/**
	 * Each DESC key carries the same text as its TITLE key, as APPLICATION_NAME_DESC does with
	 * APPLICATION_NAME_TITLE. Keys must stay unique strings that match those in the zh bundle, or
	 * a lookup for a missing key falls through to a parent bundle.
	 */
	private static final Object[][] resources = {
			{"APPLICATION_NAME_DESC" , "REST 服務提供者的應用程式名稱"}                                                ,
			{"APPLICATION_NAME_TITLE" , "REST 服務提供者的應用程式名稱"}                                                ,
			{"BSPACE_CLUSTER_NAME" , "Business Space 叢集名稱"}                                                  ,
			{"BSPACE_CONFIG_COMMANDGROUP_DESC" , "Business Space REST 服務配置指令"}                       ,
			{"BSPACE_CONFIG_COMMANDGROUP_TITLE" , "Business Space REST 服務配置指令"}                       ,
			{"BSPACE_NODE_NAME" , "Business Space 節點名稱"}                                                  ,
			{"BSPACE_SERVER_NAME" , "Business Space 伺服器名稱"}                                                ,
			{"CLUSTER_NAME" , "叢集名稱"}                                                                 ,
			{"NODE_NAME" , "節點名稱"}                                                                 ,
			{"REGISTER_REST_SERVICE_ENDPOINT_DESC" , "向 Business Space 註冊已配置且已啟用的 REST 服務"} ,
			{"REGISTER_REST_SERVICE_ENDPOINT_TITLE" , "向 Business Space 註冊已配置且已啟用的 REST 服務"} ,
			{"REST_SERVICE_NAME_DESC" , "REST 服務的名稱"}                                                        ,
			{"REST_SERVICE_NAME_TITLE" , "REST 服務的名稱"}                                                        ,
			{"REST_SERVICE_TYPE_DESC" , "REST 服務的類型"}                                                        ,
			{"REST_SERVICE_TYPE_TITLE" , "REST 服務的類型"}                                                        ,
			{"REST_SERVICE_VERSION_DESC" , "REST 服務的版本"}                                                      ,
			{"REST_SERVICE_VERSION_TITLE" , "REST 服務的版本"}                                                      ,
			{"SERVER_NAME" , "伺服器名稱"}                                                                ,
			{"WEB_MODULE_NAME_DESC" , "REST 服務提供者的 Web 模組名稱"}                                     ,
			{"WEB_MODULE_NAME_TITLE" , "REST 服務提供者的 Web 模組名稱"}                                       
	};
}
