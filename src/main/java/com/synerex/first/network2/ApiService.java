/*
 * Declares the backend endpoints as Retrofit method signatures, from which ApiClient's Retrofit
 * instance generates the implementation at runtime. Each method annotation picks the HTTP method
 * and a path relative to the base URL. Parameter annotations pick the encoding: @Query goes on the
 * URL, @Field and @FieldMap build a form body under @FormUrlEncoded, @PartMap builds parts under
 * @Multipart, and @Body sends a prebuilt body. Every method returns an Observable of HttpResult,
 * which the Gson converter fills from the JSON reply. Null @Query or @Field arguments are dropped
 * rather than sent empty.
 */
package com.synerex.first.network2;

import android.support.annotation.Nullable;

import com.synerex.first.model.AccountBankBean;
import com.synerex.first.model.AccountCashBean;
import com.synerex.first.model.AccountRecordBean;
import com.synerex.first.model.CaptchaModel;
import com.synerex.first.model.ConfigBean;
import com.synerex.first.model.GoodBean;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.ImCommunitBean;
import com.synerex.first.model.MemberBean;
import com.synerex.first.model.OrderBean;
import com.synerex.first.model.QrCodeBean;
import com.synerex.first.model.SmsTemplateBean;
import com.synerex.first.model.StoreAccountModel;
import com.synerex.first.model.StoreBean;
import com.synerex.first.model.StoreCategoryBean;
import com.synerex.first.model.TokenModel;
import com.synerex.first.model.UserLevelBean;
import com.synerex.first.model.dto.HomePageDto;
import com.synerex.first.model.dto.OrderUserDto;
import com.synerex.first.model.dto.SmsDetailDto;
import com.synerex.first.model.dto.VersionUpdateDto;
import com.synerex.first.model.vo.TimeBookItemsResultVo;
import com.synerex.first.model.vo.TimeBookItemsVo;
import com.synerex.first.model.vo.TimeBookVo;
import com.synerex.first.pay.WEXModel;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiService {


    // ----------------------------------------------------------------------------------------
    // 验证码: POST /v1/captcha
    // ----------------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("captcha")
    Observable<HttpResult<CaptchaModel>> requestCaptcha(
            @FieldMap Map<String, Object> params
    );

    // ----------------------------------------------------------------------------------------
    // 登陆接口: POST /v1/loginTel
    // ----------------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("loginTel")
    Observable<HttpResult<TokenModel>> loginByTel(
            @FieldMap Map<String, Object> params
    );

    // ----------------------------------------------------------------------------------------
    // 配置：  获取配置 GET /v1/setting_config
    // ----------------------------------------------------------------------------------------

    @GET("setting_config")
    Observable<HttpResult<List<ConfigBean>>> getConfigs();

    // ----------------------------------------------------------------------------------------
    // home页面接口：  获取STORE GET /v1/auth/store
    // ----------------------------------------------------------------------------------------

    @GET("auth/store")
    Observable<HttpResult<HomePageDto>> getStoreHomePage();

    /**
     * 按store_id获取
     */
    @GET("auth/store")
    Observable<HttpResult<HomePageDto>> getStoreHomePageById(@Query("store_id") int store_id);

    // ----------------------------------------------------------------------------------------
    // 会员： /auth/user/
    // ----------------------------------------------------------------------------------------

    /**
     * //动态会员等级
     */
    @GET("auth/user/level")
    Observable<HttpResult<List<UserLevelBean>>> getMemberLevels();

    /**
     * //增加等级
     */
    @FormUrlEncoded
    @POST("auth/user/level")
    Observable<HttpResult<Object>> addMemberLevel(@Field("member_name") String member_name, @Field("level") int level, @Field("money") BigDecimal money);

    /**
     * //删除会员等级
     */
    @DELETE("auth/user/level")
    Observable<HttpResult<String>> deleteMemberLevel(@Query("id") int id);


    /**
     * //会员查询
     */
    @GET("auth/user/info")
    Observable<HttpResult<MemberBean>> getMemberInfo(@Query("user_id") int user_id);

    // ----------------------------------------------------------------------------------------
    // 服务认领： /auth/order/user
    // ----------------------------------------------------------------------------------------

    /**
     * 可认领的订单列表
     */
    @GET("auth/order/user")
    Observable<HttpResult<List<OrderUserDto>>> getUserOrders(@Query("type") int type, @Query("page") int page, @Query("limit") int limit);

    // ----------------------------------------------------------------------------------------
    // search订单： /auth/order/
    // ----------------------------------------------------------------------------------------

    /**
     * 服务认领查询
     */
    @GET("auth/order")
    Observable<HttpResult<List<OrderBean>>> searchOrders(
            @Nullable @Query("keyword") String keyword,
            @Query("status") int status,
            @Query("page") int page,
            @Query("limit") int limit);


    /**
     * 服务认领订单详情
     */
    @GET("auth/order/info")
    Observable<HttpResult<OrderBean>> getOrderInfo(@Query("order_id") int order_id);


    // ----------------------------------------------------------------------------------------
    // 微信: /auth/user/
    // ----------------------------------------------------------------------------------------

    /**
     * 微信退款
     */
    @GET("auth/user/wxRefund")
    Observable<HttpResult<Object>> refundWechat(@Query("trade_no") String trade_no);


    /**
     * 微信资金类型
     */
    @GET("auth/user/fundType")
    Observable<HttpResult<WEXModel>> getFundType(@Query("trade_no") String trade_no);


    // ----------------------------------------------------------------------------------------
    // 账户管理 /auth/account/
    // ----------------------------------------------------------------------------------------

    /**
     * 获取商家账户信息
     */
    @GET("auth/account")
    Observable<HttpResult<StoreAccountModel>> getStoreAccount();

    /**
     * 查询交易流水或者服务收益
     */
    @GET("auth/account/record")
    Observable<HttpResult<List<AccountRecordBean>>> getAccountRecords(@Query("status") int status, @Query("page") int page, @Query("limit") int limit);

    /**
     * 获取银行卡账户列表
     */
    @GET("auth/account/bank")
    Observable<HttpResult<List<AccountBankBean>>> getBankAccounts();

    /**
     * 删除银行卡账户
     */
    @DELETE("auth/account/bank")
    Observable<HttpResult<Object>> deleteBankAccount(@Query("id") int id);

    /**
     * 添加银行卡账户
     */
    @FormUrlEncoded
    @POST("auth/account/bank")
    Observable<HttpResult<Object>> addBankAccount(@Field("username") String username,
                                         @Field("cardno") String cardno,
                                         @Field("bankname") String bankname,
                                         @Field("phone") String phone,
                                         @Field("captcha") String captcha

    );


    /**
     * 提现管理： 查询提现/申请提现
     */
    @GET("auth/account/cash")
    Observable<HttpResult<List<AccountCashBean>>> getCashAccounts(@Query("status") Integer status, @Query("page") int page, @Query("limit") int limit);

    /**
     * Posts to the same path that getCashAccounts reads. The form holds money, rendered with
     * BigDecimal.toString so 50.00 is sent as 50.00, and bankcard_id.
     */
    @FormUrlEncoded
    @POST("auth/account/cash")
    Observable<HttpResult<Object>> applyCashWithdrawal(@Field("money") BigDecimal money, @Field("bankcard_id") int bankcard_id);

    // ----------------------------------------------------------------------------------------
    // 我的设置：
    // ----------------------------------------------------------------------------------------

    /**
     * im在线：
     */
    @GET("auth/message/imCommunit")
    Observable<HttpResult<ImCommunitBean>> getImCommunit();

    /**
     * 开启二维码：
     */
    @GET("auth/setting")
    Observable<HttpResult<List<QrCodeBean>>> getQrCodes(@Query("status") int status);

    /**
     * 门店信息修改 传json
     */
    @Headers({"Content-Type: application/json"})//配置请求头
    //使用RequestBody
    @POST("auth/store/editStore")
    Observable<HttpResult<Object>> postStoreEdit(@Body RequestBody requestBody);


    /**
     * 查询门店列表 /auth/store/list
     */
    @GET("auth/store/list")
    Observable<HttpResult<List<StoreBean>>> getStoreList();

    /**
     * 删除门店
     */
    @DELETE("auth/store")
    Observable<HttpResult<Object>> deleteStore(@Query("store_id") int store_id);

    /**
     * 查询门店信息
     */
    @GET("auth/store/info")
    Observable<HttpResult<StoreBean>> getStoreInfo(@Query("store_id") int store_id);

    /**
     * 查询门店分类
     */
    @GET("auth/store/categorys")
    Observable<HttpResult<List<StoreCategoryBean>>> getStoreCategories();

    // ----------------------------------------------------------------------------------------
    // 短信：
    // ----------------------------------------------------------------------------------------

    /**
     * 短信详情
     */
    @GET("auth/user/smsDetail")
    Observable<HttpResult<SmsDetailDto>> getSmsDetail();

    /**
     * 短信模板：GET /auth/user/template
     * query: page limit
     */
    @GET("auth/user/template")
    Observable<HttpResult<List<SmsTemplateBean>>> getSmsTemplates(@Query("page") int page, @Query("limit") int limit);

    /**
     * 群发短信：
     */
    @FormUrlEncoded
    @POST("auth/user/groupSms")
    Observable<HttpResult<Object>> sendGroupSms(@Field("template_id") int template_id);

    /**
     * 添加模板
     */
    @FormUrlEncoded
    @POST("auth/user/template")
    Observable<HttpResult<Object>> addSmsTemplate(@Field("title") String title, @Field("text") String text);

    /**
     * 删除模板
     */
    @FormUrlEncoded
    @POST("auth/user/deleteTemplate")
    Observable<HttpResult<Object>> deleteSmsTemplate(@Field("id") int id);

    /**
     * 购买短信流量
     *
     * @param money     充值金额
     * @param sms_count 购买短信条数
     */
    @GET("auth/user/smsCharge")
    Observable<HttpResult<WEXModel>> buySmsCharge(@Query("money") BigDecimal money, @Query("sms_count") int sms_count);

    // ----------------------------------------------------------------------------------------
    // 其他接口
    // ----------------------------------------------------------------------------------------

    /**
     * 关闭所有开启的商店
     */
    @FormUrlEncoded
    @POST("auth/setting/close")
    Observable<HttpResult<Object>> closeSetting(@Field("status") int status);


    /**
     * 等同于开启商店
     */
    @FormUrlEncoded
    @PUT("auth/setting")
    Observable<HttpResult<Object>> updateSettingStatus(@Field("store_id") int store_id,
                                              @Field("status") int status);

    /**
     * 服务认领详情
     */
    @GET("auth/store/orderoneinfo")
    Observable<HttpResult<OrderBean>> getOrderOneInfo(@Query("id") int id);


    // ----------------------------------------------------------------------------------------
    // 服务项目管理：/auth/goods/
    // ----------------------------------------------------------------------------------------

    /**
     * 查询商品
     */
    @GET("auth/goods")
    Observable<HttpResult<List<GoodBean>>> getGoods(@Query("status") int status, @Nullable @Query("page") Integer page, @Nullable @Query("limit") Integer limit);

    /**
     * 删除商品
     */
    @DELETE("auth/goods")
    Observable<HttpResult<Object>> deleteGoods(@Query("id") int id);

    /**
     * 提交商品
     */
    @GET("auth/goods/submit")
    Observable<HttpResult<Object>> submitGoods(@Query("goods_id") int goods_id);


    /**
     * 添加商品 /auth/goods/add
     */
    @Multipart
    @POST("auth/goods/add")
    Observable<HttpResult<Object>> addGoods(@PartMap() Map<String, RequestBody> requestBodyMap);

    /**
     * Each map key becomes a form-data part name, and each RequestBody supplies that part's
     * content and Content-Type. Retrofit throws IllegalArgumentException if the map, or any key or
     * value in it, is null.
     */
    @Multipart
    @POST("auth/goods/edit")
    Observable<HttpResult<Object>> editGoods(@PartMap() Map<String, RequestBody> requestBodyMap);

    /**
     * 商品上下架
     */
    @GET("auth/goods/upDown")
    Observable<HttpResult<Object>> setGoodsStatus(@Query("goods_id") int goods_id, @Query("status") int status);

    // ----------------------------------------------------------------------------------------
    // 时间本管理：/auth/store/
    // ----------------------------------------------------------------------------------------

    /**
     * 时间本列表：timebooks
     */
    @GET("auth/store/timebooks")
    Observable<HttpResult<List<TimeBookVo>>> getTimeBooks();

    /**
     * 时间本订单：day
     */
    @GET("auth/store/day")
    Observable<HttpResult<TimeBookItemsVo>> getStoreDayBooks(@Query("date") String date, @Query("page") int page, @Query("limit") int limit);

    /**
     * choice：精确搜索
     */
    @GET("auth/store/choiceBooks")
    Observable<HttpResult<TimeBookItemsResultVo>> getChoiceTimeBooks(@Query("start_time") String start_time, @Query("end_time") String end_time, @Query("payment") int payment, @Query("pay_status") int pay_status, @Query("page") int page, @Query("limit") int limit);


    // ----------------------------------------------------------------------------------------
    // 平台信息
    // ----------------------------------------------------------------------------------------

    /**
     * 商家和平台关系账号数据
     */
    @GET("auth/account/platform")
    Observable<HttpResult<Map<String, String>>> getPlatformAccounts();


    // ----------------------------------------------------------------------------------------
    // 版本更新
    // ----------------------------------------------------------------------------------------

    /**
     * 版本更新
     */
    @GET("version")
    Observable<HttpResult<VersionUpdateDto>> checkVersion(@Query("type") int type);


}
