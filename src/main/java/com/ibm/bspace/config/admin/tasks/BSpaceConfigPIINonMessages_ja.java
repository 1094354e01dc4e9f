/*
 * Supplies Japanese display strings for the REST service configuration keys through
 * ListResourceBundle. ResourceBundle.getBundle picks it for a Japanese locale, fills its map from
 * getContents, and answers getString by key. Absent keys fall back to the parent bundle.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Public, with the implicit no-argument constructor, so the loader can instantiate it reflectively
 * from the "_ja" name.
 */
public class BSpaceConfigPIINonMessages_ja extends ListResourceBundle {
    /**
     * Hands back the single shared static array, not a copy.
     */
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Consists of 18 {key, value} rows that share their keys with every other locale class. A null
     * key or value stops loading with NullPointerException, and a duplicate key keeps only its
     * later value.
     */
    private static final Object[][] resources = {
            {"WEB_MODULE_NAME_DESC",
                    "REST サービス・プロバイダーの Web モジュール名"},
            {"WEB_MODULE_NAME_TITLE",
                    "REST サービス・プロバイダーの Web モジュール名 "},
            {"APPLICATION_NAME_DESC",
                    "REST サービス・プロバイダーのアプリケーション名"},
            {"APPLICATION_NAME_TITLE",
                    "REST サービス・プロバイダーのアプリケーション名"},
            {"REST_SERVICE_TYPE_DESC", "REST サービスのタイプ"},
            {"REST_SERVICE_TYPE_TITLE", "REST サービスのタイプ"},
            {"REST_SERVICE_VERSION_DESC", "REST サービスのバージョン"},
            {"REST_SERVICE_VERSION_TITLE", "REST サービスのバージョン"},
            {"REGISTER_REST_SERVICE_ENDPOINT_DESC",
                    "構成して使用可能にした REST サービスをビジネス・スペースに登録する"},
            {
                    "REGISTER_REST_SERVICE_ENDPOINT_TITLE",
                    "構成して使用可能にした REST サービスをビジネス・スペースに登録する"},
            {"BSPACE_SERVER_NAME", "ビジネス・スペース・サーバー名"},
            {"BSPACE_NODE_NAME", "ビジネス・スペース・ノード名"},
            {"BSPACE_CLUSTER_NAME", "ビジネス・スペース・クラスター名"},
            {"SERVER_NAME", "サーバー名"},
            {"NODE_NAME", "ノード名"},
            {"CLUSTER_NAME", "クラスター名"},
            {"BSPACE_CONFIG_COMMANDGROUP_DESC",
                    "ビジネス・スペース REST サービス構成コマンド"},
            {"BSPACE_CONFIG_COMMANDGROUP_TITLE",
                    "ビジネス・スペース REST サービス構成コマンド"}};
}
