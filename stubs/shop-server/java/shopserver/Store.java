/* Part of the shop server stand-in (see ShopServer): the shop's API server can't be had. */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * What the server keeps while it runs: tables of JSON records (a table named like an array of the
 * data file starts as a copy of it), uploaded files, and the SMS codes it has made.
 */
public class Store {

    private final JsonObject data;
    private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Random random = new Random();
    private int sequence = 100;

    Store(JsonObject data) {
        this.data = data;
    }

    static JsonObject loadData() throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream("shop-data.json");
        if (in == null) {
            throw new IOException("shop-data.json is not on the class path");
        }
        try {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    /** Back to the state of a fresh start. */
    public synchronized void reset() {
        tables.clear();
        files.clear();
        smsCodes.clear();
        sequence = 100;
    }

    /** A fixed value of the data file. */
    public JsonElement config(String key) {
        return data.get(key);
    }

    /** The records of an array of the data file, read-only. */
    public List<JsonObject> data(String key) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        if (data.has(key)) {
            for (JsonElement element : data.getAsJsonArray(key)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    /** A table of the store; one named like an array of the data file starts as a copy of it. */
    public List<JsonObject> table(String name) {
        List<JsonObject> table = tables.get(name);
        if (table == null) {
            table = new ArrayList<JsonObject>();
            for (JsonObject record : data(name)) {
                table.add(record.deepCopy());
            }
            tables.put(name, table);
        }
        return table;
    }

    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject record : table(table)) {
            if (record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsString().equals(value)) {
                found.add(record);
            }
        }
        return found;
    }

    /** The first record whose field holds the value, or null. */
    public JsonObject find(String table, String field, String value) {
        List<JsonObject> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The record, refused with the message when it does not exist. */
    public JsonObject need(String table, String field, String value, String msg) {
        JsonObject record = find(table, field, value);
        if (record == null) {
            throw ShopServer.fail(msg);
        }
        return record;
    }

    /** The field as text, "" when the record or the field is missing or null. */
    public static String s(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A copy of those of the fields that the record has. */
    public static JsonObject pick(JsonObject record, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            if (record.has(field)) {
                copy.add(field, record.get(field).deepCopy());
            }
        }
        return copy;
    }

    /** The field as a number, 0 when it is empty. */
    public static BigDecimal dec(JsonObject record, String field) {
        String text = s(record, field).trim();
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    /** An amount of money as the app shows it, with two decimals. */
    public static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Now, in Unix seconds. */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Page p (from 1) of the list, size records a page. */
    public static <T> List<T> page(List<T> list, int p, int size) {
        int from = Math.min(list.size(), Math.max(0, (p - 1) * size));
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** The records, last stored first. */
    public static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> copy = new ArrayList<JsonObject>(records);
        Collections.reverse(copy);
        return copy;
    }

    public String nextId() {
        return String.valueOf(++sequence);
    }

    JsonObject userByToken(String token) {
        return find("users", "token", token);
    }

    /** Makes a code for the phone and prints it where an SMS gateway would send it. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[sms] to " + phone + ": " + code);
        return code;
    }

    /** The last code made for the phone, or null. */
    public String lastSms(String phone) {
        return smsCodes.get(phone);
    }

    /** Refuses a code that is not the last one made for the phone; a code serves once. */
    public void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw ShopServer.fail("验证码错误");
        }
        smsCodes.remove(phone);
    }
}
