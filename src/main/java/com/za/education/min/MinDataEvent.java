package com.za.education.min;
// SKELETON
import java.io.Serializable;
public class MinDataEvent implements Serializable {
}
