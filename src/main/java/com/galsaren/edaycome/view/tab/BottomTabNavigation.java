/*
 * Lays out one TabItemView per TabInfo in a horizontal row, with equal-weight spacers before,
 * between and after the tabs. Single selection is kept by the tab type stored in each view's tag.
 * setTabItems builds the row and clicks the first tab when nothing has been selected yet. onClick
 * marks the clicked tab selected, deselects every other tab, and reports each change to the
 * listener. The listener must be set before setTabItems, because a click with no listener is
 * ignored and the first tab then stays unselected.
 */
package com.galsaren.edaycome.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.ArrayList;
import java.util.List;

import navigation.TabInfo;

public class BottomTabNavigation extends LinearLayout implements View.OnClickListener{

    public OnTabChangeListener tabChangeListener;
    public List<TabInfo> tabs = new ArrayList<>();
    /**
     * Holds the type of the selected tab; "none" means no selection has happened yet, which is
     * what triggers the automatic first click in setTabItems.
     */
    public String selectedTag = "none";
    public Context context;

    public BottomTabNavigation(Context context) {
        this(context,null);
    }

    public BottomTabNavigation(Context context,  AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BottomTabNavigation(Context context, AttributeSet attrs,int defStyleAttr){
        this(context, attrs, defStyleAttr, 0);
    }

    public BottomTabNavigation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        setOrientation(HORIZONTAL);

    }

    private Space getSpaceView(){
        Space spaceView = new Space(context);
        // Zero width with weight 1 makes all spacers share the leftover width equally, so the tabs
        // spread evenly.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1f);
        spaceView.setLayoutParams(layoutParams);
        return spaceView;
    }

    public void setTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    public TabItemView getIndexTabItemView(){
        // Child 0 is a spacer, so child 1 is the first tab view.
        return (TabItemView) this.getChildAt(1);
    }

    public TabItemView getMessageTabItemView(){
        // Spacers sit at even indexes, so child 5 is the third tab view: 0 spacer, 1 first tab, 2
        // spacer, 3 second tab, 4 spacer, 5 third tab.
        return (TabItemView) this.getChildAt(5);
    }


    @Override
    public void onClick(View v) {
        if(v.getTag() == null)return;
        String currTag = (String) v.getTag();
        // Clicking the already selected tab does nothing, except "home", which is selected and
        // reported again on every click.
        if(currTag.equals(selectedTag) && !selectedTag.equals("home"))return;
        if(this.tabChangeListener==null)return;
        this.selectedTag = currTag;
        for (int i = 0; i < tabs.size(); i++) {
            if(currTag.equals(tabs.get(i).getTabType())){
                TabItemView tabView = (TabItemView) v;
                tabView.select(true);
                this.tabChangeListener.onTabSelected(tabView);
            }else{
                // tab views sit at odd indexes, between the spacers
                TabItemView tabView = (TabItemView) getChildAt(i*2+1);
                tabChangeListener.onTabDeselected(tabView);
                tabView.select(false);
            }
        }
    }

    public void setTabItems(List<TabInfo> tabInfos){
        removeAllViews();
        // The list is kept even when it is null or empty, so onClick then loops over nothing.
        tabs = tabInfos;
        if(tabInfos == null || tabInfos.size()==0 )return;
        this.addView(getSpaceView());
        for (int i = 0; i < tabInfos.size(); i++) {
            TabInfo tabInfo = tabInfos.get(i);
            TabItemView tabItemView = new TabItemView(context)
                    .setTitle(tabInfo.getName())
                    .setStaticRes(tabInfo.getStaticRes())
                    .setAnimateRes(tabInfo.getAnimateRes());
            tabItemView.setOnClickListener(this);
            tabItemView.setTag(tabInfo.getTabType());
            this.addView(tabItemView);
            this.addView(getSpaceView());
        }
        // Once any tab has been selected, rebuilding the row selects nothing automatically.
        if(selectedTag.equals("none")){
            TabItemView homeTabView = (TabItemView) getChildAt(1);
            homeTabView.performClick();
        }
    }


    public interface OnTabChangeListener{
        void onTabSelected(TabItemView t);
        void onTabDeselected(TabItemView t);
    }
}
