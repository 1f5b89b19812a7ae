/*
 * Shows an incoming push message as a popup over whichever activity is visible, replacing any
 * popup still on screen. The rest of the class is shared static state. It holds H5 page URLs,
 * built once from the server's H5 base when the class loads. It also holds storage and extra keys,
 * kept under several alias names, plus a few mutable values.
 */
package app.ui.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lxj.xpopup.enums.PopupAnimation;
import app.api.ServerUrls;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.xgcloud.model.PushMsgModel;
import com.galsaren.edaycome.xpopup.PushMsgPopup;
import com.lxj.xpopup.XPopup;

public class PushMsgHelper {

    /**
     * Holds the latest popup, built on an activity, so the next showPushMsg call can dismiss it.
     */
    @SuppressLint("StaticFieldLeak")
    public static PushMsgPopup pushMsgPopup;

    /**
     * Bound to the main looper, so the popup is built on the main thread whichever thread calls
     * showPushMsg.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Any popup still showing is dismissed at once. The new one appears 400 ms later on the
     * activity that is visible at that moment, not at call time, and it slides in from the top
     * with no shadow behind it.
     */
    public static void showPushMsg(PushMsgModel pushMsgModel) {
        if (pushMsgPopup != null && pushMsgPopup.isShow()) {
            pushMsgPopup.dismiss();
        }

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    Activity act = BaseApp.getVisibleActivity();
                    XPopup.Builder builder = new XPopup.Builder(act);
                    pushMsgPopup = new PushMsgPopup(act, pushMsgModel);
                    builder.popupAnimation(PopupAnimation.TranslateFromTop)
                            .hasShadowBg(Boolean.FALSE)
                            // 设置弹窗显示的内容
                            .asCustom(pushMsgPopup)
                            .show();
                }
            }
        }, 400);
    }

    /**
     * Built once at class load. It ends with the MESSAGE_TOKEN parameter left without a value, so
     * that one can be appended.
     */
    public static final String chatRoomUrl = ServerUrls.getH5Url() + "chat_room?friend_id=0&product_id=0&MESSAGE_TOKEN=";

    public static String localAddressMapKey = "SP_LOCAL_ADDRESS_MAP";

    /**
     * deviceToken, pendingText and pushShown are mutable statics with empty or false starting
     * values; nothing in this class changes them.
     */
    public static String deviceToken = "";

    /**
     * Each URL here is joined to the H5 base once when the class loads. Those ending in '=' expect
     * an id or country code to be appended.
     */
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

    /**
     * A format string with two %s slots, filled in order by the share user id and then the
     * container id, for example through String.format.
     */
    public static String distributionShareUrl =
            ServerUrls.getH5Url() + "activity/distributionShare?shareUserId=%s&containerId=%s";

    public static String pendingText = "";

    public static String shareUrl = ServerUrls.getH5Url() + "share";

    /**
     * Same path as claimClauseUrl.
     */
    public static String claimClauseLinkUrl = ServerUrls.getH5Url() + "claimClause";

    public static String itemInformationListKey = "ITEM_INFORMATION_LIST";
    // The keys below are also read and written under the names the screens use for them.
    public static String ITEM_INFO_LIST = itemInformationListKey;
    public static String itemListKey = itemInformationListKey;
    public static String itemKey = itemInformationListKey;
    public static String localItemsKey = itemInformationListKey;

    public static String productCategoryIdKey = "PRODUCT_CATEGORY_ID";

    public static String productCategoryName1Key = "PRODUCT_CATEGORY_NAME1";

    public static String productCategoryName2Key = "PRODUCT_CATEGORY_NAME2";

    public static String itemLengthKey = "ITEM_INFORMATION_LENGTH";
    /**
     * FIRST_RATE, SECOND_RATE and THIRD_RATE alias the length, width and height keys, so they
     * address the same stored entries.
     */
    public static String FIRST_RATE = itemLengthKey;
    public static String lengthKey = itemLengthKey;

    public static String itemWidthKey = "ITEM_INFORMATION_WIDTH";
    public static String SECOND_RATE = itemWidthKey;
    public static String widthKey = itemWidthKey;

    public static String itemHeightKey = "ITEM_INFORMATION_HEIGHT";
    public static String THIRD_RATE = itemHeightKey;
    public static String heightKey = itemHeightKey;

    public static String productCategoryPositionKey = "PRODUCT_CATEGORY_POSITION";
    /**
     * Aliases are plain non-final fields copied at class load, so reassigning one later leaves its
     * siblings on the old key.
     */
    public static String SELECTED_INDEX = productCategoryPositionKey;
    public static String categoryPositionKey = productCategoryPositionKey;

    public static String productCategoryNameKey = "PRODUCT_CATEGORY_NAME";
    public static String ITEM_NAME = productCategoryNameKey;
    public static String categoryNameKey = productCategoryNameKey;

    public static String orderIdKey = "ORDER_ID";
    /**
     * EXTRA_ORDER_ID and EXTRA_ID both hold the order id key, and EXTRA_ORDER_TYPE below holds the
     * compensation status key.
     */
    public static String EXTRA_ORDER_ID = orderIdKey;
    public static String EXTRA_ID = orderIdKey;

    public static String compensationIdKey = "COMPENSATION_ID";

    public static String compensationStatusKey = "COMPENSATION_STATUS";
    public static String EXTRA_ORDER_TYPE = compensationStatusKey;

    public static String orderCouponListKey = "ORDER_COUPON_LIST";
    public static String EXTRA_COUPON_LIST = orderCouponListKey;

    public static String orderStatusKey = "ORDER_STATUS";

    public static String addressDetailKey = "ADDRESS_DETAIL";
    /**
     * Five names share the address detail key.
     */
    public static String ADDRESS_KEY = addressDetailKey;
    public static String addressKey = addressDetailKey;
    public static String addressExtraKey = addressDetailKey;
    public static String KEY_DATA = addressDetailKey;

    /**
     * The id and the name for each address level, from country down to area, are kept under
     * separate keys.
     */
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
