package com.za.education.widget;
// SKELETON
import android.widget.PopupWindow;
public class PostWaterOtherPopupWindow extends PopupWindow {
}
