package co.tallato.sdk.serializers;

import co.tallato.sdk.Api.ApiUtility;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Calendar;

/**
 * Class to convert Calendar object to string to be used in API calls and vice versa.
 */

public class CalendarSerializer implements JsonSerializer<Calendar>, JsonDeserializer<Calendar> {
  @Override
  public Calendar deserialize(JsonElement jsonElement, Type type,
                              JsonDeserializationContext jsonDeserializationContext)
      throws JsonParseException {
    // The string value, without the quotes of its JSON text form.
    Calendar cal = ApiUtility.getCalendarFromApiString(jsonElement.getAsString());
    return cal;
  }

  @Override
  public JsonElement serialize(Calendar calendar, java.lang.reflect.Type type, JsonSerializationContext jsonSerializationContext) {
    // Serializing and deserializing must agree on one string format for a round trip to give back
    // the same instant.
    String s = ApiUtility.getSFromCalendar(calendar);
    return new JsonPrimitive(s);
  }
}
