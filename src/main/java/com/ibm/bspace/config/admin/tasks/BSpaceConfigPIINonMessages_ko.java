/*
 * Provides Korean display strings for the REST service configuration keys via ListResourceBundle.
 * Unlike several sibling locales, some _DESC values here differ from their _TITLE partners, ending
 * as full sentences. getString returns whichever of the two keys the caller asks for. The loader
 * builds its map from getContents and sends missing keys to the parent bundle.
 */
package com.ibm.bspace.config.admin.tasks;

import java.util.ListResourceBundle;

/**
 * Remains public with a default constructor, because ResourceBundle.getBundle creates it by
 * reflection from the "_ko" class name.
 */
public class BSpaceConfigPIINonMessages_ko extends ListResourceBundle {
    /**
     * Returns the shared static array directly, so every instance sees the same rows.
     */
    public Object[][] getContents() {
        return resources;
    }

    /**
     * Holds 18 {key, value} rows using the same keys as the other locales. A null entry fails
     * loading with NullPointerException, and a repeated key keeps only the later value.
     */
    private static final Object[][] resources = {
            {"WEB_MODULE_NAME_DESC",
                    "REST 서비스 프로바이더의 웹 모듈 이름입니다. "},
            {"WEB_MODULE_NAME_TITLE",
                    "REST 서비스 프로바이더의 웹 모듈 이름 "},
            {"APPLICATION_NAME_DESC",
                    "REST 서비스 프로바이더의 응용프로그램 이름입니다."},
            {"APPLICATION_NAME_TITLE",
                    "REST 서비스 프로바이더의 응용프로그램 이름"},
            {"REST_SERVICE_TYPE_DESC", "REST 서비스 유형입니다."},
            {"REST_SERVICE_TYPE_TITLE", "REST 서비스 유형"},
            {"REST_SERVICE_VERSION_DESC", "REST 서비스 버전입니다."},
            {"REST_SERVICE_VERSION_TITLE", "REST 서비스 버전"},
            {"REGISTER_REST_SERVICE_ENDPOINT_DESC",
                    "Business Space에 구성 및 사용 가능한 REST 서비스를 등록합니다."},
            {
                    "REGISTER_REST_SERVICE_ENDPOINT_TITLE",
                    "Business Space에 구성 및 사용 가능한 REST 서비스 등록"},
            {"BSPACE_SERVER_NAME", "Business Space 서버 이름"},
            {"BSPACE_NODE_NAME", "Business Space 노드 이름"},
            {"BSPACE_CLUSTER_NAME", "Business Space 클러스터 이름"},
            {"SERVER_NAME", "서버 이름"},
            {"NODE_NAME", "노드 이름"},
            {"CLUSTER_NAME", "클러스터 이름"},
            {
                    "BSPACE_CONFIG_COMMANDGROUP_DESC",
                    "Business Space REST 서비스 구성 명령입니다."},
            {"BSPACE_CONFIG_COMMANDGROUP_TITLE",
                    "Business Space REST 서비스 구성 명령"},}
    /**
     * This semicolon closes the field declaration. The comma after the last row is legal in a Java
     * array initializer and adds no extra row, so the table still holds 18 rows.
     */
    ;
}
