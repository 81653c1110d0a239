// Stand-in server: one endpoint, "Controller/action"; answers what goes under "data" (null for none).
package server;

import com.google.gson.JsonElement;

public interface Api {
    JsonElement handle(Req r);
}
