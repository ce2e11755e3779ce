/*
 * Creates a named page through the located SimplewebService only when reading it by that name
 * returns null.
 */
package biz.fenrevo.simpleweb.integration;

import biz.fenrevo.simpleweb.api.SimplewebService;
import biz.fenrevo.simpleweb.api.dto.Page;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

/**
 * Utility for one-time initializations of the Simpleweb module.
 */
@Deprecated
public class SimplewebInitUtil {

  public static void initPage(final String name) {
    SimplewebService simplewebService = ServiceLocatorUtil.getService(SimplewebService.class);
    Page page = simplewebService.readPageByName(name);
    // Repeated calls with a name that already has a page therefore create nothing.
    if (page == null) {
      simplewebService.createPage(name);
    }
  }

}
