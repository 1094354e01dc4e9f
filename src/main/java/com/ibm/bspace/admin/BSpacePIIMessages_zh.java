/*
 * Supplies Chinese text for business space administration: the command group, the install and
 * configure commands, their parameters, and errors about data sources and database setup. Java's
 * resource bundle lookup calls getContents and turns the array into a key-to-message table.
 */
package com.ibm.bspace.admin;

import java.util.ListResourceBundle;

/**
 * The _zh suffix lets ResourceBundle.getBundle choose this class for Chinese locales when it
 * resolves the base name.
 */
public class BSpacePIIMessages_zh extends ListResourceBundle {
	/**
	 * Returns the shared static array itself rather than a copy, so callers must not change it.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Each row pairs a lookup key with its message; the BCSB codes in the messages need not follow
	 * row order.
	 */
	private static final Object[][] resources = {



		/** Command Group messages */
		{ "BSPACE_COMMANDGROUP_TITLE",
			"BCSB1000I: 业务空间管理命令", },
		{ "BSPACE_COMMANDGROUP_DESC",
			"BCSB1001I: 命令列表用于配置业务空间。", },

		/** Install command messages */
		{ "BSPACE_INSTALL_TITLE",
			"BCSB1002I: 安装业务空间",},
		{ "BSPACE_INSTALL_DESC",
			"BCSB1003I: 用于安装业务空间运行时的命令",},


		/** Configure command messages */
		{ "BSPACE_CONFIGURE_TITLE",
			"BCSB1004I: 配置业务空间数据库",},
		{ "BSPACE_CONFIGURE_DESC",
			"BCSB1005I: 配置业务空间所需的数据库",},

		/** Configure command parameter description messages */
		{ "BSPACE_SCHEMA_NAME",
			"BCSB1006I: 配置的模式名称",},
		{ "BSPACE_DB_NAME",
			"BCSB1010I: 用于配置业务空间的数据库名称",},
		{ "BSPACE_TS_NAME",
			"BCSB1011I: 用于配置业务空间数据库的表空间名称",},
		{ "CLUSTER_NAME",
			"BCSB1007I: 配置的集群名称",},
		{ "NODE_NAME",
			"BCSB1009I: 配置的节点名称",},
		{ "SERVER_NAME",
			"BCSB1008I: 配置的服务器名称",},
		{ "BSPACE_STG_NAME",
			"BCSB1013I: 用于业务空间的存储器组",},
		{ "BSPACE_DS_PRODUCT_TYPE",
			"BCSB1012I: 用于配置业务空间数据库的产品标识",},

		/** Error messages */

		{ "BSPACE_DATASOURCE_NOT_CONFIGURED",
			"BCSB1101I: 业务空间数据源未定义。", },
		{ "BSPACE_DATASOURCE_HELPER_NOTFOUND",
			"BCSB1102I: 找不到业务空间数据源辅助控件类。", },
		{ "BSPACE_DBTYPE_NOTSUPPORTED",
			"BCSB1103I: 所选数据库不受业务空间支持。", },
		{ "BSPACE_DBTYPE_CHECK_ERROR",
			"BCSB1104I: 从数据源获取数据库类型信息时出错。", },
		{ "BSPACE_CONFIG_WRONGTARGET_PARAMETERS",
			"BCSB1105I: 用于配置业务空间的已传递参数不正确。", },
		{ "BSPACE_DBNAME_NOTFOUND_IN_DATASOURCE",
			"BCSB1106I: 从数据源中找不到数据库名称。", },
		{ "BSPACE_ERROR_INSTRUMENTING",
			"BCSB1107I: 检测 SQL 文件时出错。", },
		{ "BSPACE_ERROR_UPDATINGWCCM",
			"BCSB1108I: 使用模式名称更新 WCCM 模型时出错。", },
		{ "BSPACE_PRODUCT_DATASOURCE_NOT_FOUND",
			"BCSB1109I: 无法制作产品数据的副本。", },
		{ "BSPACE_COPY_DATASOURCE_ERROR",
			"BCSB1110I: 复制产品数据源时出错。", },
	};
}
