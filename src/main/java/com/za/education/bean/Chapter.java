package com.za.education.bean;

public class Chapter {
}
