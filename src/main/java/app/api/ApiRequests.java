/*
 * Exposes each server call as one static method that returns an rx Observable, so screens never
 * build requests themselves. A method gathers its arguments into one of four shapes. It may build
 * a HashMap that buildJsonBody turns into a JSON body, or a plain Map passed straight to the
 * service. It may also build an okhttp FormBody, or a multipart part for the image upload. Every
 * returned stream is composed first with RxSchedulers.applySchedulers() and then with either
 * handleResult(), whose declared output is the payload model, or handleResponse(), whose output is
 * the ApiResponse envelope. The class keeps no fields; login and binding calls read the shared
 * static PushMsgHelper.deviceToken at the moment they run.
 */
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

import response.ApiResponse;
import net.RxSchedulers;
import app.ui.page.PushMsgHelper;
import utils.GsonUtils;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * api请求接口封装
 */
public class ApiRequests {

    /**
     * Serializes the map with GsonUtils.toJson2 and wraps the text as an application/json UTF-8
     * request body. Every JSON post in this class that starts from a HashMap comes through here;
     * saveContainerUsers builds its own body because its payload is a list, not a map.
     */
    public static RequestBody buildJsonBody(HashMap<String, Object> map) {
        String json = GsonUtils.toJson2(map);
        return RequestBody.create(
                MediaType.get("application/json;charset=utf-8"), json);
    }

      /**
       * Page size is fixed at 10, and only type and page vary per call. The element type T is
       * picked by the caller's assignment, and nothing here checks that the parsed items match it.
       */
      public static <T> Observable<ListModel<T>> getPagedList(int type, int page) {
        return ApiClient.getService().listCompensations(type, page, 10).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

      /**
       * Same shape as getPagedList with an extra key argument passed through unchanged, and again
       * a fixed page size of 10.
       */
      public static <T> Observable<ListModel<T>> getPageByKey(int type, String key, int page) {
        return ApiClient.getService().listMyCoupons(type, key, page, 10).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

      /**
       * No arguments; handleResult yields the list itself, and T is bound by the caller.
       */
      public static <T> Observable<List<T>> getItemList() {
        return ApiClient.getService().listBusinesses().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

      /**
       * Same pattern as getItemList but against listBills, again with a caller-chosen element
       * type.
       */
      public static <T> Observable<List<T>> getGenericList() {
        return ApiClient.getService().listBills().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

      /**
       * Always asks getLatestVersion with the fixed argument 0; callers cannot choose another
       * value through this method.
       */
      public static Observable<VersionModel> getVersion() {
        return ApiClient.getService().getLatestVersion(0).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

      /**
       * No parameters; the profile is parsed into UserModel and emitted unwrapped because
       * handleResult is used.
       */
      public static Observable<UserModel> getUserInfo() {
        return ApiClient.getService().getUserProfile().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

      /**
       * Sends the order number to getOrderDetail and emits the unwrapped OrderDetailModel.
       */
      public static Observable<OrderDetailModel> getOrderDetailByNo(String orderNo) {
        return ApiClient.getService().getOrderDetail(orderNo).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Despite the name, this goes to getCompensationDetail, not to getOrderDetail as
     * getOrderDetailByNo does. Both results are parsed as OrderDetailModel, so callers pick the
     * endpoint by which of the two methods they call.
     */
    public static Observable<OrderDetailModel> getOrderDetail(String orderNo) {
        return ApiClient.getService().getCompensationDetail(orderNo).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Fetches the default check templates, while getItemList2 below fetches the full template
     * list; both parse into ItemInformationModel lists.
     */
    public static Observable<List<ItemInformationModel>> getItemInfoList() {
        return ApiClient.getService().getDefaultCheckTemplates().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Lists all check templates with no filter; compare getItemInfoList for the default set.
     */
    public static Observable<List<ItemInformationModel>> getItemList2() {
        return ApiClient.getService().listCheckTemplates().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Every argument is boxed into the JSON map under its own name. The ints and doubles therefore
     * arrive as JSON numbers, for example realWeight 2.5 and length 30.0, whereas createOrder and
     * calculateFreight send their sizes as strings. Null address or warehouse ids are put into the
     * map as they are.
     */
    public static Observable<FrightCalculationModel> calculateFreightByPlan(int headType, int productType, String sourceProvinceAddressId, String sourceCityAddressId,
                                                                      String sourceAreaAddressId, String targetProvinceAddressId, String targetCityAddressId,
                                                                      String targetAreaAddressId, String targetCountryId, int crossType, double realWeight,
                                                                      double length, double width, double height, String inlandWarehouseId) {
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
        return ApiClient.getService().calculateFreight(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Parameterless fetch of the home screen data, emitted as the unwrapped HomeModel.
     */
    public static Observable<HomeModel> getHomeData() {
        return ApiClient.getService().getHomeData().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * position is forwarded to listHomeAds as is; the ad beans are the nested HomeModel.AdsBean
     * type.
     */
    public static Observable<List<HomeModel.AdsBean>> getHomeAds(int position) {
        return ApiClient.getService().listHomeAds(position).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Both values go to guessInsuranceAmount as separate service arguments rather than as a JSON
     * body.
     */
    public static Observable<QuotedAmountModel> getQuote(String orderIds,String insurancePrice) {
        return ApiClient.getService().guessInsuranceAmount(orderIds,insurancePrice).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * amount and currency are passed through as strings to guessCllInsurance, and the result is
     * the unwrapped InsuranceModel.
     */
    public static Observable<InsuranceModel> getInsurance(String amount, String currency) {
        return ApiClient.getService().guessCllInsurance(amount,currency).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Copies the address model into the JSON map, renaming getAddrDetail to the key detailAddress.
     * getAddrType() and isDefault() are unboxed with intValue(), so both must be non-null here.
     * The envelope is kept through handleResponse, so the caller sees the server's status as well
     * as the BaseModel.
     */
    public static Observable<ApiResponse<BaseModel>> saveAddress(AddressDetailModel model) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("countryId", model.getCountryId());
        map.put("id", model.getId());
        map.put("countryNation", model.getCountryNation());
        map.put("countryCode", model.getCountryCode());
        map.put("countryName", model.getCountryName());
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
        // -1 marks "no business type": in that case the addrBizType key is left out of the body
        // entirely instead of being sent as -1.
        if (model.getAddrBizType() != -1)
            map.put("addrBizType", model.getAddrBizType());
        return ApiClient.getService().saveAddress(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * Uses a plain Map handed straight to listAddresses instead of a JSON body. Only addrType is
     * always present; for example, (1, "", -1) sends just addrType=1.
     */
    public static Observable<List<AddressDetailModel>> getAddressList(int addrType, String countryCode, int addrBizType) {
        Map<String, Object> map = new HashMap<>(5);
        map.put("addrType", addrType);
        // TextUtils.isEmpty is true for both null and "", so either one drops countryCode from the
        // request.
        if (!TextUtils.isEmpty(countryCode))
            map.put("countryCode", countryCode);
        if (addrBizType != -1)
            map.put("addrBizType", addrBizType);
        return ApiClient.getService().listAddresses(map).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Unlike calculateFreightByPlan, the sizes are taken as strings and sent as JSON strings.
     * isInsurance and insurancePrice are strings too. The orderChecks list is nested into the body
     * by Gson as an array of item objects.
     */
    public static Observable<ApiResponse<BaseModel>> createOrder(String sendAddressId, String receiveAddressId, String productOneCategoryName,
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
        return ApiClient.getService().createOrder(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * Fetches the authorized pay info and emits it unwrapped as AuthPayInfoModel.
     */
    public static Observable<AuthPayInfoModel> getAuthPayInfo() {
        return ApiClient.getService().getAuthPayInfo().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Returns the available pay entries as PayListModel items.
     */
    public static Observable<List<PayListModel>> getPayListModels() {
        return ApiClient.getService().listPays().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * The currency is hard-coded to "CNY", so only the amount, the channels and an optional coupon
     * bill id vary. couponBillId is put into the map even when it is null.
     */
    public static Observable<RechargeModel> createRecharge(String amount, String payChannel, String paySubChannel,String couponBillId) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("amount", amount);
        map.put("currency", "CNY");
        map.put("payChannel", payChannel);
        map.put("paySubChannel", paySubChannel);
        map.put("couponBillId",couponBillId);
        return ApiClient.getService().recharge(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * type is fixed to "wx" and the body goes to bindThirdPhone. The envelope is kept, so the
     * caller can read the status alongside the LoginModel.
     */
    public static Observable<ApiResponse<LoginModel>> wxAuthLogin(String account, String code) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("account", account);
        map.put("type", "wx");
        map.put("code", code);
        return ApiClient.getService().bindThirdPhone(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * The text argument is stored under one of two keys depending on type, and an empty or null
     * text sends only portType.
     */
    public static Observable<List<PortModel>> getPorts(int type, String province) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("portType", type);
        if (!TextUtils.isEmpty(province)) {
            // A type of 0 sends the text as province; any other type sends it as countryName. For
            // example, type 1 with a non-empty value yields portType=1 plus countryName=<value>.
            if (type == 0)
                params.put("province", province);
            else
                params.put("countryName", province);
        }
        return ApiClient.getService().listContainerPorts(params).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Posts to cancelAccount with no arguments and keeps the ApiResponse envelope for the caller.
     */
    public static Observable<ApiResponse<BaseModel>> logout() {
        return ApiClient.getService().cancelAccount().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * Reads the order model into JSON and posts it to checkCllOrder, which returns a
     * CllOrderDetailModel. createContainerOrder sends the same keys plus products to a different
     * endpoint.
     */
    public static Observable<CllOrderDetailModel> createCllOrder(CllOrderModel model) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("receiverAddressId", model.getReceiverAddressId());
        map.put("containerPoolId", model.getContainerPoolId());
        map.put("boxs", model.getBoxs());
        map.put("headWarehouseId", model.getHeadWarehouseId());
        map.put("isInsurance", model.getIsInsurance());
        // insurancePrice is included only when getIsInsurance() is exactly 1; any other value
        // omits the key while still sending isInsurance itself.
        if (model.getIsInsurance()==1) {
            map.put("insurancePrice", model.getInsurancePrice());
        }
        map.put("isPrioritySupport", model.getIsPrioritySupport());
        return ApiClient.getService().checkCllOrder(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Forwards the container id unchanged to the service's deleteAddress call and keeps the
     * envelope.
     */
    public static Observable<ApiResponse<BaseModel>> cancelContainer(String containerId) {
        return ApiClient.getService().deleteAddress(containerId).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * The first service argument is fixed at 1 and the page size at 20, so only type and page come
     * from the caller.
     */
    public static <T> Observable<ListModel<T>> getPagedContainers(int type, int page) {
        return ApiClient.getService().listCommissions(1, type, page, 20).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * orderId and payStage are ints and travel as JSON numbers; the two channel strings are passed
     * through. handleResult yields the DirectPayModel.
     */
    public static Observable<DirectPayModel> payOrder(int orderId, int payStage, String payChannel, String paySubChannel) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("orderId", orderId);
        map.put("payStage", payStage);
        map.put("payChannel", payChannel);
        map.put("paySubChannel", paySubChannel);
        return ApiClient.getService().payCllThree(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Parameterless settlement fetch, emitted as the unwrapped SettlementModel.
     */
    public static Observable<SettlementModel> getSettlementInfo() {
        return ApiClient.getService().getSettlement().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Passes the order number to confirmSettlement and returns its SettlementResultModel.
     */
    public static Observable<SettlementResultModel> getSettlementResult(String orderNo) {
        return ApiClient.getService().confirmSettlement(orderNo).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * headers actually holds a form-encoded request body with one field, mkId, sent to joinMk.
     */
    public static Observable<ApiResponse<BaseModel>> bindMk(String mkId) {
        FormBody headers = new FormBody.Builder().add("mkId", mkId).build();
        return ApiClient.getService().joinMk(headers).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * deviceToken is read from PushMsgHelper when this method runs. A login made before that
     * static field is set sends whatever value it holds at that moment.
     */
    public static Observable<LoginModel> loginByAccount(String account, String password, String countryCode) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("account", account);
        map.put("password", password);
        map.put("countryCode", countryCode);
        map.put("deviceToken", PushMsgHelper.deviceToken);
        return ApiClient.getService().login(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Despite the name, this posts to registerUser. userType is converted with String.valueOf, so
     * 2 is sent as the JSON string "2". companyName and code are included even when null.
     */
    public static Observable<LoginModel> login(String account, String password, int userType, String code, String companyName, String countryCode) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("account", account);
        map.put("password", password);
        map.put("userType", String.valueOf(userType));
        map.put("code", code);
        map.put("countryCode", countryCode);
        map.put("companyName", companyName);
        map.put("deviceToken", PushMsgHelper.deviceToken);
        return ApiClient.getService().registerUser(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    public static Observable<ApiResponse<Object>> bindWeChatAccount(String code) {
        // Same fields as wxLoginByCode: type is fixed to "wx", and deviceToken is read from
        // PushMsgHelper at call time.
        FormBody headers = new FormBody.Builder()
                .add("code", code)
                .add("type", "wx")
                .add("deviceToken", PushMsgHelper.deviceToken)
                .build();
        // Sent to bindThirdParty, whereas wxLoginByCode sends the same three form fields to
        // loginWithThird and parses a LoginModel.
        return ApiClient.getService().bindThirdParty(headers).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Builds the same form body as bindWeChatAccount: code, the fixed type "wx", and the current
     * device token.
     */
    public static Observable<LoginModel> wxLoginByCode(String code) {
        FormBody headers = new FormBody.Builder()
                .add("code", code)
                .add("type", "wx")
                .add("deviceToken", PushMsgHelper.deviceToken)
                .build();
        return ApiClient.getService().loginWithThird(headers).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * type is forwarded as the only argument to cancelCllOrder, with the envelope kept.
     */
    public static Observable<ApiResponse<BaseModel>> unbindAccount(String type) {
        return ApiClient.getService().cancelCllOrder(type).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * id and type go to queryPay as separate arguments, and the unwrapped PayQueryModel is
     * returned.
     */
    public static Observable<PayQueryModel> queryPayResult(String id, String type) {
        return ApiClient.getService().queryPay(id, type).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Sends phone, new password, code and country code as JSON to resetPassword.
     */
    public static Observable<ApiResponse<BaseModel>> resetPassword(String phone, String pwd, String code, String countryCode) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("phone", phone);
        map.put("pwd", pwd);
        map.put("code", code);
        map.put("countryCode", countryCode);
        return ApiClient.getService().resetPassword(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * start and end are passed as strings to listPickupSliceTimes; no parsing or ordering check is
     * done here.
     */
    public static Observable<List<SendTimeModel>> getSendTimes(String start,String end) {
        return ApiClient.getService().listPickupSliceTimes(start,end).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Parameterless fetch of the company status as CompanyStatusModel.
     */
    public static Observable<CompanyStatusModel> getCompanyStatus() {
        return ApiClient.getService().getCompanyStatus().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Three fields only, with no country code, posted to resetPayPassword rather than
     * resetPassword.
     */
    public static Observable<ApiResponse<BaseModel>> resetPasswordByCode(String phone, String code, String pwd) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("phone", phone);
        map.put("code", code);
        map.put("pwd", pwd);
        return ApiClient.getService().resetPayPassword(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * area is put into the JSON map as the caller gave it, next to phone and the stringified type.
     */
    public static Observable<ApiResponse<BaseModel>> sendSmsCode(String phone, int type, String area) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("phone", phone);
        // type is sent as a string, the same way login sends userType.
        map.put("type", String.valueOf(type));
        map.put("area", area);
        return ApiClient.getService().sendVerificationCode(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * Returns the message list directly, without paging arguments.
     */
    public static Observable<List<MessageListModel>> getMessageList() {
        return ApiClient.getService().listMessages().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Page size is fixed at 20 here, unlike the 10 used by the other paged calls.
     */
    public static Observable<ListModel<InformationModel>> getInformationList(int page) {
        return ApiClient.getService().listInformation(page, 20).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Builds the filter map from sentinels: -1 for a port id and an empty key omit those filters.
     * The initial capacity of 5 is only a sizing hint, since up to seven keys can be added. type
     * must be non-null because equals is called on it.
     */
    public static <T> Observable<ListModel<T>> searchPortOrders(int start, int end, String searchKey, String type, int page) {
        Map<String, Object> map = new HashMap<>(5);
        if (start != -1)
            map.put("startPortId", start);
        if (end != -1)
            map.put("endPortId", end);
        if (!TextUtils.isEmpty(searchKey))
            map.put("searchKey", searchKey);
        // The string "-1" selects the error list: errorStatus=1 and no expired key. Any other
        // value is sent as expired with errorStatus=0. For example, start=-1, end=5, key="",
        // type="0", page=2 sends endPortId=5, expired="0", errorStatus=0, page=2 and pageSize=10.
        if (type.equals("-1")) {
            map.put("errorStatus", 1);
        } else {
            map.put("expired", type);
            map.put("errorStatus", 0);
        }
        map.put("page", page);
        map.put("pageSize", 10);
        return ApiClient.getService().listContainerPools(map).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Renames the short parameters to server keys: etaPrice becomes insurancePrice, packL/W/H
     * become length/width/height, shippingType becomes headType, and startPortId becomes
     * inlandWarehouseId. The body matches createOrder's keys except productOneCategoryName and the
     * pickup times, and it is posted to guessFreight.
     */
    public static Observable<FrightCalculationModel> calculateFreight(String sAddrId, String dAddrId, String etaPrice,String isInsurance, String packL, String packW, String packH, int shippingType,String startPortId,int crossType, List<ItemInformationModel> products, String remark) {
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
        return ApiClient.getService().guessFreight(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * The id is passed to getBindParent, and the result is parsed as ValidCouponModel.
     */
    public static Observable<ValidCouponModel> getCouponInfo(String id) {
        return ApiClient.getService().getBindParent(id).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Sends the coupon id as the single form field couponId to collectCoupon.
     */
    public static Observable<ApiResponse<BaseModel>> useCoupon(String id) {
        FormBody headers = new FormBody.Builder().add("couponId", id).build();
        return ApiClient.getService().collectCoupon(headers).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * departProvId is passed through to listWarehouses unchanged.
     */
    public static Observable<WarehouseListModel> getWarehouse(String departProvId) {
        return ApiClient.getService().listWarehouses(departProvId).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Returns the raw ApiResponse type with no model parameter; the id is sent under the key
     * orderCompensationId.
     */
    public static Observable<ApiResponse> updateCompensationStatus(String id, String status) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("orderCompensationId", id);
        map.put("status", status);
        return ApiClient.getService().changeCompensationStatus(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * idKey is forwarded to listSysGroups, and the list of SysGroupModel is emitted unwrapped.
     */
    public static Observable<List<SysGroupModel>> getSysGroups(String idKey) {
        return ApiClient.getService().listSysGroups(idKey).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Same body as createCllOrder plus products from getProductIds(). It posts to createCllOrder
     * and yields a ContainerOrderModel.
     */
    public static Observable<ContainerOrderModel> createContainerOrder(CllOrderModel model) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("receiverAddressId", model.getReceiverAddressId());
        map.put("containerPoolId", model.getContainerPoolId());
        map.put("boxs", model.getBoxs());
        map.put("products", model.getProductIds());
        map.put("headWarehouseId", model.getHeadWarehouseId());
        map.put("isInsurance", model.getIsInsurance());
        // As in createCllOrder, insurancePrice is sent only when getIsInsurance() equals 1.
        if (model.getIsInsurance()==1) {
            map.put("insurancePrice", model.getInsurancePrice());
        }
        map.put("isPrioritySupport", model.getIsPrioritySupport());
        return ApiClient.getService().createCllOrder(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Looks up logistics records by order number through searchExpress.
     */
    public static Observable<List<OrderDetailModel.LogisticsRecordsBean>> getLogisticsRecords(String orderNo) {
        return ApiClient.getService().searchExpress(orderNo).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * imgUrls must be non-null because size() is called on it.
     */
    public static Observable<ApiResponse<BaseModel>> submitFeedback(int problemType, String content, List<String> imgUrls) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("problemType", problemType);
        map.put("suggContent", content);
        // Only the first URL is sent: an empty list sends img as null, and ["a", "b"] sends
        // img="a".
        map.put("img", imgUrls.size() == 0 ? null : imgUrls.get(0));
        return ApiClient.getService().submitFeedback(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * The file at path becomes the body, and okhttp reads it when the request is written, not
     * here. The media type is always image/png whatever the file holds. The part is named "file"
     * with the fixed file name "xxx".
     */
    public static Observable<ImageListModel> uploadImage(String path) {
        RequestBody filePart = RequestBody.create(
                MediaType.get("image/png"), new File(path));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "xxx", filePart);
        return ApiClient.getService().uploadImage(part).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Fetches the hot countries list, parsed into Country items.
     */
    public static Observable<List<Country>> getCountries() {
        return ApiClient.getService().listHotCountries().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * flag is a boxed Boolean passed straight to listCountries, so null is forwarded as is.
     */
    public static Observable<List<Country>> getCountryList(Boolean flag) {
        return ApiClient.getService().listCountries(flag).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Sends autoPay and autoPayPwd as form fields to getPayStatus and keeps the envelope.
     */
    public static Observable<ApiResponse<BaseModel>> updateAutoPay(String type, String password) {
        FormBody headers = new FormBody.Builder()
                .add("autoPay", type)
                .add("autoPayPwd", password)
                .build();

        return ApiClient.getService().getPayStatus(headers).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }


    /**
     * Sends exactly one field per call. A non-null name wins, and imgUrl is then ignored. For
     * example, ("u", "n") sends only nickName="n", and (url, null) sends only avatarUrl=url.
     */
    public static Observable<ApiResponse<BaseModel>> updateUserInfo(String imgUrl, String name) {
        FormBody.Builder builder = new FormBody.Builder();
        FormBody headers;
        if (name != null) {
            headers = builder.add("nickName", name).build();
        } else {
            headers = builder.add("avatarUrl", imgUrl).build();
        }

        return ApiClient.getService().updateUserBaseInfo(headers).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());

    }

    /**
     * orderNo and status are forwarded as the two arguments of updateHeadTrackNo.
     */
    public static Observable<ApiResponse<BaseModel>> updateOrderStatus(String orderNo, String status) {
        return ApiClient.getService().updateHeadTrackNo(orderNo, status).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * isPublic and page go to listValidCoupons with a fixed page size of 10.
     */
    public static <T> Observable<ListModel<T>> getBoxList(int isPublic, int page) {
        return ApiClient.getService().listValidCoupons(isPublic, page, 10).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * The long id is passed to deleteCheckTemplate, and the envelope is returned.
     */
    public static Observable<ApiResponse<BaseModel>> deleteOrder(long orderId) {
        return ApiClient.getService().deleteCheckTemplate(orderId).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }


    /**
     * status and page go to listNotices with a fixed page size of 10.
     */
    public static <T> Observable<ListModel<T>> getContainerList(int status, int page) {
        return ApiClient.getService().listNotices(status, page, 10).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * location is sent under the key shareId. Either value may be missing, and when both are empty
     * the map goes out with no keys.
     */
    public static Observable<ContainerConsolidationModel> getContainerConsolidation(String location,String containerId) {
        Map<String, Object> map = new HashMap<>(2);
        if (!TextUtils.isEmpty(location))
            map.put("shareId", location);
        if (!TextUtils.isEmpty(containerId))
            map.put("containerId", containerId);
        return ApiClient.getService().getShareInfo(map).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Each of containerId and price is sent only when non-empty, and the response is parsed as a
     * ContainerConsolidationModel.
     */
    public static Observable<ContainerConsolidationModel> updateContainerPrice(String containerId, String price) {
        Map<String, Object> map = new HashMap<>(2);
        if (!TextUtils.isEmpty(containerId))
            map.put("containerId", containerId);
        if (!TextUtils.isEmpty(price))
            map.put("price", price);
        return ApiClient.getService().getSharePriceSetting(map).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * bankNo goes to receiverAccount, bankName to receiverAccountName, and the single path string
     * to imgs. The body is posted to applyCompensation.
     */
    public static Observable<ApiResponse> submitWithdrawProof(String orderId,String bankName,String bankNo,String path) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("orderId", orderId);
        map.put("receiverAccount", bankNo);
        map.put("receiverAccountName", bankName);
        map.put("imgs", path);
        return ApiClient.getService().applyCompensation(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * The id is passed to getContainerPoolDetail, and the detail model is emitted unwrapped.
     */
    public static Observable<ContainerConsolidationDetailModel> getContainerConsolidationDetail(String id) {
        return ApiClient.getService().getContainerPoolDetail(id).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }


    /**
     * Maps the four arguments to cll-prefixed JSON keys, with imgUrl sent as cllProductImgUrl, and
     * posts them to addProduct.
     */
    public static Observable<ApiResponse> createCllProduct(String cllProductName, String cllProductDeclared, String cllProductNum,String imgUrl) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("cllProductName", cllProductName);
        map.put("cllProductDeclared", cllProductDeclared);
        map.put("cllProductNum", cllProductNum);
        map.put("cllProductImgUrl", imgUrl);
        return ApiClient.getService().addProduct(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * Same keys as createCllProduct plus id, which tells editProduct which entry to change.
     */
    public static Observable<ApiResponse> updateCllProduct(String id,String cllProductName, String cllProductDeclared, String cllProductNum,String imgUrl) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("id", id);
        map.put("cllProductName", cllProductName);
        map.put("cllProductDeclared", cllProductDeclared);
        map.put("cllProductNum", cllProductNum);
        map.put("cllProductImgUrl", imgUrl);
        return ApiClient.getService().editProduct(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * Builds the same four-key body as submitWithdrawProof but posts it to applyCllCompensation.
     */
    public static Observable<ApiResponse> submitPaymentProof(String orderId,String bankName,String bankNo,String path) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("orderId", orderId);
        map.put("receiverAccount", bankNo);
        map.put("receiverAccountName", bankName);
        map.put("imgs", path);
        return ApiClient.getService().applyCllCompensation(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * The id is forwarded to deleteProduct, and the raw ApiResponse is returned.
     */
    public static Observable<ApiResponse> deleteCllProduct(String id) {
        return ApiClient.getService().deleteProduct(id).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * key and status are passed through, and the page size is fixed at 20.
     */
    public static Observable<ListModel<OrderDetailModel>> getOrderPage(String key, String status, int page) {
        return ApiClient.getService().listOrders(key, status, page, 20).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Only type and page are sent, with no page size argument.
     */
    public static Observable<ListModel<BoxProductModel>> getBoxProductPage(int type, int page) {
        return ApiClient.getService().listProducts(type, page).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * The whole list is nested under productNumList, so the server receives an object that wraps
     * the array.
     */
    public static Observable<ApiResponse> submitBoxBatch(ArrayList<BoxProductBatchModel> list) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("productNumList", list);
        return ApiClient.getService().batchEditProducts(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * Parameterless fetch parsed as MkLatestModel.
     */
    public static Observable<MkLatestModel> getLatestMk() {
        return ApiClient.getService().getLatestMk().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Both passwords are passed as plain arguments to updateCllHeadTrackNo, with the envelope
     * kept.
     */
    public static Observable<ApiResponse<BaseModel>> changePassword(String oldPwd, String newPwd) {
        return ApiClient.getService().updateCllHeadTrackNo(oldPwd, newPwd).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * licensePic is sent as businessLicensePic and address as cnAddress; the other keys keep their
     * parameter names.
     */
    public static Observable<ApiResponse<BaseModel>> submitCompanyInfo(String realName, String companyName, String companyCode, String licensePic, String address) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("realName", realName);
        map.put("companyName", companyName);
        map.put("companyCode", companyCode);
        map.put("businessLicensePic", licensePic);
        map.put("cnAddress", address);
        return ApiClient.getService().updateCompany(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * Copies the item model's fields into JSON and posts them to addCheckTemplate, without an id.
     */
    public static Observable<ApiResponse<BaseModel>> addProduct(ItemInformationModel model) {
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
        return ApiClient.getService().addCheckTemplate(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * Same fields as addProduct plus id, posted to updateCheckTemplate so the server updates the
     * entry with that id.
     */
    public static Observable<ApiResponse<BaseModel>> updateProduct(ItemInformationModel model) {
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
        return ApiClient.getService().updateCheckTemplate(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * containerId is always sent, even when null; userAccount is added only for a non-empty key.
     */
    public static Observable<List<ContainerUserModel>> getContainerUsers(String id, String key) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("containerId", id);
        if (!TextUtils.isEmpty(key))
            map.put("userAccount", key);
        return ApiClient.getService().listSubContainerPool(map).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * The body is the JSON array of users itself, not an object. That is why it skips
     * buildJsonBody, which only accepts a HashMap.
     */
    public static Observable<List<ContainerUserModel>> saveContainerUsers(List<ContainerUserModel> list) {
        String json = GsonUtils.toJson2(list);
        MediaType type = MediaType.get("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(type, json);
        return ApiClient.getService().getDistributorPrices(body).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * The code is passed to getCountryDetail, and a single Country is returned.
     */
    public static Observable<Country> getCountry(String code) {
        return ApiClient.getService().getCountryDetail(code).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * key and code are forwarded to searchAddresses as is.
     */
    public static Observable<List<SearchAddressModel>> searchAddresses(String key, String code) {
        return ApiClient.getService().searchAddresses(key, code).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Only the page number is sent to listOrderNotifications, and T is bound by the caller.
     */
    public static <T> Observable<ListModel<T>> getContainerPage(int page) {
        return ApiClient.getService().listOrderNotifications(page).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * All four strings go unchanged to listPostCodes, and the result is a plain list of strings.
     */
    public static Observable<List<String>> getContainerNames(String start, String end, String container, String shareId) {
        return ApiClient.getService().listPostCodes(start, end, container, shareId).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());

    }

    /**
     * Unlike payOrder, this keeps the envelope, so callers get ApiResponse<DirectPayModel>. The
     * pay password travels as payPwd.
     */
    public static Observable<ApiResponse<DirectPayModel>> payDirect(int id, int stage, String pwd) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("orderId", id);
        map.put("payStage", stage);
        map.put("payPwd", pwd);
        return ApiClient.getService().payBalance(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * Sends amount and payee as JSON to applyDistributionWithdraw and returns the raw ApiResponse.
     */
    public static Observable<ApiResponse> withdraw(String amount, String account, String name) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("amount", amount);
        map.put("receiverAccount", account);
        map.put("receiverAccountName", name);
        return ApiClient.getService().applyDistributionWithdraw(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * orderStatus and portCode must be non-null strings. The literal text "null", not a null
     * reference, means "no filter". isAsc takes type, the page size is fixed at 20, and
     * payStatus=1 is added only when isPay is 1. For example, ("null", "CN", 0, 1, 1) sends
     * countryCode, isAsc=0, page=1, pageSize=20 and payStatus=1.
     */
    public static Observable<ListModel<OrderContainerModel>> getContainerOrders(String orderStatus, String portCode, int type, int page,int isPay) {
        Map<String, Object> map = new HashMap<>(5);
        if (!orderStatus.equals("null"))
            map.put("status", orderStatus);
        if (!portCode.equals("null"))
            map.put("countryCode", portCode);
        map.put("isAsc", type);
        map.put("page", page);
        map.put("pageSize", 20);
        if(isPay==1){
            map.put("payStatus",1);
        }

        return ApiClient.getService().listCllOrders(map).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Same "null"-string filtering and fixed page size of 20 as getContainerOrders, but with no
     * pay filter, sent to listOrdersV3.
     */
    public static Observable<ListModel<OrderDetailModel>> getOrderList(String orderStatus, String portCode, int type, int page) {
        Map<String, Object> map = new HashMap<>(5);
        if (!orderStatus.equals("null"))
            map.put("status", orderStatus);
        if (!portCode.equals("null"))
            map.put("countryCode", portCode);
        map.put("isAsc", type);
        map.put("page", page);
        map.put("pageSize", 20);

        return ApiClient.getService().listOrdersV3(map).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Returns the top category names as plain strings.
     */
    public static Observable<List<String>> getTagList() {
        return ApiClient.getService().listTopCategories().compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * code and mkNo are forwarded to checkPhone, and the envelope is returned.
     */
    public static Observable<ApiResponse<BaseModel>> checkCoupon(String code, String mkNo) {
        return ApiClient.getService().checkPhone(code, mkNo).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());

    }

    /**
     * The id goes to getCllOrderDetail, and the result is parsed as OrderContainerDetailModel.
     */
    public static Observable<OrderContainerDetailModel> getOrderContainerDetail(String id) {
        return ApiClient.getService().getCllOrderDetail(id).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * The two middle service arguments are fixed at 20 and 1, in that order, between type and
     * page.
     */
    public static <T> Observable<ListModel<T>> getOrderContainerPage(int type,int page) {
        return ApiClient.getService().listWithdraws(type,20,1,page).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * The id is forwarded to cancelOrder, and the envelope is kept.
     */
    public static Observable<ApiResponse<BaseModel>> cancelOrder(String id) {
        return ApiClient.getService().cancelOrder(id).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());
    }

    /**
     * The order number is sent under the key orderId, with the coupon bill id and the two channel
     * strings, to payDirect.
     */
    public static Observable<DirectPayModel> payWithCoupon(String orderNo, String couponBillId, String payChannel,String paySubChannel) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("orderId", orderNo);
        map.put("couponBillId", couponBillId);
        map.put("payChannel", payChannel);
        map.put("paySubChannel", paySubChannel);
        return ApiClient.getService().payDirect(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

    /**
     * Forwards both strings as the two arguments of uploadHeadTrackNo and keeps the envelope.
     */
    public static Observable<ApiResponse<BaseModel>> verifyPayPwd(String orderNo, String couponBillId) {
        return ApiClient.getService().uploadHeadTrackNo(orderNo,couponBillId).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResponse());

    }

    /**
     * Sends orderId, couponBillId and payPwd to payOrderV2. handleResult yields the
     * OrderPayResultModel without the envelope.
     */
    public static Observable<OrderPayResultModel> payOrderWithPwd(String orderNo, String couponBillId, String pwd) {
        HashMap<String, Object> map = ApiClient.newParamsMap();
        map.put("orderId", orderNo);
        map.put("couponBillId", couponBillId);
        map.put("payPwd", pwd);
        return ApiClient.getService().payOrderV2(buildJsonBody(map)).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());

    }

    /**
     * shareId is passed through to getOrderPayDetail, and the detail is emitted unwrapped.
     */
    public static Observable<OrderPayDetailModel> getOrderPayDetail(String shareId) {
        return ApiClient.getService().getOrderPayDetail(shareId).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult());
    }

}
