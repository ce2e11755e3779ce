// Stand-in for the outside util component's service locator: one instance per service type.
package biz.fenrevo.util.service.core;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Finds services registered in META-INF/services.
 */
public class ServiceLocatorUtil {

  private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

  public static synchronized <T> T getService(final Class<T> serviceType) {
    return serviceType.cast(SERVICES.computeIfAbsent(serviceType,
        type -> ServiceLoader.load(type).iterator().next()));
  }
}
