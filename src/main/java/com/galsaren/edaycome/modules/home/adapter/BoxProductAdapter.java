/*
 * Binds each BoxProductModel row: a selection mark, a rounded image, a name cut to eight
 * characters, the declared price and an editable count. The minus and plus buttons write the count
 * to the model and to the field, and the field's watcher parses the text back into the model, so
 * tapped and typed changes end in the same place. The watcher is stored in the field's tag and
 * removed on the next bind of the recycled view, which keeps each row's listener tied to its own
 * model. The selection toggle is handled inside the row, while delete and edit are left to the
 * host.
 */
package com.galsaren.edaycome.modules.home.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.modules.home.model.BoxProductModel;
import com.galsaren.edaycome.R;

import java.util.List;

import utils.ImageLoader;

public class BoxProductAdapter extends BaseQuickAdapter<BoxProductModel, BaseViewHolder> {

    public BoxProductAdapter(int layoutResId, List<BoxProductModel> data) {
        super(layoutResId, data);
        // Taps on delete and edit reach the base adapter's child-click listener, which the caller
        // sets.
        addChildClickViewIds(R.id.tv_delete, R.id.tv_edit);
    }

    @Override
    public void convert(BaseViewHolder holder, final BoxProductModel model) {
        //商品
        holder.setImageResource(R.id.iv_sel, model.isSel() ? R.drawable.sel_true : R.drawable.sel_false);
        ImageLoader.loadRoundedImage(getContext(), model.getCllProductImgUrl(), (ImageView) holder.getView(R.id.iv_logo),5);
        // Names longer than eight characters are cut, e.g. a ten-character name keeps its first
        // eight characters plus "...". The name must not be null.
        String name = (model.getCllProductName().length() > 8 ? (model.getCllProductName().substring(0, 8) + "...")
                : model.getCllProductName());
        holder.setText(R.id.tv_name, name);

        // The declared value is a string and is shown as stored, after a yuan sign.
        holder.setText(R.id.tv_price, "￥" + model.getCllProductDeclared());
        //减号点击
        holder.getView(R.id.tv_subtract).setOnClickListener(v -> {
            // Tapping cannot take the count below 1; at 1 the tap is ignored.
            int num = model.getCllProductNum() - 1;
            if (num == 0)
                return;
            model.setCllProductNum(num);
            // This setText fires the watcher, which stores the same parsed count again.
            holder.setText(R.id.tv_num, String.valueOf(model.getCllProductNum()));
        });
        //加号点击
        holder.getView(R.id.tv_add).setOnClickListener(v -> {
            int num = model.getCllProductNum() + 1;
            model.setCllProductNum(num);
            holder.setText(R.id.tv_num, String.valueOf(model.getCllProductNum()));
        });
        //数量修改
        EditText etNum = (EditText) holder.getView(R.id.tv_num);
        //移除之前的监听
        if (etNum.getTag() instanceof TextWatcher)
            etNum.removeTextChangedListener((TextWatcher)etNum.getTag());
        // Set while no watcher is attached, so the bind itself writes nothing into the model.
        holder.setText(R.id.tv_num, String.valueOf(model.getCllProductNum()));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or "0" becomes 1. The setText re-enters this watcher once with "1". A value
                // beyond int range is ignored and the count stays as it was.
                if (TextUtils.isEmpty(s.toString()) || s.toString().equals("0")) {
                    model.setCllProductNum(1);
                    holder.setText(R.id.tv_num, "1");
                    return;
                }
                try {
                    // Nothing else on the row depends on the count, so only the model is updated.
                    model.setCllProductNum(Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    return;
                }
            }
        };
        etNum.addTextChangedListener(textWatcher);
        // Kept so it can be removed when this view is bound again.
        etNum.setTag(textWatcher);

        //选择按钮点击
        holder.getView(R.id.iv_sel).setOnClickListener(v -> {
            // Flips only this model's flag and redraws just this icon; the list is not notified.
            model.setSel(!model.isSel());
            holder.setImageResource(R.id.iv_sel, model.isSel() ? R.drawable.sel_true : R.drawable.sel_false);
        });

    }

}
