/*
 * Single bottom tab built from a title and a LottieAnimationView inflated from
 * bottom_tab_view_item. It has two looks: selected, with the selected colour and animateRes loaded
 * through Glide, and unselected, with the unselected colour and the staticRes image. The chainable
 * setters only store values (setTitle also sets the text), so the icon changes only when select or
 * refreshState runs. Every constructor ends in the four-argument one, which inflates the layout,
 * so titleView exists before any setter is called.
 */
package com.galsaren.edaycome.view.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.bumptech.glide.Glide;
import com.galsaren.edaycome.R;

public class TabItemView extends FrameLayout {


    public Context context;
    public TextView titleView;
    public LottieAnimationView animationView;

    public int animateRes;
    public int staticRes;
    public String tabName;

    public boolean selected = false;

    public int textSize;
    public int iconSize;
    public int selectedColor;
    public int unselectedColor;

    public TabItemView(Context context){
        this(context,null);
    }

    public TabItemView(Context context, AttributeSet attrs){
        this(context, attrs,0);
        this.context = context.getApplicationContext();
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr){
        this(context, attrs, defStyleAttr, 0);
        this.context = context.getApplicationContext();
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context.getApplicationContext();
        // Attributes are read through the application context; when the view is created from code,
        // attrs is null and every default below applies.
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs,R.styleable.TabItemView);
        // These defaults are raw pixel values, 10 for text and 40 for the icon, not dp.
        textSize = typedArray.getDimensionPixelSize(R.styleable.TabItemView_textSize,10);
        iconSize = typedArray.getDimensionPixelSize(R.styleable.TabItemView_iconSize,40);
        selectedColor = typedArray.getColor(R.styleable.TabItemView_selectedTextColor,this.getResources().getColor(R.color.colorPrimary));
        unselectedColor = typedArray.getColor(R.styleable.TabItemView_unSelectedTextColor,this.getResources().getColor(R.color.gray));
        // A missing resource attribute leaves 0, which showSelectedState rejects for animateRes.
        staticRes = typedArray.getResourceId(R.styleable.TabItemView_mTabStaticRes,0);
        animateRes = typedArray.getResourceId(R.styleable.TabItemView_mTabAnimateRes,0);
        tabName = typedArray.getString(R.styleable.TabItemView_tabName);
        typedArray.recycle();
        initView();
    }

    public final void initView(){
        // Inflating with attachToRoot false and then adding the view keeps the layout params the
        // item root declares.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_tab_view_item,this,false);
        titleView = view.findViewById(R.id.title);
        animationView = view.findViewById(R.id.tab_animation_view);
        animationView.setRenderMode(RenderMode.SOFTWARE);
        this.addView(view);
    }

    public TabItemView setAnimateRes(int animateRes) {
        this.animateRes = animateRes;
        return this;
    }
    public final void showSelectedState(){
        if(animateRes == 0){
            // Selecting a tab with no animation resource fails here with NullPointerException
            // instead of showing an empty icon.
            throw new NullPointerException("animation resource must be not empty");
        }
        titleView.setTextColor(selectedColor);
        // LottieAnimationView is an ImageView, so Glide sets the decoded resource on it as an
        // ordinary image target.
        Glide.with(context)
                .load(animateRes)
                .into(animationView);
    }

    public TabItemView setStaticRes(int staticRes) {
        this.staticRes = staticRes;
        return this;
    }

    public TabItemView setTitle(String title) {
        this.tabName = title;
        titleView.setText(title);
        return this;
    }

    public TabItemView select(boolean selected){
        // Stores the flag and redraws at once; BottomTabNavigation calls this for every tab on
        // each selection change.
        this.selected = selected;
        refreshState();
        return this;
    }

    public final void showUnselectedState(){
        titleView.setTextColor(unselectedColor);
        // Stops any running view animation before the static image replaces what Glide loaded.
        animationView.clearAnimation();
        animationView.setImageResource(staticRes);
    }

    public LottieAnimationView getTabLottieView() {
        return animationView;
    }

    public String getmTabName() {
        return tabName;
    }

    public void refreshState(){

        if(this.selected){
            showSelectedState();
        }else{
            showUnselectedState();
        }
    }

    public void setTabLottieView(LottieAnimationView tabLottieView) {
        // Only swaps the field; the view already inside this layout stays in place, and later
        // state changes go to the new reference.
        animationView = tabLottieView;
    }

    public void setmTabName(String tabName) {
        this.tabName = tabName;
    }
}
