/*
 * Tests the page service from the service locator, SimplewebInitUtil and PageAuthorization against
 * the same persistence unit. Every test uses page names no other test uses, because a second page
 * with an existing name is rejected. Pages are compared field by field through fields().
 */
package biz.fenrevo.simpleweb.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import biz.fenrevo.authorization.api.context.AuthorizationContext;
import biz.fenrevo.resource.api.ResourceService;
import biz.fenrevo.simpleweb.api.SimplewebService;
import biz.fenrevo.simpleweb.api.dto.Page;
import biz.fenrevo.simpleweb.entity.PageEntity;
import biz.fenrevo.simpleweb.faces.bean.PageAuthorization;
import biz.fenrevo.simpleweb.integration.SimplewebInitUtil;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The jobs of the page service.
 */
public class SimplewebServiceImplTest {

  private final SimplewebService service = ServiceLocatorUtil.getService(SimplewebService.class);

  /**
   * Compares the values as a list, so the assertions do not depend on how Page defines equals.
   */
  private static List<Object> fields(final Page page) {
    return Arrays.asList(page.getPageId(), page.getName(), page.getResourceId());
  }

  @Test
  public void createsAndReadsPagesAndSurvivesFailedCreates() {
    Page first = service.createPage("first");
    // A duplicate name and a null name must both fail. The create after them checks that the
    // service still works.
    assertThrows(RuntimeException.class, () -> service.createPage("first"));
    assertThrows(RuntimeException.class, () -> service.createPage(null));
    Page second = service.createPage("second");
    assertEquals(fields(first), fields(service.readPageByName("first")));
    assertEquals(fields(second), fields(service.readPageByName("second")));
    assertNull(service.readPageByName("unknown"));
  }

  @Test
  public void cachesResourceIdsAndFindsLaterPages() {
    assertEquals(service.createPage("cached").getResourceId(),
        service.readCachedPageResourceIdByName("cached"));
    // "later" has no page yet, so this gives null and leaves no cache entry. The next call then
    // finds the page.
    assertNull(service.readCachedPageResourceIdByName("later"));
    assertEquals(service.createPage("later").getResourceId(),
        service.readCachedPageResourceIdByName("later"));
  }

  @Test
  public void initPageCreatesAPageOnce() {
    SimplewebInitUtil.initPage("init");
    Page page = service.readPageByName("init");
    // The second call must leave the page's id and resource unchanged.
    SimplewebInitUtil.initPage("init");
    assertEquals(fields(page), fields(service.readPageByName("init")));
  }

  @Test
  public void viewNeedsAGrantOnThePageOrThePageType() {
    PageAuthorization authorization = new PageAuthorization();
    AuthorizationContext context = AuthorizationContext.getCurrentInstance();
    Page page = service.createPage("guarded");
    service.createPage("other");
    // "other" exists before the grant, so the check at 145 shows that a grant on one page's
    // resource does not open other pages.
    assertFalse(authorization.hasPermissionView("guarded"));
    context.grantPermission("VIEW", page.getResourceId());
    assertTrue(authorization.hasPermissionView("guarded"));
    assertFalse(authorization.hasPermissionView("other"));
    // A grant on the resource type for PageEntity opens every page. The check at 149 shows it also
    // opens a name with no page.
    context.grantPermission("VIEW", ServiceLocatorUtil.getService(ResourceService.class)
        .getOrCreateResourceType(PageEntity.class.getName()).getResourceId());
    assertTrue(authorization.hasPermissionView("other"));
    assertTrue(authorization.hasPermissionView("unknown"));
  }
}
