/*
 * Chainable toast settings; each setter returns a Toaster for further calls.
 */
package com.za.education.util.toast;

/**
 * 封装几个toast机制的公共类
 */

public interface Toaster {

    Toaster setGravity(int gravity, int xOffset, int yOffset);

    Toaster setDuration(long duration);
}
