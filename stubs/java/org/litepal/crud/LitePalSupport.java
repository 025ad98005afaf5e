// Stand-in for LitePal 3 (not served): base of the stored models.
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.List;

/**
 * A model is one row of the table named after its class; baseObjId is that row's id (0 until
 * saved).
 */
public class LitePalSupport {
    long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the row, or updates it once saved. Returns false when the write failed. */
    public boolean save() {
        try {
            ModelMapper.save(this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Updates every row matching the conditions with this model's values, or inserts it when none
     * matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<? extends LitePalSupport> rows = LitePal.where(conditions).find(getClass(), false);
        if (rows.isEmpty()) {
            return save();
        }
        boolean saved = true;
        for (LitePalSupport row : rows) {
            baseObjId = row.baseObjId;
            saved &= save();
        }
        return saved;
    }
}
