/*
 * Shows an image tile with a delete icon, inflated from the item_img layout. At construction it
 * reads a drawable reference from attributes and displays it, unless the value is the sentinel.
 * The getters and setters expose the two image views so callers can handle clicks or swap images.
 */
package com.galsaren.edaycome.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galsaren.edaycome.R;

public class CustomImageLayout extends RelativeLayout {


    public View rootView;
    public Context context;

    public ImageView img;

    public ImageView deleteView;

    public int imgId;

    public TypedArray typedArray;

    public CustomImageLayout(Context context) {
        this(context, null);
        this.context = context;

    }

    public CustomImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public CustomImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_img, this,true);

        img = rootView.findViewById(R.id.iv_img);

        deleteView = rootView.findViewById(R.id.iv_delete);

        typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.CustomImageLayout);
        // 10000 marks that no image attribute was given
        imgId = typedArray.getResourceId(0, 10000);
        refreshImage();
    }

    /**
     * Ids equal to 10000 are ignored, which leaves both the field and the displayed image
     * unchanged. Any other id is stored and shown.
     */
    public void setImgId(int imgId) {
        if (imgId != 10000) {
            this.imgId = imgId;
            img.setImageResource(imgId);
        }
    }
    /**
     * Reapplies the stored id, for example after imgId was changed directly through the public
     * field.
     */
    public final void refreshImage() {
        setImgId(imgId);
    }

    public ImageView getIv_delete() {
        return deleteView;
    }

    public ImageView getIv_img() {
        return img;
    }

    /**
     * These setters only replace the field references. The new view is not added to the hierarchy,
     * so the getters can then return a view that is not on screen.
     */
    public void setIv_delete(ImageView deleteView) {
        this.deleteView = deleteView;
    }

    public void setIv_img(ImageView img) {
        this.img = img;
    }
}
