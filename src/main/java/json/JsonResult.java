package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An answer of the score API: the JSON object it sent.
 */
public class JsonResult extends JSONObject {

    /**
     * Throws JSONException when the text is not a JSON object.
     */
    public JsonResult(String json) throws JSONException {
        super(json);
    }
}
