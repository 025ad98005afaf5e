/*
 * Loads images into ImageViews with Glide from either an http URL or a local file path, adding
 * placeholder and error drawables, an optional transformation and an optional fixed size. Every
 * loadImage overload fills what it omits with zeros or a 0×0 size and ends in the six-argument
 * form, which builds the request and passes it through applyRequestOptions. The URL is kept in the
 * view's tag, so a repeated call with the same URL does nothing.
 */
package com.za.education.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.Safety114Application;
import com.za.education.bean.Size;

import java.io.File;

public class ImageLoader {
    /**
     * @param url         图片url
     * @param imageView   图片展示控件
     */
    public static void loadImage(String url, ImageView imageView) {
        // Zero resource ids here mean the shared load-failure drawable is used as both placeholder
        // and error image.
        loadImage(url, imageView, null, 0, 0, new Size(0, 0));
    }

    /**
     * @param url            图片url
     * @param imageView      图片展示控件
     * @param transformation 图片裁剪类型
     * @param imageSize      图片大小  需要固定的大小传入宽高即可，不能缩放传入0,0
     */
    public static void loadImage(String url, ImageView imageView, Transformation transformation, Size imageSize) {
        loadImage(url, imageView, transformation, 0, 0, imageSize);
    }

    /**
     * @param url         图片url
     * @param imageView   图片展示控件
     * @param resIdEmpty  图片url未空的展示大图
     * @param resIdErro   图片url错误的展示大图
     * @param imageSize   图片大小  需要固定的大小传入宽高即可，不能缩放传入0,0
     */
    public static void loadImage(String url, ImageView imageView, int resIdEmpty, int resIdErro, Size imageSize) {
        loadImage(url, imageView, null, resIdEmpty, resIdErro, imageSize);
    }

    /**
     * @param url            图片url
     * @param imageView      图片展示控件
     * @param resIdEmpty     图片url未空的展示大图
     * @param resIdErro      图片url错误的展示大图
     * @param transformation 图片裁剪类型
     */
    public static void loadImage(String url, ImageView imageView, int resIdEmpty, int resIdErro, Transformation transformation) {
        loadImage(url, imageView, transformation, resIdEmpty, resIdErro, new Size(0, 0));
    }

    /**
     * @param url            图片url
     * @param imageView      图片展示控件
     * @param transformation 图片裁剪类型
     * @param resIdEmpty     图片url未空的展示大图
     * @param resIdErro      图片url错误的展示大图
     * @param imageSize      图片大小  需要固定的大小传入宽高即可，不能缩放传入0,0
     */
    public static void loadImage(String url, ImageView imageView, Transformation transformation, int resIdEmpty, int resIdErro, Size imageSize) {
        // An empty URL leaves the view as it was, and a URL equal to the view's tag is treated as
        // already loaded, so no new request starts.
        if (StringUtils.isEmpty(url) || url.equals(imageView.getTag())) {
            //直接退出,不自动刷新
            return;
        }
        RequestOptions options = RequestOptions.noTransformation().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
        // The tag is cleared before the request and set to url only at the end, so it holds the
        // URL most recently requested, not one known to have finished loading.
        imageView.setTag(null);
        RequestBuilder requestBuilder;
        if (url.startsWith("http")) {
            // Remote URLs ending in mp4 get the video drawable as both placeholder and error
            // image, whatever resIdEmpty and resIdErro were passed.
            if (url.endsWith("mp4")) {
                //视频类型
                requestBuilder = Glide.with(Safety114Application.getInstance())
                        .load(url)
                        .apply(options);
                //设置默认加载图片
                requestBuilder = applyRequestOptions(requestBuilder, transformation, R.drawable.ic_video, R.drawable.ic_video, imageSize);
                requestBuilder.into(imageView);
            } else {
                requestBuilder = Glide.with(Safety114Application.getInstance())
                        .load(url)
                        .apply(options);
                //设置默认加载图片
                requestBuilder = applyRequestOptions(requestBuilder, transformation, resIdEmpty, resIdErro, imageSize);
                requestBuilder.into(imageView);
            }
        } else {
            //本地文件
            requestBuilder = Glide.with(Safety114Application.getInstance())
                    .load(new File(url))
                    .apply(options);
            //设置默认加载图片
            requestBuilder = applyRequestOptions(requestBuilder, transformation, resIdEmpty, resIdErro, imageSize);
            requestBuilder.into(imageView);
        }

        imageView.setTag(url);
    }

    /**
     * 设置图片默认展示，图片处理方式
     */
    public static RequestBuilder applyRequestOptions(RequestBuilder requestBuilder, Transformation transformation, int Empty, int erro, Size imageSize) {
        // Each drawable id is used when positive, replaced by the load-failure drawable when zero,
        // and left unset when negative; so -1 leaves no placeholder while 0 asks for the default
        // one.
        if (Empty > 0) {
            requestBuilder.placeholder(Empty);
        } else if (Empty == 0) {
            requestBuilder.placeholder(R.drawable.ic_img_load_fail);
        }
        if (erro > 0) {
            requestBuilder.error(erro);
        } else if (erro == 0) {
            requestBuilder.error(R.drawable.ic_img_load_fail);
        }

        if (transformation != null) {
            requestBuilder.transform(transformation);
        }

        // A size applies only when both sides are positive, so 200×0 is ignored; a fixed size also
        // applies centerCrop.
        if (imageSize != null && (imageSize.getW() > 0 && imageSize.getH() > 0)) {
            requestBuilder.override(imageSize.getW(), imageSize.getH())
                    .centerCrop();
        }
        return requestBuilder;
    }


    public static void clearMemoryCache() {
        // Pauses every request started through the application-level Glide manager; the pause
        // lasts until trimMemoryCache resumes them.
        Glide.with(Safety114Application.getInstance()).pauseRequests();
    }

    public static void trimMemoryCache() {
        // Resumes the requests paused by clearMemoryCache.
        Glide.with(Safety114Application.getInstance()).resumeRequests();
    }
}
