/*
 * Shows a paged list of products that the user can select, edit or delete, and returns the chosen
 * ones to the caller. onCreate parses the "data" extra into selectedProducts, binds the adapter to
 * the shared products list and loads page 1; each loaded page is merged into products and rows
 * whose id appears in selectedProducts are marked. Adding and editing go to
 * ContainerConsolidationProductAddActivity with request code 10086, and onActivityResult either
 * updates the matching row in place or reloads. Tapping titleText rebuilds the selection from
 * marked rows, posts it with submitBatch, and on success returns it as JSON in "data".
 */
package com.galsaren.edaycome.modules.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiRequests;
import app.binding.RefreshFrameBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import response.ApiResponse;
import app.ui.titlebar.TitleBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.base.common.model.ListModel;
import com.galsaren.edaycome.modules.home.adapter.BoxProductAdapter;
import com.galsaren.edaycome.modules.home.model.BoxProductBatchModel;
import com.galsaren.edaycome.modules.home.model.BoxProductModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import network.ProgressSubscriber;

public class ContainerConsolidationProductListActivity extends BaseActivity<RefreshFrameBinding> implements OnRefreshLoadMoreListener {

    /**
     * 1-based page last requested; onLoadMore increments it before loading and a failed later page
     * rolls it back.
     */
    public int page = 1;
    /**
     * This same list is handed to the adapter, so changes appear after a notify call.
     */
    public final List<BoxProductModel> products = new ArrayList<>();
    public BoxProductAdapter adapter;
    /**
     * Remembers selections by id across refreshes and pages; rebuilt in onRefresh and when
     * confirming.
     */
    public final ArrayList<BoxProductModel> selectedProducts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RefreshFrameBinding createBinding() {
        return RefreshFrameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        super.initViews();

        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(v -> finish())
                .setRightTextColor(Color.parseColor("#28459A"))
                .setRightText("新增")
                .setRightClickListener(v -> {
                    // Opens the editor in add mode; its result arrives in onActivityResult.
                    Intent intent = new Intent(this, ContainerConsolidationProductAddActivity.class);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 10086);
                })
                .setTitle("选择产品");
    }

    /**
     * Requests 20 items per page. Page 1 replaces the list and later pages append. Load-more stays
     * enabled while page is below totalPage: page 2 of 3 keeps it on, page 3 of 3 turns it off.
     */
    public final void loadProducts() {
        ProgressSubscriber subscriber = new ProgressSubscriber<ListModel<BoxProductModel>>(this) {
            @Override
            public void onNext(ListModel<BoxProductModel> response) {
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(true);
                    products.clear();
                } else {
                    binding.refreshLayout.finishLoadMore(true);
                }
                binding.refreshLayout.setEnableLoadMore(page < response.getTotalPage());
                products.addAll(response.getList());
                // Nested pass over every remembered selection and every row, marking rows with a
                // matching id; rows without a match keep their current sel value.
                selectedProducts.forEach(item -> products.forEach(data -> {
                    if (data.getId().equals(item.getId())) {
                        data.setSel(true);
                    }
                }));
                adapter.setNewData(products);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(true);
                } else {
                    // Undoes onLoadMore's increment so the next attempt asks for the same page
                    // again.
                    page--;
                    binding.refreshLayout.finishLoadMore(true);
                }
            }
        };
        addSubscription(subscriber);
        ApiRequests.getBoxProductPage(page, 20).subscribe(subscriber);
    }

    /**
     * Sends id and quantity pairs; only an OK response returns selectedProducts as Gson JSON under
     * "data". A non-OK response keeps the screen open.
     */
    public final void submitBatch(ArrayList<BoxProductBatchModel> products) {
        ProgressSubscriber subscriber = new ProgressSubscriber<ApiResponse>(this) {
            @Override
            public void onNext(ApiResponse response) {
                if (response.isOk()) {
                    Intent intent = new Intent();
                    intent.putExtra("data", new Gson().toJson(selectedProducts));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingPopup.dismiss();
            }
        };
        addSubscription(subscriber);
        ApiRequests.submitBoxBatch(products).subscribe(subscriber);
    }

    /**
     * Only sends the request; the click handler removes the row straight away, whatever the server
     * answers.
     */
    public final void deleteProduct(String id) {
        loadingPopup.show();

        ProgressSubscriber subscriber = new ProgressSubscriber<ApiResponse>(this) {
            @Override
            public void onNext(ApiResponse response) {
                loadingPopup.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingPopup.dismiss();
            }
        };
        addSubscription(subscriber);
        ApiRequests.deleteCllProduct(id).subscribe(subscriber);
    }

    /**
     * Any RESULT_OK is treated as an editor result carrying a "model" extra. A row with the same
     * id is updated in place; otherwise, as for a new product with a timestamp id, the list
     * reloads from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            BoxProductModel model = (BoxProductModel) data.getSerializableExtra("model");
            // A field rather than a local, because the forEach lambda cannot assign a local
            // variable.
            matched = false;
            products.forEach(item -> mergeProduct(model, item));
            adapter.setNewData(products);
            adapter.notifyDataSetChanged();
            if (matched) {
                return;
            }
            onRefresh(binding.refreshLayout);
        }
    }

    public boolean matched = false;
    /**
     * Copies quantity, declared price, name and image URL onto a row with the same id; its sel
     * flag is left unchanged.
     */
    private void mergeProduct(BoxProductModel model, BoxProductModel item) {
        if (item.getId().equals(model.getId())) {
            matched = true;
            item.setCllProductNum(model.getCllProductNum());
            item.setCllProductDeclared(model.getCllProductDeclared());
            item.setCllProductName(model.getCllProductName());
            item.setCllProductImgUrl(model.getCllProductImgUrl());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<BoxProductModel>>(){}.getType();
        // The caller passes its current selection as a JSON array of BoxProductModel under "data".
        String json = getIntent().getStringExtra("data");
        selectedProducts.addAll(gson.fromJson(json, type));

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, onLoadMore runs only on the user's explicit load-more action.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BoxProductAdapter(R.layout.item_box_product, products);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tv_edit child opens the editor in mode 2 with this row's model.
            if (view.getId() == R.id.tv_edit) {
                // 编辑产品
                Intent intent = new Intent(this, ContainerConsolidationProductAddActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("model", (BoxProductModel) adapter.getData().get(position));
                startActivityForResult(intent, 10086);
            } else if (view.getId() == R.id.tv_delete) {
                // 删除产品
                deleteProduct(((BoxProductModel) adapter.getData().get(position)).getId());
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // selectedProducts is cleared first, so only rows currently in products count; each
        // selected row becomes an id plus its quantity as text.
        binding.titleText.setOnClickListener(view -> {
            selectedProducts.clear();
            ArrayList<BoxProductBatchModel> data = new ArrayList<>();
            products.stream().filter(BoxProductModel::isSel).forEach(item -> {
                selectedProducts.add(item);
                data.add(new BoxProductBatchModel(item.getId(), String.valueOf(item.getCllProductNum())));
            });
            // An empty selection shows a toast and sends nothing.
            if (selectedProducts.size() == 0) {
                showToast("请选择产品");
                return;
            }
            submitBatch(data);
        });

        loadProducts();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page ++;
        loadProducts();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Syncs selections before reloading: each loaded row's old entry is dropped by id and
        // added back only if still marked, so deselections are lost and selections from rows not
        // loaded are kept. Page 1 then clears products.
        products.forEach(item -> {
            selectedProducts.removeIf(sel -> sel.getId().equals(item.getId()));
            if (item.isSel()) {
                selectedProducts.add(item);
            }
        });
        page = 1;
        loadProducts();
    }
}
