/*
 * Shows the signed-in user's account screen and routes each tap on it to another screen or to
 * app-wide events. After the view exists, onViewCreated looks up every widget into the public
 * fields and registers this fragment as the single click listener. Each onResume calls
 * loadUserInfo, which fetches the user model, stores it in BaseApp and fills the header, balance,
 * settlement and distribution rows. onClick first runs the BaseApp login check, then branches on
 * the tapped view's id to start an activity, post LiveEventBus events or open a customer-service
 * chat.
 */
package app.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.galsaren.edaycome.base.common.TotalActivity;
import com.galsaren.edaycome.modules.address.activity.AddressManagerActivity;
import com.galsaren.edaycome.modules.chat.activity.ChatActivity;
import com.galsaren.edaycome.modules.home.activity.QRCodeActivity;
import com.galsaren.edaycome.modules.me.activity.AboutActivity;
import com.galsaren.edaycome.modules.me.activity.CliamOrderListActivity;
import com.galsaren.edaycome.modules.me.activity.CouponShareActivity;
import com.galsaren.edaycome.modules.me.activity.DistributionManagementActivity;
import com.galsaren.edaycome.modules.me.activity.FeedbackActivity;
import com.galsaren.edaycome.modules.me.activity.MyCouponListActivity;
import com.galsaren.edaycome.modules.me.activity.RechargeActivity;
import com.galsaren.edaycome.modules.me.activity.SettingActivity;
import com.galsaren.edaycome.modules.me.activity.SettlementActivity;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.user.activity.LoginActivity;
import com.galsaren.edaycome.modules.user.model.LoginModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiRequests;
import base.BaseFragment;
import app.binding.UserCardBinding;
import network.ExceptionHandle;
import network.ProgressSubscriber;
import utils.ScreenUtils;

public class AccountFragment extends BaseFragment<UserCardBinding> implements View.OnClickListener {

    /**
     * Widget references, all public and all null until onViewCreated assigns them; loadUserInfo
     * and onClick rely on that having happened first.
     */
    public ImageView settingButton;
    public ImageView qrCodeButton;
    public CircleImageView avatarView;
    public ImageView levelImage;
    public TextView nameView;
    public TextView companyText;
    public TextView quotaText;
    public TextView balanceText;
    public TextView settlementView;
    public TextView accountDetailsView;
    public TextView rechargeView;
    public TextView allOrdersView;
    public TextView pendingPaymentView;
    public TextView inTransitView;
    public TextView deliveredView;
    public TextView problemOrderView;
    public TextView cancelledOrderView;
    public TextView addressView;
    public TextView couponShareView;
    public TextView orderCancelledView;
    public TextView claimOrderView;
    public TextView aboutView;
    public TextView feedbackView;
    public TextView serviceChatView;


    @Override
    public int getLayoutId() {
    return 0;
    }

    @Override
    public void initView(View saveInstanceState, Bundle savedInstanceState) {

    }

    @Override
    public void initData(View ParentView, Bundle SavedInstanceState) {

    }

    @NonNull
    @Override
    public UserCardBinding getViewBinding() {
        // The binding is inflated from this fragment's layout inflater; loadUserInfo reads
        // textField12 and dividerView through it, while the other widgets come from findViewById
        // on the created view.
        return UserCardBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base class runs first so its setup, including the binding and loadingPopup that
        // loadUserInfo uses, is in place before the widgets are looked up.
        super.onViewCreated(view, savedInstanceState);
        settingButton = view.findViewById(R.id.iv_setting);
        qrCodeButton = view.findViewById(R.id.iv_scan);
        avatarView = view.findViewById(R.id.iv_avatar);
        levelImage = view.findViewById(R.id.iv_level);
        nameView = view.findViewById(R.id.tv_name);
        companyText = view.findViewById(R.id.tv_company);
        quotaText = view.findViewById(R.id.tv_credit_line);
        balanceText = view.findViewById(R.id.tv_yue);
        settlementView = view.findViewById(R.id.tv_pending_settlement);
        accountDetailsView = view.findViewById(R.id.tv_account_details);
        rechargeView = view.findViewById(R.id.tv_recharge);
        allOrdersView = view.findViewById(R.id.tv_all_order);
        pendingPaymentView = view.findViewById(R.id.tv_pending_payment);
        inTransitView = view.findViewById(R.id.tv_in_transit);
        deliveredView = view.findViewById(R.id.tv_successful_delivery);
        problemOrderView = view.findViewById(R.id.tv_problem_order);
        cancelledOrderView = view.findViewById(R.id.tv_cancelled);
        addressView = view.findViewById(R.id.tv_address_message);
        couponShareView = view.findViewById(R.id.tv_share_voucher);
        // Despite the field name, this is the tv_coupon view, which onClick sends to the coupon
        // list.
        orderCancelledView = view.findViewById(R.id.tv_coupon);
        claimOrderView = view.findViewById(R.id.tv_claim_order);
        aboutView = view.findViewById(R.id.tv_about);
        feedbackView = view.findViewById(R.id.tv_feedback);
        serviceChatView = view.findViewById(R.id.tv_customer_service);

        ScreenUtils.getScreenWidth();
        ScreenUtils.dp2px(24.0F);


        // Every tappable view shares this fragment as its listener, so a view only reacts to taps
        // if its id also has a case in onClick.
        settingButton.setOnClickListener(this);
        qrCodeButton.setOnClickListener(this);
        accountDetailsView.setOnClickListener(this);
        rechargeView.setOnClickListener(this);
        allOrdersView.setOnClickListener(this);
        pendingPaymentView.setOnClickListener(this);
        inTransitView.setOnClickListener(this);
        deliveredView.setOnClickListener(this);
        problemOrderView.setOnClickListener(this);
        cancelledOrderView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        couponShareView.setOnClickListener(this);
        orderCancelledView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        serviceChatView.setOnClickListener(this);
        settlementView.setOnClickListener(this);
        claimOrderView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        // This view is wired for clicks but kept in no field, since nothing else here touches it.
        view.findViewById(R.id.tv_distribution_management).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so values changed on a screen opened from here
        // show up again when the user comes back.
        loadUserInfo();
    }

    /**
     * Shows the loading popup, registers the subscriber with the base class's subscription list,
     * then subscribes it to the user-info request; either onNext or onError dismisses the popup.
     */
    public final void loadUserInfo() {
        loadingPopup.show();
        ProgressSubscriber<UserModel> subscriber = new ProgressSubscriber<UserModel>(getContext()) {
            @Override
            public void onNext(UserModel model) {
                // The model is saved to BaseApp before any view is touched, so other code reading
                // BaseApp sees the fresh data even if filling the views later throws.
                BaseApp.getInstance().saveUserModel(model);
                loadingPopup.dismiss();
                // TextUtils.isEmpty is true for both null and "", so either case loads the bundled
                // default avatar instead of a URL.
                Glide.with(BaseApp.getInstance()).load(TextUtils.isEmpty((String) model.getAvatar()) ? R.drawable.ic_avatar : model.getAvatar())
                        .into(avatarView);
                // User type 1 hides the company line and falls back to the general-member badge;
                // every other type shows the company line and falls back to the business badge. A
                // non-empty level picture URL wins in both branches.
                if (model.getUserType().intValue() == 1) {
                    companyText.setVisibility(View.GONE);

                    Glide.with(BaseApp.getInstance())
                            .load(TextUtils.isEmpty(model.getUserLevelPic()) ? R.drawable.bg_generalmember : model.getUserLevelPic())
                            .into(levelImage);
                } else {
                    companyText.setVisibility(View.VISIBLE);
                    Glide.with(BaseApp.getInstance())
                            .load(TextUtils.isEmpty(model.getUserLevelPic()) ? R.drawable.ordinary_business : model.getUserLevelPic())
                            .into(levelImage);
                }
                nameView.setText(model.getNickName());
                companyText.setText(model.getCompanyName());
                // The balance goes through the shared BaseApp price formatter, while the
                // credit-line text below inserts the raw value with %s.
                balanceText.setText(BaseApp.priceFormat.format(model.getAccountBalance().doubleValue()));
                quotaText.setText(String.format("授信额度：%s  CNY", model.getSurplusQuotaBalance()));

                // Only a positive amount shows the row: 0.0 hides it, while 12.5 shows the
                // pending-settlement label followed by 12.5 and CNY.
                if (model.getSettleAmount().doubleValue() > 0.0) {
                    settlementView.setText(String.format("待结算：%s CNY", model.getSettleAmount()));
                    settlementView.setVisibility(View.VISIBLE);
                } else {
                    settlementView.setVisibility(View.GONE);
                }
                // Both the text field and its divider are shown only when the distribution flag is
                // exactly 1; any other value hides both.
                binding.textField12.setVisibility(model.getIsDistribution() == 1 ? View.VISIBLE : View.GONE);
                binding.dividerView.setVisibility(model.getIsDistribution() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                loadingPopup.dismiss();
                // The error is read as an ExceptionHandle.ResponseThrowable and its code compared
                // as the string "401"; in that case the name view shows a not-logged-in label, and
                // any other error leaves the views as they were.
                if ("401".equals(((ExceptionHandle.ResponseThrowable)e).code)) {
                    nameView.setText("未登录");
                }
            }
        };
        addSubscription(subscriber);
        ApiRequests.getUserInfo().subscribe(subscriber);
    }

    @Override
    public void onClick(View v) {
        // The login check runs before the switch for every tap, so when it returns false none of
        // the cases below run, including the name and customer-service cases that make their own
        // token check.
        if (!BaseApp.getInstance().checkLogin(getContext(), "Account")) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_scan:
                // The QR screen opens only when the base class's permission check returns true;
                // otherwise the tap does nothing more here.
                if (checkPermission()) {
                    Intent intent1 = new Intent(getActivity(), QRCodeActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_account_details:
                // Opens the shared list activity with an account-details title, a list key and a
                // header layout; the last argument is passed as null.
                TotalActivity.start(
                        getActivity(),
                        "账户明细",
                        "FROM_ACCOUNT_DETAILS_LIST", R.layout.item_account_detail_top, null);
                break;
            case R.id.tv_recharge:
                intent = new Intent(getActivity(), RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_all_order:
                // Each order-status case posts the same two events: "order" on CHANGE_FRAGMENT,
                // then a tab key on CHANGE_ORDER. What happens next is up to whatever listens on
                // those channels.
                LiveEventBus.get("CHANGE_FRAGMENT").post("order");
                LiveEventBus.get("CHANGE_ORDER").post("TAB_ORDER_ALL");
                break;
            case R.id.tv_pending_payment:
                LiveEventBus.get("CHANGE_FRAGMENT").post("order");
                LiveEventBus.get("CHANGE_ORDER").post("TAB_ORDER_PENDING_PAYMENT");
                break;
            case R.id.tv_in_transit:
                LiveEventBus.get("CHANGE_FRAGMENT").post("order");
                LiveEventBus.get("CHANGE_ORDER").post("TAB_ORDER_IN_TRANSIT");
                break;
            case R.id.tv_successful_delivery:
                LiveEventBus.get("CHANGE_FRAGMENT").post("order");
                LiveEventBus.get("CHANGE_ORDER").post("TAB_ORDER_SUCCESSFUL_DELIVERY");
                break;
            case R.id.tv_problem_order:
                LiveEventBus.get("CHANGE_FRAGMENT").post("order");
                LiveEventBus.get("CHANGE_ORDER").post("TAB_ORDER_PROBLEM_ORDER");
                break;
            case R.id.tv_cancelled:
                LiveEventBus.get("CHANGE_FRAGMENT").post("order");
                LiveEventBus.get("CHANGE_ORDER").post("TAB_ORDER_CANCELLED");
                break;
            case R.id.tv_coupon:
                // The coupon list is started with 0 as its second argument.
                MyCouponListActivity.start(getActivity(), 0);
                break;
            case R.id.tv_address_message:
                AddressManagerActivity.start(getActivity());
                break;
            case R.id.tv_claim_order:
                CliamOrderListActivity.start(getActivity());
                break;
            case R.id.tv_about:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_share_voucher:
                intent = new Intent(getActivity(), CouponShareActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_customer_service: {
                // With an empty or null token the user is sent to login and the method returns at
                // once instead of breaking out of the switch.
                if (TextUtils.isEmpty(BaseApp.getInstance().getUserToken())) {
                    LoginActivity.start(getActivity(), "Account");
                    return;
                }
                LoginModel loginModel = BaseApp.getInstance().getLoginModel();
                // When BaseApp has no login model, the tap does nothing; otherwise a ChatInfo with
                // type 1, the model's service chat id and a customer-service name is built.
                if (null != loginModel) {
                    Log.e("ChatInfo: ", "ChatId=" + loginModel.getServiceChatId());
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setId(loginModel.getServiceChatId());
                    chatInfo.setChatName("客服");

                    Bundle bundle = new Bundle();
                    // The chat screen receives the ChatInfo as a Serializable under the "chatInfo"
                    // key of the bundle.
                    bundle.putSerializable("chatInfo", chatInfo);
                    ChatActivity.startWithBundle(getActivity(), bundle);
                }
                break;
            }
            case R.id.tv_pending_settlement:
                SettlementActivity.launch(getActivity());
                break;
            case R.id.tv_name:
                // A name tap leads to login only when no token is stored; with a token the tap has
                // no effect.
                if (TextUtils.isEmpty(BaseApp.getInstance().getUserToken())) {
                    LoginActivity.start(getActivity(), "Account");
                }
                break;
            case R.id.tv_distribution_management:
                // Unlike the other cases, this one builds its intent from requireContext(), which
                // throws if the fragment is no longer attached.
                startActivity(new Intent(requireContext(), DistributionManagementActivity.class));
                break;
        }
    }
}
