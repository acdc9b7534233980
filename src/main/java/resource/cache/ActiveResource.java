package resource.cache;

/**
 * A resource in use, kept by ActiveResourceMap under its key in the primary or the secondary map.
 */
final class ActiveResource<Z> {
  private final Resource<Z> resource;
  /**
   * Final, so an entry stays in the map it was created for.
   */
  private final boolean isSecondary;

  ActiveResource(Resource<Z> resource, boolean isSecondary) {
    this.resource = resource;
    this.isSecondary = isSecondary;
  }

  boolean isSecondary() {
    return isSecondary;
  }
}
