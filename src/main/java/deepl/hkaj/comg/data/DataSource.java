/*
 * Reads the bundled JSON again on every call and turns one category's entries into DataModels.
 * Each item gets a picture URL picked from one of the ImageUrls lists, so the same item can get a
 * different picture on another call.
 */
package deepl.hkaj.comg.data;

import deepl.hkaj.comg.App;
import deepl.hkaj.comg.R;
import deepl.hkaj.comg.entity.DataModel;
import deepl.hkaj.comg.util.ImageUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The articles and tutorials shipped in res/raw/data.json: category -> [title, text] pairs.
 */
public final class DataSource {

    private DataSource() {
    }

    /**
     * The items of one category in file order, each with a picture from ImageUrls: a cover for a
     * tutorial (技巧), a banner for anything else. Empty for an unknown category.
     */
    public static List<DataModel> getByCategory(String category) {
        List<DataModel> models = new ArrayList<>();
        try (InputStream in = App.getInstance().getResources().openRawResource(R.raw.data)) {
            // The \\A delimiter makes next() return the whole stream as one token. optJSONArray
            // gives null for a missing category, and the loop condition turns that null into an
            // empty result.
            JSONArray items = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).optJSONArray(category);
            // Only the exact string 技巧 picks the cover list; every other category, including an
            // unknown one, uses the banner list.
            List<String> pictures = "技巧".equals(category) ? ImageUrls.getCoverUrls() : ImageUrls.getBannerUrls();
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONArray item = items.getJSONArray(i);
                // Each entry must be an array with the title at index 0 and the text at index 1,
                // or getString throws a JSONException. The picture index comes from
                // ImageUrls.randomInt over the size of the list.
                models.add(new DataModel(item.getString(0), item.getString(1), pictures.get(ImageUrls.randomInt(0, pictures.size()))));
            }
        } catch (IOException | JSONException e) {
            // Read and parse failures become an unchecked exception that keeps the cause, so
            // callers have no checked exception to handle.
            throw new IllegalStateException("res/raw/data.json", e);
        }
        return models;
    }
}
