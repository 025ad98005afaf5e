/*
 * Wraps the document library endpoints: the category tree, a paged search and a single-document
 * fetch. Each is returned as a Single that runs on the IO scheduler and reports on the main
 * thread. Search builds a ReqDocuments only to hold its arguments. It then copies them into GET
 * query parameters, adding the optional filters only when they are present.
 */
package com.za.education.api;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.za.education.base.RequestBodyFactory;
import com.za.education.bean.request.BasicReq;
import com.za.education.bean.request.ReqDocuments;
import com.za.education.bean.response.BasicResp;
import com.za.education.bean.response.BasicRespList;
import com.za.education.bean.response.RespDocument;
import com.za.education.util.ApiClient;
import com.common.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

// 资料调取接口
public class DocumentApi extends RequestBodyFactory {

    // 获得分类目录
    public Single<BasicResp> getCategories() {

        return ApiClient.request(buildRequestBody(HttpMethod.GET, "document/categories/", new BasicReq()), "", BasicResp.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 查询资料
    public Single<BasicRespList> searchDocuments(int pageIndex, int pageSize, String query, Integer categoryId, boolean mandatory) {

        // The ReqDocuments object is never sent as a body here. It only holds the arguments, which
        // are read back into query parameters below.
        ReqDocuments req = new ReqDocuments(pageIndex, pageSize, query, categoryId, mandatory);

        HttpParams params = new HttpParams();
        params.put("page_index", req.getPageIndex());
        params.put("page_size", req.getPageSize());
        // 查询必读状态： true 必读，false 可选
        params.put("mandatory", req.isMandatory());
        // 不返回章节
        params.put("none_chapter", true);

        // Optional filters are left out rather than sent empty. For example, searchDocuments(1,
        // 20, "", null, true) sends only page_index, page_size, mandatory and none_chapter.
        if (!StringUtils.isEmpty(req.getQuery())) {
            params.put("query", req.getQuery());
        }
        // A null categoryId adds no category_id parameter, so the search spans all categories.
        if (req.getCategoryId() != null) {
            params.put("category_id", req.getCategoryId());
        }

        return ApiClient.request(buildRequestBody(HttpMethod.GET, "document/searchJyj", new BasicReq()), "", params, BasicRespList.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<RespDocument> getDocument(int id, String highlight) {

        HttpParams params = new HttpParams();
        // 要高亮的内容，比如高亮搜索关键字
        params.put("highlight", highlight);

        // The numeric id is converted to a string and passed after the path ending in "/".
        // highlight is the only query parameter.
        return ApiClient.request(buildRequestBody(HttpMethod.GET, "document/", new BasicReq()), String.valueOf(id), params, RespDocument.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
