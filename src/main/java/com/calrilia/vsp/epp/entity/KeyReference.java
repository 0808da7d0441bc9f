/*
 * Defines the string keys that name login, domain, contact, host and poll parameters, plus two
 * shared URI lists. Keys are grouped by object type, and the add, remove and change variants are
 * formed by adding _ADD, _REM or _CHG to a base value. Many values repeat across groups:
 * DOMAIN_NAME and HOST_NAME are both "NAME", and DOMAIN_AUTHINFO and CONTACT_AUTHINFO are both
 * "PASSWORD". A key is therefore unambiguous only within one object type's parameters. The static
 * block fills objURI and extURI when the class is first initialised.
 */
package com.calrilia.vsp.epp.entity;

import java.util.ArrayList;
import java.util.List;

public class KeyReference {
    //公共参数
    public final static String LOGIN_REGISTRARID       = "LOGIN_REGISTRARID";
    public final static String LOGIN_PASSWORD          = "LOGIN_PASSWORD";
    /**
     * The value spells NEW_PASSWORD with an underscore that the constant name does not have; a
     * lookup matches the value, not the name.
     */
    public final static String LOGIN_NEWPASSWORD       = "LOGIN_NEW_PASSWORD";
    /**
     * The option and service keys drop the LOGIN_ prefix in their values, so OPTIONS_VERSION is
     * the actual key text.
     */
    public final static String LOGIN_OPTIONS_VERSION   = "OPTIONS_VERSION";
    public final static String LOGIN_OPTIONS_LANG      = "OPTIONS_LANGUAGE";
    public final static String LOGIN_SVCS_OBJURI       = "SVCS_OBJURI";
    public final static String LOGIN_SVCS_EXTURI       = "SVCS_EXTURI";
    /**
     * Both lists are null until the static block at the end runs during class initialisation. They
     * are public and non-final, so any code can reassign them or change their contents.
     */
    public static List<String> objURI            = null;
    public static List<String> extURI            = null;
    //Domain
    public final static String DOMAIN_NAME             = "NAME";                 //域名名称
    /**
     * The registration period is split into two keys, one for the number and one for its unit.
     */
    public final static String DOMAIN_PERIOD_VALUE     = "PERIOD_VALUE";         //注册用于的值
    public final static String DOMAIN_PERIOD_UNIT      = "PERIOD_UNIT";          //注册用于的单位
    /**
     * Name servers can be keyed either as host object references or as host attributes; the
     * attribute form has separate keys for the IP type and the IP address.
     */
    public final static String DOMAIN_NS_HOSTOBJ       = "DOMAIN_NS_HOSTOBJ";    //域名服务器，主机引用形式 
    public final static String DOMAIN_NS_HOSTATTR      = "DOMAIN_NS_HOSTATTR";   //域名服务器，主机属性形式
    public final static String DOMAIN_NS_HOST_IPTYPE   = "DOMAIN_NS_HOST_IPTYPE";//域名服务器主机IP类型
    public final static String DOMAIN_NS_HOST_IPADDR   = "DOMAIN_NS_HOST_IPADDR";//域名服务器主机IP地址
    /**
     * REGISTRANT_ID carries the current holder id, and DOMAIN_NEW_REGISTRANT further down is a
     * separate key for a replacement holder.
     */
    public final static String DOMAIN_REGISTRANT_ID    = "REGISTRANT_ID";        //持有人id
    public final static String DOMAIN_CONTACT          = "CONTACT";              //域名联系人
    /**
     * These contact type values are bare words; the update variants below add _ADD or _REM, so
     * ADMIN becomes ADMIN_ADD or ADMIN_REM.
     */
    public final static String DOMAIN_CONTACT_TYPE_ADMIN    = "ADMIN";           //域名联系人类型之 Admin
    public final static String DOMAIN_CONTACT_TYPE_BILLING   = "BILLING";         //域名联系人类型之 Billing
    public final static String DOMAIN_CONTACT_TYPE_TECH      = "TECH";            //域名联系人类型之 Tech
    public final static String DOMAIN_AUTHINFO         = "PASSWORD";             //授权认证
    /**
     * The value ROID equals CONTACT_AUTHINFO_ROID, and PASSWORD on the line above equals
     * CONTACT_AUTHINFO.
     */
    public final static String DOMAIN_AURHINFO_ROID    = "ROID";                 //授权认证中的ROID
    
    /**
     * TYPE is shared with the contact keys, and PURVEYOR with both the contact and the host keys.
     */
    public final static String DOMAIN_TYPE             = "TYPE"; //域名-类型
    public final static String DOMAIN_PURVEYOR         = "PURVEYOR"; //域名-提供者
    public final static String DOMAIN_PID_PASSWORD     = "PID_PASSWORD";    //域名-PID标识密钥
    public final static String DOMAIN_DEST_EMAIL       = "DEST_EMAIL"; //域名被授权人的电子邮件地址
    public final static String DOMAIN_CHECK_NAMES      = "CHECK_NAMES"; //域名-核查域名
    public final static String DOMAIN_INFO_HOSTS       = "INFO_HOSTS"; //域名-域名最新信息所需要查询的data
    public final static String DOMAIN_CUREXPDATE       = "CUREXPDATE"; //域名-curExpDate
    /**
     * The value QUERY equals CONTACT_TRANSFER_OPERATION, so the domain and contact transfer keys
     * have the same key text.
     */
    public final static String DOMAIN_TRANSFER_OPERATION  = "QUERY"; //域名转移操作，查询
    //update add  remove
    public final static String DOMAIN_CONTACT_TYPE_ADMIN_ADD     = "ADMIN_ADD";        //域名新增联系人类型之 Admin
    public final static String DOMAIN_CONTACT_TYPE_BILLING_ADD   = "BILLING_ADD";      //域名新增联系人类型之 Billing
    public final static String DOMAIN_CONTACT_TYPE_TECH_ADD      = "TECH_ADD";           //域名新增联系人类型之 Tech
    
    public final static String DOMAIN_CONTACT_TYPE_ADMIN_REM     = "ADMIN_REM";        //域名移除联系人类型之 Admin
    public final static String DOMAIN_CONTACT_TYPE_BILLING_REM   = "BILLING_REM";      //域名移除联系人类型之 Billing
    public final static String DOMAIN_CONTACT_TYPE_TECH_REM      = "TECH_REM";           //域名移除联系人类型之 Tech
    
    public final static String DOMAIN_CONTACT_ADD                = "CONTACT_ADD"; //添加联系人
    public final static String DOMAIN_CONTACT_REM                = "CONTACT_REM"; //移除联系人
    /**
     * STATUS_ADD and STATUS_REM are also the values of the contact and host status update keys.
     */
    public final static String DOMAIN_STATUS_ADD                 = "STATUS_ADD"; //域名新增状态列表
    public final static String DOMAIN_STATUS_REM                 = "STATUS_REM"; //域名移除状态列表
    /**
     * The server list update keys keep the full DOMAIN_NS_HOSTOBJ prefix, unlike the contact and
     * status update keys.
     */
    public final static String DOMAIN_NS_HOSTOBJ_ADD             = "DOMAIN_NS_HOSTOBJ_ADD"; //域名新增服务器列表
    public final static String DOMAIN_NS_HOSTOBJ_REM             = "DOMAIN_NS_HOSTOBJ_REM"; //域名移除服务器列表
    public final static String DOMAIN_NEW_REGISTRANT             = "NEW_REGISTRANT";//域名新持有人
    /**
     * NEW_PASSWORD differs from LOGIN_NEWPASSWORD, whose value is LOGIN_NEW_PASSWORD, so the two
     * password changes have separate keys.
     */
    public final static String DOMAIN_NEW_AUTHINFO               = "NEW_PASSWORD"; //域名新授权密钥
    
    //=====================Contact=================================
    public final static String CONTACT_ID              = "ID";     //contact的id
    public final static String CONTACT_INT_NAME        = "INT_NAME";        //国际名称，英文名称
    public final static String CONTACT_INT_ORG         = "INT_ORG";         //国际机构名称，英文
    public final static String CONTACT_INT_STREET1     = "INT_STREET1";     //国际地址，英文，地址行1
    public final static String CONTACT_INT_STREET2     = "INT_STREET2";     //国际地址，英文，地址行2
    public final static String CONTACT_INT_STREET3     = "INT_STREET3";     //国际地址，英文，地址行3
    public final static String CONTACT_INT_CITY        = "INT_CITY";        //国际地址，英文，城市
    public final static String CONTACT_INT_SP          = "INT_SP";          //国际地址，英文，省份
    public final static String CONTACT_INT_PC          = "INT_PC";          //国际地址，英文，邮政编码
    public final static String CONTACT_INT_CC          = "INT_CC";          //国际地址，英文，国家编码
    public final static String CONTACT_LOC_NAME        = "LOC_NAME";        //地方名字，中文名
    public final static String CONTACT_LOC_ORG         = "LOC_ORG";         //地方组织名称，中文
    public final static String CONTACT_LOC_STREET1     = "LOC_STREET1";     //地方地址，中文，地址行1
    public final static String CONTACT_LOC_STREET2     = "LOC_STREET2";     //地方地址，中文，地址行2
    public final static String CONTACT_LOC_STREET3     = "LOC_STREET3";     //地方地址，中文，地址行3
    public final static String CONTACT_LOC_CITY        = "LOC_CITY";        //地方地址，中文，地址城市
    public final static String CONTACT_LOC_SP          = "LOC_SP";          //地方地址，中文，地址省份
    public final static String CONTACT_LOC_PC          = "LOC_PC";          //地方地址，中文，地址邮政编码
    public final static String CONTACT_LOC_CC          = "LOC_CC";          //地方地址，中文，地址国家编码
    /**
     * Voice and fax numbers and their extensions are four separate keys.
     */
    public final static String CONTACT_VOICE_NUMBER    = "VOICE_NUMBER";    //电话，号码
    public final static String CONTACT_VOICE_EXT       = "VOICE_EXTENSION"; //电话，扩展
    public final static String CONTACT_FAX_NUMBER      = "FAX_NUMBER";      //传真，号码
    public final static String CONTACT_FAX_EXT         = "FAX_EXTENSION";   //传真，扩展
    public final static String CONTACT_EMAIL           = "EMAIL";           //邮箱
    public final static String CONTACT_AUTHINFO        = "PASSWORD";        //授权认证密码
    public final static String CONTACT_AUTHINFO_ROID   = "ROID";             //授权认证ROID
    public final static String CONTACT_CHECK_IDS       = "CHECK_IDS"; //联系人-核查联系人id列表
    public final static String CONTACT_STATUS_ADD      = "STATUS_ADD"; //联系人-新增状态列表
    public final static String CONTACT_STATUS_REM      = "STATUS_REM"; //联系人-移除状态列表
    public final static String CONTACT_TYPE            = "TYPE"; //联系人-类型
    public final static String CONTACT_PURVEYOR        = "PURVEYOR"; //联系人-提供者
    public final static String CONTACT_MANAGER         = "MANAGER"; //联系人-管理者
    public final static String CONTACT_INDUSTRY        = "INDUSTRY"; //联系人-行业
    public final static String CONTACT_GENDER          = "GENDER"; //联系人-性别
    public final static String CONTACT_BIRTHDAY        = "BIRTHDAY"; //联系人-出生日期
    public final static String CONTACT_PERSONALID      = "PERSONAL_ID"; //联系人-自然人个人标识   身份证号
    public final static String CONTACT_IDTYPE          = "IDTYPE"; //联系人-证件类型
    public final static String CONTACT_EDUCATION       = "EDUCATION";//联系人-学历
    public final static String CONTACT_OCCUPATION      = "OCCUPATION";//联系人-职业
    public final static String CONTACT_LANGUAGE        = "LANGUAGE";//联系人-语言
    public final static String CONTACT_TIME_ZONE       = "TIME_ZONE";//联系人-时区
    public final static String CONTACT_MOBILE          = "MOBILE";//联系人-移动电话
    /**
     * The name and the value differ here; the key text is the value string, not PHS.
     */
    public final static String CONTACT_PHS             = "XIAOLINGTONG";//联系人-小灵通
    public final static String CONTACT_BANK_CARD       = "BANK_CARD";//联系人-银行卡号
    
    /**
     * Change keys put _CHG after the base value, so CONTACT_CHG_TYPE is TYPE_CHG while
     * CONTACT_TYPE is TYPE.
     */
    public final static String CONTACT_CHG_TYPE        = "TYPE_CHG"; //联系人-类型
    public final static String CONTACT_CHG_PURVEYOR    = "PURVEYOR_CHG"; //联系人-提供者
    public final static String CONTACT_CHG_MANAGER     = "MANAGER_CHG"; //联系人-管理者
    public final static String CONTACT_CHG_INDUSTRY    = "INDUSTRY_CHG"; //联系人-行业
    public final static String CONTACT_CHG_GENDER      = "GENDER_CHG"; //联系人-性别
    public final static String CONTACT_CHG_BIRTHDAY    = "BIRTHDAY_CHG"; //联系人-出生日期
    public final static String CONTACT_CHG_PERSONALID  = "PERSONAL_ID_CHG"; //联系人-自然人个人标识   身份证号
    public final static String CONTACT_CHG_IDTYPE      = "IDTYPE_CHG"; //联系人-证件类型
    public final static String CONTACT_CHG_EDUCATION   = "EDUCATION_CHG";//联系人-学历
    public final static String CONTACT_CHG_OCCUPATION  = "OCCUPATION_CHG";//联系人-职业
    public final static String CONTACT_CHG_LANGUAGE    = "LANGUAGE_CHG";//联系人-语言
    public final static String CONTACT_CHG_TIME_ZONE   = "TIME_ZONE_CHG";//联系人-时区
    public final static String CONTACT_CHG_MOBILE      = "MOBILE_CHG";//联系人-移动电话
    public final static String CONTACT_CHG_PHS         = "XIAOLINGTONG_CHG";//联系人-小灵通
    public final static String CONTACT_CHG_BANK_CARD   = "BANK_CARD_CHG";//联系人-银行卡号
    public final static String CONTACT_TRANSFER_OPERATION  = "QUERY"; //联系人转移操作，查询
    /**
     * These values are upper case while PostalInfoType.toString returns lower case, so comparing
     * the two needs a case-insensitive match or a conversion.
     */
    public final static String CONTACT_POSTALINFO_INT   = "INT";//int  国际
    public final static String CONTACT_POSTALINFO_LOC   = "LOC";//loc  本土
    
    //=====================Host=================================
    public final static String HOST_NAME               = "NAME"; //主机
    public final static String HOST_PURVEYOR           = "PURVEYOR"; //主机-提供者
    /**
     * The host check key is just NAMES, while DOMAIN_CHECK_NAMES has the value CHECK_NAMES.
     */
    public final static String HOST_CHECK_NAMES        = "NAMES"; //主机-核查主机
    public final static String HOST_STATUS_ADD         = "STATUS_ADD"; //主机-新增状态列表
    public final static String HOST_STATUS_REM         = "STATUS_REM"; //主机-移除状态列表
    
    /**
     * IP changes use the values IP_MAPS_ADD and IP_MAPS_REM, not IP_ADD and IP_REM as the constant
     * names suggest.
     */
    public final static String HOST_IP_ADD             = "IP_MAPS_ADD"; //主机-新增IP
    public final static String HOST_IP_REM             = "IP_MAPS_REM"; //主机-移除IP
    
    public final static String HOST_NAME_CHG            = "NAME_CHG"; //主机-新名称
    
    
    //=====================poll=================================
    public final static String POLL_OP                 = "OP";       //消息请求操作类型
    public final static String POLL_MSGID              = "MSGID";    //消息标识

    static {
        // Each list gets a single URN, the same one in both, so after class initialisation each
        // holds one entry unless other code changes it.
        objURI = new ArrayList<>();
        objURI.add("urn:ietf:params:xml:ns:nv-1.0");
        extURI = new ArrayList<>();
        extURI.add("urn:ietf:params:xml:ns:nv-1.0");
    }
}
