/*
 * Declares the view and presenter pair for the full-screen image screen; both are empty.
 */
package com.za.education.page.BigImage;

import com.za.education.base.BasePresenter;
import com.za.education.base.BaseView;

/**
 * 大图预览界面
 */
public interface BigImageContract {

    interface BigImageView extends BaseView {

    }


    abstract class BigImagePresenter extends BasePresenter<BigImageView> {

    }

}
