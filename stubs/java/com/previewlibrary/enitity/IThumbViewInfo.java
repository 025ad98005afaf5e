// Stand-in for ImagePreview's IThumbViewInfo (not served): one image handed to the preview.
package com.previewlibrary.enitity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    String getUrl();
}
