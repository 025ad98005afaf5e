/*
 * Gathers the app's configuration lists into one object built from a RespConfig response. Several
 * response lists are rebuilt element by element into bean types. The category, license, equipment
 * and waterhead lists are stored as the response's own list references. Two lookups read the
 * stored lists: getCategory finds a category by id, and getWaterheadConfig searches the second
 * level of the waterhead tree.
 */
package com.za.education.bean;

import com.common.util.CollectionUtil;
import com.za.education.bean.response.RespCategory;
import com.za.education.bean.response.RespCollectPlaceInfo;
import com.za.education.bean.response.RespConfig;
import com.za.education.bean.response.RespPublicFacility;

import java.util.ArrayList;
import java.util.List;

public class Config {

    /**
     * Leaves every field null, so the getters return null and getCategory cannot be used until
     * categories are set.
     */
    public Config() {

    }

    /**
     * A null response leaves every field null. A wrapped list is set only when its response list
     * has entries, so an empty response list leaves that field null, not empty.
     */
    public Config(RespConfig config) {
        if (config == null) {
            return;
        }

        if (!CollectionUtil.isEmpty(config.getQuestionCategories())) {
            List<QuestionCategory> categories = new ArrayList<>();
            for (RespCategory event : config.getQuestionCategories()) {
                categories.add(new QuestionCategory(event));
            }
            setQuestionCategories(categories);
        }


        if (!CollectionUtil.isEmpty(config.getEducations())) {
            List<Category> categories = new ArrayList<>();
            for (RespCategory event : config.getEducations()) {
                categories.add(new Category(event));
            }
            setEducations(categories);
        }

        if (!CollectionUtil.isEmpty(config.getExpertTitles())) {
            List<Category> categories = new ArrayList<>();
            for (RespCategory event : config.getExpertTitles()) {
                categories.add(new Category(event));
            }
            setExpertTitles(categories);
        }


        if (!CollectionUtil.isEmpty(config.getProfessions())) {
            List<Category> categories = new ArrayList<>();
            for (RespCategory event : config.getProfessions()) {
                categories.add(new Category(event));
            }
            setProfessions(categories);
        }

        if (!CollectionUtil.isEmpty(config.getPlaceInfos())) {
            List<CollectPlaceInfo> categories = new ArrayList<>();
            for (RespCollectPlaceInfo event : config.getPlaceInfos()) {
                categories.add(new CollectPlaceInfo(event));
            }
            setPlaceInfos(categories);
        }
        if (!CollectionUtil.isEmpty(config.getPublicFacilities())) {
            List<PublicFacility> categories = new ArrayList<>();
            for (RespPublicFacility event : config.getPublicFacilities()) {
                categories.add(new PublicFacility(event));
            }
            setPublicFacilities(categories);
        }
        // These five lists are assigned directly, so the Config shares them with the response, and
        // a null list stays null.
        setCategories(config.getCategories());
        setEmploymentLicenses(config.getEmploymentLicenses());
        setLicenses(config.getLicenses());
        setEquipments(config.getEquipments());
        setWaterheads(config.getWaterheads());
        // Both wrappers are created whenever the response is non-null, so showConfig and
        // typeConfig are never null after this constructor runs on a non-null response.
        setShowConfig(new ShowConfig(config.getShowConfig()));
        setTypeConfig(new TypeConfig(config.getTypeConfig()));
    }

    public List<PublicFacility> getPublicFacilities() {
        return publicFacilities;
    }

    public void setPublicFacilities(List<PublicFacility> publicFacilities) {
        this.publicFacilities = publicFacilities;
    }

    private List<PublicFacility> publicFacilities;

    public TypeConfig getTypeConfig() {
        return typeConfig;
    }

    public void setTypeConfig(TypeConfig typeConfig) {
        this.typeConfig = typeConfig;
    }

    private TypeConfig typeConfig;


    private List<CollectPlaceInfo> placeInfos;

    public List<CollectPlaceInfo> getPlaceInfos() {
        return placeInfos;
    }

    public void setPlaceInfos(List<CollectPlaceInfo> placeInfos) {
        this.placeInfos = placeInfos;
    }

    private ShowConfig showConfig;

    public ShowConfig getShowConfig() {
        return showConfig;
    }

    public void setShowConfig(ShowConfig showConfig) {
        this.showConfig = showConfig;
    }

    private List<QuestionCategory> questionCategories;

    public List<QuestionCategory> getQuestionCategories() {
        return questionCategories;
    }

    public void setQuestionCategories(List<QuestionCategory> questionCategories) {
        this.questionCategories = questionCategories;
    }

    private List<Category> educations;

    public List<Category> getEducations() {
        return educations;
    }

    public void setEducations(List<Category> educations) {
        this.educations = educations;
    }

    private List<Category> expertTitles;

    public List<Category> getExpertTitles() {
        return expertTitles;
    }

    public void setExpertTitles(List<Category> expertTitles) {
        this.expertTitles = expertTitles;
    }

    private List<Category> professions;

    public List<Category> getProfessions() {
        return professions;
    }

    public void setProfessions(List<Category> professions) {
        this.professions = professions;
    }

    private List<ConfigCategory>           categories;
    private List<ConfigEmploymentLicense>  employmentLicenses;
    private List<ConfigLicense>            licenses;
    private List<ConfigEquipment>          equipments;
    private List<WaterheadConfig>          waterheads;

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    /**
     * Scans the list in order and returns the first category with a matching id, or null when none
     * matches. categories must be set first, because the list is looped over directly.
     */
    public ConfigCategory getCategory(int categoryId) {
        for (ConfigCategory category : categories) {
            if (category.getId() == categoryId) {
                return category;
            }
        }
        return null;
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

    public List<WaterheadConfig> getWaterheads() {
        return waterheads;
    }

    public void setWaterheads(List<WaterheadConfig> waterheads) {
        this.waterheads = waterheads;
    }

    /**
     * Searches only the children of each top-level entry, so a top-level id matches only if it
     * also appears as a child. With waterheads [A with children B (id 3) and C (id 7)], id 7
     * returns C, while A's own id returns null. Returns null when the list is empty or nothing
     * matches, and on duplicate ids the first match is returned.
     */
    public WaterheadConfig getWaterheadConfig(int id) {
        if (CollectionUtil.isEmpty(getWaterheads())) {
            return null;
        }

        for (WaterheadConfig firstConfig : getWaterheads()) {
            // Skips top-level entries that have no children instead of failing on them.
            if (CollectionUtil.isEmpty(firstConfig.getChildren())) {
                continue;
            }
            for (WaterheadConfig config : firstConfig.getChildren()
            ) {
                if (config.getId() == id) {
                    return config;
                }
            }
        }

        return null;
    }
}
