/* Route group of the map service stand-in (stubs/), in the form ARouter's compiler gives. */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pridator.service.map.MapServiceStandIn;

import java.util.Map;

public class ARouter$$Group$$mapservices implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mapservices/api", RouteMeta.build(RouteType.PROVIDER, MapServiceStandIn.class, "/mapservices/api", "mapservices", null, -1, Integer.MIN_VALUE));
  }
}
