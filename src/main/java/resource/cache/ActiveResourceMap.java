/*
 * Tracks in-use resources by key in two separate maps, chosen by whether a resource reports itself
 * secondary. Lookups name the map explicitly, while put and remove pick it from the resource
 * itself.
 */
package resource.cache;

import androidx.annotation.VisibleForTesting;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.load.Key;

final class ActiveResourceMap {
  private final Map<Key, ActiveResource<?>> primaryResources = new HashMap<>();

  private final Map<Key, ActiveResource<?>> secondaryResources =
      new HashMap<>();

  private Map<Key, ActiveResource<?>> mapFor(boolean useSecondaryKey) {
    return useSecondaryKey ? secondaryResources : primaryResources;
  }

  ActiveResource<?> get(Key key, boolean useSecondaryKey) {
    return mapFor(useSecondaryKey).get(key);
  }

  void remove(Key key, ActiveResource<?> resource) {
    Map<Key, ActiveResource<?>> resources = mapFor(resource.isSecondary());
    // Removes only if the key still maps to this same resource, so a stale resource leaving cannot
    // evict a newer one put under the same key.
    if (resource.equals(resources.get(key))) {
      resources.remove(key);
    }
  }

  @VisibleForTesting
  Map<Key, ActiveResource<?>> getAll() {
    return Collections.unmodifiableMap(primaryResources);
  }

  void put(Key key, ActiveResource<?> resource) {
    Map<Key, ActiveResource<?>> resources = mapFor(resource.isSecondary());
    resources.put(key, resource);
  }
}
