/*
 * Callback that receives the text submitted when submit is clicked.
 */
package com.za.education.listener;

public interface SubmitListener {
  void submitClickListener(String text);
}
