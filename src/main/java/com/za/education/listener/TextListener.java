/*
 * Callback that receives a single string of text.
 */
package com.za.education.listener;

public interface TextListener {
  void onText(String s);
}
