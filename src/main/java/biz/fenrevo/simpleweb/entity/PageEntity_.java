/*
 * Static JPA metamodel for PageEntity; the provider fills these fields at startup, so Criteria
 * queries can name pageId, name and resource with checked types.
 */
package biz.fenrevo.simpleweb.entity;

import biz.fenrevo.resource.entity.ResourceEntity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(PageEntity.class)
public class PageEntity_ {
  public static volatile SingularAttribute<PageEntity, Long> pageId;
  public static volatile SingularAttribute<PageEntity, String> name;
  public static volatile SingularAttribute<PageEntity, ResourceEntity> resource;
}
