/*
 * Resolves the current user's iteID and the device ids that user manages by calling two platform
 * REST endpoints with POST. getUserIteID takes the user id from the session token or, when there
 * is no session, from the request context, and posts it; getUserManagerDevice then posts that
 * iteID. Both calls share the request headers built by getDefaultRestfulParameters, which forwards
 * only the whitelisted bspsession, locale and format cookies. Failures never throw: the iteID
 * falls back to 0 and the device list to an empty list.
 */
package com.huawei.u2020.perfreportwebsite.impl;

import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.RestClientUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.communicate.util.UserInfo;
import com.huawei.pure.sdk.JsonUtil;
import com.huawei.u2020.future.IwebHttpContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.springframework.util.StringUtils;

/**
 * 用户权限及RESTFul调用相关Util
 */
@SuppressWarnings("checkstyle:RedundantModifier")
public final class CommonUtil {

    public static final String VPN_IES_NE_AUTHORITY = "/rest/plat/manageso/msg/getIterNextSOIDs";

    public static final String VPN_IES_USER_MANAGEMENT_DOMAIN = "/rest/plat/manageso/msg/getManageSO/user";

    private static final Logger LOGGER = OssLogFactory.getLogger(CommonUtil.class);

    private static final int LENGTH_MAP_COOKIES = 3;

    /**
     * Only the keys matter, since getCookiesString checks containsKey; the map is filled once in
     * the static block and only read afterwards.
     */
    private static Map<String, String> mapCookiesWhiteList = new HashMap<>(LENGTH_MAP_COOKIES);

    private static final String USER_ID = "userId";

    private static final String ITEID = "iteID";

    private static final String COOKIE = "cookie";

    // 100000表示查询获得某个用户最大设备数
    private static final int NECOUNT = 100000;

    private static final String BSPSESSION = "bspsession";

    private static final String LOCALE = "locale";

    private static final String FORMAT = "format";

    static {
        mapCookiesWhiteList.put(BSPSESSION, BSPSESSION);
        mapCookiesWhiteList.put(LOCALE, LOCALE);
        mapCookiesWhiteList.put(FORMAT, FORMAT);
    }

    private CommonUtil() {
    }

    /**
     * 获取用户iteID
     */
    public static int getUserIteID(IwebHttpContext context) {
        // Every failure path returns 0: no context, an unparsable user id, no user info for the
        // session, a failed call or an unusable response.
        if (context == null) {
            return 0;
        }
        String bspsession = context.getBspSession();

        int userId = 0;
        if (StringUtils.isEmpty(bspsession)) {
            try {
                // Integer.parseInt also throws NumberFormatException for a null user id, so that
                // case ends here with 0 as well.
                userId = Integer.parseInt(context.getUserId());
            } catch (NumberFormatException e) {
                LOGGER.error("Get userIteID failed.{}", e);
                return 0;
            }
        } else {
            // The session is known to be non-empty here, so getUserInfoFromToken goes on to the
            // token lookup.
            UserInfo userInfo = getUserInfoFromToken(context);
            if (userInfo == null) {
                return 0;
            }
            userId = userInfo.getUserID();
        }

        // 1.创建RestfulParametes(参数)，HTTP头信息，body
        RestfulParametes restfulParametersInfo = getDefaultRestfulParameters(context);

        // http body
        Map<String, Integer> paramMap = new HashMap<>();
        // The body serialises to a JSON object holding the userId and a timestamp of 0.
        paramMap.put(USER_ID, userId);

        // 默认值为0
        paramMap.put("timestamp", 0);
        restfulParametersInfo.setRawData(JsonUtil.toJson(paramMap));

        // 2.创建RestfulResponse，调用恢复RPC，和对响应响应类型转换
        RestfulResponse restfulResponse = null;

        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());

        try {
            restfulResponse = RestClientUtil.invokeMethod("POST", VPN_IES_USER_MANAGEMENT_DOMAIN,
                    restfulParametersInfo, restful);
        } catch (ServiceException e) {
            LOGGER.error("Get userIteID failed.{}", e);
        }
        // Integer division accepts any status from 200 to 399: 299 / 200 is 1, while 199 / 200 is
        // 0 and 400 / 200 is 2. A ServiceException above leaves the response null, so that case
        // also ends here.
        if ((restfulResponse == null) || (restfulResponse.getStatus() / 200 != 1)) {
            LOGGER.error("getUserIteID response is not OK.{}", restfulResponse == null ? "" : restfulResponse.getStatus());
            return 0;
        }

        int iteID = 0;
        Map<String, Object> object = JSONObject.parseObject(restfulResponse.getResponseContent());
        if (object != null && object.containsKey(ITEID)) {
            try {
                // String.valueOf accepts the value whether the JSON holds a number or a numeric
                // string, so 7 and "7" both give 7; a missing key or any other text leaves 0.
                iteID = Integer.parseInt(String.valueOf(object.get(ITEID)));
            } catch (NumberFormatException e) {
                LOGGER.error("Get iteID failed.{}", e);
            }
        }
        return iteID;
    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfoFromToken(IwebHttpContext context) {
        // The context must not be null, since it is read before any check; a null or empty session
        // gives null.
        String bspsession = context.getBspSession();
        if (StringUtils.isEmpty(bspsession)) {
            LOGGER.error("getUserInfoFromToken: bspsession is null or empty");
            return null;
        }

        return TokenUtil.getUserInfo(bspsession);
    }

    /**
     * 获取RESTFul RPC调用基础参数
     *
     * @param context HTTP请求对象
     * @return RESTFul参数对象
     */
    public static RestfulParametes getDefaultRestfulParameters(IwebHttpContext context) {
        // 1.创建RestfulParametes(参数)，HTTP头信息，body
        RestfulParametes restfulParametersInfo = new RestfulParametes();
        // Both JSON headers are always set; the context may be null, in which case no cookie
        // header is added.
        restfulParametersInfo.putHttpContextHeader("Accept", "application/json");
        restfulParametersInfo
                .putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        String cookieStr = getCookiesString(context);
        if (cookieStr.length() != 0) {
            restfulParametersInfo.putHttpContextHeader("cookie", cookieStr);
        }
        return restfulParametersInfo;
    }

    /**
     * 获取LNK域下用户管理设备SONEIDs<br/>
     */
    public static List<String> getUserManagerDevice(IwebHttpContext context, int iteID) {
        // 1.创建RestfulParametes(参数)，HTTP头信息，body
        RestfulParametes restfulParametersInfo = getDefaultRestfulParameters(context);

        Map<String, Integer> paramMap = new HashMap<>();

        // http body
        paramMap.put(ITEID, iteID);
        paramMap.put("nLen", NECOUNT);
        restfulParametersInfo.setRawData(JsonUtil.toJson(paramMap));

        // 2.创建RestfulResponse，调用恢复RPC，和对响应响应类型转换
        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());

        RestfulResponse restfulResponse = null;
        try {
            restfulResponse = RestClientUtil.invokeMethod("POST", VPN_IES_NE_AUTHORITY, restfulParametersInfo,
                    restful);
        } catch (ServiceException e) {
            LOGGER.error("Get user manager device failed.{}", e);
        }
        // Same 200 to 399 status rule as in getUserIteID.
        if ((restfulResponse == null) || (restfulResponse.getStatus() / 200 != 1)) {
            LOGGER.error("Get user manager device is not OK.{}",
                    restfulResponse == null ? "" : restfulResponse.getStatus());
            return Collections.emptyList();
        }

        // An empty body and the literal text null followed by a newline both mean that no devices
        // are returned.
        if (StringUtils.isEmpty(restfulResponse.getResponseContent())
                || "null\n".equals(restfulResponse.getResponseContent())) {
            return Collections.emptyList();
        } else {

            // Each element is turned into text with String.valueOf, so [101, "ab"] becomes "101"
            // and "ab". This list is a new modifiable ArrayList, while the empty results above are
            // the immutable Collections.emptyList.
            List<String> result = new ArrayList<String>();
            List<?> object =
                    JsonUtil.fromJson(restfulResponse.getResponseContent(), List.class);
            for (Object temp : object) {
                result.add(String.valueOf(temp));

            }

            return result;
        }
    }

    /**
     * Builds name=value; for each whitelisted cookie in request order with no spaces, for example
     * bspsession=abc;locale=en; and returns an empty string when there are none, which the caller
     * takes to mean no cookie header.
     */
    private static String getCookiesString(IwebHttpContext iwebHttpContext) {
        if (iwebHttpContext == null) {
            return "";
        }
        Cookie[] cookies = iwebHttpContext.getCookies();
        if (cookies == null || cookies.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Cookie dCookie : cookies) {
            // cookie名称在白名单中才添加至需要转发的cookie中
            if (mapCookiesWhiteList.containsKey(dCookie.getName())) {
                sb.append(String.format(Locale.ROOT, "%s=%s;", dCookie.getName(), dCookie.getValue()));
            }
        }
        return sb.toString();
    }
}
