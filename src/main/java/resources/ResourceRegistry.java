package resources;

import com.fentedex.foundation.common.lifecycle.Disposable;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds disposable resources per owner and disposes them when the owner releases them.
 */
public class ResourceRegistry {
    private final Map<Object, List<Disposable>> resources = new IdentityHashMap<>();

    public void release(Object owner) {
        List<Disposable> owned = resources.remove(owner);
        if (owned != null) {
            for (Disposable resource : owned) {
                resource.dispose();
            }
        }
    }
}
