package app.api;

import android.text.TextUtils;

import com.galsaren.edaycome.base.common.model.ListModel;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;
import com.galsaren.edaycome.modules.address.model.SearchAddressModel;
import com.galsaren.edaycome.modules.address.picker.Country;
import com.galsaren.edaycome.modules.home.model.BoxProductBatchModel;
import com.galsaren.edaycome.modules.home.model.BoxProductModel;
import com.galsaren.edaycome.modules.home.model.CllOrderDetailModel;
import com.galsaren.edaycome.modules.home.model.CllOrderModel;
import com.galsaren.edaycome.modules.home.model.ContainerConsolidationDetailModel;
import com.galsaren.edaycome.modules.home.model.ContainerConsolidationModel;
import com.galsaren.edaycome.modules.home.model.ContainerOrderModel;
import com.galsaren.edaycome.modules.home.model.FrightCalculationModel;
import com.galsaren.edaycome.modules.home.model.HomeModel;
import com.galsaren.edaycome.modules.home.model.InformationModel;
import com.galsaren.edaycome.modules.home.model.InsuranceModel;
import com.galsaren.edaycome.modules.home.model.ItemInformationModel;
import com.galsaren.edaycome.modules.home.model.MkLatestModel;
import com.galsaren.edaycome.modules.home.model.PortModel;
import com.galsaren.edaycome.modules.home.model.QuotedAmountModel;
import com.galsaren.edaycome.modules.home.model.SendTimeModel;
import com.galsaren.edaycome.modules.home.model.SysGroupModel;
import com.galsaren.edaycome.modules.home.model.VersionModel;
import com.galsaren.edaycome.modules.home.model.WarehouseListModel;
import com.galsaren.edaycome.modules.me.model.AuthPayInfoModel;
import com.galsaren.edaycome.modules.me.model.CompanyStatusModel;
import com.galsaren.edaycome.modules.me.model.ContainerUserModel;
import com.galsaren.edaycome.modules.me.model.DirectPayModel;
import com.galsaren.edaycome.modules.me.model.ImageListModel;
import com.galsaren.edaycome.modules.me.model.PayListModel;
import com.galsaren.edaycome.modules.me.model.PayQueryModel;
import com.galsaren.edaycome.modules.me.model.RechargeModel;
import com.galsaren.edaycome.modules.me.model.SettlementModel;
import com.galsaren.edaycome.modules.me.model.SettlementResultModel;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.me.model.ValidCouponModel;
import com.galsaren.edaycome.modules.message.model.MessageListModel;
import com.galsaren.edaycome.modules.order.model.OrderContainerDetailModel;
import com.galsaren.edaycome.modules.order.model.OrderContainerModel;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;
import com.galsaren.edaycome.modules.order.model.OrderPayDetailModel;
import com.galsaren.edaycome.modules.order.model.OrderPayResultModel;
import com.galsaren.edaycome.modules.user.model.BaseModel;
import com.galsaren.edaycome.modules.user.model.LoginModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ApiResponse;
import net.RxSchedulers;
import app.ui.page.PushMsgHelper;
import utils.GsonUtils;
import wb.a0_2;
import wb.e0_2;
import wb.u_2;
import wb.z_2;

/**
 * api请求接口封装
 */
public class ApiRequests {

    /**
     * Serializes the whole map with GsonUtils and declares it as UTF-8 JSON. Nested values such as
     * model lists are serialized along with it. Every call below that sends a params map as a body
     * goes through here.
     */
    public static e0_2 buildJsonBody(HashMap<String, Object> map) {
        String json = GsonUtils.toJson(map);
        return e0_2.Companion.b(json,
                z_2.g.b("application/json;charset=utf-8"));
    }

      /**
       * Page size is fixed at 10. The element type T is chosen by the caller and is not checked
       * here.
       */
      public static <T> sc.c_2<ListModel<T>> getPagedList(int type, int page) {
        return ApiClient.getService().getPagedList(type, page, 10).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

      public static <T> sc.c_2<ListModel<T>> getPageByKey(int type, String key, int page) {
        return ApiClient.getService().getPageByKey(type, key, page, 10).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

      public static <T> sc.c_2<List<T>> getItemList() {
        return ApiClient.getService().getItemList().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

      public static <T> sc.c_2<List<T>> getGenericList() {
        return ApiClient.getService().getGenericList().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

      public static sc.c_2<VersionModel> getVersion() {
        // Always passes 0 as the argument.
        return ApiClient.getService().getVersion(0).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

      public static sc.c_2<UserModel> getUserInfo() {
        return ApiClient.getService().getUserInfo().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

      public static sc.c_2<OrderDetailModel> getOrderDetailByNo(String orderNo) {
        return ApiClient.getService().getOrderDetailByNo(orderNo).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<OrderDetailModel> getOrderDetail(String orderNo) {
        return ApiClient.getService().getOrderDetail(orderNo).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<List<ItemInformationModel>> getItemInfoList() {
        return ApiClient.getService().getItemInfoList().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<List<ItemInformationModel>> getItemList2() {
        return ApiClient.getService().getItemList2().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<FrightCalculationModel> calculateFreight(int headType, int productType, String sourceProvinceAddressId, String sourceCityAddressId,
                                                                      String sourceAreaAddressId, String targetProvinceAddressId, String targetCityAddressId,
                                                                      String targetAreaAddressId, String targetCountryId, int crossType, double realWeight,
                                                                      double length, double width, double height, String inlandWarehouseId) {
        // Body maps start from ApiClient.newParamsMap(), while query maps elsewhere start from an
        // empty HashMap, so whatever newParamsMap supplies reaches only the body calls. Sizes and
        // weight go out as doubles here, unlike createOrder, which sends them as strings.
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("headType", headType);
        map.put("sourceProvinceAddressId", sourceProvinceAddressId);
        map.put("sourceCityAddressId", sourceCityAddressId);
        map.put("sourceAreaAddressId", sourceAreaAddressId);
        map.put("targetProvinceAddressId", targetProvinceAddressId);
        map.put("targetCityAddressId", targetCityAddressId);
        map.put("targetAreaAddressId", targetAreaAddressId);
        map.put("targetCountryId", targetCountryId);
        map.put("crossType", crossType);
        map.put("realWeight", realWeight);
        map.put("length", length);
        map.put("width", width);
        map.put("height", height);
        map.put("productType", productType);
        map.put("inlandWarehouseId", inlandWarehouseId);
        return ApiClient.getService().calculateFreight(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<HomeModel> getHomeData() {
        return ApiClient.getService().getHomeData().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<List<HomeModel.AdsBean>> getAds(int position) {
        return ApiClient.getService().getAds(position).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<QuotedAmountModel> getQuote(String orderIds,String insurancePrice) {
        return ApiClient.getService().getQuote(orderIds,insurancePrice).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<InsuranceModel> getInsurance(String amount, String currency) {
        return ApiClient.getService().getInsurance(amount,currency).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> saveAddress(AddressDetailModel model) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("countryId", model.getCountryId());
        map.put("id", model.getId());
        map.put("countryNation", model.getCountryNation());
        map.put("countryCode", model.getCountryCode());
        map.put("countryName", model.getCountryName());
        // getAddrType() and isDefault() are unboxed with intValue(), so both must be non-null on
        // the model. Otherwise this throws before any request is built.
        map.put("addrType", model.getAddrType().intValue());
        map.put("phone", model.getPhone());
        map.put("realName", model.getRealName());
        map.put("areaId", model.getAreaId());
        map.put("province", model.getProvince());
        map.put("city", model.getCity());
        map.put("area", model.getArea());
        map.put("detailAddress", model.getAddrDetail());
        map.put("postCode", model.getPostCode());
        map.put("isDefault", model.isDefault().intValue());
        // -1 means no business type; the key is then left out of the body rather than sent as -1.
        if (model.getAddrBizType() != -1)
            map.put("addrBizType", model.getAddrBizType());
        // Uses handleResponse, so the caller receives the ApiResponse envelope rather than the
        // unwrapped model.
        return ApiClient.getService().saveAddress(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<List<AddressDetailModel>> getAddressList(int addrType, String countryCode, int addrBizType) {
        // Query parameters: addrType is always sent. countryCode is dropped when null or empty,
        // and addrBizType is dropped when it is -1.
        Map<String, Object> map = new HashMap<>(5);
        map.put("addrType", addrType);
        if (!TextUtils.isEmpty(countryCode))
            map.put("countryCode", countryCode);
        if (addrBizType != -1)
            map.put("addrBizType", addrBizType);
        return ApiClient.getService().getAddressList(map).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> createOrder(String sendAddressId, String receiveAddressId, String productOneCategoryName,
                                                                 String pickUpStartTime, String pickUpEndTime, String length, String width, String height,
                                                                 int headType, String inlandWarehouseId, int crossType, List<ItemInformationModel> orderChecks,
                                                                 String remark,String isInsurance,String insurancePrice) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("sendAddressId", sendAddressId);
        map.put("receiveAddressId", receiveAddressId);
        map.put("productOneCategoryName", productOneCategoryName);
        map.put("pickUpStartTime", pickUpStartTime);
        map.put("pickUpEndTime", pickUpEndTime);
        map.put("length", length);
        map.put("width", width);
        map.put("height", height);
        map.put("headType", headType);
        map.put("inlandWarehouseId", inlandWarehouseId);
        map.put("crossType", crossType);
        map.put("orderChecks", orderChecks);
        map.put("remark", remark);
        map.put("isInsurance", isInsurance);
        map.put("insurancePrice", insurancePrice);
        return ApiClient.getService().createOrder(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<AuthPayInfoModel> getAuthPayInfo() {
        return ApiClient.getService().getAuthPayInfo().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<List<PayListModel>> getPayListModels() {
        return ApiClient.getService().getPayListModels().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<RechargeModel> recharge(String amount, String payChannel, String paySubChannel,String couponBillId) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("amount", amount);
        // Currency is always CNY. amount is forwarded as the caller's string without parsing.
        map.put("currency", "CNY");
        map.put("payChannel", payChannel);
        map.put("paySubChannel", paySubChannel);
        map.put("couponBillId",couponBillId);
        return ApiClient.getService().recharge(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<LoginModel>> wxAuthLogin(String account, String code) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("account", account);
        map.put("type", "wx");
        map.put("code", code);
        return ApiClient.getService().wxAuthLogin(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<List<PortModel>> getPorts(int type, String province) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("portType", type);
        if (!TextUtils.isEmpty(province)) {
            // Only type 0 filters by province. Every other port type sends the same text under
            // countryName instead. With a null or empty province, only portType is sent.
            if (type == 0)
                params.put("province", province);
            else
                params.put("countryName", province);
        }
        return ApiClient.getService().getPorts(params).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> logout() {
        return ApiClient.getService().logout().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<CllOrderDetailModel> createCllOrder(CllOrderModel model) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("receiverAddressId", model.getReceiverAddressId());
        map.put("containerPoolId", model.getContainerPoolId());
        map.put("boxs", model.getBoxs());
        map.put("headWarehouseId", model.getHeadWarehouseId());
        map.put("isInsurance", model.getIsInsurance());
        // insurancePrice is included only when isInsurance is exactly 1. Any other value sends the
        // flag alone.
        if (model.getIsInsurance()==1) {
            map.put("insurancePrice", model.getInsurancePrice());
        }
        map.put("isPrioritySupport", model.getIsPrioritySupport());
        return ApiClient.getService().createCllOrder(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> cancelContainer(String containerId) {
        return ApiClient.getService().cancelContainer(containerId).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static <T> sc.c_2<ListModel<T>> getPagedContainers(int type, int page) {
        // The first argument is fixed at 1 and the page size at 20.
        return ApiClient.getService().getPagedContainers(1, type, page, 20).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<DirectPayModel> payOrder(int orderId, int payStage, String payChannel, String paySubChannel) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("orderId", orderId);
        map.put("payStage", payStage);
        map.put("payChannel", payChannel);
        map.put("paySubChannel", paySubChannel);
        return ApiClient.getService().payOrder(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<SettlementModel> getSettlementInfo() {
        return ApiClient.getService().getSettlementInfo().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<SettlementResultModel> getSettlementResult(String orderNo) {
        return ApiClient.getService().getSettlementResult(orderNo).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> bindMk(String mkId) {
        // mkId is passed through the headers builder rather than a JSON body.
        u_2 headers = new u_2.a_2().a("mkId", mkId).c();
        return ApiClient.getService().bindMk(headers).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<LoginModel> loginByAccount(String account, String password, String countryCode) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("account", account);
        map.put("password", password);
        map.put("countryCode", countryCode);
        // deviceToken is read from PushMsgHelper when the request is built, so a token set after
        // this call is not included.
        map.put("deviceToken", PushMsgHelper.deviceToken);
        return ApiClient.getService().loginByAccount(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<LoginModel> register(String account, String password, int userType, String code, String companyName, String countryCode) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("account", account);
        map.put("password", password);
        map.put("userType", String.valueOf(userType));
        map.put("code", code);
        map.put("countryCode", countryCode);
        map.put("companyName", companyName);
        // Same deviceToken read as loginByAccount; userType goes out as a string rather than a
        // number.
        map.put("deviceToken", PushMsgHelper.deviceToken);
        return ApiClient.getService().register(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<Object>> bindWeChatAccount(String code) {
        // Same fields as loginByWeChat: type is fixed to "wx", and deviceToken is read from
        // PushMsgHelper at call time.
        u_2 headers = new u_2.a_2()
                .a("code", code)
                .a("type", "wx")
                .a("deviceToken", PushMsgHelper.deviceToken)
                .c();
        return ApiClient.getService().bindWeChatAccount(headers).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<LoginModel> loginByWeChat(String code) {
        u_2 headers = new u_2.a_2()
                .a("code", code)
                .a("type", "wx")
                .a("deviceToken", PushMsgHelper.deviceToken)
                .c();
        return ApiClient.getService().loginByWeChat(headers).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> unbindAccount(String type) {
        return ApiClient.getService().unbindAccount(type).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<PayQueryModel> queryPayResult(String id, String type) {
        return ApiClient.getService().queryPayResult(id, type).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> resetPassword(String phone, String pwd, String code, String countryCode) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("phone", phone);
        map.put("pwd", pwd);
        map.put("code", code);
        map.put("countryCode", countryCode);
        return ApiClient.getService().resetPassword(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<List<SendTimeModel>> getSendTimes(String start,String end) {
        return ApiClient.getService().getSendTimes(start,end).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<CompanyStatusModel> getCompanyStatus() {
        return ApiClient.getService().getCompanyStatus().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> resetPasswordByCode(String phone, String code, String pwd) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("phone", phone);
        map.put("code", code);
        map.put("pwd", pwd);
        return ApiClient.getService().resetPasswordByCode(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<ApiResponse<BaseModel>> sendVerifyCode(String phone, int type, String area) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("phone", phone);
        // type is sent as a string, the same way register sends userType.
        map.put("type", String.valueOf(type));
        map.put("area", area);
        return ApiClient.getService().sendVerifyCode(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<List<MessageListModel>> getMessageList() {
        return ApiClient.getService().getMessageList().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    /**
     * Page size is fixed at 20.
     */
    public static sc.c_2<ListModel<InformationModel>> getInformationList(int page) {
        return ApiClient.getService().getInformationList(page, 20).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static <T> sc.c_2<ListModel<T>> getPortOrders(int start, int end, String searchKey, String type, int page) {
        Map<String, Object> map = new HashMap<>(5);
        // start and end use -1 to mean no port filter. searchKey is dropped when null or empty,
        // and page size is fixed at 10.
        if (start != -1)
            map.put("startPortId", start);
        if (end != -1)
            map.put("endPortId", end);
        if (!TextUtils.isEmpty(searchKey))
            map.put("searchKey", searchKey);
        // type must be non-null. "-1" sends errorStatus 1 and no expired key. Any other value is
        // forwarded as expired with errorStatus 0, so errorStatus is always present.
        if (type.equals("-1")) {
            map.put("errorStatus", 1);
        } else {
            map.put("expired", type);
            map.put("errorStatus", 0);
        }
        map.put("page", page);
        map.put("pageSize", 10);
        return ApiClient.getService().getPortOrders(map).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    /**
     * Parameter names differ from the wire keys: etaPrice is sent as insurancePrice, startPortId
     * as inlandWarehouseId and shippingType as headType.
     */
    public static sc.c_2<FrightCalculationModel> calculateOrderFreight(String sAddrId, String dAddrId, String etaPrice,String isInsurance, String packL, String packW, String packH, int shippingType,String startPortId,int crossType, List<ItemInformationModel> products, String remark) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("sendAddressId", sAddrId);
        map.put("receiveAddressId", dAddrId);
        map.put("insurancePrice", etaPrice);
        map.put("isInsurance", isInsurance);
        map.put("length", packL);
        map.put("width", packW);
        map.put("height", packH);
        map.put("headType", shippingType);
        map.put("inlandWarehouseId", startPortId);
        map.put("crossType", crossType);
        map.put("orderChecks", products);
        map.put("remark", remark);
        return ApiClient.getService().calculateOrderFreight(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ValidCouponModel> getCouponInfo(String id) {
        return ApiClient.getService().getCouponInfo(id).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> useCoupon(String id) {
        // couponId goes through the headers builder. checkCoupon and getCouponInfo instead pass
        // their values straight to the service.
        u_2 headers = new u_2.a_2().a("couponId", id).c();
        return ApiClient.getService().useCoupon(headers).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<WarehouseListModel> getWarehouse(String departProvId) {
        return ApiClient.getService().getWarehouse(departProvId).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse> updateCompensationStatus(String id, String status) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("orderCompensationId", id);
        map.put("status", status);
        return ApiClient.getService().updateCompensationStatus(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<List<SysGroupModel>> getSysGroups(String idKey) {
        return ApiClient.getService().getSysGroups(idKey).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ContainerOrderModel> createContainerOrder(CllOrderModel model) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("receiverAddressId", model.getReceiverAddressId());
        map.put("containerPoolId", model.getContainerPoolId());
        map.put("boxs", model.getBoxs());
        map.put("products", model.getProductIds());
        map.put("headWarehouseId", model.getHeadWarehouseId());
        map.put("isInsurance", model.getIsInsurance());
        // Same insurance rule as createCllOrder. This body also carries the model's product ids
        // under products, which createCllOrder does not send.
        if (model.getIsInsurance()==1) {
            map.put("insurancePrice", model.getInsurancePrice());
        }
        map.put("isPrioritySupport", model.getIsPrioritySupport());
        return ApiClient.getService().createContainerOrder(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<List<OrderDetailModel.LogisticsRecordsBean>> getLogisticsRecords(String orderNo) {
        return ApiClient.getService().getLogisticsRecords(orderNo).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> createFeedback(int problemType, String content, List<String> imgUrls) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("problemType", problemType);
        map.put("suggContent", content);
        // imgUrls must be non-null. Only the first URL is sent, and an empty list sends img as
        // null. content goes out under suggContent.
        map.put("img", imgUrls.size() == 0 ? null : imgUrls.get(0));
        return ApiClient.getService().createFeedback(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<ImageListModel> uploadImage(String path) {
        // The part is declared image/png for any path, under form field name "file" with a fixed
        // filename.
        e0_2 filePart = e0_2.create(new File(path),
                z_2.g("image/png"));
        a0_2.c_2 part = a0_2.c_2.b("file", "xxx", filePart);
        return ApiClient.getService().uploadImage(part).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<List<Country>> getCountries() {
        return ApiClient.getService().getCountries().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<List<Country>> getCountryList(Boolean flag) {
        return ApiClient.getService().getCountryList(flag).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> updateAutoPay(String type, String password) {
        // autoPay and the password are passed through the headers builder, not a JSON body.
        u_2 headers = new u_2.a_2()
                .a("autoPay", type)
                .a("autoPayPwd", password)
                .c();

        return ApiClient.getService().updateAutoPay(headers).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }


    public static sc.c_2<ApiResponse<BaseModel>> updateUserInfo(String imgUrl, String name) {
        u_2.a_2 builder = new u_2.a_2();
        u_2 headers;
        // Exactly one field is updated per call. A non-null name wins even when imgUrl is also
        // given; avatarUrl is sent only when name is null.
        if (name != null) {
            headers = builder.a("nickName", name).c();
        } else {
            headers = builder.a("avatarUrl", imgUrl).c();
        }

        return ApiClient.getService().updateUserInfo(headers).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());

    }

    public static sc.c_2<ApiResponse<BaseModel>> updateOrderStatus(String orderNo, String status) {
        return ApiClient.getService().updateOrderStatus(orderNo, status).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static <T> sc.c_2<ListModel<T>> getCllProductPage(int isPublic, int page) {
        return ApiClient.getService().getCllProductPage(isPublic, page, 10).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> deleteOrder(long orderId) {
        return ApiClient.getService().deleteOrder(orderId).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }


    public static <T> sc.c_2<ListModel<T>> getProductPage(int status, int page) {
        return ApiClient.getService().getProductPage(status, page, 10).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    /**
     * location is sent under the shareId key. Each key is added only when non-empty, so with both
     * arguments empty the query map is empty.
     */
    public static sc.c_2<ContainerConsolidationModel> getContainerConsolidation(String location,String containerId) {
        Map<String, Object> map = new HashMap<>(2);
        if (!TextUtils.isEmpty(location))
            map.put("shareId", location);
        if (!TextUtils.isEmpty(containerId))
            map.put("containerId", containerId);
        return ApiClient.getService().getContainerConsolidation(map).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    /**
     * Both keys are optional and are dropped when null or empty.
     */
    public static sc.c_2<ContainerConsolidationModel> getContainerConsolidationPrice(String containerId, String price) {
        Map<String, Object> map = new HashMap<>(2);
        if (!TextUtils.isEmpty(containerId))
            map.put("containerId", containerId);
        if (!TextUtils.isEmpty(price))
            map.put("price", price);
        return ApiClient.getService().getContainerConsolidationPrice(map).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    /**
     * bankNo becomes receiverAccount and bankName receiverAccountName. The path string is sent
     * under imgs.
     */
    public static sc.c_2<ApiResponse> submitWithdrawProof(String orderId,String bankName,String bankNo,String path) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("orderId", orderId);
        map.put("receiverAccount", bankNo);
        map.put("receiverAccountName", bankName);
        map.put("imgs", path);
        return ApiClient.getService().submitWithdrawProof(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<ContainerConsolidationDetailModel> getContainerConsolidationDetail(String id) {
        return ApiClient.getService().getContainerConsolidationDetail(id).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }


    public static sc.c_2<ApiResponse> createCllProduct(String cllProductName, String cllProductDeclared, String cllProductNum,String imgUrl) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("cllProductName", cllProductName);
        map.put("cllProductDeclared", cllProductDeclared);
        map.put("cllProductNum", cllProductNum);
        map.put("cllProductImgUrl", imgUrl);
        return ApiClient.getService().createCllProduct(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<ApiResponse> updateCllProduct(String id,String cllProductName, String cllProductDeclared, String cllProductNum,String imgUrl) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("id", id);
        map.put("cllProductName", cllProductName);
        map.put("cllProductDeclared", cllProductDeclared);
        map.put("cllProductNum", cllProductNum);
        map.put("cllProductImgUrl", imgUrl);
        return ApiClient.getService().updateCllProduct(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    /**
     * Builds the same body as submitWithdrawProof but for a different endpoint.
     */
    public static sc.c_2<ApiResponse> submitPaymentProof(String orderId,String bankName,String bankNo,String path) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("orderId", orderId);
        map.put("receiverAccount", bankNo);
        map.put("receiverAccountName", bankName);
        map.put("imgs", path);
        return ApiClient.getService().submitPaymentProof(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<ApiResponse> deleteCllProduct(String id) {
        return ApiClient.getService().deleteCllProduct(id).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<ListModel<OrderDetailModel>> getOrderPage(String key, String status, int page) {
        // Page size is fixed at 20, with key and status passed through unchanged.
        return ApiClient.getService().getOrderPage(key, status, page, 20).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ListModel<BoxProductModel>> getBoxProductPage(int type, int page) {
        // No page size is passed here, unlike the other paged calls.
        return ApiClient.getService().getBoxProductPage(type, page).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse> submitBoxBatch(ArrayList<BoxProductBatchModel> list) {
        // The list is placed under productNumList inside the params map rather than sent as a bare
        // array.
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("productNumList", list);
        return ApiClient.getService().submitBoxBatch(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<MkLatestModel> getLatestMk() {
        return ApiClient.getService().getLatestMk().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> changePassword(String oldPwd, String newPwd) {
        return ApiClient.getService().changePassword(oldPwd, newPwd).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    /**
     * licensePic is sent as businessLicensePic and address as cnAddress.
     */
    public static sc.c_2<ApiResponse<BaseModel>> submitCompanyInfo(String realName, String companyName, String companyCode, String licensePic, String address) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("realName", realName);
        map.put("companyName", companyName);
        map.put("companyCode", companyCode);
        map.put("businessLicensePic", licensePic);
        map.put("cnAddress", address);
        return ApiClient.getService().submitCompanyInfo(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<ApiResponse<BaseModel>> addProduct(ItemInformationModel model) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("productNameCn", model.getProductNameCn());
        map.put("productNameEn", model.getProductNameEn());
        map.put("productPrice", model.getProductPrice());
        map.put("productNum", model.getProductNum());
        map.put("unit", model.getUnit());
        map.put("ifCharged", model.getIfCharged());
        map.put("ifLiquid", model.getIfLiquid());
        map.put("ifPowder", model.getIfPowder());
        map.put("weight", model.getWeight());
        return ApiClient.getService().addProduct(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    /**
     * Same fields as addProduct, plus id.
     */
    public static sc.c_2<ApiResponse<BaseModel>> updateProduct(ItemInformationModel model) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("id", model.getId());
        map.put("productNameCn", model.getProductNameCn());
        map.put("productNameEn", model.getProductNameEn());
        map.put("productPrice", model.getProductPrice());
        map.put("productNum", model.getProductNum());
        map.put("unit", model.getUnit());
        map.put("ifCharged", model.getIfCharged());
        map.put("ifLiquid", model.getIfLiquid());
        map.put("ifPowder", model.getIfPowder());
        map.put("weight", model.getWeight());
        return ApiClient.getService().updateProduct(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<List<ContainerUserModel>> getContainerUsers(String id, String key) {
        // containerId is always sent, even when null or empty. userAccount is added only when key
        // is non-empty.
        Map<String, Object> map = new HashMap<>(2);
        map.put("containerId", id);
        if (!TextUtils.isEmpty(key))
            map.put("userAccount", key);
        return ApiClient.getService().getContainerUsers(map).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<List<ContainerUserModel>> saveContainerUsers(List<ContainerUserModel> list) {
        // The list itself is serialized as a top-level JSON array rather than wrapped in a params
        // map, so neither buildJsonBody nor ApiClient.newParamsMap() is used. The declared content
        // type matches buildJsonBody.
        String json = GsonUtils.toJson(list);
        z_2 type = z_2.g.b("application/json;charset=utf-8");
        e0_2 body = e0_2.Companion.b(json, type);
        return ApiClient.getService().saveContainerUsers(body).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<Country> getCountry(String code) {
        return ApiClient.getService().getCountry(code).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<List<SearchAddressModel>> searchAddresses(String key, String code) {
        return ApiClient.getService().searchAddresses(key, code).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static <T> sc.c_2<ListModel<T>> getContainerList(int page) {
        return ApiClient.getService().getContainerList(page).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<List<String>> getContainerNames(String start, String end, String container, String shareId) {
        return ApiClient.getService().getContainerNames(start, end, container, shareId).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());

    }

    /**
     * Uses handleResponse, so DirectPayModel arrives inside ApiResponse, unlike payOrder, which
     * yields DirectPayModel directly.
     */
    public static sc.c_2<ApiResponse<DirectPayModel>> payDirect(int id, int stage, String pwd) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("orderId", id);
        map.put("payStage", stage);
        map.put("payPwd", pwd);
        return ApiClient.getService().payDirect(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<ApiResponse> withdraw(String amount, String account, String name) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("amount", amount);
        map.put("receiverAccount", account);
        map.put("receiverAccountName", name);
        return ApiClient.getService().withdraw(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<ListModel<OrderContainerModel>> getContainerOrders(String orderStatus, String portCode, int type, int page,int isPay) {
        Map<String, Object> map = new HashMap<>(5);
        // orderStatus and portCode must be non-null. The literal string "null" is the sentinel for
        // "no filter", and in that case the key is left out of the query. An empty string is not
        // treated as absent and is sent as is.
        if (!orderStatus.equals("null"))
            map.put("status", orderStatus);
        if (!portCode.equals("null"))
            map.put("countryCode", portCode);
        map.put("isAsc", type);
        map.put("page", page);
        map.put("pageSize", 20);
        // payStatus 1 is added only when isPay is 1; any other value sends no pay filter.
        if(isPay==1){
            map.put("payStatus",1);
        }

        return ApiClient.getService().getContainerOrders(map).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ListModel<OrderDetailModel>> getOrderList(String orderStatus, String portCode, int type, int page) {
        Map<String, Object> map = new HashMap<>(5);
        // Same sentinel rule as getContainerOrders: the string "null" drops status or countryCode,
        // and the arguments must be non-null. There is no payStatus filter here, and page size is
        // fixed at 20.
        if (!orderStatus.equals("null"))
            map.put("status", orderStatus);
        if (!portCode.equals("null"))
            map.put("countryCode", portCode);
        map.put("isAsc", type);
        map.put("page", page);
        map.put("pageSize", 20);

        return ApiClient.getService().getOrderList(map).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<List<String>> getStringList() {
        return ApiClient.getService().getStringList().a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> checkCoupon(String code, String mkNo) {
        return ApiClient.getService().checkCoupon(code, mkNo).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());

    }

    public static sc.c_2<OrderContainerDetailModel> getOrderContainerDetail(String id) {
        return ApiClient.getService().getOrderContainerDetail(id).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static <T> sc.c_2<ListModel<T>> getOrderContainerPage(int type,int page) {
        // The argument order differs from getPagedContainers: type, then page size 20, then a
        // fixed 1, then page.
        return ApiClient.getService().getOrderContainerPage(type,20,1,page).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> deleteItem(String id) {
        return ApiClient.getService().deleteItem(id).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());
    }

    public static sc.c_2<DirectPayModel> payWithCoupon(String orderNo, String couponBillId, String payChannel,String paySubChannel) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        // orderNo is sent under the orderId key.
        map.put("orderId", orderNo);
        map.put("couponBillId", couponBillId);
        map.put("payChannel", payChannel);
        map.put("paySubChannel", paySubChannel);
        return ApiClient.getService().payWithCoupon(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

    public static sc.c_2<ApiResponse<BaseModel>> verifyPayPwd(String orderNo, String couponBillId) {
        return ApiClient.getService().verifyPayPwd(orderNo,couponBillId).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResponse());

    }

    public static sc.c_2<OrderPayResultModel> payOrderWithPwd(String orderNo, String couponBillId, String pwd) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        // orderNo is sent under the orderId key, as in payWithCoupon; the password goes under
        // payPwd.
        map.put("orderId", orderNo);
        map.put("couponBillId", couponBillId);
        map.put("payPwd", pwd);
        return ApiClient.getService().payOrderWithPwd(buildJsonBody(map)).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());

    }

    public static sc.c_2<OrderPayDetailModel> getOrderPayDetail(String shareId) {
        return ApiClient.getService().getOrderPayDetail(shareId).a(RxSchedulers.applySchedulers()).a(RxSchedulers.handleResult());
    }

}
