/*
 * Describes one vehicle record: model, number, seats, status, dates and image references, as
 * decoded by fastjson. Apart from the JSON path, a protected constructor rebuilds the scalar
 * fields from an Android Parcel by reading them back one by one in a fixed order. The two list
 * fields are filled only through JSON or their setters.
 */
package com.za.education.bean.response;

import android.os.Parcel;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Holds data only. Times and the validity date are stored as strings and are not parsed.
 */
public class RespSchoolCart extends BasicResp {


	@JSONField(name = "car_model")
	private String carModel;
	@JSONField(name = "car_no")
	private String carNo;
	@JSONField(name = "create_time")
	private String createTime;
	@JSONField(name = "id")
	private int id;
	@JSONField(name = "licence")
	private String licence;
	@JSONField(name = "line_image")
	private String lineImage;
	@JSONField(name = "seats_num")
	private int seatsNum;
	/**
	 * status is a bare int; this class defines no names or range for its values.
	 */
	@JSONField(name = "status")
	private int status;

	@JSONField(name = "update_time")
	private String updateTime;
	@JSONField(name = "verify_date")
	private String verifyDate;//有效期

	@JSONField(name = "list_licence")
	private List<String> listLicence;
	@JSONField(name = "list_line_image")
	private List<String> listLineImage;

	/**
	 * Leaves every field at its default, so a JSON decoder can create the object and then fill it
	 * through the setters.
	 */
	public RespSchoolCart() {
	}

	/**
	 * A Parcel carries values by position, not by name, so these reads must follow exactly the
	 * order and types in which the values were written. Swapping two readString calls would
	 * silently put one field's text into another. listLicence and listLineImage are not read, so
	 * they stay null on this path.
	 */
	protected RespSchoolCart(Parcel in) {
		carModel = in.readString();
		carNo = in.readString();
		createTime = in.readString();
		id = in.readInt();
		licence = in.readString();
		lineImage = in.readString();
		seatsNum = in.readInt();
		status = in.readInt();
		updateTime = in.readString();
		verifyDate = in.readString();
	}

	public String getCarModel() {
		return carModel;
	}

	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}

	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLicence() {
		return licence;
	}

	public void setLicence(String licence) {
		this.licence = licence;
	}

	public String getLineImage() {
		return lineImage;
	}

	public void setLineImage(String lineImage) {
		this.lineImage = lineImage;
	}

	public int getSeatsNum() {
		return seatsNum;
	}

	public void setSeatsNum(int seatsNum) {
		this.seatsNum = seatsNum;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getVerifyDate() {
		return verifyDate;
	}

	public void setVerifyDate(String verifyDate) {
		this.verifyDate = verifyDate;
	}

	public List<String> getListLicence() {
		return listLicence;
	}

	public void setListLicence(List<String> listLicence) {
		this.listLicence = listLicence;
	}

	public List<String> getListLineImage() {
		return listLineImage;
	}

	public void setListLineImage(List<String> listLineImage) {
		this.listLineImage = listLineImage;
	}
}
