// Stand-in for OkGo 3 (not served): HTTP methods.
package com.lzy.okgo.model;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
