// Stand-in for ImagePreview's IZoomMediaLoader (not served): the app's way of loading one image into a view.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
