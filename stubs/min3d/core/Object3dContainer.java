// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d.core;

import java.util.ArrayList;
import java.util.List;

public class Object3dContainer extends Object3d {
    private final List<Object3d> children = new ArrayList<>();

    public void addChild(Object3d child) {
        children.add(child);
    }

    public int numChildren() {
        return children.size();
    }

    public Object3d getChildAt(int index) {
        return children.get(index);
    }
}
