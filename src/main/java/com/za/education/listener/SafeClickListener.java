package com.za.education.listener;
// SKELETON
import android.view.View;
public abstract class SafeClickListener implements View.OnClickListener {
}
