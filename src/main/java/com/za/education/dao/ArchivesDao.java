/*
 * Stores archive and common records in the local LitePal database and reads them back by phone.
 * saveArchives writes each child record by its own key first. It then replaces the child lists for
 * the archive id by deleting the old rows and saving the new ones, and saves the main archive
 * last. saveCommon follows the same order for its place info, attributes and fields. Reads fetch
 * the main rows eagerly with their associations and, for archives, attach the place's community by
 * a separate lookup.
 */
package com.za.education.dao;

import com.common.util.CollectionUtil;
import com.za.education.bean.Archives;
import com.za.education.bean.Common;
import com.za.education.bean.Community;
import com.za.education.bean.EmploymentLicense;
import com.za.education.bean.EquipmentSchool;
import com.za.education.bean.License;
import com.za.education.bean.PublicAttribute;
import com.za.education.bean.PublicField;
import com.za.education.bean.SchoolCart;

import java.util.List;

import org.litepal.LitePal;

public class ArchivesDao {


    public int deleteArchives(int id) {
        return LitePal.delete(Archives.class, id);
    }

    public List<Archives> findArchivesByPhone(String phone) {
        // The true flag asks LitePal for an eager load of associated records. Results come newest
        // first by descending id.
        List<Archives> archives = LitePal.where("phone = ?", phone).order("id desc").find(Archives.class, true);
        for (Archives archive : archives) {
            if (archive.getPlace() != null) {
                // The community is fetched by the place's id and set on the place.
                archive.getPlace().setCommunity(findCommunity(archive.getPlace().getId()));
            }
        }
        return archives;
    }

    public boolean saveArchives(Archives archives) {
        if (archives.getPlace() != null) {
            if (archives.getPlace().getCommunity() != null) {
                // The community is matched on communityId rather than its row id, so a stored
                // community with the same communityId is updated instead of inserted again.
                archives.getPlace().getCommunity().saveOrUpdate("communityId = ?", String.valueOf(archives.getPlace().getCommunity().getCommunityId()));
            }
            // saveOrUpdate with the id condition updates the matching row, or inserts a new one
            // when none matches.
            archives.getPlace().saveOrUpdate("id = ?", String.valueOf(archives.getPlace().getId()));//场所基础信息表
        }
        if (archives.getBusiness() != null) {
            archives.getBusiness().saveOrUpdate("id = ?", String.valueOf(archives.getBusiness().getId()));//营业执照
        }
        if (archives.getBuildingSchool() != null) {
            archives.getBuildingSchool().saveOrUpdate("id = ?", String.valueOf(archives.getBuildingSchool().getId()));//建筑消防
        }
        if (archives.getSafety() != null) {
            archives.getSafety().saveOrUpdate("id = ?", String.valueOf(archives.getSafety().getId()));//安全生产
        }
        if (archives.getSafetySchool() != null) {
            archives.getSafetySchool().saveOrUpdate("id = ?", String.valueOf(archives.getSafetySchool().getId()));//安全技术防范
        }
        if (archives.getOther() != null) {
            archives.getOther().saveOrUpdate("id = ?", String.valueOf(archives.getOther().getId()));//其它
        }

        // Child lists are replaced, not merged: every row tied to this archive id is deleted
        // first, so a null or empty list leaves no rows. The same delete-then-save step repeats
        // for each list below.
        LitePal.deleteAll(EquipmentSchool.class, "archives_id=?", String.valueOf(archives.getId()));
        if (!CollectionUtil.isEmpty(archives.getEquipmentsSchool())) {
            LitePal.saveAll(archives.getEquipmentsSchool());//消防器材列表表
        }
        LitePal.deleteAll(License.class, "archives_id=?", String.valueOf(archives.getId()));
        if (!CollectionUtil.isEmpty(archives.getLicenses())) {
            LitePal.saveAll(archives.getLicenses());//特种设备操作证表
        }
        LitePal.deleteAll(EmploymentLicense.class, "archives_id=?", String.valueOf(archives.getId()));
        if (!CollectionUtil.isEmpty(archives.getEmploymentLicenses())) {
            LitePal.saveAll(archives.getEmploymentLicenses());//特种从业人员从业资质表
        }

        LitePal.deleteAll(EmploymentLicense.class, "archives_id=?", String.valueOf(archives.getId()));
        if (!CollectionUtil.isEmpty(archives.getEmploymentLicenses())) {
            LitePal.saveAll(archives.getEmploymentLicenses());
        }


        LitePal.deleteAll(SchoolCart.class, "archives_id=?", String.valueOf(archives.getId()));
        if (!CollectionUtil.isEmpty(archives.getmSchoolCarts())) {
            LitePal.saveAll(archives.getmSchoolCarts());
        }

        //最后保存主表
        archives.saveOrUpdate("id = ?", String.valueOf(archives.getId()));
        // The return value is true on every call that gets this far, so it carries no per-table
        // save result.
        return true;
    }


    public int deleteCommon(Integer id) {
        // A null id or an id below 1 returns 0 rows deleted without touching the database.
        if (null == id || 1 > id) {
            return 0;
        }
        return LitePal.delete(Common.class, id);
    }


    public List<Common> findCommons(String phone, String productId, String name) {
        // The name is matched as a substring through %name%, so "abc" matches "xabcx". Results are
        // eager-loaded, newest first.
        return LitePal.where("phone = ? and productId = ? and name like ? ", phone, productId, "%" + name + "%").order("id desc").find(Common.class,true);

    }


    public boolean saveCommon(Common common) {
        if (common.getPlaceInfo() != null) {
            common.getPlaceInfo().saveOrUpdate("id = ?", String.valueOf(common.getPlaceInfo().getId()));//基础信息表
        }
        // Attributes and fields link to the common record through waterhead_id. Old rows for this
        // id are removed before the new lists are saved.
        LitePal.deleteAll(PublicAttribute.class, "waterhead_id=?", String.valueOf(common.getId()));
        if (!CollectionUtil.isEmpty(common.getListAttribute())) {
            LitePal.saveAll(common.getListAttribute());
        }
        LitePal.deleteAll(PublicField.class, "waterhead_id=?", String.valueOf(common.getId()));
        if (!CollectionUtil.isEmpty(common.getListField())) {
            LitePal.saveAll(common.getListField());
        }


        // The main record is saved after its children, matched by its id.
        common.saveOrUpdate("id = ?", String.valueOf(common.getId()));
        return true;
    }

    /**
     * Looks up a community by row id, and gives null when no row has that id.
     */
    public Community findCommunity(int id) {
        return LitePal.find(Community.class, id);
    }
}
