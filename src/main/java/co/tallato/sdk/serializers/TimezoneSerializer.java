/*
 * Converts java.util.TimeZone values to and from their ID strings for Gson, so a zone travels in
 * JSON as a plain string such as "Europe/Amsterdam" and is rebuilt from that string.
 */
package co.tallato.sdk.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.TimeZone;

public class TimezoneSerializer implements JsonSerializer<TimeZone>, JsonDeserializer<TimeZone> {


  @Override
  public TimeZone deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
    // An ID that TimeZone cannot resolve yields the GMT zone rather than an error.
    return TimeZone.getTimeZone(jsonElement.getAsString());
  }

  @Override
  public JsonElement serialize(TimeZone timeZone, Type type, JsonSerializationContext jsonSerializationContext) {
    return new JsonPrimitive(timeZone.getID());
  }
}
