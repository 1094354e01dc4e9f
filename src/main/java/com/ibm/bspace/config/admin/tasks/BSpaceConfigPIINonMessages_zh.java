/*
 * Supplies the simplified-Chinese text, for the zh locale, of the titles and descriptions of a
 * Business Space REST service configuration command group and its parameters, as a
 * ListResourceBundle that ResourceBundle lookups find by class name. The static resources table is
 * the only state, and getContents hands it to the base class, which builds its key lookup from it
 * on first use.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

public class BSpaceConfigPIINonMessages_zh extends ListResourceBundle {
	
	/**
	 * ListResourceBundle calls this when it builds its lookup; it returns the shared array itself,
	 * so callers must not modify it.
	 */
	public Object[][] getContents() {
		return resources;
	}
	
	/**
	 * Each row is a key and its text; a null key or value makes building the lookup fail, and a
	 * key absent here is resolved from a parent bundle.
	 */
	private static final Object[][] resources = {
			{"APPLICATION_NAME_DESC" , "REST 服务提供者的应用程序名称"}                                                ,
			{"APPLICATION_NAME_TITLE" , "REST 服务提供者的应用程序名称"}                                                ,
			{"BSPACE_CLUSTER_NAME" , "Business Space 集群名称"}                                                  ,
			{"BSPACE_CONFIG_COMMANDGROUP_DESC" , "Business Space REST 服务配置命令"}                       ,
			{"BSPACE_CONFIG_COMMANDGROUP_TITLE" , "Business Space REST 服务配置命令"}                       ,
			{"BSPACE_NODE_NAME" , "Business Space 节点名"}                                                  ,
			{"BSPACE_SERVER_NAME" , "Business Space 服务器名称"}                                                ,
			{"CLUSTER_NAME" , "集群名"}                                                                 ,
			{"NODE_NAME" , "节点名"}                                                                 ,
			{"REGISTER_REST_SERVICE_ENDPOINT_DESC" , "向业务空间注册已配置并且已启用的 REST 服务"} ,
			{"REGISTER_REST_SERVICE_ENDPOINT_TITLE" , "向业务空间注册已配置并且已启用的 REST 服务"} ,
			{"REST_SERVICE_NAME_DESC" , "REST 服务的名称"}                                                        ,
			{"REST_SERVICE_NAME_TITLE" , "REST 服务的名称"}                                                        ,
			{"REST_SERVICE_TYPE_DESC" , "REST 服务的类型"}                                                        ,
			{"REST_SERVICE_TYPE_TITLE" , "REST 服务的类型"}                                                        ,
			{"REST_SERVICE_VERSION_DESC" , "REST 服务的版本"}                                                      ,
			{"REST_SERVICE_VERSION_TITLE" , "REST 服务的版本"}                                                      ,
			{"SERVER_NAME" , "服务器名"}                                                                ,
			{"WEB_MODULE_NAME_DESC" , "REST 服务提供者的 Web 模块名称"}                                     ,
			{"WEB_MODULE_NAME_TITLE" , "REST 服务提供者的 Web 模块名称"}                                       
	};
}
