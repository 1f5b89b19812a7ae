/*
 * Declares each HTTP endpoint the app calls as an annotated Retrofit method, which
 * ApiClient.getService turns into a working proxy. Each method maps its arguments onto a path,
 * query string or body relative to the base URL from ServerUrls. It returns an rx Observable whose
 * item is the decoded ApiResponse, with the expected payload type as its generic parameter.
 * Endpoints that take a RequestBody expect the caller to hand in already serialized bytes. The
 * HEADER_JSON and FORM constants only set the Content-Type the server sees.
 */
package app.api;

import com.galsaren.edaycome.base.common.model.ListModel;
import com.galsaren.edaycome.modules.address.model.AddressDetailModel;
import com.galsaren.edaycome.modules.address.model.SearchAddressModel;
import com.galsaren.edaycome.modules.address.picker.Country;
import com.galsaren.edaycome.modules.home.model.BoxProductModel;
import com.galsaren.edaycome.modules.home.model.CllOrderDetailModel;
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
import com.galsaren.edaycome.modules.me.model.AccountDetailsModel;
import com.galsaren.edaycome.modules.me.model.AuthPayInfoModel;
import com.galsaren.edaycome.modules.me.model.CompanyStatusModel;
import com.galsaren.edaycome.modules.me.model.ContainerUserModel;
import com.galsaren.edaycome.modules.me.model.DirectPayModel;
import com.galsaren.edaycome.modules.me.model.ImageListModel;
import com.galsaren.edaycome.modules.me.model.MyCouponModel;
import com.galsaren.edaycome.modules.me.model.PayListModel;
import com.galsaren.edaycome.modules.me.model.PayQueryModel;
import com.galsaren.edaycome.modules.me.model.RechargeModel;
import com.galsaren.edaycome.modules.me.model.SettlementModel;
import com.galsaren.edaycome.modules.me.model.SettlementResultModel;
import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.me.model.ValidCouponModel;
import com.galsaren.edaycome.modules.me.model.WithdrawModel;
import com.galsaren.edaycome.modules.message.model.MessageListModel;
import com.galsaren.edaycome.modules.message.model.NoticeModel;
import com.galsaren.edaycome.modules.message.model.OrderMessageModel;
import com.galsaren.edaycome.modules.order.model.OrderContainerDetailModel;
import com.galsaren.edaycome.modules.order.model.OrderContainerModel;
import com.galsaren.edaycome.modules.order.model.OrderDetailModel;
import com.galsaren.edaycome.modules.order.model.OrderPayDetailModel;
import com.galsaren.edaycome.modules.order.model.OrderPayResultModel;
import com.galsaren.edaycome.modules.user.model.CommissionModel;
import com.galsaren.edaycome.modules.user.model.LoginModel;

import java.util.List;
import java.util.Map;

import response.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ApiService {
    String HEADER_JSON = "Content-Type:application/json;charset=UTF-8";
    String FORM = "Content-Type:application/x-www-form-urlencoded;charset=UTF-8";

    @Multipart
    @POST("common/upload/img")
    Observable<ApiResponse<ImageListModel>> uploadImage(@Part MultipartBody.Part file);

    //----------------------------订单模块------------------------------

    /**
     * 列出订单
     */
    @GET("order/list")
    Observable<ApiResponse<ListModel<OrderDetailModel>>> listOrders(@Query("ushowStatus") String errorType, @Query("errorStatus") String queryKey, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 列出订单（v3）
     */
    @GET("order/list/v3")
    Observable<ApiResponse<ListModel<OrderDetailModel>>> listOrdersV3(@QueryMap Map<String, Object> params);

    /**
     * 查询订单消息列表
     */
    @GET("notify/orderInfos")
    Observable<ApiResponse<ListModel<OrderMessageModel>>> listOrderNotifications(@Query("page") int page);

    /**
     * 创建订单
     */
    @Headers({HEADER_JSON})
    @POST("order/create")
    Observable<ApiResponse> createOrder(@Body RequestBody body);

    /**
     * 取消订单
     */
    @Headers({HEADER_JSON})
    @POST("order/cancel/{orderId}")
    Observable<ApiResponse> cancelOrder(@Path("orderId") String orderId);

    /**
     * 获取订单详情
     */
    @GET("order/detail/{orderId}")
    Observable<ApiResponse<OrderDetailModel>> getOrderDetail(@Path("orderId") String orderId);

    /**
     * 补充追踪单号
     */
    @GET("order/updateHeadTrackNo")
    Observable<ApiResponse<ApiResponse>> updateHeadTrackNo(@Query("headTrackNo") String headTrackNo, @Query("orderId") String orderId);

    /**
     * 修改头程单号
     */
    @POST("cll/order/update/head/track/no")
    Observable<ApiResponse<ApiResponse>> updateCllHeadTrackNo(@Query("trackNo") String headTrackNo, @Query("orderId") String orderId);

    /**
     * 上传头程单号
     */
    @POST("cll/order/upload/head/track/no")
    Observable<ApiResponse<ApiResponse>> uploadHeadTrackNo(@Query("trackNo") String trackNo, @Query("orderId") String orderId);

    /**
     * 确认支付
     */
    @Headers({HEADER_JSON})
    @POST("order/payV2")
    Observable<ApiResponse<OrderPayResultModel>> payOrderV2(@Body RequestBody body);

    /**
     * 列出可选发货时间
     */
    @GET("order/pickupSliceTimes")
    Observable<ApiResponse<List<SendTimeModel>>> listPickupSliceTimes(@Query("senderFullAddress") String formAddr, @Query("receiverFullAddress") String toAddr);

    /**
     * 可以支持的仓库
     */
    @GET("order/warehouse/list")
    Observable<ApiResponse<WarehouseListModel>> listWarehouses(@Query("destCountryId") String countryId);

    /**
     * 试算运费
     */
    @Headers({HEADER_JSON})
    @POST("order/freight/guess/v2")
    Observable<ApiResponse<FrightCalculationModel>> guessFreight(@Body RequestBody body);

    /**
     * 物流跟踪
     */
    @GET("home/searchExpress")
    Observable<ApiResponse<List<OrderDetailModel.LogisticsRecordsBean>>> searchExpress(@Query("orderNo") String orderNo);

    /**
     * 创建拼箱订单
     */
    @Headers({HEADER_JSON})
    @POST("cll/order/create")
    Observable<ApiResponse<ContainerOrderModel>> createCllOrder(@Body RequestBody body);

    /**
     * 关闭拼箱订单
     */
    @GET("cll/order/cancel")
    Observable<ApiResponse> cancelCllOrder(@Query("orderId") String orderId);

    /**
     * 保价估算
     */
    @GET("order/freight/insurance/guess")
    Observable<ApiResponse<QuotedAmountModel>> guessInsuranceAmount(@Query("countryCode") String countryCode, @Query("amount") String amount);

    /**
     * 保价估算拼箱
     */
    @POST("cll/order/freight/insurance/guess")
    Observable<ApiResponse<InsuranceModel>> guessCllInsurance(@Query("countryCode") String countryCode, @Query("amount") String amount);

    /**
     * 首页运费试算
     */
    @Headers({HEADER_JSON})
    @POST("home/calculate/freight/v2")
    Observable<ApiResponse<FrightCalculationModel>> calculateFreight(@Body RequestBody body);

    /**
     * 支付
     */
    @Headers({HEADER_JSON})
    @POST("order/pay/direct")
    Observable<ApiResponse<DirectPayModel>> payDirect(@Body RequestBody body);

    /**
     * 余额支付
     */
    @Headers({HEADER_JSON})
    @POST("cll/order/pay/balance")
    Observable<ApiResponse<DirectPayModel>> payBalance(@Body RequestBody body);

    /**
     * 第三方支付
     */
    @Headers({HEADER_JSON})
    @POST("cll/order/pay/three")
    Observable<ApiResponse<DirectPayModel>> payCllThree(@Body RequestBody body);

    /**
     * 拼箱详情
     */
    @GET("cll/order/detail/{orderId}")
    Observable<ApiResponse<OrderContainerDetailModel>> getCllOrderDetail(@Path("orderId") String orderId);

    /**
     * 列出拼箱订单
     */
    @GET("cll/order/list")
    Observable<ApiResponse<ListModel<OrderContainerModel>>> listCllOrders(@QueryMap Map<String, Object> params);

    /**
     * 批量修改箱子产品
     */
    @Headers({HEADER_JSON})
    @POST("cll/product/batch/edit")
    Observable<ApiResponse> batchEditProducts(@Body RequestBody body);

    /**
     * 添加箱子产品
     */
    @Headers({HEADER_JSON})
    @POST("cll/product/add")
    Observable<ApiResponse> addProduct(@Body RequestBody body);

    /**
     * 修改箱子产品详情
     */
    @Headers({HEADER_JSON})
    @POST("cll/product/edit")
    Observable<ApiResponse> editProduct(@Body RequestBody body);

    /**
     * 删除箱子产品
     */
    @POST("cll/product/delete/{productId}")
    Observable<ApiResponse> deleteProduct(@Path("productId") String id);

    /**
     * 查询拼箱产品列表
     */
    @GET("cll/product/list")
    Observable<ApiResponse<ListModel<BoxProductModel>>> listProducts(@Query("page") int page, @Query("pageSize") int pagesize);

    /**
     * 拼箱订单赔偿申请
     */
    @Headers({HEADER_JSON})
    @POST("cll/order/compensation/apply")
    Observable<ApiResponse> applyCllCompensation(@Body RequestBody body);

    /**
     * 赔偿列表
     */
    @GET("order/compensation/list")
    Observable<ApiResponse<ListModel<OrderDetailModel>>> listCompensations(@Query("compensationStatus") int errorType, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 赔偿详情
     */
    @GET("order/compensation/detail/{compensationId}")
    Observable<ApiResponse<OrderDetailModel>> getCompensationDetail(@Path("compensationId") String compensationId);

    /**
     * 订单赔偿申请
     */
    @Headers({HEADER_JSON})
    @POST("order/compensation/apply")
    Observable<ApiResponse> applyCompensation(@Body RequestBody body);

    /**
     * 订单赔偿申请再次提交（状态修改）
     */
    @Headers({HEADER_JSON})
    @POST("order/compensation/change/status")
    Observable<ApiResponse> changeCompensationStatus(@Body RequestBody body);

    //----------------------------订单模块------------------------------

    //----------------------------我的模块------------------------------

    /**
     * 获取我的用户信息
     */
    @GET("user/my")
    Observable<ApiResponse<UserModel>> getUserProfile();

    /**
     * app注销账号
     */
    @Headers({HEADER_JSON})
    @POST("user/accountCancel")
    Observable<ApiResponse> cancelAccount();

    /**
     * 认证支付设置查询
     */
    @GET("auth/pay/info")
    Observable<ApiResponse<AuthPayInfoModel>> getAuthPayInfo();

    /**
     * 企业信息查询
     */
    @GET("user/company/status")
    Observable<ApiResponse<CompanyStatusModel>> getCompanyStatus();

    /**
     * Posts company details as a JSON body built by the caller; the response is a raw ApiResponse
     * with no payload type, so only the wrapper itself is decoded.
     */
    @Headers({HEADER_JSON})
    @POST("user/company/update")
    Observable<ApiResponse> updateCompany(@Body RequestBody body);

    /**
     * 查询账单明细
     */
    @GET("user/bill/list")
    Observable<ApiResponse<List<AccountDetailsModel>>> listBills();

    /**
     * 获取用户待结算信息
     */
    @GET("user/toBeSettled")
    Observable<ApiResponse<SettlementModel>> getSettlement();

    /**
     * 确认结算
     */
    @Headers({FORM})
    @POST("user/confirmSettlement/{settleId}")
    Observable<ApiResponse<SettlementResultModel>> confirmSettlement(@Path("settleId") String settleId);

    /**
     * 查询支付方式
     */
    @GET("pay/list")
    Observable<ApiResponse<List<PayListModel>>> listPays();

    /**
     * 充值确认支付
     */
    @Headers({HEADER_JSON})
    @POST("pay/recharge")
    Observable<ApiResponse<RechargeModel>> recharge(@Body RequestBody body);

    /**
     * 支付结果查询
     */
    @GET("pay/query")
    Observable<ApiResponse<PayQueryModel>> queryPay(@Query("tradeOutNo") String tradeOutNo, @Query("payChannel") String payChannel);

    /**
     * 查询提现记录
     */
    @GET("user/withdraw/list")
    Observable<ApiResponse<ListModel<WithdrawModel>>> listWithdraws(@Query("page") int page, @Query("pageSize") int pageSize, @Query("withdrawType") int withdrawType, @Query("status") int status);

    /**
     * 分销申请提现
     */
    @Headers({HEADER_JSON})
    @POST("user/withdraw/apply/distribution")
    Observable<ApiResponse> applyDistributionWithdraw(@Body RequestBody body);

    /**
     * 查询我的优惠卷
     */
    @GET("couponV2/myCoupons")
    Observable<ApiResponse<ListModel<MyCouponModel>>> listMyCoupons(@Query("couponType") int type, @Query("billStatus") String billStatus, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 列出可用优惠卷
     */
    @GET("couponV2/getValidCoupons")
    Observable<ApiResponse<ListModel<ValidCouponModel>>> listValidCoupons(@Query("couponType") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 查询订单支付详情
     */
    @GET("couponV2/pay/list")
    Observable<ApiResponse<OrderPayDetailModel>> getOrderPayDetail(@Query("orderId") String orderId);

    /**
     * 领取优惠卷
     */
    @Headers({FORM})
    @POST("couponV2/collectCoupon")
    Observable<ApiResponse> collectCoupon(@Body RequestBody body);

    /**
     * 查询系统通知
     */
    @GET("notify/list")
    Observable<ApiResponse<ListModel<NoticeModel>>> listNotices(@Query("notifyType") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 查询港口列表
     */
    @GET("/container/pool/ports/v2")
    Observable<ApiResponse<List<PortModel>>> listContainerPorts(@QueryMap Map<String, Object> params);

    /**
     * 拼箱订单校验
     */
    @Headers({HEADER_JSON})
    @POST("cll/order/check")
    Observable<ApiResponse<CllOrderDetailModel>> checkCllOrder(@Body RequestBody body);

    /**
     * 手机号是否已经绑定
     */
    @GET("auth/check/phone")
    Observable<ApiResponse<ApiResponse>> checkPhone(@Query("phone") String phone, @Query("code") String typeCode);

    /**
     * 绑定邀请人
     */
    @GET("user/bind/parent")
    Observable<ApiResponse<ValidCouponModel>> getBindParent(@Query("parentId") String parentId);

    /**
     * 提交意见反馈
     */
    @Headers({HEADER_JSON})
    @POST("feedback/submit")
    Observable<ApiResponse> submitFeedback(@Body RequestBody body);

    /**
     * 查询地址列表
     */
    @GET("user/address/list")
    Observable<ApiResponse<List<AddressDetailModel>>> listAddresses(@QueryMap Map<String, Object> params);

    /**
     * 条件查询地址
     */
    @GET("address/select/search")
    Observable<ApiResponse<List<SearchAddressModel>>> searchAddresses(@Query("countryCode") String countryCode, @Query("keyword") String keyword);

    /**
     * 添加或修改地址
     */
    @Headers({HEADER_JSON})
    @POST("user/address/saveOrUpdate")
    Observable<ApiResponse> saveAddress(@Body RequestBody body);

    /**
     * 删除地址
     */
    @Headers({HEADER_JSON})
    @POST("user/address/delete/{id}")
    Observable<ApiResponse> deleteAddress(@Path("id") String id);

    /**
     * 更新用户基本信息
     */
    @Headers({FORM})
    @POST("user/updateUserBaseInfo")
    Observable<ApiResponse> updateUserBaseInfo(@Body RequestBody body);

    /**
     * 佣金列表
     */
    @GET("order/commission/list")
    Observable<ApiResponse<ListModel<CommissionModel>>> listCommissions(@Query("commissionType") int type, @Query("status") int status, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 绑定第三方账号
     */
    @Headers({FORM})
    @POST("user/bind/third")
    Observable<ApiResponse<Object>> bindThirdParty(@Body RequestBody body);
    //----------------------------我的模块------------------------------

    //----------------------------MK模块------------------------------

    /**
     * 查询mk最新数据
     */
    @GET("mk/latest")
    Observable<ApiResponse<MkLatestModel>> getLatestMk();

    /**
     * 用户参与mk
     */
    @Headers({FORM})
    @POST("mk/join")
    Observable<ApiResponse> joinMk(@Body RequestBody body);

    //----------------------------MK模块------------------------------

    //----------------------------拼箱池模块------------------------------

    /**
     * 查询分销商价格
     */
    @Headers({HEADER_JSON})
    @POST("container/pool/distributor/price/v2")
    Observable<ApiResponse<List<ContainerUserModel>>> getDistributorPrices(@Body RequestBody body);

    /**
     * 查询拼箱池详情
     */
    @GET("cll/container/pool/detail/{id}")
    Observable<ApiResponse<ContainerConsolidationDetailModel>> getContainerPoolDetail(@Path("id") String id);

    /**
     * 查询拼箱池下用户
     */
    @GET("container/pool/sub/list")
    Observable<ApiResponse<List<ContainerUserModel>>> listSubContainerPool(@QueryMap Map<String, Object> params);

    /**
     * 列出拼箱池
     */
    @GET("/container/pool/list")
    Observable<ApiResponse<ListModel<ContainerConsolidationModel>>> listContainerPools(@QueryMap Map<String, Object> params);

    //----------------------------拼箱池模块------------------------------

    //----------------------------分享模块------------------------------

    /**
     * 查询分享权益
     */
    @GET("container/pool/share/info/v2")
    Observable<ApiResponse<ContainerConsolidationModel>> getShareInfo(@QueryMap Map<String, Object> params);

    /**
     * 查询分享订单价格设置
     */
    @GET("container/pool/share/price/setting")
    Observable<ApiResponse<ContainerConsolidationModel>> getSharePriceSetting(@QueryMap Map<String, Object> params);

    //----------------------------分享模块------------------------------

    //----------------------------system模块------------------------------

    /**
     * 检查最新版本
     */
    @GET("sys/app/latestVersion")
    Observable<ApiResponse<VersionModel>> getLatestVersion(@Query("type") int type);

    /**
     * 首页内容数据
     */
    @GET("home/data")
    Observable<ApiResponse<HomeModel>> getHomeData();

    /**
     * 生意圈推荐
     */
    @GET("home/business/list")
    Observable<ApiResponse<List<HomeModel.BusinessesBean>>> listBusinesses();

    /**
     * 首页广告列表
     */
    @GET("home/adList")
    Observable<ApiResponse<List<HomeModel.AdsBean>>> listHomeAds(@Query("entrance") int entrance);

    /**
     * 公共分组数据查询
     */
    @GET("sysgroup/data")
    Observable<ApiResponse<List<SysGroupModel>>> listSysGroups(@Query("groupKey") String groupKey);

    /**
     * 查询资料列表
     */
    @GET("sys/information/list")
    Observable<ApiResponse<ListModel<InformationModel>>> listInformation(@Query("page") int page, @Query("pageSize") int pageSize);

    //----------------------------system模块------------------------------

    //----------------------------third模块------------------------------

    /**
     * 查询一级分类
     */
    @GET("category/level/one")
    Observable<ApiResponse<List<String>>> listTopCategories();

    /**
     * 第三方登录
     */
    @Headers({FORM})
    @POST("auth/login/third")
    Observable<ApiResponse<LoginModel>> loginWithThird(@Body RequestBody body);

    //----------------------------third模块------------------------------

    //----------------------------auth模块------------------------------

    /**
     * 登录
     */
    @Headers({HEADER_JSON})
    @POST("auth/login")
    Observable<ApiResponse<LoginModel>> login(@Body RequestBody body);

    /**
     * 更新登录密码
     */
    @Headers({HEADER_JSON})
    @POST("auth/findPwd")
    Observable<ApiResponse> resetPassword(@Body RequestBody body);

    /**
     * 更新支付密码
     */
    @Headers({HEADER_JSON})
    @POST("auth/pay/findPwd")
    Observable<ApiResponse> resetPayPassword(@Body RequestBody body);

    /**
     * 发送验证码
     */
    @Headers({HEADER_JSON})
    @POST("common/sendCode")
    Observable<ApiResponse> sendVerificationCode(@Body RequestBody body);

    /**
     * 新注册用户
     */
    @Headers({HEADER_JSON})
    @POST("auth/registry")
    Observable<ApiResponse<LoginModel>> registerUser(@Body RequestBody body);

    /**
     * 三方登录绑定手机号
     */
    @Headers({HEADER_JSON})
    @POST("auth/third/bindPhone")
    Observable<ApiResponse<LoginModel>> bindThirdPhone(@Body RequestBody body);

    /**
     * 密码支付状态
     */
    @Headers({FORM})
    @POST("auth/pay/status")
    Observable<ApiResponse> getPayStatus(@Body RequestBody body);

    /**
     * 查询国家列表
     */
    @GET("address/country/list")
    Observable<ApiResponse<List<Country>>> listCountries(@Query("excludeChina") Boolean b);

    /**
     * 查询热门国家列表
     */
    @GET("address/country/hot")
    Observable<ApiResponse<List<Country>>> listHotCountries();

    /**
     * 查询国家详情
     */
    @GET("address/country/detail")
    Observable<ApiResponse<Country>> getCountryDetail(@Query("countryCode") String countryCode);

    /**
     * 查询城市邮编
     */
    @GET("address/post/code")
    Observable<ApiResponse<List<String>>> listPostCodes(@Query("countryCode") String countryCode, @Query("province") String province, @Query("city") String city, @Query("area") String Area);

    //----------------------------auth模块------------------------------

    //----------------------------消息模块------------------------------

    /**
     * 查询公告消息列表
     */
    @GET("notify/message/list")
    Observable<ApiResponse<List<MessageListModel>>> listMessages();

    //----------------------------消息模块------------------------------

    //----------------------------模板相关------------------------------

    /**
     * 查询检查模板列表
     */
    @GET("order/check/template/list")
    Observable<ApiResponse<List<ItemInformationModel>>> listCheckTemplates();

    /**
     * 查询默认的检查模板列表
     */
    @GET("order/check/template/default")
    Observable<ApiResponse<List<ItemInformationModel>>> getDefaultCheckTemplates();

    /**
     * 添加检查模板
     */
    @Headers({HEADER_JSON})
    @POST("order/check/template/add")
    Observable<ApiResponse> addCheckTemplate(@Body RequestBody body);

    /**
     * 更新检查模板
     */
    @Headers({HEADER_JSON})
    @POST("order/check/template/update")
    Observable<ApiResponse> updateCheckTemplate(@Body RequestBody body);

    /**
     * 删除检查模板
     */
    @Headers({HEADER_JSON})
    @POST("order/check/template/delete/{id}")
    Observable<ApiResponse> deleteCheckTemplate(@Path("id") long id);

    //----------------------------模板相关------------------------------

}
