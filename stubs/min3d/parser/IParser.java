// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d.parser;

import min3d.core.Object3dContainer;

public interface IParser {
    void parse();

    Object3dContainer getParsedObject();
}
