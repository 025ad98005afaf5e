// Stand-in for the app maker's com.common.util (not served): unique ids for file names.
package com.common.util;

import java.util.UUID;

public class IdGenerator {

    public static String nextId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
