/*
 * Shows a form for one item, with three yes/no radio groups and name, price, quantity and weight
 * fields, used to add or edit both shop items and templates. launch passes the item as JSON along
 * with an isTemplate flag, and onCreate treats a non-empty JSON extra as edit mode and fills the
 * form from it. The radio listeners keep charged, liquid and powder in step with the UI.
 * onSaveClick validates the fields, copies them into item, then stores it locally through
 * saveLocalItem, sends it to the server through updateItem or addItem, or does both. The server
 * paths close the screen only on success.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import app.api.ApiRequests;
import response.ApiResponse;
import app.ui.page.PushMsgHelper;
import app.ui.titlebar.TitleBar;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BasePopupView;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.home.model.ItemInformationModel;
import com.galsaren.edaycome.modules.home.model.SysGroupModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import network.ProgressSubscriber;
import toast.ToastUtils;
import utils.DateUtils;
import utils.GsonUtils;
import utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemInformationActivity extends BaseActivity {
    /**
     * The item being edited or built: decoded from the intent in edit mode, otherwise a fresh
     * model, and filled in by onSaveClick before any save.
     */
    public ItemInformationModel item;
    /**
     * True only when the intent carried non-empty item JSON; it selects the update branch in
     * onSaveClick.
     */
    public boolean isEdit;
    public String unit = "";
    /**
     * 1 when the first button of its radio group is chosen and 0 otherwise; liquid and powder
     * follow the same rule, and all three are written into item on save.
     */
    public int charged = 0;
    public int liquid = 0;
    public int powder = 0;

    /**
     * Read from the intent; together with isEdit and switchFlag it decides whether a save goes to
     * updateItem, to addItem or only to local storage.
     */
    public boolean isTemplate;

    /**
     * When checked for a new item, onSaveClick also sends the item to the server through addItem.
     */
    public SwitchCompat switchFlag;
    public LinearLayout lyAddTemplate;

    public static void launch(Context context, boolean isTemplate, ItemInformationModel item) {
        Intent intent = new Intent(context, ItemInformationActivity.class);
        // A null item gives a null extra, which onCreate reads as add mode.
        intent.putExtra(PushMsgHelper.itemKey, item != null ? GsonUtils.toJson2(item) : null);
        intent.putExtra("isTemplate", isTemplate);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this)
                .setLeftIcon(R.mipmap.icon_back)
                .setLeftClickListener(this::onBackClick)
                .setTitle("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switchFlag = findViewById(R.id.sw_switch);
        RadioGroup rgCharged = findViewById(R.id.chargedRg);
        RadioButton rbCharged0 = findViewById(R.id.charged1);
        RadioButton rbCharged1 = findViewById(R.id.charged2);

        RadioGroup rgLiquid = findViewById(R.id.liquidRg);
        RadioButton rbLiquid1 = findViewById(R.id.liquid1);
        RadioButton rbLiquid2 = findViewById(R.id.liquid2);

        RadioGroup rgPowder = findViewById(R.id.powderRg);
        RadioButton rbPowder1 = findViewById(R.id.powder1);
        RadioButton rbPowder2 = findViewById(R.id.powder2);

        EditText edtChineseName = findViewById(R.id.edt_chinese_name);
        EditText edtItemPrice = findViewById(R.id.edt_item_price);

        lyAddTemplate = findViewById(R.id.ly_addTemplate);

        EditText edtItemQuantity = findViewById(R.id.edt_item_quantity);
        EditText edtItemWeight = findViewById(R.id.edt_item_weight);

        Button btnSave = findViewById(R.id.btn_save);

        // Starts the unit request before the intent is read, so the loading popup shows while the
        // form is being filled.
        getUnitTagList();

        isTemplate = getIntent().getBooleanExtra("isTemplate", false);
        String dataStr = getIntent().getStringExtra(PushMsgHelper.itemKey);
        // Edit mode is chosen purely by the presence of non-empty JSON under
        // PushMsgHelper.itemKey.
        if (!TextUtils.isEmpty(dataStr)) {
            isEdit = true;
            item = GsonUtils.fromJson2(dataStr, ItemInformationModel.class);
            charged = item.getIfCharged();
            liquid = item.getIfLiquid();
            powder = item.getIfPowder();
            // A flag of 1 checks the first button and any other value checks the second; the
            // listeners are attached only at the end of onCreate, so these calls don't recolor the
            // buttons.
            if (charged == 1) {
                rbCharged0.setChecked(true);
                rbCharged1.setChecked(false);
            } else {
                rbCharged0.setChecked(false);
                rbCharged1.setChecked(true);
            }
            if (liquid == 1) {
                rbLiquid1.setChecked(true);
                rbLiquid2.setChecked(false);
            } else {
                rbLiquid1.setChecked(false);
                rbLiquid2.setChecked(true);
            }
            if (powder == 1) {
                rbPowder1.setChecked(true);
                rbPowder2.setChecked(false);
            } else {
                rbPowder1.setChecked(false);
                rbPowder2.setChecked(true);
            }
            edtChineseName.setText(item.getProductNameCn());
            edtItemPrice.setText(String.valueOf(item.getProductPrice()));
            edtItemQuantity.setText(String.valueOf(item.getProductNum()));
            edtItemWeight.setText(String.valueOf(item.getWeight()));
            unit = item.getUnit();
            // An existing item hides the add-to-template row.
            lyAddTemplate.setVisibility(View.GONE);
        } else {
            isEdit = false;
            item = new ItemInformationModel();

            // A new template checks the switch and hides the row, so onSaveClick takes the addItem
            // branch without saving locally.
            if (isTemplate && !isEdit) {
                switchFlag.setChecked(true);
                lyAddTemplate.setVisibility(View.GONE);
            } else {
                lyAddTemplate.setVisibility(View.VISIBLE);
            }
        }

        rgCharged.setOnCheckedChangeListener((group, checkedId) -> onChargedChanged(rbCharged0, rbCharged1, group, checkedId));
        rgLiquid.setOnCheckedChangeListener((group, checkedId) -> onLiquidChanged(rbLiquid1, rbLiquid2, group, checkedId));
        rgPowder.setOnCheckedChangeListener((group, checkedId) -> onPowderChanged(rbPowder1, rbPowder2, group, checkedId));
        btnSave.setOnClickListener(v -> onSaveClick(edtChineseName, edtItemPrice, edtItemQuantity, edtItemWeight, v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_item_information;
    }

    private void onBackClick(View v) {
        finish();
    }

    /** The typed value, or 0 for text that is no number, such as a lone "." or a count past int range. */
    private static double typedNumber(String text, boolean whole) {
        try {
            // With whole set, "12" gives 12.0 but "1.5" throws and gives 0; with whole unset,
            // "1.5" parses as 1.5.
            return whole ? Integer.parseInt(text) : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void onSaveClick(EditText edtChineseName, EditText edtItemPrice, EditText edtItemQuantity, EditText edtItemWeight, View v) {
        // Checks run in order and stop at the first failure with a toast: name present, price
        // present and above zero, quantity present and nonzero, weight present and nonzero.
        if (TextUtils.isEmpty(edtChineseName.getText().toString().trim())) {
            ToastUtils.showToast("");
            return;
        }
        if (TextUtils.isEmpty(edtItemPrice.getText().toString().trim().replace("", ""))) {
            ToastUtils.showToast("");
            return;
        }
        if (typedNumber(edtItemPrice.getText().toString().trim(), false) <= 0) {
            ToastUtils.showToast("");
            return;
        }
        if (TextUtils.isEmpty(edtItemQuantity.getText().toString().trim())) {
            ToastUtils.showToast("");
            return;
        } else {
            if (typedNumber(edtItemQuantity.getText().toString().trim(), true) == 0) {
                ToastUtils.showToast("");
                return;
            }
        }
        if (TextUtils.isEmpty(edtItemWeight.getText().toString().trim().replace("", "")) || typedNumber(edtItemWeight.getText().toString().trim(), false) == 0) {
            ToastUtils.showToast("");
            return;
        }
        Log.e("onClick: ", item.getLocalId() + "");
        // 0 means the item has no local id yet; it takes DateUtils.now() so that saveLocalItem can
        // later find and replace it.
        if (item.getLocalId() == 0) {
            item.setLocalId(DateUtils.now());
        }
        item.setIfCharged(charged);
        item.setIfLiquid(liquid);
        item.setIfPowder(powder);
        item.setProductNameCn(edtChineseName.getText().toString().trim());
        item.setProductNameEn("");
        // These parses can't throw here: the checks above already parsed the same trimmed text,
        // and a failed parse would have given 0 and stopped the save.
        item.setProductPrice(Double.parseDouble(edtItemPrice.getText().toString().trim()));
        item.setProductNum(Integer.parseInt(edtItemQuantity.getText().toString().trim()));
        item.setWeight(Double.parseDouble(edtItemWeight.getText().toString().trim()));
        item.setUnit("");
        // Editing a template updates it on the server, while editing a shop item only rewrites the
        // local copy. A new item with the switch on is saved locally (unless it is a template) and
        // then added on the server; with the switch off it is only saved locally. The local-only
        // paths finish right away, and the server paths finish in onNext.
        if (isEdit) {
            if (isTemplate) { //is template item
                updateItem();
            } else { //is shop item
                saveLocalItem();
                finish();
            }
        } else {
            if (switchFlag.isChecked()) {
                if (!isTemplate) {
                    saveLocalItem();
                }
                addItem();
            } else {
                saveLocalItem();
                finish();
            }
        }
    }

    private void onChargedChanged(RadioButton rbCharged1, RadioButton rbCharged2, RadioGroup group, int checkedId) {
        // Compares against the first button's id; any other id, including -1 from a cleared group,
        // takes the 0 branch and highlights the second button.
        if (checkedId == R.id.charged1) {
            rbCharged1.setTextColor(getResources().getColor(R.color.theme));
            rbCharged2.setTextColor(getResources().getColor(R.color.black_4));
            charged = 1;
        } else {
            rbCharged1.setTextColor(getResources().getColor(R.color.black_4));
            rbCharged2.setTextColor(getResources().getColor(R.color.theme));
            charged = 0;
        }
    }

    private void onLiquidChanged(RadioButton rbLiquid1, RadioButton rbLiquid2, RadioGroup group, int checkedId) {
        if (checkedId == R.id.liquid1) {
            rbLiquid1.setTextColor(getResources().getColor(R.color.theme));
            rbLiquid2.setTextColor(getResources().getColor(R.color.black_4));
            liquid = 1;
        } else {
            rbLiquid1.setTextColor(getResources().getColor(R.color.black_4));
            rbLiquid2.setTextColor(getResources().getColor(R.color.theme));
            liquid = 0;
        }
    }

    private void onPowderChanged(RadioButton rbPowder1, RadioButton rbPowder2, RadioGroup group, int checkedId) {
        if (checkedId == R.id.powder1) {
            rbPowder1.setTextColor(getResources().getColor(R.color.theme));
            rbPowder2.setTextColor(getResources().getColor(R.color.black_4));
            powder = 1;
        } else {
            rbPowder1.setTextColor(getResources().getColor(R.color.black_4));
            rbPowder2.setTextColor(getResources().getColor(R.color.theme));
            powder = 0;
        }
    }

    /**
     * get the unit tag list
     */
    public final void getUnitTagList() {
        // The popup is dismissed in both onNext and onError. onNext gathers each group's unit into
        // a list that stays local to the callback.
        loadingPopup.show();
        ProgressSubscriber<List<SysGroupModel>> subscriber = new ProgressSubscriber<List<SysGroupModel>>(this) {
            @Override
            public void onNext(List<SysGroupModel> data) {
                loadingPopup.dismiss();
                List<String> tagLabels = new ArrayList<>();
                for (SysGroupModel model : data) {
                    tagLabels.add(model.getUnit());
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        // Registered with addSubscription before subscribing, as the other requests in this
        // activity are.
        addSubscription(subscriber);
        ApiRequests.getSysGroups("measuring_unit").subscribe(subscriber);
    }

    /**
     * update template
     */
    public final void updateItem() {
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> data) {
                // On success the server message is toasted and the screen closes; on error the
                // popup closes, super.onError handles the throwable and the form stays open.
                loadingPopup.dismiss();
                ToastUtils.showToast(data.getRespMsg());
                ItemInformationActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.updateProduct(item).subscribe(subscriber);
    }

    /**
     * add template
     */
    public final void addItem() {
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> subscriber = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> data) {
                // For a new shop item saveLocalItem has already run, so the local copy remains
                // even if this request fails.
                loadingPopup.dismiss();
                ToastUtils.showToast(data.getRespMsg());
                ItemInformationActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests.addProduct(item).subscribe(subscriber);
    }

    /**
     * save shop item to local
     */
    public final void saveLocalItem() {
        // The list lives in SpUtil under PushMsgHelper.itemKey, the same key the intent uses; a
        // missing value falls back to an empty JSON list so the first save works.
        String dataJson = SpUtil.getString(PushMsgHelper.itemKey, GsonUtils.toJson2(new ArrayList<ItemInformationModel>()));
        List<ItemInformationModel> items = (List<ItemInformationModel>) GsonUtils.fromJsonType(dataJson, new TypeToken<ArrayList<ItemInformationModel>>() {
        }.getType());
        for (int i = 0; i < items.size(); i++) {
            // An entry with the same localId is removed so the saved item takes its place; the new
            // copy is appended, so an edited item moves to the end of the list.
            if (items.get(i).getLocalId() == item.getLocalId()) {
                items.remove(i);
            }
        }
        items.add(item);
        String jsonStr = GsonUtils.toJson2(items);
        // The whole list is written back as a single JSON string, replacing the previous value.
        SpUtil.putString(PushMsgHelper.itemKey, jsonStr);
    }
}
