/*
 * Maps a page, identified by a unique name and linked to one required resource, onto the SWEB_PAGE
 * table; the key is generated by the persistence provider, so getPageId returns null until the
 * entity is persisted.
 */
package biz.fenrevo.simpleweb.entity;

import biz.fenrevo.resource.entity.ResourceEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity(name = "Page")
@Table(name = "SWEB_PAGE")
public class PageEntity {

  private static final int PAGE_NAME_MAX_LENGTH = 1024;

  @Id
  @Column(name = "PAGE_ID")
  @GeneratedValue
  private Long pageId;

  /**
   * The unique constraint means a second page with the same name fails when the insert is flushed,
   * not when it is constructed.
   */
  @Column(name = "NAME_", nullable = false, unique = true, length = PAGE_NAME_MAX_LENGTH)
  private String name;

  @ManyToOne
  @JoinColumn(name = "RESOURCE_ID", nullable = false)
  private ResourceEntity resource;

  protected PageEntity() {
  }

  public PageEntity(final String name, final ResourceEntity resource) {
    this.name = name;
    this.resource = resource;
  }

  public String getName() {
    return name;
  }

  public Long getPageId() {
    return pageId;
  }

  public ResourceEntity getResource() {
    return resource;
  }

}
