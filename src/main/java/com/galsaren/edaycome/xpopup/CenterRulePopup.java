/*
 * Shows a centred agreement dialog whose body text carries two tappable links that open web pages,
 * and passes the two button taps to a RuleListener. onCreate builds the text and puts a
 * ClickableSpan and a blue ForegroundColorSpan over each of two fixed ranges, then wires the
 * buttons. setOnBtnClickListener must be called before either button is tapped, because both
 * handlers use listener without a check.
 */
package com.galsaren.edaycome.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.h5web.H5WebActivity;

import app.ui.page.PushMsgHelper;

public class CenterRulePopup extends CenterPopupView {
    /**
     * Stays null until setOnBtnClickListener is called.
     */
    public RuleListener listener;

    public CenterRulePopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_rule;
    }

    public interface RuleListener {
        void onConfirm(String hint);

        void onCancel();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView content = findViewById(R.id.content);
        Button confirm = findViewById(R.id.secondary);
        TextView cancel = findViewById(R.id.primary);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向您提供物流寄件等服务，我们需要收集您的设备信息，地理位置等信息。为了您能识别图片地址、上传托寄物照片、上传增值服务签单照片，我们需要获取您的相册权限以及相机权限。您可阅读《服务协议》和《隐私政策》了解详细信息，如您同意，请点击“同意”开始接受我们的服务。");
        // 125..131 and 132..138 are fixed char offsets into the literal above. Rewording the text
        // shifts the linked titles, so these ranges and the colour spans below must move with it.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // PushMsgHelper.serveUrl is read when the link is tapped, not when the popup is
                // built, so a later change to that field is picked up.
                H5WebActivity.redirectTo(getContext(), PushMsgHelper.serveUrl);
            }
        }, 125, 131, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Like the first link, it reads PushMsgHelper.privacyUrl at tap time and opens it
                // in H5WebActivity.
                H5WebActivity.redirectTo(getContext(), PushMsgHelper.privacyUrl);
            }
        }, 132, 138, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), 125, 131, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), 132, 138, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the two links would show in blue but do nothing when tapped.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // View secondary calls onCancel and view primary calls onConfirm(null). This class does
        // not call dismiss() for either of them.
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(null);
            }
        });
    }

    public void setOnBtnClickListener(RuleListener listener) {
        this.listener = listener;
    }

}
