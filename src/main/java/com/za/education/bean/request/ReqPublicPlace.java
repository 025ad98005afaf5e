/*
 * Flattens a Common into the body used to save a public facility, copying its scalar fields, two
 * lists and nested place info in the constructor. Unlike most requests here, no field carries
 * @JSONField, so fastjson takes each key from the property name it finds through the getter.
 */
package com.za.education.bean.request;

import com.za.education.bean.Common;
import com.za.education.bean.PublicAttribute;
import com.za.education.bean.PublicField;

import java.util.List;

/**
 * Saves a collected public facility (api/infopf/collect) with its attributes, fields and
 * basic information; keys as in ReqPublicPlaceInfo.
 */
public class ReqPublicPlace extends BasicReq {
    /**
     * Names such as categoryId and coverImg reach the JSON exactly as the getter-derived property
     * names; renaming a getter changes the key the server receives.
     */
    private Integer id;
    private String name;
    private String address;
    private Integer categoryId;
    private String categoryName;
    private Integer productId;
    private String product;
    private Integer communityId;
    private String communityName;
    private String coverImg;
    /**
     * The two lists are taken as the same objects Common returns, not copied.
     */
    private List<PublicAttribute> listAttribute;
    private List<PublicField> listField;
    private ReqPublicPlaceInfo placeInfo;

    /**
     * common must be non-null; each field is read from it once, so later changes to common's own
     * fields do not reach this request, though changes inside its lists do.
     */
    public ReqPublicPlace(Common common) {
        id = common.getId();
        name = common.getName();
        address = common.getAddress();
        categoryId = common.getCategoryId();
        categoryName = common.getCategoryName();
        productId = common.getProductId();
        product = common.getProduct();
        communityId = common.getCommunityId();
        communityName = common.getCommunityName();
        coverImg = common.getCoverImg();
        listAttribute = common.getListAttribute();
        listField = common.getListField();
        // The only step that builds a new object: the nested info is wrapped in a
        // ReqPublicPlaceInfo instead of being kept as Common returns it.
        placeInfo = new ReqPublicPlaceInfo(common.getPlaceInfo());
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProduct() {
        return product;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public List<PublicAttribute> getListAttribute() {
        return listAttribute;
    }

    public List<PublicField> getListField() {
        return listField;
    }

    public ReqPublicPlaceInfo getPlaceInfo() {
        return placeInfo;
    }
}
