/*
 * Decides whether the current user may view a page. The page name is resolved to its resource id,
 * and access is granted if the current authorization context allows the action on that page or on
 * the page resource type as a whole.
 */
package biz.fenrevo.simpleweb.faces.bean;

import biz.fenrevo.authorization.api.context.AuthorizationContext;
import biz.fenrevo.resource.api.ResourceService;
import biz.fenrevo.simpleweb.api.SimplewebService;
import biz.fenrevo.simpleweb.entity.PageEntity;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

/**
 * Authorization logic for pages.
 */
public class PageAuthorization {

  /**
   * Resolves the resource type id of pages when first used.
   */
  private static class PageResourceTypeProvider {
    /**
     * The JVM initializes this nested class on first access to the field, so the type is looked up
     * or created once, at the first permission check.
     */
    private static final Long resourceTypeId;
    static {
      ResourceService resourceService = ServiceLocatorUtil.getService(ResourceService.class);
      resourceTypeId = resourceService.getOrCreateResourceType(PageEntity.class.getName())
          .getResourceId();
    }
  }

  private boolean hasPermission(final Long targetResourceId, final String actionId) {
    AuthorizationContext authorizationContext = AuthorizationContext.getCurrentInstance();
    // A grant on the type id covers every page; it is checked only when the page-level check
    // fails.
    return (authorizationContext.hasPermission(actionId, targetResourceId) || authorizationContext
        .hasPermission(actionId, PageResourceTypeProvider.resourceTypeId));
  }

  public boolean hasPermissionView(final String pageName) {
    SimplewebService simplewebService = ServiceLocatorUtil.getService(SimplewebService.class);
    // The page id comes from the service's cache.
    Long targetResourceId = simplewebService.readCachedPageResourceIdByName(pageName);
    return hasPermission(targetResourceId, "VIEW");
  }

}
