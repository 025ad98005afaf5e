package com.za.education.base;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.za.education.api.AppDataStore;
import com.za.education.bean.User;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqBody;

/**
 * Base of every Api: wraps method, path and the session token into a ReqBody for ApiClient.
 */
public class RequestBodyFactory {

    /**
     * The path doubles as the request tag. The token header comes from the body when it is a
     * BasicReq (taken when the body was built), else from the stored user; none is sent when empty.
     */
    protected ReqBody buildRequestBody(HttpMethod method, String path, Object body) {
        String token = null;
        if (body instanceof BasicReq) {
            token = ((BasicReq) body).getToken();
        } else {
            User user = AppDataStore.getInstance().getUser();
            if (user != null) {
                token = user.getToken();
            }
        }
        HttpHeaders headers = new HttpHeaders();
        if (token != null && !token.isEmpty()) {
            headers.put("token", token);
        }
        return new ReqBody(headers, path, method);
    }
}
