package com.za.education.min;
// SKELETON
public class AVChatSoundPlayer {
}
