/*
 * Stand-in for the address picker of AndroidPicker (com.github.gzuliyujiang:wheelpicker, a locally
 * changed fork with a search button), which is not served. This is its AddressPicker: a dialog at
 * the bottom of the screen with a header (cancel, title, search, OK) and three linked columns of
 * provinces, cities and districts, read from a region JSON file: one downloaded by
 * CountryDataDownloader (the Downloads folders it writes to) or else an asset of that name.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import entity.City;
import entity.District;
import entity.Province;
import listener.OnAddressPickedListener;
import listener.OnLinkageSelectedListener;
import parser.AddressDataParser;

public class AddressPickerDialog extends Dialog {
    private final Activity activity;
    private final TextView cancelView;
    private final TextView titleView;
    private final WheelLayout wheelLayout;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPickerDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = headerText(header, android.R.string.cancel, 0);
        titleView = headerText(header, 0, 1);
        titleView.setGravity(Gravity.CENTER);
        TextView searchView = headerText(header, android.R.string.search_go, 0);
        TextView okView = headerText(header, android.R.string.ok, 0);
        root.addView(header);
        wheelLayout = new WheelLayout(activity);
        root.addView(wheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(240)));
        setContentView(root);

        cancelView.setOnClickListener(v -> dismiss());
        searchView.setOnClickListener(v -> {
            dismiss();
            if (onAddressPickedListener != null) {
                onAddressPickedListener.onSearchAddress();
            }
        });
        okView.setOnClickListener(v -> {
            dismiss();
            if (onAddressPickedListener != null) {
                onAddressPickedListener.onAddressPicked((Province) wheelLayout.first.getSelectedItem(),
                        (City) wheelLayout.second.getSelectedItem(), (District) wheelLayout.third.getSelectedItem());
            }
        });
    }

    private TextView headerText(LinearLayout header, int textRes, float weight) {
        TextView view = new TextView(activity);
        if (textRes != 0) {
            view.setText(textRes);
        }
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        header.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    /** Reads fileName (mode 0: province, city and district, the only mode the app uses). */
    public void loadAddressData(String fileName, int mode, AddressDataParser parser) {
        // The mode argument is not read, so all three columns are always filled. The library's
        // AddressPicker drops a column for its other modes.
        wheelLayout.setData(parser.parse(readFile(fileName)));
    }

    private String readFile(String fileName) {
        try (InputStream in = open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "[]";
        }
    }

    private InputStream open(String fileName) throws IOException {
        File[] dirs = {activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)};
        for (File dir : dirs) {
            if (dir != null && new File(dir, fileName).isFile()) {
                return new FileInputStream(new File(dir, fileName));
            }
        }
        return activity.getAssets().open(fileName);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.onAddressPickedListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public WheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public WheelView getFirstWheelView() {
        return wheelLayout.first;
    }

    public WheelView getSecondWheelView() {
        return wheelLayout.second;
    }

    public WheelView getThirdWheelView() {
        return wheelLayout.third;
    }

    /** Three columns side by side; picking in one column refills the columns to its right. */
    public static class WheelLayout extends LinearLayout {
        final WheelView first;
        final WheelView second;
        final WheelView third;
        private OnLinkageSelectedListener onLinkageSelectedListener;

        WheelLayout(Activity activity) {
            super(activity);
            first = new WheelView(activity);
            second = new WheelView(activity);
            third = new WheelView(activity);
            for (WheelView column : new WheelView[]{first, second, third}) {
                addView(column, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Here a column changes when one of its rows is tapped, not when a wheel stops
            // scrolling as in the library.
            first.setOnItemClickListener((parent, view, position, id) -> selectProvince(position));
            second.setOnItemClickListener((parent, view, position, id) -> selectCity(position));
            third.setOnItemClickListener((parent, view, position, id) -> selectDistrict(position));
        }

        void setData(List<Province> provinces) {
            first.setItems(provinces);
            selectProvince(0);
        }

        private void selectProvince(int position) {
            first.select(position);
            Province province = (Province) first.getSelectedItem();
            second.setItems(province == null ? new ArrayList<>() : province.getCityList());
            selectCity(0);
        }

        private void selectCity(int position) {
            second.select(position);
            City city = (City) second.getSelectedItem();
            third.setItems(city == null ? new ArrayList<>() : city.getDistrictList());
            selectDistrict(0);
        }

        private void selectDistrict(int position) {
            third.select(position);
            if (onLinkageSelectedListener != null) {
                onLinkageSelectedListener.onLinkageSelected(first.getSelectedItem(), second.getSelectedItem(), third.getSelectedItem());
            }
        }

        public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
            this.onLinkageSelectedListener = listener;
        }
    }

    /** One column: a single-choice list of regions. */
    public static class WheelView extends ListView {
        private final List<Object> items = new ArrayList<>();
        private int selected = -1;

        WheelView(Activity activity) {
            super(activity);
            setChoiceMode(CHOICE_MODE_SINGLE);
            setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, items));
        }

        void setItems(List<?> list) {
            items.clear();
            items.addAll(list);
            ((ArrayAdapter<?>) getAdapter()).notifyDataSetChanged();
        }

        void select(int position) {
            selected = position < items.size() ? position : -1;
            setItemChecked(position, selected >= 0);
        }

        @Override
        public Object getSelectedItem() {
            return selected >= 0 ? items.get(selected) : null;
        }

        /** The label of an item of this column. */
        public String formatItem(Object item) {
            return item == null ? "" : item.toString();
        }
    }
}
