/*
 * Gathers the app's shared constants: the server base address and the '?s=/Module/action' route
 * suffixes joined to it to form request URLs, full links and prefixes that take an id at the end,
 * key strings for stored values, small string and int codes, and tags for event-bus messages.
 * Nothing here holds state or runs logic. Each value is a compile-time constant, so code using it
 * gets the literal copied in when compiled and must be rebuilt when a value changes.
 */
package com.beltevan.peixunku.common;

/**
 * Interface fields are implicitly public, static and final, so the explicit 'final static' on some
 * of them changes nothing; a class can implement this interface to use the names unqualified.
 */
public interface FinalVarible {
    final static String URL = "";
    /**
     * Prefix for a user payload with the id following directly, so user id 42 gives
     * 'pxkuserid:42', and dropping the first ten characters returns '42'.
     */
    String ZXING_USER = "pxkuserid:";
    String ZXING_COURSE = "http://training.example/wap.php?pid=";
    //用户详情
    String USERDETAIL = "user_detail";
    /**
     * RIGHT and LEFT are strings, compared by content with equals; '1' is also the value of
     * verify_tech, boy and CONTET_TXT, so a bare '1' only means something next to the constant it
     * is checked against.
     */
    String RIGHT = "0";
    String LEFT = "1";
    //接口根域名
    final static String main = "http://training.example/api.php";

    //接口
    String getClassListByUid = "?s=/Product/getClassListByUid";

    final static String xieyi = "http://training.example/api.php?s=/Public/getAbout";

    final static String SHARE_ID = "http://training.example/wap.php?share_id=";


    /**
     * Site root with its trailing slash, so a relative path such as 'a/b.jpg' is appended without
     * adding another '/'.
     */
    final static String picurl = "http://training.example/";
    String addProductComment = "?s=/Comment/addProductComment";
    String deleteComment = "?s=/Comment/deleteComment";

    String getRegion = "?s=/Public/getRegion";
    String getIndustryCate = "?s=/Public/getIndustryCate";
    String addFriend = "?s=/UserFriend/addFriend";
    String Trendsindex = "?s=/Trends/index";
    //用户
    String user = "user";

    //跳课程增加内容
    String addProduct = "?s=/Product/addProduct";

    //系统消息删除
    String deleteSystemMsg = "?s=/Trends/deleteSystemMsg";
    //登录
    String login = "?s=/Public/login";
    //注册
    String register = "?s=/Public/register";
    //找回密码
    String findPassword = "?s=/Public/findPassword";
    //上传文件
    String uploadPicture = "?s=/Public/uploadPicture";
    //发送验证码
    String sendSms = "?s=/Public/sendSms";
    //修改密码
    String editPassword = "?s=/User/editPassword";

    /**
     * getUserInfo, getUserInfoByUid and getUserInfoByPhone are separate routes of the User module;
     * picking the wrong one changes the request path itself.
     */
    String getUserInfo = "?s=/User/getUserInfo";

    //我的课程
    String getMyCourseList = "?s=/Course/getMyCourseList";
    // 获取用户所有课程关注
    String getFollowList = "?s=/UserFollow/getFollowList";
    /**
     * Course and Product are distinct server modules; course details come from /Course/, product
     * details from /Product/getProductInfo.
     */
    String getCourseInfoByCid = "?s=/Course/getCourseInfoByCid";
    //获取课程详情
    String getProductInfo = "?s=/Product/getProductInfo";
    String banned = "?s=/Product/banned";
    String addStudent = "?s=/Product/addStudent";
    //点赞课程
    String startPraise = "?s=/Product/startPraise";
    //同学圈列表
    String getClassStudentList = "?s=/ProductForum/getClassStudentList";
    //获取同学圈主题列表
    String getArticleListByPid = "?s=/ProductForum/getArticleListByPid";

    //获取对应同学圈
    String getClassInfo = "?s=/ProductForum/getClassInfo";

    //获取用户好友信息
    String getUserInfoByUid = "?s=/User/getUserInfoByUid";

    //获取课程列表
    String getCourseListByUid = "?s=/Course/getCourseListByUid";

    //获取同学圈详情
    String getArticleInfo = "?s=/ProductForum/getArticleInfo";

    //增加文章
    String addArticle = "?s=/ProductForum/addArticle";

    //更新文章阅读数量
    String updateArticleRead = "?s=/ProductForum/updateArticleRead";

    //增加文章评论
    String addArticleComment = "?s=/Comment/addArticleComment";

    //更新阅读评论数量
    String updateArticleCommentRead = "?s=/ProductForum/updateArticleCommentRead";

    //读取个人动态
    String updateUserTrendsRead = "?s=/Trends/updateUserTrendsRead";

    //我加入的课程
    String getMyClassList = "?s=/ProductForum/getMyClassList";
    //获取用户信息
    String getUserInfoByPhone = "?s=/User/getUserInfoByPhone";
    //删除课程
    String deleteProduct = "?s=/Product/deleteProduct";
    //修改课程
    String editProduct = "?s=/Product/editProduct";
    //获取好友请求列表
    String getAddRequest = "?s=/UserFriend/getAddRequest";
    //同意加好友
    String agreeFriend = "?s=/UserFriend/agreeFriend";
    //删除好友
    String deleteFriend = "?s=/UserFriend/deleteFriend";
    //更新业务内容
    String userCourseDesc = "?s=/User/userCourseDesc";
    /**
     * Paired with editCourseByNotProduct further down; the two routes differ only in the action
     * name, so the caller picks between them.
     */
    String editCourseByHaveProduct = "?s=/Course/editCourseByHaveProduct";
    //隐私设置
    String userPrivacy = "?s=/User/userPrivacy";
    //修改用户信息
    String userEditInfo = "?s=/User/userEditInfo";
    //修改头像
    String editPortrait = "?s=/User/editPortrait";
    //安全退出
    final static String LOGIN_EXIT = "login_exit";
    //客户端版本更新
    String updateVersion = "?s=/Public/updateVersion";
    //修改课程
    String editCourseByNotProduct = "?s=/Course/editCourseByNotProduct";
    //绑定个推
    String bindPushId = "?s=/User/bindPushId";
    String updateReadMsg = "?s=/Trends/updateReadMsg";
    //设置成认证老师、企业
    String userVerify = "?s=/User/userVerify";
    String userCourseField = "?s=/User/userCourseField";
    //用户行业
    String userIndustry = "?s=/User/userIndustry";
    //获取领域
    String getCourseFieldList = "?s=/Public/getCourseFieldList";
    //同学提交圈数据
    String mySchoolmateCity = "?s=/User/mySchoolmateCity";
    String mySchoolmateCompany = "?s=/User/mySchoolmateCompany";
    String mySchoolmateJob = "?s=/User/mySchoolmateJob";
    String schoolmateRecords = "?s=/User/schoolmateRecords";

    /**
     * Key strings whose values equal their own names; IndustryCate and IndustryCate2 are separate
     * keys.
     */
    final static String CourseFieldList1 = "CourseFieldList1";
    final static String CourseFieldList2 = "CourseFieldList2";
    final static String IndustryCate = "IndustryCate";
    final static String IndustryCate2 = "IndustryCate2";
    final static String Region = "Region";

    /**
     * Two pairs of keys, each list key with an ID-suffixed partner; all four values are distinct.
     */
    String newCourseFieldList1 = "newCourseFieldList1";
    String newCourseFieldList1ID = "newCourseFieldList1ID";
    String newCourseFieldList2 = "newCourseFieldList2";
    String newCourseFieldList2ID = "newCourseFieldList2ID";

    /**
     * Strings '1' and '2', the same values as boy and girl and as CONTET_TXT and CONTET_IMG.
     */
    String verify_tech = "1";// 技术
    String verify_company = "2";//公司
    //动态
    String trendsSet = "?s=/Trends/trendsSet";
    String Praise = "?s=/Product/Praise";
    String TAG_TIMELIMIT = "time_limit";
    int GETDATA1 = 1;


    String followCourse = "?s=/UserFollow/followCourse";//关注课程
    String followTeacher = "?s=/UserFollow/followTeacher";//关注老师
    String searchTeacher = "?s=/Search/searchTeacher";//搜索老师
    String searchCourse = "?s=/Search/searchCourse";//搜索课程
    String reportFriend = "?s=/UserFriend/reportFriend";//举报用户
    String deleteUserWonderful = "?s=/User/deleteUserWonderful";//删除自己的精彩
    /**
     * AddUserWonderful starts with a capital letter and deleteUserWonderful does not; both go into
     * the URL exactly as written.
     */
    String AddUserWonderful = "?s=/User/AddUserWonderful";//增加自己的精彩
    String addCourse = "?s=/Course/addCourse";//发布的课程
    String deleteCourse = "?s=/Course/deleteCourse";//删除课程
    String editFriendMark = "?s=/UserFriend/editFriendMark";//修改好友备注
    String userHonor = "?s=/User/userHonor";//获取用户主页里老师荣耀情况
    String updateProductImages = "?s=/Product/updateProductImages";//课程图片更新


    //接口控制字段
    String clientType = "android";
    /**
     * FRESH is 16 and FRESH_UPDATE 20; with REFRESH_LIST at 3, FRESH_TIME at 19, GETDATA1 at 1 and
     * IMAGE at 0, no two of these ints are equal.
     */
    int FRESH = 16;
    int FRESH_UPDATE = 20;
    String PUSH_CHANNEID = "channeid";
    int IMAGE =0;
    int REFRESH_LIST = 3;
    String EB_appversion = "appversion";
    String islogin = "islogin";
    String login_time = "login_time";
    String GETURL_ADORCHECKUPDATE = "";//广告界面
    String GETURL_GETVERIFYCODE = "";//获取验证码接口
    String GETURL_LOGIN = "";
    String GETURL_REGISTER = "";//用户注册
    String GETURL_RESETPWD = "";//密码重置
    String boy = "1";
    String girl = "2";

    String UNREDE_MSG = "UNREDE_MSG";
    String UNREDE_GROUPMSG = "UNREDE_GROUPMSG";
    /**
     * DATA1 holds 'name', not 'data1', so a lookup by DATA1 reads the 'name' entry.
     */
    String DATA = "data";
    String DATA1 = "name";

    //全局变量
    String ENGINEER_FINDPASSWORD = "";

    /*程序安装目录*/
    String PATH = "PXK";
    /*保存登陆个人信息*/
    String SAVE_BUTSINFO = "";
    /*保存用户名*/
    String CURR_PHONE = "current_phone";
    /*保存密码*/
    String CURR_PWD = "current_pwd";
    String NICK_NAME = "nickName";
    String REAL_NAME = "realName";
    String HEAD = "head";
    String LOCATION = "location";
    String CONTET_TXT = "1";//文字
    String CONTET_IMG = "2";//图片
    /**
     * 'user_share' and 'base_share' are distinct strings, so they never address the same entry.
     */
    String USER_SHARE = "user_share";//保存当前用户信息
    String TEXT = "text";
    String BASE_SHARE = "base_share";
    String TAG_EXIT = "exit";
    String ADD_FRIENDS = "";//主页面跳添加好友页面
    String ISFIRS = "is_first";//第一次进入程序
    String MY_FRIENDS = "";//点击好友到好友主页
    String MY_GROUP = "";
    /**
     * UCOD's text is 'userid'; the name gives no hint of the key, so use the constant rather than
     * the literal.
     */
    String UCOD = "userid";

    String NEW_MESSAGE_TO_ACTIVITY = "newMessageToActivity";
    //更新
    String APK_NAME = "\u57f9\u8bad\u5e93.apk";
    String ACTION = "com.beltevan.chat.polling";
    //刷新时间
    int FRESH_TIME = 19;

    /**
     * Event tags, each equal to its own name, so every tag is unique and a receiver matches the
     * exact string.
     */
    String EVENT_BUS_FRIEND_MARK = "EVENT_BUS_FRIEND_MARK";
    String EVENT_BUS_SAOYISAO = "EVENT_BUS_SAOYISAO";
    String EVENT_BUS_COURSE_ITEMDETAIL = "EVENT_BUS_COURSE_ITEMDETAIL";//跳到课程详情
    /**
     * SEND_CHAT and SEND_CHAT_GET carry the same trailing comment but are different tags.
     */
    String EVENT_BUS_SEND_CHAT = "EVENT_BUS_SEND_CHAT";//发送聊天记录
    String EVENT_BUS_SEND_CHAT_GET = "EVENT_BUS_SEND_CHAT_GET";//发送聊天记录
    String EVENT_BUS_UPDATEUSER = "EVENT_BUS_UPDATEUSER";
    String EVENT_BUS_ADDYOUXIANG = "EVENT_BUS_ADDYOUXIANG";//添加邮箱
    String EVENT_BUS_ADDXIANGMU = "EVENT_BUS_ADDXIANGMU";//添加项目
    String EVENT_BUS_ADDZHIWU = "EVENT_BUS_ADDZHIWU";//添加职务
    String EVENT_BUS_ADDDANWEI = "EVENT_BUS_ADDDANWEI";//添加单位
    String EVENT_BUS_ADDCITY = "EVENT_BUS_ADDCITY";//添加城市
    String EVENT_BUS_ADDPHONE = "EVENT_BUS_ADDPHONE";//添加电话
    String EVENT_BUS_ADDCALL = "EVENT_BUS_ADDCALL";//添加称呼
    String EVENT_BUS_ADDNAME = "EVENT_BUS_ADDNAME";//添加名字
    String EVENT_BUS_ADD_TRAINS = "EVENT_BUS_ADD_TRAINS";//添加培训人数
    String EVENT_BUS_ADD_HANGYE = "EVENT_BUS_ADD_HANGYE";//添加行业
    String EVENT_BUS_ADD_INTRODUCE = "EVENT_BUS_ADD_INTRODUCE";//添加个人简介
    String EVENT_BUS_ADD_RONGYAO = "EVENT_BUS_ADD_RONGYAO";//添加荣耀证书
    /**
     * Four place tags share one trailing comment (this, _TECH, _COURSE and
     * EVENT_BUS_ADD_PRO_PEIXUNCITY) yet are distinct, so sender and receiver must use the same
     * variant.
     */
    String EVENT_BUS_ADD_PEIXUNCITY = "EVENT_BUS_ADD_PEIXUNCITY";//添加地点
    String EVENT_BUS_ADD_PEIXUNCITY_TECH = "EVENT_BUS_ADD_PEIXUNCITY_TECH";//添加地点
    String EVENT_BUS_ADD_PEIXUNCITY_COURSE = "EVENT_BUS_ADD_PEIXUNCITY_COURSE";//添加地点
    String EVENT_BUS_ADD_PRO_PROTRI = "EVENT_BUS_ADD_PRO_PROTRI";//添加教练经历
    String EVENT_BUS_ADD_PRO_PEIXUNCITY = "EVENT_BUS_ADD_PRO_PEIXUNCITY";//添加地点
    String EVENT_BUS_ADD_BIRTH = "EVENT_BUS_ADD_BIRTH";//添加个人生日
    String EVENT_BUS_ADD_SEX = "EVENT_BUS_ADD_SEX";//添加性别
    String EVENT_BUS_ADD_PERFECTPHOTO = "EVENT_BUS_ADD_PERFECTPHOTO";//添加个人修改头像
    //同学圈列表刷新
    String EVENT_BUS_STUDENT_REFRESH = "EVENT_BUS_STUDENT_REFRESH";
    String EVENT_BUS_NEWCOURSEADD_HANGYE = "EVENT_BUS_NEWCOURSEADD_HANGYE";//添加行业
    String EVENT_BUS_NEWCOURSE = "EVENT_BUS_NEWCOURSE";//新的课程

    //课程领域
    String EVENT_BUS_COURSEFIELED_REFRESH = "EVENT_BUS_COURSEFIELED_REFRESH";//课程领域
    /**
     * These tags also repeat their names as values, spellings such as REFRSH and FINDCOURESE
     * included.
     */
    String EVENT_BUS_FINISH = "EVENT_BUS_FINISH";//页面退出
    String EVENT_BUS_DELETE_GOODFRIEND = "EVENT_BUS_DELETE_GOODFRIEND";
    String EVENT_BUS_Attention = "EVENT_BUS_Attention";
    String EVENT_BUS_FOLLOWLIST = "EVENT_BUS_FOLLOWLIST";
    String EVENT_BUS_NEW_MSG = "EVENT_BUS_NEW_MSG";
    String EVENT_BUS_FIRST_PAGE = "EVENT_BUS_FIRST_PAGE";
    String EVENT_BUS_REFRSH_MESSAGERCENTER = "EVENT_BUS_REFRSH_MESSAGERCENTER";
    String EVENT_BUS_REFRSH_USER="EVENT_BUS_REFRSH_USER";
    String EVENT_BUS_NODIALOG="EVENT_BUS_NODIALOG";
    String EVENT_BUS_REFRSH_MEAGSE = "EVENT_BUS_REFRSH_MEAGSE";
    String EVENT_BUS_WEBSOCKET_SERVICE = "EVENT_BUS_WEBSOCKET_SERVICE";
    String EVENT_BUS_TRAINS_STATE = "EVENT_BUS_TRAINS_STATE";
    String EVENT_BUS_FINDCOURSE_INDUS = "EVENT_BUS_FINDCOURSE_INDUS";
    String EVENT_BUS_FINDCOURSE_SOUKE = "EVENT_BUS_FINDCOURSE_SOUKE";
    String EVENT_BUS_FINDCOURESE_DELETE = "EVENT_BUS_FINDCOURESE_DELETE";
    String EVENT_BUS_TrainsBean_REFRESH = "EVENT_BUS_TrainsBean_REFRESH";
    String EVENT_BUS_FINDTEC_INDUS = "EVENT_BUS_FINDTEC_INDUS";
    String EVENT_BUS_FINDTEC_SOUKE = "EVENT_BUS_FINDTEC_SOUKE";
    String EVENT_BUS_FINDTEC_I = "EVENT_BUS_FINDTEC_I";
    String EVENT_BUS_FINDTEC_INDUS_STRICK = "EVENT_BUS_FINDTEC_INDUS_STRICK";
    String EVENT_BUS_FINDTEC_SOUKE_STIK = "EVENT_BUS_FINDTEC_SOUKE_STIK";
    String EVENT_BUS_FINDTEC_COURSE_STRICK = "EVENT_BUS_FINDTEC_COURSE_STRICK";
    String EVENT_BUS_MYSOUKE_REFRESH = "EVENT_BUS_MYSOUKE_REFRESH";
    String EVENT_BUS_DELETE_NO = "EVENT_BUS_DELETE_NO";
    String EVENT_BUS_REFRESH_MYXUEXI = "EVENT_BUS_REFRESH_MYXUEXI";
    String EVENT_BUS_PRIVARE = "EVENT_BUS_PRIVARE";
    /**
     * A new tag should keep the name-equals-value form so it stays unique.
     */
    String EVENT_BUS_UPDATE_VERSION = "EVENT_BUS_UPDATE_VERSION";
}
