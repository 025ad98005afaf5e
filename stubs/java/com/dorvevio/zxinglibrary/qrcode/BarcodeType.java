// Stand-in for the app maker's scanner com.dorvevio.zxinglibrary (not served): which codes a scan looks for.
package com.dorvevio.zxinglibrary.qrcode;

public enum BarcodeType {
    // QR, Data Matrix, Aztec and PDF417 codes.
    TWO_DIMENSION
}
