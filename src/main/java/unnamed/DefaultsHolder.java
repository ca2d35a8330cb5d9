/*
 * Holds a shared empty MutableObjectList and creates fresh lists on demand.
 */
package unnamed;

import androidx.collection.MutableObjectList;

public abstract class DefaultsHolder {
    public static final MutableObjectList DEFAULT = new MutableObjectList(0);

    public static final MutableObjectList create() {
        return new MutableObjectList();
    }
}
