/*
 * Creates pages, each tied to a fresh resource from the resource service, reads them back by name
 * with a criteria query, and caches each page's resource id by name. Every method opens its own
 * EntityManager from the one factory on the "simpleweb" unit and closes it before returning.
 * Callers therefore get Page DTOs built from entity fields. The cached lookup falls back to
 * readPageByName on a miss.
 */
package biz.fenrevo.simpleweb.core;

import biz.fenrevo.resource.api.ResourceService;
import biz.fenrevo.resource.entity.ResourceEntity;
import biz.fenrevo.simpleweb.api.SimplewebService;
import biz.fenrevo.simpleweb.api.dto.Page;
import biz.fenrevo.simpleweb.entity.PageEntity;
import biz.fenrevo.simpleweb.entity.PageEntity_;
import biz.fenrevo.util.service.core.ServiceLocatorUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;

/**
 * Page service on the simpleweb persistence unit.
 */
public class SimplewebServiceImpl implements SimplewebService {

  private final EntityManagerFactory entityManagerFactory = Persistence
      .createEntityManagerFactory("simpleweb");

  /**
   * Maps page name to resource id. Names with no page are never stored here, and the shown code
   * never removes an entry.
   */
  private final Map<String, Long> pageResourceIdCache = new ConcurrentHashMap<>();

  @Override
  public Page createPage(final String name) {
    // The resource comes from the resource service before this method's own transaction begins.
    ResourceEntity resource = ServiceLocatorUtil.getService(ResourceService.class)
        .createResource();
    EntityManager entityManager = entityManagerFactory.createEntityManager();
    try {
      entityManager.getTransaction().begin();
      PageEntity pageEntity = new PageEntity(name, resource);
      entityManager.persist(pageEntity);
      entityManager.getTransaction().commit();
      // The page id is read after commit, by which time the generated id is set on the entity.
      return new Page(pageEntity.getPageId(), name, resource.getResourceId());
    } finally {
      // A failed persist or commit can leave the transaction open, and it is rolled back before
      // close. The isActive check avoids rolling back a transaction that is no longer active.
      if (entityManager.getTransaction().isActive()) {
        entityManager.getTransaction().rollback();
      }
      entityManager.close();
    }
  }

  @Override
  public Long readCachedPageResourceIdByName(final String pageName) {
    // computeIfAbsent stores nothing when the function returns null. For example, a miss for
    // "later" before that page exists returns null, and a later call queries again and caches the
    // new id.
    return pageResourceIdCache.computeIfAbsent(pageName, name -> {
      Page page = readPageByName(name);
      return page == null ? null : page.getResourceId();
    });
  }

  @Override
  public Page readPageByName(final String name) {
    EntityManager entityManager = entityManagerFactory.createEntityManager();
    try {
      CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
      CriteriaQuery<PageEntity> query = criteriaBuilder.createQuery(PageEntity.class);
      query.where(criteriaBuilder.equal(query.from(PageEntity.class).get(PageEntity_.name), name));
      // Returns null when no row matches, and otherwise the first row the query gives.
      return entityManager.createQuery(query).getResultList().stream()
          .map(page -> new Page(page.getPageId(), page.getName(),
              page.getResource().getResourceId()))
          .findFirst().orElse(null);
    } finally {
      entityManager.close();
    }
  }
}
