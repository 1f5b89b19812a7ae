/*
 * Shows a shipment's tracking history as a five-stage timeline: a row of stage icons and labels
 * above a container that lists the records of one stage at a time. setup binds the views, sorts
 * the records into per-stage lists by their logistics type, preselects the first record's stage
 * and registers this panel as click listener on all five icons. Each icon tap resets the
 * highlight, empties the container and refills it from that stage's list through addTrackItem.
 * addTrackItem inflates one row per record and links a record that has extInfo to a receipt
 * voucher screen. setup must run before any click, because onClick and addTrackItem read the
 * fields it assigns.
 */
package order.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.order.activity.ReceiptVoucherActivity;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the view references and per-stage record lists as instance state shared by setup, onClick
 * and addTrackItem; the panel itself is the click listener for the five icons.
 */
public class LogisticsTrackPanel implements View.OnClickListener {

    public ImageView firstStageIcon, secondStageIcon, thirdStageIcon, fourthStageIcon, fifthStageIcon;
    public TextView firstStageLabel, secondStageLabel, thirdStageLabel, fourthStageLabel, fifthStageLabel;
    public LinearLayout trackContainer;
    /**
     * Records grouped by stage; each list keeps the order of the input list, so a stage's rows
     * appear in that same order.
     */
    public List<OrderDetailModel.LogisticsRecordsBean> firstStageRecords;
    public List<OrderDetailModel.LogisticsRecordsBean> secondStageRecords;
    public List<OrderDetailModel.LogisticsRecordsBean> thirdStageRecords;
    public List<OrderDetailModel.LogisticsRecordsBean> fourthStageRecords;
    /**
     * Collects every record whose type is not 1 to 4, not only those of type 5.
     */
    public List<OrderDetailModel.LogisticsRecordsBean> fifthStageRecords;
    /**
     * Activity given to setup; it is the context and launcher for the receipt voucher screen.
     */
    public Activity activity;

    /**
     * Static accessor that the anonymous ClickableSpan in addTrackItem calls at tap time, so the
     * activity from the latest setup call is the one used.
     */
    public static Activity getActivity(LogisticsTrackPanel panel) {
        return panel.activity;
    }

    /**
     * Assumes parentView contains all eleven referenced views and that logisticsRecords is not
     * null; an empty list leaves the container and icons untouched but still registers the
     * listeners.
     */
    public void setup(Activity activity, View parentView, List<OrderDetailModel.LogisticsRecordsBean> logisticsRecords) {
        this.activity = activity;
        firstStageIcon = parentView.findViewById(R.id.iv_track1);
        secondStageIcon = parentView.findViewById(R.id.iv_track2);
        thirdStageIcon = parentView.findViewById(R.id.iv_track3);
        fourthStageIcon = parentView.findViewById(R.id.iv_track4);
        fifthStageIcon = parentView.findViewById(R.id.iv_track5);
        firstStageLabel = parentView.findViewById(R.id.tv_t1);
        secondStageLabel = parentView.findViewById(R.id.tv_t2);
        thirdStageLabel = parentView.findViewById(R.id.tv_t3);
        fourthStageLabel = parentView.findViewById(R.id.tv_t4);
        fifthStageLabel = parentView.findViewById(R.id.tv_t5);

        trackContainer = parentView.findViewById(R.id.lv_logistics_details);

        // Fresh lists on every call, so a repeated setup does not mix in records from an earlier
        // order.
        firstStageRecords = new ArrayList<>();
        secondStageRecords = new ArrayList<>();
        thirdStageRecords = new ArrayList<>();
        fourthStageRecords = new ArrayList<>();
        fifthStageRecords = new ArrayList<>();
        // Buckets by getLgsType: 1 to 4 go to the matching list and anything else, such as 5, 0 or
        // 7, goes to the fifth. Example: types [3, 2, 2, 1] give one record in the third list, two
        // in the second and one in the first.
        for (OrderDetailModel.LogisticsRecordsBean record : logisticsRecords) {
            if (record.getLgsType() == 1) {
                firstStageRecords.add(record);
            } else if (record.getLgsType() == 2) {
                secondStageRecords.add(record);
            } else if (record.getLgsType() == 3) {
                thirdStageRecords.add(record);
            } else if (record.getLgsType() == 4) {
                fourthStageRecords.add(record);
            } else {
                fifthStageRecords.add(record);
            }
        }
        // Only the first record's type chooses the preselected stage; with the example above, type
        // 3 selects the third stage, enables icons one to three and lists the single type-3
        // record.
        if (logisticsRecords.size() > 0) {
            // Clears rows from an earlier setup before the chosen stage is listed. If the first
            // record's type is outside 1 to 5 no case matches, so the container stays empty and no
            // stage is highlighted.
            trackContainer.removeAllViews();
            switch (logisticsRecords.get(0).getLgsType()) {
                // Each of cases 1 to 4 enables the icons up to and including its stage, disables
                // the later ones, highlights its own icon and label, and lists that stage's
                // records.
                case 1:
                    firstStageIcon.setEnabled(true);
                    secondStageIcon.setEnabled(false);
                    thirdStageIcon.setEnabled(false);
                    fourthStageIcon.setEnabled(false);
                    fifthStageIcon.setEnabled(false);
                    firstStageLabel.setTextColor(Color.parseColor(""));
                    firstStageIcon.setImageResource(R.mipmap.track_node_press);
                    for (OrderDetailModel.LogisticsRecordsBean record : firstStageRecords) {
                        addTrackItem(record);
                    }
                    break;
                case 2:
                    firstStageIcon.setEnabled(true);
                    secondStageIcon.setEnabled(true);
                    thirdStageIcon.setEnabled(false);
                    fourthStageIcon.setEnabled(false);
                    fifthStageIcon.setEnabled(false);
                    secondStageLabel.setTextColor(Color.parseColor(""));
                    secondStageIcon.setImageResource(R.mipmap.track_node_press);
                    for (OrderDetailModel.LogisticsRecordsBean record : secondStageRecords) {
                        addTrackItem(record);
                    }
                    break;
                case 3:
                    firstStageIcon.setEnabled(true);
                    secondStageIcon.setEnabled(true);
                    thirdStageIcon.setEnabled(true);
                    fourthStageIcon.setEnabled(false);
                    fifthStageIcon.setEnabled(false);
                    thirdStageLabel.setTextColor(Color.parseColor(""));
                    thirdStageIcon.setImageResource(R.mipmap.track_node_press);
                    for (OrderDetailModel.LogisticsRecordsBean record : thirdStageRecords) {
                        addTrackItem(record);
                    }
                    break;
                case 4:
                    firstStageIcon.setEnabled(true);
                    secondStageIcon.setEnabled(true);
                    thirdStageIcon.setEnabled(true);
                    fourthStageIcon.setEnabled(true);
                    fifthStageIcon.setEnabled(false);
                    fourthStageLabel.setTextColor(Color.parseColor(""));
                    fourthStageIcon.setImageResource(R.mipmap.track_node_press);
                    for (OrderDetailModel.LogisticsRecordsBean record : fourthStageRecords) {
                        addTrackItem(record);
                    }
                    break;
                // Changes only the fifth icon and label; no enabled state is set here.
                case 5:
                    fifthStageLabel.setTextColor(Color.parseColor(""));
                    fifthStageIcon.setImageResource(R.mipmap.track_node_press);
                    for (OrderDetailModel.LogisticsRecordsBean record : fifthStageRecords) {
                        addTrackItem(record);
                    }
                    break;
            }
        }
        // Listeners are attached after preselection whatever the input, so taps work even when no
        // records were given.
        firstStageIcon.setOnClickListener(this);
        secondStageIcon.setOnClickListener(this);
        thirdStageIcon.setOnClickListener(this);
        fourthStageIcon.setOnClickListener(this);
        fifthStageIcon.setOnClickListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Every icon and label is reset first so that only the tapped stage ends up highlighted,
        // whichever stage was highlighted before.
        firstStageIcon.setImageResource(R.mipmap.track_node_nor);
        secondStageIcon.setImageResource(R.mipmap.track_node_nor);
        thirdStageIcon.setImageResource(R.mipmap.track_node_nor);
        fourthStageIcon.setImageResource(R.mipmap.track_node_nor);
        fifthStageIcon.setImageResource(R.mipmap.track_node_nor);
        firstStageLabel.setTextColor(Color.parseColor(""));
        secondStageLabel.setTextColor(Color.parseColor(""));
        thirdStageLabel.setTextColor(Color.parseColor(""));
        fourthStageLabel.setTextColor(Color.parseColor(""));
        fifthStageLabel.setTextColor(Color.parseColor(""));
        // Clears the rows of the previous stage; without this the tapped stage's rows would be
        // appended below them.
        trackContainer.removeAllViews();
        // Dispatch by view id; a view with any other id leaves all stages reset and the container
        // empty, and a stage with no records also shows an empty container.
        switch (v.getId()) {
            case R.id.iv_track1:
                firstStageIcon.setImageResource(R.mipmap.track_node_press);
                firstStageLabel.setTextColor(Color.parseColor(""));
                for (OrderDetailModel.LogisticsRecordsBean record : firstStageRecords) {
                    addTrackItem(record);
                }
                break;
            case R.id.iv_track2:
                secondStageIcon.setImageResource(R.mipmap.track_node_press);
                secondStageLabel.setTextColor(Color.parseColor(""));
                for (OrderDetailModel.LogisticsRecordsBean record : secondStageRecords) {
                    addTrackItem(record);
                }
                break;
            case R.id.iv_track3:
                thirdStageIcon.setImageResource(R.mipmap.track_node_press);
                thirdStageLabel.setTextColor(Color.parseColor(""));
                for (OrderDetailModel.LogisticsRecordsBean record : thirdStageRecords) {
                    addTrackItem(record);
                }

                break;
            case R.id.iv_track4:
                fourthStageIcon.setImageResource(R.mipmap.track_node_press);
                fourthStageLabel.setTextColor(Color.parseColor(""));
                for (OrderDetailModel.LogisticsRecordsBean record : fourthStageRecords) {
                    addTrackItem(record);
                }
                break;
            case R.id.iv_track5:
                fifthStageIcon.setImageResource(R.mipmap.track_node_press);
                fifthStageLabel.setTextColor(Color.parseColor(""));
                for (OrderDetailModel.LogisticsRecordsBean record : fifthStageRecords) {
                    addTrackItem(record);
                }
                break;
        }
    }

    /**
     * Inflates one row for the record and appends it to trackContainer, so rows appear in call
     * order. The inflater comes from the activity returned by BaseApp.getVisibleActivity(), while
     * the voucher link uses the activity stored by setup.
     */
    public final void addTrackItem(final OrderDetailModel.LogisticsRecordsBean record) {
        LayoutInflater inflater = BaseApp.getVisibleActivity()
                .getLayoutInflater();
        View view = inflater.inflate(R.layout.item_logistics_track, null);
        TextView itemTimeText = view.findViewById(R.id.tv_log_time);
        TextView itemMessageText = view.findViewById(R.id.tv_log_content);
        itemTimeText.setText(record.getStartTime());

        // TextUtils.isEmpty treats null and empty text alike, so only a record with some extInfo
        // text gets the voucher link.
        if (TextUtils.isEmpty(record.getExtInfo())) {
            itemMessageText.setText(record.getTrackMsg());
        } else {
            // Appends an eight-character link suffix after the track message.
            SpannableString sp = new SpannableString(record.getTrackMsg() + "[查看签收凭证]");
            // Tapping the suffix opens ReceiptVoucherActivity with the record's extInfo as the
            // "url" extra; the final record parameter is captured for use at tap time.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getActivity(LogisticsTrackPanel.this), ReceiptVoucherActivity.class);
                    intent.putExtra("url", record.getExtInfo());
                    getActivity(LogisticsTrackPanel.this).startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(""));    //设置颜色
                    ds.setUnderlineText(false);      //设置下划线
                }
            };

            // Spans exactly the appended suffix: with a 10-character message the text has 18
            // characters and the span covers 10 to 18. SPAN_EXCLUSIVE_INCLUSIVE keeps text
            // inserted at the start boundary outside the span and lets text inserted at the end
            // extend it.
            sp.setSpan(clickableSpan, record.getTrackMsg().length(),
                    record.getTrackMsg().length() + 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            itemMessageText.setText(sp);
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            itemMessageText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        trackContainer.addView(view);
    }
}
