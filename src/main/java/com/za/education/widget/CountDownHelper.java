package com.za.education.widget;
// SKELETON
public class CountDownHelper {
    public interface CountDownListener {}
}
