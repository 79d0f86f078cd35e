// Stand-in for the min3d renderer, written for this project; it draws nothing.
package min3d.parser;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import min3d.core.Object3d;
import min3d.core.Object3dContainer;

public final class Parser {
    /**
     * Only OBJ exists here; min3d's Parser.Type also has MAX_3DS and MD2.
     */
    public enum Type { OBJ }

    private Parser() {
    }

    /**
     * generateMipMap is ignored here; min3d uses it for the textures that a model's materials
     * load.
     */
    public static IParser createParser(Type type, Resources resources, String resourceId,
                                       boolean generateMipMap) {
        return new ObjParser(resources, resourceId);
    }

    /** Makes one empty Object3d child per "o" or "g" line; geometry is not kept. */
    private static final class ObjParser implements IParser {
        private final Resources resources;
        private final String resourceId;
        private final Object3dContainer container = new Object3dContainer();

        ObjParser(Resources resources, String resourceId) {
            this.resources = resources;
            this.resourceId = resourceId;
        }

        @Override
        public void parse() {
            int id = resources.getIdentifier(resourceId, null, null);
            if (id == 0) {
                throw new Resources.NotFoundException(resourceId);
            }
            boolean hasVertices = false;
            int objects = 0;
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    resources.openRawResource(id), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    line = line.trim();
                    if (line.startsWith("o ") || line.startsWith("g ")) {
                        objects++;
                    } else if (line.startsWith("v ")) {
                        hasVertices = true;
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (objects == 0 && hasVertices) {
                objects = 1;
            }
            for (int i = 0; i < objects; i++) {
                container.addChild(new Object3d());
            }
        }

        @Override
        public Object3dContainer getParsedObject() {
            return container;
        }
    }
}
