// Stand-in for the outside authorization component's context: grants held process-wide.
package biz.fenrevo.authorization.api.context;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The permissions of the current user.
 */
public class AuthorizationContext {

  private static final AuthorizationContext CURRENT = new AuthorizationContext();

  private final Set<Object> permissions = ConcurrentHashMap.newKeySet();

  public static AuthorizationContext getCurrentInstance() {
    return CURRENT;
  }

  public void grantPermission(final String actionId, final Long resourceId) {
    permissions.add(Arrays.asList(actionId, resourceId));
  }

  public boolean hasPermission(final String actionId, final Long resourceId) {
    return resourceId != null && permissions.contains(Arrays.asList(actionId, resourceId));
  }
}
