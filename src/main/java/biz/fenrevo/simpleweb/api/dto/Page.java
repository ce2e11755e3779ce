package biz.fenrevo.simpleweb.api.dto;

/**
 * All fields are final and set only by a constructor, so a page never changes after creation.
 */
public class Page {

  private final Long pageId;

  private final String name;

  private final Long resourceId;

  /**
   * Creates a page with all fields left empty.
   */
  protected Page() {
    // Every getter on a page built this way returns null.
    this(null, null, null);
  }

  /**
   * Constructor.
   *
   * @param pageId
   *          The pageId.
   * @param name
   *          The name of the page.
   * @param resourceId
   *          The resourceId connected to this page.
   */
  public Page(final Long pageId, final String name, final Long resourceId) {
    this.pageId = pageId;
    this.name = name;
    this.resourceId = resourceId;
  }

  public String getName() {
    return name;
  }

  public Long getPageId() {
    return pageId;
  }

  public Long getResourceId() {
    return resourceId;
  }
}
