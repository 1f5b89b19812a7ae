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
        int res = 2131230864;
        switch (this.type){
            case "home":
                res = 2131230866;
                break;
            case "order":
                res = 2131230870;
                break;
            case "messages":
                break;
            case "Account":
                res = 2131230868;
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
        int res = R.drawable.ic_home;
        switch (this.type){
            case "home":
                break;
            case "order":
                res = R.drawable.ic_order;
                break;
            case "messages":
                res = 2131230865;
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
