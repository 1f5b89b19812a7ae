/*
 * Builds a compound input row from the custom_edittext layout, with an edit box, an SMS button and
 * a country-code label. The constructor reads styled attributes into public fields, and
 * applyConfig then pushes those fields onto the child views. Each setter stores its value before
 * updating its view, so the fields and the views stay in step and applyConfig can be rerun after a
 * field changes. Focus changes on the edit box swap the container's background between a focused
 * drawable and a normal one.
 */
package com.galsaren.edaycome.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaren.edaycome.R;

public class CustomEditTextLayout extends LinearLayout implements View.OnFocusChangeListener {

    public LinearLayout containerLayout;
    public EditText editText;
    public Button smsButton;
    public TextView countryCode;
    public View rootView;
    public Context context;

    /**
     * The one- and two-argument constructors delegate down to the three-argument one, which does
     * all the inflation and attribute reading.
     */
    public CustomEditTextLayout(Context context) {
        this(context, null);
        this.context = context;
    }

    public TypedArray typedArray;

    public Boolean smsButtonVisible;

    public Boolean countryCodeVisible;

    public int inputType;

    public int editTextHeight = 0;

    public String text;

    public boolean focusable;

    public String passwordHint;

    public CustomEditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public CustomEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Converting 0 dip always gives 0 pixels, so the default height is 0, which
        // setEditTextHeight takes to mean "keep the height from the layout XML".
        editTextHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        // With attachToRoot true, inflate returns this view itself, so rootView is this layout and
        // the lookups below search the inflated children.
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_edittext, this, true);
        containerLayout = rootView.findViewById(R.id.lv_edittext);
        editText = rootView.findViewById(R.id.et_et);
        smsButton = rootView.findViewById(R.id.send_btn);
        countryCode = rootView.findViewById(R.id.country_code_tv);
        // The numeric indexes are positions in the CustomEditTextLayout styleable. When an
        // attribute is unset, the button and the label stay hidden, focusable stays true, the
        // input type is 0 (plain text) and the hint is null.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextLayout);
        editTextHeight = (int) typedArray.getDimension(1,editTextHeight);
        smsButtonVisible = typedArray.getBoolean(5, false);
        countryCodeVisible = typedArray.getBoolean(4, false);
        focusable = typedArray.getBoolean(0, true);
        passwordHint = typedArray.getString(2);
        inputType = typedArray.getInteger(3, 0);
        // Registering this view is what lets focus drive the background swap in onFocusChange.
        editText.setOnFocusChangeListener(this);
        applyConfig();
    }

     /**
      * The height is in pixels, and 0 is skipped. Any other value replaces the edit box's layout
      * params with width 0 and weight 1, so its width is shared by weight inside its LinearLayout
      * parent, and any margins from XML are dropped.
      */
     private void setEditTextHeight(int height) {
        if(height != 0) {
            editTextHeight = height;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, editTextHeight,1);
            editText.setLayoutParams(layoutParams);
        }
     }

      private void setPasswordHideText(String hint) {
        passwordHint = hint;
        editText.setHint(hint);
      }

      /**
       * No attribute fills text, so on construction applyConfig passes null here.
       */
      private void setPasswordText(String text) {
        this.text = text;
        editText.setText(text);
      }

      public final void setEditTextFocusable(boolean focusable) {
        this.focusable = focusable;
        if(focusable) {
            editText.setFocusable(true);
        } else {
            editText.setFocusable(false);
        }
      }

      /**
       * Maps inputType: 1 gives a numeric keyboard, 2 gives text with the visible-password
       * variation, so characters are not masked, and any other value, including the default 0,
       * gives plain text.
       */
      public final void applyConfig() {
        switch (inputType) {
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
         setEditTextHeight(editTextHeight);
         setSmsButtonVisible(smsButtonVisible);
         setCountryCodeVisible(countryCodeVisible);
         setPasswordText(text);
         setPasswordHideText(passwordHint);
         setEditTextFocusable(focusable);
      }

     /**
      * The Boolean parameter is unboxed in the if, so callers must pass a non-null value. The
      * constructor always supplies one from getBoolean.
      */
     public final void setCountryCodeVisible(Boolean countryCodeVisible) {
        this.countryCodeVisible = countryCodeVisible;
        if(countryCodeVisible) {
            countryCode.setVisibility(VISIBLE);
        } else {
            countryCode.setVisibility(GONE);
        }
     }
    public final void setSmsButtonVisible(Boolean smsButtonVisible) {
        this.smsButtonVisible = smsButtonVisible;
        if(smsButtonVisible) {
            smsButton.setVisibility(VISIBLE);
        } else {
            smsButton.setVisibility(GONE);
        }
    }

    public TextView getCountryCode() {
        return countryCode;
    }

    public EditText getEditText() {
        return editText;
    }

    public Button getSMSButton() {
        return smsButton;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            containerLayout.setBackgroundResource(R.drawable.shape_edittext_focused);
        }else {
            containerLayout.setBackgroundResource(R.drawable.shape_edittext_normal);
        }
    }


}
