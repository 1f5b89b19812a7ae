/*
 * Edits one box entry of a consolidation shipment: a box count, a total weight and three
 * dimensions, with a live volume readout. Text watchers on the weight and dimension fields, and
 * the plus/minus views, all lead to updateVolume, which recomputes the caption from the count and
 * the three dimensions. The intent's "type" extra decides the flow. Type 2 fills the fields from a
 * serialized BoxModel. Type 1, which is also the default when the extra is absent, opens a new box
 * list with the saved box. Any other type, such as the 0 the list screen sends, returns the box
 * through setResult. saveBox validates, rounds and packages the fields into a fresh BoxModel
 * before finishing.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.home.model.BoxModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.binding.DetailFormBinding;
import app.ui.titlebar.TitleBar;
import utils.DecimalInputLimiter;

public class ContainerConsolidationBoxAddActivity extends BaseActivity<DetailFormBinding> {
    /**
     * Holds the launch mode. The 0 here lasts only until onCreate replaces it with the intent
     * value, whose default is 1.
     */
    public Integer type = 0;
    /**
     * Set only in edit mode (type 2). saveBox reuses its id so the list screen replaces the
     * matching entry instead of appending a new one.
     */
    public BoxModel model;

    @Override
    public void initViews() {
        super.initViews();
        // Reads the type extra directly rather than the field. Type 2 shows the edit title and any
        // other value shows the add title; the right-hand text saves through saveBox.
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightTextColor(Color.parseColor("#28459A"))
                .setRightText("保存").setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveBox();
                    }
                })
                .setTitle(getIntent().getIntExtra("type", 1) == 2 ? "编辑" : "新增");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public DetailFormBinding createBinding() {
        return DetailFormBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 1);
        // phoneInput holds the box count. Leaving it while it is empty or "0" resets it to "1", so
        // the count is not left blank after focus moves on. Gaining focus puts the cursor at the
        // end of the text.
        binding.phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if ("".equals(binding.phoneInput.getText().toString()) || "0".equals(binding.phoneInput.getText().toString()))
                        binding.phoneInput.setText("1");
                } else binding.phoneInput.setSelection(binding.phoneInput.getText().toString().length());
            }
        });
        // This watcher is empty, so stepBoxCount calls updateVolume itself after changing the
        // count.
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // footerView adds one box and summaryView removes one, both through stepBoxCount.
        binding.footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepBoxCount(0);
            }
        });
        binding.summaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepBoxCount(1);
            }
        });
        // addressInput holds the total weight. Each edit is passed to DecimalInputLimiter with
        // argument 10 and then refreshes the volume, even though weight is not part of the volume
        // formula.
        binding.addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DecimalInputLimiter.limitInput(binding.addressInput, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateVolume();
            }
        });
        // hintView and noticeView step the weight up or down by one through stepWeight.
        binding.hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepWeight(0);
            }
        });
        binding.noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepWeight(1);
            }
        });
        // emailInput, noteInput and nameInput hold length, width and height. Each uses the same
        // limiter call and volume refresh as the weight field.
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DecimalInputLimiter.limitInput(binding.emailInput, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateVolume();
            }
        });
        binding.noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DecimalInputLimiter.limitInput(binding.noteInput, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateVolume();
            }
        });
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DecimalInputLimiter.limitInput(binding.nameInput, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateVolume();
            }
        });
        // Edit mode fills every field. Each setText fires that field's watcher, so updateVolume
        // runs several times but returns early until height, the last field set, is filled. At
        // that point the caption is recomputed with the box count, which replaces the single-box
        // volume written from a1.
        if (type == 2) {
            model = (BoxModel) getIntent().getSerializableExtra("model");
            binding.phoneInput.setText(String.valueOf(model.getBoxNum()));
            binding.addressInput.setText(String.format("%s", model.getBoxWeightTotal()));
            // a1 is the volume of one box, for example 50 × 40 × 30 = 60000. It becomes 0.06 after
            // the division by 1,000,000 and is then formatted with BaseApp.ratioFormat.
            double a1 = model.getLength() * model.getWidth() * model.getHeight();
            binding.captionView.setText(String.format("%sCBM", BaseApp.ratioFormat.format(a1 / 1000000)));
            binding.emailInput.setText(String.format("%s", model.getLength()));
            binding.noteInput.setText(String.format("%s", model.getWidth()));
            binding.nameInput.setText(String.format("%s", model.getHeight()));
        }
    }

    /**
     * Steps the count by one: op 0 adds and any other value subtracts. A result of 0 is bumped
     * back to 1, so decrementing "1" leaves "1" and incrementing "3" gives "4". Text that does not
     * parse as an integer, including an empty field, is replaced with "1".
     */
    public final void stepBoxCount(Integer op) {
        try {
            Integer count = Integer.valueOf(binding.phoneInput.getText().toString());
            count = op == 0 ? (count + 1) : (count - 1);
            if (count == 0) count = 1;
            binding.phoneInput.setText(String.valueOf(count));
            binding.phoneInput.setSelection(String.valueOf(count).length());
        } catch (Exception e) {
            binding.phoneInput.setText("1");
        }
        // Needed because the count field's own watcher is empty. Without this call the caption
        // would keep the old count.
        updateVolume();
    }

    /**
     * Uses the same stepping rule for the total weight, with doubles. "2.5" with op 1 gives "1.5",
     * and "1.0" with op 1 reaches 0 and becomes "1.0". Unparseable text becomes "1.0". The volume
     * is refreshed indirectly, because setText fires the weight field's watcher.
     */
    public final void stepWeight(Integer op) {
        String weight = binding.addressInput.getText().toString();
        try {
            Double count = Double.valueOf(weight);
            count = op == 0 ? (count + 1) : (count - 1);
            if (count == 0) count = 1.0;
            binding.addressInput.setText(String.valueOf(count));
            binding.addressInput.setSelection(String.valueOf(count).length());
        } catch (Exception e) {
            binding.addressInput.setText("1.0");
        }
    }

    /**
     * Recomputes the total volume as length × width × height × count, divided by 1,000,000 and
     * printed with six decimals plus a CBM suffix. If any of the four fields is empty, it returns
     * without touching the caption. Example: 50, 40, 30 and 2 boxes give 120000, shown as
     * 0.120000CBM.
     */
    public final void updateVolume() {
        String num = binding.phoneInput.getText().toString();
        if (TextUtils.isEmpty(num)) return;
        String length = binding.emailInput.getText().toString();
        if (TextUtils.isEmpty(length)) return;
        String width = binding.noteInput.getText().toString();
        if (TextUtils.isEmpty(width)) return;
        String high = binding.nameInput.getText().toString();
        if (TextUtils.isEmpty(high)) return;
        DecimalFormat df = new DecimalFormat("0.000000");
        double volume = Double.parseDouble(length) * Double.parseDouble(width) * Double.parseDouble(high);
        volume = volume * Integer.parseInt(num);
        binding.captionView.setText(String.format("%sCBM", df.format(volume / 1000000)));
    }

    /**
     * Validates in a fixed order and stops at the first problem with a toast. The count must be
     * present and above 0, then the weight must be present and above 0, then all three dimensions
     * must be present, then all three must be above 0.
     */
    public final void saveBox() {
        BoxModel boxModel = new BoxModel();
        String num = binding.phoneInput.getText().toString();
        if (TextUtils.isEmpty(num)) {
            showToast("请输入箱数");
            return;
        }
        if (Integer.parseInt(num) <= 0) {
            showToast("箱数必须大于0");
            return;
        }
        String totalWeight = binding.addressInput.getText().toString();
        if (TextUtils.isEmpty(totalWeight)) {
            showToast("请输入箱总重量");
            return;
        }
        if (Double.parseDouble(totalWeight) <= 0) {
            showToast("箱总重量必须大于0KG");
            return;
        }
        String length = binding.emailInput.getText().toString();
        String width = binding.noteInput.getText().toString();
        String high = binding.nameInput.getText().toString();
        if (TextUtils.isEmpty(length) || TextUtils.isEmpty(width) || TextUtils.isEmpty(high)) {
            showToast("请输入尺寸");
            return;
        }
        if (Double.parseDouble(length) <= 0 || Double.parseDouble(width) <= 0 || Double.parseDouble(high) <= 0) {
            showToast("长宽高必须大于0");
            return;
        }
        boxModel.setBoxNum(Integer.parseInt(num));
        // Values are rounded to two decimals and parsed back. The US symbols guarantee a '.'
        // separator, which Double.parseDouble requires, whatever the device locale. For example,
        // 12.3456 is stored as 12.35.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        boxModel.setBoxWeightTotal(Double.parseDouble(df.format(Double.valueOf(totalWeight))));
        boxModel.setLength(Double.parseDouble(df.format(Double.valueOf(length))));
        boxModel.setWidth(Double.parseDouble(df.format(Double.valueOf(width))));
        boxModel.setHeight(Double.parseDouble(df.format(Double.valueOf(high))));
        // An edited box keeps its original id. A new box takes the id the list screen passed, or 0
        // when none was given.
        if (model != null) {
            boxModel.setId(model.getId());
        } else {
            boxModel.setId(getIntent().getIntExtra("id", 0));
        }
        // Type 1 starts a fresh list screen holding just this box. Otherwise the box is returned
        // to the caller with result code -1, which is Activity.RESULT_OK, under the "model" extra
        // that the list's onActivityResult reads.
        if (type == 1) {
            ContainerConsolidationBoxListActivity.launchWithBox(this, boxModel);
        } else {
            Intent intent = new Intent(this, ContainerConsolidationBoxListActivity.class);
            intent.putExtra("model", boxModel);
            setResult(-1, intent);
        }
        finish();
    }
}
