/*
 * Shows a searchable, letter-indexed list of countries and returns the one the user picks to the
 * calling screen. loadCountries fetches the main list and stores it through Country.load. Only
 * after that succeeds does loadAllCountries fetch a second list, which is wrapped in a
 * CountrySection at index 0 and drawn as a four-column grid above the lettered rows. The search
 * box and the side bar both work on the shared displayedCountries list. A tap in the grid or in
 * the list first passes the storage-permission check. It then either returns the country as JSON
 * through setResult or starts a download of that country's address data.
 */
package com.galsaren.edaycome.modules.address.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.BaseActivity;
import com.galsaren.edaycome.xpopup.CenterJudgePopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiRequests;
import index.CountryItemViewHolder;
import index.IndexHeaderViewHolder;
import index.IndexItem;
import network.ProgressSubscriber;
import androidx.core.app.ActivityCompat;
import com.lxj.xpopup.XPopup;
import pub.devrel.easypermissions.EasyPermissions;
import app.ui.titlebar.TitleBar;
import toast.ToastUtils;
import utils.CountryDataDownloader;
import utils.GsonUtils;
import utils.SpUtil;

public class CountryPickerActivity  extends BaseActivity {
    public RecyclerView recyclerView;
    public SideBar sideBar;
    public EditText searchEdit;
    public TextView letterHint;
    public CountryAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Read from the "isSMS" extra. It changes the country-list request parameter to null, and it
     * makes a tap return the country without comparing address-library versions.
     */
    public boolean isSms;
    /**
     * The list the adapter is built on. After loading it holds the CountrySection at index 0, then
     * every country. Each search clears it and refills it from allCountries.
     */
    public final ArrayList<Country> displayedCountries = new ArrayList<>();

    /**
     * Unfiltered countries, filled from Country.getAll() after the first request succeeds. Search
     * reads from it and never changes it.
     */
    public final ArrayList<Country> allCountries = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_picker;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The back icon finishes without calling setResult, so the caller gets RESULT_CANCELED
        // with no "country" extra.
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.icon_back).setTitle("选择地区").setLeftClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Starts the picker for a result with request code 111. On a pick, the caller receives the
     * country as a JSON string under the "country" extra.
     */
    public static void start6(Activity mContext,boolean isSMS){
        Intent intent=new Intent(mContext,CountryPickerActivity.class);
        intent.putExtra("isSMS",isSMS);
        mContext.startActivityForResult(intent,111);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.address_book_recycler_view);
        sideBar = findViewById(R.id.side_bar);
        searchEdit = findViewById(R.id.country_search_et);
        letterHint = findViewById(R.id.letter_hint);

        // Must be read before loadCountries runs, because the request parameter depends on it.
        isSms = getIntent().getBooleanExtra("isSMS",false);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Loading is asynchronous, and the adapter stays null until the second request finishes.
        // The search and side-bar listeners below therefore check for null before using it.
        loadCountries();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Case-insensitive substring match on the Chinese name. Empty text matches every
                // country, because contains("") is always true.
                String target = s.toString();
                displayedCountries.clear();
                for(Country country : allCountries) {
                    //filter
                    if(country.getCnCountryName().toLowerCase().contains(target.toLowerCase())) {
                        displayedCountries.add(country);
                    }
                }
                // Typing before loading finishes only changes the list. No adapter exists yet to
                // refresh.
                if(adapter != null) {
                    adapter.setItems(displayedCountries);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // Adds "#" after the existing side-bar letters. This is the same character CountryAdapter
        // passes to its IndexAdapter base.
        sideBar.addLetter("#",sideBar.letters.size());
        sideBar.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onTouchReleased() {
                letterHint.setVisibility(View.GONE);
            }
            @Override
            public void onLetterChanged(String letter) {
                letterHint.setVisibility(View.VISIBLE);
                letterHint.setText(letter);
                // A letter with no position yields -1 and causes no scroll. An offset of 0 puts
                // that letter's first row at the top of the list.
                int position = adapter != null ? adapter.getLetterPosition(letter) : -1;
                if(position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    public final void loadCountries() {
        // The popup is dismissed in both onNext and onError, so it never stays open after the
        // request ends.
        loadingPopup.show();
        ProgressSubscriber<List<Country>> subscriber = new ProgressSubscriber<List<Country>>(this) {
            @Override
            public void onNext(List<Country> countries) {
                // The list is stored through Country.load, and allCountries is then taken back
                // from Country.getAll() rather than from the response itself.
                Country.load(CountryPickerActivity.this, countries);
                loadingPopup.dismiss();
                allCountries.clear();
                allCountries.addAll(Country.getAll());
                displayedCountries.clear();
                displayedCountries.addAll(allCountries);
                // The grid request starts only here. If the first request fails, no adapter is
                // ever created and the list stays empty.
                loadAllCountries();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingPopup.dismiss();
            }
        };
        addSubscription(subscriber);
        // Passes null when the picker is opened for SMS and true otherwise.
        ApiRequests.getCountryList(isSms ? null : true).subscribe(subscriber);
    }

    public final void loadAllCountries() {
        ProgressSubscriber<List<Country>> subscriber = new ProgressSubscriber<List<Country>>(this) {
            @Override
            public void onNext(List<Country> countries) {
                // the grid section is shown as the first list item
                CountrySection section = new CountrySection(null);
                section.setCountries(countries);
                // Inserted at index 0 so it renders before the lettered rows. getItemType gives it
                // TYPE_HEADER so it gets the grid holder.
                displayedCountries.add(0, section);
                adapter = new CountryAdapter(CountryPickerActivity.this, displayedCountries);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // If the grid request fails, the adapter is still created, just without a
                // CountrySection. The countries from the first request are then still shown.
                adapter = new CountryAdapter(CountryPickerActivity.this, displayedCountries);
                recyclerView.setAdapter(adapter);
            }
        };
        addSubscription(subscriber);
        ApiRequests.getCountries().subscribe(subscriber);
    }

    /**
     * Returns true only when READ_EXTERNAL_STORAGE is already granted. Otherwise it returns false
     * after either showing a toast or asking for consent. Callers simply stop on false, so the
     * user must tap the country again after granting.
     */
    public boolean checkStoragePermission() {
        if(checkSelfPermission( Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // "noUseFile" is set when the user refuses the consent popup or denies the system
            // request. Once set, only the toast appears and the permission is not requested again.
            if(SpUtil.getBoolean("noUseFile", false)) {
                ToastUtils.show("您已拒绝获取权限，如您需要下载国家地址，请前往手机设置中开启”访问手机上的照片和文件“等权限后再进行操作");
            } else {
                CenterJudgePopup popup = new CenterJudgePopup(this, "用户您好，下载国家地址的操作需要申请您手机的”读写手机上的照片和文件“等权限，是否同意？", "拒绝", "同意");
                popup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        popup.dismiss();
                        // Asks for both READ and WRITE storage with request code 102, which
                        // onRequestPermissionsResult handles.
                        ActivityCompat.requestPermissions(CountryPickerActivity.this,new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                    }

                    @Override
                    public void onCancel() {
                        SpUtil.putBoolean("noUseFile",true);
                        popup.dismiss();
                    }
                });
                new XPopup.Builder(this).asCustom(popup).show();
            }


            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 102:
                // Only the first result, READ_EXTERNAL_STORAGE, decides the outcome. A grant is
                // forwarded to EasyPermissions, and anything else sets "noUseFile".
                if(grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, CountryPickerActivity.this);
                } else {
                    SpUtil.putBoolean("noUseFile",true);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
                break;
        }
    }

    /**
     * Hosts a nested four-column grid of countries inside one row of the outer list.
     */
    public static class CountrySectionViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public LayoutInflater inflater;
        public CountryGridAdapter adapter;
        public CountryPickerActivity activity;
        public CountrySectionViewHolder(CountryPickerActivity activity, View view) {
            super(view);
            WeakReference<CountryPickerActivity> weakReference = new WeakReference<>(activity);
            this.activity = weakReference.get();
            inflater = LayoutInflater.from(this.activity);
            recyclerView = view.findViewById(R.id.recycle_view);
            recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 4));
            recyclerView.addItemDecoration(new GridSpacingDecoration());
        }

        public void bind(CountrySection section) {
            // The grid keeps the list given on the first bind. Later binds only refresh that same
            // adapter and do not swap in a new list.
            if(adapter == null) {
                adapter = new CountryGridAdapter(this.activity, inflater, section.getCountries());
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    //RecyclerView decoration
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration{

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Ten pixels on every side, so neighbouring cells end up 20 px apart and the grid has
            // a 10 px outer margin.
            outRect.top = 10;
            outRect.left= 10;
            outRect.right = 10;
            outRect.bottom = 10;
        }
    }

    /**
     * Grid cell holder. The cell layout's root must be a TextView, because the constructor casts
     * the view to one.
     */
    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View rootView;
        public CountryPickerActivity activity;
        public CountryViewHolder(CountryPickerActivity activity, View view) {
            super(view);
            WeakReference<CountryPickerActivity> weakReference = new WeakReference<>(activity);
            nameView = (TextView)view;
            rootView = view;
            this.activity = weakReference.get();
        }

        public void bind(Country country) {
            nameView.setText(country.getCnCountryName());
            rootView.setOnClickListener(v->{
                onItemClick(country,v);
            });
        }

        /**
         * If the stored version equals the country's version, or the picker is for SMS, the
         * country is returned and the screen closes. If no version is stored, the user is asked
         * before downloading. If a different version is stored, the download starts without
         * asking. Example: stored "2" against "3" downloads at once, while stored "3" against "3"
         * returns the country.
         */
        private void onItemClick(Country country,View v) {
            if(activity.checkStoragePermission()) {
                String countryVersion = BaseApp.getInstance().getCountryVersion(country.getCountryCode());
                Log.e("保存地址: ","countryCode="+country.getCountryCode()+",countryVersion="+countryVersion);
                if((countryVersion != null && countryVersion.equals(country.getVersion())) || activity.isSms) {
                    Intent intent = new Intent();
                    intent.putExtra("country", GsonUtils.toJson2(country));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    if(countryVersion == null) {
                        CenterJudgePopup popup = new CenterJudgePopup(activity, "该国家的地址库不存在，是否下载该国家的地址资源包？", null, "下载");
                        builder.asCustom(popup).show();
                        popup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
                            @Override
                            public void onConfirm(String content) {
                                popup.dismiss();
                                CountryDataDownloader.getInstance().downloadCountryJson(activity, country.getAddressLibrary(),country.getCountryCode(),country.getVersion());
                            }

                            @Override
                            public void onCancel() {
                                popup.dismiss();
                            }
                        });
                    } else {
                        CountryDataDownloader.getInstance().downloadCountryJson(activity, country.getAddressLibrary(),country.getCountryCode(),country.getVersion());
                    }
                }

            }
        }
    }

    /**
     * Adapter for the nested grid. Every holder it binds comes from its own onCreateViewHolder, so
     * the cast to CountryViewHolder always holds.
     */
    public static class CountryGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Country> countries;
        public LayoutInflater inflater;
        public CountryPickerActivity activity;
        public CountryGridAdapter(CountryPickerActivity activity, LayoutInflater inflater, List<Country> countries) {
            WeakReference<LayoutInflater> inflaterWeakReference = new WeakReference<>(inflater);
            this.inflater = inflaterWeakReference.get();
            this.countries = countries;
            WeakReference<CountryPickerActivity> weakReference = new WeakReference<>(activity);
            this.activity = weakReference.get();
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CountryViewHolder viewHolder = (CountryViewHolder)holder;
            viewHolder.bind(countries.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = this.inflater.inflate(R.layout.layout_grid_cell, null, false);
            CountryViewHolder holder = new CountryViewHolder(this.activity,v);
            return holder;
        }
    }

    /**
     * Adapter for the outer list, built on IndexAdapter with '#'. It draws letter headers, the
     * grid section row and plain country rows.
     */
    public static class CountryAdapter extends IndexAdapter<RecyclerView.ViewHolder> {
        public LayoutInflater inflater;
        /**
         * The item type for the CountrySection row. Every other item returns 1, and letter headers
         * are created separately in onCreateHeaderViewHolder.
         */
        public static int TYPE_HEADER = 100;

        public CountryPickerActivity activity;
        public CountryAdapter(CountryPickerActivity activity, List<? extends IndexItem> list) {
            super(list, '#');
            WeakReference<CountryPickerActivity> weakReference = new WeakReference<>(activity);
            this.activity = weakReference.get();
            inflater = LayoutInflater.from(this.activity);
        }

        @Override
        public int getItemType(IndexItem item, int position) {
            if(item instanceof CountrySection) {
                return TYPE_HEADER;
            } else {
                return 1;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
            if(itemType == TYPE_HEADER) {
                View root = inflater.inflate(R.layout.layout_country_section,parent,false);
                CountrySectionViewHolder viewHolder = new CountrySectionViewHolder(activity,root);
                return viewHolder;
            } else {
                CountryItemViewHolder viewHolder = new CountryItemViewHolder(inflater.inflate(R.layout.item_country,parent,false));
                return viewHolder;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int itemType) {
            IndexHeaderViewHolder viewHolder = new IndexHeaderViewHolder(inflater.inflate(R.layout.item_letter,parent,false));
            return viewHolder;
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder vh, IndexItem item, int position) {
            if(vh instanceof CountrySectionViewHolder) {
                CountrySectionViewHolder viewHolder = (CountrySectionViewHolder)vh;
                CountrySection section = (CountrySection)item;
                viewHolder.bind(section);
            } else {
                CountryItemViewHolder viewHolder = (CountryItemViewHolder)vh;
                Country country = (Country)item;
                // The row's own head view is hidden because IndexAdapter supplies the letter
                // headers.
                viewHolder.head.setVisibility(View.GONE);
                viewHolder.name.setText(country.getCnCountryName());
                // The dialing code is shown with a plus sign, so 86 appears as "+86".
                viewHolder.phone.setText("+"+country.getCountryNation());
                viewHolder.itemView.setOnClickListener(v->onCountryClick(country,v));
            }
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder vh, IndexAdapter.IndexHeader  header, int position) {
            IndexHeaderViewHolder headerViewHolder = (IndexHeaderViewHolder) vh;
            // Header letters are shown upper-cased, for example "a" becomes "A".
            headerViewHolder.letter.setText(header.letter.toUpperCase());
        }

        private void onCountryClick(Country country,View v) {
            if(activity.checkStoragePermission()) {
                String countryVersion = BaseApp.getInstance().getCountryVersion(country.getCountryCode());
                Log.e("保存地址: ","countryCode="+country.getCountryCode()+",countryVersion="+countryVersion);
                // The brackets differ from onItemClick, but && binds tighter than ||, so the test
                // is the same there and here. See onItemClick for how each case is handled.
                if((countryVersion != null && countryVersion.equals(country.getVersion()) || activity.isSms)) {
                    Intent intent = new Intent();
                    intent.putExtra("country", GsonUtils.toJson2(country));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    if(countryVersion == null) {
                        CenterJudgePopup popup = new CenterJudgePopup(activity, "该国家的地址库不存在，是否下载该国家的地址资源包？", null, "下载");
                        builder.asCustom(popup).show();
                        popup.setOnBtnClickListener(new CenterJudgePopup.ConfirmListener() {
                            @Override
                            public void onConfirm(String content) {
                                popup.dismiss();
                                CountryDataDownloader.getInstance().downloadCountryJson(activity,country.getAddressLibrary(),country.getCountryCode(),country.getVersion());
                            }

                            @Override
                            public void onCancel() {
                                popup.dismiss();
                            }
                        });
                    } else {
                        CountryDataDownloader.getInstance().downloadCountryJson(activity, country.getAddressLibrary(),country.getCountryCode(),country.getVersion());
                    }
                }

            }

        }

        /**
         * Drops the activity and inflater references. onDestroy calls it before clearing the
         * adapter field.
         */
        public void release() {
            activity = null;
            inflater = null;
        }
    }


    /**
     * A Country subtype so it can sit in the same IndexItem list as ordinary countries. It carries
     * the grid's countries in its own list.
     */
    public static class CountrySection extends Country {
        public List<Country> countries;

        public CountrySection(Country country) {
            super(country);
        }

        public List<Country> getCountries() {
            return countries;
        }

        public void setCountries(List<Country> countries) {
            this.countries = countries;
        }
    }

    /**
     * Releasing here clears the adapter's references to this activity once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adapter != null) {
            adapter.release();
            adapter = null;
        }
    }
}
