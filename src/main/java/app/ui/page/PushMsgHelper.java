package app.ui.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import animation.PopupAnimType;
import app.api.ServerUrls;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.xgcloud.model.PushMsgModel;
import com.galsaren.edaycome.xpopup.PushMsgPopup;
import popup.PopupKit;

public class PushMsgHelper {

    @SuppressLint("StaticFieldLeak")
    public static PushMsgPopup pushMsgPopup;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showPushMsg(PushMsgModel pushMsgModel) {
        if (pushMsgPopup != null && pushMsgPopup.J()) {
            pushMsgPopup.t();
        }

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    Activity act = BaseApp.getVisibleActivity();
                    PopupKit.Builder builder = new PopupKit.Builder(act);
                    pushMsgPopup = new PushMsgPopup(act, pushMsgModel);
                    builder.animation(PopupAnimType.TranslateFromTop)
                            .shadowBackground(Boolean.FALSE)
                            // 设置弹窗显示的内容
                            .content(pushMsgPopup)
                            .R();
                }
            }
        }, 400);
    }

    public static final String chatRoomUrl = ServerUrls.getH5Url() + "chat_room?friend_id=0&product_id=0&MESSAGE_TOKEN=";

    public static String localAddressMapKey = "SP_LOCAL_ADDRESS_MAP";

    public static String emptyText = "";

    public static String serviceDetailsUrl = ServerUrls.getH5Url() + "serviceDetails?id=";

    public static String focusUrl = ServerUrls.getH5Url() + "focus?id=";

    public static String serveUrl = ServerUrls.getH5Url() + "serve";

    public static String privacyUrl = ServerUrls.getH5Url() + "privacy";

    public static String contractTermsUrl = ServerUrls.getH5Url() + "contractTerms";

    public static String rechargeTermsUrl = ServerUrls.getH5Url() + "rechargeTerms";

    public static String prohibitedItemsUrl = ServerUrls.getH5Url() + "prohibitedItems?countryCode=";

    public static String insuredPriceUrl = ServerUrls.getH5Url() + "insuredPrice";

    public static String claimClauseUrl = ServerUrls.getH5Url() + "claimClause";

    public static String lockUpChargeUrl = ServerUrls.getH5Url() + "lockUpCharge";

    public static String distributionShareUrl =
            ServerUrls.getH5Url() + "activity/distributionShare?shareUserId=%s&containerId=%s";

    public static String pendingText = "";

    public static String shareUrl = ServerUrls.getH5Url() + "share";

    public static String claimClauseLinkUrl = ServerUrls.getH5Url() + "claimClause";

    public static String itemInformationListKey = "ITEM_INFORMATION_LIST";

    public static String productCategoryIdKey = "PRODUCT_CATEGORY_ID";

    public static String productCategoryName1Key = "PRODUCT_CATEGORY_NAME1";

    public static String productCategoryName2Key = "PRODUCT_CATEGORY_NAME2";

    public static String itemLengthKey = "ITEM_INFORMATION_LENGTH";

    public static String itemWidthKey = "ITEM_INFORMATION_WIDTH";

    public static String itemHeightKey = "ITEM_INFORMATION_HEIGHT";

    public static String productCategoryPositionKey = "PRODUCT_CATEGORY_POSITION";

    public static String productCategoryNameKey = "PRODUCT_CATEGORY_NAME";

    public static String orderIdKey = "ORDER_ID";

    public static String compensationIdKey = "COMPENSATION_ID";

    public static String compensationStatusKey = "COMPENSATION_STATUS";

    public static String orderCouponListKey = "ORDER_COUPON_LIST";

    public static String orderStatusKey = "ORDER_STATUS";

    public static String addressDetailKey = "ADDRESS_DETAIL";

    public static String addressCountryIdKey = "ADDRESS_COUNTRY_ID";
    public static String addressProvinceIdKey = "ADDRESS_PROVINCE_ID";
    public static String addressCityIdKey = "ADDRESS_CITY_ID";
    public static String addressAreaIdKey = "ADDRESS_AREA_ID";

    public static String addressCountryNameKey = "ADDRESS_COUNTRY_NAME";
    public static String addressProvinceNameKey = "ADDRESS_PROVINCE_NAME";
    public static String addressCityNameKey = "ADDRESS_CITY_NAME";
    public static String addressAreaNameKey = "ADDRESS_AREA_NAME";

    public static boolean pushShown = false;



}
