package com.za.education.min.util;
// SKELETON
public class DensityUtils {
}
