/*
 * Runs a screen where the user picks an item name from tags fetched from the server, enters three
 * percentage rates whose product is shown read-only, and edits a list of item entries kept as JSON
 * through SpUtil. newIntent packs the starting rates, name and tag index; onCreate reads them
 * back, fills the fields and starts the tag request. Rate edits reach the rate fields only through
 * DelayedValidator, which writes them and then calls calculateResult. onResume reloads the item
 * list from storage, and the save button, the title-bar back icon and the hardware back key all
 * end in returnResult, which sends every value back with RESULT_OK.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.home.model.ItemInformationModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiRequests;
import app.ui.page.PushMsgHelper;
import home.ProductAdapter;
import network.ProgressSubscriber;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;
import utils.GsonUtils;
import utils.SpUtil;

public class ItemInformationListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Single-select tag row fed by tagLabels and tagSelected, which TagSelectAdapter shares by
     * reference.
     */
    public TagFlowLayout tagLayout;

    public EditText resultEdit;
    public TextView addText;
    public TextView templateText;
    public RecyclerView recyclerView;
    /**
     * Replaced wholesale on each resume, so the adapter must be handed the new list every time.
     */
    public List<ItemInformationModel> items = new ArrayList<>();

    public ProductAdapter itemAdapter;

    public LinearLayout emptyLayout;
    public AppCompatButton saveButton;

    public EditText firstRateEdit;
    public EditText secondRateEdit;
    public EditText thirdRateEdit;

    /**
     * Rate text as applied by the validator; an empty string means unset, and calculateResult and
     * the save checks treat it that way.
     */
    public String firstRate = "";
    public String secondRate = "";
    public String thirdRate = "";
    /**
     * Label of the last tapped tag; save refuses to continue while this is empty.
     */
    public String itemName = "";

    public List<String> tagLabels = new ArrayList<>();
    public List<Boolean> tagSelected = new ArrayList<>();
    public TagSelectAdapter tagAdapter;

    public Handler handler;
    public DelayedValidator validator;
    /**
     * Position of the chosen tag, or -1 when the launching intent carries none; loadTags uses it
     * to preselect a tag.
     */
    public int selectedIndex;


    /**
     * Uses the same extra keys that onCreate reads and returnResult writes, so a caller can
     * relaunch with the values it got back.
     */
    public static Intent newIntent(Context context, String firstRate, String secondRate, String thirdRate, String itemName, int selectedIndex) {
        Intent intent = new Intent(context, ItemInformationListActivity.class);
        intent.putExtra(PushMsgHelper.FIRST_RATE, firstRate);
        intent.putExtra(PushMsgHelper.SECOND_RATE, secondRate);
        intent.putExtra(PushMsgHelper.THIRD_RATE, thirdRate);
        intent.putExtra(PushMsgHelper.ITEM_NAME, itemName);
        intent.putExtra(PushMsgHelper.SELECTED_INDEX, selectedIndex);
        return intent;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The back icon returns the result rather than cancelling, so leaving this way still
        // delivers RESULT_OK.
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(view -> onConfirmClick(view))
                .setTitle("");
    }

    /**
     * Treats each rate as a percentage and multiplies them: rates 50, 80 and 90 give 0.5 × 0.8 ×
     * 0.9 = 0.36, which BaseApp.ratioFormat then formats for display.
     */
    public final void calculateResult() {
        // 有任一欄位為空時不計算
        if (firstRate.length() == 0 || secondRate.length() == 0 || thirdRate.length() == 0) {
            resultEdit.setText("");
            return;
        }
        double firstValue = Double.parseDouble(firstRate) / 100;
        double secondValue = Double.parseDouble(secondRate) / 100;
        double thirdValue = Double.parseDouble(thirdRate) / 100;

        double result = firstValue * secondValue * thirdValue;
        String formattedResult = BaseApp.ratioFormat.format(result);
        resultEdit.setText(formattedResult);
    }

    /**
     * Serialises the current items list to JSON for the caller and closes the screen; the values
     * sent are the fields as last applied, not raw text still waiting in the validator.
     */
    public final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra(PushMsgHelper.ITEM_INFO_LIST, GsonUtils.toJson2(items));//總table
        intent.putExtra(PushMsgHelper.FIRST_RATE, firstRate);
        intent.putExtra(PushMsgHelper.SECOND_RATE, secondRate);
        intent.putExtra(PushMsgHelper.THIRD_RATE, thirdRate);
        intent.putExtra(PushMsgHelper.ITEM_NAME, itemName);
        intent.putExtra(PushMsgHelper.SELECTED_INDEX, selectedIndex);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onConfirmClick(View v) {
        returnResult();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.addText:
            case R.id.emptyLayout:
                ItemInformationActivity.launch(this, false, null);
                break;

            case R.id.templateText:
                startActivity(new Intent(this, NormalTemplateActivity.class));
                break;

            case R.id.saveButton:
                // Each check below shows a toast and stops, so the result is returned only when
                // every one passes.
                if (TextUtils.isEmpty(itemName)) {
                    ToastUtils.show("");
                    return;
                }
                if (firstRate.length() == 0 || secondRate.length() == 0 || thirdRate.length() == 0) {
                    ToastUtils.show("");
                    return;
                }
                // Integer.parseInt is used here while calculateResult uses Double.parseDouble.
                if (Integer.parseInt(firstRate) == 0 || Integer.parseInt(secondRate) == 0 || Integer.parseInt(thirdRate) == 0) {
                    ToastUtils.show("");
                    return;
                }
                // Evaluated left to right, so 50, 80 and 90 give 0.36, the same product
                // calculateResult shows.
                double total = Double.parseDouble(firstRate) / 100 * Double.parseDouble(secondRate) / 100 * Double.parseDouble(thirdRate) / 100;
                if (total <= 0) {
                    ToastUtils.show("");
                    return;
                }
                if (items.size() == 0) {
                    ToastUtils.show("");
                    return;
                }

                returnResult();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tagLayout = findViewById(R.id.tagLayout);
        resultEdit = findViewById(R.id.resultEdit);
        addText = findViewById(R.id.addText);
        templateText = findViewById(R.id.templateText);
        recyclerView = findViewById(R.id.recyclerView);
        emptyLayout = findViewById(R.id.emptyLayout);
        saveButton = findViewById(R.id.saveButton);
        firstRateEdit = findViewById(R.id.firstRateEdit);
        secondRateEdit = findViewById(R.id.secondRateEdit);
        thirdRateEdit = findViewById(R.id.thirdRateEdit);

        // Rates come in as strings and are checked below only for length before being placed in
        // the fields.
        firstRate = getIntent().getStringExtra(PushMsgHelper.FIRST_RATE);
        secondRate = getIntent().getStringExtra(PushMsgHelper.SECOND_RATE);
        thirdRate = getIntent().getStringExtra(PushMsgHelper.THIRD_RATE);
        itemName = getIntent().getStringExtra(PushMsgHelper.ITEM_NAME);
        // Read before loadTags runs, since the tag response uses it to mark the preselected tag.
        selectedIndex = getIntent().getIntExtra(PushMsgHelper.SELECTED_INDEX,-1);

        // With no key listener the result field cannot be edited by typing; it only shows
        // calculateResult's output.
        resultEdit.setKeyListener(null);

        tagLayout.setOnTagClickListener((view, position, parent) -> onTagSelected(view, position, parent));

        // Passes the activity's own lists, so onSelected and release change tagLabels and
        // tagSelected directly.
        tagAdapter = new TagSelectAdapter(this, tagLabels, tagSelected);

        tagLayout.setAdapter(tagAdapter);

        handler = new Handler();
        validator = new DelayedValidator(this);

        // Each of the three watchers passes its field number (0, 1 or 2) and the trimmed text,
        // then queues the validator two seconds later; every keystroke queues another post.
        firstRateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validator.setPending(0, editable.toString().trim());
                handler.postDelayed(validator, 2000);
            }
        });

        secondRateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validator.setPending(1, editable.toString().trim());
                handler.postDelayed(validator, 2000);
            }
        });

        thirdRateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validator.setPending(2, editable.toString().trim());
                handler.postDelayed(validator, 2000);
            }
        });

        // Watchers are attached above, so these setText calls also feed the validator; when the
        // second field is filled the pending value of the first is applied at once.
        if (firstRate.length() > 0 && !firstRate.equals("")) {
            firstRateEdit.setText(firstRate);
            firstRate = firstRateEdit.getEditableText().toString().trim();
        } else {
            firstRate = "";
        }
        if (secondRate.length() > 0 && !secondRate.equals("")) {
            secondRateEdit.setText(secondRate);
            secondRate = secondRateEdit.getEditableText().toString().trim();
        } else {
            secondRate = "";
        }
        if (thirdRate.length() > 0 && !thirdRate.equals("")) {
            thirdRateEdit.setText(thirdRate);
            thirdRate = thirdRateEdit.getEditableText().toString().trim();
        } else {
            thirdRate = "";
        }

        // Shows the product of the starting rates right away instead of waiting for the delayed
        // validator.
        calculateResult();

        loadTags();

        addText.setOnClickListener(this);
        templateText.setOnClickListener(this);
        emptyLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter = new ProductAdapter(this, items, false, new ProductAdapter.ProductActionListener() {
            @Override
            public void onEdit(View v, final long localId) {
                // Removes every entry whose local id matches, then writes the shortened list back
                // to storage so the next onResume reload keeps the removal.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getLocalId() == localId) {
                        items.remove(i);
                    }
                }
                itemAdapter.setItems(items);
                SpUtil.putString(PushMsgHelper.ITEM_INFO_LIST, GsonUtils.toJson2(items));
                // Shows the empty placeholder in place of the add link when no entries remain;
                // onResume applies the same rule.
                if (items.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    addText.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    addText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDetail(View v, int position) {
            }

            @Override
            public void onDelete(View v, int position) {
            }

            @Override
            public void onTop(View v, int position) {
                // Opens the entry editor with the entry at the tapped position.
                ItemInformationActivity.launch(ItemInformationListActivity.this, false, items.get(position));
            }
        });
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_item_information_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release empties tagLabels and tagSelected as well, since the adapter holds the same list
        // objects.
        if (tagAdapter != null) {
            tagAdapter.release();
            tagAdapter = null;
        }
        // Queued validator posts are removed here because run reads activity fields and would
        // otherwise run against an activity that has been released.
        if (validator != null) {
            validator.releaseActivity();
            handler.removeCallbacks(validator);
            validator = null;
            handler = null;
        }
    }

    /**
     * Renders each label as an inflated TextView and keeps a parallel list of selection flags; the
     * two lists must be the same length, because getView indexes both by position.
     */
    public static class TagSelectAdapter extends TagAdapter<String> {
        public Context context;
        public List<String> labels;
        public List<Boolean> selected;
        public LayoutInflater inflater;

        public TagSelectAdapter(Context context, List<String> datas, List<Boolean> tagSelected) {
            super(datas);
            this.context = new WeakReference<Context>(context).get();
            this.labels = datas;
            this.selected = tagSelected;
            this.inflater = LayoutInflater.from(this.context);
        }

        // 單選：只保留被點擊的標籤為選中
        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            // Clears every flag and sets only the tapped one, then redraws so the backgrounds
            // follow: tapping position 2 after position 0 leaves only index 2 true.
            for (int i = 0; i < selected.size(); i++) {
                selected.set(i, false);
            }
            selected.set(position, true);
            notifyDataChanged();
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_order_scroll_tab,
                    null, false);
            tv.setText(labels.get(position));

            // Selected and unselected tags differ only in background drawable and text colour.
            if (selected.get(position)) {
                tv.setBackgroundResource(R.drawable.bg_rate_item_select);
                tv.setTextColor(context.getResources().getColor(R.color.cn_text_000000));
            } else {
                tv.setBackgroundResource(R.drawable.bg_rate_item_normal);
                tv.setTextColor(context.getResources().getColor(R.color.cn_title_333333));
            }
            return tv;
        }

        public void release() {
            this.context = null;
            if (labels != null) labels.clear();
            if (selected != null) selected.clear();
            this.labels = null;
            this.selected = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back itself and returns true so the default handling does not also run; the
        // caller gets RESULT_OK either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to the JSON of an empty list when nothing is stored, so a fresh start shows
        // the empty placeholder.
        List<ItemInformationModel> list = GsonUtils.fromJsonType(SpUtil.getString(PushMsgHelper.ITEM_INFO_LIST, GsonUtils.toJson2(new ArrayList<ItemInformationModel>())), new TypeToken<ArrayList<ItemInformationModel>>() {
        }.getType());
        items = list;
        if (items.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            addText.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            addText.setVisibility(View.VISIBLE);
        }
        // Needed because items now refers to a new list object that the adapter does not hold yet.
        itemAdapter.setItems(items);
    }

    private boolean onTagSelected(View v, int position, FlowLayout parent){
        // Only records the choice; the highlight is redrawn by the adapter's onSelected.
        itemName = tagLabels.get(position);
        selectedIndex = position;
        return false;
    }

    public final void loadTags() {
        // The loading popup is dismissed in both onNext and onError, so a failed request does not
        // leave it showing.
        loadingPopup.show();
        ProgressSubscriber<List<String>> subscriber = new ProgressSubscriber<List<String>>(this) {
            @Override
            public void onNext(List<String> strings) {
                loadingPopup.dismiss();
                tagLabels.clear();
                tagLabels.addAll(strings);
                // Builds one flag per label, true only at selectedIndex: with three tags and
                // selectedIndex 1 the flags are false, true, false.
                for (int i = 0; i < strings.size(); i++) {
                    if (i == selectedIndex) {
                        tagSelected.add(true);
                    } else {
                        tagSelected.add(false);
                    }
                }
                tagAdapter.notifyDataChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingPopup.dismiss();
            }
        };
        // Registered with the activity before subscribing; the request itself starts on the
        // subscribe call.
        addSubscription(subscriber);
        ApiRequests.getTagList().subscribe(subscriber);
    }

    // 輸入停止兩秒後套用數值，小於10的數值會被清除；換欄時先套用上一欄的數值
    public static class DelayedValidator implements Runnable {
        /**
         * Only one field's text is held at a time, selected by index 0, 1 or 2; -1 means nothing
         * is pending.
         */
        public ItemInformationListActivity activity;
        public int index = -1;
        public String text;

        public DelayedValidator(ItemInformationListActivity activity) {
            this.activity = new WeakReference<>(activity).get();
        }

        public void releaseActivity() {
            this.activity = null;
        }

        /**
         * Switching fields applies the other field's pending text first: type 50 in the first
         * field and then 8 in the second within two seconds, and firstRate becomes 50 before index
         * moves to 1.
         */
        public void setPending(int index, String text) {
            if (this.index != -1 && this.index != index) {
                run();
            }
            this.index = index;
            this.text = text;
        }

        @Override
        public void run() {
            // Each keystroke queued its own post, so whichever fires first removes the rest and
            // applies the text as it stands at that moment.
            activity.handler.removeCallbacks(activity.validator);
            if (index == 0) {
                activity.firstRate = text;
                if (activity.firstRate.length() < 1) {
                    activity.firstRate = "";
                } else if (Double.valueOf(activity.firstRate) < 10) {
                    activity.firstRate = "";
                    activity.firstRateEdit.setText(activity.firstRate);
                }
            } else if (index == 1) {
                activity.secondRate = text;
                if (activity.secondRate.length() < 1) {
                    activity.secondRate = "";
                } else if (Double.valueOf(activity.secondRate) < 10) {
                    activity.secondRate = "";
                    activity.secondRateEdit.setText(activity.secondRate);
                }


            } else if (index == 2) {
                activity.thirdRate = text;
                if (activity.thirdRate.length() < 1) {
                    activity.thirdRate = "";
                } else if (Double.valueOf(activity.thirdRate) < 10) {
                    activity.thirdRate = "";
                    activity.thirdRateEdit.setText(activity.thirdRate);
                }
            }
            // Reset so a later setPending from another field does not run a pass that has already
            // been applied.
            index = -1;
            activity.calculateResult();
        }
    }
}
