/*
 * Wraps a Resource in a reusable holder that delays recycling until it is unlocked. obtain takes a
 * holder from a thread-safe pool sized 20 and locks it. recycle while locked only marks the
 * holder. unlock then performs the delayed recycle, which recycles the wrapped resource and
 * returns the holder to the pool.
 */
package resource.cache;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

final class PooledResource<Z> implements Resource<Z>, FactoryPools.Poolable {
  private static final Pools.Pool<PooledResource<?>> POOL =
      FactoryPools.threadSafe(20, new PooledResourceFactory());

  private Resource<Z> resource;

  private boolean isRecycled;

  private boolean isLocked;

  private final StateVerifier stateVerifier = StateVerifier.newInstance();

  @NonNull
  @SuppressWarnings("unchecked")
  static <Z> PooledResource<Z> obtain(Resource<Z> resource) {
    PooledResource<Z> result = (PooledResource<Z>) POOL.acquire();
    Preconditions.checkNotNull(result);
    result.init(resource);
    return result;
  }

  private void init(Resource<Z> toWrap) {
    isRecycled = false;
    isLocked = true;
    resource = toWrap;
  }

  private void release() {
    // Drops the wrapped resource before pooling, so the idle holder keeps no reference to it.
    resource = null;
    POOL.release(this);
  }

  @NonNull
  @Override
  public Class<Z> getResourceClass() {
    return resource.getResourceClass();
  }

  @NonNull
  @Override
  public StateVerifier getVerifier() {
    return stateVerifier;
  }

  @NonNull
  @Override
  public Z get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.throwIfRecycled();
    isRecycled = true;
    if (!isLocked) {
      resource.recycle();
      release();
    }
  }

  synchronized void unlock() {
    stateVerifier.throwIfRecycled();
    if (!isLocked) {
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;
    // Example: obtain, recycle, unlock runs recycle twice; the first call only sets isRecycled,
    // and the second finds isLocked false and recycles the wrapped resource.
    if (isRecycled) {
      recycle();
    }
  }
}
