// Stand-in for the outside resource component's service: resources are rows, types kept by name.
package biz.fenrevo.resource.core;

import biz.fenrevo.resource.api.ResourceService;
import biz.fenrevo.resource.entity.ResourceEntity;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Resource service on the simpleweb persistence unit.
 */
public class ResourceServiceImpl implements ResourceService {

  private final EntityManagerFactory entityManagerFactory = Persistence
      .createEntityManagerFactory("simpleweb");

  private final Map<String, ResourceEntity> resourceTypes = new HashMap<>();

  @Override
  public ResourceEntity createResource() {
    EntityManager entityManager = entityManagerFactory.createEntityManager();
    try {
      ResourceEntity resource = new ResourceEntity();
      entityManager.getTransaction().begin();
      entityManager.persist(resource);
      entityManager.getTransaction().commit();
      return resource;
    } finally {
      entityManager.close();
    }
  }

  @Override
  public synchronized ResourceEntity getOrCreateResourceType(final String name) {
    return resourceTypes.computeIfAbsent(name, key -> createResource());
  }
}
