/*
 * Country record used as an IndexItem entry, filled from JSON through GsonUtils, plus one static
 * in-memory catalogue of countries shared by the whole process. load replaces the catalogue with a
 * new list holding the given entries. getAll hands out a copy, so callers cannot change the stored
 * list, and destroy empties it. getPinyin serves the public pingYin field as the IndexItem value.
 * Only id has a setter; the other fields are read through getters.
 */
package com.galsaren.edaycome.modules.address.picker;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import utils.GsonUtils;

import index.IndexItem;

/**
 * 国家数据类
 */
public class Country implements IndexItem {
    private static final String TAG = "Country";

    private String id;
    private String countryCode;    // 国家代码
    private String countryNation;  //国家标识
    private String version;     //版本号
    private String enCountryName; //英文名称
    private String cnCountryName; //中文名称
    private String currency;      //货币
    private String addressLibrary; //地址库
    public String pingYin;  //拼音
    private String contrabandGoods; //国家违禁品
    private String supportCrossIds; //支持转运ID
    private String nationalFlag; //国旗

    private final Country country;

    public Country(Country country) {
        this.country = country;

    }

    private static ArrayList<Country> countries = new ArrayList<>();

    /**
     * Returns null for null or empty input; any other text is parsed by GsonUtils.fromJson2.
     */
    public static Country fromJson(String json) {
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.fromJson2(json, Country.class);
    }

    public static ArrayList<Country> getAll() {
        // A new list each call, so changes a caller makes do not reach the catalogue; the Country
        // objects inside are shared.
        return new ArrayList<>(countries);
    }

    /**
     * Clears the current list in place; a later load replaces it with a new list.
     */
    public static void destroy() {
        countries.clear();
    }

    public static void load(Context context, List<Country> list) {
        countries = new ArrayList<>();
        countries.addAll(list);
    }

    public String getAddressLibrary() {
        return addressLibrary;
    }

    public String getCnCountryName() {
        return cnCountryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryNation() {
        return countryNation;
    }

    public String getEnCountryName() {
        return enCountryName;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getPinyin() {
        return pingYin;
    }

    public String getSupportCrossIds() {
        return supportCrossIds;
    }

    public String getVersion() {
        return version;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }
}
