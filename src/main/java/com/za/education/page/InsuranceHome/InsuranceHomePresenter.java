package com.za.education.page.InsuranceHome;

/**
 * 首页只做跳转，没有数据
 */
public class InsuranceHomePresenter extends InsuranceHomeContract.Presenter {
}
