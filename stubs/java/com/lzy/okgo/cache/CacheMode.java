// Stand-in for OkGo 3 (not served): cache modes; only NO_CACHE is used, and nothing is cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
