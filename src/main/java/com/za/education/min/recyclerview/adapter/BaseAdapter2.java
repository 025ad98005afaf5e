package com.za.education.min.recyclerview.adapter;
// SKELETON
public class BaseAdapter2 {
}
