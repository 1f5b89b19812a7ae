/*
 * Address search screen. Each change to the search box calls search, which queries
 * ApiRequests.searchAddresses with the launch intent's country code and shows the matches in a
 * RecyclerView. Before display, each match's comma-separated postcode list is reduced to one
 * postcode. Tapping a row finishes with RESULT_OK, the current keyword under "key" and the chosen
 * SearchAddressModel as JSON under "address". Responses for a keyword that is no longer current
 * are dropped, so a slower earlier request cannot replace newer results.
 */
package com.galsaren.edaycome.modules.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.modules.address.model.SearchAddressModel;

import java.util.ArrayList;
import java.util.List;

import adapter.SearchResultAdapter;
import app.api.ApiRequests;
import listener.OnItemClickListener;
import network.ProgressSubscriber;
import app.ui.titlebar.TitleBar;
import utils.GsonUtils;

public class SearchAddressActivity extends BaseActivity {
    /**
     * One list shared by the adapter and the click handler. onNext replaces its contents, so row
     * positions index the latest accepted response.
     */
    public List<SearchAddressModel> results = new ArrayList<>();
    public RecyclerView resultList;
    public SearchResultAdapter adapter;
    /**
     * The latest text passed to search; still null when the adapter is built.
     */
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_address;
    }

    @Override
    public void initViews() {
        super.initViews();
        new TitleBar(this)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(v -> onBackClick(v))
                .setTitle("搜索地址");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText editText = findViewById(R.id.et_search);
        resultList = findViewById(R.id.rcv_result);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        // The keyword is null at this point; the adapter gets the real value through setKeyword
        // when results arrive.
        adapter = new SearchResultAdapter(this, results, keyword, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("key", keyword);
                intent.putExtra("address", GsonUtils.toJson2(results.get(position)));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View v, int position, long id) {
                return false;
            }
        });
        resultList.setAdapter(adapter);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the results; other text starts a search.
                search(editText.getText().toString());
            }
        });
    }

    private void onBackClick(View v) {
        this.finish();
    }

    public final void search(String key) {
        // The keyword is stored before the empty check. Clearing the box therefore also makes any
        // request still in flight fail the match in onNext, so it is ignored.
        this.keyword = key;
        if (TextUtils.isEmpty(key)) {
            resultList.setVisibility(View.GONE);
            return;
        }
        ProgressSubscriber<List<SearchAddressModel>> subscriber =
                new ProgressSubscriber<List<SearchAddressModel>>(this) {
                    @Override
                    public void onNext(List<SearchAddressModel> searchAddressmodels) {
                        // Example: typing "SW" then "SW9" starts two requests. If the "SW" reply
                        // arrives last, key "SW" differs from keyword "SW9" and it is discarded.
                        if (!key.equals(keyword)) {
                            return;
                        }
                        results.clear();
                        results.addAll(searchAddressmodels);
                        // An empty response hides the list instead of showing zero rows.
                        if (results.size() == 0) {
                            resultList.setVisibility(View.GONE);
                        } else {
                            //查询结果重的areaPostCode可能为“SW9 8LZ, SW9 9RF, SW9 9EB, SW9 8JX, SW8 1UL, SW9 9TB, SW2 1NY”这样的字符串
                            //这时要根据输入的寄件编码将其变为SW9 8LZ这样的字符串
                            for (SearchAddressModel searchAddressmodel : results) {
                                // Splits on a comma plus any following whitespace, so "SW9 8LZ,
                                // SW9 9RF" becomes ["SW9 8LZ", "SW9 9RF"]. A value made only of
                                // commas yields an empty array and takes the else branch.
                                String[] areaPostCodes = searchAddressmodel.getAreaPostCode().split(",\\s*");
                                if (areaPostCodes.length > 0) {
                                    for (String areaPostCode : areaPostCodes) {
                                        // The whole code must equal the typed key, case included.
                                        // For key "SW9 9RF" that entry is kept; a partial key such
                                        // as "SW9" matches none.
                                        if (areaPostCode.equals(key)) {
                                            searchAddressmodel.setAreaPostCodeByOne(areaPostCode);
                                            break;
                                        }
                                    }
                                    // With no exact match the first code is used, so key "SW9"
                                    // gives "SW9 8LZ".
                                    if (searchAddressmodel.getAreaPostCodeByOne() == null || searchAddressmodel.getAreaPostCodeByOne().equals("")) {
                                        searchAddressmodel.setAreaPostCodeByOne(areaPostCodes[0]);
                                    }
                                } else {
                                    searchAddressmodel.setAreaPostCodeByOne(searchAddressmodel.getAreaPostCode());
                                }
                            }

                            resultList.setVisibility(View.VISIBLE);
                            adapter.setKeyword(key);
                            // The adapter receives the response list itself, whose elements are
                            // the same objects just updated in results.
                            adapter.setData(searchAddressmodels);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                };
        addSubscription(subscriber);
        // The country code is read from the launch intent on every search; it is null if the
        // screen was started without one.
        ApiRequests.searchAddresses(getIntent().getStringExtra("countryCode"), key).subscribe(subscriber);
    }

    public static void start(Activity activity, String countryCode) {
        Intent intent = new Intent(activity, SearchAddressActivity.class);
        intent.putExtra("countryCode", countryCode);
        // Request code 222 is what the caller matches in onActivityResult to read "key" and
        // "address".
        activity.startActivityForResult(intent, 222);
    }
}
