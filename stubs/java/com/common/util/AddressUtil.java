// Stand-in for the app maker's com.common.util (not served): a demo address for new records.
package com.common.util;

public class AddressUtil {

    // A fresh random address on each call, as RandomUtil makes them.
    public static String getDefaultAddress() {
        return RandomUtil.randomAddress();
    }
}
