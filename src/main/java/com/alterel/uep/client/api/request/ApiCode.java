/*
 * Holds the API's int result codes as public static final constants, with no methods and no state.
 * The negative values run from -100 to -390, all multiples of ten, and cover request-level
 * failures such as parsing, signature, token and upload errors. The positive values run from 10001
 * to 400009 and cover business failures, grouped loosely by their leading digits. Each positive
 * constant's name ends with its own value, so _ORDER_NOT_EXISTS_100002 is 100002. No two constants
 * share a value, so any of them can serve as a case label in one switch over the int that
 * handleError returns from response.code.
 */
package com.alterel.uep.client.api.request;

/**
 * Every member is a constant variable in the Java sense, so code that uses one holds the value
 * itself and must be rebuilt after a value here changes. Declarations are not sorted by value, so
 * search the whole class before picking a new number.
 */
public class ApiCode {
	/**
	 * Integer.MIN_VALUE is -2147483648, far below the lowest real code here (-390), so a field
	 * still holding it cannot be mistaken for any listed result.
	 */
	public final static int NO_ASSIGN = Integer.MIN_VALUE; //未赋值
	/**
	 * Zero is the only non-error value, because every other constant is non-zero, so one
	 * comparison with SUCCESS tells success from failure.
	 */
	public final static int SUCCESS = 0; //没有错误
	public final static int UNKNOWN_ERROR = -100; //未知错误
	public final static int PARAMETER_ERROR = -140; //参数错误
	/**
	 * -120 is declared after -140, and -180 after -200; the negative block is not in numeric order
	 * either.
	 */
	public final static int UNKNOWN_METHOD = -120; //未找到接口
	public final static int ACCESS_DENIED = -160; //没有权限
	public final static int REQUEST_PARSE_ERROR = -200; //请求消息解析失败
	public final static int SIGNATURE_ERROR = -180; //签名错误
	public final static int ILLEGAL_MULTIAPI_ASSEMBLY = -190; //验证调用重组的API
	public final static int API_UPGRADE = -220; //当前API的版本过老
	public final static int DYNAMIC_CODE_ERROR = -260; //动态密码错误
	public final static int MOBILE_NOT_REGIST = -250; //手机未注册
	public final static int UPLINK_SMS_NOT_RECEIVED = -270; //服务器没有收到上行短信
	public final static int APPID_NOT_EXIST = -280; // AppId不存在
	public final static int TOKEN_EXPIRE = -300; // Token过期
	public final static int NO_TRUSTED_DEVICE = -320; // 没有可信设备
	public final static int NO_ACTIVE_DEVICE = -340; // 没有激活的设备
	public final static int TOKEN_ERROR = -360; // Token错误
	public final static int USER_LOCKED = -370; // 用户被锁定
	public final static int UPLOAD_FILE_TOO_LARGE = -380; // 上传文件太大
	public final static int UPLOAD_FILE_NAME_ERROR = -390; // 上传文件时fileName字段有误

	/**
	 * Business codes start here. Their leading digits roughly group them: 1xxxx and 2xxxx for
	 * accounts, registration and login, 3xxxx for messages, 5xxxx for points, lottery and balance,
	 * 7xxxx for chat rooms, 8xxxx for friends, 9xxxx for the timeline, 100xxx for orders, and
	 * 200xxx and 400xxx for operations and products. The groups are interleaved in the file.
	 */
	public final static int _UEPOOL_OPERATION_FAILED_10001 = 10001; // 操作失败
	public final static int _UEPOOL_REGISTER_PHONE_NUMBER_ERROR_10003 = 10003; // 注册手机号码格式错误
	public final static int _UEPOOL_REGISTER_CAPTCHA_IS_EMPTY_10004 = 10004; // 注册验证码为空
	public final static int _UEPOOL_REGISTER_CAPTCHA_ERROR_10005 = 10005; // 验证码错误
	/**
	 * A wrong captcha has several codes: 10005 here, 20005 at login, and 20110 and 30013 further
	 * down. A caller that tests for a wrong captcha has to check each of these codes that it can
	 * receive.
	 */
	public final static int _UEPOOL_REGISTER_CAPTCHA_ERROR_20005 = 20005; // 验证码错误，20005是登录出现验证码错误
	public final static int _UEPOOL_REGISTER_PASSWORD_IS_EMPTY_10006 = 10006; // 注册密码为空
	public final static int _UEPOOL_REGISTER_ALREADY_REGISTERED_10007 = 10007; // 已经注册
	public final static int _USER_NOT_FOUND_10014 = 10014; // 用户不存在
	public final static int _USERNAME_OR_PASSWORD_ERROR_10017 = 10017; // 用户名或密码错误
	public final static int _PASSWORD_ERROR_TOO_MORE_10018 = 10018; //密码错误次数过多
	/**
	 * 10058 is declared between 10018 and 10019, so even inside one group the order of declaration
	 * says nothing about value.
	 */
	public final static int _ACCOUNT_BLOCK_10058 = 10058; //账户被停用
	public final static int _USERNAME_OR_PASSWORD_EMPTY_10019 = 10019; //帐号或密码为空
	public final static int _UEPOOL_PATIENT_LABEL_IS_EXISTS_10020 = 10020; // 打标签，标签已经存在
	public final static int _UEPOOL_PATIENT_QRCODE_ERROR_10021 = 10021; // 二维码不存在
	public final static int _UEPOOL_PATIENT_QRCODE_HAVE_SCANNDED_10022 = 10022; // 二维码已被扫描
	public final static int _UEPOOL_PATIENT_REQUEST_NOT_EXISTS_10023 = 10023; // 扫描请求不存在
	public final static int _UEPOOL_DOCTOR_NOT_EXISTS_10030 = 10030; // 从二维码获取扫描医生时取医生不存在
	public final static int _UEPOOL_SMS_SEND_FAILURE_10031 = 10031; //发送短信失败
	public final static int _UEPOOL_LOTTERY_NUMBER_50003 = 50003; // 无抽奖次数
	public final static int _UEPOOL_LOTTERY_BAD_50004 = 50004; // 手气真差
	public final static int _INTEGRAL_NOT_ENOUGH_ERROR_50012 = 50012; // 积分不足
	public final static int _NOT_FOUND_CARD_50013 = 50013; // 没有找到卡券
	public final static int _PATIENT_DEMAND_10064 = 10064;  //未找到对应需求信息

	// 手机号码已经注册
	public final static int _UEPOOL_REGISGER_CELLPHONE_ALREADY_EXISTS_20101 = 20101;
	// 用户名或者密码错误
	public final static int _UEPOOL_LOGIN_ERROR_20102 = 20102;
	// 用户不存在
	public final static int _UEPOOL_LOGIN_USER_NOT_EXISTS_20103 = 20103;
	public final static int __UEPOOL_PARAM_ERROR_20115=20115;//参数错误
	
	/**
	 * These report and confirmation codes, 100032 to 100039, share the 100xxx order range but are
	 * declared before the main order block.
	 */
	public final static int _CASE_REPORTS_HAVE_FILED_100032 = 100032; //病例报告已被填写
	public final static int _SUBMIT_REPORT_AFTER_RECEIVING_100033 = 100033; //接单后提交的报告
	public final static int _DR_SUBMIT_REPORT_AFTER_CONFIRM_100034=100034;  //医生确认后提交
	public final static int _HAVE_BEEN_REPRESENTATIONS_100038 = 100038; //已经被代表
	public final static int _PATIENTS_HAVE_BEEN_CONFIRMED_100035 =100035;  //患者代表已经被签署确认
	public final static int _DR_HAVE_BEEN_CONFIRMED_100036=100036;  //医生已经被确认
	public final static int _ORDER_NOW_UNABLE_OPERATE_100037 = 100037; // 当前订单无法进行此操作
	public final static int _DR_NOT_RECEIVE_ORDERS_REFUNDED_100039 = 100039; //未接单不能进行退款
	//订单
	public final static int _ORDER_HAS_BEEN_CANCELED_100003 = 100003; //订单已被取消
	public final static int _ORDER_CAN_NOT_BE_CANCELED_100004 = 100004; //订单无法取消
	public final static int _ORDER_ACCEPTED_100022 = 100022; //订单已经接收，不允许删除
	public final static int _HAS_BEEN_PAID_NOT_BE_REFUNDED_100025 = 100025; //已支付的不允许退款
	public final static int _ORDERS_HAVE_BEEN_REJECTED_100024 = 100024; //订单已被拒绝
	public final static int _NO_RECEIVING_ORDER_NOT_CANCELED_100026 = 100026; //未接单不允许取消
	public final static int _NO_PAY_NOT_RECEIVE_100027 = 100027; //未支付不允许接单
	public final static int _NO_PAYMENT_NO_OPERATION_100028 = 100028;  //未支付不允许操作
	public final static int _DOCTOR_RECEIVED_ORDER_TO_ALLEGE_100029 = 100029; //医生接单后需拨打电话
	public final static int _NOT_PAID_NOT_APPLY_REFUND_100030 = 100030; //未支付不允许申请退款
	public final static int _NO_AUTHORITY_PROCESSING_ORDERS_100053 = 100053;  //无权限处理订单
	public final static int _PAY_ORDER_NOT_FIND_100007 = 100007;  // 支付的订单找不到
	public final static int _SERVICE_HAS_EXPIRED_100006 = 100006; // 服务已过期
	public final static int _ORDER_AMOUNT_ERROR_100005 = 100005; //订单金额错误
	public final static int _HAVE_PURCHASED_AND_USING_SERVICE_100042 = 100042;  //已购买并且正在使用此服务
	public final static int _NO_EXCESS_INVENTORY_100012 = 100012; //服务没有多余的库存
	public final static int _THANK_YOU_FOR_YOUR_REWARD_YOURSELF_100013 = 100013; //感谢您的打赏，打赏自己的费用将返回到您的账户
	public final static int _ORDERS_HAVE_BEEN_DELETED_100014 = 100014;
	public final static int _ORDERS_NOT_DELETED_100015 = 100015;
	public final static int _WX_OPEN_ID_NOT_EXISTS_100010 = 100010;
	public final static int _SKU_NON_THE_SHELVES_100018 = 100018; //产品非上架状态
	public final static int _ORDER_NOT_EXISTS_100002 = 100002; // 订单不存在
	public final static int _UNSUPPORTED_PAYMENT_TYPE_100011 = 100011; //不支持此支付方式
	/**
	 * 100001 is the catch-all failure of the 100xxx range, just as 10001, 70001, 80001, 90001 and
	 * 200001 are the catch-all of their own ranges according to their comments.
	 */
	public final static int _GLOBAL_OPERATION_FAILURE_100001 = 100001; //全局操作失败
	public final static int _HAS_BEEN_OFF_SHELF_100043 = 100043; //商品已经下架
	public final static int _HAS_SUCCESSFUL_PAYMENT_100047 = 100047; // 该订单已支付成功，无法再支付
	public final static int _HAVE_REFUND_CAN_NOT_PAID_100048 = 100048; //退款中订单无法支付
	public final static int _ORDERS_HAVE_COMPLETED_100049 = 100049; // 订单已经完成
	public final static int _IN_A_REFUND_100045 = 100045; //退款中订单无法继续操作
	public final static int _HAVE_REFUND_SUCCESS_100044 = 100044; // 已退款成功
	public final static int _HAS_BEEN_RATED_100046 = 100046; //订单已评论不允许重复评论
	public final static int _REFUND_AMOUNT_NOT_GREATER_PAID_100052=100052;//退款金额不能大于订单支付金额
	public final static int _PAY_NOT_SUCCESS_100021 = 100021; // 支付未成功

	//通用操作 （公）
	public final static int _SKU_CURRENT_TOTAL_400008 = 400008; //当前库存已达上限
	/**
	 * The 400xxx product codes defined here are 400003, 400004, 400005, 400007, 400008 and 400009.
	 * 400001 is declared further down as the identity-operation error, and neither 400002 nor
	 * 400006 exists in this class.
	 */
	public final static int _SKU_AUDITING_400004 = 400004; //当前产品处于审核状态
	public final static int _SKU_SOLD_OUT_400005 = 400005; //当前产品已经售出无法撤销
	public final static int _SKU_GROUNDING_400003 = 400003; //产品已上架不需重复操作
	public final static int _SKU_STATUS_400007 = 400007; // 该状态无法修改产品
	public final static int _NOT_ACCEPT_400009 = 400009; //按需服务不接单
	
	/**
	 * 200002, the user-count limit, belongs to this 200xxx range but is declared well below it.
	 */
	public final static int _UEPOOL_OPERATION_FAILED_200001 = 200001; // 运营系统失败
	public final static int _UEPOOL_NOT_CONF_200009 = 200009; // 未配置离线时间
	public final static int _UEPOOL_NOT_TIME_200010 = 200010; // 当前时间无法上班
	
	public final static int _UEPOOL_DYNAMIC_CONTENT_IS_EMPTY_10011 = 10011; //初始化动态内容时为空
	public final static int _UEPOOL_DYNAMIC_PARENT_ID_NOT_EXISTS_10012 = 10012;//初始化动态内容时父Id不存在
	public final static int _UEPOOL_ISFRIEND_10057 = 10057; //你不是我的好友
	public final static int _UEPOOL_PUBLICNO_10063 = 10063;  //该阿姨已停止接单
	
	// 代人扫码异常类型
	public final static int _UEPOOL_PATIENT_REQUEST_STATUS_ERROR_20114 = 20114; // 获取代人扫码请求状态出错
	/**
	 * 10027 belongs to the same scan-for-someone-else flow as 20114 and 20116, even though it sits
	 * in the 1xxxx range.
	 */
	public final static int _UEPOOL_PATIENT_REQUEST_BELONG_TO_SOMEONE_10027 = 10027; // 代人扫码请求已分配给其他人
	public final static int _UEPOOL_PATIENT_ORIGIN_PASSWORD_ERROR_20116 = 20116; // 修改密码时原密码错误
	
	//动态密码异常类型
	public final static int _UEPOOL_DEVICE_TOKEN_ERROR_20118 = 20118; // deviceToken没有找到
	public final static int _UEPOOL_REGISGER_ERRORY_20199 = 20199; //注册失败

	public final static int _UEPOOL_REGISGER_PARAM_EMPTY_20100 = 20100; //注册参数为空
	
	public final static int _UEPOOL_PATIENT_INFO_NOT_FOUND_20113 = 20113;
	
	public final static int _UEPOOL_LOGIN_CODE_ERROR_20110 = 20110; //验证码错误
	public final static int _UEP_LOGIN_CODE_ERROR_20120 = 20120;
	public final static int _UEPOOL_USERINFO_NOTFOUND_20111 = 20111;
	
	// 未使用推荐码就去存疑
	public final static int _UEPOOL_NOT_FOUND_RECOMMEND_ERROR_20117 = 20117;
	
	//用户数量超出限制
	public final static int _UEPOOL_USER_COUNT_BEYOND_200002 = 200002;
	
	//充值失败
	public final static int _CHARGE_SESSION_ORDER_INFO_NOT_FOUND_70034 = 70034;
	
	/**
	 * 20119 is declared beside the chat-room codes but lies in the 2xxxx range.
	 */
	public final static int _DEMAND_REPEAT_SUBMIT_20119 = 20119; //不能重复发布需求消息
	
	//聊天室相关
	public final static int _SESSION_OPERATION_FAILED_70001 = 70001; // 聊天室操作失败
	public final static int _MESSAGE_SEND_FAILURE_70002 = 70002; // 消息发送失败
	public final static int _SESSION_CONTENT_IS_EMPTY_70003 = 70003; // 内容为空
	public final static int _SESSION_USER_EXISTS_70004 = 70004; // 已添加某用户
	public final static int _SESSION_USER_NOT_EXISTS_70005 = 70005; // 用户不存在
	public final static int _SESSION_NOT_EXISTS_70006 = 70006; // session不存在
	/**
	 * 30001 is the general message code. The other 3xxxx message codes, 30004, 30012 and 30013,
	 * are mixed into this 7xxxx chat block.
	 */
	public final static int _MESSAGE_OPERATION_FAILED_30001 = 30001; // 消息通用相关
	public final static int _SESSION_NOT_PERMISSION_CREATE_70009 = 70009; // 无聊天室权限
	public final static int _SESSION_CORRELATION_PATIENTS_IS_EMPTY_70010 = 70010; // 关联的会员不能为空
	public final static int _SESSION_CREATESESSION_USER_EMPTY_70011 = 70011; // 用户数不对
	public final static int _SESSION_RELATION_DOCTORID_EMPTY_70012 = 70012; // 供应商ID不能为空
	public final static int _SESSION_RELATION_PATIENTID_EMPTY_70013 = 70013;  //需求ID不能为空
	public final static int _SESSION_CAN_NOT_RELATION_PATIENT_70017 = 70017; // 只能关联到患者或阿姨
	public final static int _SESSION_USERS_EMPTY_70016 = 70016; // session中没有用户信息
	public final static int _SESSION_YOU_DONT_BELONG_CANNOT_ADD_70019 = 70019; // 您不属此session，故无法加人
	public final static int _SESSION_THIS_OPERATION_IS_NOT_SUPPORTED_70021 = 70021; // 此操作不支持
	public final static int _SESSION_GET_SKU_INFO_FAILED_70029 = 70029; 
	public final static int _SESSION_NOT_FRIEND_RELATIONSHIP_70025 = 70025; //会员和供应商不存在好友关系
	
	public final static int _CHARGE_SESSION_ALREADY_COMPLETED_70031 = 70031; 
	public final static int _SESSION_NOT_PAY_70030 = 70030; //聊天必须付费
	public final static int _MESSAGE_PHONENUMBER_INVALID_30004 = 30004; //电话号码不合法
	public final static int _CHARGE_SESSION_ALREADY_REFUND_70032 = 70032; 
	public final static int _CHARGE_SESSION_FREE_SERVICE_NOT_REFUND_70033 = 70033; 
	public final static int _MESSAGE_SMS_HAND_BEEN_SENT_30012 = 30012; //短信不能重复发送
	public final static int _MESSAGE_VERIFICATION_CODE_ERROR_30013 = 30013; //验证码错误
	
	//timeline时间轴相关
	public final static int _TIMELINE_OPERATION_FAILED_90001 = 90001; //时间轴通用错误
	/**
	 * The timeline codes form an unbroken run from 90001 to 90018, though 90013 is declared after
	 * 90015.
	 */
	public final static int _TIMELINE_PRIMARY_KEY_NOT_EXIST_90002 = 90002; //时间轴主键不存在
	public final static int _TIMELINE_LOGIC_ID_NOT_EXIST_90003 = 90003; //时间轴逻辑ID不存在
	public final static int _TIMELINE_PARAMETER_ERROR_90004 = 90004;  //时间轴参数错误
	public final static int _TIMELINE_RECORD_NOT_EXIST_90005 = 90005; // 查询记录不存在
	public final static int _TIMELINE_WITHOUT_PERMISSION_90006 = 90006; //无权限操作时间轴
	public final static int _TIMELINE_NOT_FOUND_TEMPLATE_90007 = 90007; //没有找到用户对应的模板
	public final static int _TIMELINE_EMPTY_TEMPLATE_ANSWER_90008 = 90008; //模板问题内容为空
	public final static int _TIMELINE_TEMPLATE_ILLEGAL_SUBMISSION_90009 = 90009; //模板内容不合法
	public final static int _TIMELINE_QUESTIONNAIRE_FINISHED_90010 = 90010; //问卷已完成
	public final static int _TIMELINE_FOLLOW_UP_NOT_EXISTS_90011 = 90011; // 无跟踪表
	public final static int _TIMELINE_PLEASE_SET_FIRST_TIME_90012 = 90012; // 请设置第一个任务预产期
	
	public final static int _TIMELINE_FOLLOW_UP_NOT_RELATED_90014 = 90014; //你没有关联到该时间轴
	public final static int _TIMELINE_FOLLOW_UP_NOT_CONFIRM_90015 = 90015; // 你没有确认该任务
	public final static int _TIMELINE_FOLLOW_UP_TASK_NOT_EXISTS_90013 = 90013; //没有跟踪表任务
	public final static int _TIMELINE_FOLLOW_UP_NOT_STARTED_90016 = 90016; //该时间轴任务尚未开始
	public final static int _TIMELINE_FOLLOW_UP_TASK_CONFIRMED_90017 = 90017; // 该时间轴任务已经确认
	public final static int  _TIMELINE_FOLLOW_UP_ON_GOING_TASK_90018 = 90018; //该跟踪表任务尚未结束
	
	//friend接口
	public final static int _FRIEND_OPERATION_FAILED_80001 = 80001; //friend通用操作错误
	/**
	 * The friend codes are 80001, 80003, 80004, 80005, 80008, 80009 and 80011 to 80014; the gaps
	 * at 80002, 80006, 80007 and 80010 are not defined.
	 */
	public final static int _FRIEND_USER_NOT_EXISTS_80003 = 80003; //用户不存在flag
	public final static int _FRIEND_REPETITIVE_OPERATION_80004 = 80004; // 重复操作
	public final static int _FRIEND_GROUP_NAME_EXIST_80005 = 80005; // 重复分组名
	public final static int _FRIEND_EXISTS_RELATIONSHIP_80008 = 80008; // 已经存在好友关系，不能重复添加
	public final static int _FRIEND_CANNOT_ADD_THEMSELVES_AS_FRIEND_80009 = 80009; //不能添加自己为好友
	public final static int _FRIEND_GROUP_NOT_EXISTS_80011 = 80011; //不存在此分组
	public final static int _FRIEND_NOT_PERMISSION_OPERATE_80012 = 80012; // 您不是该组创建者，无法删除
	public final static int _FRIEND_CREATOR_CANNOT_QUIT_80013 = 80013; //创建者不能退组
	public final static int _FRIEND_OPERATION_IS_NOT_SUPPORTED_80014 = 80014; //不支持此操作
	
	/**
	 * 29999 is the highest value in the 2xxxx range and stands for a general business-system error
	 * rather than for a single case.
	 */
	public final static int _UEPOOL_PATIENT_SYSTEM_ERROR_29999 = 29999; //业务系统错误

	//用户中心相关
	public final static int _UEPOOL_IS_NOT_FRIEND_10062 = 10062; // 您没有此用户的好友信息，操作失败
	public final static int _ACCOUNT_STOP_USE_10059 = 10059; //账户停用
	public final static int _PASSWORD_ERROR_50011 = 50011; // 交易密码错误
	public final static int _UPLOAD_ID_CARD_50007 = 50007; // 身份照上传失败
	/**
	 * License and level review each have two codes in different ranges, 10065 with 50005 and 10066
	 * with 50006. This class does not say which one a response carries, so a check may need to
	 * test both.
	 */
	public final static int _DOCTOR_LICENSE_AUDIT_10065 = 10065; 
	public final static int _DOCTOR_LICENSE_AUDIT_50005 = 50005;
	public final static int _DOCTOR_LEVEL_AUDIT_10066 = 10066;
	public final static int _DOCTOR_LEVEL_AUDIT_50006 = 50006;
	public final static int _UEPOOL_INTEGRAL_ERROR_10061 = 10061; //积分错误
	public final static int _SAME_PASSWORD_ERROR_10052 = 10052; //与原密码相同 
	public final static int _PASSWORD_ERROR_10053 = 10053; //被赠与人密码错误 
	public final static int _UEPOOL_DEVICETOKEN_PARSE_ERROR_10060 = 10060; //deviceToken解析错误
	public final static int _HERF_LINK_FAILURE_10068 = 10068;// href 链接失败
	//极光
	public final static int _UEPOOL_OPERATION_FAILED_300001 = 300001; //极光接口失败
	
	//流程
	public final static int _UEPOOL_OPERATION_FAILED_20001 = 20001; //流程执行错误
	
	//身份相关
	public final static int _UEPOOL_OPERATION_FAILED_400001 = 400001; //身份操作相关的错误
	
	//余额相关
	public final static int _UEPOOL_OPERATION_FAILED_50001 = 50001; //账户余额金额错误
	
	//订单
	public final static int _UEPOOL_OPERATION_FAILED_60001 = 60001; //订单相关的错误
    
    /**
     * The red-packet codes cover 100055, 100056 and 100058 to 100060; 100057 is not defined.
     */
    public final static int _RED_PACKET_ALREADY_USED_100055 = 100055;
    
    public final static int _RED_PACKET_FROZEN_100056 = 100056;
    
    public final static int _RED_PACKET_EXPIRED_100058 = 100058;
    
    public final static int _RED_PACKET_FEE_ERROR_100059 = 100059;
    
    public final static int _RED_PACKET_CAN_BE_USED_100060 = 100060;

    public final static int _FAILED_APPLY_REFUND_100051 = 100051; //申请退款失败
    
    public final static int _ORDER_BEING_PROC_TRY_AGAIN_100050 = 100050; //稍候再试订单处理中
    
    /**
     * 100023 sits in the order range between 100022 and 100024 but is declared last.
     */
    public final static int _ACCEPTED_BY_OTHER_DOCTORS_100023 = 100023; //已经被其他阿姨接受

}
