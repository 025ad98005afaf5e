package com.za.education.popupWindow;
// SKELETON
import android.widget.PopupWindow;
public class WorkItemPopupWindow extends PopupWindow {
}
