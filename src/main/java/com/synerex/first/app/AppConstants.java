/*
 * Holds shared string keys and one mutable flag. SyneRexApp uses tokenKey, storeInfoKey and
 * settingConfigKey as FastSharedPreferences keys for the cached token, the store info and the
 * config JSON.
 */
package com.synerex.first.app;

public class AppConstants {

    public static String projectNameKey = "ProjectName";
    public static String tokenKey = "token";
    public static String userIdKey = "user_id";
    public static String storeInfoKey = "store_info";
    //产品---------------------------------
    public static String leadKey = "lead";
    public static String orderInfoKey = "orderInfo";
    public static String colorKey = "color";
    public static String specificationsKey = "specifications";
    public static String moneyKey = "money";
    public static String countKey = "count";
    public static String goodsPriceIdKey = "goodsPriceId";
    public static String unitsKey = "unitsOfMeasurement";
    public static String typeKey = "type";
    public static String falseValue = "false";
    /**
     * The fields here are static and not final, so a caller can reassign any of them, this flag
     * included.
     */
    public static boolean flag = false;

    public static String codeKey = "code";
    public static String settingConfigKey = "SettingConfig";
}
