package unnamed;

import java.util.Map;

/** Stands in for kotlinx.collections.immutable's PersistentMap: a read-only Map view. */
public interface PersistentMapView extends Map {
}
