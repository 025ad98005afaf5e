// Stand-in for Tencent XG's XGPushShowedResult (not served): type only.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
