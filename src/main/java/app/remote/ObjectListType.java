/*
 * Gson TypeToken that captures List<Object> as a concrete generic type.
 */
package app.remote;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ObjectListType extends TypeToken<List<Object>> {}
