package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Parses JSON text; objects come back as {@link CompoundTag} and lists as {@link JsonArray}.
 */
public class JsonParser {
    private static final ContainerFactory CONTAINERS = new ContainerFactory() {
        @Override
        public Map createObjectContainer() {
            return new CompoundTag();
        }

        @Override
        public List creatArrayContainer() {
            return new JsonArray();
        }
    };

    private final JSONParser parser = new JSONParser();

    public Object parse(@NotNull Reader reader) throws JsonParseException, IOException {
        try {
            return parser.parse(reader, CONTAINERS);
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

    public Object parse(@NotNull String text) throws JsonParseException {
        try {
            return parser.parse(text, CONTAINERS);
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
