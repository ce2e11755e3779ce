// Stand-in for the resource entity of the outside resource component.
package biz.fenrevo.resource.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * A resource that permissions are granted on.
 */
@Entity
public class ResourceEntity {

  @Id
  @GeneratedValue
  private Long resourceId;

  public Long getResourceId() {
    return resourceId;
  }
}
