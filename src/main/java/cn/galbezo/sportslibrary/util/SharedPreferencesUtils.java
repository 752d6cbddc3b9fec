/*
 * Process-wide wrapper over one SharedPreferences file for strings and Gson-serialized objects.
 * getInstance creates the single instance on first use from the given context and reuses it after;
 * object methods turn values into JSON strings and store them under a key that defaults to the
 * class's simple name. Reads fall back to an empty string for a missing key, which Gson turns into
 * null, and parse errors are swallowed so callers also get null.
 */
package cn.galbezo.sportslibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.galbezo.sportslibrary.config.Config;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SharedPreferencesUtils {
	
	/**
	 * Shared by every caller; once set, later contexts passed to getInstance are ignored.
	 */
	static SharedPreferencesUtils sharedPreferencesUtils;
	
	private SharedPreferences preferences;
	
	private Context context;
	
	protected SharedPreferencesUtils(Context context) {
		this.context = context;
		
		createSharedPreferences(Config.SHARED_PREFERENCES_NAME);
	}
	
	/**
	 * Synchronized so concurrent first calls cannot create two instances.
	 */
	public static synchronized SharedPreferencesUtils getInstance(Context context) {
		
		if (sharedPreferencesUtils == null) {
			sharedPreferencesUtils = new SharedPreferencesUtils(context);
		}
		return sharedPreferencesUtils;
	}
	
	/**
	 * 创建SharedPreferences
	 * @param sharedPreferencesName
	 */
	public void createSharedPreferences(String sharedPreferencesName) {
		// Replaces the file used by every holder of the singleton, since they all share this one
		// preferences field.
		preferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE); 
	}
	
	/**
	 * 保存到SharedPreferences
	 * @param key
	 * @return
	 */
	public boolean saveSharedPreferences(String key,String value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		// commit writes synchronously and reports whether the write succeeded.
		return editor.commit();
	}
	
	/**
	 * 从SharedPreferences读取
	 * @param key
	 * @return
	 */
	public String readSharedPreferences(String key) {
		return preferences.getString(key, "");
	}
	
    /**
     * 保存到SharedPreferences
     */
    public <T> boolean saveObjectToSharedPreferences(T clas) {
        // Keys by simple name, so classes with the same simple name in different packages share
        // one entry.
        String simpleName = clas.getClass().getSimpleName();
        return saveObjectToSharedPreferences(simpleName, clas);
    }
    
    /**
     * 保存到SharedPreferences
     */
    public <T> boolean saveObjectToSharedPreferences(String key,T clas) {
        Gson gson = new Gson();
		String toJson = gson.toJson(clas);
		
		return saveSharedPreferences(key, toJson);
    }
    
    /**
     * 从SharedPreferences读取类对象
     */
    public <T> T readObjectToSharedPreferences(Class<T> Clas) {
        String simpleName = Clas.getSimpleName();
        return readObjectToSharedPreferences(simpleName, Clas);
    }
    
    /**
     * 从SharedPreferences读取类对象
     */
    public <T> T readObjectToSharedPreferences(String key,Class<T> Clas) {
        T t = null;
        Gson gson = new Gson();
        String json = readSharedPreferences(key);
        try {
        	// Any Gson exception is discarded and null is returned, the same result as a missing
        	// key.
        	t = gson.fromJson(json, Clas);
		} catch (Exception e) {
		}
        return t;
    }
    
    /**
     * 从SharedPreferences读取类对象(泛型)
     */
    public <T> T readObjectToSharedPreferences(String key,Type type) {
    	T t = null;
    	Gson gson = new Gson();
    	String json = readSharedPreferences(key);
    	try {
    		t = gson.<T>fromJson(json, type);
    	} catch (Exception e) {
    	}
    	return t;
    }
    
    /**
     * 根据Key删除数据
     * @param key
     */
    public void deleteData(String key) {
    	
		SharedPreferences.Editor editor = preferences.edit();
    	editor.remove(key);
    	// The commit result is not reported to the caller.
    	editor.commit();
    }
    
    public <T> void deleteObjectData(Class<T> clas) {
    	String simpleName = clas.getSimpleName();
    	deleteData(simpleName);
    }

}
