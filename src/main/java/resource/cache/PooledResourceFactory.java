package resource.cache;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Makes the empty PooledResource objects that PooledResource's pool hands out.
 */
final class PooledResourceFactory implements FactoryPools.Factory<PooledResource<?>> {
  @Override
  public PooledResource<?> create() {
    // Each call makes a new, empty object. Glide's pool calls it only when it has nothing to
    // reuse.
    return new PooledResource<>();
  }
}
