/*
 * Callback that reports the new checked state of a toggle.
 */
package com.za.education.listener;

public interface ToggleListener {
  void onToggle(boolean checked);
}
