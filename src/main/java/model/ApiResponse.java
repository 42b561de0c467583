package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An answer of the players or squad endpoint: the JSON object it sent.
 */
public class ApiResponse extends JSONObject {

    public ApiResponse(String json) throws JSONException {
        super(json);
    }
}
