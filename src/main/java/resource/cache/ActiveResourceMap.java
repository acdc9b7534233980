package resource.cache;

import androidx.annotation.VisibleForTesting;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.load.n_2;

final class ActiveResourceMap {
  private final Map<n_2, ActiveResource<?>> primaryResources = new HashMap<>();

  private final Map<n_2, ActiveResource<?>> secondaryResources =
      new HashMap<>();

  private Map<n_2, ActiveResource<?>> mapFor(boolean useSecondaryKey) {
    return useSecondaryKey ? secondaryResources : primaryResources;
  }

  ActiveResource<?> get(n_2 key, boolean useSecondaryKey) {
    return mapFor(useSecondaryKey).get(key);
  }

  void remove(n_2 key, ActiveResource<?> resource) {
    Map<n_2, ActiveResource<?>> resources = mapFor(resource.isSecondary());
    if (resource.equals(resources.get(key))) {
      resources.remove(key);
    }
  }

  @VisibleForTesting
  Map<n_2, ActiveResource<?>> getAll() {
    return Collections.unmodifiableMap(primaryResources);
  }

  void put(n_2 key, ActiveResource<?> resource) {
    Map<n_2, ActiveResource<?>> resources = mapFor(resource.isSecondary());
    resources.put(key, resource);
  }
}
