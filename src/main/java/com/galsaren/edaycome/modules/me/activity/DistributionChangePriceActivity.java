/*
 * Lets the user view the members of a container consolidation, tick some of them and set a new
 * price for the ticked members or for a single member. onCreate reads the consolidation from the
 * intent and calls loadUsers, which fetches members for a price filter and rebuilds one checkable
 * row per member, keeping containerUsers and itemViews in matching order. Row checkboxes, the
 * select-all box and updateCheckedCount keep the model flags, the shown count and the select-all
 * state in step. Both price popups write the new price into the chosen models and pass them to
 * submitPrices, which saves them and then reloads the list with the same filter.
 */
package com.galsaren.edaycome.modules.me.activity;

import com.galsaren.edaycome.R;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.lxj.xpopup.XPopup;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.home.model.ContainerConsolidationModel;
import com.galsaren.edaycome.modules.me.model.ContainerUserModel;
import com.galsaren.edaycome.xpopup.ChangeContainerPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.api.ApiRequests;
import app.binding.CheckableItemBinding;
import app.binding.DialogButtonsBinding;
import app.binding.EmptyStateBinding;
import network.ProgressSubscriber;
import app.ui.titlebar.TitleBar;

public class DistributionChangePriceActivity extends BaseActivity<DialogButtonsBinding> {
    @Override
    public int getLayoutId() {
        return 0;
    }
    
    /**
     * Read from the intent extra "model" in onCreate; its id is the container id for every load
     * and is stamped on each member.
     */
    public ContainerConsolidationModel consolidation;
    
    /**
     * The model list and the row bindings are filled together in loadUsers, so index i in one
     * matches index i in the other; the select-all handler depends on this.
     */
    public final List<ContainerUserModel> containerUsers = new ArrayList<>();
    public final List<CheckableItemBinding> itemViews = new ArrayList<>();
    
    /**
     * A field rather than a local because the anonymous Consumer in the confirm handler cannot
     * assign a captured local variable.
     */
    public boolean hasChecked = false;
    public long checkedCount = 0;
    
    /**
     * The last price filter passed to loadUsers; null for the first load from onCreate, and reused
     * when submitPrices reloads.
     */
    public String selectedPrice;
    
    private void onBackClick(View view) {
        finish();
    }
    
    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this)
            .setLeftIcon(R.mipmap.ic_back)
            .setTitle("")
            .setLeftClickListener(this::onBackClick);
    }
    
    /**
     * Counts models whose check flag is set, shows the count, and ticks select-all only when every
     * member is checked. With 3 of 5 checked it shows 3 and clears select-all; with an empty list
     * the count 0 equals the size 0, so select-all ends up ticked.
     */
    public final void updateCheckedCount() {
        checkedCount = containerUsers.stream().filter(ContainerUserModel::isCheck).count();
        binding.tvTitle.setText(String.valueOf(checkedCount));
        binding.check1.setChecked(checkedCount == containerUsers.size());
    }
    
    public final void loadUsers(String containerId, String price) {
        selectedPrice = price;
        // The count is reset to 0 before the request, so the old number is not shown while
        // waiting.
        binding.tvTitle.setText("0");
        loadingPopup.show();
        ProgressSubscriber<List<ContainerUserModel>> subscriber = new ProgressSubscriber<List<ContainerUserModel>>(this) {
            @Override
            public void onNext(List<ContainerUserModel> userList) {
                loadingPopup.dismiss();
                // Rows and both lists are cleared before refilling, so repeated loads never
                // duplicate entries; on a null or empty result the page is left without rows and
                // the count becomes 0.
                binding.llNewLinearLayout2.removeAllViews();
                containerUsers.clear();
                itemViews.clear();
                if (userList != null && userList.size() != 0) {
                    containerUsers.addAll(userList);
                    EmptyStateBinding emptyBinding = EmptyStateBinding.inflate(getLayoutInflater());
                    binding.llNewLinearLayout2.addView(emptyBinding.getRoot());
                    userList.forEach(new Consumer<ContainerUserModel>() {
                        @Override
                        public void accept(ContainerUserModel user) {
                            // Long.parseLong throws NumberFormatException if the consolidation id
                            // is not numeric, which would stop the remaining rows from being
                            // built.
                            user.setContainerId(Long.parseLong(consolidation.getId()));
                            CheckableItemBinding userBinding = CheckableItemBinding.inflate(getLayoutInflater());
                            userBinding.checkbox.setText(user.getRealName());
                            userBinding.tvContent.setText(user.getPhone());
                            userBinding.tvNewTextView23.setText(String.format("", user.getPrice()));
                            // The model's check flag is the source of truth; every toggle,
                            // including those set by select-all, recomputes the count.
                            userBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    user.setCheck(isChecked);
                                    updateCheckedCount();
                                }
                            });
                            // Tapping this text opens the single-member price popup for this row's
                            // user id.
                            userBinding.textView87.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showUserPricePopup(user.getUserId());
                                }
                            });
                            itemViews.add(userBinding);
                            binding.llNewLinearLayout2.addView(userBinding.getRoot());
                        }
                    });
                }
                updateCheckedCount();
            }
            
            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
            }
        };
        addSubscription(subscriber);
        ApiRequests
            .getContainerUsers(containerId, price)
            .subscribe(subscriber);
    }
    
    /**
     * Sends the selected models, which already carry their new price, to the server; on success it
     * reloads with consolidation.getId() and the last selectedPrice, so the list keeps its current
     * filter.
     */
    public final void submitPrices(List<ContainerUserModel> selected) {
        loadingPopup.show();
        ProgressSubscriber<List<ContainerUserModel>> subscriber = new ProgressSubscriber<List<ContainerUserModel>>(this) {
            @Override
            public void onNext(List<ContainerUserModel> containerUserModels) {
                loadingPopup.dismiss();
                //重新加载
                loadUsers(consolidation.getId(), selectedPrice);
            }
            
            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                // Passes the error on to ProgressSubscriber after closing the loading popup,
                // whereas the onError in loadUsers only closes it.
                super.onError(e);
            }
        };
        addSubscription(subscriber);
        ApiRequests
            .saveContainerUsers(selected)
            .subscribe(subscriber);
    }
    
    @Override
    public DialogButtonsBinding createBinding() {
        return DialogButtonsBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        consolidation = (ContainerConsolidationModel) getIntent().getSerializableExtra("model");
        loadUsers(consolidation.getId(), selectedPrice);
        binding.tvTitle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads using the text typed in etInfo as the price filter; the text is passed
                // exactly as typed.
                loadUsers(consolidation.getId(), binding.etInfo.getText().toString());
            }
        });
        binding.check1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state this click has just set, then pushes it into every model and row
                // checkbox. setChecked also fires each changed row's listener, and the final
                // updateCheckedCount settles the count once more.
                boolean isChecked = binding.check1.isChecked();
                for (int i = 0; i < containerUsers.size(); i++) {
                    containerUsers.get(i).setCheck(isChecked);
                    itemViews.get(i).checkbox.setChecked(isChecked);
                }
                updateCheckedCount();
            }
        });
        binding.btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on every tap, then set if any member is checked; with no member checked a
                // toast is shown instead of the popup.
                hasChecked = false;
                containerUsers.forEach(new Consumer<ContainerUserModel>() {
                    @Override
                    public void accept(ContainerUserModel user) {
                        if (user.isCheck()) {
                            hasChecked = true;
                        }
                    }
                });
                if (hasChecked) {
                    showBatchPricePopup();
                } else {
                    showToast("");
                }
            }
        });
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        itemViews.forEach(new Consumer<CheckableItemBinding>() {
            @Override
            public void accept(CheckableItemBinding userBinding) {
            }
        });
    }
    
    public final void showBatchPricePopup() {
        if (popupBuilder == null) {
            popupBuilder = new XPopup.Builder(this);
        }
        ChangeContainerPopup popup = new ChangeContainerPopup(this, consolidation, new ChangeContainerPopup.PriceListener() {
            @Override
            public void onPriceChanged(String price) {
                // Double.parseDouble throws on text that is not a number, so the popup's price
                // must parse. For "12.5", each checked member gets price 12.5 and all of them go
                // out in one submitPrices call.
                List<ContainerUserModel> selected = new ArrayList<>();
                containerUsers.forEach(new Consumer<ContainerUserModel>() {
                    @Override
                    public void accept(ContainerUserModel user) {
                        if (user.isCheck()) {
                            user.setPrice(Double.parseDouble(price));
                            selected.add(user);
                        }
                    }
                });
                submitPrices(selected);
            }
        });
        popupBuilder.asCustom(popup).show();
    }
    
    public final void showUserPricePopup(long userId) {
        if (popupBuilder == null) {
            popupBuilder = new XPopup.Builder(this);
        }
        ChangeContainerPopup popup = new ChangeContainerPopup(this, consolidation, new ChangeContainerPopup.PriceListener() {
            @Override
            public void onPriceChanged(String price) {
                List<ContainerUserModel> selected = new ArrayList<>();
                containerUsers.forEach(new Consumer<ContainerUserModel>() {
                    @Override
                    public void accept(ContainerUserModel user) {
                        // Matches by user id; submitPrices runs inside the loop as soon as a match
                        // is found, with the matched model in the list.
                        if (userId == user.getUserId()) {
                            user.setPrice(Double.parseDouble(price));
                            selected.add(user);
                            submitPrices(selected);
                        }
                    }
                });
            }
        });
        popupBuilder.asCustom(popup).show();
    }
}
