package com.za.education.bean;

public class Answer {
}
