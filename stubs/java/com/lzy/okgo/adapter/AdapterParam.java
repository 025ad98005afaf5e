// Stand-in for OkGo 3 (not served): options handed to a CallAdapter.
package com.lzy.okgo.adapter;

public class AdapterParam {
    public boolean isAsync;
}
