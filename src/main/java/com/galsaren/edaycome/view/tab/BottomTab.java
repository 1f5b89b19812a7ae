/*
 * Supplies the label, tab type and the two drawable ids for one bottom navigation tab. It picks
 * the drawables by matching the type string exactly and case-sensitively, so "Account" is
 * capitalised while "home", "order" and "messages" are lowercase. BottomTabNavigation stores the
 * type as each view's tag and uses it as the selection key. A null type throws
 * NullPointerException at either switch.
 */
package com.galsaren.edaycome.view.tab;

import com.galsaren.edaycome.R;

import navigation.TabInfo;

public class BottomTab implements TabInfo {

    private String name;
    private String type;

    public BottomTab(String name,String type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public int getAnimateRes() {
        // Starts from the customer-service drawable, so "messages" and any unmatched type keep it.
        int res = R.drawable.btn_customerservice;
        switch (this.type){
            case "home":
                res = R.drawable.btn_home;
                break;
            case "order":
                res = R.drawable.btn_order;
                break;
            case "messages":
                break;
            case "Account":
                res = R.drawable.btn_me;
                break;
        }
        return res;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getStaticRes() {
        // Starts from the home icon, so "home" and any unmatched type get it; for example,
        // "account" in lowercase yields ic_home.
        int res = R.drawable.ic_home;
        switch (this.type){
            case "home":
                break;
            case "order":
                res = R.drawable.ic_order;
                break;
            case "messages":
                res = R.drawable.btn_customerservice_nor;
                break;
            case "Account":
                res = R.drawable.ic_me;
                break;
        }
        return res;

    }

    @Override
    public String getTabType() {
        return this.type;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
