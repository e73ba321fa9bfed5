/*
 * Holds two kinds of public static strings: server endpoint addresses, and fixed key names such as
 * those for printers, user and organisation ids, and location. Each endpoint is built when the
 * class initializes by joining host, then BaseUrl, with a controller/action path. Every endpoint
 * therefore depends on the udao.host system property as it stands at that moment. The key strings
 * from the printer entries down never touch host. There are no methods: callers read the fields
 * directly, and since none of them is final, any of them can be reassigned at runtime.
 */
package com.example.udaowuliu.utiles;

/**
 * Every field is a mutable static, not a compile-time constant, so other classes read its current
 * value rather than an inlined copy. Java runs these initializers in the order written, which is
 * why host comes before BaseUrl and BaseUrl comes before every endpoint. Moving a derived field
 * above its source is an illegal forward reference and will not compile. Reassigning host or
 * BaseUrl later does not rebuild the endpoint strings already concatenated from them.
 */
public class MyUrl {
    /**
     * 服务器地址；系统属性 udao.host 可指向别的服务器（如 stubs/server）
     */
    public static String host = System.getProperty("udao.host", "https://www.freight.example/");

    /**
     * host is joined with no separator added, so a value passed through udao.host must end in a
     * slash. For example, a host of srv would give srvpublic/index.php/api/, and every endpoint
     * below would inherit that broken prefix.
     */
    public static String BaseUrl = host + "public/index.php/api/";


    /**
     * Same prefix rule as BaseUrl, but one level shallower: paths appended here land under public/
     * rather than under the index.php/api/ entry point.
     */
    public static String fileBaseUrl = host + "public/";

    /**
     * Unlike fileBaseUrl, this is host itself, so paths appended to it start at the server root;
     * the two prefixes differ only by the public/ segment.
     */
    public static String fileBaseUrl1 = host;
    /**
     * 保险公司接口地址（电子保单）；udao.host 同样把它指向别的服务器
     */
    public static String insureHost = System.getProperty("udao.host", "https://api.insure-gateway.example/");
    /**
     * 登录
     */
    public static String Login = BaseUrl + "user/login";
    /**
     * 获取验证码
     */
    public static String getCode = BaseUrl + "sms/send";
    /**
     * 重置密码
     */
    public static String resetPwd = BaseUrl + "user/resetpwd";
    /**
     * 修改密码
     */
    public static String xgmm = BaseUrl + "user/xgmm";

    /**
     * 上传图片视频
     */
    public static String upFiles = BaseUrl + "file/imgupload";
    /**
     * 上传多张图片
     */
    public static String upFiles1 = BaseUrl + "file/imguploadall";

    /**
     * 版本控制
     */
    public static String banBen = BaseUrl + "user/bbkz";
    /**
     * 注册
     */
    public static String Register = BaseUrl + "user/register";

    /**
     * Like every endpoint here, this is fixed when MyUrl first initializes. Code that wants
     * another server through udao.host must set the property before the class is first touched;
     * otherwise this still names the default server.
     */
    public static String main = BaseUrl + "waybill/instrument";
    /**
     * 资料
     */
    public static String ziDian = BaseUrl + "describe/index";
    /**
     * 路运
     */
    public static String luYou = BaseUrl + "route/getroutebynet";
    /**
     * 网点
     */
    public static String wangDian = BaseUrl + "route/getnetids1";
    /**
     * 通讯录
     */
    public static String tongXunLu = BaseUrl + "contact/index1";
    /**
     * 通讯录删除
     */
    public static String delcontact = BaseUrl + "contact/delcontact";
    /**
     * 运单
     */
    public static String yunDan = BaseUrl + "waybill/edit";
    /**
     * 获取运单号
     */
    public static String getWayBillNumber = BaseUrl + "waybill/getwaybillnumber";
    /**
     * 费用计算
     */
    public static String feiYong = BaseUrl + "programme/calculation";
    /**
     * 平台运费
     */
    public static String pingTaiFei = BaseUrl + "programme/platform_list";
    /**
     * 运单发货统计
     */
    public static String faHuoTongJi = BaseUrl + "waybill/app_shtj";
    /**
     * 获取所有的起始机构
     */
    public static String qiShiJiGou = BaseUrl + "trains/routing_list";
    /**
     * 机构详情
     */
    public static String jiGouXiangQing = BaseUrl + "mechanism/details";
    /**
     * 加盟会员运单列表
     */
    public static String yunDanList = BaseUrl + "waybill/index";
    /**
     * Distinct from yunDanList above: same waybill controller, different action. Nothing in this
     * class ties the two together, so changing one leaves the other as it was.
     */
    public static String yunDanListNew = BaseUrl + "waybill/waybill_lists";

    /**
     * 运单跟踪
     */
    public static String yunDanGenZong = BaseUrl + "waybilltracking/index";
    /**
     * 生成车次
     */
    public static String makeRand = BaseUrl + "trains/makeRand";
    /**
     * 通讯录添加车次
     */
    public static String trainsAdd = BaseUrl + "trains/add";

    /**
     * 车次转发到通讯录列表（首页通讯录接口）
     */
    public static String contactclxxIndex = BaseUrl + "contactclxx/index";

    /**
     * 获取本级机构信息
     */
    public static String cccllxjg = BaseUrl + "trains/cccllxjg";
    /**
     * 默认请选择机构下线
     */
    public static String dqjglyxs = BaseUrl + "trains/dqjglyxs";

    /**
     * 通讯录车次发单机构列表
     */
    public static String tjccddjglb = BaseUrl + "trains/tjccddjglb";

    /**
     * 递归下级机构
     */
    public static String get_below_jg = BaseUrl + "trains/get_below_jg";
    /**
     * 通讯录推送车次列表
     */
    public static String trainsList = BaseUrl + "trains/list";

    /**
     * 车次详情
     */
    public static String trainsDetails = BaseUrl + "trains/details_for_app";
    /**
     * 装车
     */
    public static String trainsLoading = BaseUrl + "trains/loading";
    /**
     * 删除车次
     */
    public static String deleteTrains = BaseUrl + "trains/delete";
    /**
     * 取消发车
     */
    public static String canceldeparture = BaseUrl + "trains/canceldeparture";
    /**
     * 发车
     */
    public static String startTrains = BaseUrl + "trains/start";
    /**
     * 到站
     */
    public static String arriveTrains = BaseUrl + "trains/arrive";
    /**
     * These trains entries have no doc comments, but each is still BaseUrl plus a lowercase
     * trains/ action, in the same shape as the documented ones above.
     */
    public static String replenishment = BaseUrl + "trains/replenishment";
    /**
     * Its own trains action; it shares only the controller prefix with replenishment above.
     */
    public static String buzhuang_list = BaseUrl + "trains/buzhuang_list";
    /**
     * Also under trains/; the action string is appended exactly as spelled, so the server must
     * expose trains/lxjgppwd with this case.
     */
    public static String lxjgppwd = BaseUrl + "trains/lxjgppwd";
    /**
     * This one goes to the route controller even though it sits among trains entries. Compare
     * getrouteinfo further down, which spells the controller Route with a capital R, so the two
     * paths differ in case as well as in action.
     */
    public static String getinfo = BaseUrl + "route/getinfo";
    /**
     * 车次装货运单列表
     */
    public static String waybill_list = BaseUrl + "trains/waybill_list";
    /**
     * 车次装货运单卸车按钮
     */

    public static String signreceiving = BaseUrl + "waybill/signreceiving";

    /**
     * 通过运单号获取对应的运单信息-单列表
     */
    public static String getBywaynumberinfo = BaseUrl + "waybill/getBywaynumberinfo";
    /**
     * 结算跟踪签收列表
     */
    public static String jsgzjl = BaseUrl + "waybill/app_ztlb";
    /**
     * 我的
     */
    public static String userinfo = BaseUrl + "user/userinfo";
    /**
     * 卸货到店
     */
    public static String modify = BaseUrl + "trains/modify";
    /**
     * 修改通讯录
     */

    public static String editContact = BaseUrl + "contact/edit";
    /**
     * 扫描共享运单小件员
     */

    public static String scanPackage = BaseUrl + "trains/scanPackage";
    /**
     * 公告列表
     */

    public static String yg_list = BaseUrl + "news/yg_list";
    /**
     * 已公告完成界面
     */
    public static String ygjs_app = BaseUrl + "news/ygjs_app";
    /**
     * 货品记录
     */
    public static String waybill_stock = BaseUrl + "waybill/waybill_stock";

    /**
     * 已经发货出库(待配送，已代配送，判断 i )
     */
    public static String fhck = BaseUrl + "waybill/waybill_fhck";

    /**
     * 独立机构给直属下级机构发单
     */
    public static String dqjgjxsjg = BaseUrl + "trains/dqjgjxsjg";

    /**
     * 直属机构给独立下级机构发单
     */
    public static String zdjgjxsjg = BaseUrl + "trains/zdjgjxsjg";
    /**
     * 配货确定
     */
    public static String waybilldeliver_edit = BaseUrl + "waybilldeliver/edit";


    /**
     * 已配货运单列表（通讯录联系人列表）
     */

    public static String contactpsyxx = BaseUrl + "contactpsyxx/index";
    /**
     * 有配送调货人员（通讯录）
     */

    public static String contactwzth = BaseUrl + "contactwzth/index";
    /**
     * 已配货我发出运单列表
     */
    public static String waybilldeliver_index1 = BaseUrl + "waybilldeliver/index1";

    /**
     * 运单详情（配送界面 跟 调货界面签收详情）
     */

    public static String waybill_ps_xq = BaseUrl + "waybill/ps_xq";

    /**
     * 配送员点击签收按钮
     */
    public static String pssignreceiving = BaseUrl + "waybill/pssignreceiving";
    /**
     * 调货员 扫描出库
     */
    public static String outbound = BaseUrl + "waybilldeliver/outbound";

    /**
     * 调货员点击签收按钮
     */

    public static String wzsignreceiving = BaseUrl + "waybill/wzsignreceiving";
    /**
     * 对话统计
     */
    public static String dhtj_list = BaseUrl + "news/dhtj_list";
    /**
     * 运单中心上传附件
     */

    public static String ydupload = BaseUrl + "waybill/ydupload";
    /**
     * 车次详情 回单上传
     */

    public static String ccupload = BaseUrl + "trains/ccupload";

    /**
     * 货运到货记录列表
     */

    public static String hy_lists = BaseUrl + "waybill/hy_lists";
    /**
     * 网络货运联系人列表
     */
    public static String onlineOrder = BaseUrl + "waybill/onlineOrder";

    /**
     * 通讯录上传签收的货物
     */

    public static String shwz = BaseUrl + "waybill/shwz";


    //***************网络货运抢运**********************

    /**
     * 网络发布货源
     */
    public static String fbhy = BaseUrl + "waybill/waybill_fbhy";
    /**
     * 多点物流承运商列表
     */

    public static String zdwlclb = BaseUrl + "zxzc/zdwlclb";
    /**
     * 发布货源统计
     */

    public static String fbcytj = BaseUrl + "zxzc/fbcytj";
    /**
     * Shares the zxzc controller with fbcytj above and fbhyjlxq below. Its detail counterpart
     * fbhyjlxq differs only by the trailing xq on the action.
     */
    public static String fbhyjl = BaseUrl + "zxzc/fbhyjl";
    /**
     * 物流发布货源线详情
     */
    public static String fbhyjlxq = BaseUrl + "zxzc/fbhyjlxq";
    /**
     * 多点物流-确认承接
     */
    public static String waybill_skqs = BaseUrl + "waybill/waybill_skqs";
    /**
     * 配送中 扫描确认签收
     */
    public static String psqsjs = BaseUrl + "waybill/psqsjs";
    /**
     * 调货中 扫描确认签收
     */
    public static String wzqsjs = BaseUrl + "waybill/wzqsjs";
    /**
     * 当前机构自动获取
     */
    public static String network_index1 = BaseUrl + "network/index1";

    /**
     * 报警类别列表
     */
    public static String bjlb = BaseUrl + "vehicle/bjlb";
    /**
     * 我的报警
     */
    public static String wdbj = BaseUrl + "vehicle/wdbj";
    /**
     * 我的报警上传
     */
    public static String wdbjsc = BaseUrl + "vehicle/wdbjsc";
    /**
     * 运单异常区快递公司列表（通讯录）
     */
    public static String waybillanomaly_edit = BaseUrl + "waybillanomaly/edit";
    /**
     * 运单异常区页面
     */
    public static String waybillanomaly_index = BaseUrl + "waybillanomaly/index";

    /**
     * 快递公司银行卡列表
     */
    public static String bank_lists = BaseUrl + "vehicle/bank_lists";
    /**
     * 添加银行卡
     */
    public static String bank_add = BaseUrl + "vehicle/bank_add";
    /**
     * 编辑快递公司
     */
    public static String bank_edit = BaseUrl + "vehicle/bank_edit";
    /**
     * 删除银行卡
     */
    public static String bank_delete = BaseUrl + "vehicle/bank_delete";
    /**
     * 设置当前银行卡为默认银行卡
     */
    public static String setingDefault = BaseUrl + "vehicle/setingDefault";
    /**
     * 获取账户余额
     */
    public static String hqzhye = BaseUrl + "user/hqzhye";

    /**
     * 充值记录列表
     */
    public static String czjl = BaseUrl + "user/czjl";
    /**
     * 快递公司返利
     */
    public static String getSystemCost = BaseUrl + "user/getSystemCost";
    /**
     * 快递公司提现
     */
    public static String tx = BaseUrl + "user/tx";

    /**
     * 提现记录
     */
    public static String txjl = BaseUrl + "user/txjl";
    /**
     * 获取支付宝支付参数
     */
    public static String zfb = BaseUrl + "zfb/pay";
    /**
     * 货运运单-未完全到货
     */
    public static String hywz_lists = BaseUrl + "waybill/hywz_lists";
    /**
     * 货运调单列表
     */
    public static String hyzd_lists = BaseUrl + "waybill/hyzd_lists";
    /**
     * 网络承运商去认证
     */
    public static String wlcwzqx = BaseUrl + "Vehicle/wlcwzqx";
    /**
     * 货运调单撤销请求
     */
    public static String hyzd_qx = BaseUrl + "waybill/hyzd_qx";
    /**
     * 交规电子记录卡
     */
    public static String dhjgdzjl = BaseUrl + "waybill/dhjgdzjl";
    /**
     * 单个司机电子接规详情
     */
    public static String dhjgdzjl_xq = BaseUrl + "waybill/dhjgdzjl_xq";
    /**
     * 报警类型列表
     */
    public static String bjly_lists1 = BaseUrl + "vehicle/bjly_lists1";
    /**
     * 物流前台-发布货源列表
     */
    public static String fbhy_lists = BaseUrl + "zxzc/fbhy_lists";
    /**
     * 物流前台-询车撤销请求
     */
    public static String zxcjqx = BaseUrl + "zxzc/zxcjqx";
    /**
     * 多点承运商修改请求
     */
    public static String zxyjxg = BaseUrl + "zxzc/zxyjxg";
    /**
     * 发布货源撤销请求
     */
    public static String fbhyqx = BaseUrl + "zxzc/fbhyqx";
    /**
     * 多点物流主动确认承接
     */
    public static String zxzcqr = BaseUrl + "zxzc/zxzcqr";
    /**
     * 他我询车列表
     */
    public static String zxxc_lists = BaseUrl + "zxzc/zxxc_lists";
    /**
     * 多点物流复制发布货源线并修改后确定发布
     */
    public static String fbhy_xg = BaseUrl + "zxzc/fbhy_xg";
    /**
     * 多点物流承运商确认承接
     */
    public static String zxxcqr = BaseUrl + "zxzc/zxxcqr";
    /**
     * 物流中心多点物流取消承接
     */
    public static String zxxcqx = BaseUrl + "zxzc/zxxcqx";
    /**
     * 多点物流切实承运商列表
     */
    public static String zxhyqs_lists = BaseUrl + "zxzc/zxhyqs_lists";
    /**
     * 多点物流承运商切实承运
     */
    public static String zxhyqs = BaseUrl + "zxzc/zxhyqs";
    /**
     * 物流类型：short_distance 配送
     */
    public static String short_distance = BaseUrl + "zxzc/short_distance";
    /**
     * 物流类型：distribution配送
     */
    public static String distribution = BaseUrl + "zxzc/distribution";
    /**
     * 物流类型：short_barge
     */
    public static String short_barge = BaseUrl + "zxzc/short_barge";
    /**
     * 发布货源起始点
     */
    public static String fbzx_lists = BaseUrl + "zxzc/fbzx_lists";
    /**
     * 多点物流承接确认
     */
    public static String zxcqrcj = BaseUrl + "zxzc/zxcqrcj";
    /**
     * 货源竞单列表
     */
    public static String hyjd_lists = BaseUrl + "zxzc/hyjd_lists";
    /**
     * 多点物流取消承接确认
     */
    public static String zxcqrcjqx = BaseUrl + "zxzc/zxcqrcjqx";
    /**
     * 多点物流确认货源成功
     */
    public static String zxqrsh = BaseUrl + "zxzc/zxqrsh";
    /**
     * 网络承运商抢运货源线详情ccui框架
     */
    public static String trains_detail = BaseUrl + "vehicle/trains_detail";
    /**
     * 多点物流选择竞单物流
     */
    public static String hyjdxc = BaseUrl + "zxzc/hyjdxc";
    /**
     * 网络类型列表
     */
    public static String nework_lists = BaseUrl + "vehicle/nework_lists";
    /**
     * 网络承运商名称列表
     */
    public static String wlmc_lists = BaseUrl + "vehicle/wlmc_lists";
    /**
     * 多点物流选择竞单物流支付
     */
    public static String ccsfjglb = BaseUrl + "trains/ccsfjglb";
    /**
     * 通讯录发送车次列表
     */
    public static String tjccsfjglb = BaseUrl + "trains/tjccsfjglb";

    /**
     * 独立车次终点站发车明细
     */
    public static String waybill_list1 = BaseUrl + "trains/waybill_list1";
    /**
     * 发布承运商比价
     */
    public static String fbcyjs = BaseUrl + "zxzc/fbcyjs";
    /**
     * 发布承运商比价批量提交
     */
    public static String fbcytjpl = BaseUrl + "zxzc/fbcytjpl";

    /**
     * 独立车次转当前机构
     */
    public static String appccbb = BaseUrl + "trains/appccbb";

    /**
     * 自动从派发地获取到对应物流地址
     */
    public static String dqjwd = BaseUrl + "waybill/dqjwd";

    /**
     * An undocumented waybill action. It is appended to BaseUrl verbatim, so the request reaches
     * waybill/waybill_qs with exactly this spelling and lowercase controller.
     */
    public static String waybill_qs = BaseUrl + "waybill/waybill_qs";
    /**
     * 是否是体验
     */
    public static String shiyong = BaseUrl + "commonapi/add_test";
    /**
     * 获取机构广告
     */
    public static String get_jg_adv = BaseUrl + "mechanism/get_jg_adv";

    /**
     * 获取PC扫码推荐的手机号码的列表
     */
    public static String show_recommend_list = BaseUrl + "commonapi/show_recommend_list";
    /**
     * 车辆列表
     */
    public static String retention_list = BaseUrl + "retention/list";
    /**
     * 添加滞留申请
     */
    public static String add_apply = BaseUrl + "retention/add_apply";
    /**
     * 运单离开列表
     */
    public static String leave_list = BaseUrl + "retention/leave_list";
    /**
     * 滞留运单详情
     */
    public static String leave_detail = BaseUrl + "retention/leave_detail";
    /**
     * 发送通知列表
     */
    public static String send_notice_list = BaseUrl + "commonapi/send_notice_list";
    /**
     * 发送短信
     */
    public static String send_shdx = BaseUrl + "commonapi/send_shdx";
    /**
     * 获取路线信息
     */
    public static String getrouteinfo = BaseUrl + "Route/getrouteinfo";

    /**
     * 详情
     */
    public static String newdetails = BaseUrl + "Mechanism/newdetails";

    /**
     * 开单审核
     */
    public static String waybillapplyEdit = BaseUrl + "waybillapply/edit";

    /**
     * 代发送短信列表
     */
    public static String sms_log = BaseUrl + "log/sms_log";

    /**
     * 短信单价
     */
    public static String get_sms_price = BaseUrl + "log/get_sms_price";

    /**
     * 快件安全检查统计
     */

    public static String news_lr_tj = BaseUrl + "news/lr_tj";
    /**
     * 根据机构和超期间查询所有的未开始 送件记录
     */

    public static String news_jgjs_jglb = BaseUrl + "news/jgjs_jglb";
    /**
     * 车次装车扫码
     */

    public static String trains_qrzc = BaseUrl + "trains/qrzc";

    /**
     * 送件记录-开始
     */

    public static String news_jg_js = BaseUrl + "news/jg_js";
    /**
     * 根据机构搜索所有送记录列表
     */

    public static String news_jgjsjg_list = BaseUrl + "news/jgjsjg_list";

    /**
     * 送件记录添加
     */

    public static String news_add_jsjl = BaseUrl + "news/add_jsjl";
    /**
     * 根据机构和超期间查询所有的未完成送件记录
     */

    public static String news_js_hx = BaseUrl + "news/js_hx";
    /**
     * 获取送件记录详情
     */

    public static String news_getJgjsDetail = BaseUrl + "news/getJgjsDetail";
    /**
     * 获取开单审核列表
     */

    public static String waybillapply_index = BaseUrl + "waybillapply/index";
    /**
     * 运单审核
     */

    public static String waybillapply_check = BaseUrl + "waybillapply/check";
    /**
     * 发布货运添加发布上游
     */

    public static String waybill_fbhywzfxg = BaseUrl + "waybill/fbhywzfxg";

    /**
     * 根据机构获取到下级的所有机构
     */

    public static String getAllBelowMecIds = BaseUrl + "mechanism/getAllBelowMecIds";
    /**
     * 网络货运核销
     */

    public static String getOnlineWabillData = BaseUrl + "onlinewaybill/getOnlineWabillData";

    /**
     * 网络货运运单扫码核销
     */

    public static String onlinewaybill_clerkOrdering = BaseUrl + "onlinewaybill/clerkOrdering";

    /**
     * 多点物流承运商列表
     */

    public static String zdwlgs_lists = BaseUrl + "zxzc/zdwlgs_lists";
    /**
     * 多点物流扫码
     */

    public static String zx_clerkOrdering = BaseUrl + "onlinewaybill/zx_clerkOrdering";

    /**
     * 多点物流（派送、调货）接电和中转的接单列表
     */

    public static String jgdzjs_lists = BaseUrl + "news/jgdzjs_lists";
    /**
     * 机构电子计数记录
     */

    public static String jgdzjs_jl = BaseUrl + "news/jgdzjs_jl";

    /**
     * 机构电子计数系统（接电 ）
     */
    public static String jgdz_add = BaseUrl + "news/jgdz_add";

    /**
     * 交规电子计数核销
     */
    public static String jgjs_hx = BaseUrl + "news/jgjs_hx";

    /**
     * 多点物流我承运详细
     */
    public static String jgdzxq = BaseUrl + "news/jgdzxq";
    /**
     * 接单结算列表
     */
    public static String wlsj_list = BaseUrl + "vehicle/wlsj_list";
    /**
     * 获取物流派发记录详情
     */
    public static String wlcfbhyjlxq = BaseUrl + "zxzc/wlcfbhyjlxq";
    /**
     * 获取独立车次信息
     */
    public static String wlczxjdxq = BaseUrl + "vehicle/wlczxjdxq";
    /**
     * 获取物流手机号，取消接单
     */
    public static String zxqxjd = BaseUrl + "zxzc/zxqxjd";
    /**
     * 多点物流，取消自建车辆，撤销该条运单
     */
    public static String zxqxzc = BaseUrl + "zxzc/zxqxzc";

    /*****************************************保险功能****************************************************/
    /**
     * 获取保险地区列表
     */
    public static String getBxdq = BaseUrl + "Commonapi/getBxdq";
    /**
     * 保险接口
     */
    public static String baoXian = BaseUrl + "Pingan/tbSend";
    /**
     * 保险功能-查询列表
     */
    public static String baoXianXiangQing = BaseUrl + "Pingan/bdInfo";


    /*****************************************其他网页添加等各自的地址****************************************************/
    public static String base64Img = BaseUrl + "common/base64Img";


    /**
     * 标签打印机蓝牙地址
     */
    public static String biaoQianAddress = "label_printer_address";
    /**
     * Pairs with biaoQianAddress: the label printer has one key for its address and a separate one
     * for its name. The two values must stay distinct, or whatever is kept under them would
     * collide.
     */
    public static String biaoQianName = "label_printer_name";
    /**
     * 小票打印机蓝牙地址
     */
    public static String xiaoPiaoAddress = "small_ticket_printer_address";
    /**
     * Same address/name split as the label printer, but with small_ticket_ values in place of
     * label_. That different prefix is all that keeps the two printers' keys apart.
     */
    public static String xiaoPiaoName = "small_ticket_printer_name";
    /**
     * 小票还是标签打印机
     */
    public static String printerType = "printerType";

    /**
     * 打印多选项设置
     */
    public static String labelNumType = "label_num_type";
    /**
     * Sibling of labelNumType under the same print-options heading; the three label_num_ keys
     * differ only in their last word.
     */
    public static String labelNumOut = "label_num_out";
    /**
     * Like its two siblings, the value is snake_case while the field name is camelCase, so search
     * for the value string, not the field name, when tracing where raw text is used.
     */
    public static String labelNumPrint = "label_num_print";
    /**
     * 纸张的宽高
     */
    public static String paperType = "paperType";
    /**
     * 物流名称
     */
    public static String wuLiuName = "wuLiuName";
    /**
     * 物流码号
     */
    public static String wuLiuCode = "wuLiuCode";
    /**
     * 物流电话
     */
    public static String wuLiuPhone = "wuLiuPhone";
    /**
     * 机构电话
     */
    public static String jiGouDianHua = "jiGouDianHua";

    /**
     * 运费
     */
    public static String yunFeiType = "yunFeiType";
    /**
     * 寸根
     */
    public static String cunGenType = "cunGenType";
    /**
     * 标签寸根
     */
    public static String biaoQianCunGen = "biaoQianCunGen";

    /**
     * 高德地图是否同意隐私
     */
    public static String gaoDeYinSi = "gaoDeYinSi";

    /**
     * 是否是第一次登录
     */
    public static String isFirst = "isFirst";

    /**
     * 网点数据缓存
     */
    public static String wangDianData = "wangDianData";
    /**
     * 主机构ID
     */
    public static String mec_id = "mec_id";
    /**
     * 用户ID
     */
    public static String userId = "userId";
    /**
     * 商户ID
     */
    public static String shjg = "shjg";
    /**
     * 组货商或者代理商机构ID
     */
    public static String zgsmec_id = "zgsmec_id";
    /**
     * 子机构ID
     */
    public static String child_mec_id = "child_mec_id";
    /**
     * 商户设置
     */
    public static String mec_programme = "mec_programme";

    /**
     * 关闭电子单合计
     */
    public static String dianZiDanHeJi = "dianZiDanHeJi";

    /**
     * 是否勾选运单必须录入保费
     */
    public static String kdlysysz = "kdlysysz";
    /**
     * From here on, each value matches its field name letter for letter. printerPhoneType above
     * (printer_phone_type) and the location keys below do not follow that pattern.
     */
    public static String jgwdlx = "jgwdlx";
    /**
     * An undocumented key; its value is the field name, in lowercase.
     */
    public static String bjfl = "bjfl";
    /**
     * The value keeps the camelCase of the field name; any lookup is case-sensitive, so zhuxiao
     * would be a different key.
     */
    public static String zhuXiao = "zhuXiao";
    /**
     * Only the key text token is kept here; this class holds no token value itself.
     */
    public static String token = "token";
    /**
     * The value equals the field name, with the same lowercase spelling.
     */
    public static String username = "username";
    /**
     * mec_name, mec_main_name and zgsmec_name are three separate keys whose values share the
     * substring mec_name. Use the field rather than retyping a spelling, since a near miss names a
     * different entry.
     */
    public static String mec_name = "mec_name";
    /**
     * A separate key from mec_name; the extra main_ segment is part of the string.
     */
    public static String mec_main_name = "mec_main_name";
    /**
     * 机构名称
     */
    public static String zgsmec_name = "zgsmec_name";
    /**
     * 打印机还是打印手机
     */
    public static String printerPhoneType = "printer_phone_type";
    /**
     * 签收打印机名称
     */
    public static String printerQianShou = "printerQianShou";
    /**
     * 入库打印机名称
     */
    public static String printerRuKu = "printerRuKu";
    /**
     * 货签打印机名称
     */
    public static String printerHuoQian = "printerHuoQian";

    /**
     * 客户条码
     */
    public static String keHuTiaoMa = "keHuTiaoMa";
    /**
     * An undocumented key whose value repeats the field name exactly, as do the eight that follow
     * it.
     */
    public static String mec_detailed = "mec_detailed";
    /**
     * The value is snake_case like the field name, unlike the camelCase keys around it.
     */
    public static String referral_code = "referral_code";
    public static String xieYi = "xieYi";
    /**
     * A separate key from xieYi: the trailing 1 is part of the string, so the two name different
     * entries.
     */
    public static String xieYi1 = "xieYi1";
    /**
     * The value is the camelCase field name, spelled the same way.
     */
    public static String zhangHu = "zhangHu";
    /**
     * The value is the camelCase field name, with no separator.
     */
    public static String mianYunFei = "mianYunFei";
    /**
     * The value is the camelCase field name, unchanged.
     */
    public static String cheCi = "cheCi";
    /**
     * The value is the camelCase field name, with the same letters and case.
     */
    public static String huoHao = "huoHao";
    /**
     * The last of the run whose values equal their field names before the location keys start.
     */
    public static String heTongHao = "heTongHao";
    /**
     * 默认网点
     */
    public static String moRenWangDian = "moRenWangDian";
    /**
     * Location keys: here the values are lowercase or camelCase forms that differ from the
     * uppercase field names. LON holds lon and Province holds province, so a search for the field
     * name will not find the raw string.
     */
    public static String LON = "lon";
    /**
     * The value is lat in lowercase, although the field is LAT.
     */
    public static String LAT = "lat";
    /**
     * The value starts with a lowercase p while the field starts with an uppercase P.
     */
    public static String Province = "province";
    /**
     * The value is city in lowercase, although the field is City.
     */
    public static String City = "city";
    /**
     * The value is district in lowercase, although the field is District.
     */
    public static String District = "district";
    /**
     * The value is spelled with three s, exactly as the field is; anything using this key has to
     * match that spelling.
     */
    public static String addresss = "addresss";
    /**
     * The value is cityCode, starting with a lowercase c, while the field is CityCode.
     */
    public static String CityCode = "cityCode";
    /**
     * Despite the name, this is a key string and not an address; it is not built from host or
     * BaseUrl.
     */
    public static String loadUrl = "loadUrl";
    public static String app_ids = "YOUR_WECHAT_APP_ID";

    /**
     * pid and hysfqzjyfb close the class as undocumented keys whose values equal their field
     * names.
     */
    public static String pid = "pid";
    /**
     * Like pid, it has no doc comment; the value is the field name unchanged.
     */
    public static String hysfqzjyfb = "hysfqzjyfb";
}
