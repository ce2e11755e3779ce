// Stand-in for the service interface of the outside resource component.
package biz.fenrevo.resource.api;

import biz.fenrevo.resource.entity.ResourceEntity;

/**
 * Creates resources and resource types.
 */
public interface ResourceService {

  ResourceEntity createResource();

  ResourceEntity getOrCreateResourceType(String name);
}
