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

import app.response.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import sc.c_2;

import wb.MultipartBody;
import wb.RequestBody;

public interface ApiService {
    String HEADER_JSON = "Content-Type:application/json;charset=UTF-8";
    /**
     * The declared type overrides the RequestBody's own type, so callers must encode the body as
     * form fields, for example name=a&code=1. A JSON-encoded body on these endpoints would still
     * be labelled as a form.
     */
    String FORM = "Content-Type:application/x-www-form-urlencoded;charset=UTF-8";

    @Multipart
    @POST("common/upload/img")
    c_2<ApiResponse<ImageListModel>> uploadImage(@Part MultipartBody.Part file);

    //----------------------------订单模块------------------------------

    /**
     * 列出订单
     */
    @GET("order/list")
    c_2<ApiResponse<ListModel<OrderDetailModel>>> listOrders(@Query("ushowStatus") String errorType, @Query("errorStatus") String queryKey, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 列出订单（v3）
     */
    @GET("order/list/v3")
    c_2<ApiResponse<ListModel<OrderDetailModel>>> listOrdersV3(@QueryMap Map<String, Object> params);

    /**
     * 查询订单消息列表
     */
    @GET("notify/orderInfos")
    c_2<ApiResponse<ListModel<OrderMessageModel>>> listOrderNotifications(@Query("page") int page);

    /**
     * 创建订单
     */
    @Headers({HEADER_JSON})
    @POST("order/create")
    c_2<ApiResponse> createOrder(@Body RequestBody body);

    /**
     * 取消订单
     */
    @Headers({HEADER_JSON})
    @POST("order/cancel/{orderId}")
    c_2<ApiResponse> cancelOrder(@Path("orderId") String orderId);

    /**
     * 获取订单详情
     */
    @GET("order/detail/{orderId}")
    c_2<ApiResponse<OrderDetailModel>> getOrderDetail(@Path("orderId") String orderId);

    /**
     * 补充追踪单号
     */
    @GET("order/updateHeadTrackNo")
    c_2<ApiResponse<ApiResponse>> updateHeadTrackNo(@Query("headTrackNo") String headTrackNo, @Query("orderId") String orderId);

    /**
     * 修改头程单号
     */
    @POST("cll/order/update/head/track/no")
    c_2<ApiResponse<ApiResponse>> updateCllHeadTrackNo(@Query("trackNo") String headTrackNo, @Query("orderId") String orderId);

    /**
     * 上传头程单号
     */
    @POST("cll/order/upload/head/track/no")
    c_2<ApiResponse<ApiResponse>> uploadHeadTrackNo(@Query("trackNo") String trackNo, @Query("orderId") String orderId);

    /**
     * 确认支付
     */
    @Headers({HEADER_JSON})
    @POST("order/payV2")
    c_2<ApiResponse<OrderPayResultModel>> payOrderV2(@Body RequestBody body);

    /**
     * 列出可选发货时间
     */
    @GET("order/pickupSliceTimes")
    c_2<ApiResponse<List<SendTimeModel>>> listPickupSliceTimes(@Query("senderFullAddress") String formAddr, @Query("receiverFullAddress") String toAddr);

    /**
     * 可以支持的仓库
     */
    @GET("order/warehouse/list")
    c_2<ApiResponse<WarehouseListModel>> listWarehouses(@Query("destCountryId") String countryId);

    /**
     * 试算运费
     */
    @Headers({HEADER_JSON})
    @POST("order/freight/guess/v2")
    c_2<ApiResponse<FrightCalculationModel>> guessFreight(@Body RequestBody body);

    /**
     * 物流跟踪
     */
    @GET("home/searchExpress")
    c_2<ApiResponse<List<OrderDetailModel.LogisticsRecordsBean>>> searchExpress(@Query("orderNo") String orderNo);

    /**
     * 创建拼箱订单
     */
    @Headers({HEADER_JSON})
    @POST("cll/order/create")
    c_2<ApiResponse<ContainerOrderModel>> createCllOrder(@Body RequestBody body);

    /**
     * 关闭拼箱订单
     */
    @GET("cll/order/cancel")
    c_2<ApiResponse> cancelCllOrder(@Query("orderId") String orderId);

    /**
     * 保价估算
     */
    @GET("order/freight/insurance/guess")
    c_2<ApiResponse<QuotedAmountModel>> guessInsuranceAmount(@Query("countryCode") String countryCode, @Query("amount") String amount);

    /**
     * 保价估算拼箱
     */
    @POST("cll/order/freight/insurance/guess")
    c_2<ApiResponse<InsuranceModel>> guessCllInsurance(@Query("countryCode") String countryCode, @Query("amount") String amount);

    /**
     * 首页运费试算
     */
    @Headers({HEADER_JSON})
    @POST("home/calculate/freight/v2")
    c_2<ApiResponse<FrightCalculationModel>> calculateFreight(@Body RequestBody body);

    /**
     * 支付
     */
    @Headers({HEADER_JSON})
    @POST("order/pay/direct")
    c_2<ApiResponse<DirectPayModel>> payDirect(@Body RequestBody body);

    /**
     * 余额支付
     */
    @Headers({HEADER_JSON})
    @POST("cll/order/pay/balance")
    c_2<ApiResponse<DirectPayModel>> payBalance(@Body RequestBody body);

    /**
     * 第三方支付
     */
    @Headers({HEADER_JSON})
    @POST("cll/order/pay/three")
    c_2<ApiResponse<DirectPayModel>> payCllThree(@Body RequestBody body);

    /**
     * 拼箱详情
     */
    @GET("cll/order/detail/{orderId}")
    c_2<ApiResponse<OrderContainerDetailModel>> getCllOrderDetail(@Path("orderId") String orderId);

    /**
     * 列出拼箱订单
     */
    @GET("cll/order/list")
    c_2<ApiResponse<ListModel<OrderContainerModel>>> listCllOrders(@QueryMap Map<String, Object> params);

    /**
     * 批量修改箱子产品
     */
    @Headers({HEADER_JSON})
    @POST("cll/product/batch/edit")
    c_2<ApiResponse> batchEditProducts(@Body RequestBody body);

    /**
     * 添加箱子产品
     */
    @Headers({HEADER_JSON})
    @POST("cll/product/add")
    c_2<ApiResponse> addProduct(@Body RequestBody body);

    /**
     * 修改箱子产品详情
     */
    @Headers({HEADER_JSON})
    @POST("cll/product/edit")
    c_2<ApiResponse> editProduct(@Body RequestBody body);

    /**
     * 删除箱子产品
     */
    @POST("cll/product/delete/{productId}")
    c_2<ApiResponse> deleteProduct(@Path("productId") String id);

    /**
     * 查询拼箱产品列表
     */
    @GET("cll/product/list")
    c_2<ApiResponse<ListModel<BoxProductModel>>> listProducts(@Query("page") int page, @Query("pageSize") int pagesize);

    /**
     * 拼箱订单赔偿申请
     */
    @Headers({HEADER_JSON})
    @POST("cll/order/compensation/apply")
    c_2<ApiResponse> applyCllCompensation(@Body RequestBody body);

    /**
     * 赔偿列表
     */
    @GET("order/compensation/list")
    c_2<ApiResponse<ListModel<OrderDetailModel>>> listCompensations(@Query("compensationStatus") int errorType, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 赔偿详情
     */
    @GET("order/compensation/detail/{compensationId}")
    c_2<ApiResponse<OrderDetailModel>> getCompensationDetail(@Path("compensationId") String compensationId);

    /**
     * 订单赔偿申请
     */
    @Headers({HEADER_JSON})
    @POST("order/compensation/apply")
    c_2<ApiResponse> applyCompensation(@Body RequestBody body);

    /**
     * 订单赔偿申请再次提交（状态修改）
     */
    @Headers({HEADER_JSON})
    @POST("order/compensation/change/status")
    c_2<ApiResponse> changeCompensationStatus(@Body RequestBody body);

    //----------------------------订单模块------------------------------

    //----------------------------我的模块------------------------------

    /**
     * 获取我的用户信息
     */
    @GET("user/my")
    c_2<ApiResponse<UserModel>> getUserProfile();

    /**
     * app注销账号
     */
    @Headers({HEADER_JSON})
    @POST("user/accountCancel")
    c_2<ApiResponse> cancelAccount();

    /**
     * 认证支付设置查询
     */
    @GET("auth/pay/info")
    c_2<ApiResponse<AuthPayInfoModel>> getAuthPayInfo();

    /**
     * 企业信息查询
     */
    @GET("user/company/status")
    c_2<ApiResponse<CompanyStatusModel>> getCompanyStatus();

    /**
     * Sends the company details as a JSON body built by the caller.
     */
    @Headers({HEADER_JSON})
    @POST("user/company/update")
    c_2<ApiResponse> updateCompany(@Body RequestBody body);

    /**
     * 查询账单明细
     */
    @GET("user/bill/list")
    c_2<ApiResponse<List<AccountDetailsModel>>> listBills();

    /**
     * 获取用户待结算信息
     */
    @GET("user/toBeSettled")
    c_2<ApiResponse<SettlementModel>> getSettlement();

    /**
     * 确认结算
     */
    @Headers({FORM})
    @POST("user/confirmSettlement/{settleId}")
    c_2<ApiResponse<SettlementResultModel>> confirmSettlement(@Path("settleId") String settleId);

    /**
     * 查询支付方式
     */
    @GET("pay/list")
    c_2<ApiResponse<List<PayListModel>>> listPays();

    /**
     * 充值确认支付
     */
    @Headers({HEADER_JSON})
    @POST("pay/recharge")
    c_2<ApiResponse<RechargeModel>> recharge(@Body RequestBody body);

    /**
     * 支付结果查询
     */
    @GET("pay/query")
    c_2<ApiResponse<PayQueryModel>> queryPay(@Query("tradeOutNo") String tradeOutNo, @Query("payChannel") String payChannel);

    /**
     * 查询提现记录
     */
    @GET("user/withdraw/list")
    c_2<ApiResponse<ListModel<WithdrawModel>>> listWithdraws(@Query("page") int page, @Query("pageSize") int pageSize, @Query("withdrawType") int withdrawType, @Query("status") int status);

    /**
     * 分销申请提现
     */
    @Headers({HEADER_JSON})
    @POST("user/withdraw/apply/distribution")
    c_2<ApiResponse> applyDistributionWithdraw(@Body RequestBody body);

    /**
     * 查询我的优惠卷
     */
    @GET("couponV2/myCoupons")
    c_2<ApiResponse<ListModel<MyCouponModel>>> listMyCoupons(@Query("couponType") int type, @Query("billStatus") String billStatus, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 列出可用优惠卷
     */
    @GET("couponV2/getValidCoupons")
    c_2<ApiResponse<ListModel<ValidCouponModel>>> listValidCoupons(@Query("couponType") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 查询订单支付详情
     */
    @GET("couponV2/pay/list")
    c_2<ApiResponse<OrderPayDetailModel>> getOrderPayDetail(@Query("orderId") String orderId);

    /**
     * 领取优惠卷
     */
    @Headers({FORM})
    @POST("couponV2/collectCoupon")
    c_2<ApiResponse> collectCoupon(@Body RequestBody body);

    /**
     * 查询系统通知
     */
    @GET("notify/list")
    c_2<ApiResponse<ListModel<NoticeModel>>> listNotices(@Query("notifyType") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 查询港口列表
     */
    @GET("/container/pool/ports/v2")
    c_2<ApiResponse<List<PortModel>>> listContainerPorts(@QueryMap Map<String, Object> params);

    /**
     * 拼箱订单校验
     */
    @Headers({HEADER_JSON})
    @POST("cll/order/check")
    c_2<ApiResponse<CllOrderDetailModel>> checkCllOrder(@Body RequestBody body);

    /**
     * 手机号是否已经绑定
     */
    @GET("auth/check/phone")
    c_2<ApiResponse<ApiResponse>> checkPhone(@Query("phone") String phone, @Query("code") String typeCode);

    /**
     * 绑定邀请人
     */
    @GET("user/bind/parent")
    c_2<ApiResponse<ValidCouponModel>> getBindParent(@Query("parentId") String parentId);

    /**
     * 提交意见反馈
     */
    @Headers({HEADER_JSON})
    @POST("feedback/submit")
    c_2<ApiResponse> submitFeedback(@Body RequestBody body);

    /**
     * 查询地址列表
     */
    @GET("user/address/list")
    c_2<ApiResponse<List<AddressDetailModel>>> listAddresses(@QueryMap Map<String, Object> params);

    /**
     * 条件查询地址
     */
    @GET("address/select/search")
    c_2<ApiResponse<List<SearchAddressModel>>> searchAddresses(@Query("countryCode") String countryCode, @Query("keyword") String keyword);

    /**
     * 添加或修改地址
     */
    @Headers({HEADER_JSON})
    @POST("user/address/saveOrUpdate")
    c_2<ApiResponse> saveAddress(@Body RequestBody body);

    /**
     * 删除地址
     */
    @Headers({HEADER_JSON})
    @POST("user/address/delete/{id}")
    c_2<ApiResponse> deleteAddress(@Path("id") String id);

    /**
     * 更新用户基本信息
     */
    @Headers({FORM})
    @POST("user/updateUserBaseInfo")
    c_2<ApiResponse> updateUserBaseInfo(@Body RequestBody body);

    /**
     * 佣金列表
     */
    @GET("order/commission/list")
    c_2<ApiResponse<ListModel<CommissionModel>>> listCommissions(@Query("commissionType") int type, @Query("status") int status, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 绑定第三方账号
     */
    @Headers({FORM})
    @POST("user/bind/third")
    c_2<ApiResponse<Object>> bindThirdParty(@Body RequestBody body);
    //----------------------------我的模块------------------------------

    //----------------------------MK模块------------------------------

    /**
     * 查询mk最新数据
     */
    @GET("mk/latest")
    c_2<ApiResponse<MkLatestModel>> getLatestMk();

    /**
     * 用户参与mk
     */
    @Headers({FORM})
    @POST("mk/join")
    c_2<ApiResponse> joinMk(@Body RequestBody body);

    //----------------------------MK模块------------------------------

    //----------------------------拼箱池模块------------------------------

    /**
     * 查询分销商价格
     */
    @Headers({HEADER_JSON})
    @POST("container/pool/distributor/price/v2")
    c_2<ApiResponse<List<ContainerUserModel>>> getDistributorPrices(@Body RequestBody body);

    /**
     * 查询拼箱池详情
     */
    @GET("cll/container/pool/detail/{id}")
    c_2<ApiResponse<ContainerConsolidationDetailModel>> getContainerPoolDetail(@Path("id") String id);

    /**
     * 查询拼箱池下用户
     */
    @GET("container/pool/sub/list")
    c_2<ApiResponse<List<ContainerUserModel>>> listSubContainerPool(@QueryMap Map<String, Object> params);

    /**
     * 列出拼箱池
     */
    @GET("/container/pool/list")
    c_2<ApiResponse<ListModel<ContainerConsolidationModel>>> listContainerPools(@QueryMap Map<String, Object> params);

    //----------------------------拼箱池模块------------------------------

    //----------------------------分享模块------------------------------

    /**
     * 查询分享权益
     */
    @GET("container/pool/share/info/v2")
    c_2<ApiResponse<ContainerConsolidationModel>> getShareInfo(@QueryMap Map<String, Object> params);

    /**
     * 查询分享订单价格设置
     */
    @GET("container/pool/share/price/setting")
    c_2<ApiResponse<ContainerConsolidationModel>> getSharePriceSetting(@QueryMap Map<String, Object> params);

    //----------------------------分享模块------------------------------

    //----------------------------system模块------------------------------

    /**
     * 检查最新版本
     */
    @GET("sys/app/latestVersion")
    c_2<ApiResponse<VersionModel>> getLatestVersion(@Query("type") int type);

    /**
     * 首页内容数据
     */
    @GET("home/data")
    c_2<ApiResponse<HomeModel>> getHomeData();

    /**
     * 生意圈推荐
     */
    @GET("home/business/list")
    c_2<ApiResponse<List<HomeModel.BusinessesBean>>> listBusinesses();

    /**
     * 首页广告列表
     */
    @GET("home/adList")
    c_2<ApiResponse<List<HomeModel.AdsBean>>> listHomeAds(@Query("entrance") int entrance);

    /**
     * 公共分组数据查询
     */
    @GET("sysgroup/data")
    c_2<ApiResponse<List<SysGroupModel>>> listSysGroups(@Query("groupKey") String groupKey);

    /**
     * 查询资料列表
     */
    @GET("sys/information/list")
    c_2<ApiResponse<ListModel<InformationModel>>> listInformation(@Query("page") int page, @Query("pageSize") int pageSize);

    //----------------------------system模块------------------------------

    //----------------------------third模块------------------------------

    /**
     * 查询一级分类
     */
    @GET("category/level/one")
    c_2<ApiResponse<List<String>>> listTopCategories();

    /**
     * 第三方登录
     */
    @Headers({FORM})
    @POST("auth/login/third")
    c_2<ApiResponse<LoginModel>> loginWithThird(@Body RequestBody body);

    //----------------------------third模块------------------------------

    //----------------------------auth模块------------------------------

    /**
     * 登录
     */
    @Headers({HEADER_JSON})
    @POST("auth/login")
    c_2<ApiResponse<LoginModel>> login(@Body RequestBody body);

    /**
     * 更新登录密码
     */
    @Headers({HEADER_JSON})
    @POST("auth/findPwd")
    c_2<ApiResponse> resetPassword(@Body RequestBody body);

    /**
     * 更新支付密码
     */
    @Headers({HEADER_JSON})
    @POST("auth/pay/findPwd")
    c_2<ApiResponse> resetPayPassword(@Body RequestBody body);

    /**
     * 发送验证码
     */
    @Headers({HEADER_JSON})
    @POST("common/sendCode")
    c_2<ApiResponse> sendVerificationCode(@Body RequestBody body);

    /**
     * 新注册用户
     */
    @Headers({HEADER_JSON})
    @POST("auth/registry")
    c_2<ApiResponse<LoginModel>> registerUser(@Body RequestBody body);

    /**
     * 三方登录绑定手机号
     */
    @Headers({HEADER_JSON})
    @POST("auth/third/bindPhone")
    c_2<ApiResponse<LoginModel>> bindThirdPhone(@Body RequestBody body);

    /**
     * 密码支付状态
     */
    @Headers({FORM})
    @POST("auth/pay/status")
    c_2<ApiResponse> getPayStatus(@Body RequestBody body);

    /**
     * 查询国家列表
     */
    @GET("address/country/list")
    c_2<ApiResponse<List<Country>>> listCountries(@Query("excludeChina") Boolean b);

    /**
     * 查询热门国家列表
     */
    @GET("address/country/hot")
    c_2<ApiResponse<List<Country>>> listHotCountries();

    /**
     * 查询国家详情
     */
    @GET("address/country/detail")
    c_2<ApiResponse<Country>> getCountryDetail(@Query("countryCode") String countryCode);

    /**
     * 查询城市邮编
     */
    @GET("address/post/code")
    c_2<ApiResponse<List<String>>> listPostCodes(@Query("countryCode") String countryCode, @Query("province") String province, @Query("city") String city, @Query("area") String Area);

    //----------------------------auth模块------------------------------

    //----------------------------消息模块------------------------------

    /**
     * 查询公告消息列表
     */
    @GET("notify/message/list")
    c_2<ApiResponse<List<MessageListModel>>> listMessages();

    //----------------------------消息模块------------------------------

    //----------------------------模板相关------------------------------

    /**
     * 查询检查模板列表
     */
    @GET("order/check/template/list")
    c_2<ApiResponse<List<ItemInformationModel>>> listCheckTemplates();

    /**
     * 查询默认的检查模板列表
     */
    @GET("order/check/template/default")
    c_2<ApiResponse<List<ItemInformationModel>>> getDefaultCheckTemplates();

    /**
     * 添加检查模板
     */
    @Headers({HEADER_JSON})
    @POST("order/check/template/add")
    c_2<ApiResponse> addCheckTemplate(@Body RequestBody body);

    /**
     * 更新检查模板
     */
    @Headers({HEADER_JSON})
    @POST("order/check/template/update")
    c_2<ApiResponse> updateCheckTemplate(@Body RequestBody body);

    /**
     * 删除检查模板
     */
    @Headers({HEADER_JSON})
    @POST("order/check/template/delete/{id}")
    c_2<ApiResponse> deleteCheckTemplate(@Path("id") long id);

    //----------------------------模板相关------------------------------

}
