/*
 * Shows the boxes of a consolidation order in a RecyclerView and collects the products that go
 * with them. boxes and products start from the launch intent and are changed through two child
 * screens. Request 10086 opens the box editor; its returned box replaces the entry with the same
 * id or is appended. Request 10087 opens the product list, whose JSON result replaces products.
 * The adapter is built over the boxes list, so changes to it appear after a notify call.
 * Confirming posts both lists on the "CONTAINER_BOX_ADD" LiveEventBus channel and closes the
 * screen, but only when each list has at least one entry.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RecyclerListBinding;
import app.ui.titlebar.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.home.adapter.BoxAdapter;
import com.galsaren.edaycome.modules.home.model.BoxEventModel;
import com.galsaren.edaycome.modules.home.model.BoxModel;
import com.galsaren.edaycome.modules.home.model.BoxProductModel;
import com.galsaren.edaycome.xpopup.HintBoxAddXPopup;

import java.util.ArrayList;
import java.util.List;

public class ContainerConsolidationBoxListActivity extends BaseActivity<RecyclerListBinding> {
    public BoxAdapter adapter;
    public final List<BoxModel> boxes = new ArrayList<>();
    /**
     * Kept as a field because the forEach lambda in onActivityResult cannot assign a local
     * variable. It records whether a returned box matched an existing id.
     */
    public boolean boxUpdated = false;
    /**
     * Id for the next new box; -1 means none has been handed out yet on this screen.
     */
    public int selectIndex = -1;
    public final ArrayList<BoxProductModel> products = new ArrayList<>();
    //装箱信息提示
    public HintBoxAddXPopup boxHintPopup;

    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightTextColor(Color.parseColor("#28459A"))
                .setRightText("新增")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectIndex == -1) {
                            // The first add takes the last box's id plus one, or 1 for an empty
                            // list; later adds just increment. If the last box's id is 2, the
                            // first add passes 3 and the next passes 4. The editor is opened with
                            // type 0, so it returns its box through setResult.
                            selectIndex = boxes.size() == 0 ? 1 : boxes.get(boxes.size() - 1).getId() + 1;
                        } else selectIndex += 1;
                        final Intent intent = new Intent(ContainerConsolidationBoxListActivity.this, ContainerConsolidationBoxAddActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("id", selectIndex);
                        startActivityForResult(intent, 10086);
                    }
                })
                .setTitle("货物信息");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RecyclerListBinding createBinding() {
        return RecyclerListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are used. Request 10086 is the box editor. Any other request
        // code is treated as the product list, and its "data" JSON replaces products entirely.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10086) {
                BoxModel model = (BoxModel) data.getSerializableExtra("model");
                boxUpdated = false;
                // Each box with the returned id is overwritten field by field in place, which
                // leaves its id and object unchanged. If none matched, the returned box is
                // appended.
                boxes.forEach(box -> {
                    if (box.getId() == model.getId()) {
                        boxUpdated = true;
                        box.setBoxWeightTotal(model.getBoxWeightTotal());
                        box.setBoxNum(model.getBoxNum());
                        box.setLength(model.getLength());
                        box.setWidth(model.getWidth());
                        box.setHeight(model.getHeight());
                    }
                });
                adapter.notifyDataSetChanged();
                if (!boxUpdated) {
                    boxes.add(model);
                    adapter.notifyDataSetChanged();
                }
            } else {
                products.clear();
                products.addAll(new Gson().fromJson(data.getStringExtra("data"), new TypeToken<ArrayList<BoxProductModel>>() {
                }.getType()));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // ids carries the products as JSON and data carries the boxes as JSON. Without data, a
        // single serialized box is expected under model, as sent by launchWithBox.
        if (intent.hasExtra("ids")) {
            products.addAll(new Gson().fromJson(intent.getStringExtra("ids"), new TypeToken<ArrayList<BoxProductModel>>() {
            }.getType()));
        }
        if (intent.hasExtra("data")) {
            String data = intent.getStringExtra("data");
            boxes.addAll(new Gson().fromJson(data, new TypeToken<ArrayList<BoxModel>>() {
            }.getType()));
        } else {
            BoxModel model = (BoxModel) intent.getSerializableExtra("model");
            boxes.add(model);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BoxAdapter(R.layout.item_box, boxes);
        // Edit opens the editor with type 2 and the tapped box, so the result comes back under
        // 10086 and updates that box by id. Delete removes the entry from the adapter's data and
        // notifies only that row.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_edit) {
                    Intent intent = new Intent(ContainerConsolidationBoxListActivity.this, ContainerConsolidationBoxAddActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("model", (BoxModel) adapter.getData().get(position));
                    startActivityForResult(intent, 10086);
                } else if (view.getId() == R.id.tv_delete) {
                    adapter.getData().remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // subtitleView opens the product list, passing the current products as JSON under request
        // 10087.
        binding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(ContainerConsolidationBoxListActivity.this, ContainerConsolidationProductListActivity.class);
                intent.putExtra("data", new Gson().toJson(products));
                startActivityForResult(intent, 10087);
            }
        });
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming needs at least one box. With boxes but no products, a hint popup
                // appears whose button opens the product list and dismisses the popup. With both
                // lists filled, they are posted as a BoxEventModel and the screen finishes.
                if (boxes.size() == 0) {
                    showToast("请添加货物信息");
                } else {
                    if (products.size() == 0) {
                        boxHintPopup = new HintBoxAddXPopup(ContainerConsolidationBoxListActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ContainerConsolidationBoxListActivity.this, ContainerConsolidationProductListActivity.class);
                                intent.putExtra("data", new Gson().toJson(products));
                                startActivityForResult(intent, 10087);
                                boxHintPopup.dismiss();
                            }
                        });
                        new XPopup.Builder(ContainerConsolidationBoxListActivity.this).asCustom(boxHintPopup).show();
                    } else {
                        LiveEventBus.get("CONTAINER_BOX_ADD").post(new BoxEventModel(boxes, products));
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Starts this screen with a single box under the model extra, which onCreate adds when no data
     * extra is present. The box editor calls this after saving with type 1.
     */
    public static void launchWithBox(Context context, BoxModel model) {
        Intent intent = new Intent(context, ContainerConsolidationBoxListActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
}
