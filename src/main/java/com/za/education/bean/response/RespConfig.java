/*
 * Carries the configuration lists that fastjson fills from one JSON object, and extends BasicResp.
 * Each field is bound by @JSONField to a snake_case key, and several keys differ from the field
 * names, so the key, not the Java name, must match the payload. Most fields are lists of element
 * types such as ConfigLicense, InsuranceConfigItem or RespCategory, while showConfig and
 * typeConfig hold single objects. The accessors only read or replace the stored reference, and any
 * field whose key is missing stays null.
 */
package com.za.education.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.za.education.bean.ConfigCategory;
import com.za.education.bean.ConfigEmploymentLicense;
import com.za.education.bean.ConfigEquipment;
import com.za.education.bean.ConfigLicense;
import com.za.education.bean.InsuranceConfigItem;
import com.za.education.bean.WaterheadConfig;

import java.util.List;

public class RespConfig extends BasicResp{
	@JSONField(name = "licenses")
	private List<ConfigLicense> licenses;
	@JSONField(name = "employment_licenses")
	private List<ConfigEmploymentLicense> employmentLicenses;
	@JSONField(name = "categories")
	private List<ConfigCategory> categories;
	@JSONField(name = "equipments")
	private List<ConfigEquipment> equipments;
	/**
	 * Five fields share InsuranceConfigItem as their element type and are told apart only by their
	 * JSON keys, from xiane_list through things_plan_list. Swapping two keys would route data into
	 * the wrong list and still compile.
	 */
	@JSONField(name = "xiane_list")
	private List<InsuranceConfigItem> insuranceNorms;
	@JSONField(name = "clic_type_list")
	private List<InsuranceConfigItem> insuranceCategories;
	@JSONField(name = "employee_type_list")
	private List<InsuranceConfigItem> empolyeeCategories;
	@JSONField(name = "employee_baoe_list")
	private List<InsuranceConfigItem> insuranceAmounts;
	@JSONField(name = "things_plan_list")
	private List<InsuranceConfigItem> iotScheme;

	/**
	 * Four lists reuse RespCategory and likewise differ only by key: expertTitles, educations,
	 * professions and questionCategories.
	 */
	@JSONField(name = "expert_title_list")
	private List<RespCategory> expertTitles;

	@JSONField(name = "expert_education_list")
	private List<RespCategory> educations;

	@JSONField(name = "expert_profession_list")
	private List<RespCategory> professions;

	/**
	 * This field is bound to pubf_list. It is separate from publicFacilities, which reads
	 * list_infopf_product and uses a different element type.
	 */
	@JSONField(name = "pubf_list")
	private List<WaterheadConfig> waterheads;

	@JSONField(name = "expert_category_list")
	private List<RespCategory> questionCategories;

	/**
	 * showConfig and typeConfig each hold one nested object rather than a list.
	 */
	@JSONField(name = "show_config")
	private RespShowConfig showConfig;

	@JSONField(name = "type_config")
	private RespTypeConfig typeConfig;
	
	@JSONField(name = "collect_place_info")
	private List<RespCollectPlaceInfo> placeInfos;
	@JSONField(name = "list_infopf_product")
	private List<RespPublicFacility> publicFacilities;
	/**
	 * The accessors are not grouped next to their fields. Each pair only reads or replaces the
	 * stored list reference, with no copying.
	 */
	public List<RespPublicFacility> getPublicFacilities() {
		return publicFacilities;
	}
	public void setPublicFacilities(List<RespPublicFacility> publicFacilities) {
		this.publicFacilities = publicFacilities;
	}
	/**
	 * The setter for typeConfig sits apart from its getter further down, but both act on the same
	 * field.
	 */
	public void setTypeConfig(RespTypeConfig typeConfig) {
		this.typeConfig = typeConfig;
	}
	public List<RespCollectPlaceInfo> getPlaceInfos() {
		return placeInfos;
	}

	public void setPlaceInfos(List<RespCollectPlaceInfo> placeInfos) {
		this.placeInfos = placeInfos;
	}

	public RespTypeConfig getTypeConfig() {
		return typeConfig;
	}

	public RespShowConfig getShowConfig() {
		return showConfig;
	}

	public void setShowConfig(RespShowConfig showConfig) {
		this.showConfig = showConfig;
	}

	public List<RespCategory> getQuestionCategories() {
		return questionCategories;
	}

	public void setQuestionCategories(List<RespCategory> questionCategories) {
		this.questionCategories = questionCategories;
	}

	public List<RespCategory> getEducations() {
		return educations;
	}

	public void setEducations(List<RespCategory> educations) {
		this.educations = educations;
	}

	public List<RespCategory> getExpertTitles() {
		return expertTitles;
	}

	public void setExpertTitles(List<RespCategory> expertTitles) {
		this.expertTitles = expertTitles;
	}

	public List<RespCategory> getProfessions() {
		return professions;
	}

	public void setProfessions(List<RespCategory> professions) {
		this.professions = professions;
	}

	public List<ConfigCategory> getCategories() {
		return categories;
	}

	public void setCategories(List<ConfigCategory> categories) {
		this.categories = categories;
	}

	public List<ConfigEmploymentLicense> getEmploymentLicenses() {
		return employmentLicenses;
	}

	public void setEmploymentLicenses(List<ConfigEmploymentLicense> employmentLicenses) {
		this.employmentLicenses = employmentLicenses;
	}

	public List<ConfigLicense> getLicenses() {
		return licenses;
	}

	public void setLicenses(List<ConfigLicense> licenses) {
		this.licenses = licenses;
	}

	public List<ConfigEquipment> getEquipments() {
		return equipments;
	}

	public void setEquipments(List<ConfigEquipment> equipments) {
		this.equipments = equipments;
	}

	public List<InsuranceConfigItem> getInsuranceCategories() {
		return insuranceCategories;
	}

	public void setInsuranceCategories(List<InsuranceConfigItem> insuranceCategories) {
		this.insuranceCategories = insuranceCategories;
	}

	/**
	 * The accessor names follow the field spelling empolyeeCategories, while the JSON key stays
	 * employee_type_list.
	 */
	public List<InsuranceConfigItem> getEmpolyeeCategories() {
		return empolyeeCategories;
	}

	public void setEmpolyeeCategories(List<InsuranceConfigItem> empolyeeCategories) {
		this.empolyeeCategories = empolyeeCategories;
	}

	public List<InsuranceConfigItem> getInsuranceAmounts() {
		return insuranceAmounts;
	}

	public void setInsuranceAmounts(List<InsuranceConfigItem> insuranceAmounts) {
		this.insuranceAmounts = insuranceAmounts;
	}

	public List<InsuranceConfigItem> getInsuranceNorms() {
		return insuranceNorms;
	}

	public void setInsuranceNorms(List<InsuranceConfigItem> insuranceNorms) {
		this.insuranceNorms = insuranceNorms;
	}

	public List<InsuranceConfigItem> getIotScheme() {
		return iotScheme;
	}

	public void setIotScheme(List<InsuranceConfigItem> iotScheme) {
		this.iotScheme = iotScheme;
	}

	public List<WaterheadConfig> getWaterheads() {
		return waterheads;
	}

	public void setWaterheads(List<WaterheadConfig> waterheads) {
		this.waterheads = waterheads;
	}

}
