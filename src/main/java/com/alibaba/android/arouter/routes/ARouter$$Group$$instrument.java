/*
 * Adds the one instrument-group route, /instrument/list, as an ACTIVITY for InstrumentActivity to
 * the map passed to loadInto, with null parameter types, priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.za.education.page.Instrument.InstrumentActivity;

import java.util.Map;

public class ARouter$$Group$$instrument implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/instrument/list", RouteMeta.build(RouteType.ACTIVITY, InstrumentActivity.class, "/instrument/list", "instrument", null, -1, Integer.MIN_VALUE));
  }
}
