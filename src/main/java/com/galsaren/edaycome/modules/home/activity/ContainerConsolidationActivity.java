/*
 * Search screen for container consolidation. A list fragment shows the results, a keyword field
 * filters them, and two pickers choose the origin and destination ports. Every filter change posts
 * a ContainerSearchEventModel on CONTAINER_LIST_SEARCH. The port lists load lazily: the first tap
 * on a picker adds an "all" entry with id -1 and requests ports. PortLoadCallback then fills the
 * list through PortAdder and reopens the picker.
 */
package com.galsaren.edaycome.modules.home.activity;

import android.os.Bundle;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.home.model.ContainerSearchEventModel;
import com.galsaren.edaycome.modules.home.model.PortModel;
import com.galsaren.edaycome.xpopup.BubbleItemXPopup;

import app.api.ApiRequests;
import app.binding.FragmentFormBinding;
import app.ui.page.ListPageFragment;
import app.ui.titlebar.TitleBar;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ContainerConsolidationActivity extends BaseActivity<FragmentFormBinding> {

    /**
     * Stays null until the first search tap, so ports loaded before any search are requested with
     * a null keyword.
     */
    public String searchKeyword;
    public BubbleItemXPopup originPopup;
    public BubbleItemXPopup destPopup;
    public final List<PortModel> originPorts = new ArrayList<>();
    public final List<PortModel> destPorts = new ArrayList<>();
    /**
     * -1 means no port filter. This matches the id of the "all" entry added before ports load.
     */
    public int originPortId = -1;
    public int destPortId = -1;

    @Override
    public int getLayoutId() {
        // Returns 0 because the view comes from createBinding, not from a layout id.
        return 0;
    }

    @Override
    public FragmentFormBinding createBinding() {
        return FragmentFormBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        super.initViews();

        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.return_icon).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitle(getString(R.string.container_consolidation));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), ListPageFragment.newInstance(R.layout.item_container_consolidation)).commit();

        binding.footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search resets both port filters and empties both lists. The next picker
                // tap then reloads ports for the new keyword.
                searchKeyword = binding.inputField.getText().toString();
                originPortId = -1;
                destPortId = -1;
                originPorts.clear();
                destPorts.clear();
                binding.actionView.setText("出发港");
                binding.bodyView.setText("目的港");
                // Posts with both ids at -1, so the keyword alone filters the list.
                LiveEventBus.get("CONTAINER_LIST_SEARCH")
                        .post(new ContainerSearchEventModel(searchKeyword, originPortId, destPortId));
            }
        });

        binding.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOriginPicker();
            }
        });

        binding.bodyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDestPicker();
            }
        });
        // Any value posted on CHANGE_FRAGMENT closes this screen.
        LiveEventBus.get("CHANGE_FRAGMENT", String.class)
                .observe(this, this::finishActivity);
        // onConsolidationOrderChanged posts "order" on CHANGE_FRAGMENT. This screen's own observer
        // above receives it and finishes.
        LiveEventBus.get("CHANGE_CONSOLIDATION_ORDER", String.class)
                .observe(this, ContainerConsolidationActivity::onConsolidationOrderChanged);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Exposes the inherited loading popup so PortLoadCallback can dismiss it.
     */
    public BasePopupView getLoadingPopup() {
        return loadingPopup;
    }

    private void finishActivity(String i) {
        finish();
    }

    public static void onConsolidationOrderChanged(String event) {
        LiveEventBus.get("CHANGE_FRAGMENT").post("order");
    }

    public final void showDestPicker() {
        // An empty list means ports were never loaded. The placeholder is added first, loaded
        // ports are appended after it, and the callback calls this method again. If loading fails,
        // the list holds only the placeholder, so later taps show just "all" without reloading.
        if (destPorts.size() == 0) {
            destPorts.add(new PortModel(-1, "全部"));
            loadPorts(1);
            return;
        }

        List<String> originNames = new ArrayList<>();
        destPorts.forEach(new Consumer<PortModel>() {
            @Override
            public void accept(PortModel portModel) {
                originNames.add(portModel.getPortName());
            }
        });
        destPopup = new BubbleItemXPopup(this, originNames, new BubbleItemXPopup.ItemSelectListener() {
            @Override
            public void onItemSelected(String text) {
                destPopup.dismiss();

                // Labels of four or more characters are cut to four plus "...". For example,
                // "ABCDEF" and "ABCD" both show as "ABCD...", while "ABC" stays as it is.
                if (text.length() >= 4) {
                    binding.bodyView.setText(String.format("%s...", text.substring(0, 4)));
                } else {
                    binding.bodyView.setText(text);
                }

                // Matches the chosen text by port name. If several ports share a name, one event
                // is posted per match and the last match sets the id. Choosing "all" sets -1.
                destPorts.forEach(new Consumer<PortModel>() {
                    @Override
                    public void accept(PortModel portModel) {
                        if (text.equals(portModel.getPortName())) {
                            destPortId = portModel.getPortId();
                            LiveEventBus.get("CONTAINER_LIST_SEARCH")
                                    .post(new ContainerSearchEventModel(searchKeyword, originPortId, destPortId));
                        }
                    }
                });
            }
        });

        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(binding.bodyView)
                .asCustom(destPopup)
                .show();
    }

    public final void showOriginPicker() {
        if (originPorts.size() == 0) {
            originPorts.add(new PortModel(-1, "全部"));
            loadPorts(0);
            return;
        }

        List<String> originNames = new ArrayList<>();
        originPorts.forEach(new Consumer<PortModel>() {
            @Override
            public void accept(PortModel portModel) {
                originNames.add(portModel.getPortName());
            }
        });
        originPopup = new BubbleItemXPopup(this, originNames, new BubbleItemXPopup.ItemSelectListener() {
            @Override
            public void onItemSelected(String text) {
                originPopup.dismiss();

                // Same four-character label rule and name matching as the destination picker,
                // applied to the origin filter.
                if (text.length() >= 4) {
                    binding.actionView.setText(String.format("%s...", text.substring(0, 4)));
                } else {
                    binding.actionView.setText(text);
                }

                originPorts.forEach(new Consumer<PortModel>() {
                    @Override
                    public void accept(PortModel portModel) {
                        if (text.equals(portModel.getPortName())) {
                            originPortId = portModel.getPortId();
                            LiveEventBus.get("CONTAINER_LIST_SEARCH")
                                    .post(new ContainerSearchEventModel(searchKeyword, originPortId, destPortId));
                        }
                    }
                });
            }
        });

        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(binding.actionView)
                .asCustom(originPopup)
                .show();
    }

    /**
     * A portType of 0 fills the origin list and 1 the destination list. The callback is handed to
     * addSubscription and filters by the current searchKeyword.
     */
    public final void loadPorts(int portType) {
        loadingPopup.show();

        PortLoadCallback callback = new PortLoadCallback(this, this, portType);
        addSubscription(callback);
        ApiRequests.getPorts(portType, searchKeyword).subscribe(callback);
    }
}
