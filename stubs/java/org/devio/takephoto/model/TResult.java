// Stand-in for TakePhoto's TResult (not served): what a pick hands to TakeResultListener.
package org.devio.takephoto.model;

import java.util.ArrayList;
import java.util.Collections;

public class TResult {

    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(TImage image) {
        return new TResult(new ArrayList<>(Collections.singletonList(image)));
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images.get(0);
    }
}
