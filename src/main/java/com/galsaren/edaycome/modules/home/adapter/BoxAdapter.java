/*
 * Binds each BoxModel row of a list: it shows the box id, a volume in cubic metres derived from
 * the box count, and a total weight, and lets the user change the count with minus and plus
 * buttons or by typing it into the count field. The buttons write the new count to the model and
 * then to the field. The field's text watcher parses that text back into the model and recomputes
 * the volume, so both paths end in the watcher. The watcher is kept in the field's tag so that a
 * recycled row drops the listener bound to its previous model before a new one is attached.
 */
package com.galsaren.edaycome.modules.home.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsaren.edaycome.modules.home.model.BoxModel;
import com.galsaren.edaycome.R;

import java.text.DecimalFormat;
import java.util.List;

public class BoxAdapter extends BaseQuickAdapter<BoxModel, BaseViewHolder> {

    public BoxAdapter(int layoutResId, List<BoxModel> data) {
        super(layoutResId, data);
        // Taps on these two views are reported through the base adapter's child-click listener,
        // which is set by whoever creates the adapter.
        addChildClickViewIds(R.id.tv_delete, R.id.tv_edit);
    }

    /**
     * One instance is shared by every row. Six decimals keep small volumes visible, e.g. 0.012
     * prints as 0.012000.
     */
    public final DecimalFormat volFormat = new DecimalFormat("0.000000");
    public final DecimalFormat weightFormat = new DecimalFormat("0.00");

    /**
     * Runs on every bind, including binds of recycled holders, so every listener is replaced each
     * time and closes over the current model.
     */
    @Override
    public void convert(BaseViewHolder holder, final BoxModel model) {
        //BOX
        holder.setText(R.id.tv_name, String.valueOf(model.getId()));
        // Volume is computed from the current count on bind and on each count change, e.g. 50 x 40 x 30 x 2 boxes =
        // 120000, divided by 1,000,000 and shown as 0.120000CBM.
        double vol = model.getLength() * model.getWidth() * model.getHeight() * model.getBoxNum();
        holder.setText(R.id.tv_volume, volFormat.format(vol /1000000) + "CBM");
        // E.g. a stored total of 12.5 prints as 12.50KG.
        holder.setText(R.id.tv_weight, weightFormat.format(model.getBoxWeightTotal()) + "KG");
        //减号点击
        holder.getView(R.id.tv_subtract).setOnClickListener(v -> {
            // The count stops at 1: from 1 the next value would be 0, and the tap is ignored.
            int num = model.getBoxNum() - 1;
            if (num == 0)
                return;
            model.setBoxNum(num);
            // Setting the text fires the watcher below, which reads the count back and refreshes
            // the volume; the plus button relies on the same path.
            holder.setText(R.id.tv_num, String.valueOf(model.getBoxNum()));
        });
        //加号点击
        holder.getView(R.id.tv_add).setOnClickListener(v -> {
            // No upper limit is checked here.
            int num = model.getBoxNum() + 1;
            model.setBoxNum(num);
            holder.setText(R.id.tv_num, String.valueOf(model.getBoxNum()));
        });
        //数量修改
        EditText etNum = (EditText) holder.getView(R.id.tv_num);
        //移除之前的监听
        if (etNum.getTag() instanceof TextWatcher)
            etNum.removeTextChangedListener((TextWatcher)etNum.getTag());
        // Runs after the old watcher is removed and before the new one is added, so showing this
        // row's count runs no watcher and writes into no model.
        holder.setText(R.id.tv_num, String.valueOf(model.getBoxNum()));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or "0" is reset to 1. The setText below fires this watcher again
                // with "1". A number beyond int range is ignored and the count stays as it was.
                if (TextUtils.isEmpty(s.toString()) || s.toString().equals("0")) {
                    model.setBoxNum(1);
                    holder.setText(R.id.tv_num, "1");
                    return;
                }
                int num;
                try {
                    // Leading zeros parse, e.g. "07" gives 7, while the field keeps its text as
                    // typed.
                    num = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                model.setBoxNum(num);
                double total = model.getLength() * model.getWidth() * model.getHeight() * model.getBoxNum();
                // Only the volume is refreshed here; the weight keeps the text written at bind
                // time.
                holder.setText(R.id.tv_volume, volFormat.format(total /1000000) + "CBM");
            }
        };
        etNum.addTextChangedListener(textWatcher);
        // Stored so the next bind of this view can find this watcher and remove it.
        etNum.setTag(textWatcher);

    }
}
