/*
 * Declares the client's HTTP API as one Retrofit interface plus a few address constants: each
 * abstract method is a single endpoint whose annotations give the verb, the path and how each
 * argument is sent, and Retrofit builds the implementation at runtime. Arguments go out as URL
 * query pairs (@Query), form-encoded body fields (@Field with @FormUrlEncoded), multipart parts
 * (@PartMap with @Multipart) or a prebuilt body (@Body, paired here with JSON content-type
 * headers). Every method returns an RxJava 1 Observable, so the request is made only when a caller
 * subscribes. The reply is parsed into HttpResult, HttpResult<T>, ManagerHttpResult or a bean type
 * used directly. Some flows need a set order of calls, such as sending a verification code before
 * a bind or phone-change call that takes it.
 */
package com.sybetra.music.training.base.http;

import com.sybetra.music.training.alipay.OrderPayBean;
import com.sybetra.music.training.application.bean.ApplicationData;
import com.sybetra.music.training.application.bean.CourseLobbyData;
import com.sybetra.music.training.carefullychoosen.bean.CarefullyChooseHotBean;
import com.sybetra.music.training.course.CourseDaysInfo;
import com.sybetra.music.training.course.CourseInfo;
import com.sybetra.music.training.course.bean.ClassCalendarInfo;
import com.sybetra.music.training.course.bean.ClassModifyBean;
import com.sybetra.music.training.course.bean.CourseCheckInData;
import com.sybetra.music.training.course.bean.CourseCommentBean;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.course.bean.CourseManagerData;
import com.sybetra.music.training.course.bean.CourseManagerTeacherListData;
import com.sybetra.music.training.course.bean.CourseRecordData;
import com.sybetra.music.training.course.bean.CourseTeacherBean;
import com.sybetra.music.training.course.bean.CurriculumScheduleBean;
import com.sybetra.music.training.course.bean.ManagerCommentListBean;
import com.sybetra.music.training.course.bean.ManagerCourseClassBean;
import com.sybetra.music.training.course.bean.ManagerCourseInfo;
import com.sybetra.music.training.course.bean.MechanismReservationHistoryBean;
import com.sybetra.music.training.course.bean.MechanismReservationbean;
import com.sybetra.music.training.course.bean.MechanismTeacherInfo;
import com.sybetra.music.training.course.bean.PeiLianRecordBean;
import com.sybetra.music.training.course.bean.PreviewBackBean;
import com.sybetra.music.training.course.bean.StudentCheckInStatusData;
import com.sybetra.music.training.course.bean.StudentComment;
import com.sybetra.music.training.course.bean.StudentCountBean;
import com.sybetra.music.training.course.bean.StudentDeductStatusBean;
import com.sybetra.music.training.course.bean.StudentSigninMessage;
import com.sybetra.music.training.course.bean.TeacherPopupInfo;
import com.sybetra.music.training.course.bean.ToGetCourseTeacherBean;
import com.sybetra.music.training.course.module.StudentCourseModule;
import com.sybetra.music.training.deductlessonsmanager.bean.DeductRecordBean;
import com.sybetra.music.training.found.FoundInfo;
import com.sybetra.music.training.homepage.bean.ApplyOrganizaListBean;
import com.sybetra.music.training.homepage.bean.ApplyRecordBean;
import com.sybetra.music.training.homepage.bean.ChainBean;
import com.sybetra.music.training.homepage.bean.HomePageNewBannerBean;
import com.sybetra.music.training.homepage.bean.ManagerActivityOrganizeBean;
import com.sybetra.music.training.homepage.bean.ManagerBannerBean;
import com.sybetra.music.training.homepage.bean.ManagerClassNameBean;
import com.sybetra.music.training.homepage.bean.ManagerCourseBean;
import com.sybetra.music.training.homepage.bean.ManagerDecutionCoursePermissionBean;
import com.sybetra.music.training.homepage.bean.ManagerOrderDetailBean;
import com.sybetra.music.training.homepage.bean.ManagerOrganizeMessageBean;
import com.sybetra.music.training.homepage.bean.ManagerTeacherShowBean;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryTeacherBean;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.homepage.bean.OrganizaClassbean;
import com.sybetra.music.training.login.bean.CodeBean;
import com.sybetra.music.training.login.bean.RegisterBean;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.me.bean.ALIBean;
import com.sybetra.music.training.me.bean.ArrangeClassBean;
import com.sybetra.music.training.me.bean.CollectionContentBean;
import com.sybetra.music.training.me.bean.CommentInfo;
import com.sybetra.music.training.me.bean.CourseBean;
import com.sybetra.music.training.me.bean.CourseClassBean;
import com.sybetra.music.training.me.bean.MyOrderBean;
import com.sybetra.music.training.me.bean.MyTicketData;
import com.sybetra.music.training.me.bean.OrderDetailBean;
import com.sybetra.music.training.me.bean.OrganizaStyleBean;
import com.sybetra.music.training.me.bean.OrganizationBean;
import com.sybetra.music.training.me.bean.StudentSelectInfoBean;
import com.sybetra.music.training.me.bean.TeacherCourseInfo;
import com.sybetra.music.training.me.bean.TicketCollectionData;
import com.sybetra.music.training.me.bean.VersionInfoBean;
import com.sybetra.music.training.me.bean.VipDetailBean;
import com.sybetra.music.training.me.bean.VipInfoBean;
import com.sybetra.music.training.near.bean.AppointmentDateData;
import com.sybetra.music.training.near.bean.CategoryBean;
import com.sybetra.music.training.near.bean.CollectionBean;
import com.sybetra.music.training.near.bean.ContentDetailCommentBean;
import com.sybetra.music.training.near.bean.ContentRecommendBean;
import com.sybetra.music.training.near.bean.EcperienceClassBean;
import com.sybetra.music.training.near.bean.HomePageBannerBean;
import com.sybetra.music.training.near.bean.LabelListBean;
import com.sybetra.music.training.near.bean.NearbyActivityBean;
import com.sybetra.music.training.near.bean.OrganizaStyleTeacherBean;
import com.sybetra.music.training.near.bean.OrganizeData;
import com.sybetra.music.training.near.bean.OrganizeDetailData;
import com.sybetra.music.training.near.bean.SearchExperienceBean;
import com.sybetra.music.training.near.bean.SearchHotWordsBean;
import com.sybetra.music.training.near.bean.SearchMultipleBean;
import com.sybetra.music.training.near.bean.SearchOrganizaBean;
import com.sybetra.music.training.near.bean.SearchPrediction;
import com.sybetra.music.training.near.bean.TakeTicketData;
import com.sybetra.music.training.near.bean.TeacherListData;
import com.sybetra.music.training.near.bean.VideoContentDetailBean;
import com.sybetra.music.training.studentmanager.bean.CoursePriceBean;
import com.sybetra.music.training.studentmanager.bean.CourseRecordBean;
import com.sybetra.music.training.studentmanager.bean.StudentManagermentBean;
import com.sybetra.music.training.studentmanager.bean.UpdateStudentSuccessBean;
import com.sybetra.music.training.teachermanager.bean.TeacherManagermentBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Holds no state apart from its constants, so one instance from Retrofit's create can be shared,
 * and each method call only describes a request. A path with a leading slash is resolved from the
 * root of the base URL's host, replacing any path the base URL has. A path without one, such as
 * the discovery and userLogin entries, is resolved against the base URL's path. With a base URL
 * that is only a host and port, both forms reach the same place: "/regist/getCode" and
 * "regist/getCode" both end up at the server root followed by regist/getCode.
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public, static and final, so these strings are compile-time
     * constants that callers can read without an instance. This one holds the same scheme, host
     * and port as BASE_URL, so moving to another server means changing both values, and IMAGE_BASE
     * as well.
     */
    String HTTP_HOST = "https://203.0.113.10:4849";
    /**
     * Same scheme, host and port as the other HTTPS constants, followed by a fixed file path. It
     * is a complete address rather than a prefix: appending another path to it would put that path
     * after the file name instead of under the server root.
     */
    String IMAGE_BASE = "https://203.0.113.10:4849/a.jpg";

    /**
     * Has no path segment, so Retrofit treats its path as "/" and accepts it as a base URL. Every
     * endpoint path in this interface then resolves directly under the server root, whether or not
     * it starts with a slash. If a path such as "/api" were added here, the slash-prefixed paths
     * below would drop it and only the few relative paths would keep it.
     */
    String BASE_URL = "https://203.0.113.10:4849";

    /**
     * Uses plain HTTP and a host different from the other three constants. A Retrofit instance is
     * bound to a single base URL, so none of the endpoint paths declared here resolve against this
     * address unless a caller builds a separate client for it.
     */
    String WEB_RELEASE = "http://manage.example";

    //请求获取验证码
    @FormUrlEncoded
    @POST("/regist/getCode")
    Observable<HttpResult<String>> sendVerifyCode(@Field("mobile") String mobile, @Field("actionFlag") String actionFlag, @Field("identityFlag") String identityFlag);

    //学生进行注册
    @FormUrlEncoded
    @POST("/regist/studentRegister")
    Observable<HttpResult<RegisterBean>> studentRegister(@Field("mobile") String mobile, @Field("password") String password, @Field("verifyCode") String verifyCode);

    //教师进行注册
    @FormUrlEncoded
    @POST("/regist/teacherRegister")
    Observable<HttpResult<RegisterBean>> teacherRegister(@Field("mobile") String mobile, @Field("password") String password, @Field("verifyCode") String verifyCode);

    //登录(所有)
    @FormUrlEncoded
    @POST("/login/login/v4.4")
    Observable<HttpResult<User>> logins(@Field("account") String account, @Field("openId") String openId, @Field("verifyCode") String verifyCode);

    //修改手机号
    @FormUrlEncoded
    @POST("/login/changePhoneNember/v4")
    Observable<HttpResult<String>> changePhoneNum(@Field("phone") String phone, @Field("userId") String userId
            , @Field("verifyCode") String verifyCode);

    //个人中心-修改个人信息
    @FormUrlEncoded
    @POST("/login/changeNickName/v5")
    Observable<HttpResult<String>> changeNickName(@Field("userId") String userId, @Field("openId") String openId
            , @Field("nickName") String nickName, @Field("identity") String identity);

    //通过微信登录，获取用户是否以绑定账号
    @GET("/login/bindCheck/v3.0")
    Observable<HttpResult<User>> getWXAuth(@Query("bindOpenid") String bindOpenid, @Query("unionId") String unionId);

    //获取微信登录时用户绑定手机的验证码
    @FormUrlEncoded
    @POST("/login/getCode/v3.0")
    Observable<HttpResult<String>> getWXBindMsgCode(@Field("phone") String phone);

    //用户通过微信第一次登陆进行手机号的绑定
    @FormUrlEncoded
    @POST("/login/bind/v3.0")
    Observable<HttpResult<User>> postBindPhone(@Field("bindHeadimg") String bindHeadimg, @Field("bindNickname") String bindNickname, @Field("bindOpenid") String bindOpenid
            , @Field("unionId") String unionId, @Field("bindPhone") String bindPhone, @Field("code") String code, @Field("role") String role);

    //微信登录的新接口
    @FormUrlEncoded
    @POST("/login/weChatLogin/v4")
    Observable<HttpResult<User>> weChatLogin(@Field("bindHeadimg") String bindHeadimg, @Field("bindNickname") String bindNickname
            , @Field("bindOpenid") String bindOpenid, @Field("unionId") String unionId);


    //微信未绑定手机号时选择绑定已有手机号
    @FormUrlEncoded
    @POST("/login/userBind/v4")
    Observable<HttpResult<User>> postBindWeChat(@Field("bindHeadimg") String bindHeadimg, @Field("bindNickname") String bindNickname, @Field("bindOpenid") String bindOpenid
            , @Field("unionId") String unionId, @Field("userId") String userId);

    //获取阿里云拉流推流地址
    @GET("/login/mine/mechanism/getAliSettingProperties/v6")
    Observable<HttpResult<ALIBean>> ALIData();

    //提交机构的照片
    @Multipart
    @POST("/login/mine/mechanism/addPicture/v6")
    Observable<HttpResult> submitMechanismPic(@Query("mechanismId") int mechanismId, @PartMap Map<String, RequestBody> params);

    //获取机构照片
    @GET("/login/mine/mechanism/getFile/v6")
    Observable<HttpResult<OrganizaStyleBean>> organizStyleShoweList(@Query("mechanismId") int mechanismId);

    //教学照片和视频的置顶
    @FormUrlEncoded
    @PUT("/login/mine/mechanism/topFile/v6")
    Observable<HttpResult> toTopPic(@Field("fileId") String fileId);

    //删除机构的视频
    @FormUrlEncoded
    @PUT("/login/mine/mechanism/deleteFile/v6")
    Observable<HttpResult> toDeletePic(@Field("fileId") String fileId);

    //上传机构的视频
    @FormUrlEncoded
    @POST("/login/mine/mechanism/addVideo/v6")
    Observable<HttpResult> submitMechanismVideo(@Field("mechanismId") int mechanismId, @Field("uploadFiles") List<String> uploadFiles);

    //首页同城活动展示列表
    @GET("/activities/getAllPromotionInfoList/v8")
    Observable<ManagerActivityOrganizeBean> toGetManagerAllActivityData(@Query("mechanismId") long mechanismId, @Query("operateType") int operateType);

    //机构端点击进入同城活动详情页面数据
    @GET("/activities/getPromotionMechanismInfo/v8")
    Observable<ManagerOrganizeMessageBean> toGetManagerMessageData(@Query("mechanismId") long mechanismId);

    //首页的同城活动删除接口
    @FormUrlEncoded
    @POST("/activities/deleteGroupSalePromotion/v8")
    Observable<HttpResult> toDeleteManagerActivity(@Field("mechanismId") long mechanismId, @Field("promotionId") long promotionId);

    //首页的同城活动详情页面订单的详情数据接口
    @GET("/activities/getPromotionOrdersInfoList/v8")
    Observable<ManagerOrderDetailBean> toGetManagerOrderDetailData(@Query("promotionId") long promotionId, @Query("promotionType") String promotionType, @Query("mechanismId") int mechanismId);

    //拒绝联合活动
    @FormUrlEncoded
    @POST("/activities/updatePromotionUnionDenyInfo/v8")
    Observable<HttpResult> toRefuseActivity(@Field("mechanismId") long mechanismId, @Field("promotionId") long promotionId);

    //发布同城活动
    @FormUrlEncoded
    @POST("/activities/updatePromotionIsSaleInfo/v8")
    Observable<HttpResult> toPublishActivity(@Field("mechanismId") int mechanismId, @Field("promotionId") long promotionId, @Field("promotionType") String promotionType);

    //联合活动列表删除
    @FormUrlEncoded
    @POST("/activities/deletePromotion/v8")
    Observable<HttpResult> toDeleteLianHeActivity(@Field("mechanismId") long mechanismId, @Field("promotionId") long promotionId, @Field("promotionType") String promotionType);

    //我的同城活动列表(拼团、联合、领取)的接口
    @GET("/activities/getMyOrderDetails/v8")
    Observable<HttpResult<MyOrderBean>> toGetOrder(@Query("userId") String userId, @Query("openId") String openId, @Query("orderType") int orderType, @Query("pageIndex") int page, @Query("pageSize") int size);

    //我的同城活动 --联合活动的详情接口
    @GET("/activities/orderDetails/v8")
    Observable<OrderDetailBean> toGetOrderDetailMes(@Query("promotionId") String promotionId, @Query("openId") String openId, @Query("userId") String userId
            , @Query("promotionOrderType") int promotionOrderType, @Query("promotionTeamId") String promotionTeamId);

    //我的同城活动删除联合活动
    @GET(" /activities/deleteOrderDetails/v8")
    Observable<HttpResult> toDeleteOrder(@Query("promotionId") String promotionId, @Query("openId") String openId, @Query("userId") String userId
            , @Query("promotionOrderType") int promotionOrderType, @Query("promotionTeamId") String promotionTeamId);

    //发现精彩接口
    @GET("/content/allContent/v8")
    Observable<CarefullyChooseHotBean> toGetChoooseAll(@Query("indexPage") int page);

    //收藏列表查询
    @GET("/content/collectContentList/v8")
    Observable<CollectionContentBean> toGetCollectionContent(@Query("userId") String userId, @Query("openId") String openId);

    //删除收藏
    @FormUrlEncoded
    @POST("/content/delAllCollectContentList/v8")
    Observable<HttpResult> toDeleteCollectionContent(@Field("userId") String userId, @Field("openId") String openId, @Field("isDeleteAll") boolean isDeleteAll, @Field("deleteCollectionArray") String id);

    //推荐页面热门数据
    @GET("/content/hotContent/v8")
    Observable<CarefullyChooseHotBean> toGetHotData(@Query("indexPage") int page, @Query("limit") String id);

    //精彩推荐接口
    @GET("/content/goodRecommendation/v8")
    Observable<CarefullyChooseHotBean> toGetWonderfulRecommendData(@Query("courseLabel") String label, @Query("indexPage") int page, @Query("limit") String id);

    //发现精彩的首页Banner数据
    @GET("/content/homeBanner/v8")
    Observable<HomePageNewBannerBean> toGetHomeBanner();

    //视频内容详情接口
    @GET("/content/collection/urlAndColltctionStatus/v8")
    Observable<HttpResult<VideoContentDetailBean>> toGetContentDetalMes(@Query("contentId") String contentId, @Query("userId") String userId, @Query("openId") String openId);

    //评论列表
    @GET("/content/getCollectCommentList/v8")
    Observable<HttpResult<ContentDetailCommentBean>> toGetContentCommentMes(@Query("contentId") String contentId, @Query("pageIndex") Integer pageIndex);

    /**
     * 内容推荐接口
     *
     * @param contentId    内容的id
     * @param contentLabel 标签
     */
    @GET("/content/recommendts/v8")
    Observable<ContentRecommendBean> toGetContentRecommendData(@Query("contentId") String contentId, @Query("contentLabel") String contentLabel);

    /**
     * 发送评论接口
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/content/addCollectComment/v8")
    Observable<HttpResult> toSendComment(@Body RequestBody requestBody);

    /**
     * 内容收藏
     */
    @GET("/content/addOrDelCollectContent/v8")
    Observable<HttpResult> toGetContentRecommendData(@Query("userId") String userId, @Query("openId") String openId, @Query("contentId") String contentId, @Query("collectMode") String collectMode);

    //首页附近的同城活动
    @GET("/activities/appPromotionsNearby/getMainPagePromotionsNearby/v8")
    Observable<NearbyActivityBean> toGetNearbyActivityData(@Query("latitude") double lat, @Query("longitude") double lng);

    //机构风采数据
    @GET("/nearby/mechanismStyle/v8")
    Observable<HttpResult<OrganizaStyleTeacherBean>> toGetOrganizaStyleData(@Query("mechanismId") String id);


    //体验课程接口
    @GET("/nearby/mechanismExperienceCourse/v8")
    Observable<EcperienceClassBean> toGetExperienceClassData(@Query("mechanismId") String id, @Query("limit") String size);


    //首页搜索热词
    @GET("/search/hotwords/v8")
    Observable<SearchHotWordsBean> toGetHotWords(@Query("longitude") double lng, @Query("latitude") double lat);

    //搜索热词列表
    @GET("/search/hotwords/v1")
    Observable<HttpResult<LabelListBean>> getHotWordsList();

    //首页综合搜索
    @GET("/search/searchAll/v8")
    Observable<HttpResult<SearchMultipleBean>> toGetSearchMulpitleData(@Query("keyWord") String keyword, @Query("latitude") String lat, @Query("longitude") String lng);

    //搜索框输入变化时候的关键字联想
    @GET("/search/searchSuggestion/v8")
    Observable<SearchPrediction> toGetSearchPredictionData(@Query("longitude") String lng, @Query("latitude") String lat
            , @Query("pageIndex") String page, @Query("keyWord") String keyword);

    //搜索联想后点击联想的关键字搜索
    @GET("/search/searchContent/v8")
    Observable<SearchExperienceBean> toGetSearchContentData(@Query("keyWord") String keyword, @Query("pageIndex") String page);

    //首页搜索。。体验课搜索接口
    @GET("/search/searchExperienceCourse/v8")
    Observable<SearchExperienceBean> toGetSearchExperienceData(@Query("keyWord") String keyword, @Query("pageIndex") String page, @Query("latitude") String lat, @Query("longitude") String lng);

    //点击返回去[搜索框]让返回的输入，供大数据进行分析
    @FormUrlEncoded
    @POST("/search/input/hostwords/v8")
    Observable<HttpResult> toServerKeyword(@Field("latitude") double lat, @Field("longitude") double lng, @Field("keyWord") String keyword, @Field("searchType") int type);

    //首页搜索。。机构搜索接口
    @GET("/search/searchMechanism/v8")
    Observable<SearchOrganizaBean> toGetSearchorganizaData(@Query("keyWord") String keyword, @Query("pageIndex") String page, @Query("latitude") String lat, @Query("longitude") String lng);

    //通过机构id获取机构的团课
    @GET("/manageCourse/webmechanismcourse/getMechanismCourseList/v6.2")
    Observable<ManagerClassNameBean> managerTemporaryCourse(@Query("mechanismId") String mechid);

    //获取所有加入该课程的学生
    @GET("/manageCourse/webmechanismcourse/listClassStudents/v6.2")
    Observable<ManagerTemporaryStudentBean> managerTemporaryAllStudent(@Query("mechanismId") String mechid, @Query("courseId") String courseid);

    //获取所有可以上该课程的老师
    @GET("/manageCourse/webmechanismcourse/getCourseTeacher/v6.2")
    Observable<ManagerTemporaryTeacherBean> managerTemporaryTeacher(@Query("courseId") String courseid);

    //新建临时课程预览界面的数据接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webcourseclass/getPreviewClassInfo/v6.2")
    Observable<PreviewBackBean> previewCreateClass(@Body RequestBody requestBody);

    //新建临时课程的数据添加接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webcourseclass/createClass/v6.2")
    Observable<ManagerHttpResult> toCreateClass(@Body RequestBody requestBody);

    //首页热点数据
    @GET("/hotspot/homeData/v4")
    Observable<HttpResult<HomePageBannerBean>> bannerList();

    //机构老师列表
    @GET("/nearby/mechanismTeacherList/v4")
    Observable<HttpResult<TeacherListData>> getTeacherList(@Query("mechanismId") String id);

    //课程详情评价
    @GET("/assess/selectAssess")
    Observable<HttpResult<List<CommentInfo>>> getCommentList(@Query("pid") String id);

    //获取可预约时间
    @GET("/nearby/reservationList/v4")
    Observable<HttpResult<AppointmentDateData>> getAppointmentDate(@Query("mechanismId") int mechanismId, @Query("courseDate") String date, @Query("courseName") String name, @Query("teacherId") String id);

    //周内或者筛选得到的内容
    @GET("/search/categoryMechanismList/v8")
    Observable<HttpResult<OrganizeData>> categoryMechanismList(@Query("longitude") String lng, @Query("latitude") String lat, @Query("keyWord") String keyWord, @Query("pageIndex") String page);

    /**
     * Takes the coordinates and page number as Strings and sends them as query pairs named
     * latitude, longitude and pageIndex. A String argument that is null is left out of the URL by
     * Retrofit rather than sent as "null", so a missing page number produces a request with no
     * pageIndex at all. Latitude comes first here while categoryMechanismList takes longitude
     * first. The query names stay correct either way, but callers must follow each method's own
     * argument order.
     */
    @GET("/nearby/mechanismList/v8")
    Observable<HttpResult<OrganizeData>> getNearbyData(@Query("latitude") String lat, @Query("longitude") String lng, @Query("pageIndex") String page);

    /**
     * Takes the coordinates as primitive doubles, so they can never be null and are always sent,
     * formatted with Double.toString. For example, a latitude of 31.23 goes out as "31.23" and an
     * unset 0.0 as "0.0". A null keyWord, by contrast, is dropped from the query. The reply shares
     * the HttpResult<OrganizeData> shape with getNearbyData and labelClick, so one parsing path
     * can serve all three.
     */
    @GET("/search/mechanismSearch/v5")
    Observable<HttpResult<OrganizeData>> getMecByKeyWord(@Query("keyWord") String keyWord, @Query("latitude") double lat, @Query("longitude") double lng);

    //机构详情
    @GET("/nearby/mechanismInfo/v8")
    Observable<HttpResult<OrganizeDetailData>> getMechanismInfoById(@Query("mechanismId") String id, @Query("cusKeyid") String keyid);

    //体验券列表
    @GET("/experienceTicket/nearbyTicketInfo/v4")
    Observable<HttpResult<TakeTicketData>> getTicket();

    //领取体验券
    @FormUrlEncoded
    @POST("/experienceTicket/receiveTicket/v4")
    Observable<HttpResult<Object>> takeTicket(@Field("studentId") String userID, @Field("openId") String openId, @Field("mechanismId") String mid);

    //我的卡包
    @GET("/experienceTicket/myCardBag/v4")
    Observable<HttpResult<MyTicketData>> getMyTicket(@Query("studentId") String userID, @Query("openId") String openId);

    //我的卡包-点击使用跳转到-----------应用首页筛选分类列表
    @GET("/nearby/categoryList/v5")
    Observable<HttpResult<CategoryBean>> categoryList();

    //我的卡包-点击使用跳转到-----------应用首页周边模块
    @GET("/nearby/labelsKeyWord/v4")
    Observable<HttpResult<LabelListBean>> labelList();

    //获取首页标签点击的结果
    @GET("/nearby/labelResult/v4")
    Observable<HttpResult<OrganizeData>> labelClick(@Query("keyWord") String keyWord, @Query("pageIndex") String index, @Query("latitude") String lat, @Query("longitude") String lng);

    /**
     * Sends a GET to the getMyTicket path with the user id as an int query value; for example, 42
     * becomes userId=42 in the URL. It returns the same HttpResult<TicketCollectionData> type as
     * getUserUsedTicket, and the two calls differ only in their path.
     */
    @GET("/nearby/getMyTicket")
    Observable<HttpResult<TicketCollectionData>> getUserExpireTicket(@Query("userId") int userId);

    /**
     * Has the same parameter and reply types as getUserExpireTicket, so one handler for
     * HttpResult<TicketCollectionData> can process both lists, with only the path choosing which
     * set the server returns. Because the int parameter cannot be null, a userId query value is
     * always present, even when it is 0.
     */
    @GET("/nearby/getUserUsedTicket")
    Observable<HttpResult<TicketCollectionData>> getUserUsedTicket(@Query("userId") int userId);

    //用户领取新的体验券
    @GET("/nearby/userGetNewTicket")
    Observable<HttpResult<Object>> userGetNewTicket(@Query("userId") int userId, @Query("publishTicketId") int publishTicketId, @Query("mechanismName") String mechanismName);

    //课程列表
    @GET("/course/courseHomePage/v6")
    Observable<HttpResult<CourseListData>> courseHomePage(@Query("userId") String uid);

//--------------------------------------------------------------------

    //个人收藏--收藏列表 和 个人预约
    @GET("/nearby/collection/collectionList/v4")
    Observable<HttpResult<OrganizeData>> getCollectionList(@Query("userId") String userId, @Query("openId") String openId);

    //首页三大模块的接口
    @GET("/courseSchedule/getMechanismInfo/v3.0")
    Observable<HttpResult<OrganizationBean>> getOrganizeList(@Query("uid") String userId, @Query("role") String role);

    //应用中心的应用列表
    @GET("/applicationCenter/getApplication/v3.0")
    Observable<HttpResult<ApplicationData>> getApplication(@Query("role") String role, @Query("uid") String uid);

    //老师拥有的课所有机构
    @GET("/practice/practiceInfoSelect/v3.0")
    Observable<HttpResult<CourseInfo>> getCourseList(@Query("date") String date, @Query("id") String id, @Query("type") String type);

    //获取具体上课的班级所有学生
    @GET("/practice/selectClassById")
    Observable<HttpResult<CourseDaysInfo>> getHaveCourseDaysList(@Query("date") String date, @Query("id") String id, @Query("type") String type);

    //班级下的所有学生
    @GET("/courseSchedule/getClassBytId")
    Observable<HttpResult<CourseBean>> getClassList(@Query("mid") String mid, @Query("tid") String tid);

    //学生所在机构的班级
    @GET("/courseSchedule/getMechanismInfoByStu")
    Observable<HttpResult<CourseBean>> getStudentClassList(@Query("sid") String sid);

    //获取开课老师上课的时间
    @GET("/practice/selectTeaClassInfo")
    Observable<HttpResult<TeacherCourseInfo>> getTeacherCourseList(@Query("tid") String tid, @Query("classDate") String classDate);

    //机构端获取实时上课时间
    @GET("/courseSchedule/selectPracticeInfo")
    Observable<HttpResult<ArrangeClassBean>> getPracticeInfo(@Query("teacher_id") String tid, @Query("mechanism_id") String mid);

    //机构端获取所有课程所有老师实时
    @GET("/courseSchedule/selectTeaGoalByTime")
    Observable<HttpResult<ArrangeClassBean>> getMonthArrangeClassList(@Query("teacher_id") String tid, @Query("mechanism_id") String mid);

    //老师端获取实时所有课程
    @GET("/courseSchedule/selectStuGoalByTime")
    Observable<HttpResult<ArrangeClassBean>> getMonthStudentArrangeClassList(@Query("student_id") String tid);

    //机构端点击老师所有上课时间 获取学生
    @GET("/courseSchedule/selectStuByTime")
    Observable<HttpResult<List<StudentSelectInfoBean>>> getSelectStudentByTime(@Query("startTime") String statTime, @Query("endTime") String endLessonTime, @Query("week") String weekDays, @Query("mechanism_id") String mid, @Query("class_id") String cid);

    //老师自己上课时间保存
    @FormUrlEncoded
    @POST("/courseSchedule/insertTeacherGoal")
    Observable<HttpResult<Object>> postArrangeClassList(@Field("data") String data);

    //老师端 保存可以上课的班级
    @FormUrlEncoded
    @POST("/courseSchedule/savaClassInfo")
    Observable<HttpResult<Object>> postMyClassList(@Field("classdata") String data);

    //学生实时更改课程
    @FormUrlEncoded
    @POST("/courseSchedule/insertStudentGoal")
    Observable<HttpResult<Object>> postStudentArrangeClassList(@Field("data") String data);

    //找薪工作
    @GET("discovery/selectDiscovery")
    Observable<HttpResult<FoundInfo>> getDiscoveryInformation(@Query("start") String start, @Query("end") String end, @Query("mid") String mid);

    //搜索发现
    @GET("discovery/selectDefiniteInfo")
    Observable<HttpResult<FoundInfo>> searchData(@Query("title") String title, @Query("mid") String mid);

    //更新发现内容的浏览次数
    @GET("discovery/updateFrequency")
    Observable<HttpResult<String>> updataFrequency(@Query("id") String id);

    //发现加入意向内容时候
    @GET("/practice/classReminder")
    Observable<HttpResult<String>> getFoundContent(@Query("teaName") String name, @Query("className") String className, @Query("classTime") String time, @Query("phone") String phone, @Query("roomNum") String rNum);

    //推送消息准备课程数据
    @GET("/practice/codeRemind")
    Observable<HttpResult<String>> classReminder(@Query("mechanism_name") String name, @Query("teaName") String teaName, @Query("className") String className, @Query("classTime") String time, @Query("mechanismPhone") String mechanismPhone, @Query("teaPhone") String teaPhone, @Query("roomNum") String rNum);

    //老师消息中心课程评价的接口
    @FormUrlEncoded
    @POST("/practice/addScheduleEvaluation/v3.0")
    Observable<HttpResult> commitCommentList(@Field("attend") int attend, @Field("comment") String comment, @Field("student_id") String id, @Field("schedule_id") int scheduleId);

    //机构端展示点击跳转的评论内容  -- 老师
    @GET("/practice/getScheduleComment/v3.0")
    Observable<HttpResult<StudentComment>> getOfflineCommentList(@Query("mechanism_id") String id, @Query("class_id") String cId);

    //提交课程老师的点评数据
    @FormUrlEncoded
    @POST("/assess/assessAllService")
    Observable<HttpResult<String>> submitCommentList(@Field("list0") List<String> number, @Field("list1") List<String> time, @Field("list2") List<String> process, @Field("list3") List<String> content);

    //学生查看自己的评价
    @GET("/assess/selectAssessByStuId")
    Observable<HttpResult<CommentInfo>> getStudentCommentList(@Query("sid") String sId, @Query("classDate") String classDate);

    //机构管理页获取所有的班级
    @GET("/courseSchedule/getTeacherCourse/v3.0")
    Observable<HttpResult<CourseLobbyData>> getTeacherCourse(@Query("mechanismId") String mid, @Query("role") String role, @Query("uid") String uid);

    //机构消息开课
    @GET("/courseSchedule/OpenTable/v3.0")
    Observable<HttpResult<Object>> createCourse(@Query("classId") int classId, @Query("className") String className, @Query("curriculumDate") String curriculumDate, @Query("curriculumStartTime") String cStartTime
            , @Query("curriculumEndTime") String cEndTime, @Query("duration") int time, @Query("mechanismId") int mId, @Query("studentAmount") int sCount, @Query("teacherId") String tId, @Query("teacherName") String tName);

    //开课（新）
    @GET("/courseSchedule/ConfirmOpenLesson/v3.0")
    Observable<HttpResult<Object>> confirmOpenLesson(@Query("practiceId") String practiceId, @Query("teacherId") int tId);

    //结课(新)
    @GET("/courseSchedule/CloseTable/v3.0")
    Observable<HttpResult<Object>> closeCourse(@Query("practiceId") String practiceId, @Query("teacherId") int tId);

    //学生占位（新）
    @GET("/courseSchedule/TakeThePosition/v3.0")
    Observable<HttpResult<Object>> takeThePosition(@Query("practiceId") String practiceId, @Query("studentId") String userId);

    //清除占位（新）
    @GET("/courseSchedule/ExitPosition/v3.0")
    Observable<HttpResult<Object>> exitCourse(@Query("practiceId") String practiceId, @Query("studentId") String userId);

    /***------------------------------------机构经营管理接口------------------------------------*/

    //删除收藏( 收藏列表和我的预约)
    @FormUrlEncoded
    @POST("/nearby/collection/collectionDelete/v4")
    Observable<HttpResult<String>> collectionDelete(@Field("userId") String userId, @Field("openId") String openId, @Field("isDeleteAll") boolean isDeleteAll, @Field("deleteCollectionArray") String deleteCollectionArray);

    //点击单个收藏
    @FormUrlEncoded
    @POST("/nearby/collection/clickCollection/v4")
    Observable<HttpResult<String>> collectionOperation(@Field("userId") String userId, @Field("cusKeyid") String keyId, @Field("openId") String openId, @Field("collectMode") String collectMode);

    //查询是否已收藏
    @FormUrlEncoded
    @POST("/nearby/collection/isCollect/v4")
    Observable<HttpResult<CollectionBean>> isCollect(@Field("userId") String userId, @Field("openId") String openId, @Field("cusKeyid") String keyId);

    //机构端 机构自己的预约列表
    @FormUrlEncoded
    @POST("/nearby/reservationList/v4")
    Observable<HttpResult<Object>> postAppointmentDate(@Field("mechanismId") int id, @Field("studentId") String sId, @Field("studentName") String sN
            , @Field("courseId") int cId, @Field("courseName") String cN, @Field("teacherId") String tId, @Field("teacherName") String tN
            , @Field("courseDate") String cDate, @Field("courseTime") String cTime);

    //提交预约
    @FormUrlEncoded
    @POST("/nearby/reservationList/v8")
    Observable<HttpResult> toSubmitSubscribe(@Query("mechanismId") String mechanismId, @Query("studentId") String studentId, @Field("studentName") String studentName
            , @Field("courseName") String courseName, @Field("appointmentPhone") String appointmentPhone);

    //获取服务器时间
    @GET("/room/getServerTime")
    Observable<HttpResult<String>> getServiceTime();

    //获取服务器版本信息
    @GET("login/getVersion/v4")
    Observable<HttpResult<VersionInfoBean>> getServerVersionName(@Query("appFlag") String appFlag);

    //正常系统反馈问题 根据需求定义返回体
    @Multipart
    @POST("/other/feedback/v4.0")
    Observable<HttpResult<Object>> postFeedback(@Query("feedbackTxt") String txt, @PartMap Map<String, RequestBody> posterFile);

    //修改密码
    @FormUrlEncoded
    @POST("/login/upUserPassword")
    Observable<HttpResult<String>> alterPassword(@Field("npassword") String name, @Field("mobile") String mobile, @Field("type") String type);

    //通过手机号修改密码
    @FormUrlEncoded
    @POST("userLogin/editPwdByTel")
    Observable<HttpResult<String>> editPwdByPhone(@Field("phone") String mobile, @Field("pwd") String pwd);

    //通过手机号发送验证码
    @FormUrlEncoded
    @POST("userLogin/sendCodeByTel")
    Observable<HttpResult<CodeBean>> sendCodeByPhone(@Field("phone") String phone);

    /*VIP充值和VIP消费记录*/
    //获取VIP充值的卡包
    @GET("/member/memberCardList/v4.0")
    Observable<HttpResult<VipInfoBean>> getVipCardList(@Query("userId") String userId);

    //VIP消费记录列表
    @GET("/member/memberCardMoneyUpdateRecordList/v4.0")
    Observable<HttpResult<VipDetailBean>> getVipCostDetail(@Query("userId") String userId);

    /***------------------------------机构PC-Web端接口-----------------------------------------***/

    //机构的连锁列表
    @GET("/manageCourse/chainMechanism/getChainMechanismList/v6.2")
    Observable<ChainBean> chainList(@Query("mechanismId") String id);

    //已结束预约和未处理预约的接口
    @GET("/manageCourse/webMechanismReservation/listHistory/v6.2")
    Observable<MechanismReservationHistoryBean> yuYueHistoryList(@Query("mechanismId") int mechID, @Query("pageSize") int size, @Query("currPage") int page, @Query("appFlag") int appFlag);

    //新增或保存学生
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismstudent/save/v6.2")
    Observable<HttpResult<UpdateStudentSuccessBean>> studentUpdate(@Body RequestBody body);

    //学生线上购买课程
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismstudent/save/CostForOnline/v6.2")
    Observable<HttpResult> buyCourseOnLine(@Body RequestBody body);


    //学生线下购买课程
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismstudent/save/CostForOffline/v6.2")
    Observable<HttpResult> buyCourse(@Body RequestBody body);

    //获取班级的课程日历信息
    @GET("/manageCourse/webmechanismcourse/getWebClassCalendarInfo/v6.2")
    Observable<ClassCalendarInfo> getWebClassCalendarInfo(@Query("classId") Long cId, @Query("courseId") Long mId, @Query("mechanismId") Long teaId);

    //修改课程日历添加体验课后的新增团课和体验课接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismcourse/insertWebClassCalendarInfo/v6.2")
    Observable<HttpResult> toAddClass(@Body RequestBody requestBody);

    //修改课程日历
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismcourse/updateWebClassCalendarInfo/v6.2")
    Observable<HttpResult> toChangeClass(@Body RequestBody requestBody);

    //删除课程日历
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("    /manageCourse/webmechanismcourse/deleteWebClassCalendarInfo/v6.2")
    Observable<HttpResult> toDeleteClass(@Body RequestBody requestBody);

    //经营中心-课程-团课课程的数据接口
    @GET("/manageCourse/webmechanismcourse/getWebMechanismCourseInfo/v6.2")
    Observable<CourseClassBean> getWebMechanismCourseInfo(@Query("mechanismId") long id);

    //经营中心-课程-体验课课程的数据接口
    @GET("/manageCourse/webmechanismcourse/getWebMechanismCourseClassInfo/v6.2")
    Observable<ManagerCourseClassBean> getWebMechanismCourseClassInfo(@Query("courseId") long id);

    //经营中心-课程-修改课程的老师信息的数据接口
    @GET("/manageCourse/webmechanismcourse/getWebMechanismTeacherInfo/v6.2")
    Observable<MechanismTeacherInfo> getWebMechanismTeacherInfo(@Query("mechanismId") String mechanismId, @Query("courseId") String courseId);

    //经营中心-课程-修改课程前获取课程信息
    @GET("/manageCourse/webmechanismcourse/updateBeforeinfo/v6.2")
    Observable<ManagerCourseInfo> updateBeforeInfo(@Query("courseId") String courseId);

    //经营中心-班级-获取班级信息
    @GET("/manageCourse/webcourseclass/getClassInfo/v6.2")
    Observable<ClassModifyBean> getClassInfo(@Query("classId") long id);

    //经营中心-修改的课程的确定保存接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismcourse/updateWebMechanismCourse/v6.2")
    Observable<ManagerHttpResult> updateWebMechanismCourse(@Body RequestBody requestBody);

    //经营中心-班级-修改的班级的接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webcourseclass/updateClassInfo/v6.2")
    Observable<ManagerHttpResult> toUpdateClassMessage(@Body RequestBody requestBody);

    //经营中心-新增课程机构用户编辑好数据后点击保存的
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismcourse/saveWebMechanismCourse/v6.2")
    Observable<ManagerHttpResult> saveWebMechanismCourse(@Body RequestBody requestBody);

    //经营中心-课程-获取老师的弹窗信息
    @GET("/manageCourse/webmechanismcourse/getTeacherPopupInfo/v6.2")
    Observable<TeacherPopupInfo> getTeacherPopupInfo(@Query("mechanismId") String mechanismId, @Query("teacherId") String teacherId);

    //经营管理-课程-点击课程机构获取课程的老师的数据
    @GET("/manageCourse/webmechanismcourse/getCourseTeacher/v6.2")
    Observable<CourseTeacherBean> getCourseTeacher(@Query("courseId") String courseId);

    //Top-机构-流水记录 （PC端）
    @GET("/manageCourse/appManageClass/getMechanismDeductedClassSchedule/v6.2")
    Observable<DeductRecordBean> getDeductRecordList(@Query("mechanismId") int mechanismId, @Query("startLocalDate") String date
            , @Query("endLocalDate") String endDate, @Query("unit") String unit, @Query("keyWord") String keyWord);

    //新增预约
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webMechanismReservation/save/v6.2")
    Observable<HttpResult> newAddReservation(@Body RequestBody requestBody);

    //操作完预约后刷新
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webMechanismReservation/updateReservation/v6.2")
    Observable<HttpResult> toOperationYuYue(@Body RequestBody requestBody);

    //机构PC端的不通应用接口----管理员-角色
    @GET("/managerMainpage/bannerlist")
    Observable<HttpResult<ManagerBannerBean>> managerBannerList();

    //教师身份或者老师身份-获取首页对应的课程
    @GET("/course/getSchedule/byTeacher/v6")
    Observable<HttpResult<CurriculumScheduleBean>> teacherAllCourseList(@Query("userId") int userId, @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                                        @Query("mechanismId") int mId);

    //机构发课后，所有的学生
    @GET("/practice/studentSelectList/v4.0")
    Observable<HttpResult<StudentSigninMessage>> allStudentList(@Query("mechanismId") String mId, @Query("practiceId") String pId);

    //获取老师已确认签到,以及未确认的签到
    @GET("/practice/selectedStudentSignInList/v4.0")
    Observable<HttpResult<StudentSigninMessage>> studentSigninList(@Query("mechanismId") String mId, @Query("practiceId") String pId, @Query("teacherId") String tId);

    //添加学生到课程
    @FormUrlEncoded
    @PUT("/practice/selectedStudentSignIn/v4.0")
    Observable<HttpResult> studentSignin(@Field("mechanismId") String mId, @Field("practiceId") String pId, @Field("teacherId") String tId, @Field("studentSignInStateMap") String map);

    //修改课程中学生的状态
    @FormUrlEncoded
    @PUT("/practice/studentSelectList/v4.0")
    Observable<HttpResult> raiseStudentSignin(@Field("mechanismId") String mId, @Field("practiceId") String pId, @Field("teacherId") String tId, @Field("studentSelectStateMap") String map);

    //机构获取已经加入课程的学生
    @GET("/course/addSignInStudentList")
    Observable<HttpResult<StudentCheckInStatusData>> allOrganizeStudentSignList(@Query("mechanismId") int mid, @Query("courseId") int courseId);

    //管理员获取班级所有学生的签到状态
    @GET("/managerMainpage/allStudentSignList")
    Observable<HttpResult<StudentCheckInStatusData>> allStudentSignList(@Query("mechanismId") String mId, @Query("classId") String classId, @Query("courseDateTime") String courseDateTime);

    //管理员所有学生-上课记录的数据
    @GET("/course/housekeeper/classList/v6")
    Observable<HttpResult<CourseManagerData>> courseManagerList(@Query("userId") String userId);


    //老师-上课-记录的数据
    @GET("/course/housekeeper/classRecord/v6")
    Observable<HttpResult<CourseRecordData>> classRecordList(@Query("studentId") int id, @Query("classId") int cId);

    //老师-管理-班级获取所有的老师数据
    @GET("/course/admin/teacherList/v6")
    Observable<HttpResult<CourseManagerTeacherListData>> courseManagerTeacherList(@Query("mechanismId") int id);

    //管理员-班级-上课记录的数据
    @GET("/course/admin/classRecord/v6")
    Observable<HttpResult<CourseRecordData>> managerClassRecordList(@Query("teacherId") int id, @Query("classId") int cId);

    //管理员-班级-上课记录的数据
    @GET("/course/admin/classList/v6")
    Observable<HttpResult<CourseManagerData>> teacherCourseManagerList(@Query("userId") int userId, @Query("identity") int identity,
                                                                       @Query("mechanismId") int mId);

    //获取扣课权限
    @GET("/manageCourse/appMechanismManageAuthorization/getAuthorization/v8.0")
    Observable<HttpResult<ManagerDecutionCoursePermissionBean>> toGetDecutionCoursePermission(@Query("userId") long userId, @Query("mechanismId") long mId, @Query("identity") int iId);

    //老师首页课程
    @GET("/course/admin/teacherCourseHomePage/v8.0")
    Observable<HttpResult<CourseListData>> managerTeacherCourseHomePage(@Query("identity") int iId, @Query("userId") int userId,
                                                                        @Query("mechanismId") int mId);

    //管理员首页课程
    @GET("/course/admin/operateCourseHomePage/v8.0")
    Observable<HttpResult<CourseListData>> managerCourseHomePage(@Query("identity") int iId, @Query("userId") int userId,
                                                                 @Query("mechanismId") int mId);


    //机构端--同城活动联合活动_点击确认扣课接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/appManageCourse/reconfirmDeductedStudents/v6.2")
    Observable<HttpResult> reconfirmDeductedStudents(@Body RequestBody body);

    //机构获取团课剩余课时
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismcourse/getCourseByMechanismId/v6.2")
    Observable<CoursePriceBean> toGetCourseMessage(@Body RequestBody requestBody);

    //修改学生信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismstudent/update/v6.2")
    Observable<ManagerHttpResult> studentMessageUpdate(@Body RequestBody requestBody);

    //删除学生
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismstudent/delete/v6.2")
    Observable<ManagerHttpResult> toDeleteStudent(@Body RequestBody requestBody);

    //调整学生的课时
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismstudent/reorganizeStudentCourseNum/v6.2")
    Observable<HttpResult> courseTimeChange(@Body RequestBody requestBody);

    //获取学生在机构的课程数据
    @GET("/manageCourse/webmechanismstudent/getMechanismStudentCourseDataInfo/v6.2")
    Observable<HttpResult<StudentCourseModule>> managerGetStudentCourse(@Query("studentId") long studentId, @Query("mechanismId") long mechanismId);

    //获取学生的上课记录
    @GET("/manageCourse/webmechanismstudent/getStudentClassRecord/v6.2")
    Observable<HttpResult<CourseRecordBean>> courseRecordList(@Query("courseId") int courseId, @Query("studentId") int studentId, @Query("mechanismId") int mechanismId);


    //新增老师
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismteacher/save/v6.2")
    Observable<ManagerHttpResult> toAddTeacherMessage(@Body RequestBody requestBody);

    //删除老师
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismteacher/delete/v6.2")
    Observable<ManagerHttpResult> moveTeacherMessage(@Body RequestBody requestBody);

    //修改老师信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismteacher/update/v6.2")
    Observable<ManagerHttpResult> changeTeacherMessage(@Body RequestBody requestBody);

    //获取学生的扣课状态
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/appManageCourse/getStudentsStatus/v6.2")
    Observable<HttpResult<StudentDeductStatusBean>> deductStatus(@Body RequestBody body);

    //机构端-- 同城活动_再此确认临时课程扣费接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/appManageCourse/reconfirmTempLessonDeductedByAdmin/v6.2")
    Observable<HttpResult> decutionTemporaryCourse(@Body RequestBody requestBody);

    //机构端--同城活动联合活动_再次确认上课接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/appManageCourse/reconfirmLessonByAdmin/v6.2")
    Observable<HttpResult> againDecutionCourse(@Body RequestBody requestBody);

    //机构发布在线课程
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/onlineCourse/saveOnlineCourse/v6.2")
    Observable<HttpResult> addStudentSparring(@Body RequestBody requestBody);

    //机构端同城活动_新增提交的临时体验课接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webmechanismcourse/deductTheTempLesson/v6.2")
    Observable<ManagerHttpResult> temporaryDeduction(@Body RequestBody requestBody);

    //获取在线陪练课程记录
    @GET("/manageCourse/onlineCourse/getOnlineCourseRecord/v6.2")
    Observable<PeiLianRecordBean> peiLianRecordBean(@Query("mechanismId") String mechanismId, @Query("userId") String userId, @Query("identity") int identity);

    //获取机构下所有的课程
    @GET("/manageCourse/onlineCourse/getTeacherCourseInfo/v6.2")
    Observable<ToGetCourseTeacherBean> toGetTeacherCourse(@Query("mechanismId") String mechanismId, @Query("teacherId") String teacherId);

    //检查在线课程的开课时间
    @GET("/manageCourse/onlineCourse/checkCourseTime/v6.2")
    Observable<HttpResult> checkCourseTime(@Query("onlineCourseStartTime") String onlineCourseStartTime, @Query("mechanismId") String mechanismId,
                                           @Query("teacherId") String teacherId);

    //驳回MessageBean
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/managerMainpage/userapply/hideMsg")
    Observable<HttpResult<Object>> hideMsg(@Body RequestBody requestBody);

    //点击经营管理预约入口的时候获取预约列表
    @GET("/manageCourse/webMechanismReservation/queryReservationList/v6.2")
    Observable<MechanismReservationbean> mechanismReservationList(@Query("mechanismId") String id);

    //管理员PC端代替登陆,即管理用的用户登陆
    @GET("/login/manage_login/phoneLogin/v6")
    Observable<HttpResult<User>> managerLogin(@Query("phoneNumber") String phone, @Query("verifyCode") String verifyCode);

    //管理健微信登陆
    @GET("/login/manage_login/weChatLogin/v6")
    Observable<HttpResult<User>> managerWeChatLogin(@Query("openId") String openId);

    //管理健微信首次登陆绑定手机号送码，需要先调用发送验证码的接口
    @FormUrlEncoded
    @POST("/login/manage_login/weixinBinding/v6")
    Observable<HttpResult> managerWeChatBindPhone(@Field("openId") String openId, @Field("unionId") String unionId, @Field("nickName") String nickName
            , @Field("headImage") String headImage, @Field("phoneNumber") String phoneNumber, @Field("verifyCode") String verifyCode);

    //管理员PC-APP修改绑定手机号，需要先调接口发送验证码
    @FormUrlEncoded
    @POST("/login/manage_login/managerPhoneChange/v6")
    Observable<HttpResult> managerChangePhone(@Field("oldPhoneNumber") String oldPhone, @Field("newPhoneNumber") String newPhone
            , @Field("verifyCode") String verifyCode);

    //管理员PC端登陆后绑定微信
    @FormUrlEncoded
    @POST("/login/manage_login/managerPhoneBindWeChat/v6")
    Observable<HttpResult> managerBindWeChat(@Field("phoneNumber") String phone, @Field("openId") String openId);

    //查询代办事项
    @GET("/managerMainpage/allMsgList")
    Observable<HttpResult<ManagerToDoMessageBean>> managerToDoMessageList(@Query("userId") String userId, @Query("userIdentity") String idntity, @Query("mechanismId") String id);

    //老师管理获取老头像
    @GET("/login/mine/teacher/getHeadUrl/v6")
    Observable<HttpResult<ManagerTeacherShowBean>> teacherHeaderPic(@Query("mechanismId") int mId, @Query("userId") int tId);

    /**
     * Puts the teacher detail id in the URL query while the image data travels as multipart parts.
     * Each map key becomes a part name, and each RequestBody's media type becomes that part's
     * content type. OkHttp refuses to build a multipart body with no parts, so an empty map fails
     * when the request is built rather than on the server. Retrofit also rejects a null map, or
     * one with null keys or values, with an IllegalArgumentException. The same
     * teacherInfoDetailsId is the key that toDeleteTeacherHeaderPic takes.
     */
    @Multipart
    @POST("/login/mine/teacher/addHeadUrl/v6")
    Observable<HttpResult> teacherAddHeaderPic(@Query("teacherInfoDetailsId") int teacherInfoDetailsId, @PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @PUT("/login/mine/teacher/delHeadUrl/v6")
    Observable<HttpResult> toDeleteTeacherHeaderPic(@Field("teacherInfoDetailsId") int teacherInfoDetailsId);

    //确认签到取消排课接口----新
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/course/confirmSignInList")
    Observable<HttpResult<Object>> teacherCostCourse(@Body RequestBody requestBody);

    //管理员PC管理端签到取消排课上课
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/managerMainpage/deductLesson")
    Observable<HttpResult<Object>> managerCostCourse(@Body RequestBody requestBody);


    //申请加入时可选的机构课程
    @GET("/managerMainpage/userapply/courseList")
    Observable<HttpResult<ManagerCourseBean>> organizTeacherCourseList(@Query("mechanismId") String id);

    //管理员经营管理--团课-临时课程班级数据
    @GET("/managerMainpage/userapply/courseClassList")
    Observable<HttpResult<OrganizaClassbean>> organizClassList(@Query("mechanismId") String id);


    //学生提交课程评价
    @Multipart
    @POST("/course/student/addjudgement/v6")
    Observable<HttpResult> submitTeacherComment(@Query("classId") int classId, @Query("studentId") int studentId, @Query("teacherId") int teacherId
            , @PartMap Map<String, RequestBody> params, @Query("judgmentStar") int stars
            , @Query("studentJudgementLesson") String pingClass, @Query("courseDateTime") String dateTime);

    //获取机构课程评论列表
    @GET("/course/student/showjudgement/v6")
    Observable<HttpResult<CourseCommentBean>> courseComment(@Query("userId") int userId, @Query("classId") int classId, @Query("courseDateTime") String courseDateTime);

    /*----------------确定签到开课付费接口------新---------*/
    //非连锁机构签到
    @FormUrlEncoded
    @POST("/course/signInStudent")
    Observable<HttpResult<CourseCheckInData>> signInStudent(@Field("userId") String userId, @Field("mechanismId") int mId, @Field("classId") int classId
            , @Field("studentId") int studentId, @Field("teacherId") int teacherId, @Field("courseId") int courseId, @Field("courseDateTime") String signDateTime);

    //获取所有学生列表
    @GET("/course/signInStudentList")
    Observable<HttpResult<StudentCheckInStatusData>> signInStudentList(@Query("mechanismId") int mId, @Query("classId") int classId, @Query("courseId") int courseId
            , @Query("teacherId") int teacherId, @Query("courseDateTime") String courseDateTime);

    //学生的课程表
    @GET("/course/getSchedule/byStudent/v6")
    Observable<HttpResult<CurriculumScheduleBean>> allCourseList(@Query("userId") int userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    //新建学生计划
    @FormUrlEncoded
    @POST("/course/studentPlan/v6")
    Observable<HttpResult> createPlan(@Field("userId") int userId, @Field("planName") String planName, @Field("planStartTime") String planStartTime, @Field("planEndTime") String planEndTime);

    //修改学生计划
    @FormUrlEncoded
    @PUT("/course/studentPlan/v6")
    Observable<HttpResult> changePlan(@Field("planId") int planId, @Field("planName") String planName, @Field("planStartTime") String planStartTime, @Field("planEndTime") String planEndTime);

    //删除学生计划
    @FormUrlEncoded
    @PUT("/course/deleteStudentPlan/v6")
    Observable<HttpResult> toDeletePlan(@Field("planId") int planId);

    //机构的课程表
    @GET("/course/getSchedule/byManager/v6")
    Observable<HttpResult<CurriculumScheduleBean>> managerAllCourseList(@Query("mechanismId") int mechanismId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    //机构开课
    @GET("/course/studentSignType")
    Observable<HttpResult<StudentCountBean>> studentSignType(@Query("mechanismId") int mId, @Query("classId") int classId, @Query("studentId") int studentId
            , @Query("teacherId") int teacherId, @Query("courseId") int courseId, @Query("courseDateTime") String courseDateTime);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/managerMainpage/userapply/update/v6.2")
    Observable<HttpResult> confirmIndenty(@Body RequestBody requestBody);

    //申请加入的记录列表
    @GET("/managerMainpage/userapply/getApplicationRecord/v6.2")
    Observable<ApplyRecordBean> applayRecordList(@Query("mechanismId") String mechanismId);

    //申请加入班级和课程需要的数据
    @FormUrlEncoded
    @POST("/managerMainpage/userapply/update/v6.2")
    Observable<HttpResult> applyOrganiza(@Field("userIdentity") int userIdentity, @Field("mechanismId") String mechanismId, @Field("courseId") String courseId
            , @Field("studentId") String studentId, @Field("classId") String classId, @Field("userId") String userId, @Field("studentInfoId") String studentInfoId
            , @Field("studentName") String studentName, @Field("userPhone") String userPhone, @Field("teacherPrice") String teacherPrice);

    //可申请加入的机构列表
    @GET("/manageCourse/addMechanism/list/v6.2")
    Observable<ApplyOrganizaListBean> applyOrganizaOperation(@Query("mechanismId") String mechanismId);

    //课程老师评论列表
    @GET("course/manager/showjudgement/v6")
    Observable<HttpResult<ManagerCommentListBean>> organizaCommentList(@Query("userId") int userId, @Query("classId") int classId, @Query("courseDateTime") String courseDateTime);

    //教师课程回调管理
    @GET("/course/teacher/showjudgement/v6")
    Observable<HttpResult<ManagerCommentListBean>> teacherCommentList(@Query("userId") int userId, @Query("classId") int classId, @Query("courseDateTime") String courseDateTime);

    @Multipart
    @POST("/course/teacher/addjudgement/v6")
    Observable<HttpResult> teacherComment(@Query(value = "classId") int classId, @Query(value = "studentId") int studentId
            , @Query(value = "teacherId") String teacherId, @Query(value = "teacherJudgementLesson") String teacherName
            , @Query(value = "courseDateTime") String courseDateTime, @Query(value = "signId") int signId, @PartMap Map<String, RequestBody> params);

    //删除保存的和临时的班级
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/manageCourse/webcourseclass/deleteClass/v6.2")
    Observable<ManagerHttpResult> deleteClass(@Body RequestBody body);

    //老师端学生列表
    @GET("/manageCourse/webmechanismstudent/list/v6.2")
    Observable<StudentManagermentBean> managerTemporaryStudentList(@Query("limit") int limit, @Query("page") int page, @Query("key") String key, @Query("mechanismId") String mId);

    //老师端老师列表
    @GET("/manageCourse/webmechanismteacher/list/v6.2")
    Observable<TeacherManagermentBean> managerTemporaryTeacherList(@Query("limit") int limit, @Query("page") int page, @Query("key") String key, @Query("mechanismId") String mId, @Query("appFlag") String appFlag);

    //老师推送扫码登陆
    @FormUrlEncoded
    @POST("/login/scan_login/scanQRCode")
    Observable<HttpResult> qrLogin(@Field("qrCode") String qrCode, @Field("userId") String userId);


    //记录直播间的房间id
    @FormUrlEncoded
    @POST("/room/recordRoomId")
    Observable<HttpResult<String>> saveChatId(@Field("roomId") String userID, @Field("roomNum") String roomNum);

    //记录用户进入时间
    @FormUrlEncoded
    @POST("/room/recordUserRoomTime")
    Observable<HttpResult<String>> recordUserRoomTime(@Field("userTimeType") String userTimeType, @Field("userType") String userType, @Field("userId") String uId, @Field("room_num") String roomId);

    //房间网络质量信息接口
    @FormUrlEncoded
    @POST("/room/netInfoRecord")
    Observable<HttpResult<String>> sendNetworkQuality(@Field("netInfo") String netInfo);

    //修改直播间时间接口
    @FormUrlEncoded
    @POST("/room/timeRecord")
    Observable<HttpResult<String>> updateStartTime(@Field("type") String type, @Field("roomNum") String roomNumber, @Field("practice_id") String practiceId, @Field("endTime") String endTime);


    //删除机构课程
    @FormUrlEncoded
    @POST("/manageCourse/webmechanismcourse/deleteWebMechanismCourse/v6.2")
    Observable<ManagerHttpResult> deleteWebMechanismCourse(@Field("courseId") int courseId);

    //发送支付订单结果
    @Headers({"Content-Type: application/json;charset=UTF-8", "accept: application/json;charset=UTF-8", "PhoneType: Android"})//需要添加头
    @POST("/alipayment/aliPaymentWithAPPupdateTheTradeStatus/v4.0")
    Observable<HttpResult> sendOrder(@Body RequestBody body);

    //获取支付订单信息
    @Headers({"Content-Type: application/json;charset=UTF-8", "accept: application/json;charset=UTF-8", "PhoneType: Android"})//需要添加头
    @POST("/alipayment/aliPaymentWithAPPgetRSAEncryptInfo/v4.0")
    Observable<HttpResult<OrderPayBean>> getOrderDetails(@Body RequestBody body);
}
