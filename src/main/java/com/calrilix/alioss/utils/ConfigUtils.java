/*
 * Builds an OSS client configuration from the JS options map, reading a timeout and a retry count
 * from it.
 */
package com.calrilix.alioss.utils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.facebook.react.bridge.ReadableMap;

public class ConfigUtils {
    public static ClientConfiguration initAuthConfig(ReadableMap optionMap){
        ClientConfiguration conf = new ClientConfiguration();
        // Multiplies the given timeout by 1000, so 30 becomes 30000.
        conf.setConnectionTimeout(optionMap.getInt("timeoutIntervalForRequest")*1000); // 连接超时
        conf.setSocketTimeout(optionMap.getInt("timeoutIntervalForRequest")*1000); // socket超时
        conf.setMaxConcurrentRequest(optionMap.getInt("maxRetryCount")); // 最大并发请求数
        conf.setMaxErrorRetry(optionMap.getInt("maxRetryCount")); // 失败后最大重试次数
        return conf;
    }

}
