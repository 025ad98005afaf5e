package com.za.education.page.BigImage;

/**
 * 大图预览界面
 */
public class BigImagePresenterImpl extends BigImageContract.BigImagePresenter {
}
