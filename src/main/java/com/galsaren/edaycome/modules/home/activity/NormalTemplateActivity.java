/*
 * Shows saved product templates under two tabs and lets the user act on each one. `currentTab`
 * picks the list to fetch: `getItemList2` for tab 0 and `getItemInfoList` for tab 1. Each response
 * replaces the contents of `items` and is pushed to the `ProductAdapter` built over that same
 * list. The adapter callbacks can delete a template by id, submit it with `addProduct`, open it in
 * `ItemInformationActivity`, or append it to the JSON list stored in `SpUtil` under
 * `PushMsgHelper.localItemsKey` and close the page. `onResume` reloads the list, so it also
 * refreshes after returning from the editor.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BasePopupView;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.home.model.ItemInformationModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;

import app.api.ApiRequests;
import app.ui.page.PushMsgHelper;
import home.ProductAdapter;
import network.ProgressSubscriber;
import response.ApiResponse;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;
import utils.DateUtils;
import utils.GsonUtils;
import utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用模板页面
 */
public class NormalTemplateActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public LinearLayout tabLeftLayout;
    public LinearLayout tabRightLayout;
    public TextView tabLeftText;
    public TextView tabRightText;
    public View tabLeftIndicator;
    public View tabRightIndicator;
    public ProductAdapter adapter;
    /**
     * The list handed to the adapter in `onCreate`. Loading and deleting change it in place, then
     * call `setData` so the adapter redraws.
     */
    public List<ItemInformationModel> items = new ArrayList<>();
    //当前选中的标签：0左侧，1右侧
    public int currentTab = 0;

    /**
     * These static accessors take the activity as an explicit argument, so the anonymous
     * subscribers and listeners below can reach its fields and methods.
     */
    public static List<ItemInformationModel> getItems(NormalTemplateActivity activity) {
        return activity.items;
    }

    public static void applyItem(NormalTemplateActivity activity, int position) {
        activity.applyItemAt(position);
    }

    /**
     * Returns the inherited `loadingPopup`, which is the popup `applyItemAt` shows before its
     * request.
     */
    public static BasePopupView getApplyPopup(NormalTemplateActivity activity) {
        return activity.loadingPopup;
    }

    public static void deleteItemById(NormalTemplateActivity activity, long id) {
        activity.deleteItem(id);
    }

    /**
     * Also returns the inherited `loadingPopup`, so the error path closes the same popup the apply
     * path opened.
     */
    public static BasePopupView getErrorPopup(NormalTemplateActivity activity) {
        return activity.loadingPopup;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_normal_template;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The left icon finishes the page, and the right action opens `ItemInformationActivity`
        // with `true` and no model.
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this::onBackClick)
                .setRightTextColor(Color.parseColor(""))
                .setRightClickListener(this::onAddClick)
                .setTitle("选择常用模板");
    }

    private void onAddClick(View view) {
        ItemInformationActivity.launch(this, true, null);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The two branches differ only in the endpoint. Tab 1 calls `getItemInfoList` and tab 0 calls
     * `getItemList2`, so the current value of `currentTab` decides which data replaces the list.
     */
    public final void loadItems() {
        //请求列表接口
        if (currentTab == 1) {
            ProgressSubscriber<List<ItemInformationModel>> observer = new ProgressSubscriber<List<ItemInformationModel>>(this) {
                @Override
                public void onNext(List<ItemInformationModel> response) {
                    // Clears and refills the same list object rather than swapping in a new one,
                    // because the adapter was built with this instance.
                    getItems(NormalTemplateActivity.this).clear();
                    getItems(NormalTemplateActivity.this).addAll(response);
                    getAdapter(NormalTemplateActivity.this).setData(getItems(NormalTemplateActivity.this));
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            };
            // The subscriber is registered with the base activity before the request is
            // subscribed.
            addSubscription(observer);
            ApiRequests.getItemInfoList().subscribe(observer);
        } else {
            ProgressSubscriber<List<ItemInformationModel>> observer = new ProgressSubscriber<List<ItemInformationModel>>(this) {
                @Override
                public void onNext(List<ItemInformationModel> response) {
                    getItems(NormalTemplateActivity.this).clear();
                    getItems(NormalTemplateActivity.this).addAll(response);
                    getAdapter(NormalTemplateActivity.this).setData(getItems(NormalTemplateActivity.this));
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            };
            addSubscription(observer);
            ApiRequests.getItemList2().subscribe(observer);
        }
    }

    /**
     * `items.get` throws for an index outside the list. The null check only skips an entry that is
     * itself null.
     */
    public final void applyItemAt(int itemIndex) {
        ItemInformationModel item = items.get(itemIndex);
        if (item == null) return;
        // The popup is shown before the request. Both `onNext` and `onError` dismiss it, so it
        // closes whichever way the call ends.
        loadingPopup.show();
        ProgressSubscriber<ApiResponse<BaseModel>> observer = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> response) {
                getApplyPopup(NormalTemplateActivity.this).dismiss();
                ToastUtils.show(response.getRespMsg());

            }

            @Override
            public void onError(Throwable t) {
                getErrorPopup(NormalTemplateActivity.this).dismiss();
                super.onError(t);
            }
        };
        addSubscription(observer);
        ApiRequests.addProduct(item).subscribe(observer);
    }

    /**
     * The local list changes only after the server call reports success. On error, `items` and the
     * adapter are left as they were.
     */
    public final void deleteItem(long id) {
        ProgressSubscriber<ApiResponse<BaseModel>> observer = new ProgressSubscriber<ApiResponse<BaseModel>>(this) {
            @Override
            public void onNext(ApiResponse<BaseModel> response) {
                // Scans `items` for an entry whose id equals the deleted id, removes it, then
                // hands the list back to the adapter.
                for (int i = 0; i < getItems(NormalTemplateActivity.this).size(); i++) {
                    if (getItems(NormalTemplateActivity.this).get(i).getId() == id) {
                        getItems(NormalTemplateActivity.this).remove(i);
                    }
                }
                getAdapter(NormalTemplateActivity.this).setData(getItems(NormalTemplateActivity.this));
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };
        addSubscription(observer);
        ApiRequests.deleteOrder(id).subscribe(observer);
    }

    /**
     * A tab reacts only when it is not already selected, so tapping the active tab causes no
     * reload. On a switch it recolours the labels, swaps the indicators, sets the adapter view
     * type to the tab index (0 or 1) and then fetches that tab's list.
     */
    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        if (id1 == R.id.tab_left_layout) {
            if (currentTab != 0) {
                currentTab = 0;
                tabLeftText.setTextColor(getResources().getColor(R.color.color_171717));
                tabRightText.setTextColor(getResources().getColor(R.color.color_888888));
                tabLeftIndicator.setVisibility(View.VISIBLE);
                tabRightIndicator.setVisibility(View.INVISIBLE);
                adapter.setViewType(currentTab);
                loadItems();
            }
        } else if (id1 == R.id.tab_right_layout) {
            if (currentTab != 1) {
                currentTab = 1;
                tabRightText.setTextColor(getResources().getColor(R.color.color_171717));
                tabLeftText.setTextColor(getResources().getColor(R.color.color_888888));
                tabLeftIndicator.setVisibility(View.INVISIBLE);
                tabRightIndicator.setVisibility(View.VISIBLE);
                adapter.setViewType(currentTab);
                loadItems();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.recycler_view);
        tabLeftLayout = findViewById(R.id.tab_left_layout);
        tabRightLayout = findViewById(R.id.tab_right_layout);
        tabLeftText = findViewById(R.id.tab_left_text);
        tabRightText = findViewById(R.id.tab_right_text);
        tabLeftIndicator = findViewById(R.id.tab_left_indicator);
        tabRightIndicator = findViewById(R.id.tab_right_indicator);
        // 设置tab监听
        tabLeftLayout.setOnClickListener(this);
        tabRightLayout.setOnClickListener(this);
        // The views are looked up after `super.onCreate`. The adapter receives the shared `items`
        // list and the flag `true`.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置适配器
        adapter = new ProductAdapter(this, items, true, new ProductAdapter.ProductActionListener() {
            @Override
            public void onEdit(View view, long id) {
                //删除该模板
                deleteItemById(NormalTemplateActivity.this, id);
            }

            // Reads the stored JSON list. If the key is absent it falls back to a serialized empty
            // list, so the first selection starts from an empty `itemList`.
            @Override
            public void onDetail(View view, int position) {
                //把选中的模板加入本地列表后返回
                List<ItemInformationModel> itemList = (List<ItemInformationModel>) GsonUtils.fromJsonType(
                        SpUtil.getString(PushMsgHelper.localItemsKey, GsonUtils.toJson2(new ArrayList<ItemInformationModel>())),
                        new TypeToken<ArrayList<ItemInformationModel>>() {
                        }.getType());
                Log.e("onSelectClick: ", "");
                ItemInformationModel infoModel = getItems(NormalTemplateActivity.this).get(position);
                // Stamps the model with `DateUtils.now()` as its local id before it is stored.
                // This model is the same object that is held in `items`.
                infoModel.setLocalId(DateUtils.now());
                itemList.add(infoModel);
                // Writes the whole list back as JSON, then closes the page, so the caller sees the
                // appended template.
                SpUtil.putString(PushMsgHelper.localItemsKey, GsonUtils.toJson2(itemList));
                finish();
            }

            @Override
            public void onDelete(View view, int position) {
                //提交该模板
                applyItem(NormalTemplateActivity.this, position);
            }

            @Override
            public void onTop(View view, int position) {
                // Opens the editor with `true` and the model at the tapped position.
                ItemInformationActivity.launch(NormalTemplateActivity.this, true, getItems(NormalTemplateActivity.this).get(position));
            }
        });

        recyclerView.setAdapter(adapter);
    }

    public static ProductAdapter getAdapter(NormalTemplateActivity activity) {
        return activity.adapter;
    }

    /**
     * `onCreate` does not load anything, so this call fills the list on the first show and
     * refreshes it on every return to the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadItems();
    }
}
