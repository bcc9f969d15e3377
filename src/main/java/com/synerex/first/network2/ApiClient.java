/*
 * Builds one shared Retrofit client for the merchant backend and exposes a Java method for each
 * endpoint declared in ApiService. The private constructor sets up OkHttp with 6-second connect,
 * write and read timeouts. It adds an interceptor that puts a bearer authorization header on every
 * outgoing request, then lets Retrofit generate the ApiService implementation over that client.
 * Callers reach the client only through getInstance. Most methods just forward their arguments,
 * but editStore, addGoods and editGoods first build request bodies. Every method returns a cold
 * RxJava Observable, so no request is sent until something subscribes.
 */
package com.synerex.first.network2;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.synerex.first.app.SyneRexApp;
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
import com.synerex.first.model.dto.StoreEditDto;
import com.synerex.first.model.dto.VersionUpdateDto;
import com.synerex.first.model.vo.TimeBookItemsResultVo;
import com.synerex.first.model.vo.TimeBookItemsVo;
import com.synerex.first.model.vo.TimeBookVo;
import com.synerex.first.pay.WEXModel;
import com.synerex.first.utils.GsonUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Set once in the constructor; this class only uses it to create apiService.
     */
    private Retrofit retrofit;

    /**
     * Retrofit-generated implementation of ApiService. Every public method below delegates to it,
     * so a new endpoint needs a declaration in ApiService and a forwarding method here.
     */
    private ApiService apiService;

    /**
     * Runs once, on the first getInstance call, through SingletonHolder. After that, the timeouts,
     * the interceptor and the base URL stay fixed for the life of the process.
     */
    private ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each timeout is 6 seconds and applies separately to connecting, writing and reading. If
        // the server is silent for longer, the returned Observable emits an error, typically a
        // SocketTimeoutException.
        builder.connectTimeout(6, TimeUnit.SECONDS);
        builder.writeTimeout(6, TimeUnit.SECONDS);
        builder.readTimeout(6, TimeUnit.SECONDS);
        // 添加拦截器
        builder.addInterceptor(new Interceptor() {
            // Runs for every call made through this client. That includes captcha, loginTel,
            // setting_config and version, which sit outside the auth/ paths.
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {

                Request original = chain.request();
                // newBuilder copies the original URL, method, body and headers, so only the added
                // header differs. This local builder shadows the OkHttp builder of the enclosing
                // constructor.
                Request.Builder builder = original.newBuilder();

                // When no token is stored, the header is still sent, as "Bearer " with an empty
                // token.
                String token = SyneRexApp.getAccessToken();
                // The token is read on every request, not once at construction. A token stored
                // after login is therefore used by the next call without rebuilding the client.
                builder.addHeader("authorization", "Bearer " + token);

                Request request = builder.build();

                // proceed hands the rebuilt request to the rest of the chain and returns its
                // response unchanged. A network IOException surfaces as an error on the
                // Observable.
                return chain.proceed(request);
            }
        });

        applyBuilderConfig(builder);


        OkHttpClient client = builder.build();

        // Gson turns each JSON reply into the declared HttpResult type, and the RxJava2 adapter
        // lets ApiService methods return Observable. Because the adapter is created without a
        // scheduler, the call runs on whichever thread subscribes, so callers have to subscribe
        // off the Android main thread.
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("synerex.api.url", "https://api.shop.example/v1/"))
                .build();

        // The base URL comes from the synerex.api.url system property when it is set, otherwise
        // from the built-in default. Retrofit rejects a base URL that does not end in '/'.
        // ApiService paths resolve under it, so with a base ending in /v1/ the path captcha
        // becomes /v1/captcha.
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Returns the same instance for the whole process; the first call triggers construction.
     */
    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * INSTANCE is built when this nested class is first initialized, which happens only inside
     * getInstance. JVM class initialization runs the constructor once, even if several threads
     * call getInstance at the same moment.
     */
    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private void applyBuilderConfig(OkHttpClient.Builder builder) {

    }

    // ----------------------------------------------------------------------------------------
    // 验证码: POST /v1/captcha
    // ----------------------------------------------------------------------------------------

    /**
     * 请求短信的发送
     */
    public Observable<HttpResult<CaptchaModel>> requestCaptcha(Map<String, Object> params) {
        // Sent as POST captcha, with each map entry as a form field whose value is converted with
        // toString. Retrofit throws IllegalArgumentException if the map, or any key or value in
        // it, is null.
        return apiService.requestCaptcha(params);
    }

    // ----------------------------------------------------------------------------------------
    // 登陆接口: POST /v1/loginTel
    // ----------------------------------------------------------------------------------------

    public Observable<HttpResult<TokenModel>> loginByTel(Map<String, Object> params) {
        // Uses the same form encoding as requestCaptcha, sent to POST loginTel. The interceptor
        // still attaches the authorization header, carrying whatever token is stored at that
        // moment.
        return apiService.loginByTel(params);
    }

    /**
     * im在线
     */
    public Observable<HttpResult<ImCommunitBean>> getImCommunit() {
        // GET auth/message/imCommunit, with no parameters.
        return apiService.getImCommunit();
    }

    // ----------------------------------------------------------------------------------------
    // 配置：  获取配置 GET /v1/setting_config
    // ----------------------------------------------------------------------------------------

    /**
     * 获取配置
     */
    public Observable<HttpResult<List<ConfigBean>>> getConfigs() {
        return apiService.getConfigs();
    }

    // ----------------------------------------------------------------------------------------
    // home页面接口：  获取STORE GET /v1/auth/store
    // ----------------------------------------------------------------------------------------

    /**
     * //主页获取store
     */
    public Observable<HttpResult<HomePageDto>> getStoreHomePage() {
        // Both home-page methods call GET auth/store. This one sends no query, while
        // getStoreHomePageById appends the id, e.g. store_id 7 gives auth/store?store_id=7.
        return apiService.getStoreHomePage();
    }

    /**
     * //主页按store_id获取store
     */
    public Observable<HttpResult<HomePageDto>> getStoreHomePageById(int store_id) {
        return apiService.getStoreHomePageById(store_id);
    }

    // ----------------------------------------------------------------------------------------
    // 会员： /auth/user/
    // ----------------------------------------------------------------------------------------


    /**
     * 动态会员等级
     */
    public Observable<HttpResult<List<UserLevelBean>>> getMemberLevels() {
        // Member levels share the path auth/user/level and differ only by HTTP method: GET lists
        // them, POST with form fields adds one, and DELETE with an id query removes one.
        return apiService.getMemberLevels();
    }

    /**
     * 增加等级
     */
    public Observable<HttpResult<Object>> addMemberLevel(String member_name, int level, BigDecimal money) {
        // money is sent through BigDecimal.toString, so its scale is kept: 99.50 goes out as
        // 99.50. A null member_name or money is left out of the form, because Retrofit skips null
        // field values.
        return apiService.addMemberLevel(member_name, level, money);
    }

    /**
     * //删除会员等级
     */
    public Observable<HttpResult<String>> deleteMemberLevel(int id) {
        // Sends DELETE auth/user/level?id=; the reply payload is decoded as a String.
        return apiService.deleteMemberLevel(id);
    }

    /**
     * //会员查询
     */
    public Observable<HttpResult<MemberBean>> getMemberInfo(int user_id) {
        // GET auth/user/info with user_id in the query.
        return apiService.getMemberInfo(user_id);
    }

    // ----------------------------------------------------------------------------------------
    // 服务认领： /auth/order/user
    // ----------------------------------------------------------------------------------------

    /**
     * 可认领的订单列表
     */
    public Observable<HttpResult<List<OrderUserDto>>> getUserOrders(int type, int page, int limit) {
        // GET auth/order/user. type, page and limit are primitives, so all three query parameters
        // are always sent.
        return apiService.getUserOrders(type, page, limit);
    }


    // ----------------------------------------------------------------------------------------
    // search订单： /auth/order/
    // ----------------------------------------------------------------------------------------

    /**
     * 服务认领查询
     */
    public Observable<HttpResult<List<OrderBean>>> searchOrders(@Nullable String keyword, int status, int page, int limit) {
        // A null keyword drops that query parameter entirely, so the search is then filtered only
        // by status, page and limit.
        return apiService.searchOrders(keyword, status, page, limit);
    }

    /**
     * 服务认领详情
     */
    public Observable<HttpResult<OrderBean>> getOrderInfo(int order_id) {
        // Reads auth/order/info keyed by order_id. getOrderOneInfo further down returns the same
        // OrderBean type from a different path, auth/store/orderoneinfo, keyed by id.
        return apiService.getOrderInfo(order_id);
    }

    // ----------------------------------------------------------------------------------------
    // 微信: /auth/user/
    // ----------------------------------------------------------------------------------------

    /**
     * 微信退款
     */
    public Observable<HttpResult<Object>> refundWechat(String trade_no) {
        // Issued as a GET to auth/user/wxRefund with trade_no in the query. Each subscription
        // sends the request again, so resubscribing or retrying repeats the refund call.
        return apiService.refundWechat(trade_no);
    }

    /**
     * 微信资金类型
     */
    public Observable<HttpResult<WEXModel>> getFundType(String trade_no) {
        // Takes the same trade_no query as refundWechat but calls auth/user/fundType. The reply
        // decodes into WEXModel, the type that buySmsCharge also returns.
        return apiService.getFundType(trade_no);
    }


    // ----------------------------------------------------------------------------------------
    // 账户管理 /auth/account/
    // ----------------------------------------------------------------------------------------

    /**
     * 获取商家账户信息
     */
    public Observable<HttpResult<StoreAccountModel>> getStoreAccount() {
        return apiService.getStoreAccount();
    }

    /**
     * 查询交易流水或者服务收益
     */
    public Observable<HttpResult<List<AccountRecordBean>>> getAccountRecords(int status, int page, int limit) {
        // GET auth/account/record. status selects which records come back, and page and limit page
        // through them.
        return apiService.getAccountRecords(status, page, limit);
    }

    /**
     * 获取银行卡账户列表
     */
    public Observable<HttpResult<List<AccountBankBean>>> getBankAccounts() {
        // Bank accounts live on auth/account/bank: GET lists them, DELETE with an id query removes
        // one, and POST with form fields adds one.
        return apiService.getBankAccounts();
    }

    /**
     * 删除银行卡账户
     */
    public Observable<HttpResult<Object>> deleteBankAccount(int id) {
        return apiService.deleteBankAccount(id);
    }

    /**
     * 添加银行卡账户
     */
    public Observable<HttpResult<Object>> addBankAccount(String username,
                                                String cardno,
                                                String bankname,
                                                String phone,
                                                String captcha) {
        // All five values go as form fields, and any null one is omitted rather than sent empty.
        return apiService.addBankAccount(username, cardno, bankname, phone, captcha);
    }


    /**
     * 查询提现
     */
    public Observable<HttpResult<List<AccountCashBean>>> getCashAccounts(Integer status, int page, int limit) {
        // status is a boxed Integer so it can be null. In that case the status query is omitted
        // and only page and limit are sent.
        return apiService.getCashAccounts(status, page, limit);
    }

    /**
     * 申请提现
     */
    public Observable<HttpResult<Object>> applyCashWithdrawal(BigDecimal money, int bankcard_id) {
        // Posts to the same auth/account/cash path that getCashAccounts reads. money is rendered
        // with BigDecimal.toString, so 100.00 stays 100.00.
        return apiService.applyCashWithdrawal(money, bankcard_id);
    }

    // ----------------------------------------------------------------------------------------
    // 其他接口
    // ----------------------------------------------------------------------------------------

    /**
     * 开启二维码：
     */
    public Observable<HttpResult<List<QrCodeBean>>> getQrCodes(int status) {
        // GET auth/setting?status=. updateSettingStatus uses PUT on the same path.
        return apiService.getQrCodes(status);
    }


    /**
     * 门店信息修改，以json提交
     */
    public Observable<HttpResult<Object>> editStore(StoreEditDto dto) {
        // GsonUtils serializes the whole DTO into one JSON string, which becomes the raw request
        // body instead of form fields.
        String json = GsonUtils.toJson(dto);
        //json RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The string is encoded as UTF-8 bytes. ApiService also declares a JSON Content-Type
        // header for auth/store/editStore.
        return apiService.postStoreEdit(requestBody);
    }


    /**
     * 查询门店列表
     */
    public Observable<HttpResult<List<StoreBean>>> getStoreList() {
        // The store calls map to GET auth/store/list, DELETE auth/store?store_id=, GET
        // auth/store/info?store_id= and GET auth/store/categorys.
        return apiService.getStoreList();
    }

    /**
     * 删除门店
     */
    public Observable<HttpResult<Object>> deleteStore(int store_id) {
        return apiService.deleteStore(store_id);
    }


    /**
     * 查询门店信息
     */
    public Observable<HttpResult<StoreBean>> getStoreInfo(int store_id) {
        return apiService.getStoreInfo(store_id);
    }

    /**
     * 查询门店分类
     */
    public Observable<HttpResult<List<StoreCategoryBean>>> getStoreCategories() {
        return apiService.getStoreCategories();
    }

    /**
     * 查询商品 /auth/goods
     */
    public Observable<HttpResult<List<GoodBean>>> getGoods(int status, @Nullable Integer page, @Nullable Integer limit) {
        // page and limit are nullable, and a null one drops its query parameter: getGoods(1, null,
        // null) requests auth/goods?status=1.
        return apiService.getGoods(status, page, limit);
    }

    /**
     * 删除商品 /auth/goods
     */
    public Observable<HttpResult<Object>> deleteGoods(int id) {
        return apiService.deleteGoods(id);
    }

    /**
     * 添加新品
     */
    public Observable<HttpResult<Object>> addGoods(String name,
                                          String short_desc,
                                          double price,
                                          int listorder,
                                          int virtualnumber,
                                          String[] thumb,
                                          String[] imgs,
                                          String[] content) {
        // Each array becomes JSON array text, e.g. {"a.jpg","b.jpg"} becomes ["a.jpg","b.jpg"] and
        // an empty array becomes []. A null array becomes the literal text null.
        String thumbStr = new Gson().toJson(thumb);
        String imgsStr = new Gson().toJson(imgs);
        String contentStr = new Gson().toJson(content);

        // These three parts are labelled text/plain here, while editGoods labels the same parts
        // application/json; charset utf-8.
        RequestBody thumbBody = RequestBody.create(MediaType.parse("text/plain"), thumbStr);
        RequestBody imgsBody = RequestBody.create(MediaType.parse("text/plain"), imgsStr);
        RequestBody contentBody = RequestBody.create(MediaType.parse("text/plain"), contentStr);

        // Each entry becomes one multipart form-data part named by its key. HashMap iteration
        // order is not fixed, so the parts can reach the server in any order.
        Map<String, RequestBody> map = new HashMap<>();

        // A part created with a null media type has no Content-Type header and encodes the string
        // as UTF-8. A null name or short_desc throws NullPointerException here, before any request
        // exists.
        map.put("name", RequestBody.create(null, name));
        map.put("short_desc", RequestBody.create(null, short_desc));
        // price goes through String.valueOf(double), so 20 is sent as 20.0 and 19.9 as 19.9.
        map.put("price", RequestBody.create(null, String.valueOf(price)));
        map.put("listorder", RequestBody.create(null, String.valueOf(listorder)));
        map.put("virtualnumber", RequestBody.create(null, String.valueOf(virtualnumber)));

        map.put("thumb", thumbBody);
        map.put("imgs", imgsBody);
        map.put("content", contentBody);


        // Sent as a multipart POST to auth/goods/add.
        return apiService.addGoods(map);
    }


    /**
     * 商品上下架
     */
    public Observable<HttpResult<Object>> setGoodsStatus(int goods_id, int status) {
        // Changes the listing state with a GET on auth/goods/upDown, passing goods_id and status
        // as queries.
        return apiService.setGoodsStatus(goods_id, status);
    }

    /**
     * 提交商品
     */
    public Observable<HttpResult<Object>> submitGoods(int goods_id) {
        return apiService.submitGoods(goods_id);
    }


    /**
     * 修改商品
     */
    public Observable<HttpResult<Object>> editGoods(int id,
                                           String name,
                                           String short_desc,
                                           double price,
                                           int listorder,
                                           int virtualnumber,
                                           String[] thumb,
                                           String[] imgs,
                                           String[] content) {
        // Uses the same serialization as addGoods, so a null array is sent as the text null.
        String thumbStr = new Gson().toJson(thumb);
        String imgsStr = new Gson().toJson(imgs);
        String contentStr = new Gson().toJson(content);
        RequestBody thumbBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), thumbStr);
        RequestBody imgsBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), imgsStr);
        RequestBody contentBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), contentStr);

        Map<String, RequestBody> map = new HashMap<>();

        // A goods_id part built from id identifies the edited item. The other parts match addGoods
        // field for field.
        map.put("goods_id", RequestBody.create(null, String.valueOf(id)));
        map.put("name", RequestBody.create(null, name));
        map.put("short_desc", RequestBody.create(null, short_desc));
        map.put("price", RequestBody.create(null, String.valueOf(price)));
        map.put("listorder", RequestBody.create(null, String.valueOf(listorder)));
        map.put("virtualnumber", RequestBody.create(null, String.valueOf(virtualnumber)));

        map.put("thumb", thumbBody);
        map.put("imgs", imgsBody);
        map.put("content", contentBody);

        // Sent as a multipart POST to auth/goods/edit.
        return apiService.editGoods(map);
    }


    /**
     * 短信详情
     */
    public Observable<HttpResult<SmsDetailDto>> getSmsDetail() {
        return apiService.getSmsDetail();
    }


    /**
     * 模板列表
     */
    public Observable<HttpResult<List<SmsTemplateBean>>> getSmsTemplates(int page, int limit) {
        // Templates: this call lists them from GET auth/user/template. addSmsTemplate POSTs title
        // and text to the same path, and deleteSmsTemplate POSTs an id field to
        // auth/user/deleteTemplate.
        return apiService.getSmsTemplates(page, limit);
    }


    /**
     * 群发短信
     */
    public Observable<HttpResult<Object>> sendGroupSms(int template_id) {
        // POST auth/user/groupSms with template_id as a form field.
        return apiService.sendGroupSms(template_id);
    }


    /**
     * 添加模板
     */
    public Observable<HttpResult<Object>> addSmsTemplate(String title, String text) {
        return apiService.addSmsTemplate(title, text);
    }

    /**
     * 删除模板
     */
    public Observable<HttpResult<Object>> deleteSmsTemplate(int id) {
        return apiService.deleteSmsTemplate(id);
    }

    /**
     * 购买短信流量
     */
    public Observable<HttpResult<WEXModel>> buySmsCharge(BigDecimal money, int sms_count) {
        // Sent as a GET to auth/user/smsCharge with money (via BigDecimal.toString) and sms_count
        // as queries. The reply decodes into WEXModel.
        return apiService.buySmsCharge(money, sms_count);
    }


    /**
     * 关闭所有开启的商店
     */
    public Observable<HttpResult<Object>> closeSetting(int status) {
        // POST auth/setting/close with status as a form field.
        return apiService.closeSetting(status);
    }


    /**
     * 等同于开启商店
     */
    public Observable<HttpResult<Object>> updateSettingStatus(int store_id,
                                                     int status) {
        // PUT auth/setting with store_id and status as form fields.
        return apiService.updateSettingStatus(store_id, status);
    }


    /**
     * 商家和平台关系账号数据
     */
    public Observable<HttpResult<Map<String, String>>> getPlatformAccounts() {
        // GET auth/account/platform; the payload decodes as a flat string-to-string map.
        return apiService.getPlatformAccounts();
    }


    public Observable<HttpResult<List<TimeBookVo>>> getTimeBooks() {
        return apiService.getTimeBooks();
    }


    /**
     * date goes into the query exactly as passed; nothing on this side formats or checks it.
     */
    public Observable<HttpResult<TimeBookItemsVo>> getStoreDayBooks(String date, int page, int limit) {
        return apiService.getStoreDayBooks(date, page, limit);
    }


    public Observable<HttpResult<OrderBean>> getOrderOneInfo(int id) {
        return apiService.getOrderOneInfo(id);
    }

    /**
     * choice
     */
    public Observable<HttpResult<TimeBookItemsResultVo>> getChoiceTimeBooks(String start_time, String end_time, int payment
            , int pay_status, int page, int limit) {
        // Both times pass through unchanged as strings. payment, pay_status, page and limit are
        // primitives, so they are always sent.
        return apiService.getChoiceTimeBooks(start_time, end_time, payment, pay_status, page, limit);
    }

    /**
     * GET version with a type query. This path is outside auth/, but it still receives the
     * authorization header from the interceptor.
     */
    public Observable<HttpResult<VersionUpdateDto>> checkVersion(int type) {
        return apiService.checkVersion(type);
    }


}
