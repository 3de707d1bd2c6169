package com.obronex.sdk.storage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide values of the Obronex API, kept as one JSON tree: a dotted key such as
 * "ezeUserConfig.appKey" names the member "appKey" of the object "ezeUserConfig".
 */
public class ObronexUIContext {

	private static final ObronexUIContext CONTEXT = new ObronexUIContext();

	private final JSONObject root = new JSONObject();

	private ObronexUIContext() {
	}

	public static ObronexUIContext getContext() {
		return CONTEXT;
	}

	/** Returns the value under the dotted key, or null when there is none. */
	public synchronized Object get(String key) {
		JSONObject parent = parentOf(key, false);
		return parent == null ? null : parent.opt(lastPart(key));
	}

	/** Stores the value under the dotted key, creating the objects on its path. */
	public synchronized void put(String key, Object value) {
		try {
			parentOf(key, true).put(lastPart(key), value);
		} catch (JSONException e) {
			throw new IllegalArgumentException("Cannot store " + key, e);
		}
	}

	/** Removes the value or the whole object under the dotted key. */
	public synchronized void removeJSON(String key) {
		JSONObject parent = parentOf(key, false);
		if (parent != null) {
			parent.remove(lastPart(key));
		}
	}

	private JSONObject parentOf(String key, boolean create) {
		String[] parts = key.split("\\.");
		JSONObject node = root;
		for (int i = 0; i < parts.length - 1; i++) {
			JSONObject child = node.optJSONObject(parts[i]);
			if (child == null) {
				if (!create) {
					return null;
				}
				child = new JSONObject();
				try {
					node.put(parts[i], child);
				} catch (JSONException e) {
					throw new IllegalArgumentException("Cannot store " + key, e);
				}
			}
			node = child;
		}
		return node;
	}

	private static String lastPart(String key) {
		return key.substring(key.lastIndexOf('.') + 1);
	}
}
