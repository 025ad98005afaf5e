package com.dorvevio.camera.config;

/**
 * Picker sources: select from gallery, capture with the camera, or both <br/>
 */
public enum MediaPickerEnum {

    /**
     * Both gallery and camera
     */
    BOTH(0),
    /**
     * Only from gallery
     */
    PHOTO_PICKER(1),
    /**
     * Only using the camera
     */
    CAMERA(2);

    /**
     * Each code equals the constant's ordinal(); reordering or inserting constants breaks that
     * match.
     */
    private final int value;

    MediaPickerEnum(Integer val) {
        this.value = val;
    }
}
