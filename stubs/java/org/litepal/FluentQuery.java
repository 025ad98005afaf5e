// Stand-in for LitePal 3 (not served): a query built from where/order and run by find.
package org.litepal;

import org.litepal.crud.ModelMapper;

import java.util.List;

public class FluentQuery {
    private String[] conditions;
    private String orderBy;

    /** conditions[0] is the where clause with ? marks, the rest its values. */
    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    /** Fields that aren't plain columns are stored with the row, so eager and lazy loads match. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return ModelMapper.query(modelClass, conditions, orderBy, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = ModelMapper.query(modelClass, conditions, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
