package biz.fenrevo.simpleweb.api;

import biz.fenrevo.simpleweb.api.dto.Page;

/**
 * Page operations keyed by page name. The cached resource id lookup returns a boxed Long, so
 * unboxing it unchecked can throw NullPointerException.
 */
public interface SimplewebService {

  /**
   * Creates a new page.
   *
   * @param name
   *          The name of the page.
   * @return The page that has been created.
   */
  Page createPage(String name);

  /**
   * Reads cached page resource id.
   *
   * @param pageName
   *          The name of the page that is cached.
   * @return The cached resource id of the page.
   */
  Long readCachedPageResourceIdByName(String pageName);

  /**
   * Reads the page by name.
   *
   * @param name
   *          The name of the page to read.
   * @return The page with the given name.
   */
  Page readPageByName(String name);
}
